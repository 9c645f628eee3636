/*
 * Adds a beneficiary through a remote POST and, on success, sends the user to
 * OtcBeneficiaryActivity with the reference code the server returns. Building the object does all
 * the work: the constructor reads the saved API token, checks connectivity and starts a background
 * task, so callers make no further call. The task shows a blocking progress dialog and posts the
 * form fields. On the worker thread it parses any nonempty reply into the bean field. Back on the
 * main thread it picks one outcome: navigate, show the server's status text, or show a generic
 * alert.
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

public class AddBeneficiary {

	private String session, number, beneficiaryAccount, beneficiaryNick, beneficiaryIfsc, beneficiaryName, beneficiaryMobile, format;
	private ProgressDialog dialog;
	private Context CONTEXT;
	private SharedPreferences APITOKEN_PREFERENCE;
	private String USER_APITOKEN;
	/**
	 * Written by doInBackground on the worker thread and read in onPostExecute; AsyncTask makes
	 * those worker writes visible to onPostExecute.
	 */
	private ApiResponse bean;
	
	
	public AddBeneficiary(Context context, String session, String number, String beneficiaryAccount, String beneficiaryNick, String beneficiaryIfsc, String beneficiaryName, String beneficiaryMobile, String format) {
		super();
		this.CONTEXT = context;
		this.session = session;
		this.number = number;
		this.beneficiaryAccount = beneficiaryAccount;
		this.beneficiaryNick = beneficiaryNick;
		this.beneficiaryIfsc = beneficiaryIfsc;
		this.beneficiaryName = beneficiaryName;
		this.beneficiaryMobile = beneficiaryMobile;
		this.format = format;
		
		APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
		// The token is read once here, so a token saved after construction is not sent; a missing
		// key gives an empty string.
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
				// Both cancel flags are off, so neither back nor an outside tap closes the dialog;
				// only the dismiss calls in onPostExecute do.
				dialog.setCancelable(false);
				// Set after show() so the custom progress layout replaces the dialog's default
				// content.
				dialog.setContentView(R.layout.abc_android_v7_dailog_progress);
			}

			@Override
			protected String doInBackground(String... params) {
				String responseString = "no";
				String urlToHit = "https://dmr-api.example/ws/dmrMRupee/addBeneficiary";
				SharedServices.logger.log_info(urlToHit);
				
				List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
				nameValuePairList.add(new BasicNameValuePair("apiToken", USER_APITOKEN));
				nameValuePairList.add(new BasicNameValuePair("session", session));
				nameValuePairList.add(new BasicNameValuePair("number", number));
				nameValuePairList.add(new BasicNameValuePair("benAccountNumber", beneficiaryAccount));
				nameValuePairList.add(new BasicNameValuePair("benNick", beneficiaryNick));
				nameValuePairList.add(new BasicNameValuePair("benIFSC", beneficiaryIfsc));
				nameValuePairList.add(new BasicNameValuePair("benName", beneficiaryName));
				nameValuePairList.add(new BasicNameValuePair("benMobile", beneficiaryMobile));
				nameValuePairList.add(new BasicNameValuePair("format", format));
				
				try {
					responseString = SharedServices.httpConnection.executeHttpPost(urlToHit, nameValuePairList);
				} catch (Exception e) {
					// A failed post becomes null, which the check below treats the same as an
					// empty reply.
					responseString = null;
				}
				
				// Null, empty and "{}" replies all return "no". For example, a "{}" body is never
				// parsed and ends in the generic server alert.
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
						
						// Closed before navigating or alerting, so the progress dialog is gone
						// before the next screen or the error alert shows.
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
						
						if (bean != null) {
							// Status code "0" marks success; any other code shows the server's own
							// status text. A null status code throws here and ends in the generic
							// "something" alert from the outer catch.
							if (bean.getStatuscode().equals("0")) {
								
								// CONTEXT must be an Activity for the casts below; otherwise the
								// cast throws and the outer catch shows the generic alert instead
								// of navigating.
								Intent intent = new Intent(CONTEXT, OtcBeneficiaryActivity.class);
								intent.putExtra("REF", bean.getOTCReferenceCode());
								// With CLEAR_TOP, activities above an existing
								// OtcBeneficiaryActivity in the task are removed when it starts.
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
				// Covers the "no" and exception paths, where the earlier dismiss was skipped; the
				// isShowing check avoids a second dismiss.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		};
		task.execute();
	}
}
