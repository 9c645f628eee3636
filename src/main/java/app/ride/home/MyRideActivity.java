/*
 * Hosts a two-page beneficiary screen (list and add form) in which a TabHost and a ViewPager
 * mirror each other by index, beside a left sliding drawer of navigation entries. onCreate sets
 * the window flags, reads the stored API token, wires every drawer entry to onClick, builds the
 * tabs and then the pager, restores the saved tab, and starts a beneficiary fetch with this
 * activity as its callback. When the fetch reports back through onrideFinished, the result goes
 * into a shared static field and the pager is rebuilt. Most drawer entries open another screen and
 * finish this one, while logout rewrites the stored preferences.
 */
package app.ride.home;

import app.beneficiary.AddBeneficiaryFragment;
import app.beneficiary.BeneficiaryListFragment;
import app.main.ui.ChangePasswordActivity;
import app.main.ui.ComplainActivity;
import app.main.ui.DashboardActivity;
import app.main.ui.TransactionActivity;
import app.main.ui.BillActivity;
import app.remit.BeneficiaryListFetcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabContentFactory;
import android.widget.TextView;

import app.common.OperatorCodes;
import app.common.Constants;

import app.account.TransactionHistoryLoader;

import com.zennero.R;

import app.constants.cons;
import app.constants.ViewPagerAdapter;
import app.constants.SlidingDrawer;

import app.model.beneficiary.BeneficiaryBean;

import app.callback.in.RideFinishedCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/*
 * Tab Layout Creating
 */
