/*
 * Posts a customer's session, number, PIN, names, mother's maiden name, state code, birthday,
 * gender, address and format, with the stored API token, to the registerCustomer endpoint. The
 * constructor sends the request at once after a network check, or shows a connection error and
 * sends nothing. The worker step parses a non-empty reply into the shared bean field and returns a
 * "yes" or "no" flag. The UI step reads both. Status code "0" opens MyRideActivity with no success
 * dialog and closes the current screen; other codes show the server's status text.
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

import app.ride.home.MyRideActivity;
import app.common.SharedServices;

import com.zennero.R;

import app.model.beneficiary.CustomerBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CustomerRegistration {
    private SharedPreferences APITOKEN_PREFERENCE;
    private String USER_APITOKEN;
    private ProgressDialog dialog;
    private Context CONTEXT;
    /**
     * Every value is posted as given; none is checked or trimmed here.
     */
    private String session, number, pin, firstName, lastName, motherMaidenName, stateCode, birthday, gender, address, format;

    private CustomerBean bean;

    /**
     * The context must be an Activity for the success path, which casts it to navigate. If that
     * cast fails, the inner catch shows R.string.something.
     */
    public CustomerRegistration(Context context, String session, String number, String pin, String firstName, String lastName,
                                String motherMaidenName, String stateCode, String birthday, String gender, String address,
                                String format) {
        this.CONTEXT = context;
        this.session = session;
        this.number = number;
        this.pin = pin;
        this.firstName = firstName;
        this.lastName = lastName;
        this.motherMaidenName = motherMaidenName;
        this.stateCode = stateCode;
        this.birthday = birthday;
        this.gender = gender;
        this.address = address;
        this.format = format;

        APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
        // Read before the task starts; it defaults to "" when no "APITOKEN" entry exists, and ""
        // is still sent.
        USER_APITOKEN = APITOKEN_PREFERENCE.getString("APITOKEN", "");
        // When the check fails, the network error dialog is the only effect and no form is posted.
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
        // onPreExecute and onPostExecute run on the UI thread, and doInBackground runs off it,
        // between the two.
        new AsyncTask<String, String, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog = new ProgressDialog(CONTEXT, R.style.CustomDialogTheme);
                // Touches outside and the back key cannot close the dialog; only onPostExecute
                // does.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setCancelable(false);
                // Applied after show() so it replaces the layout the ProgressDialog installs when
                // first shown.
                dialog.setContentView(R.layout.abc_android_v7_dailog_progress);
            }

            @Override
            protected String doInBackground(String... params) {

                // Flag for onPostExecute: it is "yes" only after a non-empty reply has been parsed
                // into bean.
                String strRet = "no";

                String url_to_hit = "https://remit.example/ws/dmrMRupee/registerCustomer";
                SharedServices.logger.log_info(url_to_hit);
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("apiToken", USER_APITOKEN));

                nameValuePairs.add(new BasicNameValuePair("session", session));

                nameValuePairs.add(new BasicNameValuePair("number", number));

                nameValuePairs.add(new BasicNameValuePair("pin", pin));

                // Some server keys differ from the field names: "firstname", "lastname",
                // "mothersMaidenName", "statecode".
                nameValuePairs.add(new BasicNameValuePair("firstname", firstName));

                nameValuePairs.add(new BasicNameValuePair("lastname", lastName));

                nameValuePairs.add(new BasicNameValuePair("mothersMaidenName", motherMaidenName));

                nameValuePairs.add(new BasicNameValuePair("statecode", stateCode));

                nameValuePairs.add(new BasicNameValuePair("birthday", birthday));

                nameValuePairs.add(new BasicNameValuePair("gender", gender));

                nameValuePairs.add(new BasicNameValuePair("address", address));

                nameValuePairs.add(new BasicNameValuePair("format", format));
                String response = "no";

                try {
                    // Any exception from the post gives a null reply and ends in the
                    // R.string.server dialog.
                    response = SharedServices.httpConnection.executeHttpPost(url_to_hit, nameValuePairs);
                } catch (Exception e) {
                    response = null;
                }
                // A null, "" or "{}" reply (ignoring case) returns "no"; for example, "{}" shows
                // R.string.server.
                if ((response != null) && (!response.equalsIgnoreCase(""))
                        && (!response.equalsIgnoreCase("{}"))) {
                    bean = new CustomerBean();
                    // The returned object replaces the new bean, so the UI step still guards
                    // against null.
                    bean = (CustomerBean) SharedServices.jsonParser.serializeParser(response,
                            CustomerBean.class, bean);
                    strRet = "yes";
                }
                return strRet;
            }

            // Runs on the UI thread. An exception anywhere in the outer try, such as a null status
            // code making equals throw, shows R.string.something.
            protected void onPostExecute(String result) {
                try {

                    super.onPostExecute(result);
                    String strResult = result.trim();
                    if ((strResult != null) && (!strResult.equalsIgnoreCase("")) && (strResult.equalsIgnoreCase("yes"))) {
                        // Dismissed before any result dialog or navigation. The final check
                        // handles the "no" and exception paths.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (bean != null) {
                            // Only status code "0" is success. Other codes display the server's
                            // status text.
                            if (bean.getStatuscode().equals("0")) {
                                // Navigation has its own try, so a failure here shows
                                // R.string.something without reaching the outer catch.
                                try {
                                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MyRideActivity
                                    // and clears the activities above it. finish() closes this
                                    // screen, and overridePendingTransition applies the given
                                    // animations.
                                    Intent intent = new Intent(CONTEXT, MyRideActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    ((Activity) CONTEXT).startActivity(intent);
                                    ((Activity) CONTEXT).finish();
                                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                } catch (Exception e) {
                                    new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                                            .setContentText(CONTEXT.getResources().getString(R.string.something))
                                            .show();
                                }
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
                // Runs on every path, so the progress dialog is closed whatever the outcome.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }.execute();
    }

}
