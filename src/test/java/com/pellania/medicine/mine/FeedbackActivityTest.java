/*
 * Tests the feedback screen, where the user picks a type from a popup list, types a text, adds
 * album pictures to a grid that uploads them, previews or deletes them, and submits. filledIn()
 * signs in, launches the activity and fills in the type and the text. pickTwoPictures() then goes
 * through the grid's add cell, the photo popup and an album result with two files. Uploaded URLs
 * collect in the activity's imageUrlList, and the submitted images must match the pictures still
 * in the grid.
 */
package com.pellania.medicine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.PreviewImageActivity;
import com.pellania.medicine.databinding.ActivityFeedBackBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

public class FeedbackActivityTest extends AppTestBase {

    private static final String FEEDBACK = "/app-api/app/doctor/feedback";

    private static View cell(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private void pickType(FeedbackActivity activity, ActivityFeedBackBinding binding, int position) {
        click(binding.txFeedbackType);
        // The type list lives in the latest popup window, so it is found through Robolectric's
        // shadow application and laid out before a row is clicked. Position 1 shows one type and
        // is sent as feedbackType "2".
        RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler_category);
        layOut(types);
        click(types.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Lays a list out at once, without running the main looper. */
    private static void layOut(RecyclerView list) {
        // AT_MOST 800 lets the list take its content height, and the layout then uses that
        // measured height so the rows within it get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
    }

    private Uri picture(Activity activity, String name) throws Exception {
        // Writes UpdateInfoActivityTest.photo() bytes to a file in the cache directory and returns
        // a file Uri, so the picked pictures are readable files.
        File file = new File(activity.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(UpdateInfoActivityTest.photo());
        }
        return Uri.fromFile(file);
    }

    /** Two pictures picked at once from the album; the grid's last cell adds pictures. */
    private void pickTwoPictures(FeedbackActivity activity, ActivityFeedBackBinding binding) throws Exception {
        // Before any picture is added, the grid's only cell, position 0, is the add cell.
        click(cell(binding.recycleView, 0).findViewById(R.id.line1));
        click(((View) field(activity, "photoPopView")).findViewById(R.id.item_photo));
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Two items in one ClipData are how a multi-select album result carries several pictures;
        // the result intent gets only the clip data.
        ClipData clip = ClipData.newRawUri("", picture(activity, "a.jpg"));
        clip.addItem(new ClipData.Item(picture(activity, "b.jpg")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Delivers the result as the answer to the album request the activity started.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, picked);
    }

    /** The screen with the second type picked and a text typed. */
    private FeedbackActivity filledIn() {
        signIn();
        FeedbackActivity activity = launch(FeedbackActivity.class);
        ActivityFeedBackBinding binding = field(activity, "mBinding");
        pickType(activity, binding, 1);
        binding.etContent.setText("列表加载慢");
        return activity;
    }

    @Test
    public void feedbackWithATypeTextAndPicturesIsSent() throws Exception {
        FeedbackActivity activity = filledIn();
        ActivityFeedBackBinding binding = field(activity, "mBinding");
        assertEquals("问题反馈", binding.txFeedbackType.getText().toString());

        pickTwoPictures(activity, binding);
        List<String> uploaded = field(activity, "imageUrlList");
        // Uploads answer asynchronously, so the test waits for both URLs and then settles. The
        // grid then holds two pictures plus the add cell, 3 cells.
        waitFor(() -> uploaded.size() == 2);
        settle();
        assertEquals(3, binding.recycleView.getAdapter().getItemCount());
        assertEquals("doctor_feedback", backend.last("/file/upload").get("fileType"));

        // a picture opens in the preview
        click(cell(binding.recycleView, 0).findViewById(R.id.imageView));
        Intent preview = nextStarted();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        List<String> paths = field(activity, "imagePathList");
        // The preview gets the picture's local path, not its uploaded URL.
        assertEquals(paths.get(0), preview.getStringExtra("imageUrl"));
        PreviewImageActivity shown = launch(PreviewImageActivity.class, preview);
        ImageView image = field(shown, "imageView");
        // Waits until the picture has loaded into the preview's ImageView.
        waitFor(() -> image.getDrawable() != null);

        // the second is deleted
        click(cell(binding.recycleView, 1).findViewById(R.id.delete));
        // One picture plus the add cell remain.
        assertEquals(2, binding.recycleView.getAdapter().getItemCount());
        String kept = uploaded.get(0);

        click(binding.btnSubmit);
        assertTrue(activity.isFinishing());
        // Only the remaining picture's URL is sent; the deleted picture's URL is dropped from
        // images.
        JsonArray images = backend.last(FEEDBACK).params.getAsJsonArray("images");
        assertEquals(1, images.size());
        assertEquals(kept, images.get(0).getAsString());
        assertEquals("2", backend.last(FEEDBACK).get("feedbackType"));
        assertEquals("列表加载慢", backend.list(FEEDBACK).get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aMissingTypeOrTextIsRefused() {
        signIn();
        FeedbackActivity activity = launch(FeedbackActivity.class);
        ActivityFeedBackBinding binding = field(activity, "mBinding");
        binding.etContent.setText("列表加载慢");
        click(binding.btnSubmit);
        assertEquals("请选择反馈类型", lastToast());

        pickType(activity, binding, 0);
        binding.etContent.setText("  ");
        click(binding.btnSubmit);
        assertEquals("请填写反馈内容", lastToast());
        assertEquals(0, backend.requests(FEEDBACK).size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPictureDeletedBeforeItsUploadEndsIsNotSent() throws Exception {
        FeedbackActivity activity = filledIn();
        ActivityFeedBackBinding binding = field(activity, "mBinding");
        pickTwoPictures(activity, binding);

        // the grid is laid out by hand, so no upload has answered when the first picture is deleted
        layOut(binding.recycleView);
        assertTrue(cell(binding.recycleView, 0).findViewById(R.id.delete).performClick());
        // Both uploads are still requested; settling after them lets their answers arrive after
        // the delete, and only one image is sent.
        waitFor(() -> backend.requests("/file/upload").size() == 2);
        settle();

        click(binding.btnSubmit);
        assertEquals(1, backend.last(FEEDBACK).params.getAsJsonArray("images").size());
    }
}
