/*
 * Fetches a balance in the background, stores it in default shared preferences under "DMR", and
 * hands the parsed reply to a BalanceCallback. The constructor checks connectivity and starts the
 * request at once, so creating the object is the whole call. Unlike the other remote tasks here,
 * it shows no progress dialog. A reply with a nonzero status code ends with neither a callback nor
 * an alert.
 */
package app.remit;

import cn.pedant.SweetAlert.SweetAlertDialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import app.common.SharedServices;
import app.callback.in.BalanceCallback;
import app.model.beneficiary.BalanceResponse;

import com.zennero.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BalanceFetcher {

	private String format;
	private Context CONTEXT;
	private BalanceCallback balanceListener;
	/**
	 * Both fields refer to the same default preferences, so the stored balance sits beside the API
	 * token.
	 */
	private SharedPreferences APITOKEN_PREFERENCE, DMRBALANCE_PREFERENCE;
	private String USER_APITOKEN;
	private BalanceResponse bean;
	
	public BalanceFetcher(Context context, BalanceCallback balanceListener, String format) {
		super();
		this.CONTEXT = context;
		this.balanceListener = balanceListener;
		this.format = format;
		
		APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
		// Read once at construction; an empty string is sent when no token was saved.
		USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");
		DMRBALANCE_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);

		if(SharedServices.networkCheck.checkNow(CONTEXT)) {
			callAsyncTask();
		} else {
			// Without a connection only this alert shows; the listener is never called.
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
			}

			@Override
			protected String doInBackground(String... params) {
				String responseString = "no";
				String urlToHit = "https://dmr-api.example/ws/dmrMRupee/getBalance";
				SharedServices.logger.log_info(urlToHit);
				
				List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
				nameValuePairList.add(new BasicNameValuePair("apiToken", USER_APITOKEN));
				nameValuePairList.add(new BasicNameValuePair("format", format));
				
				try {
					responseString = SharedServices.httpConnection.executeHttpPost(urlToHit, nameValuePairList);
				} catch (Exception e) {
					responseString = null;
				}
				
				// Null from a failed post, an empty body or "{}" all return "no", which leads to
				// the server alert below.
				if (null != responseString && !responseString.equalsIgnoreCase("") && !responseString.equalsIgnoreCase("{}")) {

					bean = new BalanceResponse();

					bean = (BalanceResponse) SharedServices.jsonParser.serializeParser(responseString, BalanceResponse.class, bean);
					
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
						
						if (bean != null) {
							// Only status "0" stores and reports the balance; any other code falls
							// through with no message.
							if (bean.getStatuscode().equals("0")) {
								
								try {
									SharedPreferences.Editor editor = DMRBALANCE_PREFERENCE.edit();
									editor.putString("DMR", bean.getBalance());
									// commit() writes synchronously before the callback runs, so a
									// listener that reads "DMR" sees the new value; its boolean
									// result is ignored.
									editor.commit();
									// If the listener throws, the saved balance stays and only the
									// generic alert is shown.
									balanceListener.onBal(bean);
								} catch (Exception e) {
									new SweetAlertDialog(CONTEXT , SweetAlertDialog.ERROR_TYPE)
										.setTitleText(CONTEXT.getResources().getString(R.string.oops))
										.setContentText(CONTEXT.getResources().getString(R.string.something)).show();
								}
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
				}
			}
		};
		task.execute();
	}
}
