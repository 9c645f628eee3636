/*
 * Fetches a page of transaction history and opens HistoryActivity to show it. The constructor
 * checks connectivity, then starts the background task, which posts apiToken, offset, rows and
 * format and retries while the reply is empty. The reply is wrapped under a listview key and
 * parsed into a HistoryResponse. On the main thread its list is handed over through the static
 * cons.HISTORY rather than the Intent, then the activity starts and the calling one is finished.
 * The context must therefore be an Activity; otherwise the cast fails and a warning is shown.
 */
package app.account;

import app.main.ui.HistoryActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import app.common.SharedServices;

import com.zennero.R;

import app.constants.cons;

import app.model.HistoryResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TransactionHistoryLoader
{
	private Context CONTEXT;
	private ProgressDialog dialog;
	private HistoryResponse bean;

	private String _apiToken;
	/**
	 * Offset and row count are passed to the server as strings; ComplaintSubmitter, for example,
	 * asks for offset 0 and 100 rows.
	 */
	private String _offset;
	private String _rows;
	private String _format;

	public TransactionHistoryLoader(Context context, String apiToken,
			String offset, String rows, String format) {

		CONTEXT = context;

		_apiToken = apiToken;
		_offset = offset;
		_rows = rows;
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
				dialog = new ProgressDialog(CONTEXT, R.style.CustomDialogTheme);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				dialog.setCancelable(false);
				dialog.setContentView(R.layout.abc_android_v7_dailog_progress);
			}

			protected String doInBackground(String... args) {

				String _URL = "https://service.example/ws/mobile/v2/transactions";
				SharedServices.logger.log_info(_URL);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

				nameValuePairs.add(new BasicNameValuePair("apiToken", _apiToken));
				nameValuePairs.add(new BasicNameValuePair("offset", _offset));
				nameValuePairs.add(new BasicNameValuePair("rows", _rows));
				nameValuePairs.add(new BasicNameValuePair("format", _format));

				String str = "no";
				// post again, at most three more times, until the server answers with something
				int tries = 0;
				try {
					str = SharedServices.httpConnection.executeHttpPost(_URL,
							nameValuePairs);

					if ("".equals(str) || str == null) {
						// The ++tries is evaluated only while the reply is empty. Example with
						// every reply empty: the retries raise tries to 1, 2 and then 3, where the
						// loop stops after four posts in all; str stays empty and the method
						// returns no.
						do {
							str = SharedServices.httpConnection.executeHttpPost(_URL,
									nameValuePairs);
						} while ((str == null || "".equals(str)) && ++tries < 3);
					}
				} catch (Exception e) {

					// An exception on the first post goes straight into retries with the same
					// counter and limit.
					do {
						str = SharedServices.httpConnection.executeHttpPost(_URL,
								nameValuePairs);
					} while ((str == null || "".equals(str)) && ++tries < 3);

				}

				if (str != null && !str.equalsIgnoreCase("")
						&& !str.equalsIgnoreCase("{}")) {

					// wrap the returned array so it maps onto the listview field
					StringBuffer responseStr = new StringBuffer("{\"listview\":"
							+ str + "}");

					// Example: a reply [{...},{...}] becomes {"listview":[{...},{...}]}, so the
					// array is parsed into the response's list.
					bean = new HistoryResponse();
					bean = (HistoryResponse) SharedServices.jsonParser
							.serializeParser(responseStr.toString(), HistoryResponse.class, bean);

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
					if (result != null && !result.equalsIgnoreCase("")
							&& result.equalsIgnoreCase("yes")) {

						if (dialog.isShowing()) {
							dialog.dismiss();
						}

						if (bean != null) {
							try {
								// Must be set before startActivity, since the list reaches
								// HistoryActivity only through this static field.
								cons.HISTORY = bean.getListview();

								Intent i = new Intent(CONTEXT,
										HistoryActivity.class);
								// CLEAR_TOP closes the activities above an existing
								// HistoryActivity instead of stacking another copy; the custom
								// transition and finish() then replace the calling screen.
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								((Activity) CONTEXT).startActivity(i);
								((Activity) CONTEXT)
										.overridePendingTransition(
												R.anim.abc_anim_android_rl,
												R.anim.abc_anim);
								((Activity) CONTEXT).finish();

							} catch (Exception e) {
                                // Reached when the context is not an Activity or the start throws;
                                // the current screen stays and a warning is shown.
                                new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
										.setTitleText(CONTEXT.getResources().getString(R.string.oops))
										.setContentText(CONTEXT.getResources().getString(R.string.server))
										.show();
							}
						} else {
                            // A yes result with a null bean means parsing produced nothing, which
                            // gets the generic something message.
                            new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
								.setTitleText(CONTEXT.getResources().getString(R.string.oops))
								.setContentText(CONTEXT.getResources().getString(R.string.something))
								.show();
						}
					} else {
                        // No usable reply after all retries gives the server warning.
                        new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
								.setTitleText(CONTEXT.getResources().getString(R.string.oops))
								.setContentText(CONTEXT.getResources().getString(R.string.server))
								.show();
					}
				} catch (Exception e) {

				}

				// Closes the progress dialog on every path after the try, including after a caught
				// exception.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}

			}
		}.execute();
	}

}
