/*
 * Logs a user in with id, password, ip and a one-time code. On success it stores the returned API
 * token and opens the dashboard. The constructor stores its arguments and looks up the default
 * shared preferences. It starts callAsyncTask only when the network check passes; otherwise it
 * shows a network error. The background step posts the five parameters, retries while the reply is
 * empty, and parses any usable reply into the bean field. onPostExecute reads that bean on the
 * main thread and either saves the token and navigates or shows an alert.
 */
package app.account;

import app.main.ui.DashboardActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import app.common.SharedServices;

import com.zennero.R;

import app.model.LoginOtpResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LoginOtpTask {

	private Context CONTEXT;
	
	private LoginOtpResponse bean;
	private ProgressDialog dialog;
	/**
	 * Both preference fields come from getDefaultSharedPreferences for the same context, so the
	 * APITOKEN and FIRSTTIME keys land in one file. ViewBillTask reads APITOKEN back from that
	 * same file.
	 */
	private SharedPreferences APITOKEN_PREFERENCE;
	private SharedPreferences FIRSTTIME_PREFERENCE;
	
	private String _uid,_password,_ip,_otp,_format;
	
public LoginOtpTask(Context mContext,String uid,String password,String ip,String otp,String format){
		
		CONTEXT=mContext;
		_uid=uid;
		_password=password;
		_ip=ip;
		_otp=otp;
		_format=format;
		APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
		FIRSTTIME_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
		
		if (SharedServices.networkCheck.checkNow(CONTEXT)==true) {
			
			callAsyncTask();
		
		}else {
			
			new	SweetAlertDialog(CONTEXT,SweetAlertDialog.ERROR_TYPE)
			.setTitleText(CONTEXT.getResources().getString(R.string.oops))
			.setContentText(CONTEXT.getResources().getString(R.string.network_conn)).show();
			}
		
		}
	
	public void callAsyncTask() {
		
		AsyncTask<String, String, String> mTask = new AsyncTask<String, String, String>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog = new ProgressDialog(CONTEXT,R.style.CustomDialogTheme);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				dialog.setCancelable(false);
				dialog.setContentView(R.layout.abc_android_v7_dailog_progress);
			}
			
			@Override
			protected String doInBackground(String... params) {
				
				String url_to_hit="https://service.example/ws/mobile/v2/loginOTP";
				// Only the URL is logged, not the posted parameters.
				SharedServices.logger.log_info(url_to_hit);

				List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
				postParameters.add(new BasicNameValuePair("uid", _uid));
				postParameters.add(new BasicNameValuePair("pwd", _password));
				postParameters.add(new BasicNameValuePair("ip", _ip));
				postParameters.add(new BasicNameValuePair("otp", _otp));
				postParameters.add(new BasicNameValuePair("format", _format));
				
				
				String STATUS="no";
				String mResponse="no";
				// post again, at most three more times, until a response comes back
				int tries=0;
				// Trace: if the first post returns null or "", the loop posts again and ++tries
				// yields 1 and 2, which keeps it going. After the next post it yields 3, which
				// stops it. That makes at most four posts in total, and any non-empty reply ends
				// the loop at once.
				try {
					mResponse=SharedServices.httpConnection.executeHttpPost(url_to_hit, postParameters);
					
					if("".equals(mResponse)||mResponse==null)
					{
						do{
							mResponse=SharedServices.httpConnection.executeHttpPost(url_to_hit, postParameters);
						
						}while((mResponse==null||"".equals(mResponse))&&++tries<3);
					}
				} catch (Exception e) {
					// If the first post throws, the same loop runs here with tries still at 0, so
					// the limit on extra posts is the same as in the branch above.
					do{
						mResponse=SharedServices.httpConnection.executeHttpPost(url_to_hit, postParameters);
					
					}while((mResponse==null||"".equals(mResponse))&&++tries<3);
				}
				
				// A reply of "{}" is treated like null or "". Anything else is parsed, but the
				// parsed bean may still be null, and onPostExecute checks for that.
				if((mResponse!=null)&&(!mResponse.equalsIgnoreCase(""))&&(!mResponse.equalsIgnoreCase("{}")))
				{
					
					bean=new LoginOtpResponse();
					bean=(LoginOtpResponse)SharedServices.jsonParser.serializeParser(mResponse,LoginOtpResponse.class,bean);				
					
					STATUS="yes";
				}else{
					
					STATUS="no";
				}
				
				
				
				
				return STATUS;
				
			}

	
			
			@Override
			protected void onPostExecute(String result) {
				
				try {
					
			
					super.onPostExecute(result);
					
					// doInBackground only returns "yes" or "no", so result is never null and a
					// "no" reaches the server-error alert.
					String outcome=result.trim();
					
						
					if((outcome!=null)&&!(outcome.equalsIgnoreCase(""))){
					
					
						if(outcome!=null && !outcome.equalsIgnoreCase("")&& outcome.equalsIgnoreCase("yes"))
						{
								if(dialog.isShowing()){
								
									dialog.dismiss();
									}
								
								if(bean!=null)
								{
									// Only the case-sensitive code "SUCCESS" counts as a
									// successful login. Any other code shows the server's status
									// text as the error.
									if(bean.getStatuscode().equals("SUCCESS"))
									{
										try {
											
											//save api token
											 	SharedPreferences.Editor prefsEditor = APITOKEN_PREFERENCE.edit();
												// The token is saved before navigating, so screens
												// opened afterwards can read it from APITOKEN.
												// commit() writes synchronously on the main thread.
												prefsEditor.putString("APITOKEN",bean.getApiToken());
												prefsEditor.commit();
											 
											 	SharedPreferences.Editor prefsEdit = FIRSTTIME_PREFERENCE.edit();
												// Each successful OTP login overwrites FIRSTTIME
												// with this exact string. Any code that reads the
												// key must match the spelling as written.
												prefsEdit.putString("FIRSTTIME","secoundtimeSuccess");
												prefsEdit.commit();
											
											
											 	// FLAG_ACTIVITY_CLEAR_TOP finishes any activities
											 	// stacked above an existing DashboardActivity, and
											 	// the current activity is then finished too. CONTEXT
											 	// must be an Activity. If it is not, the cast throws
											 	// after the token is already saved, and the catch
											 	// below shows the generic error.
											 	Intent dash=new Intent(CONTEXT,DashboardActivity.class);
											 	dash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												((Activity) CONTEXT).startActivity(dash);
												((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
												((Activity) CONTEXT).finish();


										} catch (Exception e) {
											
											new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
									        .setTitleText(CONTEXT.getResources().getString(R.string.oops))
									        .setContentText(CONTEXT.getResources().getString(R.string.something)).show();
											
										}
									}else
									{
										new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
								        .setTitleText(CONTEXT.getResources().getString(R.string.oops))
								        .setContentText(bean.getStatus()).show();
									}
									
								}else
								{
									new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
							        .setTitleText(CONTEXT.getResources().getString(R.string.oops))
							        .setContentText(CONTEXT.getResources().getString(R.string.server)).show();
								}
								
									
						}
							else
						{
								new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
						        .setTitleText(CONTEXT.getResources().getString(R.string.oops))
						        .setContentText(CONTEXT.getResources().getString(R.string.server)).show();
							

						}
					}else{
						

						new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
				        .setTitleText(CONTEXT.getResources().getString(R.string.oops))
				        .setContentText(CONTEXT.getResources().getString(R.string.server)).show();
						
					
				}
					
					}catch (Exception e) {
						// Here an exception anywhere in result handling, such as a null status
						// code, shows the generic error alert instead of being dropped silently.
						new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
				        .setTitleText(CONTEXT.getResources().getString(R.string.oops))
				        .setContentText(CONTEXT.getResources().getString(R.string.something)).show();
				}	
					// Closes the progress dialog on every path, including after an exception.
					if(dialog.isShowing()){
							
							dialog.dismiss();
							}	
			}
		

		};

		// The task takes no arguments. All request data comes from the fields set in the
		// constructor.
		mTask.execute();

	}

}
