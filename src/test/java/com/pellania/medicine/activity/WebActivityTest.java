/*
 * Opens the web page screen with a title and a page type, waits until the WebView has been given
 * its HTML, and then checks the title bar, the type sent to the material endpoint and the text of
 * the loaded page.
 */
package com.pellania.medicine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WebActivityTest extends AppTestBase {

    @Test
    public void showsThePageOfItsTypeUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "隐私政策").putExtra("type", "appPrivacyPolicy");
        WebActivity activity = launch(WebActivity.class, intent);
        // The page arrives after a request, so the test waits until the WebView's shadow records
        // loaded data before reading the title or the HTML.
        waitFor(() -> shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);

        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.tx_title)).getText().toString());
        assertEquals("appPrivacyPolicy", backend.last("/app-api/app/init/material").get("type"));
        String html = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("我们只收集提供服务所需的信息"));
    }
}
