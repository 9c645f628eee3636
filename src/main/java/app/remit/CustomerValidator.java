/*
 * Checks a customer number against the remote validateCustomer endpoint and moves the user to a
 * screen chosen by the returned status code. Constructing the object does all the work. It reads
 * the stored API token, checks the network, and then either starts the background request or shows
 * a network error dialog. The AsyncTask shows a blocking progress dialog and posts the token,
 * session, number and format off the main thread. It parses the reply into the shared bean field
 * and hands a "yes" or "no" flag to onPostExecute, which reads bean back on the main thread to
 * start an Activity or show an error.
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
import android.view.Gravity;
import android.widget.Toast;

import app.ride.home.MyRideActivity;
import app.ride.home.CustomerRegistrationActivity;
import app.common.Constants;
import app.common.SharedServices;

import app.model.beneficiary.CustomerBean;

import com.zennero.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CustomerValidator {

    /**
     * Must be an Activity on the "0" and "23" paths, because both cast it to start the next screen
     * and finish the current one.
     */
    private Context CONTEXT;

    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs only after
     * doInBackground has returned.
     */
    private CustomerBean bean;
    /**
     * Created in onPreExecute, so it is null until the task starts; both dismiss calls in
     * onPostExecute depend on that order.
     */
    private ProgressDialog dialog;
    private SharedPreferences APITOKEN_PREFERENCE;
    /**
     * An empty string when no token has been stored; it is still sent unchanged as the apiToken
     * parameter.
     */
    private String USER_APITOKEN;

    private String session;
    private String number;

    private String format;


    /**
     * With no network nothing is sent and only the error dialog appears; the caller gets no other
     * signal.
     */
    public CustomerValidator(Context context, String session, String number, String format) {
        this.CONTEXT = context;
        this.session = session;
        this.number = number;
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
     * Each call starts a new task that overwrites the shared dialog and bean fields.
     */
    public void callAsyncTask() {
        new AsyncTask<String, String, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog = new ProgressDialog(CONTEXT, R.style.CustomDialogTheme);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Not cancelable by back or by an outside touch, so the spinner stays until
                // onPostExecute dismisses it.
                dialog.setCancelable(false);
                // Called after show, because show runs the dialog's onCreate, which installs
                // ProgressDialog's own layout; set earlier, this layout would be replaced.
                dialog.setContentView(R.layout.abc_android_v7_dailog_progress);

            }
            @Override
            protected String doInBackground(String... params) {
                // A flag, not data: "yes" means a non-empty body other than "{}" arrived, and the
                // parsed data travels through bean instead.
                String result = "no";
                String withURL = "https://api.example/ws/dmrMRupee/validateCustomer";
                SharedServices.logger.log_info(withURL);
                ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>();
                postParameters.add(new BasicNameValuePair("apiToken", USER_APITOKEN)); // set parameter of APItoken
                postParameters.add(new BasicNameValuePair("session", session));
                postParameters.add(new BasicNameValuePair("number", number));
                postParameters.add(new BasicNameValuePair("format", format));


                // If the POST throws, response stays "no". That string passes the checks below and
                // goes to serializeParser, which returns null when Gson cannot map it to a
                // CustomerBean, so the user sees the server error.
                String response = "no";
                try {
                    response = SharedServices.httpConnection.executeHttpPost(withURL, postParameters);
                } catch (Exception e) {
                    response = "no";
                }
                // A null, empty or "{}" reply skips parsing and yields "no", which onPostExecute
                // reports as a server error.
                if (response != null && !response.equalsIgnoreCase("") && !response.equalsIgnoreCase("{}")) {
                    bean = new CustomerBean();
                    // The CustomerBean created just above is replaced by the parser's return
                    // value, which is null if parsing failed.
                    bean = (CustomerBean) SharedServices.jsonParser.serializeParser(response, CustomerBean.class, bean);
                    result = "yes";
                } else {
                    result = "no";
                }
                return result;
            }
            @Override
            protected void onPostExecute(String result) {

                // Any exception in the branches below is caught and shown, so the dismiss at the end
                // still runs.
                try {
                    super.onPostExecute(result);
                    // doInBackground returns only "yes" or "no", so the trim and the emptiness
                    // check leave those two values unchanged.
                    result = result.trim();
                    if (result != null && !result.equalsIgnoreCase("")) {
                        if (result.equalsIgnoreCase("yes")) {
                            // Dismissed before any navigation or alert, so the dismiss at the end
                            // of the method finds it already hidden.
                            if (dialog.isShowing())
                                dialog.dismiss();
                            if (bean != null) {
                                // A null status code throws here and falls to the outer catch,
                                // which shows the generic "something" message.
                                if (bean.getStatuscode().equals("23")) {
                                    try {
                                        // Set before startActivity, so the static value is in
                                        // place when the registration screen starts.
                                        Constants.extraInfo = number;
                                        Intent intent = new Intent(CONTEXT, CustomerRegistrationActivity.class);
                                        // If the target Activity is already in the task, the
                                        // Activities above it are closed and it is brought to the
                                        // front.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ((Activity) CONTEXT).startActivity(intent);
                                        ((Activity) CONTEXT).finish();
                                        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                    } catch (Exception e) {
                                        // This inner catch covers a CONTEXT that is not an
                                        // Activity, or a failing start, on the "23" path only.
                                        new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                                                .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                                                .setContentText(CONTEXT.getResources().getString(R.string.something))
                                                .show();
                                    }
                                } else if (bean.getStatuscode().equals("0")) {
                                    // Status "0" leads to MyRideActivity. This branch has no try
                                    // of its own, so a failure here reaches the outer catch.
                                    Constants.extraInfo = number;
                                    Intent intent = new Intent(CONTEXT, MyRideActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    ((Activity) CONTEXT).startActivity(intent);
                                    ((Activity) CONTEXT).finish();
                                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                                    // Shown after finish(); a toast is not tied to the Activity's
                                    // window, so it still appears during the transition.
                                    Toast toast = Toast.makeText(CONTEXT, "Please wait Loading....", Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);

                                    toast.show();


                                } else {
                                    // Any other status code shows the server's own status text as
                                    // the message.
                                    new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                                            .setContentText(bean.getStatus())
                                            .show();
                                }
                            } else {
                                // bean is null when parsing failed, which includes the failed-POST
                                // case, where the response was "no".
                                new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                                        .setContentText(CONTEXT.getResources().getString(R.string.server))
                                        .show();
                            }
                        } else {

                            // A "no" result, from a null, empty or "{}" reply, ends up here.
                            new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                                    .setContentText(CONTEXT.getResources().getString(R.string.server))
                                    .show();
                        }
                    } else {

                        // Covers a result that is empty after trimming.
                        new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                                .setContentText(CONTEXT.getResources().getString(R.string.server))
                                .show();
                    }
                } catch (Exception e) {
                    // Catches, for example, a null status code, or a CONTEXT that is not an
                    // Activity on the "0" path.
                    new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                            .setContentText(CONTEXT.getResources().getString(R.string.something))
                            .show();
                }

                // Reached on every path, including after exceptions, so the spinner is not
                // left showing.
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        }.execute();
    }



}
