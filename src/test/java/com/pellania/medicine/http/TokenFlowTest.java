/*
 * Checks how DoctorApi.userInfo behaves around the cached token against the stub backend: with no
 * token it sends nothing and starts LoginActivity, with an expired token it refreshes and repeats
 * the profile request, and with a revoked token it again starts LoginActivity. Each test hands the
 * callback answer::set and then checks the shared answer, the backend's recorded requests and the
 * next started intent.
 */
package com.pellania.medicine.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.activity.LoginActivity;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.entity.Token;
import com.pellania.medicine.manager.CacheManager;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

public class TokenFlowTest extends AppTestBase {

    /**
     * Receives the value passed to the userInfo callback; it stays null when the callback never
     * runs, which both login cases assert.
     */
    private final AtomicReference<String> answer = new AtomicReference<>();

    @Test
    public void withoutATokenNothingIsSentAndTheLoginOpens() {
        DoctorApi.userInfo(answer::set);
        settle();
        assertNull(backend.last("/app-api/app/doctor/myInfo"));
        assertNull(answer.get());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheRequestRepeated() {
        signIn();
        String before = CacheManager.get("token", Token.class).getToken();
        backend.expireTokens();
        DoctorApi.userInfo(answer::set);
        waitFor(() -> answer.get() != null);

        // Two profile requests mean the first call failed on the expired token and the same call
        // was sent again after the refresh.
        assertEquals(2, backend.requests("/app-api/app/doctor/myInfo").size());
        assertEquals("refresh_token", backend.last("/oauth/token").get("grant_type"));
        // The cached token after the refresh differs from the one read before, so the refresh
        // result was written back to the cache.
        assertNotEquals(before, CacheManager.get("token", Token.class).getToken());
        assertNotNull(answer.get());
    }

    @Test
    public void aRefusedTokenOpensTheLogin() {
        signIn();
        backend.revokeTokens();
        DoctorApi.userInfo(answer::set);
        settle();
        assertNull(answer.get());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
