/*
 * Main screen shown after sign-in. It lays out a sliding left drawer and a grid of service tiles,
 * and routes every click through one onClick switch. onCreate reads the saved API token. While the
 * shared Constants.LOAD flag is set, it fetches the operator list in the background, stores it in
 * cons.OPLIST and clears the flag so later visits skip the fetch. Most tiles close the drawer if
 * it is open, record the chosen service in static Constants fields where needed, start the next
 * activity and finish this one. Logout resets the stored preferences and finishes; back must be
 * pressed twice within two seconds to leave.
 */
package app.main.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.recharge.ui.MainActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ride.home.ValidateActivity;
import app.common.Constants;
import app.common.SharedServices;

import app.account.TransactionHistoryLoader;

import com.zennero.R;

import app.constants.cons;
import app.constants.SlidingDrawer;

import app.model.ProviderListResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HomeActivity extends Activity implements OnClickListener {

	/**
	 * Always this activity; the casts to Activity in onClick rely on that.
	 */
	private Context CONTEXT;
	private SlidingDrawer DRAWER_SLIDE;
	private ImageView DRAWER_HOME;
	private TextView HOME_TEXT;
	/**
	 * Created in the worker's onPreExecute and dismissed in its onPostExecute, so the two
	 * callbacks share it through this field.
	 */
	private ProgressDialog dialog;
	Intent intent;
	/**
	 * Written on the worker thread in doInBackground and read on the UI thread in onPostExecute
	 * once the task has finished.
	 */
	private ProviderListResponse bean;
	/**
	 * Both fields point at the same default preferences file; FIRSTTIME and APITOKEN are two keys
	 * in it.
	 */
	private SharedPreferences FIRSTTIME_PREFERENCE,APITOKEN_PREFERENCE;
	private String FIRST_TIME,USER_EMAIL,USER_NAME,USER_PASS,USER_BALANCE,USER_APITOKEN;
/**
 * Time in milliseconds of the last back press. Being static, it outlives a recreated activity and
 * starts at 0, so the first press always shows the hint.
 */
private static long BACK_PRESS;	
@Override
protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestFeature must run before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.abc_android_v7_activity);
		CONTEXT = HomeActivity.this;	
		
		 APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
		 // Empty string when no token is saved; this value is sent with both the operator and the
		 // history requests.
		 USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");
		 FIRSTTIME_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		 // Defaults to "firsttimeSuccess", the same value logout writes back.
		 FIRST_TIME = FIRSTTIME_PREFERENCE.getString("FIRSTTIME", "firsttimeSuccess");
	
		/** Check for Operators list **/		
		if(Constants.LOAD){
			getOperatorsList();
		}
			DRAWER_HOME = (ImageView) findViewById(R.id.drawer_home);
			HOME_TEXT = (TextView) findViewById(R.id.home_text);
		
			// The drawer must exist before any click below can toggle it.
			DRAWER_SLIDE = new SlidingDrawer(this);
			DRAWER_SLIDE.setLeftBehindContentView(R.layout.abc_android_top_bottom);			
			
			findViewById(R.id.drawer_home).setOnClickListener(this);
			findViewById(R.id.close_drawer).setOnClickListener(this);
			findViewById(R.id.dashboard_view).setOnClickListener(this);
			findViewById(R.id.wallet_view).setOnClickListener(this);
			findViewById(R.id.history_view).setOnClickListener(this);
			findViewById(R.id.trans_view).setOnClickListener(this);
			findViewById(R.id.bill_view).setOnClickListener(this);
			findViewById(R.id.complain_view).setOnClickListener(this);
			findViewById(R.id.change_view).setOnClickListener(this);
			findViewById(R.id.logout_view).setOnClickListener(this);
			/**	MOBILE TOP-UP	**/
			findViewById(R.id.mobile_rech).setOnClickListener(this);
			/**	DATA_CARD TOP-UP	**/
			findViewById(R.id.datacard_rech).setOnClickListener(this);
			/**	DTH TOP-UP	**/
			findViewById(R.id.dth_rech).setOnClickListener(this);
			/**	MONEY TRANSFER	**/
			findViewById(R.id.money_transfer).setOnClickListener(this);
			/**	ELECT BILL	**/
			findViewById(R.id.elect_bill).setOnClickListener(this);
			/**	GAS BILL	**/
			findViewById(R.id.gas_bill).setOnClickListener(this);
}
@Override
public void onClick(View v) {
	switch (v.getId()) {
	// Opening the drawer hides the home icon and title; close_drawer and dashboard_view toggle it
	// back and show them again. These three toggle without checking isClosed.
	case R.id.drawer_home:
		DRAWER_SLIDE.toggleLeftDrawer();
		DRAWER_HOME.setVisibility(View.INVISIBLE);
		HOME_TEXT.setVisibility(View.INVISIBLE);
		break;
	case R.id.close_drawer:
		DRAWER_SLIDE.toggleLeftDrawer();
		DRAWER_HOME.setVisibility(View.VISIBLE);
		HOME_TEXT.setVisibility(View.VISIBLE);
		break;
	case R.id.dashboard_view:
		DRAWER_SLIDE.toggleLeftDrawer();
		DRAWER_HOME.setVisibility(View.VISIBLE);
		HOME_TEXT.setVisibility(View.VISIBLE);
		break;
	case R.id.wallet_view:
		// Toggle only when open, since toggling a closed drawer would open it.
		if(!DRAWER_SLIDE.isClosed())
			DRAWER_SLIDE.toggleLeftDrawer();
		intent = new Intent(CONTEXT, DashboardActivity.class);
		// CLEAR_TOP plus finish() puts the new screen in place of this one; the transition
		// override follows startActivity and finish so it applies to this switch.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		((Activity) CONTEXT).startActivity(intent);
		((Activity) CONTEXT).finish();
			((Activity) CONTEXT)
					.overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
		break;
	case R.id.history_view:
		DRAWER_SLIDE.toggleLeftDrawer();
		DRAWER_HOME.setVisibility(View.VISIBLE);
		HOME_TEXT.setVisibility(View.VISIBLE);
		// Resets the shared page index before a fresh history request. The loader is built with
		// the token and the arguments "0", "100" and "json", and is not kept.
		Constants.pageIndex	=	0;
		new TransactionHistoryLoader(CONTEXT, USER_APITOKEN, "0", "100", "json");
		break;
	case R.id.trans_view:
		if(!DRAWER_SLIDE.isClosed())
			DRAWER_SLIDE.toggleLeftDrawer();
		intent = new Intent(CONTEXT, TransactionActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		((Activity) CONTEXT).startActivity(intent);
		((Activity) CONTEXT).finish();
			((Activity) CONTEXT)
					.overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
		
		break;
	case R.id.bill_view:
		if(!DRAWER_SLIDE.isClosed())
			DRAWER_SLIDE.toggleLeftDrawer();
		intent = new Intent(CONTEXT, BillActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		((Activity) CONTEXT).startActivity(intent);
		((Activity) CONTEXT).finish();
			((Activity) CONTEXT)
					.overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

		break;
	case R.id.complain_view:
		if(!DRAWER_SLIDE.isClosed())
			DRAWER_SLIDE.toggleLeftDrawer();
		intent = new Intent(CONTEXT, ComplainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		((Activity) CONTEXT).startActivity(intent);
		((Activity) CONTEXT).finish();
			((Activity) CONTEXT)
					.overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
		
		break;
	case R.id.change_view:		
		if(!DRAWER_SLIDE.isClosed())
			DRAWER_SLIDE.toggleLeftDrawer();
		intent = new Intent(CONTEXT,ChangePasswordActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		((Activity) CONTEXT).startActivity(intent);
		((Activity) CONTEXT).finish();
			((Activity) CONTEXT)
					.overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
		
		break;
	case R.id.logout_view:	
		if(!DRAWER_SLIDE.isClosed())
			DRAWER_SLIDE.toggleLeftDrawer();
		// Logout writes FIRSTTIME back to its default and blanks APITOKEN, so the next onCreate
		// reads an empty token. Each editor commits synchronously before finish() runs.
		Editor editor	=	FIRSTTIME_PREFERENCE.edit();
		editor.putString("FIRSTTIME", "firsttimeSuccess");
		editor.commit();
		
		Editor editor1	=	APITOKEN_PREFERENCE.edit();
		editor1.putString("APITOKEN","");
		editor1.commit();
		finish();
		break;	
		
/**	MOBILE TOP-UP	**/	
case R.id.mobile_rech:
	if(!DRAWER_SLIDE.isClosed())
			DRAWER_SLIDE.toggleLeftDrawer();
	// The picked service is recorded in static fields before MainActivity starts. The tiles use
	// the pairs 0/MOBILE, 2/DATACARD, 3/DTH, 4/ELECTRICITY and 5/GAS.
	Constants.selectp =	0;
	Constants.selectvalue	=	"MOBILE";
	intent = new Intent(CONTEXT,MainActivity.class);
	// Service tiles start with FLAG_ACTIVITY_NEW_TASK, where the drawer entries use CLEAR_TOP.
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	((Activity) CONTEXT).startActivity(intent);
	((Activity) CONTEXT).finish();
		((Activity) CONTEXT)
				.overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
	
	break;
	
/**	DATA CARD TOP-UP	**/	
case R.id.datacard_rech:
	if(!DRAWER_SLIDE.isClosed())
			DRAWER_SLIDE.toggleLeftDrawer();
	Constants.selectp =	2;
	Constants.selectvalue	=	"DATACARD";
	intent = new Intent(CONTEXT,MainActivity.class);
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	((Activity) CONTEXT).startActivity(intent);
	((Activity) CONTEXT).finish();
		((Activity) CONTEXT)
				.overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
	
	break;
	
/**	DTH TOP-UP	**/	
case R.id.dth_rech:
	if(!DRAWER_SLIDE.isClosed())
			DRAWER_SLIDE.toggleLeftDrawer();
	Constants.selectp =	3;
	Constants.selectvalue	=	"DTH";
	intent = new Intent(CONTEXT,MainActivity.class);
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	((Activity) CONTEXT).startActivity(intent);
	((Activity) CONTEXT).finish();
		((Activity) CONTEXT)
				.overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
	
	break;
/**	MONEY TRANSFER	**/	
case R.id.money_transfer:
	// Money transfer sets neither selectp nor selectvalue and opens ValidateActivity instead of
	// MainActivity.
	if(!DRAWER_SLIDE.isClosed())
			DRAWER_SLIDE.toggleLeftDrawer();
	intent = new Intent(CONTEXT,ValidateActivity.class);
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	((Activity) CONTEXT).startActivity(intent);
	((Activity) CONTEXT).finish();
		((Activity) CONTEXT)
				.overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
	
	break;
/**	ELECT BILL	**/	
case R.id.elect_bill:
	if(!DRAWER_SLIDE.isClosed())
			DRAWER_SLIDE.toggleLeftDrawer();
	Constants.selectp =	4;
	Constants.selectvalue	=	"ELECTRICITY";
	intent = new Intent(CONTEXT,MainActivity.class);
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	((Activity) CONTEXT).startActivity(intent);
	((Activity) CONTEXT).finish();
		((Activity) CONTEXT)
				.overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
	
	break;
/**	GAS BILL	**/	
case R.id.gas_bill:
	if(!DRAWER_SLIDE.isClosed())
			DRAWER_SLIDE.toggleLeftDrawer();
	Constants.selectp =	5;
	Constants.selectvalue	=	"GAS";
	intent = new Intent(CONTEXT,MainActivity.class);
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	((Activity) CONTEXT).startActivity(intent);
	((Activity) CONTEXT).finish();
		((Activity) CONTEXT)
				.overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
	
	break;
	}
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	return super.onOptionsItemSelected(item);
}

@Override
public void onBackPressed() {

    // Exit needs two presses within 2000 ms. A first press at 10,000 ms shows the hint and stores
    // 10,000. A second press at 11,500 exits because 12,000 > 11,500, while one at 12,500 shows
    // the hint again. The time is stored in both cases.
    if (BACK_PRESS + 2000 > System.currentTimeMillis()){
    	super.onBackPressed();
    }else{
        Toast.makeText(getBaseContext(), getApplicationContext().getResources().getString(R.string.exit), Toast.LENGTH_SHORT).show();
       
    }
    BACK_PRESS = System.currentTimeMillis();
}
public void getOperatorsList(){
	  try{
		  // When offline, no task runs and an error alert is shown. Constants.LOAD stays true, so
		  // the fetch is tried again on the next onCreate.
		  if(SharedServices.networkCheck.checkNow(CONTEXT)) {
			  new AsyncTask<String, String, String>(){
				  @Override
				  protected void onPreExecute() {
				   	super.onPreExecute();
				   	// A non-cancellable progress dialog with a custom layout blocks the screen
				   	// until onPostExecute dismisses it.
				   	dialog = new ProgressDialog(CONTEXT, R.style.CustomDialogTheme);
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
					dialog.setCancelable(false);
					dialog.setContentView(R.layout.abc_android_v7_dailog_progress);
				  }
				  @Override
			    	protected String doInBackground(String... args){
				  String url		=	"https://recharge-portal.example/ws/mobile/v2/operators";
				  SharedServices.logger.log_info(url);
				  List<NameValuePair> params = new ArrayList<NameValuePair>();
				  params.add(new BasicNameValuePair("apiToken", USER_APITOKEN));
				  params.add(new BasicNameValuePair("format", "json"));
				  // The result becomes "yes" only when the POST returned non-empty text and
				  // parsing ran; an exception or an empty body yields "no".
				  String result = "no";
				  try {
					result = SharedServices.httpConnection.executeHttpPost(url, params);
	   			  }catch(Exception e){
		   			  result = null;
		   			  }
				  if (result != null && !result.equalsIgnoreCase("")) {
						StringBuffer param = new StringBuffer();
						// The response is wrapped as {"listview": <response>} so it parses into
						// ProviderListResponse's listview member; a body [ ... ] becomes
						// {"listview":[ ... ]}.
						param.append("{" + "\"" + "listview" + "\"" + ":" + result+ "}");
						bean = new ProviderListResponse();
						bean = (ProviderListResponse) SharedServices.jsonParser.serializeParser(param.toString(),ProviderListResponse.class, bean);
						result = "yes";
				  }else{
					  result = "no";
				  }
				  return result;
			    	}
				  @Override
			    	protected void onPostExecute(String result){
				    	super.onPostExecute(result);
				    	// doInBackground only ever returns "yes" or "no", so result is never null
				    	// here.
				    	String operator_result	=	result.trim();
				    	if (operator_result != null && !operator_result.equalsIgnoreCase(""))	{
				    		if (operator_result.equalsIgnoreCase("yes")) {
				    			if (dialog.isShowing()) {
									dialog.dismiss();
				    			}
				    			if (bean != null) {
									// Publishes the list in the static cons.OPLIST and clears
									// LOAD, so future onCreate calls skip the fetch.
									cons.OPLIST =	bean.getListview();
				    				Constants.LOAD		=		false;
				    			}
			    			}
			    		}
			    		// Dismisses on the "no" path too; the isShowing check skips a second
			    		// dismiss after the "yes" branch has already closed it.
			    		if (dialog.isShowing()) {
			    			 dialog.dismiss();
			    		}
				   }
			  }.execute();
		  }else{
			  new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
			  .setTitleText(CONTEXT.getResources().getString(R.string.oops))
      		  .setContentText(CONTEXT.getResources().getString(R.string.network_conn))
      		  .show();
		  }
	  }catch(Exception e){}
}
}