public class MyRideActivity extends FragmentActivity implements
        OnTabChangeListener, OnPageChangeListener,
        OnClickListener,RideFinishedCallback {

    private TabHost mTabHost;
    /**
     * Keyed by the TabInfo tags ("Tab1", "Tab2"), which differ from the TabHost spec tags
     * ("BENEFICIARY", "ADD BENEFICIARY") that are saved and restored as the current tab.
     */
    private HashMap<String, TabInfo> mapTabInfo = new HashMap<>();
    private ViewPagerAdapter mPagerAdapter;
    private SlidingDrawer DRAWER_SLIDE;
    private Context CONTEXT;
    private Intent intent;
    private SharedPreferences FIRSTTIME_PREFERENCE;
    private Bundle _savedInstance;
    private ImageView DRAWER_VALID;
    private TextView VALID_TEXT;
    private ViewPager mViewPager;
    private SharedPreferences APITOKEN_PREFERENCE;
    private String USER_APITOKEN;

    /**
     * Points at this activity; it is handed to BeneficiaryListFetcher so that the fetched result
     * arrives in onrideFinished.
     */
    private RideFinishedCallback beneficiaryListener;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        CONTEXT = MyRideActivity.this;
        setContentView(R.layout.activity_my_ride);

        APITOKEN_PREFERENCE = PreferenceManager
                .getDefaultSharedPreferences(CONTEXT);
        USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "0");

        // Both preference fields read the package's default preferences file, so the logout edits
        // to FIRSTTIME and APITOKEN land in the same file.
        FIRSTTIME_PREFERENCE = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        DRAWER_VALID = findViewById(R.id.drawer_addBen);
        VALID_TEXT = findViewById(R.id.addben_text);

        beneficiaryListener=this;

        DRAWER_SLIDE = new SlidingDrawer(
                MyRideActivity.this);
        DRAWER_SLIDE.setLeftBehindContentView(R.layout.abc_android_top_bottom);
        findViewById(R.id.drawer_addBen).setOnClickListener(this);
        findViewById(R.id.close_drawer).setOnClickListener(this);
        findViewById(R.id.dashboard_view).setOnClickListener(this);
        findViewById(R.id.wallet_view).setOnClickListener(this);
        findViewById(R.id.history_view).setOnClickListener(this);
        findViewById(R.id.trans_view).setOnClickListener(this);
        findViewById(R.id.bill_view).setOnClickListener(this);
        findViewById(R.id.complain_view).setOnClickListener(this);
        findViewById(R.id.change_view).setOnClickListener(this);
        findViewById(R.id.logout_view).setOnClickListener(this);
        // The tab host is built before the pager and the saved tab is restored only afterwards,
        // because restoring a tab fires onTabChanged, which calls mViewPager.setCurrentItem and
        // needs the pager to exist.
        _savedInstance = savedInstance;
        this.initialiseTabHost(savedInstance);
        initialiseViewPager();
        if (savedInstance != null) {

            // set the tab as per the saved state
            mTabHost.setCurrentTabByTag(savedInstance.getString("tab"));
        }

        // The fetch reports its result asynchronously through beneficiaryListener rather than
        // returning a value here.
        if (USER_APITOKEN != null && USER_APITOKEN.length() > 0)
            new BeneficiaryListFetcher(CONTEXT,OperatorCodes.getUniqueId(CONTEXT),
                    Constants.extraInfo, "json",
                    beneficiaryListener);
    }

    /**
     * The tab's spec tag is stored under "tab" and read back in onCreate to reselect it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // save the selected tab
        outState.putString("tab", mTabHost.getCurrentTabTag());
        super.onSaveInstanceState(outState);
    }

    /*
     * ViewPager setup with the beneficiary list and add beneficiary fragments
     */
    private void initialiseViewPager() {

        // The order matters: page 0 is the list and page 1 is the add form, matching the tab order
        // in initialiseTabHost, because tabs and pages are synced only by index.
        List<Fragment> fragments = new Vector<>();
        fragments.add(Fragment.instantiate(this,
                BeneficiaryListFragment.class.getName()));
        fragments.add(Fragment.instantiate(this,
                AddBeneficiaryFragment.class.getName()));

        // Each call creates new fragment instances and a new adapter; onrideFinished calls this
        // again to rebuild the pages once the beneficiary data has arrived.
        this.mPagerAdapter = new ViewPagerAdapter(
                super.getSupportFragmentManager(), fragments);

        this.mViewPager = super.findViewById(R.id.viewpager);
        this.mViewPager.setAdapter(this.mPagerAdapter);
        this.mViewPager.setOnPageChangeListener(this);
    }

    /*
     * Tab Layout Initialisation
     */
    private void initialiseTabHost(Bundle args) {

        mTabHost = findViewById(android.R.id.tabhost);
        mTabHost.setup();
        TabInfo tabInfo;

        // The spec tag "BENEFICIARY" is the one getCurrentTabTag returns for saving state; the
        // TabInfo tag "Tab1" is used only as the key in mapTabInfo.
        MyRideActivity.addTab(this, mTabHost, this.mTabHost.newTabSpec("BENEFICIARY").setIndicator("BENEFICIARY"), (tabInfo = new TabInfo("Tab1", BeneficiaryListFragment.class, args)));

        this.mapTabInfo.put(tabInfo.tag, tabInfo);
        MyRideActivity.addTab(this, this.mTabHost, this.mTabHost.newTabSpec("ADD BENEFICIARY").setIndicator("ADD BENEFICIARY"),
                (tabInfo = new TabInfo("Tab2", AddBeneficiaryFragment.class, args)));

        this.mapTabInfo.put(tabInfo.tag, tabInfo);
        // The listener is attached only after both tabs are added, so adding tabs cannot call
        // onTabChanged while mViewPager is still null.
        mTabHost.setOnTabChangedListener(this);
    }

    private static void addTab(MyRideActivity activity, TabHost tabHost,
                               TabHost.TabSpec tabSpec, TabInfo tabInfo) {

        // Each tab's content is an empty view from TabFactory; the visible content is the
        // ViewPager page selected in onTabChanged.
        tabSpec.setContent(activity.new TabFactory(activity));
        tabHost.addTab(tabSpec);

    }

    /*
     * Tab Layout Change Listener
     */
    @Override
    public void onTabChanged(String tag) {
        // The index is used rather than the tag, which relies on tab i matching page i.
        int pos = mTabHost.getCurrentTab();
        this.mViewPager.setCurrentItem(pos);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // This mirrors a swipe onto the tab strip; the resulting tab change calls onTabChanged,
        // which sets the pager to the same position.
        mTabHost.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /*
     * Supplies empty views as tab content
     */
    class TabFactory implements TabContentFactory {

        /**
         * Context used to create the zero-sized placeholder views.
         */
        private final Context mContext;

        public TabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }

    }

    /**
     * Records the tag, fragment class and creation arguments for one tab.
     */
    private class TabInfo {
        private String tag;
        private Class<?> clss;

        private Bundle args;

        TabInfo(String tag, Class<?> clazz, Bundle args) {
            this.tag = tag;
            this.clss = clazz;

            this.args = args;
        }

    }

    /*
     * Switching Drawer Pages
     */

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked drawer view; ids not listed fall through to default
        // and are ignored.
        switch (v.getId()) {

            // Toggling here closes an open drawer, and the add-beneficiary icon and label are
            // shown again; the drawer_addBen case hides them when the drawer opens.
            case R.id.close_drawer:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_VALID.setVisibility(View.VISIBLE);
                VALID_TEXT.setVisibility(View.VISIBLE);
                break;

            case R.id.dashboard_view:
                // The drawer is toggled only when open, so leaving the screen never opens it by
                // mistake.
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT, DashboardActivity.class);
                // CLEAR_TOP together with finish() removes this screen from the back stack, so
                // Back from the new screen does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(
                        R.anim.abc_anim_android_rl, R.anim.abc_anim);

                break;

            // The wallet entry opens the same DashboardActivity as the dashboard entry.
            case R.id.wallet_view:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT, DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(
                        R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.history_view:
                // Unlike the other entries, this toggles without checking isClosed and keeps this
                // activity open while the history loader runs.
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_VALID.setVisibility(View.VISIBLE);
                VALID_TEXT.setVisibility(View.VISIBLE);
                // The shared page index is reset to 0 before the history load.
                Constants.pageIndex = 0;

                new TransactionHistoryLoader(CONTEXT, USER_APITOKEN, "0", "100","json");
                break;

            case R.id.trans_view:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT, TransactionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(
                        R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.bill_view:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT, BillActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(
                        R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.complain_view:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT, ComplainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(
                        R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            case R.id.change_view:
                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                intent = new Intent(CONTEXT, ChangePasswordActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(
                        R.anim.abc_anim_android_rl, R.anim.abc_anim);
                break;

            // Logout stores FIRSTTIME as "firsttimeSuccess", which SplashActivity treats as a
            // first launch and sends to LoginActivity, and clears the token so that the next
            // onCreate skips the beneficiary fetch.
            case R.id.logout_view:

                if (!DRAWER_SLIDE.isClosed()) {
                    DRAWER_SLIDE.toggleLeftDrawer();
                }
                SharedPreferences.Editor editor;

                editor = FIRSTTIME_PREFERENCE.edit();
                editor.putString("FIRSTTIME", "firsttimeSuccess");
                // commit() writes synchronously, so both values are on disk before finish() runs.
                editor.commit();

                editor = APITOKEN_PREFERENCE.edit();
                editor.putString("APITOKEN", "");
                editor.commit();

                // Only this activity is finished; no login screen is started from here.
                this.finish();

                break;

            // Opening the drawer from its handle hides the handle's icon and label until
            // close_drawer shows them again.
            case R.id.drawer_addBen:
                DRAWER_SLIDE.toggleLeftDrawer();
                DRAWER_VALID.setVisibility(View.INVISIBLE);
                VALID_TEXT.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Back always goes to ValidateActivity and finishes this screen, never to the previous
        // activity in the stack.
        Intent intent = new Intent(CONTEXT, ValidateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) CONTEXT).startActivity(intent);
        ((Activity) CONTEXT).finish();
    }

    @Override
    public void onrideFinished(BeneficiaryBean beneficiaryBean) {

        // The static field is filled first, then the pager is rebuilt with fresh fragment
        // instances.
        cons.BENEDATA = beneficiaryBean.getBeneficiaries();
        initialiseViewPager();
    }
}
