/*
 * Walks the doctor certification flow across two screens. The identity step takes identity,
 * hospital, department, title and real name; the qualification step takes the certificate type and
 * two certificate images, ending in the application request. Popup lists are tapped through
 * pickFromPopup. Chains of started list screens go through pickThrough, which launches each
 * started screen, taps a row, then feeds every screen's result back to its opener from the
 * innermost out. The tests cover a full application from the mine tab, a refusal for each missing
 * field, and the prefill from an existing application.
 */
package com.pellania.medicine.mine.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.MainActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.databinding.ActivityAuthIdentifyBinding;
import com.pellania.medicine.databinding.ActivityAuthQualifyBinding;
import com.pellania.medicine.databinding.ActivityMainBinding;
import com.pellania.medicine.databinding.FragmentMineBinding;
import com.pellania.medicine.entity.DoctorAuth;
import com.pellania.medicine.mine.MineFragment;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.server.BackendStub;

public class AuthTest extends AppTestBase {

    /**
     * Path serving the doctor's existing application. Removing its first stub entry leaves a
     * doctor with nothing to prefill.
     */
    private static final String INFO = "/app-api/app/doctor/authDoctorInfo";

    private void clickRow(RecyclerView list, int position) {
        // Waits until the adapter has a row at position, then measures and lays out the list at
        // 1080×1920. Without a layout pass, findViewHolderForAdapterPosition finds no holder.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Asserts that the popup is already showing, then taps the row in its recycler_category list.
     */
    private void pickFromPopup(PopupWindow popup, int position) {
        assertTrue(popup.isShowing());
        clickRow(popup.getContentView().findViewById(R.id.recycler_category), position);
    }

    /**
     * Goes through the picker screens `from` has started: taps the given row on each, as a user
     * does, then hands each screen's result back to the screen that opened it.
     */
    @SuppressWarnings("unchecked")
    private void pickThrough(Activity from, int listId, int... rows) {
        // screens and intents stay index-aligned. Index 0 holds the starting screen with a null
        // intent; index i holds the i-th launched screen and the intent that started it.
        List<Activity> screens = new ArrayList<>(Collections.singletonList(from));
        List<Intent> intents = new ArrayList<>(Collections.singletonList(null));
        for (int row : rows) {
            // Each row tap must start the next screen, so rows has one entry per screen in the
            // chain. For the hospital, four rows mean four nested screens.
            Intent intent = nextStarted();
            try {
                // The class is loaded from the intent's component name, so any screen type in the
                // chain can be launched.
                screens.add(launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            intents.add(intent);
            // The row is tapped on the newest screen, in its list with the given id.
            clickRow(screens.get(screens.size() - 1).findViewById(listId), row);
        }
        // From last to first, each screen must have finished. Its result code and intent are
        // delivered to the screen below it, answering the intent that started it. An inner result
        // thus reaches its parent before the parent's own result travels further down.
        for (int i = screens.size() - 1; i > 0; i--) {
            assertTrue(screens.get(i).isFinishing());
            shadowOf(screens.get(i - 1)).receiveResult(intents.get(i), shadowOf(screens.get(i)).getResultCode(), shadowOf(screens.get(i)).getResultIntent());
        }
        // Lets the opener apply the last delivered result before the caller checks its text.
        settle();
    }

    /** A small picture where the uri points, as the camera or the album leaves it. */
    private void writeImage(Activity activity, Uri uri) {
        // Writes a 40×30 JPEG through the content resolver, which works both for the capture
        // output URI and for a file URI.
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void certification() {
        // authStatus 0 and an empty application list give an uncertified doctor with nothing
        // prefilled.
        backend.user(MOBILE).addProperty("authStatus", 0);
        backend.list(INFO).remove(0);
        signIn();
        MainActivity main = launch(MainActivity.class);
        TabLayout tabs = AppTestBase.<ActivityMainBinding>field(main, "mBinding").tabLayout;
        // The main screen's tabs may be added later, so the test waits for four tabs before
        // selecting the fourth. MineFragment is then looked up among the attached fragments.
        waitFor(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        settle();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
        click(AppTestBase.<FragmentMineBinding>field(mine, "mBinding").llDoctorAuth);
        Intent toIdentity = nextStarted();
        AuthIdentityActivity identity = launch(AuthIdentityActivity.class, toIdentity);
        ActivityAuthIdentifyBinding b = field(identity, "mBinding");

        click(b.selectIdentity);
        // Row 1 of the identity popup, sent later as identity "2".
        pickFromPopup(field(identity, "popup"), 1);
        assertEquals("药师", b.txIdentity.getText().toString());
        click(b.selectHospital);
        // Four nested hospital pickers, each on its first row, end at hospital 2001.
        pickThrough(identity, R.id.recyclerview, 0, 0, 0, 0);
        assertEquals("北京协和医院", b.txHospital.getText().toString());
        click(b.selectDepartment);
        // The department picker's second row in its right list gives department 302.
        pickThrough(identity, R.id.recycler_right, 1);
        assertEquals("内分泌科", b.txDepartment.getText().toString());
        click(b.selectTitle);
        pickFromPopup(field(identity, "popup"), 0);
        b.txUsername.setText(" 张三 ");
        click(b.btnNext);
        Intent toQualify = nextStarted();
        AuthQualifyActivity qualify = launch(AuthQualifyActivity.class, toQualify);
        ActivityAuthQualifyBinding q = field(qualify, "mBinding");

        click(q.txAuthMode);
        // Row 0 of the certificate-type popup is later sent as authType "1".
        pickFromPopup(field(qualify, "authPopup"), 0);
        // certificate 1 from the camera, certificate 2 from the album
        shadowOf(qualify.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(q.llImgUpload1);
        click(AppTestBase.<PopupWindow>field(qualify, "photoPopup").getContentView().findViewById(R.id.item_camera));
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        writeImage(qualify, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(qualify).receiveResult(camera, Activity.RESULT_OK, null);
        // The upload finishes asynchronously. The first certificate's image field stays empty
        // until then.
        waitFor(() -> !((String) field(qualify, "firstCertImage")).isEmpty());
        click(q.llImgUpload2);
        click(AppTestBase.<PopupWindow>field(qualify, "photoPopup").getContentView().findViewById(R.id.item_photo));
        Intent album = nextStarted();
        File picked = new File(qualify.getCacheDir(), "picked.jpg");
        writeImage(qualify, Uri.fromFile(picked));
        shadowOf(qualify).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> !((String) field(qualify, "secondCertImage")).isEmpty());
        // Both certificates go through the file upload path with the doctor_cert type.
        assertEquals(2, backend.requests("/file/upload").size());
        assertEquals("doctor_cert", backend.last("/file/upload").get("fileType"));

        click(q.btnSubmit);
        BackendStub.Request apply = backend.last("/app-api/app/doctor/authDoctor");
        assertEquals("2", apply.get("identity"));
        assertEquals("2001", apply.get("hospitalId"));
        assertEquals("北京协和医院", apply.get("hospitalName"));
        assertEquals("302", apply.get("hospitalDepartmentId"));
        assertEquals("内分泌科", apply.get("hospitalDepartmentName"));
        assertEquals("1", apply.get("academic"));
        assertEquals("张三", apply.get("realName"));
        assertEquals("1", apply.get("authType"));
        assertEquals(2, apply.params.getAsJsonArray("images").size());
        // After submitting, the stub holds authStatus 2 for the user. The screen must open the
        // audit screen and finish.
        assertEquals(2, backend.user(MOBILE).get("authStatus").getAsInt());
        assertEquals(AuthAuditActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(qualify.isFinishing());

        // Only recorded intents exist, so results are passed back by hand: qualification to
        // identity, then identity to main. The identity screen must finish on receiving its
        // result.
        shadowOf(identity).receiveResult(toQualify, shadowOf(qualify).getResultCode(), null);
        assertTrue(identity.isFinishing());
        shadowOf(main).receiveResult(toIdentity, shadowOf(identity).getResultCode(), null);
        settle();
        // With status now 2, the same row opens the audit screen directly.
        click(AppTestBase.<FragmentMineBinding>field(mine, "mBinding").llDoctorAuth);
        assertEquals(AuthAuditActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * A refusal shows the given toast and starts no screen.
     */
    private void refusedWith(View next, String message) {
        click(next);
        assertEquals(message, lastToast());
        assertNull(nextStarted());
    }

    @Test
    public void eachMissingFieldIsRefused() {
        backend.user(MOBILE).addProperty("authStatus", 0);
        backend.list(INFO).remove(0);
        signIn();
        AuthIdentityActivity identity = launch(AuthIdentityActivity.class);
        ActivityAuthIdentifyBinding b = field(identity, "mBinding");
        // Fields are filled one at a time, each followed by a check that the next refusal names
        // the next missing field.
        refusedWith(b.btnNext, "请选择身份");
        click(b.selectIdentity);
        pickFromPopup(field(identity, "popup"), 0);
        refusedWith(b.btnNext, "请选择医院");
        click(b.selectHospital);
        pickThrough(identity, R.id.recyclerview, 0, 0, 0, 1);
        refusedWith(b.btnNext, "请选择科室");
        click(b.selectDepartment);
        pickThrough(identity, R.id.recycler_right, 0);
        refusedWith(b.btnNext, "请选择职称");
        click(b.selectTitle);
        pickFromPopup(field(identity, "popup"), 1);
        // Whitespace alone counts as no name.
        b.txUsername.setText("  ");
        refusedWith(b.btnNext, "请输入姓名");
        b.txUsername.setText("王医生");
        click(b.btnNext);

        AuthQualifyActivity qualify = launch(AuthQualifyActivity.class, nextStarted());
        ActivityAuthQualifyBinding q = field(qualify, "mBinding");
        refusedWith(q.btnSubmit, "请选择认证方式");
        click(q.txAuthMode);
        pickFromPopup(field(qualify, "authPopup"), 1);
        refusedWith(q.btnSubmit, "请先上传图片");
        // None of the refusals may reach the application path.
        assertTrue(backend.requests("/app-api/app/doctor/authDoctor").isEmpty());
    }

    @Test
    public void theCurrentApplicationFillsBothSteps() {
        // Without the stub edits the other tests make, the user has an existing application that
        // fills every choice on the identity screen.
        signIn();
        AuthIdentityActivity identity = launch(AuthIdentityActivity.class);
        ActivityAuthIdentifyBinding b = field(identity, "mBinding");
        assertEquals("医生", b.txIdentity.getText().toString());
        assertEquals("北京协和医院", b.txHospital.getText().toString());
        assertEquals("心内科", b.txDepartment.getText().toString());
        assertEquals("主治医师", b.txTitle.getText().toString());
        // The prefilled name is cleared to show a name is still required.
        b.txUsername.setText("");
        refusedWith(b.btnNext, "请输入姓名");
        b.txUsername.setText("张三丰");
        click(b.btnNext);

        Intent toQualify = nextStarted();
        // The identity step passes the collected data to the next screen as a serialized
        // DoctorAuth extra. It carries the prefilled ids together with the newly typed name.
        DoctorAuth carried = (DoctorAuth) toQualify.getSerializableExtra("doctorAuth");
        assertEquals("2001", carried.getHospitalId());
        assertEquals("301", carried.getHospitalDepartmentId());
        assertEquals("2", carried.getAcademic());
        assertEquals("张三丰", carried.getRealName());
        AuthQualifyActivity qualify = launch(AuthQualifyActivity.class, toQualify);
        ActivityAuthQualifyBinding q = field(qualify, "mBinding");
        assertEquals("执业证", q.txAuthMode.getText().toString());
        // The certificate type is prefilled but the images are not, so submit still refuses.
        refusedWith(q.btnSubmit, "请先上传图片");
    }
}
