/*
 * Collects a new customer's details and, once every field passes validation, passes them to
 * CustomerRegistration along with a device id and the customer number shown at the top. onCreate
 * binds the views, caches the stored API token and sets up a sliding side drawer whose entries all
 * go through onClick. Two spinner listeners keep the chosen gender, the state text and its mapped
 * stateCode in fields that isValid and the register action read later. Drawer entries either open
 * another screen and finish this one, reload transaction history in place, or log out; the back
 * key returns to ValidateActivity.
 */
package app.ride.home;

import app.main.ui.ChangePasswordActivity;
import app.main.ui.ComplainActivity;
import app.main.ui.DashboardActivity;
import app.main.ui.TransactionActivity;
import app.main.ui.BillActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.remit.CustomerRegistration;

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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.common.Constants;
import app.common.OperatorCodes;
import app.common.SharedServices;

import app.account.TransactionHistoryLoader;

import com.zennero.R;

import app.constants.SlidingDrawer;

public class CustomerRegistrationActivity extends Activity implements View.OnClickListener {
    /**
     * Holds this activity; the navigation cases cast it back to Activity to start the next screen,
     * finish this one and set the transition.
     */
    private Context CONTEXT;
    private SlidingDrawer DRAWER_SLIDE;
    private SharedPreferences APITOKEN_PREFERENCE;
    /**
     * Both preference fields come from getDefaultSharedPreferences, one through the activity and
     * one through the application context, and both resolve to the same app-wide file, so logout
     * writes both keys into one store.
     */
    private SharedPreferences FIRSTTIME_PREFERENCE;
    /**
     * Copied once in onCreate and handed to the transaction history loader.
     */
    private String USER_APITOKEN;
    private ImageView DRAWER_REG;
    private TextView REG_TEXT, customerNumberView;
    /**
     * Set only by the spinner listeners, so they stay null until a spinner reports a selection;
     * isValid compares them against the placeholder item texts.
     */
    private String selectgender, selectstate;
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText motherNameField;
    private EditText dobField;
    private EditText addressField;
    private Spinner stateSpinner, genderSpinner;
    private EditText postalField;
    /**
     * Holds the result of OperatorCodes.opCodestate for the chosen state text; the register action
     * does nothing while it is null.
     */
    private String stateCode;
    /**
     * Reused by each navigation case for the screen being launched.
     */
    Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android accepts window feature requests only before content is added, so this must run
        // before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen hides the status bar, and the soft keyboard stays hidden until the user taps
        // a field.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        CONTEXT = this;
        setContentView(R.layout.abc_android_v7_close);
        APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        // A missing token reads as an empty string, not null.
        USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");
        FIRSTTIME_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        DRAWER_REG = (ImageView) findViewById(R.id.drawer_reg);
        REG_TEXT = (TextView) findViewById(R.id.reg_cust);
        customerNumberView = (TextView) findViewById(R.id.cust_no);
        // The customer number is prefilled from Constants.extraInfo rather than typed in, but
        // isValid still checks its length.
        customerNumberView.setText(Constants.extraInfo);
        firstNameField = (EditText) findViewById(R.id.first);
        lastNameField = (EditText) findViewById(R.id.last);
        motherNameField = (EditText) findViewById(R.id.mother);
        dobField = (EditText) findViewById(R.id.dob);
        genderSpinner = (Spinner) findViewById(R.id.gen);
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the current item text; isValid rejects the item "Select Gender".
                selectgender = genderSpinner.getSelectedItem().toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        stateSpinner = (Spinner) findViewById(R.id.state);
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectstate = stateSpinner.getSelectedItem().toString();
                // Recomputed on every state change, so stateCode always matches the latest
                // selected text.
                stateCode = OperatorCodes.opCodestate(CONTEXT, selectstate);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        addressField = (EditText) findViewById(R.id.addr);
        postalField = (EditText) findViewById(R.id.pin);
        // Places the drawer menu layout behind the content; its entries (dashboard_view through
        // logout_view) are then found by id below.
        DRAWER_SLIDE = new SlidingDrawer(this);
        DRAWER_SLIDE.setLeftBehindContentView(R.layout.abc_android_top_bottom);
        // Every clickable view shares this activity as its listener, so any view added here needs
        // a matching case in onClick.
        findViewById(R.id.drawer_reg).setOnClickListener(this);
        findViewById(R.id.close_drawer).setOnClickListener(this);
        findViewById(R.id.dashboard_view).setOnClickListener(this);
        findViewById(R.id.wallet_view).setOnClickListener(this);
        findViewById(R.id.history_view).setOnClickListener(this);
        findViewById(R.id.trans_view).setOnClickListener(this);
        findViewById(R.id.bill_view).setOnClickListener(this);
        findViewById(R.id.complain_view).setOnClickListener(this);
        findViewById(R.id.change_view).setOnClickListener(this);
        findViewById(R.id.logout_view).setOnClickListener(this);
        findViewById(R.id.register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opening the drawer hides the header icon and title, and close_drawer shows them
            // again, so these two cases must stay paired.
            case R.id.drawer_reg:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_REG.setVisibility(View.INVISIBLE);
                REG_TEXT.setVisibility(View.INVISIBLE);
                break;
            case R.id.close_drawer:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_REG.setVisibility(View.VISIBLE);
                REG_TEXT.setVisibility(View.VISIBLE);
                break;
            case R.id.dashboard_view:
                // Closes the drawer only if it is open, because toggling a closed drawer would
                // open it. CLEAR_TOP together with finish() drops this form, so pressing back on
                // the target screen does not return here; the transition override then replaces
                // the default animation.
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
            // Stays on this screen: the drawer is toggled without the isClosed check and the
            // header is restored, so it assumes the entry was tapped from the open drawer.
            // Constants.pageIndex is reset to 0 before the loader is built with "0" and "100".
            case R.id.history_view:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_REG.setVisibility(View.VISIBLE);
                REG_TEXT.setVisibility(View.VISIBLE);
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
                // Logout commits the FIRSTTIME marker and then blanks the stored token. commit()
                // writes synchronously, so both values are stored before finish() closes the
                // screen.
                SharedPreferences.Editor FIRSTTIME_EDITOR = FIRSTTIME_PREFERENCE.edit();
                FIRSTTIME_EDITOR.putString("FIRSTTIME", "firsttimeSuccess");
                FIRSTTIME_EDITOR.commit();
                SharedPreferences.Editor APITOKEN_EDITOR = APITOKEN_PREFERENCE.edit();
                APITOKEN_EDITOR.putString("APITOKEN", "");
                APITOKEN_EDITOR.commit();
                finish();
                break;
            case R.id.register:
                if (!DRAWER_SLIDE.isClosed()) DRAWER_SLIDE.toggleLeftDrawer();
                // isValid runs first and shows its own dialog when a check fails; a null stateCode
                // skips registration with no message.
                if (isValid() && stateCode != null) {
                    // Argument order is device id, customer number, postal code, first name, last
                    // name, mother's name, state code, date of birth, gender, address, then
                    // "json". The texts are sent as typed, even though isValid checks their
                    // trimmed lengths.
                    new CustomerRegistration(CONTEXT, OperatorCodes.getUniqueId(CONTEXT), customerNumberView.getText().toString(), postalField.getText().toString(), firstNameField.getText().toString(), lastNameField.getText().toString(), motherNameField.getText().toString(), stateCode, dobField.getText().toString(), selectgender, addressField.getText().toString(), "json");
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only defers to the default menu handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the fields top to bottom and stops at the first failure, showing one error dialog for
     * it; flag becomes true only when the final else is reached.
     */
    private boolean isValid() {
        boolean flag = false;
        int length = customerNumberView.getText().toString().trim().length();
        // The customer number needs at least 10 characters after trimming: an empty value shows
        // enter_customer_no, "987654321" (9) fails the next branch with enter_vcustomer_no, and
        // "9876543210" (10) passes.
        if (length < 1) {
            SweetAlertDialog pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops));
            pDialog.setContentText(CONTEXT.getResources().getString(R.string.enter_customer_no));
            pDialog.show();
        } else if (customerNumberView.getText().toString().trim().length() <= 9) {
            SweetAlertDialog pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops));
            pDialog.setContentText(CONTEXT.getResources().getString(R.string.enter_vcustomer_no));
            pDialog.show();
        } else if (firstNameField.getText().toString().trim().length() < 1) {
            SweetAlertDialog pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops));
            pDialog.setContentText(CONTEXT.getResources().getString(R.string.enter_fst));
            pDialog.show();
        } else if (lastNameField.getText().toString().trim().length() < 1) {
            SweetAlertDialog pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops));
            pDialog.setContentText(CONTEXT.getResources().getString(R.string.enter_last));
            pDialog.show();
        } else if (motherNameField.getText().toString().trim().length() < 1) {
            SweetAlertDialog pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops));
            pDialog.setContentText(CONTEXT.getResources().getString(R.string.enter_mth));
            pDialog.show();
        } else if (dobField.getText().toString().trim().length() < 1) {
            SweetAlertDialog pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops));
            pDialog.setContentText(CONTEXT.getResources().getString(R.string.enter_dbo));
            pDialog.show();
        } else if (dobField.getText().toString().trim().length() <= 9) {
            // A date of birth shorter than 10 trimmed characters stops here, for example
            // "1/2/1990" (8). A value such as "01/02/1990" (10) moves on to
            // SharedServices.validationUtils.validate, which reports failure with the same
            // message.
            SweetAlertDialog pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops));
            pDialog.setContentText(CONTEXT.getResources().getString(R.string.enter_vdbo));
            pDialog.show();
        } else if (!SharedServices.validationUtils.validate(dobField.getText().toString().trim())) {
            SweetAlertDialog pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops));
            pDialog.setContentText(CONTEXT.getResources().getString(R.string.enter_vdbo));
            pDialog.show();
        } else if (selectgender.equals("Select Gender")) {
            // The gender and state checks only reject the placeholder item texts.
            SweetAlertDialog pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops));
            pDialog.setContentText(CONTEXT.getResources().getString(R.string.enter_gen));
            pDialog.show();
        } else if (selectstate.equals("Select State")) {
            SweetAlertDialog pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops));
            pDialog.setContentText(CONTEXT.getResources().getString(R.string.enter_state));
            pDialog.show();
        } else if (addressField.getText().toString().trim().length() < 1) {
            // Address and postal code only need to be non-empty after trimming.
            SweetAlertDialog pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops));
            pDialog.setContentText(CONTEXT.getResources().getString(R.string.enter_add));
            pDialog.show();
        } else if (postalField.getText().toString().trim().length() < 1) {
            SweetAlertDialog pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops));
            pDialog.setContentText(CONTEXT.getResources().getString(R.string.enter_postal));
            pDialog.show();
        } else flag = true;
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
