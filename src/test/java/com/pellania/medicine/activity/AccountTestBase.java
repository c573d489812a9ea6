package com.pellania.medicine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pellania.medicine.AppTestBase;

/** What the account tests share: waiting for the screen the app opens next. */
public abstract class AccountTestBase extends AppTestBase {

    /** Waits until the app starts a screen and gives its Intent, checking which screen it is. */
    protected Intent started(Class<?> screen) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = nextStarted()) != null);
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }
}
