/*
 * Lets the user submit a complaint identified by a request id, with the same left-drawer
 * navigation as the other main screens. onCreate reads the API token and first-time flag from
 * default shared preferences and routes every drawer entry and the submit button to one onClick
 * switch. Navigation cases close an open drawer, start the target with CLEAR_TOP and finish this
 * activity. The submit case constructs a ComplaintSubmitter only when a request id was entered.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.Constants;

import app.account.ComplaintSubmitter;
import app.account.TransactionHistoryLoader;

import com.zennero.R;

import app.constants.SlidingDrawer;

public class ComplainActivity extends Activity implements View.OnClickListener {

  /**
   * The drawer icon and COMPLAIN_TEXT are hidden while the drawer is open and shown again whenever
   * a case below closes it in place.
   */
  private ImageView DRAWER_COMPLAIN;
  private SlidingDrawer DRAWER_SLIDE;
  Intent intent;
  Context CONTEXT;
  private SharedPreferences FIRSTTIME_PREFERENCE, APITOKEN_PREFERENCE;
  private String FIRST_TIME, USER_APITOKEN;
  private TextView COMPLAIN_TEXT;
  /**
   * Holds the request id; the field is read and trimmed only at submit time.
   */
  private EditText REQ_ID;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The screen's layout supplies the drawer icon, title, request-id field and submit button that
    // are bound below.
    setContentView(R.layout.abc_popup_slide_in);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    CONTEXT = this;
    // Getting User apitoken
    APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
    // The token is read once here and is empty if none was saved. In this class it is passed only
    // to TransactionHistoryLoader, not to ComplaintSubmitter.
    USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");
    FIRSTTIME_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    FIRST_TIME = FIRSTTIME_PREFERENCE.getString("FIRSTTIME","firsttimeSuccess");

    DRAWER_COMPLAIN = (ImageView)findViewById(R.id.drawer_complain);
    COMPLAIN_TEXT = (TextView) findViewById(R.id.activity_compalain);
    DRAWER_SLIDE = new SlidingDrawer(this);
    DRAWER_SLIDE.setLeftBehindContentView(R.layout.abc_android_top_bottom);
    //Drawers
    findViewById(R.id.drawer_complain).setOnClickListener(this);
    findViewById(R.id.close_drawer).setOnClickListener(this);

    findViewById(R.id.dashboard_view).setOnClickListener(this);
    findViewById(R.id.wallet_view).setOnClickListener(this);
    findViewById(R.id.history_view).setOnClickListener(this);

    findViewById(R.id.trans_view).setOnClickListener(this);
    findViewById(R.id.bill_view).setOnClickListener(this);
    findViewById(R.id.complain_view).setOnClickListener(this);
    findViewById(R.id.change_view).setOnClickListener(this);
    findViewById(R.id.logout_view).setOnClickListener(this);

    REQ_ID = (EditText)findViewById(R.id.req_id);
    findViewById(R.id.submit_compalain).setOnClickListener(this);

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.drawer_complain:
        DRAWER_SLIDE.toggleLeftDrawer();
        // Opening hides the icon and title; close_drawer and the in-place cases below restore
        // them.
        DRAWER_COMPLAIN.setVisibility(View.INVISIBLE);
        COMPLAIN_TEXT.setVisibility(View.INVISIBLE);
        break;
      case R.id.close_drawer:
        DRAWER_SLIDE.toggleLeftDrawer();
        DRAWER_COMPLAIN.setVisibility(View.VISIBLE);
        COMPLAIN_TEXT.setVisibility(View.VISIBLE);
        break;
      case R.id.bill_view:
        // The drawer toggles only when it is open, so leaving this screen never opens it.
        if (!DRAWER_SLIDE.isClosed() == true) {
          DRAWER_SLIDE.toggleLeftDrawer();
        }
        intent = new Intent(CONTEXT, BillActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) CONTEXT).startActivity(intent);
        ((Activity) CONTEXT).finish();
        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        break;
      // This entry is the current screen, so the drawer is toggled in place and nothing is
      // started.
      case R.id.complain_view:
        DRAWER_SLIDE.toggleLeftDrawer();
        DRAWER_COMPLAIN.setVisibility(View.VISIBLE);
        COMPLAIN_TEXT.setVisibility(View.VISIBLE);
        break;
      case R.id.change_view:
        if (!DRAWER_SLIDE.isClosed() == true) {
          DRAWER_SLIDE.toggleLeftDrawer();
        }
        // Opens the password screen; finish below removes this screen from the back stack.
        intent = new Intent(CONTEXT, ChangePasswordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) CONTEXT).startActivity(intent);
        ((Activity) CONTEXT).finish();
        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        break;
      case R.id.trans_view:
        if (!DRAWER_SLIDE.isClosed() == true) {
          DRAWER_SLIDE.toggleLeftDrawer();
        }
        intent = new Intent(CONTEXT, TransactionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) CONTEXT).startActivity(intent);
        ((Activity) CONTEXT).finish();
        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        break;
      case R.id.history_view:
        DRAWER_SLIDE.toggleLeftDrawer();
        DRAWER_COMPLAIN.setVisibility(View.VISIBLE);
        COMPLAIN_TEXT.setVisibility(View.VISIBLE);
        // Resets the shared page index to 0 before building the history loader with the saved
        // token; this activity stays open.
        Constants.pageIndex = 0;
        new TransactionHistoryLoader(CONTEXT, USER_APITOKEN, "0" , "100","json");
        break;
      case R.id.wallet_view:
        if (!DRAWER_SLIDE.isClosed() == true) {
          DRAWER_SLIDE.toggleLeftDrawer();
        }
        intent = new Intent(CONTEXT, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) CONTEXT).startActivity(intent);
        ((Activity) CONTEXT).finish();
        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        break;
      case R.id.dashboard_view:
        if (!DRAWER_SLIDE.isClosed() == true) {
          DRAWER_SLIDE.toggleLeftDrawer();
        }
        // Wallet and dashboard entries both lead to DashboardActivity.
        intent = new Intent(CONTEXT, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) CONTEXT).startActivity(intent);
        ((Activity) CONTEXT).finish();
        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

        break;
      case R.id.logout_view:
        if (!DRAWER_SLIDE.isClosed() == true) {
          DRAWER_SLIDE.toggleLeftDrawer();
        }
        // Logout restores FIRSTTIME to its default value and blanks APITOKEN. Both writes are
        // committed synchronously before finish, so the stored token is already empty once this
        // screen closes.
        SharedPreferences.Editor firsttime_str = FIRSTTIME_PREFERENCE.edit();
        firsttime_str.putString("FIRSTTIME", "firsttimeSuccess");
        firsttime_str.commit();
        SharedPreferences.Editor preferences_str = APITOKEN_PREFERENCE.edit();
        preferences_str.putString("APITOKEN", "");
        preferences_str.commit();
        finish();
        break;
      case R.id.submit_compalain:
        if (isValid()) {
          // Only the trimmed request id and "json" are passed; the submitter is constructed and
          // not kept.
          new ComplaintSubmitter(CONTEXT,REQ_ID.getText().toString().trim(),"json" );
        }
        break;
    }
  }

  /**
   * Starts at true and turns false only when the trimmed id is empty. For example, "   " trims to
   * length 0 and fails, while any non-blank text passes with no length or format check.
   */
  private boolean isValid() {
    boolean status = true;
    if (REQ_ID.getText().toString().trim().length() < 1) {
      new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
          .setTitleText(CONTEXT.getResources().getString(R.string.oops))
          .setContentText(CONTEXT.getResources().getString(R.string.enter_uni_req))
          .show();
      status = false;
    }
    return status;
  }

  @Override
  public void onBackPressed() {
    // Back always goes to DashboardActivity with CLEAR_TOP and finishes this screen, whichever
    // screen was open before.
    Intent LoginActivity = new Intent(CONTEXT, DashboardActivity.class);
    LoginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    ((Activity) CONTEXT).startActivity(LoginActivity);
    ((Activity) CONTEXT).finish();
  }


}
