/*
 * Covers the wallet balance, the home grid, the side drawer, logout and password change, each
 * after the seeded login. Several tests reach into state the app keeps outside its screens: the
 * BALANCE and APITOKEN preferences, and the statics Constants.LOAD, Constants.selectvalue,
 * Constants.selectp and cons.OPLIST. The tests expect HomeActivity to load the operator list only
 * while Constants.LOAD is true, which AppTest sets before each test.
 */
package app.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import app.AppTest;
import app.common.Constants;
import app.constants.cons;
import app.ride.home.ValidateActivity;

import com.zennero.R;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Wallet, home grid, side drawer, logout and change password. */
public class HomeTest extends AppTest {

    @Test
    public void walletRefreshShowsTheServersBalance() throws Exception {
        logIn();
        // With BALANCE removed, the wallet shows 0.0.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .remove("BALANCE").commit();
        device.start("DashboardActivity");
        assertShows("₹ : 0.0");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("BALANCE", "1.00").commit();
        device.start("DashboardActivity");
        assertShows("₹ : 1.0");
        // refersh asks the server, whose seeded balance of 500 replaces the stored value.
        steps("tap:refersh");
        assertScreen(DashboardActivity.class);
        assertShows("₹ : 500.0");
        // After logIn, the wallet sits above HomeActivity, so back lands on home.
        steps("back");
        assertScreen(HomeActivity.class);
        System.setProperty("server.url", "http://127.0.0.1:1");
        device.start("DashboardActivity");
        steps("tap:refersh");
        assertShows(text(R.string.server));
    }

    @Test
    public void homeLoadsTheOperatorListOnce() throws Exception {
        logIn();
        device.start("HomeActivity");
        // The seeded server lists 16 operators, and loading them clears the LOAD flag.
        assertEquals(16, cons.OPLIST.size());
        assertFalse(Constants.LOAD);
        // Emptying the list and restarting home proves there is no second load: with LOAD false,
        // the list stays empty.
        cons.OPLIST = new ArrayList<>();
        device.start("HomeActivity");
        assertTrue(cons.OPLIST.isEmpty());
    }

    @Test
    public void homeGridOpensEachService() throws Exception {
        logIn();
        device.start("HomeActivity");
        steps("tap:dth_rech");
        assertScreen(app.recharge.ui.MainActivity.class);
        // The DTH tile sets the recharge selection to DTH at position 3.
        assertEquals("DTH", Constants.selectvalue);
        assertEquals(3, Constants.selectp);
        device.start("HomeActivity");
        steps("tap:money_transfer");
        assertScreen(ValidateActivity.class);
    }

    @Test
    public void drawerOpensAndCloses() throws Exception {
        logIn();
        device.start("HomeActivity");
        // The drawer starts closed, so its close control is hidden.
        assertFalse(device.top().findViewById(R.id.close_drawer).isShown());
        // Each screen has its own drawer button; on home it is drawer_home.
        steps("tap:drawer_home");
        assertTrue(device.top().findViewById(R.id.close_drawer).isShown());
        // The open menu covers the home text.
        assertFalse(device.top().findViewById(R.id.home_text).isShown());
        steps("tap:close_drawer");
        assertFalse(device.top().findViewById(R.id.close_drawer).isShown());
        assertTrue(device.top().findViewById(R.id.home_text).isShown());
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        logIn();
        device.start("HomeActivity");
        // Each step opens the drawer with the current screen's own button, then picks the next
        // item.
        steps("tap:drawer_home", "tap:change_view");
        assertScreen(ChangePasswordActivity.class);
        steps("tap:drawer_change", "tap:complain_view");
        assertScreen(ComplainActivity.class);
        steps("tap:drawer_complain", "tap:bill_view");
        assertScreen(BillActivity.class);
        steps("tap:drawer_viewbill", "tap:trans_view");
        assertScreen(TransactionActivity.class);
        steps("tap:drawer_trans", "tap:wallet_view");
        assertScreen(DashboardActivity.class);
        steps("tap:drawer_wallet", "tap:dashboard_view");
        assertScreen(HomeActivity.class);
    }

    @Test
    public void logoutAsksForALoginAtTheNextStart() throws Exception {
        logIn();
        steps("tap:drawer_wallet", "tap:logout_view");
        // Logout leaves no activity on top and sets the token to an empty string rather than
        // removing it, so stored returns an empty string, not null.
        assertEquals(null, device.top());
        assertEquals("", stored("APITOKEN"));
        // Starting from splash with that empty token leads to login.
        device.start("app.splash.SplashActivity");
        assertScreen(LoginActivity.class);
    }

    @Test
    public void changedPasswordIsTheOnlyOneThatLogsIn() throws Exception {
        logIn();
        device.start("ChangePasswordActivity");
        // After a successful change, the user is sent back to login.
        steps("type:old_password=demo123", "type:new_password=newpass1", "tap:Change_pass");
        assertScreen(LoginActivity.class);
        steps("type:login_page_media_login_password=demo123", "tap:login");
        assertShows("Invalid user id or password");
        // back dismisses the error before the retry with the new password.
        steps("back", "type:login_page_media_login_password=newpass1", "tap:login");
        assertScreen(DashboardActivity.class);
    }

    @Test
    public void changePasswordChecksTheFormAndTheOldPassword() throws Exception {
        logIn();
        device.start("ChangePasswordActivity");
        steps("tap:Change_pass");
        assertShows(text(R.string.enter_old));
        // Five characters fails the old-password check.
        steps("back", "type:old_password=12345", "tap:Change_pass");
        assertShows(text(R.string.enter_vold));
        // wrong1 passes the local check, so the empty new password is reported next.
        steps("back", "type:old_password=wrong1", "tap:Change_pass");
        assertShows(text(R.string.enter_new));
        // Five characters also fails the new-password check.
        steps("back", "type:new_password=short", "tap:Change_pass");
        assertShows(text(R.string.enter_vnew));
        // Both fields pass locally; the server rejects the old password and the screen stays.
        steps("back", "type:new_password=newpass1", "tap:Change_pass");
        assertScreen(ChangePasswordActivity.class);
        assertShows("The old password is wrong");
    }
}
