/*
 * Checks InputActivity's page logging against the backend stub. When signed in, showing the screen
 * posts a page_view record naming the page to the log create path, and pausing it sends a logId
 * and stopTime to the stop-time path. Without a sign-in, no create request is made even after a
 * pause.
 */
package com.pellania.medicine.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.activity.InputActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stub.server.BackendStub;

public class PageViewLogTest extends AppTestBase {

    @Test
    public void aSignedInScreenLogsItsViewAndThenItsStayTime() {
        signIn();
        ActivityController<InputActivity> controller = Robolectric.buildActivity(InputActivity.class).setup();
        settle();
        BackendStub.Request view = backend.last("/app-api/app/log/create");
        assertEquals("page_view", view.get("eventType"));
        assertEquals("选择科室-手动输入", view.get("pageName"));
        assertEquals("浏览页面：选择科室-手动输入", view.get("logContent"));

        // The stop-time request is only looked for after pause, the step that ends the stay on the
        // screen.
        controller.pause();
        settle();
        BackendStub.Request stay = backend.last("/app-api/app/log/updateStopTime");
        assertNotNull(stay.get("logId"));
        assertNotNull(stay.get("stopTime"));
    }

    @Test
    public void withoutASignInNothingIsLogged() {
        Robolectric.buildActivity(InputActivity.class).setup().pause();
        settle();
        assertNull(backend.last("/app-api/app/log/create"));
    }
}
