package com.pellania.medicine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.databinding.ActivityAgentBinding;

import java.time.Duration;

/** What the account tests share: waiting for the screen the app opens next, submitting the agent link. */
public abstract class AccountTestBase extends AppTestBase {

    /** Waits until the app starts a screen and gives its Intent, checking which screen it is. */
    protected Intent started(Class<?> screen) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = nextStarted()) != null);
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Submits the agent link form through the captcha and lets the 1500 ms before it moves on pass. */
    protected void submitAgentLink(ActivityAgentBinding form) {
        click(form.btnSubmit);
        passCaptcha();
        waitFor(() -> backend.last("/app-api/app/doctor/relationPayAgent") != null);
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }
}
