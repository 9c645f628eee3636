/*
 * Base for the Robolectric UI tests. Before each test it starts a PaymentsServer seeded from
 * stubs/seed.txt, points the server.url property at that server's port so HttpConnection sends
 * every request there, creates a new Device and resets static app state; after each test it stops
 * the server. Subclasses drive screens with steps and check results with assertScreen,
 * assertShows, text and stored.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import app.common.Constants;
import app.constants.cons;

import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import device.Device;
import server.PaymentsServer;

/** Runs the app on the device stand-in against a fresh payments server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTest {
    protected PaymentsServer server;
    protected Device device;

    @Before
    public void startServer() throws Exception {
        server = PaymentsServer.start(0, Paths.get("stubs/seed.txt"));
        // Set before any request. HttpConnection reads this property on every call, so a test can
        // repoint it mid-run, for example to port 1, to make later requests fail.
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        device = new Device();
        // A fresh app process: nothing loaded yet
        Constants.LOAD = true;
        // OPLIST and LOAD are statics that outlive a test in the same JVM; without this reset, a
        // later test would see the operators an earlier one loaded.
        cons.OPLIST = new ArrayList<>();
    }

    @After
    public void stopServer() {
        // server.url is left pointing here; the next startServer overwrites it before any request
        // is sent.
        server.stop();
    }

    /** Logs the seeded user in, which opens the wallet. */
    protected void logIn() throws Exception {
        device.start("LoginActivity");
        steps("type:login_page_media_login_text=9876543210",
                "type:login_page_media_login_password=demo123", "tap:login");
    }

    protected void steps(String... steps) throws Exception {
        for (String step : steps) {
            device.step(step);
        }
    }

    protected void assertScreen(Class<? extends Activity> screen) {
        assertEquals(screen, device.top().getClass());
    }

    protected void assertShows(String text) {
        // The whole screen text is the failure message, so a failed check shows what was actually
        // displayed.
        assertTrue(device.screen(), device.screen().contains(text));
    }

    protected String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected String stored(String key) {
        // Returns null when the key was never written, which lets tests tell a missing token from
        // an empty one.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString(key, null);
    }
}
