/*
 * Deletes a beneficiary, identified by a code, through a remote POST and shows a blocking progress
 * dialog meanwhile. The constructor reads the saved API token, checks connectivity and starts the
 * task at once. On status code "0", the current activity is replaced by OtcBeneficiaryActivity
 * with the returned reference code, the same hand-off AddBeneficiary uses. Other codes show the
 * server's status text. Empty, failed or unparsed replies show a generic alert.
 */
package app.remit;

import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import app.common.SharedServices;
import app.model.beneficiary.ApiResponse;
import app.ride.home.OtcBeneficiaryActivity;

import com.zennero.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DeleteBeneficiary {

	/**
	 * beneficiaryCode travels as the benecode POST field; the other values keep their own field
	 * names.
	 */
	private String session, number, beneficiaryCode, format;
	private ProgressDialog dialog;
	private Context CONTEXT;
	private SharedPreferences APITOKEN_PREFERENCE;
	private String USER_APITOKEN;
	private ApiResponse bean;
	
	
	public DeleteBeneficiary(Context context, String session, String number, String beneficiaryCode, String format) {
		super();
		this.CONTEXT = context;
		this.session = session;
		this.number = number;
		this.beneficiaryCode = beneficiaryCode;
		this.format = format;
		
		APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
		// Read once at construction; an empty string is sent when no token was saved.
		USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");

		if(SharedServices.networkCheck.checkNow(CONTEXT)) {
			callAsyncTask();
		} else {
			new SweetAlertDialog(CONTEXT , SweetAlertDialog.ERROR_TYPE)
				.setTitleText(CONTEXT.getResources().getString(R.string.oops))
				.setContentText(CONTEXT.getResources().getString(R.string.network_conn))
				.show();
		}
	}
	
	public void callAsyncTask() {
		AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog = new ProgressDialog(CONTEXT, R.style.CustomDialogTheme);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				// With both cancel flags off, only the dismiss calls in onPostExecute close the
				// dialog; the layout is set after show() so it replaces the default content.
				dialog.setCancelable(false);
				dialog.setContentView(R.layout.abc_android_v7_dailog_progress);
			}

			@Override
			protected String doInBackground(String... params) {
				String responseString = "no";
				String urlToHit = "https://dmr-api.example/ws/dmrMRupee/deleteBeneficiary";
				SharedServices.logger.log_info(urlToHit);
				
				List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
				nameValuePairList.add(new BasicNameValuePair("apiToken", USER_APITOKEN));
				nameValuePairList.add(new BasicNameValuePair("session", session));
				nameValuePairList.add(new BasicNameValuePair("number", number));
				nameValuePairList.add(new BasicNameValuePair("benecode", beneficiaryCode));
				nameValuePairList.add(new BasicNameValuePair("format", format));
				
				try {
					responseString = SharedServices.httpConnection.executeHttpPost(urlToHit, nameValuePairList);
				} catch (Exception e) {
					responseString = null;
				}
				
				// Null, empty and "{}" replies return "no". For example, a "{}" body skips parsing
				// and ends in the server alert.
				if (null != responseString && !responseString.equalsIgnoreCase("") && !responseString.equalsIgnoreCase("{}")) {

					bean = new ApiResponse();

					bean = (ApiResponse) SharedServices.jsonParser.serializeParser(responseString, ApiResponse.class, bean);
					
					return "yes";
				} else {
					return "no";
				}
			}
			
			@Override
			protected void onPostExecute(String text) {
				
				try {
					super.onPostExecute(text);

					String result = text.trim();
					if (null != result && !result.equalsIgnoreCase("") && result.equalsIgnoreCase("yes")) {
						
						// Closed first so the dialog is gone before the activity switch or the
						// alert.
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
						
						if (bean != null) {
							// A null status code throws here and is answered by the outer catch's
							// generic alert.
							if (bean.getStatuscode().equals("0")) {
								
								// CONTEXT must be an Activity; otherwise the casts throw and the
								// outer catch shows the generic alert instead of navigating.
								Intent intent = new Intent(CONTEXT, OtcBeneficiaryActivity.class);
								intent.putExtra("REF", bean.getOTCReferenceCode());
								// CLEAR_TOP removes activities above an existing
								// OtcBeneficiaryActivity in the task.
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								((Activity) CONTEXT).startActivity(intent);
								((Activity) CONTEXT).finish();
								((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
								
							} else {
								
								new SweetAlertDialog(CONTEXT , SweetAlertDialog.ERROR_TYPE)
									.setTitleText(CONTEXT.getResources().getString(R.string.oops))
									.setContentText(bean.getStatus()).show();
							}
						} else {
							
							new SweetAlertDialog(CONTEXT , SweetAlertDialog.ERROR_TYPE)
								.setTitleText(CONTEXT.getResources().getString(R.string.oops))
								.setContentText(CONTEXT.getResources().getString(R.string.server)).show();
						}
					} else {
						
						new SweetAlertDialog(CONTEXT , SweetAlertDialog.ERROR_TYPE)
							.setTitleText(CONTEXT.getResources().getString(R.string.oops))
							.setContentText(CONTEXT.getResources().getString(R.string.server)).show();
					}
				} catch (Exception e) {
					new SweetAlertDialog(CONTEXT , SweetAlertDialog.ERROR_TYPE)
						.setTitleText(CONTEXT.getResources().getString(R.string.oops))
						.setContentText(CONTEXT.getResources().getString(R.string.something)).show();
				}
				// Reached on every path; isShowing skips the dismiss when the success branch
				// already closed the dialog.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		};
		task.execute();
	}
}
