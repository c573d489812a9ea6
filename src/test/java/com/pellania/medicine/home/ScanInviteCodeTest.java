/*
 * Tests the home page's scan popup and its two routes to an invite code, camera and album, against
 * the stub's invite-code check. openHome keeps the fragment's popWindow, and choose opens it and
 * clicks one item. scan plays ScanCodeActivity's round trip through ZxingActivity: it launches the
 * capture screen from the recorded intent, feeds a QR result to the capture's callback and hands
 * the result back. image builds a PNG holding a QR code, or a blank one, which pick returns as the
 * album result. A known code opens AgentActivity with the code; an unknown or missing code shows
 * the invite_code_error toast.
 */
package com.pellania.medicine.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.MainActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.AgentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.awt.image.BufferedImage;
import java.io.File;

/**
 * NATIVE graphics mode gives Robolectric real bitmap decoding, which the album test needs in order
 * to read the QR pixels back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanInviteCodeTest extends AppTestBase {

    static final String EXISTS = "/app-api/app/doctor/inviteCodeExist";

    private MainActivity main;
    private HomeFragment home;
    private PopupWindow popup;

    private void openHome() {
        signIn();
        main = launch(MainActivity.class);
        waitFor(() -> field(main, "tabFragments") != null);
        home = (HomeFragment) AppTestBase.<Fragment[]>field(main, "tabFragments")[0];
        waitFor(() -> home.getView() != null);
        settle();
        // popWindow is read once here; choose and the tests check this same instance's isShowing.
        popup = field(home, "popWindow");
    }

    /** The scan icon's popup, then one of its items. */
    private void choose(int item) {
        click(home.getView().findViewById(R.id.ic_qr_code));
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(item));
    }

    private String invalid() {
        return RuntimeEnvironment.getApplication().getString(R.string.invite_code_error);
    }

    private void assertAgentOpensWith(String code) {
        Intent agent = nextStarted();
        assertEquals(AgentActivity.class.getName(), agent.getComponent().getClassName());
        assertEquals(code, agent.getStringExtra("inviteCode"));
    }

    /** ScanCodeActivity opens the zxing capture screen, which is handed a scan of text; its result goes back. */
    private ScanCodeActivity scan(Intent start, String text) {
        ScanCodeActivity scan = launch(ScanCodeActivity.class, start);
        // ScanCodeActivity has to start ZxingActivity for a result. That recorded intent is
        // launched below as the capture screen.
        ShadowActivity.IntentForResult capture = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(ZxingActivity.class.getName(), capture.intent.getComponent().getClassName());
        nextStarted(); // the same start, as the app's list of started screens holds it
        ZxingActivity zxing = launch(ZxingActivity.class, capture.intent);
        // The capture screen beeps on a scan.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The scan result is handed to the capture manager's private callback directly, not taken
        // from camera frames.
        BarcodeCallback callback = field(field(zxing, "capture"), "callback");
        // The media info provider set above answers every data source, so the beep's player finds
        // media info for its sound.
        callback.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        settle();
        assertTrue(zxing.isFinishing());
        // The capture's result code and intent are delivered to ScanCodeActivity as its activity
        // result, which completes the round trip.
        shadowOf(scan).receiveResult(capture.intent, shadowOf(zxing).getResultCode(), shadowOf(zxing).getResultIntent());
        settle();
        return scan;
    }

    @Test
    public void theCameraAsksForPermissionThenAScannedCodeIsChecked() {
        openHome();
        choose(R.id.item_camera);
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        assertEquals("相机权限使用说明：", ((TextView) explain.findViewById(R.id.perm_title)).getText().toString());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // CAMERA is granted on the application before the result callback, so any permission check
        // inside the callback sees it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        // After the grant, the explanation dialog and the popup are both closed and
        // ScanCodeActivity is started.
        assertFalse(explain.isShowing());
        assertFalse(popup.isShowing());
        Intent start = nextStarted();
        assertEquals(ScanCodeActivity.class.getName(), start.getComponent().getClassName());

        ScanCodeActivity scan = scan(start, "INV001");
        assertEquals("INV001", backend.last(EXISTS).get("inviteCode"));
        assertAgentOpensWith("INV001");
        assertTrue(scan.isFinishing());

        // The same start intent is reused for a second scan. NOPE01 is unknown to the stub, so the
        // error toast shows and the screen still finishes.
        scan = scan(start, "NOPE01");
        assertEquals(invalid(), lastToast());
        assertTrue(scan.isFinishing());
    }

    private static Uri image(String text) throws Exception {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // With a null text the image stays blank white and has no code. Otherwise each set cell of
        // the 300x300 matrix becomes a black pixel.
        BitMatrix matrix = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix != null && matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The image is written to a temporary PNG so that a file Uri can be returned as the
        // picker's data.
        File file = File.createTempFile("qrcode", ".png");
        javax.imageio.ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** The album: the picker's image is decoded and its code checked. */
    private void pick(Uri image) {
        choose(R.id.item_photo);
        assertFalse(popup.isShowing());
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // The picker is answered with RESULT_OK and the image Uri as its data, which the app then
        // decodes.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));
        settle();
    }

    @Test
    public void anAlbumImageIsDecodedAndItsCodeChecked() throws Exception {
        openHome();
        pick(image("INV001"));
        assertEquals("INV001", backend.last(EXISTS).get("inviteCode"));
        assertAgentOpensWith("INV001");

        pick(image("NOPE01"));
        assertEquals("NOPE01", backend.last(EXISTS).get("inviteCode"));
        assertEquals(invalid(), lastToast());

        // No code in the picture: nothing to ask the server.
        pick(image(null));
        // The blank image adds no request, so the count stays at the two made for INV001 and
        // NOPE01, yet the same error toast appears.
        assertEquals(2, backend.requests(EXISTS).size());
        assertEquals(invalid(), lastToast());
    }
}
