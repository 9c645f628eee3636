package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import app.main.ui.DashboardActivity;
import app.main.ui.LoginActivity;

import com.zennero.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Lets the screens' timer threads post their work, and runs it on the main thread. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 50 ms for up to 10 seconds. It returns when the condition holds or time runs
        // out, so callers assert the condition again afterwards.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void launcherClosesAfterTheExpiryCheck() throws Exception {
        // The unqualified SplashActivity further down is the one in this package, so the launcher
        // is named in full.
        Activity launcher = Robolectric.buildActivity(app.main.ui.SplashActivity.class).setup().get();
        waitFor(launcher::isFinishing);
        assertTrue(launcher.isFinishing());
        // The expiry check ends the launcher without asking for another screen.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void withoutANetworkTheLauncherWaitsBehindItsPanel() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current connection is kept so that it can be restored later, which lets the launcher
        // carry on.
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        Activity launcher = Robolectric.buildActivity(app.main.ui.SplashActivity.class).setup().get();
        View panel = launcher.findViewById(R.id.no_net_connection_view);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Retrying while offline only shows the no-network toast.
        launcher.findViewById(R.id.refersh).performClick();
        assertEquals(launcher.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        // The internet settings button opens a dialog, and the launcher stays open behind it.
        launcher.findViewById(R.id.setting_internet).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(launcher.isFinishing());
        // Restoring the connection lets the launcher's timer get past the panel and finish.
        shadowOf(network).setActiveNetworkInfo(connected);
        waitFor(launcher::isFinishing);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void loadingRingOpensLoginWithoutAStoredLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), nextAfterRing());
    }

    @Test
    public void loadingRingOpensDashboardForALoggedInUser() throws Exception {
        // These three preferences mark a logged-in user, so the ring opens the dashboard instead
        // of login.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("FIRSTTIME", "secoundtimeSuccess").putString("USERNAME", "9876543210")
                .putString("BALANCE", "500").commit();
        assertEquals(DashboardActivity.class.getName(), nextAfterRing());
    }

    private static String nextAfterRing() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        // The first activity the splash asked to start after finishing decides which screen
        // follows the ring.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
