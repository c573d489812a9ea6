/*
 * Covers the splash screen's first-run consent dialog and its routing. On first launch the dialog
 * must be accepted, which stores the consent flag and opens login. On later launches it is skipped
 * and a signed-in user goes to the main screen. The dialog's links open the agreement pages, and
 * declining exits the process, which the last test catches by installing a SecurityManager around
 * the click.
 */
package com.pellania.medicine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.MainActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.manager.CacheManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstLaunchAsksConsentThenGoesToLogin() {
        // Resolves the launcher intent from the manifest, so the test also proves the splash
        // screen is the app's entry point.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pellania.medicine");
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = launch(SplashActivity.class, launcher);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.submit));
        // The consent is stored as the string 1 under isPrivacy; the third test presets the same
        // value to skip the dialog.
        assertEquals("1", CacheManager.getString("isPrivacy", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentLinksOpenTheAgreementPages() {
        launch(SplashActivity.class);
        WebView webView = ShadowDialog.getLatestDialog().findViewById(R.id.webView);
        // Calls the dialog's WebViewClient directly, as a tapped link would; the last path segment
        // of each URL is what the test expects to arrive as the type extra.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://drugshop/appUserAgreement");
        Intent agreement = nextStarted();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("appUserAgreement", agreement.getStringExtra("type"));

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://drugshop/appPrivacyPolicy");
        assertEquals("appPrivacyPolicy", nextStarted().getStringExtra("type"));
    }

    @Test
    public void laterLaunchSkipsTheDialogAndASignedInUserGoesToTheMainScreen() {
        CacheManager.saveString("isPrivacy", "1");
        signIn();
        launch(SplashActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("removal")
    public void decliningEndsTheApp() {
        launch(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // The empty override lets every other permission check pass, including the one made
            // when the previous manager is put back in finally.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            dialog.findViewById(R.id.cancel).performClick();
            // Reached only if the click returned without trying to exit; an AssertionError is not
            // a SecurityException, so the catch below lets it through.
            throw new AssertionError("the app went on");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // After declining, the consent flag must not be stored.
        assertFalse(CacheManager.getString("isPrivacy", "").equals("1"));
    }
}
