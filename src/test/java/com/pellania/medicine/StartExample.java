/*
 * Drives the real app flow from the launcher intent to the main screen and prints the visible
 * texts of each step. The splash screen's consent dialog must be accepted before the login screen
 * is started. The login form needs a phone, a password and a ticked box before the captcha
 * appears, and the captcha must be passed before the main screen opens. Each next screen is found
 * through nextStarted and built by open. show walks the view tree with collect and prints each
 * distinct text once, in the order the texts were found.
 */
package com.pellania.medicine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pellania.medicine.activity.LoginActivity;
import com.pellania.medicine.activity.SplashActivity;
import com.pellania.medicine.databinding.ActivityLoginBinding;
import com.pellania.medicine.databinding.ActivityMainBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The start: runs the app under Robolectric, its host, against the backend stand-in, and prints
 * what each screen shows as a user goes from the launcher through consent and login to the main
 * screen. Run it with the command in README.md.
 */
public class StartExample extends AppTestBase {

    @Test
    public void start() {
        // The launcher's entry of the manifest
        launch(SplashActivity.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID));
        // The consent dialog is the latest dialog shown; if the splash screen showed none,
        // getLatestDialog returns null and the next line throws.
        Dialog consent = ShadowDialog.getLatestDialog();
        show("启动页 · 协议对话框", consent.getWindow().getDecorView());

        // Accepting consent makes the splash screen start LoginActivity; its Intent is taken from
        // nextStarted and built by hand, since Robolectric does not launch started activities
        // itself.
        click(consent.findViewById(R.id.submit));
        LoginActivity login = (LoginActivity) open(nextStarted());
        show("登录", login.getWindow().getDecorView());

        ActivityLoginBinding form = field(login, "mBinding");
        form.etUsername.setText(MOBILE);
        form.etPassword.setText(PASSWORD);
        form.checkbox.setChecked(true);
        click(form.btnLogin);
        // The captcha dialog is printed before passCaptcha completes it.
        show("滑动验证", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        passCaptcha();

        MainActivity main = (MainActivity) open(nextStarted());
        TabLayout tabs = AppTestBase.<ActivityMainBinding>field(main, "mBinding").tabLayout;
        // The loop assumes tabFragments[i] is the page of tab i; selecting each tab and settling
        // gives the page time to build its view before it is printed.
        Fragment[] pages = field(main, "tabFragments");
        show("主页 · 底部标签", tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.selectTab(tabs.getTabAt(i));
            settle();
            show("主页 · " + tabs.getTabAt(i).getCustomView().<TextView>findViewById(R.id.tab_title).getText(),
                    pages[i].getView());
        }
    }

    /**
     * setup() takes the activity through create, start and resume to a visible state; settle then
     * runs the work those steps posted, such as network replies.
     */
    private Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        settle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Prints the texts a user sees on the screen: labels, buttons, and the hints of empty fields. */
    private static void show(String screen, View root) {
        // LinkedHashSet keeps the first-seen order and drops repeats, so a label shown twice on a
        // screen prints once.
        Set<String> texts = new LinkedHashSet<>();
        collect(root, texts);
        System.out.println("== " + screen);
        for (String text : texts) System.out.println("   " + text);
    }

    private static void collect(View view, Set<String> texts) {
        // A view that is INVISIBLE or GONE is skipped together with all its children, because the
        // return comes before the recursion.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty EditText reports its hint instead; for example, an empty field with hint "
            // Phone " adds "Phone", and a text that is blank after trimming adds nothing.
            CharSequence text = tv.getText().length() == 0 && tv instanceof EditText ? tv.getHint() : tv.getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
