/*
 * Posts a one-time code and its reference code, with the session, number, format and the stored
 * API token, to the addBeneficiaryOTC endpoint, then reports the outcome in dialogs. Creating the
 * object starts everything: the constructor reads the token, checks the network and launches
 * callAsyncTask, or shows a connection error and sends nothing. The worker step parses a non-empty
 * reply into the shared bean field and returns "yes" or "no" as a flag. The UI step reads that
 * flag and bean. Status code "0" shows a success dialog whose OK button moves to ValidateActivity.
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

import app.ride.home.ValidateActivity;
import app.common.Constants;
import app.common.SharedServices;

import com.zennero.R;

import app.model.beneficiary.CustomerBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BeneficiaryOtcAdd {
    /**
     * Read once in the constructor. USER_APITOKEN holds the value under key "APITOKEN", or "" when
     * the key is absent, and an empty token is still sent.
     */
    private SharedPreferences APITOKEN_PREFERENCE;
    private String USER_APITOKEN;
    /**
     * Created in onPreExecute and closed in onPostExecute. Each call to callAsyncTask replaces it.
     */
    private ProgressDialog dialog;
    private Context CONTEXT;
    private String session, number, otc, otcRefCode, format;
    /**
     * Written by doInBackground on the worker thread and read by onPostExecute on the UI thread.
     * It stays unset when the reply is null, "" or "{}".
     */
    private CustomerBean bean;

    /**
     * The context must be an Activity for the success path, which casts it to start
     * ValidateActivity and finish the current screen.
     */
    public BeneficiaryOtcAdd(Context context, String session, String number, String otc, String otcRefCode, String format) {
        this.CONTEXT = context;
        this.session = session;
        this.number = number;
        this.otc = otc;
        this.otcRefCode = otcRefCode;
        this.format = format;

        APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        // The token is read here, before callAsyncTask runs, so the value sent is the one stored
        // at construction time.
        USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");
        // When the check fails there is no request and no progress dialog, only the network error
        // dialog.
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
        // onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker
        // thread. execute() is called with no arguments, so params is empty.
        new AsyncTask<String, String, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog = new ProgressDialog(CONTEXT, R.style.CustomDialogTheme);
                // Neither a touch outside nor the back key can close it; only onPostExecute
                // dismisses it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setCancelable(false);
                // setContentView comes after show() so the custom layout replaces the one the
                // ProgressDialog installs when first shown.
                dialog.setContentView(R.layout.abc_android_v7_dailog_progress);
            }

            @Override
            protected String doInBackground(String... params) {

                // Flag passed to onPostExecute: it becomes "yes" only when a non-empty reply was
                // parsed.
                String strRet = "no";

                String url_to_hit = "https://remit.example/ws/dmrMRupee/addBeneficiaryOTC";
                SharedServices.logger.log_info(url_to_hit);
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("apiToken", USER_APITOKEN));

                nameValuePairs.add(new BasicNameValuePair("session", session));

                nameValuePairs.add(new BasicNameValuePair("number", number));

                nameValuePairs.add(new BasicNameValuePair("otc", otc));

                // The server keys do not always match the field names; otcRefCode is sent as
                // "otcrefcode".
                nameValuePairs.add(new BasicNameValuePair("otcrefcode", otcRefCode));

                nameValuePairs.add(new BasicNameValuePair("format", format));
                String response = "no";

                try {
                    // Any exception from the post becomes a null reply, which ends in the
                    // R.string.server error dialog.
                    response = SharedServices.httpConnection.executeHttpPost(url_to_hit, nameValuePairs);
                } catch (Exception e) {
                    response = null;
                }
                // A reply that is null, "" or "{}" (compared ignoring case) leaves strRet "no".
                // For example, "{}" leads to the R.string.server dialog.
                if ((response != null) && (!response.equalsIgnoreCase(""))
                        && (!response.equalsIgnoreCase("{}"))) {
                    bean = new CustomerBean();
                    // The parser's return value replaces the freshly made bean, so onPostExecute
                    // still checks bean for null.
                    bean = (CustomerBean) SharedServices.jsonParser.serializeParser(response,
                            CustomerBean.class, bean);
                    strRet = "yes";
                }
                return strRet;
            }

            // Runs on the UI thread with the flag from doInBackground. Any exception inside the
            // try shows the R.string.something dialog; for example, a null status code makes
            // equals throw.
            protected void onPostExecute(String result) {
                try {

                    super.onPostExecute(result);
                    String strResult = result.trim();
                    if ((strResult != null) && (!strResult.equalsIgnoreCase("")) && (strResult.equalsIgnoreCase("yes"))) {
                        // Dismissed before a result dialog appears so the two do not overlap. The
                        // check at the end repeats this for the "no" and exception paths.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (bean != null) {
                            // Only status code "0" counts as success. Any other code shows the
                            // server's status text as the error message.
                            if (bean.getStatuscode().equals("0")) {

                                // Clears the shared static Constants.extraInfo before the success
                                // dialog is shown.
                                Constants.extraInfo = "";
                                new SweetAlertDialog(CONTEXT, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText(CONTEXT.getResources().getString(R.string.good))
                                        .setContentText(CONTEXT.getResources().getString(R.string.success))
                                        .setConfirmText(CONTEXT.getResources().getString(R.string.ok))
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.cancel();

                                                // FLAG_ACTIVITY_CLEAR_TOP brings an existing
                                                // ValidateActivity forward and clears the activities
                                                // above it. finish() then closes this screen, and
                                                // overridePendingTransition applies the given enter
                                                // and exit animations.
                                                Intent intent = new Intent(CONTEXT, ValidateActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                ((Activity) CONTEXT).startActivity(intent);
                                                ((Activity) CONTEXT).finish();
                                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                                            }
                                        })
                                        .show();


                            } else {
                                new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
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
                    new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                            .setContentText(CONTEXT.getResources().getString(R.string.something))
                            .show();
                }
                // Runs on every path, so the progress dialog closes even when the flag is "no" or
                // an exception was caught.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }.execute();
    }

}
