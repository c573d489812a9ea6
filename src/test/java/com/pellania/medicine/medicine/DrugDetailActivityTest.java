/*
 * Drives DrugDetailActivity against the stub backend's product list and checks what the detail
 * screen shows and sends. open signs in, launches the activity with an id extra and waits until
 * the price text is filled, which marks a loaded detail. The tests edit backend records to shape
 * the detail, then read the binding and popup through reflection and assert on request parameters,
 * texts, spans, drawable resource ids and started intents. Follow toggling is checked both in the
 * backend record and in the PRODUCT_FOLLOW events the activity posts.
 */
package com.pellania.medicine.medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.PreviewImageActivity;
import com.pellania.medicine.activity.WebsActivity;
import com.pellania.medicine.databinding.ActivityDrugDetailBinding;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.util.StateSpan;
import com.pellania.medicine.weight.MJavascriptInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

public class DrugDetailActivityTest extends AppTestBase {

    private static final String LIST = "/app-api/app/product/list";
    private ActivityDrugDetailBinding ui;
    private DrugDetailActivity activity;

    /**
     * Blocks until txPrice has text, so assertions after open see the loaded detail; the
     * failed-load test launches by hand to skip this wait.
     */
    private void open(String id) {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrugDetailActivity.class)
                .putExtra("id", id).putExtra("name", "x");
        activity = launch(DrugDetailActivity.class, intent);
        ui = field(activity, "mBinding");
        waitFor(() -> ui.txPrice.getText().length() > 0);
    }

    /**
     * Scans the backend's live list on each call, so edits and removals made earlier in a test are
     * seen; an id that is absent throws IllegalArgumentException.
     */
    private JsonObject record(String id) {
        for (int i = 0; i < backend.list(LIST).size(); i++) {
            JsonObject p = backend.list(LIST).get(i).getAsJsonObject();
            if (id.equals(p.get("id").getAsString())) return p;
        }
        throw new IllegalArgumentException(id);
    }

    /**
     * Returns the resource id the follow icon's drawable was created from, for comparison with
     * ic_collect and ic_no_collect.
     */
    private int followIcon() {
        return shadowOf(ui.ivFollow.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheDetailWithItsBannerCounterTagAndLearningPage() {
        // The record is changed before open so the detail response carries learning HTML and two
        // copies of the first image, giving the banner a count of two.
        JsonObject p = record("5001");
        p.addProperty("learning", "<p>资料</p><img src=\"https://img.example/a.png\">");
        JsonArray images = new JsonArray();
        images.add(p.getAsJsonArray("drugImages").get(0));
        images.add(p.getAsJsonArray("drugImages").get(0));
        p.add("drugImages", images);
        open("5001");

        assertEquals("5001", backend.last("/app-api/app/product/detail").get("productId"));
        assertEquals("1/2", ui.tvImageCount.getText().toString());
        // After three seconds of main-looper time the banner has moved to its second image, so the
        // counter reads 2/2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("2/2", ui.tvImageCount.getText().toString());

        CharSequence name = ui.tvProductName.getText();
        assertEquals("阿托伐他汀片处方药阿托伐他汀", name.toString());
        StateSpan[] spans = ((Spanned) name).getSpans(0, name.length(), StateSpan.class);
        // The name carries two StateSpans and the second covers the prescription tag in the
        // middle; the non-prescription drug below has only one.
        assertEquals(2, spans.length);
        assertEquals("处方药", name.subSequence(((Spanned) name).getSpanStart(spans[1]), ((Spanned) name).getSpanEnd(spans[1])).toString());
        assertTrue(ui.txPrice.getText().toString().contains("128"));
        assertEquals(R.mipmap.ic_no_collect, followIcon());

        WebView web = ui.webView;
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>资料</p>"));
        // The page's images open the preview through "imagelistener" once the page has loaded.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Calling onPageFinished directly runs the page-finished step, which loads a script
        // calling imagelistener.openImage, as the last loaded URL shows.
        client.onPageFinished(web, "about:blank");
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("imagelistener.openImage"));
        ((MJavascriptInterface) shadowOf(web).getJavascriptInterface("imagelistener")).openImage("https://img.example/a.png");
        Intent preview = nextStarted();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("https://img.example/a.png", preview.getStringExtra("imageUrl"));

        // Links in the page open WebsActivity.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.com/a"));
        // shouldOverrideUrlLoading returned true, so the WebView does not load the link itself and
        // the activity starts WebsActivity with the url extra instead.
        Intent link = nextStarted();
        assertEquals(WebsActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://www.example.com/a", link.getStringExtra("url"));
    }

    @Test
    public void aNonPrescriptionDrugHasNoTagAndItsOneImageCountsOneOfOne() {
        open("5002");
        assertEquals("1/1", ui.tvImageCount.getText().toString());
        CharSequence name = ui.tvProductName.getText();
        assertEquals("二甲双胍片二甲双胍", name.toString());
        // One StateSpan instead of two: drug 5002 gets no prescription tag.
        assertEquals(1, ((Spanned) name).getSpans(0, name.length(), StateSpan.class).length);
    }

    @Test
    public void theInstructionsPopupShowsTheTwelveFields() {
        open("5001");
        click(ui.llInstruction);
        PopupWindow pop = field(activity, "popupWindow");
        assertTrue(pop.isShowing());
        View v = pop.getContentView();
        // ids and expected are paired by index, so a new popup field needs an entry at the same
        // position in both arrays.
        int[] ids = {R.id.tx_goods_name, R.id.common_name, R.id.produce_country, R.id.produce_country_name,
                R.id.tx_attending_content, R.id.tx_use_content, R.id.tx_dose_content, R.id.tx_taboo_content,
                R.id.tx_adverse, R.id.tx_matters, R.id.tx_storage, R.id.tx_validity};
        String[] expected = {"阿托伐他汀", "阿托伐他汀片", "德国", "示例制药", "适应症说明", "每日一次", "主要成分",
                "禁忌说明", "不良反应说明", "注意事项", "阴凉干燥处", "24个月"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) v.findViewById(ids[i])).getText().toString());
        }
        // Tapping the popup's frame_layout dismisses it.
        click(v.findViewById(R.id.frame_layout));
        assertTrue(!pop.isShowing());
    }

    /**
     * Launches id 9999 without waiting for a loaded detail; with no product to follow, clicking
     * the icon must not reach updateProductFollow.
     */
    @Test
    public void theFollowIconSendsNothingForADrugThatFailedToLoad() {
        signIn();
        activity = launch(DrugDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DrugDetailActivity.class)
                .putExtra("id", "9999").putExtra("name", "x"));
        ui = field(activity, "mBinding");
        click(ui.ivFollow);
        assertTrue(backend.requests("/app-api/app/product/updateProductFollow").isEmpty());
    }

    @Test
    public void theFollowIconTogglesAndRollsBackWhenTheFollowFails() {
        open("5001");
        // Reuses MedicineFragmentTest.Events, which records each posted event as code:data, here
        // code:productId|state.
        MedicineFragmentTest.Events events = new MedicineFragmentTest.Events();
        EventBus.getDefault().register(events);
        String follow = EventEnum.PRODUCT_FOLLOW.getCode() + ":";

        click(ui.ivFollow);
        assertEquals("5001", backend.last("/app-api/app/product/updateProductFollow").get("productId"));
        assertEquals(1, record("5001").get("follow").getAsInt());
        assertEquals(R.mipmap.ic_collect, followIcon());
        click(ui.ivFollow);
        assertEquals(0, record("5001").get("follow").getAsInt());
        assertEquals(R.mipmap.ic_no_collect, followIcon());

        // With the record gone the next follow fails: the error toast shows and the icon stays on
        // ic_no_collect, rolled back from the follow it tried.
        backend.list(LIST).remove(record("5001"));
        click(ui.ivFollow);
        assertEquals("记录不存在", lastToast());
        assertEquals(R.mipmap.ic_no_collect, followIcon());
        // Four events in order: follow, unfollow, then the failed attempt's follow followed by its
        // rollback to 0.
        assertEquals(List.of(follow + "5001|1", follow + "5001|0", follow + "5001|1", follow + "5001|0"), events.got);
    }
}
