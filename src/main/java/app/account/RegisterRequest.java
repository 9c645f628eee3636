/*
 * Registers an account by posting three user values plus a format field from an AsyncTask that the
 * constructor starts after a network check. A usable reply is parsed into bean on the background
 * thread. onPostExecute checks bean's status code on the UI thread. On "SUCCESS" it shows a
 * success dialog, and only when the user taps its confirm button does it store the value sent as
 * "mobile" under USERNAME and replace the current screen with the login screen. Every other
 * outcome shows an error dialog, and the progress dialog is dismissed at the end of every path
 * that does not throw.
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

public class RegisterRequest {

	/**
	 * Shown in onPreExecute and dismissed in onPostExecute.
	 */
	private ProgressDialog dialog;
	private Context CONTEXT;
	private String _mn;
	private String _em;
	private String _nm;
	private String _format;

	private SharedPreferences USERNAME_PREFERENCE;
	/**
	 * Written by the background thread and read in onPostExecute; it stays null when the reply is
	 * empty or "{}".
	 */
	private ComplaintResponse bean;

	public RegisterRequest(Context com, String mn, String em, String nm,
			String format) {

		CONTEXT = com;
		_mn = mn;
		_em = em;
		_nm = nm;
		_format = format;

		// Used only inside the confirm handler of the success dialog.
		USERNAME_PREFERENCE = PreferenceManager
				.getDefaultSharedPreferences(CONTEXT);

		// call api servic
		if (SharedServices.networkCheck.checkNow(CONTEXT)) {
			// Constructing the object sends the request; calling the public callAsyncTask again
			// would post a second time.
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

				String urlToHit = "https://service.example/ws/mobile/v2/register";
				SharedServices.logger.log_info(urlToHit);
				List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
				nameValuePairList.add(new BasicNameValuePair("mobile", _mn));
				nameValuePairList.add(new BasicNameValuePair("email", _em));
				nameValuePairList.add(new BasicNameValuePair("name", _nm));
				nameValuePairList
						.add(new BasicNameValuePair("format", _format));
	
				try {
					response = SharedServices.httpConnection.executeHttpPost(
							urlToHit, nameValuePairList);
				} catch (Exception e) {
					// Setting null here sends a failed post down the "no" path, which shows the
					// server error dialog instead of parsing anything.
					response = null;
				}

				// Only a non-null, non-empty body other than "{}" is parsed, and the string is
				// then reduced to a "yes"/"no" flag.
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

						if (dialog.isShowing()) {
							dialog.dismiss();
						}

						if (bean != null) {

							// An exact, case-sensitive match; any other code shows the server's
							// own status text.
							if (bean.getStatuscode().equals("SUCCESS")) {

								try {
									// Unlike the other screens, storing and navigation wait for
									// the confirm tap, so the user sees the success message until
									// they dismiss it.
									new SweetAlertDialog(CONTEXT,
											SweetAlertDialog.SUCCESS_TYPE)
											.setTitleText(
													CONTEXT.getResources()
															.getString(
																	R.string.good))
											.setContentText(
													CONTEXT.getResources()
															.getString(
																	R.string.register))
											.setConfirmText(
													CONTEXT.getResources()
															.getString(
																	R.string.ok))
											.setConfirmClickListener(
													new SweetAlertDialog.OnSweetClickListener() {
														@Override
														public void onClick(
																SweetAlertDialog sDialog) {

															// Stores the value that was posted as "mobile",
															// committed synchronously before the login screen
															// opens.
															SharedPreferences.Editor editor = USERNAME_PREFERENCE
																	.edit();
															editor.putString(
																	"USERNAME",
																	_mn);
															editor.commit();
															// CLEAR_TOP plus finish() removes this screen; the
															// cast requires the context to be an Activity.
															Intent i = new Intent(
																	CONTEXT,
																	LoginActivity.class);
															i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
															((Activity) CONTEXT)
																	.startActivity(i);
															((Activity) CONTEXT)
																	.finish();

															((Activity) CONTEXT)
																	.overridePendingTransition(
																			R.anim.abc_anim_android_rl,
																			R.anim.abc_anim);

														}
													}).show();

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
							// A "yes" result with a null bean is reported as a server error.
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
					// Any exception while handling the result, such as a null status code, ends in
					// the generic "something" dialog.
					new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
							.setTitleText(CONTEXT.getResources().getString(R.string.oops))
							.setContentText(CONTEXT.getResources().getString(R.string.something))
							.show();
				}

				// The final dismiss covers the paths that did not dismiss earlier, such as a "no"
				// result or an exception caught above.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}

			}

		};
		mtask.execute(new String[] {});
	}
}
