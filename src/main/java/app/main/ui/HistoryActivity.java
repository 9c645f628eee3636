/*
 * Shows a transaction history list with sticky section headers, a live text filter, paging buttons
 * and a sliding drawer menu that leads to other screens. onCreate reads the saved API token from
 * the default shared preferences, registers this activity as the click listener for every button,
 * and builds an adapter chain: a HistoryAdapter over the shared cons.HISTORY list, wrapped in an
 * AlphaInAnimationAdapter, wrapped in a StickyListHeadersAdapterDecorator that is set on the list.
 * Typing in the search field feeds lowercased text to HistoryAdapter.filter. The prev and next
 * buttons move the static Constants.pageIndex by 100 and start a TransactionHistoryLoader for the
 * new offset. Drawer items open another activity and finish this one; logout resets the stored
 * preference values and finishes.
 */
package app.main.ui;

import app.history.adapter.HistoryAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.account.TransactionHistoryLoader;
import app.common.Constants;
import app.constants.cons;
import app.constants.SlidingDrawer;

import com.zennero.R;
import com.nhaarman.listviewanimations.appearance.StickyListHeadersAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.util.StickyListHeadersListViewWrapper;

import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * All button taps, including the drawer menu items, arrive in the single onClick switch below; the
 * list item listener and the search text watcher are separate anonymous classes.
 */
public class HistoryActivity extends Activity implements View.OnClickListener{
    //------------UI ATTRIBUTES-----------------
    private Context CONTEXT;
    /**
     * Reused by every navigation case in onClick and by onBackPressed, so it only ever holds the
     * most recently built intent.
     */
    private Intent intent;

    //----------Shared Preference---------------
    private SharedPreferences APITOKEN_PREFERENCE,FIRSTTIME_PREFERENCE;

    //-----------Local ATTRIBUTES---------------
    private String USER_APITOKEN,FIRST_TIME;

    //-----------STICKY HEADER LIST ATTRIBUTES-------------
    private HistoryAdapter historyAdapter;
    /**
     * Package-private; it sits between historyAdapter and the sticky header decorator, and its
     * animator delay is set in onCreate.
     */
    AlphaInAnimationAdapter ANIMATION_ADAPTER;

    //------------Both Page Drawer---------------------------
    private ImageView DRAWER_HOME,DRAWER_HISTORY;
    /**
     * Hidden together with DRAWER_HISTORY when the drawer is opened from drawer_history, and shown
     * again by close_drawer or history_view.
     */
    private TextView HISTORY_TEXT;
    /**
     * Opened and closed only through toggleLeftDrawer, so each caller checks isClosed first when
     * it needs the drawer shut.
     */
    private SlidingDrawer DRAWER_SLIDE;
    /**
     * Shown and hidden opposite to SEARCH_BAR, so only one of the title header or the search bar
     * is visible at a time.
     */
    private RelativeLayout HEADER;

    //------------SEARCH LAYOUT ATTRIBUTES---------------------
    private LinearLayout SEARCH_BAR;
    /**
     * Its text drives the adapter filter through the watcher added in onCreate.
     */
    private EditText SEARCH_FIELD;

//----------------------------On Create Method -----------------------------------------


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard from opening on entry even though the layout contains the search
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.abc_android_overlay);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //---------------------------------------Get Preference Data----------------------------
        CONTEXT = this;

        //===========================SHARED PREF CONFIG==================================================
        APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        // Falls back to an empty string when no token has been saved; the value is passed
        // unchanged to TransactionHistoryLoader by prev and next.
        USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN","");

        // Both preference fields come from getDefaultSharedPreferences, so they read and write the
        // same default store even though different contexts are passed.
        FIRSTTIME_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Defaults to "firsttimeSuccess" when the key is absent; logout writes that same value
        // back.
        FIRST_TIME = FIRSTTIME_PREFERENCE.getString("FIRSTTIME","firsttimeSuccess");

        //============================DRAWER SLINDER CONFIG=============================================
        //----------------Home Drawer Settings------------------------------------------
        DRAWER_HISTORY = (ImageView)findViewById(R.id.drawer_history);
        HISTORY_TEXT = (TextView)findViewById(R.id.activity_history);

        // prev and next page through the history in steps of 100 records; see their cases in
        // onClick.
        findViewById(R.id.prev).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);

        //---------------------sliding menu configration---------------------
        DRAWER_SLIDE = new SlidingDrawer(this);
        // The drawer menu ids registered below, from close_drawer to logout_view, are each handled
        // in onClick.
        DRAWER_SLIDE.setLeftBehindContentView(R.layout.abc_android_top_bottom);

        //-----------------Bottom Drawer Setting----------------
        findViewById(R.id.drawer_history).setOnClickListener(this);
        findViewById(R.id.close_drawer).setOnClickListener(this);
        findViewById(R.id.dashboard_view).setOnClickListener(this);

        findViewById(R.id.wallet_view).setOnClickListener(this);
        findViewById(R.id.history_view).setOnClickListener(this);
        findViewById(R.id.trans_view).setOnClickListener(this);
        findViewById(R.id.bill_view).setOnClickListener(this);
        findViewById(R.id.complain_view).setOnClickListener(this);
        findViewById(R.id.change_view).setOnClickListener(this);
        findViewById(R.id.logout_view).setOnClickListener(this);

        //-------------------------ON CLICK MANAGE-----------------------
        findViewById(R.id.search_btn).setOnClickListener(this);
        // search_x closes the search bar and clears the filter; search_btn opens it.
        findViewById(R.id.search_x).setOnClickListener(this);

        //-----------------INITIALIZE HEADER AND SEARCH BAR VIEW---------
        SEARCH_BAR   = (LinearLayout) findViewById(R.id.search_bar);
        HEADER       = (RelativeLayout) findViewById(R.id.header);
        //-------------------Sticky History View Work--------------------------------

        StickyListHeadersListView stickyList = (StickyListHeadersListView) findViewById(R.id.activity_stickylistheaders_listview);
        // Lets the list take system window insets into account, which matters because the window
        // is set to fullscreen above.
        stickyList.setFitsSystemWindows(true);
        stickyList.setBackgroundResource(R.drawable.background_shop);
        //Fetch Sticky list header data.

        historyAdapter = new HistoryAdapter(this, cons.HISTORY);

        // Item taps are accepted but do nothing.
        stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View itemView, int position, long id) {

            }

        });

