package app.main.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.account.ForgotPasswordTask;

import com.zennero.R;

/**
 * Screen that asks for a username and, once it passes the length checks, starts the
 * forgot-password request; both back paths return to LoginActivity.
 */
public class ForgotPasswordActivity extends Activity implements View.OnClickListener {
    private EditText USERNAME;
    Context CONTEXT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_android_fragment_tool);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        CONTEXT = this;
        USERNAME = (EditText)findViewById(R.id.forgotemail_id_edit_view);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

	/**
	 * This method manage all the click performed on the page
	 */
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.submit:
                if (isValid()) {
                    // The value sent is the trimmed text, which is the same value isValid()
                    // measured.
                    new ForgotPasswordTask(CONTEXT, USERNAME.getText().toString().trim(), "json");
                }
                break;
            case R.id.back:
                //Direct Login Intent
                Intent LoginActivity = new Intent(CONTEXT, LoginActivity.class);
                // CLEAR_TOP makes an existing LoginActivity in the task the top again instead of
                // stacking a new copy above this screen.
                LoginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ( (Activity) CONTEXT ).startActivity(LoginActivity);
                ( (Activity) CONTEXT ).finish();
                ( (Activity) CONTEXT ).overridePendingTransition(R.anim.abc_anim, R.anim.abc_anim_android_rl);
                break;
        }
    }


	/**
	 * Check the validation required on the page
	 */
    private boolean isValid() {
        // Rejects an empty or whitespace-only entry first, then any trimmed entry of 9 characters
        // or fewer. So " 987654321 " trims to 9 and fails, and only 10 or more characters pass.
        boolean valid = false;
        //-------------------Username is empty or zero----------------
        if(USERNAME.getText().toString().trim().length()<1){
            //This is type of dialog and this is Sweet Alert type of dialog so we need to pass the SweetDialog Type.
            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.enter_username))
                    .show();
        }
        else if(USERNAME.getText().toString().trim().length()<=9){
            //This is type of dialog and this is Sweet Alert type of dialog so we need to pass the SweetDialog Type.
            SweetAlertDialog pDialog = new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.enter_vusername))
                    .show();
        }
        else{
            //---------all right now you can check now username or mobile no exist or not----------
            valid = true;
        }
        return valid;
    }

    /**
     * This method manage if back button click then redirect direct on the login page.
     */
    @Override
    public void onBackPressed() {
        //Direct Login Intent
        Intent LoginActivity = new Intent(CONTEXT, LoginActivity.class);
        // Replaces the default back behaviour and does not call super, so back always leads to the
        // login screen and this activity is finished.
        LoginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ( (Activity) CONTEXT ).startActivity(LoginActivity);
        ( (Activity) CONTEXT ).finish();
    }
}
