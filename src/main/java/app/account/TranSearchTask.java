/*
 * Runs a transaction search for the value sent as mn, authorised by an API token the caller passes
 * in, and opens the transaction screen with the results. The constructor stores its arguments and
 * starts callAsyncTask when the network check passes; otherwise it shows a network error. The
 * background step posts apiToken, mn and format with the same empty-reply retry used for login. It
 * wraps the reply so it parses into a SearchNoResponse and returns "yes" or "no". onPostExecute
 * copies the parsed list into static fields of cons and starts TransactionActivity, or shows a
 * warning alert.
 */
package app.account;

import app.main.ui.TransactionActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import app.common.SharedServices;

import com.zennero.R;

import app.constants.cons;

import app.model.SearchNoResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TranSearchTask {

	private Context CONTEXT;
	
	private SearchNoResponse bean;
	private ProgressDialog dialog;
	
	private String _apiToken,_mn,_format;
	
public TranSearchTask(Context mContext,String apiToken,String mn,String format){
		
		CONTEXT=mContext;
		_apiToken=apiToken;
		_mn=mn;
		_format=format;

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
				
				String url_to_hit="https://service.example/ws/mobile/v2/tranSearch";
				SharedServices.logger.log_info(url_to_hit);

				List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
				postParameters.add(new BasicNameValuePair("apiToken", _apiToken));
				postParameters.add(new BasicNameValuePair("mn", _mn));				
				postParameters.add(new BasicNameValuePair("format", _format));
				
				
				String STATUS="no";
				String mResponse="no";
				// post again, at most three more times, until a response comes back
				int tries=0;
				// This uses the same retry as the login task: up to four posts in all while the
				// reply stays null or empty.
				try {
					mResponse=SharedServices.httpConnection.executeHttpPost(url_to_hit, postParameters);
					
					if("".equals(mResponse)||mResponse==null)
					{
						do{
							mResponse=SharedServices.httpConnection.executeHttpPost(url_to_hit, postParameters);
						
						}while((mResponse==null||"".equals(mResponse))&&++tries<3);
					}
				} catch (Exception e) {
					do{
						mResponse=SharedServices.httpConnection.executeHttpPost(url_to_hit, postParameters);
					
					}while((mResponse==null||"".equals(mResponse))&&++tries<3);
				}
				
				// The "{}" test is applied to the raw reply, before it is wrapped.
				if((mResponse!=null)&&(!mResponse.equalsIgnoreCase(""))&&(!mResponse.equalsIgnoreCase("{}")))
				{
					// the response is a bare array; wrap it so it parses into the listview field
					StringBuffer mResponseBuffer = new StringBuffer("{\"listview\":" + mResponse + "}");
					
					// Example: a reply of [{...},{...}] becomes {"listview":[{...},{...}]}. An
					// empty array [] passes the check above too and yields an empty listview.
					bean=new SearchNoResponse();
					bean=(SearchNoResponse)SharedServices.jsonParser.serializeParser(mResponseBuffer.toString(),SearchNoResponse.class,bean);				
					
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
					
					String outcome=result.trim();
					
						
					if((outcome!=null)&&!(outcome.equalsIgnoreCase(""))){
					
					
						if(outcome!=null && !outcome.equalsIgnoreCase("")&& outcome.equalsIgnoreCase("yes"))
						{
								// The spinner is closed before navigating or alerting. The dismiss
								// at the end is then skipped because the dialog is no longer
								// showing.
								if(dialog.isShowing()){
								
									dialog.dismiss();
									}
								
								
								// There is no status-code or success check for this call. A
								// non-null bean alone leads to navigation, even when its list is
								// empty.
								if(bean!=null)
								{
									
									try {
										
										// SEARCHREQ is cleared and SEARCHNO filled before
										// startActivity. Both static fields therefore hold this
										// search's state by the time TransactionActivity is
										// launched.
										cons.SEARCHREQ=null;;
										cons.SEARCHNO=bean.getListview();
										

										Intent in=new Intent(CONTEXT,TransactionActivity.class);
										// CONTEXT is cast to Activity below. If it is not one, the
										// cast throws and the catch shows the server warning
										// instead of navigating.
										in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										((Activity) CONTEXT).startActivity(in);
										((Activity) CONTEXT).overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_anim);
										((Activity) CONTEXT).finish();
						

									} catch (Exception e) {
									
										// All alerts from this task use the warning style, unlike
										// the error style of the other tasks.
										new	SweetAlertDialog(CONTEXT,SweetAlertDialog.WARNING_TYPE)
										.setTitleText(CONTEXT.getResources().getString(R.string.oops))
										.setContentText(CONTEXT.getResources().getString(R.string.server)).show();
											
									}
									
									
									
								}else
								{
									
									new	SweetAlertDialog(CONTEXT,SweetAlertDialog.WARNING_TYPE)
									.setTitleText(CONTEXT.getResources().getString(R.string.oops))
									.setContentText(CONTEXT.getResources().getString(R.string.something)).show();
								}
								
									
						}
							else
						{
								new	SweetAlertDialog(CONTEXT,SweetAlertDialog.WARNING_TYPE)
								.setTitleText(CONTEXT.getResources().getString(R.string.oops))
								.setContentText(CONTEXT.getResources().getString(R.string.server)).show();
							
							

						}
					}else{
						

						
							new	SweetAlertDialog(CONTEXT,SweetAlertDialog.WARNING_TYPE)
							.setTitleText(CONTEXT.getResources().getString(R.string.oops))
							.setContentText(CONTEXT.getResources().getString(R.string.server)).show();
						
					}
					
					}catch (Exception e) {
					
				}	
					// This runs after the outer try even when its catch swallowed an exception, so
					// the spinner never stays open.
					if(dialog.isShowing()){
							
							dialog.dismiss();
							}	
			}
		

		};

		// execute() is called with no arguments. doInBackground uses the constructor's fields
		// instead of params.
		mTask.execute();

	}

}
