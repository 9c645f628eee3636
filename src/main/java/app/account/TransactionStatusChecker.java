/*
 * The constructor checks connectivity before starting the background task; without a connection
 * only a network error dialog appears. The task posts apiToken, reqid and format, retries while
 * the reply is empty, and logs the reply. It parses any reply other than an empty one or "{}" into
 * a StatusResponse kept in a field. On the main thread the bean's fields are copied through
 * DummyData into the static cons.SEARCHREQ, which is how the result reaches TransactionActivity,
 * and the calling activity is finished. Each failure path shows a warning dialog, and the progress
 * dialog is dismissed at the end.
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

import app.constants.DummyData;
import app.constants.cons;

import app.model.StatusResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches the status of one request and opens TransactionActivity with the result. The constructor
 * starts the request.
 */
public class TransactionStatusChecker
{
    /**
     * Must be an Activity by the time a result arrives, since onPostExecute casts it to start the
     * next screen and finish itself.
     */
    private Context CONTEXT;
	private ProgressDialog dialog;
	private StatusResponse bean;

	private String _apiToken;
	private String _reqid;
	private String _format;

	public TransactionStatusChecker(Context context, String apiToken,
									String reqid, String format) {

		CONTEXT = context;

		_apiToken = apiToken;
		_reqid = reqid;
		_format = format;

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
				dialog.setCancelable(false);
				dialog.setContentView(R.layout.abc_android_v7_dailog_progress);
			}

			protected String doInBackground(String... args) {

				String _URL = "https://service.example/ws/mobile/v2/tranStatus";
				SharedServices.logger.log_info(_URL);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

				nameValuePairs.add(new BasicNameValuePair("apiToken", _apiToken));
				nameValuePairs.add(new BasicNameValuePair("reqid", _reqid));
				nameValuePairs.add(new BasicNameValuePair("format", _format));
				String str = "no";
				// post again, at most three more times, until the server answers with something
				int tries = 0;
				try {
					str = SharedServices.httpConnection.executeHttpPost(_URL,nameValuePairs);

					if ("".equals(str) || str == null) {
						// The ++tries is evaluated only after an empty reply. Example: replies
						// empty, empty, then a JSON body. The first retry raises tries to 1; the
						// second returns the body, so the condition fails before incrementing and
						// the loop exits after three posts.
						do {
							str = SharedServices.httpConnection.executeHttpPost(_URL,nameValuePairs);
						} while ((str == null || "".equals(str)) && ++tries < 3);
					}
				} catch (Exception e) {

					// An exception on the first post goes straight into retries with the same
					// counter and limit of three.
					do {
						str = SharedServices.httpConnection.executeHttpPost(_URL,nameValuePairs);
					} while ((str == null || "".equals(str)) && ++tries < 3);

				}

				// Logs the raw reply, which may still be null or empty after all retries.
				SharedServices.logger.log(str);

				if (str != null && !str.equalsIgnoreCase("")
						&& !str.equalsIgnoreCase("{}")) {

					bean = new StatusResponse();
					bean = (StatusResponse) SharedServices.jsonParser
							.serializeParser(str, StatusResponse.class, bean);

					return "yes";
				} else {
					return "no";
				}

			}

			@Override
			protected void onPostExecute(String result) {
				try {
					super.onPostExecute(result);
					result = result.trim();
					// doInBackground returns only yes or no, so this branch runs only when a reply
					// was handed to the parser.
					if (result != null && !result.equalsIgnoreCase("")
							&& result.equalsIgnoreCase("yes")) {

						if (dialog.isShowing()) {
							dialog.dismiss();
						}

						// The bean can still be null if parsing yields nothing; that case shows
						// the generic something message.
						if (bean != null) {
							try {
								// SEARCHNO is cleared and SEARCHREQ is replaced before
								// TransactionActivity starts. The fields are passed in this order:
								// reqid, status, remark, balance, mn, field1, ec.
								cons.SEARCHNO = null;
								cons.SEARCHREQ = DummyData
										.setDummyStatusList(
												bean.getReqid(),
												bean.getStatus(),
												bean.getRemark(),
												bean.getBalance(),
												bean.getMn(),
												bean.getField1(),
												bean.getEc());

								Intent i = new Intent(CONTEXT,
										TransactionActivity.class);
								// If TransactionActivity is already in the task, the activities above
								// it are closed rather than a second copy being stacked.
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								((Activity) CONTEXT).startActivity(i);
								((Activity) CONTEXT)
										.overridePendingTransition(
												R.anim.abc_slide_in_top,
												R.anim.abc_anim);
								((Activity) CONTEXT).finish();

							} catch (Exception e) {
								// Reached when the context is not an Activity or starting the
								// screen throws; the current screen stays and a server warning is
								// shown.
								new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
										.setTitleText(CONTEXT.getResources().getString(R.string.oops))
										.setContentText(CONTEXT.getResources().getString(R.string.server))
										.show();
							}
						} else {
							new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
									.setTitleText(CONTEXT.getResources().getString(R.string.oops))
									.setContentText(CONTEXT.getResources().getString(R.string.something))
									.show();
						}
					} else {
						// No usable reply after all retries leads to the server warning.
						new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
								.setTitleText(CONTEXT.getResources().getString(R.string.oops))
								.setContentText(CONTEXT.getResources().getString(R.string.server))
								.show();
					}
				} catch (Exception e) {

				}
				// Closes the progress dialog on every path after the try; in the success branch it
				// was already dismissed, so the check skips it.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}

			}
		}.execute();
	}
}
