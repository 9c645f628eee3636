/*
 * Screen for looking up transactions by mobile number or by request id, showing results in an
 * animated sticky-header list that a search bar filters, with a left sliding drawer for moving to
 * other screens. onCreate reads the API token from the default shared preferences once and hands
 * it, with the trimmed search input, to TranSearchTask, TransactionStatusChecker or
 * TransactionHistoryLoader. The list contents are chosen once, at creation, from the static
 * cons.SEARCHNO or cons.SEARCHREQ or a dummy list. Every drawer, navigation and search-bar click
 * goes through the single onClick switch, which shares the drawer state and the two trigger views
 * with the search handlers.
 */
package app.main.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.TranSearchTask;
import app.account.TransactionHistoryLoader;
import app.account.TransactionStatusChecker;
import app.history.adapter.SearchResultAdapter;
import app.common.Constants;
import app.constants.DummyData;
import app.constants.SlidingDrawer;
import app.constants.cons;

import com.zennero.R;
import com.nhaarman.listviewanimations.appearance.StickyListHeadersAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.util.StickyListHeadersListViewWrapper;

import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class TransactionActivity extends Activity implements View.OnClickListener {
    private LinearLayout SEARCH_BAR;
    private RelativeLayout HEADER;
    private EditText SEARCH_FIELD;
    /**
     * Both preference fields come from getDefaultSharedPreferences on the same context, so they
     * point at one store; the separate fields only split which key each code path writes.
     */
    private SharedPreferences APITOKEN_PREFERENCE;
    private SharedPreferences FIRSTTIME_PREFERENCE;
    private EditText SEARCHBY_NUMBER;
    private EditText SEARCHBY_REQID;

    /**
     * Kept as a field so its view animator can be configured after the decorator wraps it.
     */
    AlphaInAnimationAdapter ANIMATION_ADAPTER;

    private SlidingDrawer DRAWER_SLIDE;
    private ImageView DRAWER_TRANS;
    private TextView TRANS_TEXT;
    /**
     * Reused by every navigation case in onClick; each case overwrites it before starting the next
     * activity.
     */
    private Intent intent;
    /**
     * Read only in onCreate, so a token saved elsewhere while this activity lives is not seen
     * until it is recreated.
     */
    private String USER_APITOKEN;

    Context CONTEXT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard from opening for the search EditTexts when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.abc_android_v7_shot);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        CONTEXT = this;

        //Function initialize
        /* SHARED PREFERENCE -> USER_APITOKEN */
        APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        // An empty string stands for no saved token; logout writes the same value back.
        USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");
        FIRSTTIME_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);

        DRAWER_TRANS = (ImageView) findViewById(R.id.drawer_trans);
        TRANS_TEXT = (TextView) findViewById(R.id.activity_history);

        SEARCHBY_NUMBER = (EditText) findViewById(R.id.searchbyno);

        SEARCHBY_REQID = (EditText) findViewById(R.id.searchbyreqid);

        TextView SEARCH_NUMBER = (TextView) findViewById(R.id.search_number);
        SEARCH_NUMBER.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValid shows its own error dialog when it fails, so nothing else is done here
                // in that case.
                if (isValid()) {
                    DRAWER_TRANS.setVisibility(View.VISIBLE);
                    TRANS_TEXT.setVisibility(View.VISIBLE);

                    // The value sent is the same trimmed text isValid checked; the created object
                    // is not kept by this activity.
                    new TranSearchTask(CONTEXT, USER_APITOKEN, SEARCHBY_NUMBER.getText().toString().trim(), "json");
                }
            }
        });

        TextView SEARCH_REQ = (TextView) findViewById(R.id.search_req);
        SEARCH_REQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidReq()) {
                    DRAWER_TRANS.setVisibility(View.VISIBLE);
                    TRANS_TEXT.setVisibility(View.VISIBLE);

                    // Same flow as the number search, but only emptiness of the trimmed request id
                    // was checked.
                    new TransactionStatusChecker(CONTEXT, USER_APITOKEN, SEARCHBY_REQID.getText().toString().trim(), "json");
                }
            }
        });


        //SLIDING DRAWER [menu]
        DRAWER_SLIDE = new SlidingDrawer(this);
        DRAWER_SLIDE.setLeftBehindContentView(R.layout.abc_android_top_bottom);

        // All of these views share this activity's onClick, so each id needs a case there or it
        // falls to the default and does nothing.
        findViewById(R.id.drawer_trans).setOnClickListener(this);
        findViewById(R.id.close_drawer).setOnClickListener(this);
        findViewById(R.id.dashboard_view).setOnClickListener(this);
        findViewById(R.id.wallet_view).setOnClickListener(this);
        findViewById(R.id.history_view).setOnClickListener(this);
        findViewById(R.id.trans_view).setOnClickListener(this);
        findViewById(R.id.bill_view).setOnClickListener(this);
        findViewById(R.id.complain_view).setOnClickListener(this);
        findViewById(R.id.change_view).setOnClickListener(this);
        findViewById(R.id.logout_view).setOnClickListener(this);
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);

        SEARCH_BAR = (LinearLayout) findViewById(R.id.search_bar);
        HEADER = (RelativeLayout) findViewById(R.id.header);


        StickyListHeadersListView STICKY_LIST_VIEW = (StickyListHeadersListView) findViewById(R.id.activity_stickylistheaders_listview);
        STICKY_LIST_VIEW.setFitsSystemWindows(true);
        STICKY_LIST_VIEW.setBackgroundResource(R.drawable.background_shop);
        final SearchResultAdapter SEARCH_ADAPTER;

        // SEARCHNO takes precedence over SEARCHREQ; for example, if both are set, the request
        // results are not shown. The choice is made once, so later changes to these static fields
        // do not reach this adapter until the activity is recreated.
        if (cons.SEARCHNO != null) {
            SEARCH_ADAPTER = new SearchResultAdapter(this, cons.SEARCHNO);
        } else if (cons.SEARCHREQ != null) {
            SEARCH_ADAPTER = new SearchResultAdapter(this, cons.SEARCHREQ, "Req");
        } else {
            SEARCH_ADAPTER = new SearchResultAdapter(this, DummyData.getDummyReqList(), "Req");
        }
        // Item taps are accepted but have no effect.
        STICKY_LIST_VIEW.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    }
                }
        );


        SEARCH_FIELD = (EditText) findViewById(R.id.search_field);
        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit with the full field text lowercased in the default locale, so
                // typing "AB" filters first by "a", then by "ab".
                SEARCH_ADAPTER.filter(SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault()));
            }
        });
        // The adapter chain is SearchResultAdapter, wrapped by the alpha fade-in adapter, wrapped
        // by the sticky-header decorator, which needs the list view wrapper before it is set on
        // the list.
        ANIMATION_ADAPTER = new AlphaInAnimationAdapter(SEARCH_ADAPTER);
        StickyListHeadersAdapterDecorator STICKY_ANIMATION_ADAPTER = new StickyListHeadersAdapterDecorator(ANIMATION_ADAPTER);
        STICKY_ANIMATION_ADAPTER.setListViewWrapper(new StickyListHeadersListViewWrapper(STICKY_LIST_VIEW));

        assert ANIMATION_ADAPTER.getViewAnimator() != null;
        // Both animators get a 500 ms initial delay before the first rows fade in.
        ANIMATION_ADAPTER.getViewAnimator().setInitialDelayMillis(500);
        assert STICKY_ANIMATION_ADAPTER.getViewAnimator() != null;
        STICKY_ANIMATION_ADAPTER.getViewAnimator().setInitialDelayMillis(500);
        STICKY_LIST_VIEW.setAdapter(STICKY_ANIMATION_ADAPTER);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.drawer_trans:
                // Opening the drawer hides the drawer trigger and the title; close_drawer below
                // shows them again.
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_TRANS.setVisibility(View.INVISIBLE);
                TRANS_TEXT.setVisibility(View.INVISIBLE);
                break;

            case R.id.close_drawer:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_TRANS.setVisibility(View.VISIBLE);
                TRANS_TEXT.setVisibility(View.VISIBLE);
                break;

            case R.id.dashboard_view:
                // Toggles only when the drawer is open, since toggling a closed drawer would open
                // it just before leaving the screen.
                if (!DRAWER_SLIDE.isClosed()) DRAWER_SLIDE.toggleLeftDrawer();
                intent = new Intent(CONTEXT, DashboardActivity.class);
                // CLEAR_TOP plus finish means this screen is not left on the back stack under the
                // dashboard.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            // Leads to the same DashboardActivity as dashboard_view.
            case R.id.wallet_view:
                if (!DRAWER_SLIDE.isClosed()) DRAWER_SLIDE.toggleLeftDrawer();
                intent = new Intent(CONTEXT, DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.history_view:
                // Unlike the navigation cases, this toggles without checking isClosed first.
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_TRANS.setVisibility(View.VISIBLE);
                TRANS_TEXT.setVisibility(View.VISIBLE);

                // The shared page index is reset to 0 before the first history request is made
                // with the string arguments "0" and "100".
                Constants.pageIndex = 0;
                new TransactionHistoryLoader(CONTEXT, USER_APITOKEN, "0", "100", "json");
                break;

            // Already on this screen, so this case only closes the drawer and restores the trigger
            // views.
            case R.id.trans_view:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_TRANS.setVisibility(View.VISIBLE);
                TRANS_TEXT.setVisibility(View.VISIBLE);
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
                // Sets the FIRSTTIME flag and then blanks the token in the same default store;
                // commit writes synchronously before finish. No other activity is started here.
                SharedPreferences.Editor EDITOR1 = FIRSTTIME_PREFERENCE.edit();
                EDITOR1.putString("FIRSTTIME", "firsttimeSuccess");
                EDITOR1.commit();
                /* SHARED PREFERENCE */
                SharedPreferences.Editor EDITOR = APITOKEN_PREFERENCE.edit();
                EDITOR.putString("APITOKEN", "");
                EDITOR.commit();
                finish();
                break;

            case R.id.search_btn:
                // Swaps the header for the search bar; search_x reverses this.
                HEADER.setVisibility(View.INVISIBLE);
                SEARCH_BAR.setVisibility(View.VISIBLE);


                break;

            case R.id.search_x:
                SEARCH_BAR.setVisibility(View.INVISIBLE);
                HEADER.setVisibility(View.VISIBLE);

                // Any failure while hiding the keyboard is swallowed so the rest of the close
                // steps still run.
                try {
                    InputMethodManager IMM = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                    IMM.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception e) {
                }

                // Re-applies the hidden soft-input mode set in onCreate after the search bar is
                // dismissed.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                // Setting empty text fires afterTextChanged, which passes an empty string to the
                // adapter's filter.
                SEARCH_FIELD.setText("");
                break;

            default:
                break;
        }
    }

    /**
     * VALIDATION METHODS
     */
    private boolean isValid() {
        // Only the trimmed length is checked, not the characters. Empty input gives the
        // enter_mobileno error; for example "12345" (5 chars) is at most 9 and gives
        // enter_vmobileno; "9876543210" (10 chars) is valid.
        int mobilenoLength = SEARCHBY_NUMBER.getText().toString().trim().length();
        boolean valid = false;
        if (mobilenoLength < 1) {
            new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.enter_mobileno))
                    .show();
        } else if (SEARCHBY_NUMBER.getText().toString().trim().length() <= 9) {
            new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.enter_vmobileno))
                    .show();
        } else {
            valid = true;
        }
        return valid;
    }

    private boolean isValidReq() {
        // Any non-blank request id passes; only an empty trimmed value is rejected with an error
        // dialog.
        int REQIDLength = SEARCHBY_REQID.getText().toString().trim().length();
        boolean valid = true;
        if (REQIDLength < 1) {
            new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.enter_uni_req))
                    .show();
            valid = false;
        }
        return valid;
    }

    @Override
    public void onBackPressed() {
        // Back always opens the dashboard as a new task and finishes this screen, rather than
        // returning to whatever was below it.
        Intent intent = new Intent(CONTEXT, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((Activity) CONTEXT).startActivity(intent);
        ((Activity) CONTEXT).finish();
    }
}
