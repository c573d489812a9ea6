/*
 * Drives two screens of the "mine" section: the share-code screen, checked by waiting for its
 * image and saving it, and the about-us screen, checked for its contact texts and for its website
 * link opening a web screen. Each test signs in first, launches the activity and reads its
 * mBinding field to reach the views.
 */
package com.pellania.medicine.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.WebsActivity;
import com.pellania.medicine.databinding.ActivityAboutUsBinding;
import com.pellania.medicine.databinding.ActivityShareCodeBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

public class ShareCodeActivityTest extends AppTestBase {

    @Test
    public void theShareCodeShowsAndIsSavedToTheAlbum() {
        signIn();
        ShareCodeActivity activity = launch(ShareCodeActivity.class);
        ActivityShareCodeBinding binding = field(activity, "mBinding");
        // The code image may arrive asynchronously, so the save tap waits until the image view
        // holds a drawable.
        waitFor(() -> binding.ivShareCode.getDrawable() != null);

        click(binding.txSave);
        assertEquals("保存成功", lastToast());
        // Robolectric's shadow content resolver records inserts. The first recorded insert must be
        // the saved image, a PNG row in the external images table.
        ShadowContentResolver.InsertStatement saved = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("image/png", saved.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void aboutUsShowsTheCompanyAndOpensTheWebsite() {
        signIn();
        AboutUsActivity activity = launch(AboutUsActivity.class);
        ActivityAboutUsBinding binding = field(activity, "mBinding");
        assertEquals("https://www.app.example", binding.officialWebsite.getText().toString());
        assertEquals("medicine_app", binding.wechatAccount.getText().toString());
        assertEquals("400-000-0000", binding.tel.getText().toString());
        assertEquals("service@app.example", binding.email.getText().toString());

        click(binding.officialWebsite);
        // The tap only records the started intent. That intent is then launched by hand so the web
        // view's loaded URL can be checked.
        Intent web = nextStarted();
        assertEquals(WebsActivity.class.getName(), web.getComponent().getClassName());
        WebsActivity site = launch(WebsActivity.class, web);
        WebView webView = site.findViewById(R.id.webView);
        assertEquals("https://www.app.example", shadowOf(webView).getLastLoadedUrl());
    }
}
