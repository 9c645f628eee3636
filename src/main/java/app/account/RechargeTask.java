/*
 * Sends a recharge request for a mobile number, operator code and amount, then reports the
 * outcome. The constructor stores the parameters, resets the static Constants.OP to the string
 * "null", checks connectivity and starts the background task. The task posts seven form fields and
 * parses a usable reply into a BalanceBean. On the main thread a SUCCESS status stores the
 * returned balance under BALANCE in default shared preferences, shows a success dialog whose text
 * OperatorCodes maps from the error code, and passes the bean to the ReviewCallback. Without a
 * usable reply, the pending message is shown instead of an error.
 */
package app.account;

import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import app.common.OperatorCodes;
import app.common.Constants;
import app.common.SharedServices;

import com.zennero.R;

import app.model.BalanceBean;

import app.callback.in.ReviewCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RechargeTask
{

	private Context CONTEXT;
	private ProgressDialog dialog;
	private BalanceBean bean;
	/**
	 * Called with the parsed bean only on a SUCCESS status, after the balance has been stored.
	 */
	private ReviewCallback _balListener;

	/**
	 * Default shared preferences; the new balance is written here under the key BALANCE.
	 */
	private SharedPreferences BALANCE_PREFERENCE;
	private String _apiToken;
	private String _mn;
	private String _op;
	private String _amt;
	private String _field1;
	private String _field2;
	private String _format;

	public RechargeTask(Context context, String apiToken, String mn,
						String op, String amt, String field1, String field2,
						String format, ReviewCallback balListener) {

		CONTEXT = context;

		_apiToken = apiToken;
		_mn = mn;
		_op = op;
		_amt = amt;
		// the extra fields are always sent as the literal "null"
		_field1 = "null";
		_field2 = "null";

		_format = format;
		_balListener = balListener;
		// The static value is reset each time a recharge is created, before any request is sent.
		Constants.OP = "null";
		BALANCE_PREFERENCE = PreferenceManager
				.getDefaultSharedPreferences(CONTEXT);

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

				String _URL = "https://service.example/ws/mobile/v2/recharge";
				// Logs the endpoint before the request is built.
				SharedServices.logger.log_info(_URL);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

				nameValuePairs.add(new BasicNameValuePair("apiToken", _apiToken));
				nameValuePairs.add(new BasicNameValuePair("mn", _mn));
				nameValuePairs.add(new BasicNameValuePair("op", _op));
				nameValuePairs.add(new BasicNameValuePair("amt", _amt));
				nameValuePairs.add(new BasicNameValuePair("field1", _field1));
				nameValuePairs.add(new BasicNameValuePair("field2", _field2));
				nameValuePairs.add(new BasicNameValuePair("format", _format));

				// Starts as null so that a thrown exception or an empty reply leaves it null,
				// which makes the check below return no.
				String str = null;
				try {
					str = SharedServices.httpConnection.executeHttpPost(_URL,
							nameValuePairs);
					if (str == "" || str == null) {
						str = null;
					}
				} catch (Exception e) {
					str = null;
				}

				// A reply of "{}" is treated the same as no reply.
				if (str != null && !str.equalsIgnoreCase("")
						&& !str.equalsIgnoreCase("{}")) {

					bean = new BalanceBean();
					bean = (BalanceBean) SharedServices.jsonParser
							.serializeParser(str, BalanceBean.class, bean);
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
							// Only the exact status SUCCESS counts; any other status shows an
							// error whose text is mapped from the bean's error code.
							if (bean.getStatus().equals("SUCCESS")) {
								try {
									// commit() writes synchronously, so the stored balance is
									// current before the callback below runs.
									SharedPreferences.Editor ed = BALANCE_PREFERENCE.edit();
									ed.putString("BALANCE",
											bean.getBalance());
									ed.commit();

									new SweetAlertDialog(CONTEXT, SweetAlertDialog.SUCCESS_TYPE)
											.setTitleText(CONTEXT.getResources().getString(R.string.success))
											.setContentText(OperatorCodes.errorCode(CONTEXT,bean.getEc()))
											.show();

									// Runs after the balance is stored, so a listener that reads
									// BALANCE from preferences sees the new value.
									_balListener.onReview(bean);

								} catch (Exception e) {
									// If storing, the first dialog or the callback throws, a
									// success dialog is still shown, because the server reported
									// SUCCESS; this one uses a literal title instead of the string
									// resource.
									new SweetAlertDialog(CONTEXT, SweetAlertDialog.SUCCESS_TYPE)
											.setTitleText("Success")
											.setContentText(OperatorCodes.errorCode(CONTEXT,bean.getEc()))
											.show();

								}
							} else {
								new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
										.setTitleText(CONTEXT.getResources().getString(R.string.oops))
										.setContentText(OperatorCodes.errorCode(CONTEXT,bean.getEc()))
										.show();

							}
						} else {
							new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
							.setTitleText(CONTEXT.getResources().getString(R.string.oops))
							.setContentText(CONTEXT.getResources().getString(R.string.server))
							.show();
						}
					} else {
						// A no result, meaning no usable reply, is shown as a warning with the
						// pending message rather than as an error.
						new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
								.setTitleText(CONTEXT.getResources().getString(R.string.oops))
								.setContentText(CONTEXT.getResources().getString(R.string.pending))
								.show();
					}
				} catch (Exception e) {
					// An exception while handling the result also ends in the pending message.
					new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
							.setTitleText(CONTEXT.getResources().getString(R.string.oops))
							.setContentText(CONTEXT.getResources().getString(R.string.pending))
							.show();
				}
				// Reached on every path after the try, so the progress dialog is closed even when
				// handling failed.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}

			}

		}.execute();
	}

}
