/*
 * Posts the session, number, beneCode, transaction reference, amount and format, with the stored
 * API token, to the reInitialize endpoint and reports the outcome. The constructor starts the
 * request at once after a network check, or shows a connection error and sends nothing. The worker
 * step parses a non-empty reply into a ReinitResponse held in the shared bean field and returns a
 * "yes" or "no" flag for the UI step. Status code "0" shows only a centered toast and leaves the
 * screen as it is. Other codes show the server's status text.
 */
package app.remit;

import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Toast;

import app.common.SharedServices;

import com.zennero.R;

import app.model.beneficiary.ReinitResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RemitReinitialize {
    private SharedPreferences APITOKEN_PREFERENCE;
    private String USER_APITOKEN;
    private ProgressDialog dialog;
    private Context CONTEXT;
    /**
     * The amount is kept and sent as text; nothing here parses or checks it.
     */
    private String session, number, beneCode, transRefId, amount, format;
    /**
     * Filled on the worker thread and read on the UI thread. It stays unset for a null, "" or "{}"
     * reply.
     */
    private ReinitResponse bean;

    /**
     * Constructing the object triggers the request; no further call is needed.
     */
    public RemitReinitialize(Context context, String session, String number, String beneCode, String transRefId, String amount, String format) {
        this.CONTEXT = context;
        this.session = session;
        this.number = number;
        this.beneCode = beneCode;
        this.transRefId = transRefId;
        this.amount = amount;
        this.format = format;

        APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        // Defaults to "" when preferences hold no "APITOKEN", and that value is still sent.
        USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");
        // A failed check shows only the network error dialog and posts nothing.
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
        // onPreExecute and onPostExecute run on the UI thread around doInBackground, which runs on
        // a worker thread.
        new AsyncTask<String, String, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog = new ProgressDialog(CONTEXT, R.style.CustomDialogTheme);
                dialog.setCanceledOnTouchOutside(false);
                // The dialog cannot be closed by the user; onPostExecute closes it.
                dialog.show();
                dialog.setCancelable(false);
                // Called after show() so the custom layout replaces the one installed on first
                // show.
                dialog.setContentView(R.layout.abc_android_v7_dailog_progress);
            }

            @Override
            protected String doInBackground(String... params) {

                // Becomes "yes" only when a non-empty reply is parsed.
                String strRet = "no";

                String url_to_hit = "https://remit.example/ws/dmrMRupee/reInitialize";
                SharedServices.logger.log_info(url_to_hit);
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("apiToken", USER_APITOKEN));

                nameValuePairs.add(new BasicNameValuePair("session", session));

                nameValuePairs.add(new BasicNameValuePair("number", number));

                // Sent under the lower-case key "benecode".
                nameValuePairs.add(new BasicNameValuePair("benecode", beneCode));

                nameValuePairs.add(new BasicNameValuePair("transRefId", transRefId));

                nameValuePairs.add(new BasicNameValuePair("amount", amount));

                nameValuePairs.add(new BasicNameValuePair("format", format));
                String response = "no";

                try {
                    // An exception here becomes a null reply, which shows the R.string.server
                    // dialog.
                    response = SharedServices.httpConnection.executeHttpPost(url_to_hit, nameValuePairs);
                } catch (Exception e) {
                    response = null;
                }
                // For example, an empty reply "" returns "no" and leads to the R.string.server
                // dialog.
                if ((response != null) && (!response.equalsIgnoreCase(""))
                        && (!response.equalsIgnoreCase("{}"))) {
                    bean = new ReinitResponse();
                    // The parser's result replaces the new object, so bean is checked for null
                    // before use.
                    bean = (ReinitResponse) SharedServices.jsonParser.serializeParser(response,
                            ReinitResponse.class, bean);
                    strRet = "yes";
                }
                return strRet;
            }

            // Runs on the UI thread with the flag from doInBackground.
            protected void onPostExecute(String result) {
                try {

                    super.onPostExecute(result);
                    String strResult = result.trim();
                    if ((strResult != null) && (!strResult.equalsIgnoreCase("")) && (strResult.equalsIgnoreCase("yes"))) {
                        // Closed before the result is shown. The final check handles the remaining
                        // paths.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (bean != null) {
                            // Only status code "0" counts as success. Any other code shows the
                            // server's status text.
                            if (bean.getStatuscode().equals("0")) {

                                // Gravity.CENTER with offsets 0, 0 places the toast in the middle
                                // of the screen.
                                Toast toast = Toast.makeText(CONTEXT, "Okkk....", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();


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
                    // Any exception while handling the result shows a warning with
                    // R.string.pending; for example, a null status code makes equals throw.
                    new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                            .setContentText(CONTEXT.getResources().getString(R.string.pending))
                            .show();
                }
                // Runs on every path, so the progress dialog always closes.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }.execute();
    }

}