//-------------------------------SEARCHER WORK--------------------------//
        SEARCH_FIELD = (EditText) findViewById(R.id.search_field);
        // Only afterTextChanged acts; the other two callbacks are left empty.
        SEARCH_FIELD.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lowercased with the default locale before filtering, so typing "ATM" passes
                // "atm". Clearing the field in search_x also fires this with "", which resets the
                // filter.
                String text = SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault());
                historyAdapter.filter(text);
            }
        });

        // The animation adapter draws its rows from historyAdapter, so filtering that adapter
        // changes what the animated list shows.
        ANIMATION_ADAPTER = new AlphaInAnimationAdapter(historyAdapter);

        StickyListHeadersAdapterDecorator stickyListHeadersAdapterDecorator = new StickyListHeadersAdapterDecorator(ANIMATION_ADAPTER);
        // The decorator needs a wrapper around the concrete sticky list view so it can animate
        // rows in that list.
        stickyListHeadersAdapterDecorator.setListViewWrapper(new StickyListHeadersListViewWrapper(stickyList));
        //Both stickyListHeadersAdapterDecorator and ANIMATION_ADAPTER may be uses.
        //In this the data is pass to the animation adapter is manage.
        assert ANIMATION_ADAPTER.getViewAnimator() != null;
        // Rows wait 500 ms before their fade-in starts. The assert lines run only when assertions
        // are enabled; setInitialDelayMillis is called either way.
        ANIMATION_ADAPTER.getViewAnimator().setInitialDelayMillis(500);

        assert stickyListHeadersAdapterDecorator.getViewAnimator() != null;
        // The decorator has its own animator, so it gets the same 500 ms delay as the inner
        // adapter.
        stickyListHeadersAdapterDecorator.getViewAnimator().setInitialDelayMillis(500);

        // The decorator is the adapter actually attached; historyAdapter is reached only through
        // it.
        stickyList.setAdapter(stickyListHeadersAdapterDecorator);

    }//-----------End Oncreate Method-----------------------------

    //--------------------------Click method-------------------------
    @Override
    public void onClick(View view) {

        // Cases are matched by view id; ids without a case are ignored.
        switch (view.getId()){
            case R.id.search_x:
                SEARCH_BAR.setVisibility(View.INVISIBLE);
                HEADER.setVisibility(View.VISIBLE);

                //Now hide the key board on the button or after on Click
                try{
                    // Any exception while hiding the keyboard is swallowed, so closing the search
                    // bar still finishes resetting the mode and clearing the text.
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                }catch(Exception e){

                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Clearing the text triggers the text watcher, which calls filter with an empty
                // string.
                SEARCH_FIELD.setText("");
                break;
            //All draw Action work
            case R.id.drawer_history:
                // Opens the drawer and hides the history icon and title while it is open.
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_HISTORY.setVisibility(View.INVISIBLE);
                HISTORY_TEXT.setVisibility(View.INVISIBLE);
                break;

            case R.id.search_btn:
                HEADER.setVisibility(View.INVISIBLE);
                SEARCH_BAR.setVisibility(View.VISIBLE);
                break;

            case R.id.prev:
                // Closes the drawer first if it is open, because toggleLeftDrawer would otherwise
                // open it.
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }

                // pageIndex is a record offset. At 200, prev sets it to 100 and requests offset
                // "100" with a page size of "100". At 50 the index stays unchanged and only the
                // toast is shown.
                if (Constants.pageIndex >=100 ) {
                    Constants.pageIndex -= 100;
                    String pgIndex = String.valueOf(Constants.pageIndex);
                    new TransactionHistoryLoader(CONTEXT,USER_APITOKEN, pgIndex, "100", "json");
                } else {
                    // Centered long toast; the index is left as it was.
                    Toast prevCome = Toast.makeText(CONTEXT,"Sorry No Record found!!!",Toast.LENGTH_LONG);
                    prevCome.setGravity(Gravity.CENTER,0,0);
                    prevCome.show();
                }
                break;

            case R.id.next:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }

                // Moves forward only when the offset is non-negative and the currently loaded
                // cons.HISTORY has entries. At 0 with records loaded, the offset becomes 100 and
                // that page is requested. An empty list blocks further paging.
                if (Constants.pageIndex >=0 && cons.HISTORY.size() >0 ) {
                    Constants.pageIndex += 100;
                    String pgIndex = String.valueOf(Constants.pageIndex);
                    new TransactionHistoryLoader(CONTEXT,USER_APITOKEN, pgIndex, "100", "json");
                } else {
                    Toast nextCome = Toast.makeText(CONTEXT,"Sorry No Record found!!!",Toast.LENGTH_LONG);
                    nextCome.setGravity(Gravity.CENTER,0,0);
                    nextCome.show();
                }
                break;

            //All Bottom drawer action manage
            //--------------------Bottom Drawer Work-------------------------------------
            case R.id.close_drawer:
                // Toggles rather than closes, so it relies on the drawer being open when this
                // button is reachable.
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_HISTORY.setVisibility(View.VISIBLE);
                HISTORY_TEXT.setVisibility(View.VISIBLE);
                break;

            case R.id.dashboard_view:

                // Each navigation case closes the drawer if it is open, then opens the target with
                // CLEAR_TOP so an existing instance of it in the task is brought forward, and
                // finishes this screen.
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }

                // The transition set right after finish gives these screens their own slide
                // animation.
                intent = new Intent(CONTEXT,HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ( (Activity) CONTEXT ).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.wallet_view:

                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }

                // The wallet item opens DashboardActivity.
                intent = new Intent(CONTEXT,DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ( (Activity) CONTEXT ).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                break;

            case R.id.history_view:
                // Already on this screen, so the history item only toggles the drawer and restores
                // the icon and title.
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_HISTORY.setVisibility(View.VISIBLE);
                HISTORY_TEXT.setVisibility(View.VISIBLE);
                break;

            case R.id.trans_view:

                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }

                intent = new Intent(CONTEXT,TransactionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ( (Activity) CONTEXT ).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.bill_view:

                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }

                intent = new Intent(CONTEXT,BillActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ( (Activity) CONTEXT ).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.complain_view:

                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }

                intent = new Intent(CONTEXT,ComplainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ( (Activity) CONTEXT ).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.change_view:

                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }

                intent = new Intent(CONTEXT,ChangePasswordActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ( (Activity) CONTEXT ).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.logout_view:

                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }

                // Logout writes "FIRSTTIME" back to "firsttimeSuccess" and empties APITOKEN.
                // commit writes synchronously, so both values are stored before finish.
                SharedPreferences.Editor sharePrf = FIRSTTIME_PREFERENCE.edit();
                sharePrf.putString("FIRSTTIME", "firsttimeSuccess");
                sharePrf.commit();
                SharedPreferences.Editor edt = APITOKEN_PREFERENCE.edit();
                edt.putString("APITOKEN", "");
                edt.commit();
                // Only finishes this activity; no other screen is started here.
                finish();
                break;
        }//---------------End Switch---------------------
    }//-----------------END ON CLICK METHOD--------------

    //-----------------On Back Handler----------------------------
    @Override
    public void onBackPressed() {
       //-------------On Back direct go to home activity--------------
        intent = new Intent(CONTEXT,HomeActivity.class);
        // Back behaves like the dashboard item and returns to HomeActivity with the same
        // transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) CONTEXT).startActivity(intent);
        ((Activity) CONTEXT).finish();
        ( (Activity) CONTEXT ).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
    }

}//============END ACTIVITY=========================================================
