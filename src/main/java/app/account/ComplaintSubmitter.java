/*
 * Submits a complaint about one request and reports the outcome in dialogs. The constructor reads
 * the stored API token from default shared preferences and checks connectivity before starting the
 * background task; without a connection it only shows a network error. The task shows a blocking
 * progress dialog, posts apiToken, reqid and format, and parses a usable reply into a
 * ComplaintResponse held in a field. On the main thread a dialog is chosen from that response's
 * status, and a SUBMITTED status also starts a TransactionHistoryLoader.
 */
package app.account;

import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.ProgressDialog;
import android.content.Context;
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

public class ComplaintSubmitter
{

	private Context CONTEXT;
	private ProgressDialog dialog;
	/**
	 * Written in doInBackground on the worker thread and read in onPostExecute; AsyncTask runs
	 * these in that order, so the parsed response is visible there.
	 */
	private ComplaintResponse bean;
	private SharedPreferences APITOKEN_PREFERENCE;

	private String _reqid;
	private String _format;

	/**
	 * Read once at construction, so later changes to the preference do not reach this instance.
	 */
	String USER_APITOKEN;

	/**
	 * Construction has side effects: it starts the network request at once, so no separate call is
	 * needed after new.
	 */
	public ComplaintSubmitter(Context context, String reqid, String format) {

		CONTEXT = context;
		_reqid = reqid;
		_format = format;

		APITOKEN_PREFERENCE = PreferenceManager
				.getDefaultSharedPreferences(CONTEXT);
		USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");

		if (SharedServices.networkCheck.checkNow(CONTEXT)) {
			callAsyncTask();
		} else {
			new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
					.setTitleText(CONTEXT.getResources().getString(R.string.oops))
					.setContentText(CONTEXT.getResources().getString(R.string.network_conn))
					.show();
		}
	}

	public void callAsyncTask() {
		new AsyncTask<String, String, String>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Created on the main thread and kept in a field so onPostExecute can dismiss it.
				dialog = new ProgressDialog(CONTEXT, R.style.CustomDialogTheme);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				// The dialog cannot be closed by back or an outside touch, so it stays up until
				// onPostExecute dismisses it; the layout is set after show() because showing runs
				// the dialog's own setup, which would replace a layout set earlier.
				dialog.setCancelable(false);
				dialog.setContentView(R.layout.abc_android_v7_dailog_progress);
			}

			protected String doInBackground(String... args) {

				String _URL = "https://service.example/ws/mobile/v2/complaint";

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

				nameValuePairs.add(new BasicNameValuePair("apiToken",
						USER_APITOKEN));
				nameValuePairs.add(new BasicNameValuePair("reqid", _reqid));
				nameValuePairs.add(new BasicNameValuePair("format", _format));


				String str = "no";
				try {
					str = SharedServices.httpConnection.executeHttpPost(_URL,
							nameValuePairs);
				} catch (Exception e) {
				}

				// Any reply other than an empty string or an empty JSON object is parsed, and the
				// outcome is handed to the main thread as the string yes or no.
				if (str != null && !str.equalsIgnoreCase("")
						&& !str.equalsIgnoreCase("{}")) {

					bean = new ComplaintResponse();
					bean = (ComplaintResponse) SharedServices.jsonParser
							.serializeParser(str, ComplaintResponse.class, bean);

					return "yes";
				} else {
					return "no";
				}

			}

			@Override
			protected void onPostExecute(String result) {
				try {
					super.onPostExecute(result);
					// Any exception from here on is caught by the outer try, so no dialog appears,
					// but execution still reaches the final dismiss.
					result = result.trim();
					if (result != null && !result.equalsIgnoreCase("")
							&& result.equalsIgnoreCase("yes")) {

						if (dialog.isShowing()) {
							dialog.dismiss();
						}

						if (bean != null) {
							// Only the exact, case-sensitive status SUBMITTED counts as success;
							// any other status is shown as a warning with the raw status text.
							if (bean.getStatus().equals("SUBMITTED")) {
								try {
									new SweetAlertDialog(CONTEXT, SweetAlertDialog.SUCCESS_TYPE)
											.setTitleText("Success")
											.setContentText(bean.getStatus())
											.show();

									// Requests offset 0 and 100 rows in JSON; on success that
									// loader opens the history screen and finishes the current
									// activity.
									new TransactionHistoryLoader(CONTEXT, USER_APITOKEN, "0", "100", "json");

								} catch (Exception e) {
									new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
											.setTitleText(CONTEXT.getResources().getString(R.string.oops))
											.setContentText(CONTEXT.getResources().getString(R.string.something))
											.show();
								}
							} else {
								new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
										.setTitleText(CONTEXT.getResources().getString(R.string.oops))
										.setContentText(bean.getStatus())
										.show();
							}

						} else {
							new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
									.setTitleText(CONTEXT.getResources().getString(R.string.oops))
									.setContentText(CONTEXT.getResources().getString(R.string.server))
									.show();
						}


					} else {
						new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
								.setTitleText(CONTEXT.getResources().getString(R.string.oops))
								.setContentText(CONTEXT.getResources().getString(R.string.server))
								.show();
					}
				} catch (Exception e) {

				}
				// Reached after both the normal paths and a caught exception; in the success
				// branch the dialog is already dismissed, so this check skips it.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}

			}
		}.execute();
	}

}
