/*
 * Sends a change-password request as soon as the object is constructed, provided the network check
 * passes; otherwise it shows an error dialog and stops. The work runs in an AsyncTask: a blocking
 * progress dialog goes up first, four form fields are posted on a background thread, and a usable
 * reply is parsed into bean. onPostExecute then reads bean's status code on the UI thread. On
 * "SUCCESS" it records a first-time flag, clears the stored API token and replaces the current
 * screen with the login screen, so the context passed in must be an Activity for that path.
 */
package app.account;

import app.main.ui.LoginActivity;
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

import app.model.ComplaintResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChangePasswordRequest {

	/**
	 * Created in onPreExecute and dismissed in onPostExecute, so both callbacks share this one
	 * field.
	 */
	private ProgressDialog dialog;
	private Context CONTEXT;
	private String _apiToken;
	private String _oldpass;
	private String _newpass;
	private String _format;
	private SharedPreferences APITOKEN_PREFERENCE;
	/**
	 * Filled by the background thread and read by onPostExecute; it stays null when the reply is
	 * empty or "{}".
	 */
	private ComplaintResponse bean;
	private SharedPreferences FIRSTTIME_PREFERENCE;

	public ChangePasswordRequest(Context com, final String apiToken,
			String oldpass, String newpass, String format) {
		CONTEXT = com;
		_apiToken = apiToken;
		_oldpass = oldpass;
		_newpass = newpass;
		_format = format;

		// Both preference fields get the same default store, so keys written through either one
		// land in one place.
		APITOKEN_PREFERENCE = PreferenceManager
				.getDefaultSharedPreferences(CONTEXT);
		FIRSTTIME_PREFERENCE = PreferenceManager
				.getDefaultSharedPreferences(CONTEXT);

		// call api service
		if (SharedServices.networkCheck.checkNow(CONTEXT)) {
			// Constructing the object is what sends the request, and callAsyncTask being public
			// means calling it again would post a second time.
			callAsyncTask();
		} else {
			new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
					.setTitleText(
							CONTEXT.getResources().getString(R.string.oops))
					.setContentText(
							CONTEXT.getResources().getString(
									R.string.network_conn)).show();

		}
	}

	// call service method
	public void callAsyncTask() {

		AsyncTask<String, String, String> mtask = new AsyncTask<String, String, String>() {

			/**
			 * First method that execute at run time
			 */
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog = new ProgressDialog(CONTEXT,
						R.style.CustomDialogTheme);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				dialog.setCancelable(false);
				dialog.setContentView(R.layout.abc_android_v7_dailog_progress);

			}

			/**
			 * Second method that execute at run time
			 */
			@Override
			protected String doInBackground(String... aurl) {
				String response = "no";

				// Every value goes as a form field in a POST body, so none of them appears in the
				// logged address.
				String urlToHit = "https://service.example/ws/mobile/v2/change";
				SharedServices.logger.log_info(urlToHit);
				List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();

				nameValuePairList
						.add(new BasicNameValuePair("apiToken", _apiToken));
				nameValuePairList
						.add(new BasicNameValuePair("oldpassword", _oldpass));
				nameValuePairList.add(new BasicNameValuePair("newpassword",
						_newpass));
				nameValuePairList
						.add(new BasicNameValuePair("format", _format));
				try {
					// If the post throws, response keeps its initial "no", which passes the check
					// below and is handed to the parser.
					response = SharedServices.httpConnection.executeHttpPost(
							urlToHit, nameValuePairList);
				} catch (Exception e) { //ignore Exception
				}
				SharedServices.logger.log(response);
				// Only a non-null, non-empty body other than "{}" is parsed, and the string is
				// reduced to a "yes"/"no" flag for the UI thread while the parsed data travels
				// through bean.
				if ((response != null && !response.equalsIgnoreCase(""))
						&& !response.equalsIgnoreCase("{}")) {
					bean = new ComplaintResponse();
					bean = (ComplaintResponse) SharedServices.jsonParser
							.serializeParser(response, ComplaintResponse.class, bean);
					response = "yes";
				} else {
					response = "no";
				}
				return response;
			}

			/**
			 * Third method that execute at run time
			 */
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					result = result.trim();
					if ((result != null && !result.equalsIgnoreCase(""))
							&& result.equalsIgnoreCase("yes")) {

						// Dismissed before any result dialog so the two do not overlap.
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
						if (bean != null) {

							// An exact, case-sensitive match; any other code shows the server's
							// own status text in the else branch.
							if (bean.getStatuscode().equals("SUCCESS")) {

								try {
									final SweetAlertDialog successDialog = new SweetAlertDialog(
											CONTEXT, SweetAlertDialog.SUCCESS_TYPE);
									successDialog.setTitleText(CONTEXT.getResources()
											.getString(R.string.good));
									successDialog.setContentText(CONTEXT
											.getResources()
											.getString(
													R.string.password_change));
									successDialog.show();
									// Writes "firsttimeSuccess" under FIRSTTIME and an empty
									// string under APITOKEN, each committed synchronously before
									// navigation starts.
									SharedPreferences.Editor editor = FIRSTTIME_PREFERENCE
											.edit();
									editor.putString("FIRSTTIME",
											"firsttimeSuccess");
									editor.commit();
									editor = APITOKEN_PREFERENCE.edit();

									editor.putString("APITOKEN", "");
									editor.commit();
									successDialog.dismissWithAnimation();
									// CLEAR_TOP plus finish() removes this screen from the back
									// stack; the cast to Activity throws if the context is not
									// one, and that lands in the catch below.
									Intent i = new Intent(CONTEXT,
											LoginActivity.class);
									i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									((Activity) CONTEXT).startActivity(i);
									((Activity) CONTEXT).finish();

									((Activity) CONTEXT)
											.overridePendingTransition(
													R.anim.abc_anim_android_rl,
													R.anim.abc_anim);
								} catch (Exception exception) {
									new SweetAlertDialog(CONTEXT,
											SweetAlertDialog.ERROR_TYPE)
											.setTitleText(
													CONTEXT.getResources()
															.getString(
																	R.string.oops))
											.setContentText(
													CONTEXT.getResources()
															.getString(
																	R.string.something))
											.show();
								}

							} else {
								new SweetAlertDialog(CONTEXT,
										SweetAlertDialog.ERROR_TYPE)
										.setTitleText(
												CONTEXT.getResources()
														.getString(
																R.string.oops))
										.setContentText(bean.getStatus())
										.show();
							}

						} else {
							// A "yes" result with a null bean, e.g. when the parser returns null,
							// is reported as a server error.
							new SweetAlertDialog(CONTEXT,
									SweetAlertDialog.ERROR_TYPE)
									.setTitleText(
											CONTEXT.getResources().getString(
													R.string.oops))
									.setContentText(
											CONTEXT.getResources().getString(
													R.string.server)).show();
						}

					} else {
						new SweetAlertDialog(CONTEXT,
								SweetAlertDialog.ERROR_TYPE)
								.setTitleText(
										CONTEXT.getResources().getString(
												R.string.oops))
								.setContentText(
										CONTEXT.getResources().getString(
												R.string.server)).show();
					}

				} catch (Exception e) { //ignore Exception
				}

				// The final dismiss covers the paths that did not dismiss earlier, such as a "no"
				// result or an exception swallowed above.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}

			}

		};
		mtask.execute(new String[] {});
	}
}
