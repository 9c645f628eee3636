/*
 * Fetches bill details for the values sent as mn and op and shows them in a custom dialog. The
 * constructor reads the API token that LoginOtpTask saves under APITOKEN, then starts
 * callAsyncTask when the network check passes; otherwise it shows a network error. The background
 * step posts the token, mn, op and two blank fields with the empty-reply retry, parses the reply
 * into the bean field and returns "yes" or "no". onPostExecute checks the bean's success flag and
 * stores the bill list in cons.VIEWDATA. It fills a dialog from the first entry, using a full or a
 * status-only form depending on which fields are present.
 */
package app.account;

import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.common.SharedServices;

import com.zennero.R;

import app.constants.cons;

import app.model.ViewBillResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ViewBillTask {

	private Context CONTEXT;
	
	private ViewBillResponse bean;
	private ProgressDialog dialog;
	private SharedPreferences APITOKEN_PREFERENCE;
	
	private String _mn,_op;
	
	 String USER_APITOKEN;
	
public ViewBillTask(Context mContext,String mn,String op,String format){
		
		CONTEXT=mContext;
		_mn=mn;
		_op=op;
		APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
		// The token is read once, at construction, so a token saved after this object is built is
		// not used. If the key is absent, the value falls back to an empty string.
		USER_APITOKEN=APITOKEN_PREFERENCE.getString("APITOKEN", "");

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
				
				String url_to_hit="https://service.example/ws/viewbill";
				SharedServices.logger.log_info(url_to_hit);

				List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
				postParameters.add(new BasicNameValuePair("apiToken", USER_APITOKEN));
				postParameters.add(new BasicNameValuePair("mn", _mn));
				postParameters.add(new BasicNameValuePair("op", _op));
				// field1 and field2 are always posted with empty values.
				postParameters.add(new BasicNameValuePair("field1", ""));
				postParameters.add(new BasicNameValuePair("field2", ""));
				
				String STATUS="no";
				String mResponse="no";
				// post again, at most three more times, until a response comes back
				int tries=0;
				// This uses the same retry as the login task: up to four posts in total while the
				// reply is null or empty.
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
				
				// Any reply other than null, "" or "{}" is parsed. The resulting bean may still be
				// null, and onPostExecute checks for that.
				if((mResponse!=null)&&(!mResponse.equalsIgnoreCase(""))&&(!mResponse.equalsIgnoreCase("{}")))
				{
					
					bean=new ViewBillResponse();
					bean=(ViewBillResponse)SharedServices.jsonParser.serializeParser(mResponse,ViewBillResponse.class,bean);				
					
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
					
					// result is only ever "yes" or "no", so trim() cannot fail here. A "no" ends
					// in the server-error alert.
					String outcome=result.trim();
					
						
					if((outcome!=null)&&!(outcome.equalsIgnoreCase(""))){
					
					
						if(outcome!=null && !outcome.equalsIgnoreCase("")&& outcome.equalsIgnoreCase("yes"))
						{
								// The spinner is closed first on the "yes" path, before the bill
								// dialog or any alert appears.
								if(dialog.isShowing()){
								
									dialog.dismiss();
									}
								
								if(bean!=null)
								{
									// The success flag is compared as the string "true". The value
									// "false" gets the try-again warning. Any other value shows
									// nothing, since the spinner is already gone. A null flag
									// throws, and the outer catch shows the generic error.
									if(bean.getSuccess().equals("true"))
									{
										try {
											
											// The whole bill list is kept in the static
											// cons.VIEWDATA, but only its first entry is displayed
											// below.
											cons.VIEWDATA=bean.getData();
										
											// This local dialog shadows the progress-dialog field
											// inside this try block. The close buttons below
											// dismiss the bill dialog, while the dismiss after the
											// outer catch still refers to the field.
											final Dialog dialog = new Dialog(CONTEXT);
											dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
											dialog.setContentView(R.layout.abc_android_v13_dialog);
											// The window is given a transparent background and
											// sized to wrap its content, so only the layout's own
											// views are drawn.
											dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
											dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
											// The back key may close the bill dialog, while
											// setCanceledOnTouchOutside(false) after show() stops
											// taps outside it from closing it.
											dialog.setCancelable(true);
											
											
											
											// The full form needs all four fields of the first
											// entry to be non-null. A status message alone gets
											// the short form, and a missing status message falls
											// to the no-data alert. An empty VIEWDATA list makes
											// get(0) throw, and the catch below shows the generic
											// error.
											if(cons.VIEWDATA!=null&&cons.VIEWDATA.get(0).getBillAmount()!=null&&cons.VIEWDATA.get(0).getStatusMessage()!=null&&cons.VIEWDATA.get(0).getAcceptPayment()!=null&&cons.VIEWDATA.get(0).getAcceptPartPay()!=null)
											{
												dialog.show();
												dialog.setCanceledOnTouchOutside(false);
												
												 TextView billAmount=(TextView)dialog.findViewById(R.id.bill_amt);
												 // Example: a bill amount of 450 is shown as "Bill
												 // Amount : " then the rupee sign, a space, 450 and a
												 // newline.
												 billAmount.setText("Bill Amount : "+""+ "\u20b9 "+cons.VIEWDATA.get(0).getBillAmount()+"\n");
												 
												 TextView billStatus=(TextView)dialog.findViewById(R.id.bill_status);
												 billStatus.setText(cons.VIEWDATA.get(0).getStatusMessage()+"\n");
												 
												 TextView acceptPayment=(TextView)dialog.findViewById(R.id.accept_payment);
												 // Each label goes on its own line, with the server's
												 // value on the next line and a trailing newline.
												 acceptPayment.setText("Accept Payment"+"\n"+cons.VIEWDATA.get(0).getAcceptPayment()+"\n");
												
												 TextView acceptPartPayment=(TextView)dialog.findViewById(R.id.accept_part_payment);
												 acceptPartPayment.setText("Accept Part Payment"+"\n"+cons.VIEWDATA.get(0).getAcceptPartPay()+"\n");
												 
												 android.widget.Button close_btn=(android.widget.Button)dialog.findViewById(R.id.confirm_button);
												 close_btn.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														dialog.dismiss();
													}
												});
												 
											}
											else if(cons.VIEWDATA!=null&&cons.VIEWDATA.get(0).getStatusMessage()!=null)
											{
												// Short form: only the status text view is filled.
												// The amount and payment views are not set here.
												dialog.show();
												dialog.setCanceledOnTouchOutside(false);
										
												 TextView billStatus=(TextView)dialog.findViewById(R.id.bill_status);
												 billStatus.setText(cons.VIEWDATA.get(0).getStatusMessage());

												 android.widget.Button close_btn=(android.widget.Button)dialog.findViewById(R.id.confirm_button);
												 close_btn.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														dialog.dismiss();
													}
												});
												 
											}else
											{
												// This is shown when the first entry has no status
												// message. It uses the warning style with the
												// success title.
												new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
									            .setTitleText(CONTEXT.getResources().getString(R.string.success))
									            .setContentText(CONTEXT.getResources().getString(R.string.no_data)).show();
												
											}
											
										
										} catch (Exception e) {
											
											new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
									        .setTitleText(CONTEXT.getResources().getString(R.string.oops))
									        .setContentText(CONTEXT.getResources().getString(R.string.something)).show();
											
										}
									}else if(bean.getSuccess().equals("false"))
									{
										// Only the literal "false" reaches this branch. Other
										// non-"true" values fall through with no alert.
										new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
							            .setTitleText(CONTEXT.getResources().getString(R.string.oops))
							            .setContentText(CONTEXT.getResources().getString(R.string.something_try)).show();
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
						// An exception anywhere in result handling shows the generic error rather
						// than failing silently.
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

		// The task takes no arguments. Every posted value comes from fields set in the
		// constructor.
		mTask.execute();

	}

}
