/*
 * Screen for requesting an electricity bill: the user enters a number in reg_bill_no, picks an
 * operator, and the View button passes both to ViewBillTask once isValid passes. The operator
 * spinner is filled from enabled "Electricity" entries of cons.OPLIST when that list is loaded,
 * otherwise from a built-in list of names. Each selection turns the chosen name into an operator
 * code held in OP. The same onClick also drives a left sliding drawer whose items open other
 * screens, load transaction history or log out by blanking the stored API token.
 */
package app.main.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.account.TransactionHistoryLoader;
import app.account.ViewBillTask;
import app.common.Constants;
import app.common.OperatorCodes;
import app.constants.SlidingDrawer;
import app.constants.cons;

import com.zennero.R;

import java.util.ArrayList;

public class BillActivity extends Activity implements View.OnClickListener {

    private SlidingDrawer DRAWER_SLIDE;
    private ImageView DRAWER_VIEWBILL;
    private TextView VIEWBILL_TEXT;
    private Spinner ELEC_OP;
    private EditText REG_NO;
    /**
     * Always this activity, which is why the later casts to Activity hold.
     */
    Context CONTEXT;
    private String USER_APITOKEN;
    /**
     * Both end up as the app's default preferences, one obtained through the activity and one
     * through the application context.
     */
    private SharedPreferences FIRSTTIME_PREFERENCE, APITOKEN_PREFERENCE;
    /**
     * respoperator is the placeholder first spinner item, and isValid compares selectoperator
     * against the same text.
     */
    private String selectoperator, respoperator = "--Choose Operator--", OP;
    Intent intent;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_screen_in_out);
        // Keeps the soft keyboard hidden on entry and runs the screen full-screen.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        CONTEXT = BillActivity.this;
        APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        // An empty string when no token has been stored.
        USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");
        FIRSTTIME_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        DRAWER_VIEWBILL = (ImageView) findViewById(R.id.drawer_viewbill);
        VIEWBILL_TEXT = (TextView) findViewById(R.id.activity_viewbill);

        DRAWER_SLIDE = new SlidingDrawer(this);
        DRAWER_SLIDE.setLeftBehindContentView(R.layout.abc_android_top_bottom);

        findViewById(R.id.drawer_viewbill).setOnClickListener(this);
        findViewById(R.id.close_drawer).setOnClickListener(this);
        findViewById(R.id.dashboard_view).setOnClickListener(this);
        findViewById(R.id.wallet_view).setOnClickListener(this);
        findViewById(R.id.history_view).setOnClickListener(this);
        findViewById(R.id.trans_view).setOnClickListener(this);
        findViewById(R.id.bill_view).setOnClickListener(this);
        findViewById(R.id.complain_view).setOnClickListener(this);
        findViewById(R.id.change_view).setOnClickListener(this);
        findViewById(R.id.logout_view).setOnClickListener(this);

        REG_NO = (EditText) findViewById(R.id.reg_bill_no);

        ELEC_OP = (Spinner) findViewById(R.id.bill_op);

        final ArrayList<String> oplist = new ArrayList<String>();
        // The loaded list wins whenever it has at least one entry, even if none is an enabled
        // electricity provider; in that case the spinner shows only the placeholder.
        if (cons.OPLIST != null && cons.OPLIST.size() > 0) {
            // Enabled electricity providers from the loaded operator list
            int p = 1;
            oplist.add(0, respoperator);
            for (int i = 0; i < cons.OPLIST.size(); i++) {
                // Both checks are exact, case-sensitive text matches, and the enabled flag is
                // compared as the string "true".
                if (cons.OPLIST.get(i).getProvidertype().equals("Electricity")
                        && cons.OPLIST.get(i).getIsenabled().equals("true")) {
                    oplist.add(p, cons.OPLIST.get(i).getProvidername());
                    p++;
                }
            }
            ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(
                    CONTEXT, android.R.layout.simple_list_item_single_choice, oplist);
            optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
            ELEC_OP.setAdapter(optArrayAdapter);
        } else {
            // Built-in operator list when none was loaded
            String[] electopt = {"--Choose Operator--", "Tata Power", "North Delhi Power Limited", "BSES Rajdhani",
                    "Noida Power Company", "MSEB Mumbai", "BSES Yamuna", "Reliance Energy (Mumbai)",
                    "Tamil Nadu Electricity Board", "Chattisgarh Elecricity Board", "AP Power",
                    "Paschimanchal Vidyut Vitran Nigam Ltd.", "Dakshin Gujarat Vij Company",
                    "Bangalore Electricity Supply(BESCOM)", "Jaipur Vidyut Vitran Nigam Ltd", "Jemshedpur Utilites & Services (JUSCO)",
                    "Jodhpur Vidyut Vitran Nigam Ltd", "Paschim Gujarat Vij Company", "Madhya Gujarat Vij Company", "BEST",
                    "Southern Power Distribution Company of A.P Ltd", "MP Pashchim Vidyut Vitaran - INDORE",
                    "Uttar Gujarat Vij Company"};

            // On this path oplist stays empty, and the selection listener uses that to choose the
            // built-in name-to-code mapping.
            ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(
                    CONTEXT, android.R.layout.simple_list_item_single_choice, electopt);
            dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
            ELEC_OP.setAdapter(dthArrayAdapter);
        }
        ELEC_OP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectoperator = ELEC_OP.getSelectedItem().toString();
                // A non-empty oplist means the names came from cons.OPLIST, so the code is looked
                // up with opListCode; otherwise opCodeElectricity maps the built-in names.
                if (oplist.size() > 0) {
                    OP = OperatorCodes.opListCode(CONTEXT, selectoperator);
                } else {
                    OP = OperatorCodes.opCodeElectricity(CONTEXT, selectoperator);
                }
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });

        findViewById(R.id.view_btn).setOnClickListener(this);

    }

    @Override public void onClick(View v) {
        switch (v.getId()) {

            // Opening the drawer hides the header icon and title. close_drawer, history_view and
            // bill_view show them again.
            case R.id.drawer_viewbill:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_VIEWBILL.setVisibility(View.INVISIBLE);
                VIEWBILL_TEXT.setVisibility(View.INVISIBLE);
                break;

            case R.id.close_drawer:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_VIEWBILL.setVisibility(View.VISIBLE);
                VIEWBILL_TEXT.setVisibility(View.VISIBLE);
                break;

            // Dashboard and wallet both open DashboardActivity with CLEAR_TOP, finish this screen
            // and apply the slide animation to that switch.
            case R.id.dashboard_view:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT, DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.wallet_view:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT, DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            // Closes the drawer, resets Constants.pageIndex to 0 and constructs a
            // TransactionHistoryLoader with the token, "0", "100" and format "json".
            case R.id.history_view:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_VIEWBILL.setVisibility(View.VISIBLE);
                VIEWBILL_TEXT.setVisibility(View.VISIBLE);
                Constants.pageIndex = 0;
                TransactionHistoryLoader myTask = new TransactionHistoryLoader(CONTEXT, USER_APITOKEN, "0", "100", "json");
                break;

            case R.id.trans_view:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT, TransactionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            // This is the current screen, so the drawer is only closed and the header shown again.
            case R.id.bill_view:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_VIEWBILL.setVisibility(View.VISIBLE);
                VIEWBILL_TEXT.setVisibility(View.VISIBLE);
                break;

            case R.id.complain_view:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT, ComplainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.change_view:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT, ChangePasswordActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            // Logout writes the FIRSTTIME marker and blanks APITOKEN. Both edits go to the default
            // preferences, and commit writes them before finish closes the screen.
            case R.id.logout_view:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                SharedPreferences.Editor editor1 = FIRSTTIME_PREFERENCE.edit();
                editor1.putString("FIRSTTIME", "firsttimeSuccess");
                editor1.commit();

                editor1 = APITOKEN_PREFERENCE.edit();
                editor1.putString("APITOKEN", "");
                editor1.commit();

                finish();
                break;

            // The trimmed number and the OP from the latest spinner selection go to ViewBillTask
            // with format "json".
            case R.id.view_btn:
                if (isValid()) {
                    new ViewBillTask(CONTEXT, REG_NO.getText().toString()
                            .trim(), OP, "json");
                }
                break;

        }
    }

    /**
     * Checks run in order: a non-blank number first, then a chosen operator. The first failure
     * shows its own error dialog and returns false, so a blank number with the placeholder
     * operator shows only enter_ca.
     */
    private boolean isValid() {
        if (REG_NO.getText().toString().trim().length() < 1) {
            new SweetAlertDialog(BillActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.enter_ca))
                    .show();
            return false;
        } else if (selectoperator.equals("--Choose Operator--")) {
            new SweetAlertDialog(BillActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.select_op))
                    .show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Back always returns to DashboardActivity, clearing activities above it, and finishes this
     * screen.
     */
    @Override public void onBackPressed() {
        Intent LoginActivity = new Intent(CONTEXT, DashboardActivity.class);
        LoginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) CONTEXT).startActivity(LoginActivity);
        ((Activity) CONTEXT).finish();
    }
}
