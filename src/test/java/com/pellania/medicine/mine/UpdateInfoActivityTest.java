/*
 * Exercises the profile-editing screen against the backend stub. An avatar from the camera or the
 * album is uploaded unchanged and becomes the cached avatar. Nickname, sex, birthday and city are
 * then each saved with an update request of their own. Helpers build a JPEG photo, drag picker
 * wheels with slow touch events, and read the user info cached under "userInfo". After each edit
 * the test checks the last request sent to the update path, the cached user and the text on
 * screen.
 */
package com.pellania.medicine.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.MainActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.databinding.ActivityUpdateInfoBinding;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.manager.CacheManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class UpdateInfoActivityTest extends AppTestBase {

    /**
     * Path of the single-field update request. Its "type" parameter, where sent, names the field
     * being changed.
     */
    private static final String UPDATE = "/app-api/app/doctor/singleUpdate";

    /** A small photo, as the camera or the album gives it. */
    static byte[] photo() {
        // An 8×8 bitmap filled with one colour and compressed to JPEG at quality 90, so the
        // returned bytes can be compared with what the upload received.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Drags a picker wheel by dy pixels, slowly (no fling). */
    static void drag(View wheel, float dy) {
        // All three events share one down time, and the move and up come 1000 ms and 2000 ms
        // later. The finger is slow enough that the wheel follows the drag without flinging. A
        // positive dy moves the finger up from y=100.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 100 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 100 - dy, 0));
    }

    private UserInfo cached() {
        return CacheManager.get("userInfo", UserInfo.class);
    }

    /** The photo was uploaded as it was taken, and the uploaded file became the avatar. */
    private void uploaded(byte[] photo, int uploads) {
        // uploads is the total number of update requests expected so far, so the second photo
        // waits for 2, not 1.
        waitFor(() -> backend.requests(UPDATE).size() == uploads);
        settle();
        assertEquals("user_avatar", backend.last("/file/upload").get("fileType"));
        // The uploaded file must match the written photo byte for byte, so the screen may not
        // re-encode or scale it.
        assertArrayEquals(photo, backend.last("/file/upload").file);
        assertEquals("avatar", backend.last(UPDATE).get("type"));
        // The cached avatar must equal the avatar the backend stub now holds for the signed-in
        // mobile number.
        assertEquals(backend.user(MOBILE).get("avatar").getAsString(), cached().getAvatar());
    }

    @Test
    public void theAvatarComesFromTheCameraOrTheAlbumAndIsUploaded() throws Exception {
        signIn();
        // Camera permission is granted up front, so the camera item leads straight to the capture
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UpdateInfoActivity activity = launch(UpdateInfoActivity.class);
        ActivityUpdateInfoBinding binding = field(activity, "mBinding");
        // photoPopView is the popup the avatar row opens. Its camera and album items are reached
        // through it.
        View popup = field(activity, "photoPopView");
        byte[] photo = photo();

        // the camera writes its photo where the app asked
        click(binding.relativeAvatar);
        click(popup.findViewById(R.id.item_camera));
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture intent carries the output URI the screen chose. Writing the photo there
        // through the content resolver plays the camera's part.
        try (OutputStream out = activity.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(photo);
        }
        // The camera result carries no data intent, so the screen must read the photo back from
        // the URI it chose itself.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        uploaded(photo, 1);

        // the album hands back the picked image
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(picked)) {
            out.write(photo);
        }
        click(binding.relativeAvatar);
        click(popup.findViewById(R.id.item_photo));
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Unlike the camera, the album result carries the picked file's URI as the intent's data.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        uploaded(photo, 2);
    }

    @Test
    public void nicknameSexBirthdayAndCityAreSavedOneByOneAndBackReturns11() {
        signIn();
        UpdateInfoActivity activity = launch(UpdateInfoActivity.class);
        ActivityUpdateInfoBinding binding = field(activity, "mBinding");
        assertEquals("张医生", binding.txNickName.getText().toString());
        assertEquals("男", binding.txGender.getText().toString());
        assertEquals("北京市北京市", binding.txCity.getText().toString());

        // nickname: an empty one is refused
        click(binding.relativeNickName);
        // The nickname row opens a dialog. Submitting it with the field still empty must show a
        // toast and leave the dialog open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.submit));
        assertEquals("请输入昵称", lastToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_input)).setText(" 李医生 ");
        // The name was typed with spaces around it. It must be sent, cached and shown trimmed.
        click(dialog.findViewById(R.id.submit));
        assertEquals("nickName", backend.last(UPDATE).get("type"));
        assertEquals("李医生", backend.last(UPDATE).get("nickName"));
        assertEquals("李医生", cached().getNickName());
        assertEquals("李医生", binding.txNickName.getText().toString());

        click(binding.relativeGender);
        // Sex is chosen in a popup window. Picking its girl item must send sex "2" and cache 2.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_gender_girl));
        assertEquals("女", binding.txGender.getText().toString());
        assertEquals("2", backend.last(UPDATE).get("sex"));
        assertEquals(2, (int) cached().getSex());

        // the picker opens on the birthday held; the month wheel is rolled to December
        click(binding.relativeBirthday);
        // A 5000-pixel drag is far longer than the wheel, so the month wheel stops at its end. The
        // expected date shows that end is December, with the year 1985 and day 01 kept.
        drag(activity.findViewById(R.id.month), 5000);
        click(activity.findViewById(R.id.tv_finish));
        assertEquals("1985-12-01", binding.txBirthday.getText().toString());
        assertEquals("1985-12-01", backend.last(UPDATE).get("birthday"));
        assertEquals("1985-12-01", cached().getBirthday());

        // the province wheel rolled to the last province of the assets, its first city
        click(binding.relativeCity);
        // The same overshoot on the province wheel, with the city wheel left on its first entry,
        // gives province 440000 and city 440100.
        drag(activity.findViewById(R.id.options1), 5000);
        click(activity.findViewById(R.id.include_picker_tv_submit));
        assertEquals("广东省广州市", binding.txCity.getText().toString());
        assertEquals("province", backend.last(UPDATE).get("type"));
        assertEquals("440000", backend.last(UPDATE).get("provinceId"));
        assertEquals("440100", backend.last(UPDATE).get("cityId"));
        assertEquals("广州市", cached().getCityName());

        // The back key is delivered to onKeyUp directly. The screen must set result code 11 and
        // finish.
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(11, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // the next start fetches the user again; the screen still shows the new region
        launch(MainActivity.class);
        ActivityUpdateInfoBinding again = field(launch(UpdateInfoActivity.class), "mBinding");
        assertEquals("广东省广州市", again.txCity.getText().toString());
    }
}
