/*
 * Sends a forgot-password request for one user id and reports the outcome in alert dialogs. The
 * constructor stores its arguments and, when the network check passes, calls callAsyncTask at
 * once; otherwise it shows a network error and stops. The task shows a blocking progress dialog
 * and posts uid and format on a background thread. It parses any usable reply into the bean field
 * and returns "yes" or "no". onPostExecute then picks a success or error alert from that flag and
 * the bean's status code, so bean and dialog are the state shared between the two threads' steps.
 */
package app.account;

import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import app.common.SharedServices;

import com.zennero.R;

import app.model.ComplaintResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ForgotPasswordTask {

	private Context CONTEXT;
	
	private ComplaintResponse bean;
	private ProgressDialog dialog;
	
	private String _uid,_format;
	
public ForgotPasswordTask(Context mContext,String uid,String format){
		
		CONTEXT=mContext;
		_uid=uid;
		_format=format;
		if (SharedServices.networkCheck.checkNow(CONTEXT)==true) {
			
			callAsyncTask();
		
		}else {
			
			new	SweetAlertDialog(CONTEXT,SweetAlertDialog.ERROR_TYPE)
			.setTitleText(CONTEXT.getResources().getString(R.string.oops))
			.setContentText(CONTEXT.getResources().getString(R.string.network_conn)).show();
			}
		
		}
	
	/**
	 * Each call builds and runs a new AsyncTask. Every such task writes the same dialog and bean
	 * fields that its onPostExecute later reads.
	 */
	public void callAsyncTask() {
		
		AsyncTask<String, String, String> mTask = new AsyncTask<String, String, String>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog = new ProgressDialog(CONTEXT,R.style.CustomDialogTheme);
				// With touch-outside and back-key cancelling both off, the spinner stays up until
				// onPostExecute dismisses it.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				dialog.setCancelable(false);
				dialog.setContentView(R.layout.abc_android_v7_dailog_progress);
			}
			
			@Override
			protected String doInBackground(String... params) {
				
				String url_to_hit="https://service.example/ws/mobile/v2/forgot";

				List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
				postParameters.add(new BasicNameValuePair("uid", _uid));
				postParameters.add(new BasicNameValuePair("format", _format));

				
				
				// STATUS is set to "yes" or "no" on both branches below, so onPostExecute only
				// ever receives one of those two strings.
				String STATUS="no";
				String mResponse="no";
				try {
					mResponse=SharedServices.httpConnection.executeHttpPost(url_to_hit, postParameters);
					
				} catch (Exception e) {
				}
				
				// Only a null, empty or "{}" reply counts as no data. Any other text goes to the
				// parser and marks the run "yes".
				if((mResponse!=null)&&(!mResponse.equalsIgnoreCase(""))&&(!mResponse.equalsIgnoreCase("{}")))
				{
					
					bean=new ComplaintResponse();
					// The parser's return value replaces the freshly built bean. If it returns
					// null, onPostExecute takes the bean == null branch and shows the server
					// error.
					bean=(ComplaintResponse)SharedServices.jsonParser.serializeParser(mResponse,ComplaintResponse.class,bean);				
					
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
					
					// result cannot be null here because doInBackground returns only "yes" or
					// "no". A "no" reaches the server-error alert in the inner else.
					String outcome=result.trim();
					
						
					if((outcome!=null)&&!(outcome.equalsIgnoreCase(""))){
					
					
						if(outcome!=null && !outcome.equalsIgnoreCase("")&& outcome.equalsIgnoreCase("yes"))
						{
								// On the "yes" path the spinner is closed before the result alert
								// opens. The check at the end then finds it already gone.
								if(dialog.isShowing()){
								
									dialog.dismiss();
									}
								
								if(bean!=null)
								{
									// Only the exact, case-sensitive code "SUCCESS" shows the
									// password-sent alert. Any other code shows the server's own
									// status text as the error message. A null code throws, and
									// the empty outer catch shows no alert at all.
									if(bean.getStatuscode().equals("SUCCESS"))
									{
										try {			
										
											
											new SweetAlertDialog(CONTEXT, SweetAlertDialog.SUCCESS_TYPE)
								            .setTitleText(CONTEXT.getResources().getString(R.string.success))
								            .setContentText(CONTEXT.getResources().getString(R.string.password_send)).show();
											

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
					
				}	
					// This runs after the outer try even when its catch swallowed an exception, so
					// the spinner is closed on every path.
					if(dialog.isShowing()){
							
							dialog.dismiss();
							}	
			}
		

		};

		// execute() is called with no arguments. doInBackground reads the fields set by the
		// constructor instead of params.
		mTask.execute();

	}

}
