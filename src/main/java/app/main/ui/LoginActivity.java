/*
 * Sign-in screen. It fills the username from the USERNAME preference, validates both fields, then
 * builds a device id from the username and passes the credentials to LoginRequest. The
 * forgot-password and register buttons replace this screen, and back must be pressed twice within
 * two seconds to leave.
 */
package app.main.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import app.common.OperatorCodes;
import app.common.Constants;

import app.account.LoginRequest;

import com.zennero.R;

public class LoginActivity extends Activity implements OnClickListener {

	private Context CONTEXT;
	private EditText LOGIN_TEXT, PASS_TEXT;
	private SharedPreferences USERNAME_PREFERENCE;
	private String USER_NAME;
	/**
	 * Static time of the last back press; it starts at 0, so the first press only shows the exit
	 * hint.
	 */
	private static long BACK_PRESS;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.abc_android_v4_hide);
		CONTEXT = LoginActivity.this;
		USERNAME_PREFERENCE = PreferenceManager
				.getDefaultSharedPreferences(CONTEXT);
		// Empty string when no username was saved, which leaves the field blank.
		USER_NAME = USERNAME_PREFERENCE.getString("USERNAME", "");
		LOGIN_TEXT = (EditText) findViewById(R.id.login_page_media_login_text);
		PASS_TEXT = (EditText) findViewById(R.id.login_page_media_login_password);

		LOGIN_TEXT.setText(USER_NAME);
		findViewById(R.id.login).setOnClickListener(this);
		findViewById(R.id.forgot).setOnClickListener(this);
		findViewById(R.id.register).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login:
			if (isValid()) {
				// The device id is the trimmed username followed by OperatorCodes.getDeviceId. It
				// is stored in the static Constants.DeviceID before the request is created.
				Constants.DeviceID	=	LOGIN_TEXT.getText().toString().trim() + OperatorCodes.getDeviceId(CONTEXT);
				new LoginRequest(CONTEXT, LOGIN_TEXT.getText().toString().trim(),PASS_TEXT.getText().toString().trim(),Constants.DeviceID,"json");
			}
			break;
		case R.id.forgot:
			Intent forgot_pass_page = new Intent(CONTEXT, ForgotPasswordActivity.class);
			// CLEAR_TOP plus finish replaces this screen, and the modal animation is set after
			// both calls.
			forgot_pass_page.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((Activity) CONTEXT).startActivity(forgot_pass_page);
			((Activity) CONTEXT).finish();
				((Activity) CONTEXT)
						.overridePendingTransition(R.anim.abc_modal_androidv4, R.anim.abc_anim);
			break;
		case R.id.register:
			// Register also replaces this screen, but without a custom transition.
			startActivity(new Intent(CONTEXT, RegisterActivity.class));
			finish();
			break;
		}

	}

	/**
	 * Checks run in order and only the first failure is shown: an empty username, then a username
	 * of 9 or fewer characters after trimming, then an empty password. For "12345" the length is
	 * 5, so the enter_vusername message appears and the password is not checked.
	 */
	private boolean isValid() {
		boolean validate	=	false;
		int length	=	LOGIN_TEXT.getText().toString().trim().length();
		if(length < 1){
		SweetAlertDialog	pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
		pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops))
      		  .setContentText(CONTEXT.getResources().getString(R.string.enter_username))
      		  .show();
		}
		else if (LOGIN_TEXT.getText().toString().trim().length() <= 9){

			SweetAlertDialog	pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
			pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops))
      		  .setContentText(CONTEXT.getResources().getString(R.string.enter_vusername))
      		  .show();
		}
		else if (PASS_TEXT.getText().toString().trim().length() < 1) {
			SweetAlertDialog	pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
			pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops))
      		  .setContentText(CONTEXT.getResources().getString(R.string.enter_pass))
      		  .show();
		}else{
			validate	=	true;
		}
		return validate;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onBackPressed() {
	    // Same two-second double-press rule as HomeActivity; the time is stored on every press.
	    if (BACK_PRESS + 2000 > System.currentTimeMillis()){
	    	super.onBackPressed();
	    }else{
	        Toast.makeText(getBaseContext(), getApplicationContext().getResources().getString(R.string.exit), Toast.LENGTH_SHORT).show();
	       
	    }
	    BACK_PRESS = System.currentTimeMillis();
	}

}
