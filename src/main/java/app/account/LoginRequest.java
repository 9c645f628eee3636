/*
 * Logs a user in by posting four form fields from an AsyncTask started by the constructor, after a
 * network check. The background step repeats the post while the reply is empty, then parses a
 * usable reply into bean. On the UI thread, onPostExecute accepts status codes "SUCCESS" or
 * "LOGINOTP" and then branches on the otpstatus string. "false" stores the API token, credentials,
 * email, balance and a first-time flag and opens the dashboard. "true" stores the same values
 * except the token and flag and opens the OTP screen. Any other value shows the server's status
 * text, and every navigation path finishes the current Activity.
 */
package app.account;

import app.main.ui.DashboardActivity;
import app.main.ui.OtpActivity;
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

import app.model.LoginResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LoginRequest {

	/**
	 * Shown in onPreExecute and dismissed in onPostExecute.
	 */
	private ProgressDialog dialog;
	private Context CONTEXT;
	private String _uid;
	private String _password;
	private String _ip;
	private String _format;
	/**
	 * All six preference fields refer to the same default store; they differ only in the keys
	 * written through them.
	 */
	private SharedPreferences APITOKEN_PREFERENCE;
	private SharedPreferences USERNAME_PREFERENCE;
	private SharedPreferences USERPASS_PREFERENCE;
	private SharedPreferences USEREMAIL_PREFERENCE;
	private SharedPreferences BALANCE_PREFERENCE;
	private SharedPreferences FIRSTTIME_PREFERENCE;
	/**
	 * Written on the background thread and read in onPostExecute; it stays null when the reply is
	 * empty or "{}".
	 */
	private LoginResponse bean;

	public LoginRequest(Context com, final String uid, final String password,
			String ip, String format) {
		CONTEXT = com;
		_uid = uid;
		_password = password;
		_ip = ip;
		_format = format;

		APITOKEN_PREFERENCE = PreferenceManager
				.getDefaultSharedPreferences(CONTEXT);
		USERNAME_PREFERENCE = PreferenceManager
				.getDefaultSharedPreferences(CONTEXT);
		USERPASS_PREFERENCE = PreferenceManager
				.getDefaultSharedPreferences(CONTEXT);
		USEREMAIL_PREFERENCE = PreferenceManager
				.getDefaultSharedPreferences(CONTEXT);
		BALANCE_PREFERENCE = PreferenceManager
				.getDefaultSharedPreferences(CONTEXT);
		FIRSTTIME_PREFERENCE = PreferenceManager
				.getDefaultSharedPreferences(CONTEXT);

		// Constructing the object sends the request; there is no separate start call.
		if (SharedServices.networkCheck.checkNow(CONTEXT)) {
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

	public void callAsyncTask() {

		AsyncTask<String, String, String> mtask = new AsyncTask<String, String, String>() {

			/**
			 * First method that execute at run time
			 */
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog = new ProgressDialog(CONTEXT, R.style.CustomDialogTheme);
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

				String urlToHit = "https://service.example/ws/mobile/v2/login";
				SharedServices.logger.log_info(urlToHit);
				List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();

				nameValuePairList.add(new BasicNameValuePair("uid", _uid));
				nameValuePairList.add(new BasicNameValuePair("pwd", _password));
				nameValuePairList.add(new BasicNameValuePair("ip", _ip));
				nameValuePairList.add(new BasicNameValuePair("format", _format));

				// post again, at most three more times, while the server returns nothing
				int tries = 0;
				try {
					response = SharedServices.httpConnection.executeHttpPost(
							urlToHit, nameValuePairList);
					// Trace for an always-empty reply: the first post gives "", then the loop
					// posts with tries going 1, 2 and 3; at 3 it stops, for four posts in total.
					if ("".equals(response) || response == null) {
						do {
							response = SharedServices.httpConnection.executeHttpPost(
									urlToHit, nameValuePairList);
						} while ((response == null || "".equals(response)) && ++tries < 3);
					}
				} catch (Exception e) {
					do {
						response = SharedServices.httpConnection.executeHttpPost(
								urlToHit, nameValuePairList);
					} while ((response == null || "".equals(response)) && ++tries < 3);
				}

				// Only a non-null, non-empty body other than "{}" is parsed; the string then
				// becomes a "yes"/"no" flag and the data travels through bean.
				if ((response != null && !response.equalsIgnoreCase(""))
						&& !response.equalsIgnoreCase("{}")) {
					bean = new LoginResponse();
					bean = (LoginResponse) SharedServices.jsonParser
							.serializeParser(response, LoginResponse.class, bean);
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

						// Dismissed before any result dialog or screen change.
						if (dialog.isShowing()) {
							dialog.dismiss();
						}

						if (bean != null) {

							// A null status code throws here, outside the inner try, and is caught
							// by the outer handler, which shows the generic "something" message.
							if (bean.getStatuscode().equals("SUCCESS")
									|| bean.getStatuscode().equals("LOGINOTP")) {
								try {
									// Compared as strings, so only exactly "false" or "true"
									// selects a branch, and a null otpstatus throws into the catch
									// below.
									if (bean.getOtpstatus().equals("false")) {

										// Each value is committed on its own, so all six keys,
										// including FIRSTTIME set to "secoundtimeSuccess", are
										// written before the dashboard opens.
										SharedPreferences.Editor editor = APITOKEN_PREFERENCE
												.edit();

										editor.putString("APITOKEN",
												bean.getApiToken());
										editor.commit();

										editor = USERNAME_PREFERENCE.edit();

										editor.putString("USERNAME", _uid);
										editor.commit();
										editor = USERPASS_PREFERENCE.edit();

										editor.putString("USERPASS", _password);
										editor.commit();
										editor = USEREMAIL_PREFERENCE.edit();

										editor.putString("USEREMAIL",
												bean.getEmail());
										editor.commit();
										editor = BALANCE_PREFERENCE.edit();

										editor.putString("BALANCE",
												bean.getBalance());
										editor.commit();
										editor = FIRSTTIME_PREFERENCE.edit();
										editor.putString("FIRSTTIME",
												"secoundtimeSuccess");
										editor.commit();

										// CLEAR_TOP and finish() leave the dashboard in place of
										// this screen; the cast requires the context to be an
										// Activity.
										Intent intent = new Intent(CONTEXT,
												DashboardActivity.class);
										intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

										((Activity) CONTEXT)
												.startActivity(intent);
										((Activity) CONTEXT)
												.overridePendingTransition(
														R.anim.abc_anim_android_rl,
														R.anim.abc_anim);

										((Activity) CONTEXT).finish();

									} else if (bean.getOtpstatus().equals(
											"true")) {
										// The OTP branch stores the uid, password, email and
										// balance but leaves APITOKEN and FIRSTTIME untouched.
										SharedPreferences.Editor editor = USERNAME_PREFERENCE
												.edit();

										editor.putString("USERNAME", _uid);
										editor.commit();
										editor = USERPASS_PREFERENCE.edit();

										editor.putString("USERPASS", _password);
										editor.commit();
										editor = USEREMAIL_PREFERENCE.edit();

										editor.putString("USEREMAIL",
												bean.getEmail());
										editor.commit();
										editor = BALANCE_PREFERENCE.edit();

										editor.putString("BALANCE",
												bean.getBalance());
										editor.commit();

										Intent intent = new Intent(CONTEXT,
												OtpActivity.class);
										intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										((Activity) CONTEXT)
												.startActivity(intent);
										((Activity) CONTEXT)
												.overridePendingTransition(
														R.anim.abc_anim_android_rl,
														R.anim.abc_anim);

										((Activity) CONTEXT).finish();

									} else {
										// Reached when the status code is accepted but otpstatus
										// is neither "false" nor "true".
										new SweetAlertDialog(CONTEXT,
												SweetAlertDialog.ERROR_TYPE)
												.setTitleText(
														CONTEXT.getResources()
																.getString(
																		R.string.oops))
												.setContentText(
														bean.getStatus())
												.show();
									}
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
								// Any status code other than the two accepted ones shows the
								// server's status text as is.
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

				} catch (Exception e) {
					// Any exception in the result handling, including a failed cast or null field,
					// ends in this generic error dialog.
					new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
							.setTitleText(CONTEXT.getResources().getString(R.string.oops))
							.setContentText(CONTEXT.getResources().getString(R.string.something))
							.show();
				}

				// The final dismiss covers the paths that did not dismiss earlier, such as a "no"
				// result or an exception.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}

			}

		};
		mtask.execute(new String[] {});
	}
}
