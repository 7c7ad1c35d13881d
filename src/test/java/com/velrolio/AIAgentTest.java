/*
 * Robolectric tests for the AIAgent module, taken from a freshly built host. They cover the
 * install id stored in a no-backup file, and the sign-in flow that opens a URL and resolves with
 * the redirect matching the given scheme. They also check that redirects are only handled between
 * initialize and invalidate. The constructor clears the cached host so each test instance gets its
 * own module.
 */
package com.velrolio;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import com.meldera.app.MainActivity;
import com.meldera.app.MainApplication;
import com.meldera.app.TestPromise;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.ReactHostHolder;

@RunWith(RobolectricTestRunner.class)
public class AIAgentTest {
    static final String LOGIN = "https://id.example/login";
    final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    final AIAgentModule m;

    public AIAgentTest() {
        ReactHostHolder.host = null;
        m = (AIAgentModule) app.getReactHost().getNativeModule("AIAgent");
    }

    /**
     * Builds an ACTION_VIEW intent carrying the URL, the form in which a redirect reaches the
     * activity.
     */
    static Intent back(String url) { return new Intent(Intent.ACTION_VIEW, Uri.parse(url)); }

    @Test
    public void installIdIsMadeOnceAndKept() throws Exception {
        // Deleting the file first forces a new id to be made.
        File f = new File(app.getNoBackupFilesDir(), "io.getstream.ai.client-id");
        f.delete();
        String id = m.installId();
        // Format: "android-" followed by an uppercase hex UUID, 8 + 36 = 44 characters in all.
        assertTrue(id, id.matches("android-[0-9A-F]{8}(-[0-9A-F]{4}){3}-[0-9A-F]{12}"));
        assertEquals(id, new String(Files.readAllBytes(f.toPath()), UTF_8));
        assertEquals(id, m.installId());
        // A whitespace-only file is not accepted as an id, so a new id replaces it and is written
        // back.
        Files.write(f.toPath(), " \n".getBytes(UTF_8));
        String fresh = m.installId();
        assertNotEquals(id, fresh);
        assertEquals(44, fresh.length());
        assertEquals(fresh, new String(Files.readAllBytes(f.toPath()), UTF_8));
    }

    @Test
    public void authSessionEndsWithTheCallbackUrl() {
        TestPromise none = new TestPromise();
        // No activity has been started yet, so the call rejects with this code and message.
        m.openAuthSession(LOGIN, "meldera", none);
        assertEquals("ai_agent_auth_session", none.code);
        assertEquals("There's no activity to open the sign-in from.", none.message);

        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TestPromise p = new TestPromise();
        m.openAuthSession(LOGIN, "meldera", p);
        // The login URL is opened as the next activity from the current activity.
        assertEquals(LOGIN, shadowOf(c.get()).getNextStartedActivity().getDataString());
        // A redirect with a different scheme does not settle the promise.
        c.newIntent(back("other://cb?code=1"));
        assertEquals(0, p.settled);
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(back("meldera://cb?code=7"), 0).activityInfo.name);
        c.newIntent(back("meldera://cb?code=7"));
        // The promise resolves with the full redirect URL.
        assertEquals("meldera://cb?code=7", p.value);

        TestPromise left = new TestPromise();
        m.openAuthSession(LOGIN, "meldera", left);
        // Returning to the activity without a matching redirect resolves the pending session with
        // an empty string.
        c.pause().resume();
        assertEquals("", left.value);
    }

    @Test
    public void moduleListensOnlyWhileInitialized() {
        assertEquals("AIAgent", m.getName());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TestPromise p = new TestPromise();
        m.openAuthSession(LOGIN, "meldera", p);
        // invalidate resolves the pending session with an empty string.
        m.invalidate();
        assertEquals("", p.value);
        TestPromise q = new TestPromise();
        m.openAuthSession(LOGIN, "meldera", q);
        // While the module is invalidated, redirects are ignored; after initialize, the same
        // redirect resolves the promise.
        c.newIntent(back("meldera://cb"));
        assertEquals(0, q.settled);
        m.initialize();
        c.newIntent(back("meldera://cb"));
        assertEquals("meldera://cb", q.value);
    }
}
