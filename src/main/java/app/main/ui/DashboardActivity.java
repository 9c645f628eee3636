/*
 * Shows a full-screen wallet dashboard with a left sliding drawer menu, built from the user name,
 * password, API token and balance saved in the default shared preferences. onCreate reads those
 * values, sets the shared Constants.DeviceID, fills the balance label, attaches the drawer and
 * sends every tappable view to onClick. onClick does one of three things: toggles the drawer while
 * showing or hiding the wallet icon and label, starts a loader or login helper with the stored
 * values, or opens another screen and finishes this one. Logout rewrites two preference keys and
 * then finishes.
 */
package app.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.LoginHelper;
import app.account.TransactionHistoryLoader;
import app.common.Constants;
import app.common.OperatorCodes;
import app.constants.SlidingDrawer;

import com.zennero.R;

public class DashboardActivity extends Activity implements View.OnClickListener {
    /**
     * Always this activity, so the (Activity) casts in onClick are valid.
     */
    private Context CONTEXT;
    private String USER_NAME, USER_PASS, USER_APITOKEN, USER_BALANCE;
    /**
     * All five refer to the app's default preferences file, so the keys read and written below
     * live in one store.
     */
    private SharedPreferences USERNAME_PREFERENCE, USERPASS_PREFERENCE, APITOKEN_PREFERENCE, BALANCE_PREFERENCE, FIRSTTIME_PREFERENCE;
    private SlidingDrawer DRAWER_SLIDE;
    private Intent intent;
    private ImageView DRAWER_WALLET;
    private TextView WALLET_TEXT, WALLET_BAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        CONTEXT = this;
        setContentView(R.layout.abc_android_v4_slide_up);

        USERNAME_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        USER_NAME = USERNAME_PREFERENCE.getString("USERNAME", "");

        USERPASS_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        USER_PASS = USERPASS_PREFERENCE.getString("USERPASS", "");

        APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");

        BALANCE_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        // Defaults to "0" so Double.valueOf has a number to parse when no balance has been saved
        // yet; a saved value that is not numeric would make Double.valueOf throw
        // NumberFormatException.
        USER_BALANCE = BALANCE_PREFERENCE.getString("BALANCE", "0");

        FIRSTTIME_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Static value shared with other classes: the user name followed by the device id, so an
        // empty saved name leaves just the device id. The refresh case passes it to LoginHelper.
        Constants.DeviceID = USER_NAME + OperatorCodes.getDeviceId(CONTEXT);

        DRAWER_WALLET = (ImageView) findViewById(R.id.drawer_wallet);
        WALLET_TEXT = (TextView) findViewById(R.id.activity_wallet);
        WALLET_BAL = (TextView) findViewById(R.id.walletbalance);
        // For a saved "250" the label reads "CASH Available", a line break, then "₹ : 250.0",
        // since Double.toString always adds a decimal part.
        WALLET_BAL.setText("CASH Available \n \u20B9 : " + Double.valueOf(USER_BALANCE).toString());

        DRAWER_SLIDE = new SlidingDrawer(this);
        // The menu layout sits behind the content; toggleLeftDrawer opens or closes it.
        DRAWER_SLIDE.setLeftBehindContentView(R.layout.abc_android_top_bottom);

        // Every listener is this activity, and onClick tells the views apart by id; an id without
        // a case falls to default and does nothing.
        findViewById(R.id.drawer_wallet).setOnClickListener(this);
        findViewById(R.id.close_drawer).setOnClickListener(this);
        findViewById(R.id.dashboard_view).setOnClickListener(this);
        findViewById(R.id.wallet_view).setOnClickListener(this);
        findViewById(R.id.history_view).setOnClickListener(this);
        findViewById(R.id.trans_view).setOnClickListener(this);
        findViewById(R.id.bill_view).setOnClickListener(this);
        findViewById(R.id.complain_view).setOnClickListener(this);
        findViewById(R.id.change_view).setOnClickListener(this);
        findViewById(R.id.logout_view).setOnClickListener(this);
        findViewById(R.id.refersh).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The drawer_wallet case hides the wallet icon and label as it opens the drawer, and the
        // close_drawer, wallet_view and history_view cases show them again as they toggle it back.
        switch (v.getId()) {
            case R.id.back:
                startActivity(new Intent(CONTEXT, HomeActivity.class));
                finish();
                break;
            case R.id.close_drawer:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_WALLET.setVisibility(View.VISIBLE);
                WALLET_TEXT.setVisibility(View.VISIBLE);
                break;
            case R.id.dashboard_view:
                // The screen-opening cases toggle only when the drawer is open, so it ends closed;
                // toggling unconditionally would open a closed drawer.
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT, HomeActivity.class);
                // CLEAR_TOP together with finish below keeps this dashboard off the back stack;
                // overridePendingTransition after finish sets the slide animation for the switch.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl,
                        R.anim.abc_anim);
                break;
            case R.id.wallet_view:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_WALLET.setVisibility(View.VISIBLE);
                WALLET_TEXT.setVisibility(View.VISIBLE);
                break;
            case R.id.history_view:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_WALLET.setVisibility(View.VISIBLE);
                WALLET_TEXT.setVisibility(View.VISIBLE);
                // Resets the shared page index to the first page before loading history with the
                // API token and the fixed arguments "0", "100" and "json".
                Constants.pageIndex = 0;
                new TransactionHistoryLoader(CONTEXT, USER_APITOKEN, "0", "100", "json");
                break;
            case R.id.trans_view:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT, TransactionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl,
                        R.anim.abc_anim);
                break;
            case R.id.bill_view:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT, BillActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl,
                        R.anim.abc_anim);
                break;
            case R.id.complain_view:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT, ComplainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl,
                        R.anim.abc_anim);
                break;
            case R.id.change_view:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT, ChangePasswordActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl,
                        R.anim.abc_anim);
                break;
            case R.id.logout_view:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                // Logout sets FIRSTTIME to "firsttimeSuccess" and blanks APITOKEN; commit writes
                // synchronously, so both are saved before finish. USERNAME, USERPASS and BALANCE
                // are left in place.
                SharedPreferences.Editor appstate1 = FIRSTTIME_PREFERENCE.edit();
                appstate1.putString("FIRSTTIME", "firsttimeSuccess");
                appstate1.commit();

                SharedPreferences.Editor appstate = APITOKEN_PREFERENCE.edit();
                appstate.putString("APITOKEN", "");
                appstate.commit();
                // Finishes without starting another screen, so whatever is below on the back stack
                // is shown next.
                finish();
                break;
            case R.id.drawer_wallet:
                DRAWER_SLIDE.toggleLeftDrawer();
                // Opening from the wallet icon hides the icon and label while the drawer is out.
                DRAWER_WALLET.setVisibility(View.INVISIBLE);
                WALLET_TEXT.setVisibility(View.INVISIBLE);
                break;
            case R.id.refersh:
                DRAWER_WALLET.setVisibility(View.VISIBLE);
                WALLET_TEXT.setVisibility(View.VISIBLE);
                // Sends the stored name and password, the DeviceID set in onCreate and "json" to
                // LoginHelper.
                new LoginHelper(CONTEXT, USER_NAME, USER_PASS,
                        Constants.DeviceID, "json");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only defers to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // System back always opens HomeActivity, without the CLEAR_TOP flag the dashboard_view
        // case adds.
        Intent i = new Intent(CONTEXT, HomeActivity.class);
        startActivity(i);
        finish();
    }

}
