/*
 * Lets a signed-in user change their password, with a left sliding drawer for moving to the other
 * screens. onCreate reads the API token from default shared preferences and routes the button and
 * every drawer entry to one onClick switch. Entries for other screens close the drawer if it is
 * open, start the target with CLEAR_TOP, finish this activity and play a slide animation. History
 * and logout stay here instead: history builds a TransactionHistoryLoader and logout rewrites
 * preferences. The change button sends both passwords only after isValid passes.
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

import app.account.ChangePasswordRequest;
import app.account.TransactionHistoryLoader;

import com.zennero.R;

import app.constants.SlidingDrawer;

public class ChangePasswordActivity extends Activity implements View.OnClickListener {

  private ImageView DRAWER_CHANGE;
  private SlidingDrawer DRAWER_SLIDE;
  Intent intent;
  Context CONTEXT;
  /**
   * Both fields are the app's default shared preferences obtained through different contexts, so
   * on logout both keys are written to the same store.
   */
  private SharedPreferences FIRSTTIME_PREFERENCE, APITOKEN_PREFERENCE;
  /**
   * USER_APITOKEN is read once in onCreate and is an empty string if no token was saved; a token
   * saved later is not seen until the activity is created again.
   */
  private String FIRST_TIME, USER_APITOKEN;
  private EditText OLD, NEW;
  private TextView CHANGE_TEXT;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.abc_simple_down);
    // Keeps the keyboard hidden when the screen opens and runs the window fullscreen.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    CONTEXT = this;
    // Getting User apitoken
    APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
    USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");
    FIRSTTIME_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    FIRST_TIME = FIRSTTIME_PREFERENCE.getString("FIRSTTIME","firsttimeSuccess");

    DRAWER_CHANGE = (ImageView)findViewById(R.id.drawer_change);
    CHANGE_TEXT = (TextView) findViewById(R.id.activity_changepass);
    // The drawer is built over this activity with abc_android_top_bottom as the content behind it;
    // the drawer_change and close_drawer handlers below toggle it.
    DRAWER_SLIDE = new SlidingDrawer(this);
    DRAWER_SLIDE.setLeftBehindContentView(R.layout.abc_android_top_bottom);
    //Drawers
    findViewById(R.id.drawer_change).setOnClickListener(this);
    findViewById(R.id.close_drawer).setOnClickListener(this);

    findViewById(R.id.dashboard_view).setOnClickListener(this);
    findViewById(R.id.wallet_view).setOnClickListener(this);
    findViewById(R.id.history_view).setOnClickListener(this);

    findViewById(R.id.trans_view).setOnClickListener(this);
    findViewById(R.id.bill_view).setOnClickListener(this);
    findViewById(R.id.complain_view).setOnClickListener(this);
    findViewById(R.id.change_view).setOnClickListener(this);
    findViewById(R.id.logout_view).setOnClickListener(this);

    OLD = (EditText)findViewById(R.id.old_password);
    NEW = (EditText)findViewById(R.id.new_password);

    findViewById(R.id.Change_pass).setOnClickListener(this);

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.drawer_change:
        // Opening hides the drawer icon and the screen title; close_drawer toggles back and makes
        // them visible again, so these two cases must stay paired.
        DRAWER_SLIDE.toggleLeftDrawer();
        DRAWER_CHANGE.setVisibility(View.INVISIBLE);
        CHANGE_TEXT.setVisibility(View.INVISIBLE);
        break;
      case R.id.close_drawer:
        DRAWER_SLIDE.toggleLeftDrawer();
        DRAWER_CHANGE.setVisibility(View.VISIBLE);
        CHANGE_TEXT.setVisibility(View.VISIBLE);
        break;
      case R.id.bill_view:
        // The condition is the same as !isClosed(): the drawer toggles only when it is open, so
        // navigating never opens it.
        if (!DRAWER_SLIDE.isClosed() == true) {
          DRAWER_SLIDE.toggleLeftDrawer();
        }
        intent = new Intent(CONTEXT, BillActivity.class);
        // With CLEAR_TOP and the finish that follows, this screen leaves the back stack, so Back
        // on the target screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) CONTEXT).startActivity(intent);
        ((Activity) CONTEXT).finish();
        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        break;
      case R.id.complain_view:
        if (!DRAWER_SLIDE.isClosed() == true) {
          DRAWER_SLIDE.toggleLeftDrawer();
        }
        intent = new Intent(CONTEXT, ComplainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) CONTEXT).startActivity(intent);
        ((Activity) CONTEXT).finish();
        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        break;
      // This entry is the current screen, so it only toggles the drawer and restores the icon and
      // title instead of relaunching. It toggles unconditionally, unlike the navigation cases.
      case R.id.change_view:
        DRAWER_SLIDE.toggleLeftDrawer();
        DRAWER_CHANGE.setVisibility(View.VISIBLE);
        CHANGE_TEXT.setVisibility(View.VISIBLE);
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
        DRAWER_CHANGE.setVisibility(View.VISIBLE);
        CHANGE_TEXT.setVisibility(View.VISIBLE);
        // Resets the shared page index to 0 before building a loader with the saved token. The
        // loader is constructed and not kept, and this activity stays open.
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
        // Same navigation as wallet_view: both entries open DashboardActivity.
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
        // Logout writes FIRSTTIME back to its default value and blanks APITOKEN. commit writes
        // synchronously, so both values are stored before finish runs.
        SharedPreferences.Editor firsttime_str = FIRSTTIME_PREFERENCE.edit();
        firsttime_str.putString("FIRSTTIME", "firsttimeSuccess");
        firsttime_str.commit();
        SharedPreferences.Editor preferences_str = APITOKEN_PREFERENCE.edit();
        preferences_str.putString("APITOKEN", "");
        preferences_str.commit();
        // Only finishes this activity; no other screen is started here.
        finish();
        break;
      case R.id.Change_pass:
        if (isValid()) {
          // Sends the trimmed old and new passwords together with the token that was read in
          // onCreate.
          new ChangePasswordRequest(CONTEXT,USER_APITOKEN,OLD.getText().toString().trim(),NEW.getText().toString().trim(),"json" );
        }
        break;
    }
  }

  /**
   * Both passwords must be at least six characters after trimming; an empty field gets its own
   * message first. For example, "abc12" (5 characters) fails with enter_vold and "abc123" passes.
   * Old and new are never compared with each other.
   */
  private boolean isValid() {
    boolean status = false;
    if (OLD.getText().toString().trim().length() < 1) {
      new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
          .setTitleText(CONTEXT.getResources().getString(R.string.oops))
          .setContentText(CONTEXT.getResources().getString(R.string.enter_old))
          .show();
    } else if (OLD.getText().toString().trim().length() <= 5) {
      new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
          .setTitleText(CONTEXT.getResources().getString(R.string.oops))
          .setContentText(CONTEXT.getResources().getString(R.string.enter_vold))
          .show();
    }else if (NEW.getText().toString().trim().length() < 1) {
      new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
          .setTitleText(CONTEXT.getResources().getString(R.string.oops))
          .setContentText(CONTEXT.getResources().getString(R.string.enter_new))
          .show();
    } else if (NEW.getText().toString().trim().length() <= 5) {
      new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
          .setTitleText(CONTEXT.getResources().getString(R.string.oops))
          .setContentText(CONTEXT.getResources().getString(R.string.enter_vnew))
          .show();
    } else {
      status = true;
    }
    return status;
  }

  @Override
  public void onBackPressed() {
    // Back always opens DashboardActivity with CLEAR_TOP and finishes this screen, instead of
    // returning to whatever came before it. No transition animation is overridden here.
    Intent LoginActivity = new Intent(CONTEXT, DashboardActivity.class);
    LoginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    ((Activity) CONTEXT).startActivity(LoginActivity);
    ((Activity) CONTEXT).finish();
  }


}
