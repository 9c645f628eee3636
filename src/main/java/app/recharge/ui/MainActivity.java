/*
 * Hosts the recharge screen: a full-screen activity showing the stored wallet balance, a tab strip
 * over a ViewPager of recharge pages, and a left sliding drawer of navigation entries. onCreate
 * reads session values from the default shared preferences and the chosen service from Constants,
 * then builds MyPagerAdapter, which orders six tab titles so the chosen service is tab 0. Every
 * registered button and drawer entry routes through onClick, which toggles the drawer, starts
 * another screen and finishes this one, or clears the API token on logout. Pages receive this
 * activity as a ReviewCallback, and onReview rewrites the balance label.
 */
package app.recharge.ui;

import app.main.ui.ChangePasswordActivity;
import app.main.ui.ComplainActivity;
import app.main.ui.HomeActivity;
import app.main.ui.DashboardActivity;
import app.main.ui.TransactionActivity;
import app.main.ui.BillActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import app.common.Constants;

import app.account.TransactionHistoryLoader;

import com.astuetz.PagerSlidingTabStrip;
import com.zennero.R;

import app.constants.SlidingDrawer;

import app.model.BalanceBean;

import app.callback.in.ReviewCallback;

/**
 * One switch on the view id handles the floating button, the drawer controls and every drawer
 * entry; ReviewCallback lets recharge pages push a new balance back to the label.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener , ReviewCallback {

    /**
     * Shared by each navigation case in onClick; it holds the most recently started Intent.
     */
    Intent intent;
    private Context CONTEXT;
    private String[] TITLES;
    private TextView BAL ;

    /**
     * Built during field initialisation on the main thread, so runnables posted through
     * drawableCallback run on the UI thread.
     */
    private final Handler handler = new Handler();
    private Drawable oldBackground = null;
    /**
     * ARGB value for an opaque grey.
     */
    private int currentColor = 0xFF666666;
    /**
     * Defaults only; onCreate overwrites both from Constants before the adapter is built.
     */
    private int selectedPosition=0;
    private String selectvalue="MOBILE";

    private ViewPager pager;
    private MyPagerAdapter adapter;
    private PagerSlidingTabStrip tabs;
    private SlidingDrawer DRAWER_SLIDE;
    private ImageView DRAWER_RECH;

    private TabHost mTabHost;
    private ViewPager mViewPager;
    private Bundle _savedInstance;

    private  SharedPreferences USERNAME_PREFERENCE;
    private String USER_NAME;
    private SharedPreferences USERPASS_PREFERENCE;
    private String USER_PASS;
    private SharedPreferences APITOKEN_PREFERENCE;
    private String USER_APITOKEN;
    private SharedPreferences BALANCE_PREFERENCE;
    private String USER_BALANCE;
    private SharedPreferences USEREMAIL_PREFERENCE;
    private String USER_EMAIL;

    private SharedPreferences FIRSTTIME_PREFERENCE;
    private String FIRST_TIME;

    /**
     * Set to this activity in onCreate and handed to every page from getItem.
     */
    private ReviewCallback balListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise the framework throws
        // when the feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.abc_android_v4_show);
        CONTEXT = this;
        balListener=this;

        // Each read goes to the default shared preferences under its own key. Missing keys give
        // empty strings, except BALANCE, which falls back to "0" so the parse below still succeeds
        // on a first launch.
        USERNAME_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        USER_NAME = USERNAME_PREFERENCE.getString("USERNAME", "");
        USERPASS_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        USER_PASS = USERPASS_PREFERENCE.getString("USERPASS", "");
        APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");
        BALANCE_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        USER_BALANCE =BALANCE_PREFERENCE.getString("BALANCE", "0");

        // FIRSTTIME defaults to the same value that logout writes back, so a missing key and a
        // logged-out state read the same.
        FIRSTTIME_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        FIRST_TIME = FIRSTTIME_PREFERENCE.getString("FIRSTTIME","firsttimeSuccess");

        BAL = (TextView) findViewById(R.id.bal);
        // Expects BALANCE to hold a numeric string; Double.valueOf throws NumberFormatException on
        // anything else. Round-tripping through Double shows "150" as "150.0".
        BAL.setText(Double.valueOf(USER_BALANCE).toString());

        // Read from static Constants fields rather than from the launching Intent, so they must be
        // set before this activity is created.
        selectedPosition= Constants.selectp;
        selectvalue= Constants.selectvalue;

        //fab set
        findViewById(R.id.fabbutton).setOnClickListener(this);

        //left panel
        DRAWER_SLIDE = new SlidingDrawer(this);
        DRAWER_SLIDE.setLeftBehindContentView(R.layout.abc_android_top_bottom);

        //recharge panel
        DRAWER_RECH = (ImageView) findViewById(R.id.drawer_rechpanel);

        // drawer_rechpanel opens the drawer and close_drawer closes it; onClick hides the
        // drawer_rechpanel icon while the drawer is open.
        findViewById(R.id.drawer_rechpanel).setOnClickListener(this);
        findViewById(R.id.close_drawer).setOnClickListener(this);

        findViewById(R.id.dashboard_view).setOnClickListener(this);
        findViewById(R.id.wallet_view).setOnClickListener(this);
        findViewById(R.id.history_view).setOnClickListener(this);
        findViewById(R.id.trans_view).setOnClickListener(this);
        findViewById(R.id.bill_view).setOnClickListener(this);
        findViewById(R.id.complain_view).setOnClickListener(this);
        findViewById(R.id.change_view).setOnClickListener(this);
        findViewById(R.id.logout_view).setOnClickListener(this);

        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        // Must come after selectedPosition is set above. The adapter copies it into its own field
        // when it is built, so later changes to selectedPosition do not reorder the tabs.
        adapter = new MyPagerAdapter(getSupportFragmentManager());

        pager.setAdapter(adapter);

        // Converts 4 dp to pixels for the current screen, e.g. 8 px at a density of 2.0; the int
        // cast drops any fraction.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        pager.setPageMargin(pageMargin);

        // The strip takes its titles and page count from the pager's adapter, so it is attached
        // only after setAdapter.
        tabs.setViewPager(pager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.fabbutton:
                // The empty branch means the drawer is toggled only when it is open, so this step
                // can close it but never open it. The later cases use the same check.
                if(DRAWER_SLIDE.isClosed()) {
                } else {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                // Built with the API token read in onCreate; the new loader object is not kept in
                // any field.
                new TransactionHistoryLoader(CONTEXT,USER_APITOKEN,"0","100", "json");
                break;

            case R.id.drawer_rechpanel:
                // Toggles without checking isClosed, so the icon visibility set next is what
                // tracks whether the drawer is open.
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_RECH.setVisibility(View.INVISIBLE);
                break;

            case R.id.close_drawer:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_RECH.setVisibility(View.VISIBLE);
                break;

            case R.id.dashboard_view:
                if(DRAWER_SLIDE.isClosed()) {
                } else {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                // CLEAR_TOP removes any activities above an existing HomeActivity, and finish
                // drops this screen so back does not return here. overridePendingTransition
                // follows startActivity and finish so the custom animations replace the default
                // transition.
                intent = new Intent(CONTEXT,HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity)CONTEXT).startActivity(intent);
                ((Activity)CONTEXT).finish();
                ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.wallet_view:
                if(DRAWER_SLIDE.isClosed()) {
                } else {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                // Same pattern as the dashboard case, with DashboardActivity as the target; the
                // transaction, bill and complaint cases below repeat it.
                intent = new Intent(CONTEXT,DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity)CONTEXT).startActivity(intent);
                ((Activity)CONTEXT).finish();
                ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.history_view:
                // This entry sits inside the open drawer, so the unconditional toggle closes it,
                // and the recharge icon is shown again to match.
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_RECH.setVisibility(View.VISIBLE);
                new TransactionHistoryLoader(CONTEXT,USER_APITOKEN,"0","100", "json");
                break;

            case R.id.trans_view:
                if(DRAWER_SLIDE.isClosed()) {
                } else {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT,TransactionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity)CONTEXT).startActivity(intent);
                ((Activity)CONTEXT).finish();
                ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.bill_view:
                if(DRAWER_SLIDE.isClosed()) {
                } else {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT,BillActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity)CONTEXT).startActivity(intent);
                ((Activity)CONTEXT).finish();
                ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.complain_view:
                if(DRAWER_SLIDE.isClosed()) {
                } else {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT,ComplainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity)CONTEXT).startActivity(intent);
                ((Activity)CONTEXT).finish();
                ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.change_view:
                // Closes the drawer unconditionally, like the history case, before leaving for the
                // password screen.
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_RECH.setVisibility(View.VISIBLE);
                intent = new Intent(CONTEXT,ChangePasswordActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity)CONTEXT).startActivity(intent);
                ((Activity)CONTEXT).finish();
                ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.logout_view:
                if(DRAWER_SLIDE.isClosed()) {

                } else {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }

                // Logout rewrites FIRSTTIME to its default and blanks APITOKEN. commit writes
                // synchronously, so both values are stored before finish runs; USERNAME, USERPASS
                // and BALANCE stay in the preferences.
                SharedPreferences.Editor mFIRSTTIME =FIRSTTIME_PREFERENCE.edit();
                mFIRSTTIME.putString("FIRSTTIME", "firsttimeSuccess");
                mFIRSTTIME.commit();

                SharedPreferences.Editor mAPITOKEN = APITOKEN_PREFERENCE.edit();
                mAPITOKEN.putString("APITOKEN", "");
                mAPITOKEN.commit();
                // Finishes without starting another activity.
                finish();
                break;
        }
    }

    /**
     * Forwards drawable redraws to the action bar background and runs the drawable's scheduled
     * frames through handler. postAtTime takes the uptime-based time that the drawable passes in.
     */
    private Drawable.Callback drawableCallback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            getActionBar().setBackgroundDrawable(who);
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            handler.postAtTime(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            handler.removeCallbacks(what);
        }
    };

    /**
     * A non-static inner class, so it can read selectedPosition, selectvalue and balListener and
     * write the activity's TITLES field.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Field initialisers run after super(fm) and before the rest of the constructor body, so
         * this copy is ready for the checks below.
         */
        int selectPosition = selectedPosition;

        /**
         * Each array holds the six service titles with the chosen one moved to index 0 and the
         * rest in a fixed order. For example, selectedPosition 3 gives DTH, MOBILE PREPAID, MOBILE
         * POSTPAID, DATACARD, ELECTRICITY BILL, GAS BILL.
         */
        private final String[] TITLES0 = {"         MOBILE PREPAID            ","MOBILE POSTPAID          ","   DATACARD          ","        DTH            "," ELECTRICITY BILL                 ","     GAS BILL               "};
        private final String[] TITLES1 = {"         MOBILE POSTPAID            ","MOBILE PREPAID          ","   DATACARD          ","        DTH            "," ELECTRICITY BILL                 ","     GAS BILL               "};
        private final String[] TITLES2 = {"             DATACARD            ","MOBILE PREPAID          "," MOBILE POSTPAID   ","         DTH            "," ELECTRICITY BILL                 ","     GAS BILL                 "};
        private final String[] TITLES3 = {"                   DTH            ","MOBILE PREPAID          ","MOBILE POSTPAID   ","    DATACARD            "," ELECTRICITY BILL                 ","     GAS BILL                 "};
        private final String[] TITLES4 = {"        ELECTRICITY BILL           ","MOBILE PREPAID          ","MOBILE POSTPAID   ","     DATACARD            ","       DTH                 ","    GAS BILL                 "};
        private final String[] TITLES5 = {"                GAS BILL           ","MOBILE PREPAID          ","MOBILE POSTPAID   ","     DATACARD            ","       DTH                 ","ELECTRICITY BILL         "};

        public MyPagerAdapter(FragmentManager fm) {
            // Only values 0 to 5 assign TITLES. getCount and getPageTitle read it, so
            // selectedPosition must stay in that range.
            super(fm);

            // the selected service's tab comes first
            if(selectPosition == 0) {
                TITLES = TITLES0;
            }
            else if(selectPosition == 1)
            {
                TITLES = TITLES1;
            }
            else if(selectPosition == 2) {
                TITLES = TITLES2;
            }
            else if(selectPosition == 3) {
                TITLES = TITLES3;
            }
            else if(selectPosition == 4) {
                TITLES = TITLES4;
            }
            else if(selectPosition == 5) {
                TITLES = TITLES5;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (TITLES[position]);
        }

        @Override
        public int getCount() {
            // Six for each of the arrays above.
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // position is the tab index, not a service index, and every tab gets the same
            // selectvalue. FragmentPagerAdapter calls this only when the fragment manager holds no
            // fragment for that position yet.
            return RechargeFragment.newInstance(position,selectvalue,balListener);
        }
    }

    @Override
    public void onBackPressed() {
        // A plain Intent without CLEAR_TOP, so unlike drawer navigation it leaves any activities
        // above an existing HomeActivity in place.
        Intent i = new Intent(CONTEXT,HomeActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onReview(BalanceBean balance) {
        // Updates only the label. BALANCE in the preferences is not rewritten, so a fresh onCreate
        // shows the stored value again.
        BAL.setText(Double.valueOf(balance.getBalance()).toString());
    }
}
