/*
 * Screen where the user enters a remittance customer's number to validate it, while the DMR
 * balance is shown and a sliding side drawer offers navigation. onCreate reads the stored API
 * token and cached DMR balance from default shared preferences and starts a BalanceFetcher, whose
 * result arrives through onBal. It also wires every clickable view to onClick. onClick dispatches
 * on view id: most drawer items close the drawer, start another activity with
 * FLAG_ACTIVITY_CLEAR_TOP and finish this one. History loads transactions in place, logout blanks
 * the token, and validate runs isValid before starting a CustomerValidator.
 */
package app.ride.home;

import app.main.ui.ChangePasswordActivity;
import app.main.ui.ComplainActivity;
import app.main.ui.DashboardActivity;
import app.main.ui.TransactionActivity;
import app.main.ui.BillActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.remit.BalanceFetcher;
import app.remit.CustomerValidator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.OperatorCodes;
import app.common.Constants;

import app.account.TransactionHistoryLoader;

import com.zennero.R;

import app.constants.cons;
import app.constants.SlidingDrawer;

import app.model.beneficiary.BeneficiaryBean;

import app.callback.in.BalanceCallback;
import app.model.beneficiary.BalanceResponse;

public class ValidateActivity extends Activity implements View.OnClickListener, BalanceCallback {
	
	private SharedPreferences APITOKEN_PREFERENCE;
	
	private Context CONTEXT;
	
	private EditText customerNumber;
	
	private TextView VALID_TEXT;
	
	private Intent intent;
	
	private ImageView DRAWER_VALID;
	
	private SlidingDrawer DRAWER_SLIDE;
	
	private String USER_APITOKEN;
	
	private BalanceCallback balanceListener;

    /**
     * APITOKEN_PREFERENCE, DMRBALANCE_PREFERENCE and FIRSTTIME_PREFERENCE all come from
     * getDefaultSharedPreferences, so they point at the same preference file.
     */
    private SharedPreferences DMRBALANCE_PREFERENCE;

    private String DMR_BAL;
    
    private TextView dmrBalanceView;
    
    private SharedPreferences FIRSTTIME_PREFERENCE;

