/*
 * Loads the beneficiary list for a session and number in the background while a non-cancellable
 * progress dialog blocks the screen. Creating the object runs everything: it reads the saved API
 * token, checks connectivity and starts the request. The worker thread posts four fields and
 * parses any nonempty reply into the bean field. The main thread then dismisses the dialog and
 * either passes the bean on or shows an alert, using the server's status text when the code is not
 * "0".
 */
package app.remit;

import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import app.common.SharedServices;
import app.callback.in.RideFinishedCallback;
import app.model.beneficiary.BeneficiaryBean;

import com.zennero.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches the beneficiary list for a session and number. It delivers the parsed BeneficiaryBean
 * through _beneficiaryListener.onrideFinished.
 */
public class BeneficiaryListFetcher {

	private String session, number, format;
	private Context CONTEXT;
	private RideFinishedCallback _beneficiaryListener;
	private SharedPreferences APITOKEN_PREFERENCE;
	private String USER_APITOKEN;
	/**
	 * Set only on the worker thread and read in onPostExecute; calling callAsyncTask again would
	 * overwrite both this and the dialog field.
	 */
	private BeneficiaryBean bean;
	private ProgressDialog dialog;
	
	public BeneficiaryListFetcher(Context context, String session, String number, String format, RideFinishedCallback beneficiaryListener) {
		super();
		this.CONTEXT = context;
		this.session = session;
		this.number = number;
		this.format = format;
		this._beneficiaryListener = beneficiaryListener;
		
		APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
		// The token is read once here, and a missing key gives an empty string.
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
				dialog.setCancelable(false);
				// Set after show() so the custom layout replaces the default progress content;
				// with both cancel flags off, only code closes the dialog.
				dialog.setContentView(R.layout.abc_android_v7_dailog_progress);
			}

			@Override
			protected String doInBackground(String... params) {
				String responseString = "no";
				String urlToHit = "https://dmr-api.example/ws/dmrMRupee/getBeneficiaries";
				SharedServices.logger.log_info(urlToHit);
				
				List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
				nameValuePairList.add(new BasicNameValuePair("apiToken", USER_APITOKEN));
				nameValuePairList.add(new BasicNameValuePair("session", session));
				nameValuePairList.add(new BasicNameValuePair("number", number));
				nameValuePairList.add(new BasicNameValuePair("format", format));
				
				try {
					responseString = SharedServices.httpConnection.executeHttpPost(urlToHit, nameValuePairList);
				} catch (Exception e) {
					// Any exception from the post turns into null and so into "no".
					responseString = null;
				}
				
				// For example, a "{}" body returns "no" without parsing and leads to the generic
				// server alert.
				if (null != responseString && !responseString.equalsIgnoreCase("") && !responseString.equalsIgnoreCase("{}")) {

					bean = new BeneficiaryBean();

					bean = (BeneficiaryBean) SharedServices.jsonParser.serializeParser(responseString, BeneficiaryBean.class, bean);
					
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
						
						// Dismissed before the listener runs or an alert appears, so neither shows
						// under the progress dialog.
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
						
						if (bean != null) {
							if (bean.getStatuscode().equals("0")) {
								
								try {
									// Exceptions thrown inside the listener are caught here and
									// shown as the generic "something" alert.
									_beneficiaryListener.onrideFinished(bean);
								} catch (Exception e) {
									new SweetAlertDialog(CONTEXT , SweetAlertDialog.ERROR_TYPE)
										.setTitleText(CONTEXT.getResources().getString(R.string.oops))
										.setContentText(CONTEXT.getResources().getString(R.string.something)).show();
								}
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
				// Covers the "no" and exception paths; isShowing prevents a second dismiss.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		};
		task.execute();
	}
}
