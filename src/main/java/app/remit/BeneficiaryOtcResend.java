/*
 * Posts the session, number, code reference and format, with the stored API token, to the
 * addBeneficiaryOTCResend endpoint and reports the result in dialogs. Creating the object does all
 * the work: the constructor reads the token, checks the network and starts callAsyncTask, or shows
 * a connection error and sends nothing. The worker step parses a non-empty reply into the shared
 * bean field and returns "yes" or "no". The UI step reads both. No code value is sent, and success
 * only shows a confirmation dialog, leaving the current screen in place.
 */
package app.remit;

import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import app.common.SharedServices;

import com.zennero.R;

import app.model.beneficiary.CustomerBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BeneficiaryOtcResend {
    private SharedPreferences APITOKEN_PREFERENCE;
    /**
     * Taken from default preferences under "APITOKEN"; it is "" when the key is missing, and that
     * value is still posted.
     */
    private String USER_APITOKEN;
    private ProgressDialog dialog;
    private Context CONTEXT;
    private String session, number, otcRefCode, format;
    /**
     * Set on the worker thread in doInBackground and read on the UI thread in onPostExecute. It
     * stays unset for a null, "" or "{}" reply.
     */
    private CustomerBean bean;

    /**
     * Building the object is enough to fire the request. callAsyncTask is public, and calling it
     * again sends a second request and replaces dialog.
     */
    public BeneficiaryOtcResend(Context context, String session, String number, String otcRefCode, String format) {
        this.CONTEXT = context;
        this.session = session;
        this.number = number;
        this.otcRefCode = otcRefCode;
        this.format = format;

        APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");
        // If the check fails, only the network error dialog appears and nothing is posted.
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
        // onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
        // thread.
        new AsyncTask<String, String, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog = new ProgressDialog(CONTEXT, R.style.CustomDialogTheme);
                // The dialog cannot be closed by touch or the back key; onPostExecute closes it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setCancelable(false);
                // Set after show() so this layout replaces the one the ProgressDialog installs on
                // first show.
                dialog.setContentView(R.layout.abc_android_v7_dailog_progress);
            }

            @Override
            protected String doInBackground(String... params) {

                // Stays "no" unless a non-empty reply is parsed below.
                String strRet = "no";

                String url_to_hit = "https://remit.example/ws/dmrMRupee/addBeneficiaryOTCResend";
                SharedServices.logger.log_info(url_to_hit);
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("apiToken", USER_APITOKEN));

                nameValuePairs.add(new BasicNameValuePair("session", session));

                nameValuePairs.add(new BasicNameValuePair("number", number));

                // Sent under the lower-case key "otcrefcode".
                nameValuePairs.add(new BasicNameValuePair("otcrefcode", otcRefCode));

                nameValuePairs.add(new BasicNameValuePair("format", format));
                String response = "no";

                try {
                    // An exception here is turned into a null reply, which later shows the
                    // R.string.server dialog.
                    response = SharedServices.httpConnection.executeHttpPost(url_to_hit, nameValuePairs);
                } catch (Exception e) {
                    response = null;
                }
                // For example, a reply of "{}" skips parsing, so onPostExecute gets "no" and shows
                // R.string.server.
                if ((response != null) && (!response.equalsIgnoreCase(""))
                        && (!response.equalsIgnoreCase("{}"))) {
                    bean = new CustomerBean();
                    // The parser's result overwrites the new bean, which is why bean is checked
                    // for null later.
                    bean = (CustomerBean) SharedServices.jsonParser.serializeParser(response,
                            CustomerBean.class, bean);
                    strRet = "yes";
                }
                return strRet;
            }

            // Any exception inside the try shows the R.string.something dialog; for example, a
            // null status code makes equals throw.
            protected void onPostExecute(String result) {
                try {

                    super.onPostExecute(result);
                    String strResult = result.trim();
                    if ((strResult != null) && (!strResult.equalsIgnoreCase("")) && (strResult.equalsIgnoreCase("yes"))) {
                        // Closed before the result dialog is shown. The check at the end covers
                        // the "no" and exception paths.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (bean != null) {
                            // Status code "0" is the only success case. Any other code shows the
                            // server's own status text.
                            if (bean.getStatuscode().equals("0")) {

                                // No navigation follows, so the user stays on the current screen.
                                new SweetAlertDialog(CONTEXT, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText(CONTEXT.getResources().getString(R.string.send))
                                        .setContentText(CONTEXT.getResources().getString(R.string.resend))
                                        .setConfirmText(CONTEXT.getResources().getString(R.string.ok))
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
                // Reached on every path, so the progress dialog never stays open after the result.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }.execute();
    }

}