	private BeneficiaryBean bean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature has to run before setContentView, otherwise Android throws an
		// AndroidRuntimeException.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN);
		CONTEXT = this;
		setContentView(R.layout.abc_android_v13_validate);
		APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
		USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN",Constants.apiToken);
		DMRBALANCE_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        // Falls back to "0.00" when no balance has been cached. The value is parsed with
        // Double.valueOf below, so a stored non-numeric string would throw NumberFormatException.
        DMR_BAL = DMRBALANCE_PREFERENCE.getString("DMR","0.00");
        FIRSTTIME_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        balanceListener=this;
		// The fetcher is given this activity as its callback, and its answer lands in onBal, which
		// overwrites the cached figure shown below.
		new BalanceFetcher(CONTEXT,balanceListener,Constants.FORMAT);
		bean = new BeneficiaryBean();
		// Each creation replaces the shared cons.BENEDATA with the list from a fresh bean.
		cons.BENEDATA = bean.getBeneficiaries();
		DRAWER_VALID = (ImageView) findViewById(R.id.drawer_valid);
		VALID_TEXT = (TextView)findViewById(R.id.valid_text);
		dmrBalanceView=(TextView)findViewById(R.id.dmr);
		// Double.toString reformats the cached text, so "0.00" is shown as "0.0" and "150.50" as
		// "150.5".
		dmrBalanceView.setText("DMR BALANCE : \u20b9 "+Double.valueOf(DMR_BAL).toString());
		customerNumber = (EditText)findViewById(R.id.customer_no);
		DRAWER_SLIDE = new SlidingDrawer(this);
		DRAWER_SLIDE.setLeftBehindContentView(R.layout.abc_android_top_bottom);
		findViewById(R.id.drawer_valid).setOnClickListener(this);
		findViewById(R.id.close_drawer).setOnClickListener(this);
		findViewById(R.id.dashboard_view).setOnClickListener(this);
		findViewById(R.id.wallet_view).setOnClickListener(this);
		findViewById(R.id.history_view).setOnClickListener(this);
		findViewById(R.id.trans_view).setOnClickListener(this);
		findViewById(R.id.bill_view).setOnClickListener(this);
		findViewById(R.id.complain_view).setOnClickListener(this);
		findViewById(R.id.change_view).setOnClickListener(this);
		findViewById(R.id.logout_view).setOnClickListener(this);
		findViewById(R.id.validate).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()){

		// The menu icon and title are hidden while the drawer is open; close_drawer makes them
		// visible again.
		case R.id.drawer_valid :
			DRAWER_SLIDE.toggleLeftDrawer();
			DRAWER_VALID.setVisibility(View.INVISIBLE);
			VALID_TEXT.setVisibility(View.INVISIBLE);
			break;

		case R.id.close_drawer :
			DRAWER_SLIDE.toggleLeftDrawer();
			DRAWER_VALID.setVisibility(View.VISIBLE);
			VALID_TEXT.setVisibility(View.VISIBLE);
			break;

		case R.id.dashboard_view :
			// The drawer is toggled only when it is open, so navigating away closes it rather than
			// reopening it.
			if (!DRAWER_SLIDE.isClosed()) {
				DRAWER_SLIDE.toggleLeftDrawer();
			}
			intent = new Intent(CONTEXT, DashboardActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((Activity)CONTEXT).startActivity(intent);
			((Activity)CONTEXT).finish();
			((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
			break;

		// The wallet entry leads to DashboardActivity, just like the dashboard entry.
		case R.id.wallet_view :
			if (!DRAWER_SLIDE.isClosed()) {
				DRAWER_SLIDE.toggleLeftDrawer();
			}
			intent = new Intent(CONTEXT, DashboardActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((Activity)CONTEXT).startActivity(intent);
			((Activity)CONTEXT).finish();
			((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
			break;

		case R.id.history_view :
			// This entry stays on this screen. It resets Constants.pageIndex to 0 before asking
			// TransactionHistoryLoader for entries.
			DRAWER_SLIDE.toggleLeftDrawer();
			DRAWER_VALID.setVisibility(View.VISIBLE);
			VALID_TEXT.setVisibility(View.VISIBLE);
			Constants.pageIndex = 0;
			new TransactionHistoryLoader(CONTEXT, USER_APITOKEN, "0", "100", Constants.FORMAT);
			break;

		case R.id.trans_view :
			if (!DRAWER_SLIDE.isClosed()) {
				DRAWER_SLIDE.toggleLeftDrawer();
			}
			intent = new Intent(CONTEXT, TransactionActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((Activity)CONTEXT).startActivity(intent);
			((Activity)CONTEXT).finish();
			((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
			break;

		case R.id.bill_view :
			if (!DRAWER_SLIDE.isClosed()) {
				DRAWER_SLIDE.toggleLeftDrawer();
			}
			intent = new Intent(CONTEXT, BillActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((Activity)CONTEXT).startActivity(intent);
			((Activity)CONTEXT).finish();
			((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
			break;

		case R.id.complain_view :
			if (!DRAWER_SLIDE.isClosed()) {
				DRAWER_SLIDE.toggleLeftDrawer();
			}
			intent = new Intent(CONTEXT, ComplainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((Activity)CONTEXT).startActivity(intent);
			((Activity)CONTEXT).finish();
			((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
			break;

		case R.id.change_view :
			if (!DRAWER_SLIDE.isClosed()) {
				DRAWER_SLIDE.toggleLeftDrawer();
			}
			intent = new Intent(CONTEXT, ChangePasswordActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((Activity)CONTEXT).startActivity(intent);
			((Activity)CONTEXT).finish();
			((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
			break;

		case R.id.logout_view :
			if (!DRAWER_SLIDE.isClosed()) {
				DRAWER_SLIDE.toggleLeftDrawer();
			}
			// Logout writes the FIRSTTIME flag and an empty APITOKEN, each with a synchronous
			// commit. It then finishes this activity without starting another one.
			SharedPreferences.Editor editor = FIRSTTIME_PREFERENCE.edit();
			editor.putString("FIRSTTIME","firsttimeSuccess");
			editor.commit();
			editor=APITOKEN_PREFERENCE.edit();
			editor.putString("APITOKEN", "");
			editor.commit();
			finish();
			break;

        case R.id.validate:
            if (!DRAWER_SLIDE.isClosed()) {
                DRAWER_SLIDE.toggleLeftDrawer();
            }
            if (isValid()) {
                // Starts validation with the trimmed number and a time-based request id from
                // getUniqueId.
                new CustomerValidator(ValidateActivity.this, OperatorCodes.getUniqueId(this), customerNumber.getText().toString().trim(), Constants.FORMAT);
            }
            break;

		default :
			break;
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	 /**
	  * Only the trimmed length is checked. An empty field shows the enter-number dialog, and
	  * lengths 1 to 9 show the enter-valid-number dialog. Length 10 or more passes, so "
	  * 987654321 " (9 chars) is rejected while "9876543210" is accepted.
	  */
	 private boolean isValid() {

	        boolean valid = false;

	        int length = customerNumber.getText().toString().trim().length();

	        if (length < 1) {
	            new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE).setTitleText(CONTEXT.getResources().getString(R.string.oops)).setContentText(CONTEXT.getResources().getString(R.string.enter_customer_no)).show();

	        } else {
	        	if(customerNumber.getText().toString().trim().length()<=9){
	        		new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE).setTitleText(CONTEXT.getResources().getString(R.string.oops)).setContentText(CONTEXT.getResources().getString(R.string.enter_vcustomer_no)).show();

	        	}else{
	            valid = true;
	        	}
	        }

	        return valid;
	    }
	 
	 @Override
		public void onBackPressed() {
			// Back always returns to DashboardActivity, clearing activities above it and finishing
			// this one.
			Intent LoginActivity = new Intent(CONTEXT, DashboardActivity.class);
			LoginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((Activity) CONTEXT).startActivity(LoginActivity);
			((Activity) CONTEXT).finish();
		}
	 
	 @Override
		public void onBal(BalanceResponse bean) {
			dmrBalanceView.setText("DMR BALANCE : \u20b9 "+Double.valueOf(bean.getBalance()).toString());
		}
}
