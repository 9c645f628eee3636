/*
 * Collects a mobile number, email and full name, checks them and, only when all pass, hands the
 * trimmed values with "json" to RegisterRequest. Both the on-screen back control and system back
 * return to LoginActivity with CLEAR_TOP and finish this screen.
 */
package app.main.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.account.RegisterRequest;
import app.common.SharedServices;

import com.zennero.R;

public class RegisterActivity  extends Activity implements View.OnClickListener{
	Context CONTEXT;
	private EditText mobileNo, email, fullName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.abc_android_v13_top_in);
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		CONTEXT = this;
		mobileNo = (EditText) findViewById(R.id.mob_no);
		email = (EditText) findViewById(R.id.email_id);
		fullName = (EditText) findViewById(R.id.name);
		
		findViewById(R.id.back_reg).setOnClickListener(this);
		findViewById(R.id.reg_user).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_reg:
			Intent LoginActivity = new Intent(CONTEXT, LoginActivity.class);
			LoginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((Activity) CONTEXT).startActivity(LoginActivity);
			((Activity) CONTEXT).finish();
			break;
		case R.id.reg_user:
			// isValid has already shown an error dialog when it returns false, so nothing else
			// happens here in that case.
			if (isValid()) {
				new RegisterRequest(CONTEXT, mobileNo.getText().toString().trim(), 
						email.getText().toString().trim(), 
						fullName.getText().toString().trim(), 
						"json");
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Checks stop at the first failure and show one error dialog titled oops, in this order: empty
	 * mobile, mobile of nine characters or fewer, empty email, email rejected by
	 * SharedServices.validationUtils, empty name.
	 */
	private boolean isValid(){
		boolean isReturn = false;
		 // For "98765" the length is 5, so this empty check passes and the next branch shows
		 // enter_vmobileno; any text of ten or more characters passes, as no upper limit or digit
		 // check is made.
		 if(mobileNo.getText().toString().trim().length() < 1){
			 new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
				.setTitleText(CONTEXT.getResources().getString(R.string.oops))
				.setContentText(CONTEXT.getResources().getString(R.string.enter_mobileno))
				.show();
		}else if(mobileNo.getText().toString().trim().length() <= 9){
				new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
				.setTitleText(CONTEXT.getResources().getString(R.string.oops))
				.setContentText(CONTEXT.getResources().getString(R.string.enter_vmobileno))
				.show();
		}  else if(email.getText().toString().trim().length() < 1){
			new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
			.setTitleText(CONTEXT.getResources().getString(R.string.oops))
			.setContentText(CONTEXT.getResources().getString(R.string.enter_email))
			.show();
		}   else if(!SharedServices.validationUtils.isValidEmailAddress(email.getText().toString().trim())){
				new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
				.setTitleText(CONTEXT.getResources().getString(R.string.oops))
				.setContentText(CONTEXT.getResources().getString(R.string.enter_vemail))
				.show();
		} else if(fullName.getText().toString().trim().length() < 1){
			new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
			.setTitleText(CONTEXT.getResources().getString(R.string.oops))
			.setContentText(CONTEXT.getResources().getString(R.string.enter_name))
			.show();
		} else{
			// Reached only when every earlier check passed; it is the only path that returns true.
			isReturn = true;
		}
	    return isReturn;
	}
	
	@Override
	public void onBackPressed() {
			// Same navigation as the back_reg case in onClick.
			Intent LoginActivity = new Intent(CONTEXT, LoginActivity.class);
			LoginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((Activity) CONTEXT).startActivity(LoginActivity);
			((Activity) CONTEXT).finish();
	}
	
}
