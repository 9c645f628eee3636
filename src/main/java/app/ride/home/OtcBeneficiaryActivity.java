/*
 * Accepts a one-time code for a beneficiary request identified by the "REF" extra of the launching
 * intent, and can ask for that code to be sent again. onCreate reads the stored token and REF,
 * binds the code field and sets up the same sliding drawer, whose entries are routed through
 * onClick. The resend and add actions both need a non-null REF and pass Constants.extraInfo and
 * the device id from OperatorCodes; adding also needs a non-blank code, checked by isValid. Drawer
 * entries open other screens and finish this one, reload history, or log out, and the back key
 * returns to ValidateActivity.
 */
package app.ride.home;

import app.main.ui.ChangePasswordActivity;
import app.main.ui.ComplainActivity;
import app.main.ui.DashboardActivity;
import app.main.ui.TransactionActivity;
import app.main.ui.BillActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.remit.BeneficiaryOtcResend;
import app.remit.BeneficiaryOtcAdd;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.Constants;
import app.common.OperatorCodes;

import app.account.TransactionHistoryLoader;

import com.zennero.R;

import app.constants.SlidingDrawer;

public class OtcBeneficiaryActivity extends Activity implements View.OnClickListener {
    /**
     * Holds this activity; the navigation cases cast it back to Activity to start, finish and
     * animate.
     */
    private Context CONTEXT;
    private EditText otcInputField;
    private SharedPreferences APITOKEN_PREFERENCE;
    private String USER_APITOKEN;
    private SharedPreferences FIRSTTIME_PREFERENCE;
    private SlidingDrawer DRAWER_SLIDE;
    private ImageView DRAWER_BENE_OTC;
    private TextView BENE_TEXT_OTC;
    /**
     * Copied from the launching intent once in onCreate; when the extra is absent it stays null,
     * and both actions then show the otc_ref error.
     */
    private String REF;
    /**
     * First holds the launching intent and later each navigation target. Because REF is already
     * copied out, overwriting it does not affect the resend or add actions.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since Android rejects feature requests once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        CONTEXT = this;
        setContentView(R.layout.abc_android_v4_open);
        APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        // A missing token reads as an empty string, not null.
        USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");
        // Both preference fields resolve to the same default app-wide file, so logout writes both
        // keys into one store.
        FIRSTTIME_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        DRAWER_BENE_OTC = (ImageView) findViewById(R.id.drawer_beneficiary_otc);
        BENE_TEXT_OTC = (TextView) findViewById(R.id.add_benef_otc);
        intent = getIntent();
        REF = intent.getStringExtra("REF");
        otcInputField = (EditText) findViewById(R.id.send_otc);
        DRAWER_SLIDE = new SlidingDrawer(this);
        DRAWER_SLIDE.setLeftBehindContentView(R.layout.abc_android_top_bottom);
        // All clickable views, including the resend and submit buttons, share this activity as
        // their listener, so each id needs a case in onClick.
        findViewById(R.id.drawer_beneficiary_otc).setOnClickListener(this);
        findViewById(R.id.close_drawer).setOnClickListener(this);
        findViewById(R.id.dashboard_view).setOnClickListener(this);
        findViewById(R.id.wallet_view).setOnClickListener(this);
        findViewById(R.id.history_view).setOnClickListener(this);
        findViewById(R.id.trans_view).setOnClickListener(this);
        findViewById(R.id.bill_view).setOnClickListener(this);
        findViewById(R.id.complain_view).setOnClickListener(this);
        findViewById(R.id.change_view).setOnClickListener(this);
        findViewById(R.id.logout_view).setOnClickListener(this);
        findViewById(R.id.rest_otp).setOnClickListener(this);
        findViewById(R.id.beneficiary_otc).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opening the drawer hides the header icon and title, and close_drawer shows them
            // again; these cases must stay paired.
            case R.id.drawer_beneficiary_otc:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_BENE_OTC.setVisibility(View.INVISIBLE);
                BENE_TEXT_OTC.setVisibility(View.INVISIBLE);
                break;
            case R.id.close_drawer:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_BENE_OTC.setVisibility(View.VISIBLE);
                BENE_TEXT_OTC.setVisibility(View.VISIBLE);
                break;
            case R.id.dashboard_view:
                // Closes the drawer only if it is open. CLEAR_TOP with finish() removes this
                // screen, so back on the target does not return here.
                if (!DRAWER_SLIDE.isClosed()) DRAWER_SLIDE.toggleLeftDrawer();
                intent = new Intent(CONTEXT, DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;
            // Goes to the same DashboardActivity as the dashboard entry.
            case R.id.wallet_view:
                if (!DRAWER_SLIDE.isClosed()) DRAWER_SLIDE.toggleLeftDrawer();
                intent = new Intent(CONTEXT, DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;
            case R.id.history_view:
                // Toggles without the isClosed check and restores the header, so it assumes the
                // drawer is open. pageIndex is reset to 0 before the history loader is built, and
                // this screen stays open.
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_BENE_OTC.setVisibility(View.VISIBLE);
                BENE_TEXT_OTC.setVisibility(View.VISIBLE);
                Constants.pageIndex = 0;
                new TransactionHistoryLoader(CONTEXT, USER_APITOKEN, "0", "100", "json");
                break;
            case R.id.trans_view:
                if (!DRAWER_SLIDE.isClosed()) DRAWER_SLIDE.toggleLeftDrawer();
                intent = new Intent(CONTEXT, TransactionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;
            case R.id.bill_view:
                if (!DRAWER_SLIDE.isClosed()) DRAWER_SLIDE.toggleLeftDrawer();
                intent = new Intent(CONTEXT, BillActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;
            case R.id.complain_view:
                if (!DRAWER_SLIDE.isClosed()) DRAWER_SLIDE.toggleLeftDrawer();
                intent = new Intent(CONTEXT, ComplainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;
            case R.id.change_view:
                if (!DRAWER_SLIDE.isClosed()) DRAWER_SLIDE.toggleLeftDrawer();
                intent = new Intent(CONTEXT, ChangePasswordActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;
            case R.id.logout_view:
                if (!DRAWER_SLIDE.isClosed()) DRAWER_SLIDE.toggleLeftDrawer();
                // FIRSTTIME is committed and the token blanked before finish(); commit() writes
                // synchronously, so both are stored first.
                SharedPreferences.Editor FIRSTTIME_EDITOR = FIRSTTIME_PREFERENCE.edit();
                FIRSTTIME_EDITOR.putString("FIRSTTIME", "firsttimeSuccess");
                FIRSTTIME_EDITOR.commit();
                SharedPreferences.Editor APITOKEN_EDITOR = APITOKEN_PREFERENCE.edit();
                APITOKEN_EDITOR.putString("APITOKEN", "");
                APITOKEN_EDITOR.commit();
                finish();
                break;
            case R.id.rest_otp:
                if (!DRAWER_SLIDE.isClosed()) DRAWER_SLIDE.toggleLeftDrawer();
                // Resend needs only REF, not the code field; without REF it shows the otc_ref
                // dialog and sends nothing.
                if (REF != null) {
                    new BeneficiaryOtcResend(CONTEXT, OperatorCodes.getUniqueId(CONTEXT), Constants.extraInfo, REF, "json");
                } else {
                    SweetAlertDialog pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
                    pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops));
                    pDialog.setContentText(CONTEXT.getResources().getString(R.string.otc_ref));
                    pDialog.show();
                }
                break;
            case R.id.beneficiary_otc:
                if (!DRAWER_SLIDE.isClosed()) DRAWER_SLIDE.toggleLeftDrawer();
                // isValid runs before the REF check, so an empty code is reported first even when
                // REF is also missing. Either failure shows one dialog and sends nothing.
                if (isValid()) {
                    if (REF != null) {
                        // Passes the device id, Constants.extraInfo, the code as typed
                        // (untrimmed), REF and "json", in that order.
                        new BeneficiaryOtcAdd(CONTEXT, OperatorCodes.getUniqueId(CONTEXT), Constants.extraInfo, otcInputField.getText().toString(), REF, "json");
                    } else {
                        SweetAlertDialog pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
                        pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops));
                        pDialog.setContentText(CONTEXT.getResources().getString(R.string.otc_ref));
                        pDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only defers to the default menu handling.
        return super.onOptionsItemSelected(item);
    }

    private boolean isValid() {
        // Starts true and turns false only when the trimmed code is empty. For example, "   "
        // trims to length 0 and shows enter_otp, while any non-blank text passes, because no
        // length or format is checked.
        boolean flag = true;
        int length = otcInputField.getText().toString().trim().length();
        if (length < 1) {
            SweetAlertDialog pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops));
            pDialog.setContentText(CONTEXT.getResources().getString(R.string.enter_otp));
            pDialog.show();
            flag = false;
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour by opening ValidateActivity with CLEAR_TOP and
        // finishing this screen.
        Intent LoginActivity = new Intent(CONTEXT, ValidateActivity.class);
        LoginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) CONTEXT).startActivity(LoginActivity);
        ((Activity) CONTEXT).finish();
    }
}
