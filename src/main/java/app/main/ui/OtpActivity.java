/*
 * OTP step of sign-in. It reads the stored username and password and rebuilds Constants.DeviceID
 * with the same username-plus-device-id rule that LoginActivity uses. On submit it passes these
 * values, together with the entered OTP, to LoginOtpTask. Both the back button and the system back
 * key return to LoginActivity and finish this screen.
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
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;

import app.common.OperatorCodes;
import app.common.Constants;

import app.account.LoginOtpTask;

import com.zennero.R;

public class OtpActivity extends Activity implements OnClickListener {

	private EditText OTP_TEXT;
	private SharedPreferences USERNAME_PREFERENCE;
	private SharedPreferences USERPASS_PREFERENCE;
	private String USER_NAME,USER_PASS;
	Context CONTEXT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.abc_android_v13_top);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		CONTEXT = OtpActivity.this;
		USERNAME_PREFERENCE = PreferenceManager
				.getDefaultSharedPreferences(CONTEXT);
		// Both preference fields read the same default file. Missing keys give empty strings,
		// which are passed on to LoginOtpTask unchanged.
		USER_NAME = USERNAME_PREFERENCE.getString("USERNAME", "");
		USERPASS_PREFERENCE = PreferenceManager
				.getDefaultSharedPreferences(CONTEXT);
		USER_PASS = USERPASS_PREFERENCE.getString("USERPASS", "");
		// Set here as well, so the OTP request carries a device id built from the stored username
		// rather than whatever the static field held before.
		Constants.DeviceID	=	USER_NAME + OperatorCodes.getDeviceId(CONTEXT);
		OTP_TEXT = (EditText) findViewById(R.id.login_otp);

		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			Intent forgot_pass_page = new Intent(CONTEXT, LoginActivity.class);
			forgot_pass_page.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((Activity) CONTEXT).startActivity(forgot_pass_page);
			((Activity) CONTEXT).finish();
				((Activity) CONTEXT)
						.overridePendingTransition(R.anim.abc_anim, R.anim.abc_anim_android_rl);
			break;

		case R.id.submit:

			// Only OTP text that is non-empty after trimming reaches the task; otherwise isValid
			// shows a warning dialog.
			if (isValid()){
				new LoginOtpTask(CONTEXT,USER_NAME,USER_PASS,Constants.DeviceID, OTP_TEXT.getText().toString().trim(),"json");
		  }

			break;
		}

	}

	private boolean isValid() {
		if (OTP_TEXT.getText().toString().trim().length() < 1) {
			SweetAlertDialog	pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
			pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops))
       		  .setContentText(CONTEXT.getResources().getString(R.string.enter_otp))
       		  .show();
			return false;
		}
		return true;
	}
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so back always reopens LoginActivity with CLEAR_TOP
		// instead of just removing this screen.
		Intent forgot_pass_page = new Intent(CONTEXT, LoginActivity.class);
		forgot_pass_page.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		((Activity) CONTEXT).startActivity(forgot_pass_page);
		((Activity) CONTEXT).finish();
   }

}
