/*
 * Sends a remittance of an amount to a beneficiary code through the remit endpoint and shows the
 * outcome in a dialog. Constructing the object does all the work. It reads the stored API token,
 * checks the network, and then starts the background request or shows a network error. The
 * AsyncTask blocks the screen with a progress dialog, posts the token, session, number,
 * beneficiary code, amount and format off the main thread, and stores the parsed reply in bean. It
 * then passes a "yes" or "no" flag to onPostExecute, which reads bean on the main thread and
 * chooses a success, error or pending dialog.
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

import app.model.beneficiary.ReinitResponse;

import com.zennero.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RemitRequest {

    private Context CONTEXT;

    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs only after
     * doInBackground has returned.
     */
    private ReinitResponse bean;
    /**
     * Created in onPreExecute, so it is null until the task starts; the dismiss calls in
     * onPostExecute depend on that.
     */
    private ProgressDialog dialog;
    private SharedPreferences APITOKEN_PREFERENCE;
    private String USER_APITOKEN;

    private String session;
    private String number;
    private String beneCode;
    /**
     * Kept as the caller's string and sent without parsing or range checks in this class.
     */
    private String amount;
    private String format;


    /**
     * Unlike the validator, this class makes no Activity cast; results appear only as dialogs and
     * a toast on CONTEXT.
     */
    public RemitRequest(Context context, String session, String number, String beneCode, String amount, String format) {
        this.CONTEXT = context;

        this.session = session;
        this.number = number;
        this.beneCode = beneCode;
        this.amount = amount;
        this.format = format;

        APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT); // init of APItoken shareprefer
        USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");

        if (SharedServices.networkCheck.checkNow(CONTEXT)) {
            callAsyncTask(); // send the request when network is available
        } else {
            new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.network_conn))
                    .show();
        }
    }

    /**
     * Each call posts a new remittance and overwrites the shared dialog and bean fields.
     */
    public void callAsyncTask() {
        new AsyncTask<String, String, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog = new ProgressDialog(CONTEXT, R.style.CustomDialogTheme);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Not cancelable, so the spinner stays up until onPostExecute dismisses it.
                dialog.setCancelable(false);
                // Set after show, because show installs ProgressDialog's own layout, which would
                // replace an earlier one.
                dialog.setContentView(R.layout.abc_android_v7_dailog_progress);

            }
            @Override
            protected String doInBackground(String... params) {
                String result = "no";
                String withURL = "https://api.example/ws/dmrMRupee/remit";
                SharedServices.logger.log_info(withURL);
                ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>();
                postParameters.add(new BasicNameValuePair("apiToken", USER_APITOKEN)); // set parameter of APItoken
                postParameters.add(new BasicNameValuePair("session", session));
                postParameters.add(new BasicNameValuePair("number", number));
                // The parameter key is lower-case "benecode", unlike the field name.
                postParameters.add(new BasicNameValuePair("benecode", beneCode));
                postParameters.add(new BasicNameValuePair("amount", amount));
                postParameters.add(new BasicNameValuePair("format", format));




                // If the POST throws, response stays "no". That string passes the checks below and
                // reaches serializeParser, which returns null when Gson cannot map it to a
                // ReinitResponse, so the user sees a server error.
                String response = "no";
                try {
                    response = SharedServices.httpConnection.executeHttpPost(withURL, postParameters);
                } catch (Exception e) {
                    response = "no";
                }
                // A null, empty or "{}" reply skips parsing and produces "no", which is shown as a
                // server error.
                if (response != null && !response.equalsIgnoreCase("") && !response.equalsIgnoreCase("{}")) {
                    bean = new ReinitResponse();
                    // Replaces the ReinitResponse created just above with the parser's result,
                    // which is null on failure.
                    bean = (ReinitResponse) SharedServices.jsonParser.serializeParser(response, ReinitResponse.class, bean);
                    result = "yes";
                } else {
                    result = "no";
                }
                return result;
            }
            @Override
            protected void onPostExecute(String result) {

                // Any exception in the branches below, such as a missing status code, is caught and
                // shown as pending, so the dismiss at the end still runs.
                try {
                    super.onPostExecute(result);
                    // Only "yes" or "no" arrives here, so the trim and the emptiness check leave
                    // the value unchanged.
                    result = result.trim();
                    if (result != null && !result.equalsIgnoreCase("")) {
                        if (result.equalsIgnoreCase("yes")) {
                            // Hidden before the result dialog appears, so the final dismiss finds
                            // it already closed.
                            if (dialog.isShowing())
                                dialog.dismiss();
                            if (bean != null) {
                                // For status "0", the success text joins the server's status with
                                // the getOpr_id value. Any other non-null code shows the status
                                // text as an error.
                                if (bean.getStatuscode().equals("0")) {
                                    new SweetAlertDialog(CONTEXT, SweetAlertDialog.SUCCESS_TYPE)
                                            .setTitleText(CONTEXT.getResources().getString(R.string.success))
                                            .setContentText("Status : "+bean.getStatus()+"\n OP_ID : "+bean.getOpr_id())
                                            .setConfirmText("Ok")
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {

                                                    Toast toast = Toast.makeText(CONTEXT, "Okkk....", Toast.LENGTH_LONG);
                                                    toast.setGravity(Gravity.CENTER, 0, 0);

                                                    toast.show();

                                                    // Closes the success dialog after the toast;
                                                    // confirming does nothing else.
                                                    sDialog.cancel();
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
                                // bean is null when parsing failed, including the failed-POST
                                // case.
                                new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                                        .setContentText(CONTEXT.getResources().getString(R.string.server))
                                        .show();
                            }
                        } else {

                            // Reached by a "no" result from a null, empty or "{}" reply.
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
                    // Uses a warning type with the pending text, unlike the error dialogs above.
                    new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                            .setContentText(CONTEXT.getResources().getString(R.string.pending))
                            .show();
                }
                // Alerts shown above stay visible after the spinner closes, because they are
                // separate dialogs.
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        }.execute();
    }
}
