/*
 * Builds one recharge or bill-payment form per fragment instance, choosing the layout from the
 * service key and tab position given to newInstance, then checks the user's input and hands each
 * request to RechargeTask. Each form fills its operator spinner from the enabled entries of the
 * shared cons.OPLIST for its provider type, or from a fixed name array when that list is null or
 * empty. The spinner listener turns the chosen name into the operator code held in op. On the
 * prepaid and postpaid forms, typing the fourth character of the number starts a background lookup
 * that can move the number's operator to the head of the spinner and set op. The electricity form
 * can first post a bill query through viewTask, which fills bill fields on the same layout and
 * pre-fills the amount before paying. The listeners, the lookups and the validators all share
 * instance fields such as op, selectoperator, bean and the bound inputs, so each validator must
 * run only on the form whose inputs it reads.
 */
package app.recharge.ui;

import app.main.ui.HomeActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.common.OperatorCodes;

import app.account.RechargeTask;
import app.common.SharedServices;

import com.zennero.R;

import app.constants.cons;

import app.model.BillBean;
import app.model.ViewBillResponse;

import app.callback.in.ReviewCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

// Tab fragment that builds the recharge or bill payment form for the chosen service and tab position.
public class RechargeFragment extends Fragment {
    /**
     * Bundle key for the tab index. newInstance writes it and onCreate reads it back, so both
     * sides must keep using this constant.
     */
    private static final String ARG_POSITION = "position";
    /**
     * Static and shared by every instance of this fragment; newInstance writes both, and onCreate
     * restores _value from the arguments.
     */
    private static ReviewCallback _balListener;
    private static String _value;
    /**
     * Second handle on the app's default preferences. onCreateView reads the stored balance
     * through it into USER_BALANCE.
     */
    private SharedPreferences BALANCE_PREFERENCE;
    /**
     * Set by OpPrePaidTask and OpPostPaidTask to the context they were given. Their error dialogs
     * are built on it, so it always holds the context of the most recent lookup call.
     */
    Context CONTEXT;
    private SharedPreferences FIRSTTIME_PREFERENCE;
    private SharedPreferences USEREMAIL_PREFERENCE;
    private SharedPreferences USERNAME_PREFERENCE;
    private SharedPreferences USERPASS_PREFERENCE;
    /**
     * API token that onCreateView reads once under the key APITOKEN, or an empty string when the
     * key is missing. Every request built in this class sends this field, and the background
     * lookups read it when they run, not when they are started.
     */
    private String USER_APITOKEN;
    /**
     * Default shared preferences of the host activity. onCreateView reads the token from it on
     * every call.
     */
    private SharedPreferences USER_APITOKEN_PREFERENCE;
    /**
     * Balance text that onCreateView reads from preferences, or an empty string when none is
     * stored.
     */
    private String USER_BALANCE;
    private String USER_EMAIL;
    private String USER_NAME;
    private String USER_PASS;
    /**
     * Copied from viewTask's format argument. The anonymous task can read fields but not the
     * caller's locals after the call returns.
     */
    private String _format;
    /**
     * Number used by the latest lookup or bill query. OpPrePaidTask, OpPostPaidTask and viewTask
     * all write it, and the background step reads whatever value the field holds when it runs.
     */
    private String _mn;
    /**
     * Operator code copied by viewTask so that its background step can send it as the op
     * parameter.
     */
    private String _op;
    /**
     * Operator name list of the form that started the latest lookup. The lookup's completion step
     * reorders this same list object, which is also the list that the form's spinner listener
     * tests for size.
     */
    private ArrayList<String> _oplist;
    private Dialog cdialog;
    /**
     * Progress dialog that viewTask shows while the bill query runs. The completion step dismisses
     * whichever dialog this field holds at that moment.
     */
    private ProgressDialog dialog;
    /**
     * Parsed reply of the latest bill query. The completion step reads its success flag and data
     * list.
     */
    private ViewBillResponse viewbean;
    /**
     * Parsed reply of the latest operator lookup. Recharge clicks on the prepaid and postpaid
     * forms fall back to its opid when op is still null, and viewTask also passes it to the JSON
     * parser.
     */
    private BillBean bean;

    /**
     * Each instance inflates a single form, so only that form's inputs get bound here and the rest
     * stay null. mobile_amt is bound by both the prepaid and the postpaid form.
     */
    private EditText mobile_Post_no,mobile_mn,mobile_amt;
    /**
     * Bound only when this instance shows the data card form. dataCardValid reads both fields.
     */
    private EditText datacard_no, datacard_amt;
    /**
     * Bound only for the DTH form. dth_no holds the customer id that dthValid checks for being
     * non-empty.
     */
    private EditText dth_no,dth_amt;
    /**
     * account_no is bound by both the electricity and the gas form. elect_amt can be filled by the
     * user or by a bill query result in viewTask.
     */
    private EditText account_no,ca_no,elect_date, elect_amt;
    /**
     * gas_amt is bound by the gas form. transferValid reads money_amt and ifsc_code.
     */
    private EditText gas_date,gas_amt,std_code,landline_no,landline_amt, money_amt, ifsc_code;
    /**
     * op is the operator code sent with a request, written by the spinner listeners and by a
     * successful lookup. selectoperator is the visible spinner text, which the validators compare
     * with the placeholder.
     */
    private String op, selectoperator, selectrech;
    /**
     * operator is the spinner of this instance's form. The lookups replace its adapter after
     * reordering the name list.
     */
    private Spinner operator,recharge;
    /**
     * Clickable text views of the current form. Their listeners are attached in onCreateView right
     * after lookup.
     */
    private TextView recharge_btn,cancel;
    /**
     * Tab index restored from the arguments. Together with _value it selects which form
     * onCreateView inflates.
     */
    private int position;
    /**
     * Root of the inflated form. onCreateView returns it, and viewTask finds the bill panels and
     * text fields through this field long after inflation.
     */
    private View view;
    /**
     * Placeholder inserted at index 0 of every server-built list. It matches the first entry of
     * each fixed array, and the validators reject this text as "no operator chosen".
     */
    private String respoperator = "--Choose Operator--";

    /**
     * Position and value go into the arguments Bundle. value and balListener also go into static
     * fields. An instance the system rebuilds from saved state gets its position and value back
     * from the Bundle, but only whatever the static still holds for balListener.
     */
    public static RechargeFragment newInstance(int position, String value, ReviewCallback balListener) {
        // _value is static, so the key each onCreateView sees is the one written last by any
        // newInstance or onCreate call, not necessarily this instance's own.
        _value=value;
        // The listener is kept only in this static and never in the Bundle. Every RechargeTask
        // started from any instance receives the listener of the latest newInstance call.
        _balListener = balListener;
        // The plain constructor is used so that the system can rebuild the fragment. Everything
        // else it needs travels in the arguments set below.
        RechargeFragment f = new RechargeFragment();
        Bundle b = new Bundle();
        // Read back by onCreate into the position field.
        b.putInt(ARG_POSITION, position);
        // The literal key "value" must match the one onCreate reads.
        b.putString("value", value);
        // Arguments must be set before the fragment is attached. onCreate relies on them being
        // present.
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null for a fragment made without newInstance, so a fragment built
        // with the plain constructor throws here.
        position = getArguments().getInt(ARG_POSITION);
        // Restores the static key from this instance's Bundle. After the system rebuilds the
        // fragment, onCreateView still has a key to branch on.
        _value = getArguments().getString("value");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the form first appears. This applies to the whole
        // host window, not only to this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // getString with a default of "" means a missing key gives an empty token rather than
        // null, so request building never meets a null token from here.
        USER_APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Read on every onCreateView call, so a token saved while the form was off screen is
        // picked up the next time its view is rebuilt.
        USER_APITOKEN = USER_APITOKEN_PREFERENCE.getString("APITOKEN", "");

        // The same default preferences object as above, kept under a second field name.
        BALANCE_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // A missing BALANCE key yields an empty string.
        USER_BALANCE = BALANCE_PREFERENCE.getString("BALANCE", "");

        // _value picks the service whose form sits at position 0. The other forms follow in a
        // fixed order (prepaid, postpaid, data card, DTH, electricity, gas), with the one moved to
        // the front left out. For example, POST gives 0 postpaid, 1 prepaid, 2 data card, 3 DTH, 4
        // electricity, 5 gas. A key other than the seven handled below, or a position with no
        // branch, leaves view untouched. The method then returns null on first creation, or the
        // layout this instance inflated earlier.
        if (_value.equals("MOBILE")){

                // Prepaid form, placed at position 0 when the key is MOBILE.
                if (position == 0) {

                    // Inflated with attachToRoot false because the fragment's container adds the
                    // returned view itself.
                    view = inflater.inflate(R.layout.abc_android_theme_layout, container, false);
                    // The prepaid layout names its number field mobile_mn, while the postpaid
                    // layout uses mobile_Post_no. The validators depend on which of the two is
                    // bound.
                    mobile_mn = (EditText) view.findViewById(R.id.mobile_mn);
                    mobile_amt = (EditText) view.findViewById(R.id.mobile_amt);
                    // The layouts of all six forms give their spinner the same id, so operator
                    // always means the spinner of the current form.
                    operator = (Spinner) view.findViewById(R.id.operator);
                    // Spinner Drop down elements
                    final ArrayList<String> oplist =new ArrayList<String>();
                    // The server list is used only when it is present and non-empty. Otherwise the
                    // fixed prepaid array below backs the spinner and oplist stays empty.
                    if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                        // e starts at 1 because the placeholder takes index 0. It always equals
                        // oplist.size(), so add(e, ...) simply appends in cons.OPLIST order.
                        int e=1;
                        // The placeholder goes in first so the spinner opens on it and the
                        // validators can detect "nothing picked".
                        oplist.add(0,respoperator);
                        for(int i=0;i<cons.OPLIST.size();i++){
                            // Only entries typed exactly "Prepaid" (case-sensitive) with the
                            // enabled flag equal to the string "true" are listed. For example,
                            // OPLIST [A Prepaid "true", B Postpaid "true", C Prepaid "false", D
                            // Prepaid "true"] gives [placeholder, A, D].
                            if(cons.OPLIST.get(i).getProvidertype().equals("Prepaid")){
                                if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                    // Names are added without a duplicate check, so two enabled
                                    // entries with the same name both appear in the spinner.
                                    oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                    e++;
                                }
                            }
                        }
                        // Creating adapter for spinner
                        ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                        // Drop down layout style - list view with radio button
                        optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        // Setting the adapter makes the spinner select index 0, the placeholder,
                        // and report that selection to the listener once it is laid out.
                        operator.setAdapter(optArrayAdapter);
                    }else{

                        // Fallback names: 33 operators after the same placeholder text. The
                        // listener maps these names with opCodeMobile instead of opListCode,
                        // because oplist stays empty on this path.
                        String[] prepaid = {"--Choose Operator--", "AirTel", "Vodafone", "Idea", "AirCel", "Reliance GSM", "Reliance CDMA", "Tata", "Tata Indicom Prepaid", "MTS",
                                "Docomo Special", "Docomo CDMA", "Docomo", "Videocon", "Videocon Special", "BSNL", "BSNL Special", "Uninor", "Uninor Special",
                                "MTNL DL Special", "MTNL Mumbai Topup", "MTNL", "MTNL Mumbai Special", "MTNL DL Topup", "BSNL CDMA", "MTS Blaze Prepaid",
                                "Virgin GSM", "Virgin GSM Special", "Spice", "Loop Mobile", "S Tel", "T24 Special", "Virgin CDMA", "T24"};
                        // Creating adapter for spinner
                        ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,prepaid );
                        // Drop down layout style - list view with radio button
                        optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        // The fixed array is wrapped directly. Nothing keeps a list reference, so
                        // the lookup's reorder step never touches this adapter.
                        operator.setAdapter(optArrayAdapter);

                    }

                    // The listener fires for the initial selection as well as for user picks,
                    // which is what first sets selectoperator before any validator reads it.
                    operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            // Inside this method the parameter named view shadows the fragment's
                            // view field. The text therefore comes through the operator field,
                            // which is this form's spinner.
                            selectoperator = operator.getSelectedItem().toString();

                            // A non-empty oplist means the spinner shows server names, so
                            // opListCode resolves the code. An empty one means the fixed array is
                            // showing, and opCodeMobile maps it. Either way the result overwrites
                            // op, including when the placeholder is picked.
                            if(oplist.size()>0){
                                op = OperatorCodes.opListCode(getActivity(),selectoperator);

                            }else {
                                op = OperatorCodes.opCodeMobile(getActivity(), selectoperator);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // Watches the number field to trigger operator detection as soon as enough
                    // digits are typed.
                    mobile_mn.addTextChangedListener(new TextWatcher() {
                        public void afterTextChanged (Editable s){

                            // The whole current text is read, not only the edited part.
                            // Lowercasing leaves digits unchanged.
                            String mobileNumber = mobile_mn.getText().toString().toLowerCase(Locale.getDefault());

                            // Fires only at exactly 4 characters. Typing 9, 8, 7, 6 starts one
                            // lookup with "9876". A fifth digit starts none, and deleting back to
                            // four starts another. Pasting a full number at once skips length 4,
                            // so no lookup starts.
                            if(mobileNumber.length() == 4) {

                                // Passes this form's own list, so the lookup reorders the very
                                // list that this spinner's listener and adapter use.
                                OpPrePaidTask(getActivity(), mobileNumber,oplist);
                            }
                        }

                        public void beforeTextChanged (CharSequence s,int start, int count, int after){

                        }

                        public void onTextChanged (CharSequence s,int start, int before, int count){

                        }
                    });

                    // Recharge button of the prepaid form.
                    recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                    recharge_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // prepaidValid shows its own dialog when a check fails, so a false
                            // result needs nothing more here.
                            if (prepaidValid()) {
                                 // op is still null when neither a spinner pick nor a lookup has
                                 // supplied a code. In that case the opid of the last lookup reply
                                 // is used and stored in op, so later clicks reuse it. With no
                                 // lookup reply, null is sent.
                                 if(op==null){
                                     op=bean!=null?bean.getOpid():null;
                                     // Number and amount are trimmed. The two empty strings and
                                     // "json" fill the remaining RechargeTask parameters, and the
                                     // new task object is not kept anywhere.
                                     new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                                    }else{
                                     new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                                     // The amount is cleared only on this path, where op was
                                     // already set. The fallback branch above leaves the amount in
                                     // place.
                                     mobile_amt.setText("");
                                    }
                            }
                        }
                    });

                    // Cancel leaves the recharge screen entirely rather than just clearing the
                    // form.
                    cancel = (TextView) view.findViewById(R.id.cancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Starts the home screen first and then finishes the host activity, so
                            // Back does not return to this form.
                            startActivity(new Intent(getActivity(),HomeActivity.class));
                            getActivity().finish();
                        }
                    });

                }

                else if(position==1) {

                    // Postpaid form at position 1 under MOBILE. Its structure matches the prepaid
                    // form, but it uses mobile_Post_no, the "Postpaid" type, opCodePostPaid and
                    // OpPostPaidTask.
                    view = inflater.inflate(R.layout.abc_screen_fly, container, false);
                    mobile_Post_no = (EditText) view.findViewById(R.id.mobile_Post_no);
                    mobile_amt = (EditText) view.findViewById(R.id.mobile_amt);
                    operator = (Spinner) view.findViewById(R.id.operator);
                    // Spinner Drop down elements
                    final ArrayList<String> oplist =new ArrayList<String>();
                    // Same source rule as the prepaid form: the server list only when it is
                    // non-null and has at least one entry.
                    if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                        int e=1;
                        oplist.add(0,respoperator);
                        for(int i=0;i<cons.OPLIST.size();i++){
                            // Keeps only entries typed exactly "Postpaid" whose enabled flag is
                            // the string "true". A server list with no such entry leaves just the
                            // placeholder, so the spinner offers nothing else.
                            if(cons.OPLIST.get(i).getProvidertype().equals("Postpaid")){
                                if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                    oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                    e++;
                                }
                            }
                        }
                        // Creating adapter for spinner
                        ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                        // Drop down layout style - list view with radio button
                        optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        // attaching data adapter to spinner
                        operator.setAdapter(optArrayAdapter);
                    }else{

                        // Fixed fallback of 18 postpaid names after the placeholder.
                        String[] postpaid = {"--Choose Operator--", "Airtel Postpaid", "Airtel Landline", "Airtel MONEY", "Vodafone Postpaid", "Idea Postpaid", "Aircel Postpaid", "Reliance CDMA Bill",
                                "Reliance GSM Bill", "Reliance Landline", "MTS Blaze Postpaid", "Tata Indicom Postpaid", "Docomo Postpaid", "Bangalore Water Bill", "Docomo Landline", "Docomo CDMA Postpaid",
                                "MTNL LANDLINE", "BSNL Postpaid", "Loop Postpaid"};
                        // Creating adapter for spinner
                        ArrayAdapter<String> postArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,postpaid );
                        // Drop down layout style - list view with radio button
                        postArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        // attaching data adapter to spinner
                        operator.setAdapter(postArrayAdapter);
                    }

                    operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            // The text is read from the operator field because the view parameter
                            // hides the fragment's view field here.
                            selectoperator = operator.getSelectedItem().toString();
                            // The server-list path is detected by the size of oplist, which is at
                            // least 1 whenever the server list was used.
                            if(oplist.size()>0){
                                op = OperatorCodes.opListCode(getActivity(),selectoperator);

                            }else {
                                op = OperatorCodes.opCodePostPaid(getActivity(), selectoperator);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // Lookup trigger for the postpaid number field.
                    mobile_Post_no.addTextChangedListener(new TextWatcher() {
                        public void afterTextChanged (Editable s){

                            String mobileNumber = mobile_Post_no.getText().toString().toLowerCase(Locale.getDefault());

                            // Same exact-length rule as the prepaid watcher: the fourth character
                            // starts a lookup and longer or pasted input does not.
                            if(mobileNumber.length() == 4) {

                                // OpPostPaidTask promotes a matching operator only when the server
                                // lists it as postpaid.
                                OpPostPaidTask(getActivity(), mobileNumber, oplist);
                            }
                        }

                        public void beforeTextChanged (CharSequence s,int start, int count, int after){

                        }

                        public void onTextChanged (CharSequence s,int start, int before, int count){

                        }
                    });

                    // Recharge button of the postpaid form.
                    recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                    recharge_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // postpaidValid needs a number of at least 10 characters, a positive
                            // amount and a real operator choice.
                            if (postpaidValid()) {
                                // When op is null, the last lookup reply's opid is used, or null
                                // if there was none. Assigning it to op makes the next click take
                                // the else branch.
                                if(op==null){
                                    op=bean!=null?bean.getOpid():null;
                                    // Both branches create the same request. Unlike the MOBILE
                                    // prepaid form, this one does not clear the amount afterwards.
                                    new RechargeTask(getActivity(),USER_APITOKEN,mobile_Post_no.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                                }else{
                                    new RechargeTask(getActivity(),USER_APITOKEN,mobile_Post_no.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                                }
                            }
                        }
                    });

                    cancel = (TextView) view.findViewById(R.id.cancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Same exit as the prepaid form: the home screen opens and this
                            // activity finishes.
                            startActivity(new Intent(getActivity(),HomeActivity.class));
                            getActivity().finish();
                        }
                    });
                }

                else if(position==2){
                    // Data card form at position 2 under MOBILE. It has no text watcher, so op
                    // comes only from the spinner listener.
                    view = inflater.inflate(R.layout.abc_android_v13_fragment_in, container, false);
                    datacard_no = (EditText) view.findViewById(R.id.datacard_no);
                    datacard_amt = (EditText) view.findViewById(R.id.datacard_amt);
                    operator = (Spinner) view.findViewById(R.id.operator);
                    // Spinner Drop down elements
                    final ArrayList<String> oplist =new ArrayList<String>();
                    // The server list decides the names only when it is non-null and non-empty.
                    if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                        int e=1;
                        oplist.add(0,respoperator);
                        for(int i=0;i<cons.OPLIST.size();i++){
                            // The type string has a space, "Data Card", and must match the server
                            // value exactly.
                            if(cons.OPLIST.get(i).getProvidertype().equals("Data Card")){
                                if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                    oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                    e++;
                                }
                            }
                        }
                        // Creating adapter for spinner
                        ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                        // Drop down layout style - list view with radio button
                        optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        // attaching data adapter to spinner
                        operator.setAdapter(optArrayAdapter);
                    }else{
                        // Fixed fallback: the placeholder and eleven data card names.
                        String[] dataCard = {"--Choose Operator--", "Vodafone 3G", "Vodafone Netcruise", "Idea Internet", "MTS MBrowse",
                                "MTS MBlaze", "Reliance NetConnect", "Reliance NetConnect+", "Reliance NetConnect 3G",
                                "Tata Photon+", "Tata Photon Whiz", "BSNL Data"};
                        // Creating adapter for spinner
                        ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,dataCard);
                        // Drop down layout style - list view with radio button
                        optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        // attaching data adapter to spinner
                        operator.setAdapter(optArrayAdapter);

                    }

                    operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            // The shadowing view parameter is unused. The label comes from the
                            // field spinner.
                            selectoperator = operator.getSelectedItem().toString();
                            // The server-list path uses opListCode and the fixed path uses
                            // opCodeDataCard.
                            if(oplist.size()>0){
                                op = OperatorCodes.opListCode(getActivity(),selectoperator);

                            }else {
                                op = OperatorCodes.opCodeDataCard(getActivity(), selectoperator);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                    recharge_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // dataCardValid runs first and shows its dialog on bad input. If it
                            // passes but op is null, the whole condition is false and the click
                            // does nothing more.
                            if(dataCardValid()&& op!=null){
                                if(op!=null){
                                    // Sends the data card number and amount, both trimmed.
                                    new RechargeTask(getActivity(),USER_APITOKEN,datacard_no.getText().toString().trim(),op,datacard_amt.getText().toString().trim(),"","","json", _balListener);
                                }else {
                                    SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText(getActivity().getResources().getString(R.string.oops))
                                            .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                    pDialog.show();
                                }


                            }
                        }
                    });

                    cancel = (TextView) view.findViewById(R.id.cancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Opens the home activity and finishes the current one.
                            startActivity(new Intent(getActivity(),HomeActivity.class));

                            getActivity().finish();
                        }
                    });
                }

                else if(position==3){
                    // DTH form at position 3 under MOBILE. dth_no holds the subscriber id.
                    view = inflater.inflate(R.layout.abc_android_v7_out_in, container, false);
                    dth_no = (EditText) view.findViewById(R.id.dth_no);
                    dth_amt = (EditText) view.findViewById(R.id.dth_amt);
                    operator = (Spinner) view.findViewById(R.id.operator);
                    // Spinner Drop down elements
                    final ArrayList<String> oplist =new ArrayList<String>();
                    if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                        int e=1;
                        oplist.add(0,respoperator);
                        for(int i=0;i<cons.OPLIST.size();i++){
                            // Filters on the exact type "DTH" together with the "true" enabled
                            // flag.
                            if(cons.OPLIST.get(i).getProvidertype().equals("DTH")){
                                if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                    oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                    e++;
                                }
                            }
                        }
                        // Creating adapter for spinner
                        ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                        // Drop down layout style - list view with radio button
                        optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        // attaching data adapter to spinner
                        operator.setAdapter(optArrayAdapter);
                    }else{
                        // Fixed fallback: the placeholder and six DTH names.
                        String[] dthopt = {"--Choose Operator--", "Sun Direct", "Airtel DTH", "Dish TV","Tata Sky","Big TV","Videocon D2h"};
                        // Creating adapter for spinner
                        ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,dthopt);
                        // Drop down layout style - list view with radio button
                        dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        // attaching data adapter to spinner
                        operator.setAdapter(dthArrayAdapter);

                    }

                    operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            // Label read through the operator field, because the parameter named
                            // view hides the fragment's field.
                            selectoperator = operator.getSelectedItem().toString();
                            // The code mapper depends on whether oplist was filled from the
                            // server.
                            if(oplist.size()>0){
                                op = OperatorCodes.opListCode(getActivity(),selectoperator);

                            }else {
                                op = OperatorCodes.opCodeDTH(getActivity(), selectoperator);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                    recharge_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // dthValid only requires a non-empty id, with no minimum length,
                            // unlike the phone-number forms.
                            if(dthValid()) {

                                // Without an operator code the user sees the not_find_op dialog
                                // and no request is made.
                                if(op!=null){
                                    // The DTH id takes the number slot of RechargeTask.
                                    new RechargeTask(getActivity(),USER_APITOKEN,dth_no.getText().toString().trim(),op,dth_amt.getText().toString().trim(),"","","json", _balListener);
                                }else {
                                    SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText(getActivity().getResources().getString(R.string.oops))
                                            .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                    pDialog.show();
                                }

                            }
                        }
                    });

                    cancel = (TextView) view.findViewById(R.id.cancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Home activity first, then this activity is finished.
                            startActivity(new Intent(getActivity(),HomeActivity.class));

                            getActivity().finish();
                        }
                    });
                }

                else if(position==4){
                    // Electricity form at position 4 under MOBILE. Its layout also holds the bill
                    // panels (ec, pay and their text fields) that viewTask later fills through the
                    // view field.
                    view = inflater.inflate(R.layout.abc_android_v7_fly, container, false);
                    account_no = (EditText) view.findViewById(R.id.account_no);
                    elect_amt = (EditText) view.findViewById(R.id.elect_amt);
                    operator = (Spinner) view.findViewById(R.id.operator);
                    // Spinner Drop down elements
                    final ArrayList<String> oplist =new ArrayList<String>();
                    if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                        int e=1;
                        oplist.add(0,respoperator);
                        for(int i=0;i<cons.OPLIST.size();i++){
                            // Filters on the exact type "Electricity" and the "true" enabled flag.
                            if(cons.OPLIST.get(i).getProvidertype().equals("Electricity")){
                                if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                    oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                    e++;
                                }
                            }
                        }
                        // Creating adapter for spinner
                        ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                        // Drop down layout style - list view with radio button
                        optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        // attaching data adapter to spinner
                        operator.setAdapter(optArrayAdapter);
                    }else{
                        // Fixed fallback: the placeholder and 22 electricity board names.
                        String[] electopt = {"--Choose Operator--", "Tata Power", "North Delhi Power Limited", "BSES Rajdhani", "Noida Power Company", "MSEB Mumbai",
                                "BSES Yamuna", "Reliance Energy (Mumbai)", "Tamil Nadu Electricity Board", "Chattisgarh Elecricity Board", "AP Power", "Paschimanchal Vidyut Vitran Nigam Ltd.",
                                "Dakshin Gujarat Vij Company", "Bangalore Electricity Supply(BESCOM)", "Jaipur Vidyut Vitran Nigam Ltd", "Jemshedpur Utilites & Services (JUSCO)",
                                "Jodhpur Vidyut Vitran Nigam Ltd", "Paschim Gujarat Vij Company", "Madhya Gujarat Vij Company", "BEST", "Southern Power Distribution Company of A.P Ltd",
                                "MP Pashchim Vidyut Vitaran - INDORE", "Uttar Gujarat Vij Company"};
                        // Creating adapter for spinner
                        ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,electopt);
                        // Drop down layout style - list view with radio button
                        dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        // attaching data adapter to spinner
                        operator.setAdapter(dthArrayAdapter);
                    }

                    operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            // Reads the chosen label for the validators.
                            selectoperator = operator.getSelectedItem().toString();
                            // opListCode for server names and opCodeElectricity for the fixed
                            // array.
                            if(oplist.size()>0){
                                op = OperatorCodes.opListCode(getActivity(),selectoperator);

                            }else {
                                op = OperatorCodes.opCodeElectricity(getActivity(), selectoperator);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // Viewing and paying are separate steps with separate checks. Viewing needs
                    // electValid() and sends only the account number, operator and format to
                    // viewTask. Paying needs electValidPay() and also sends the amount.
                    TextView view_btn = (TextView) view.findViewById(R.id.vi);
                    view_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // electValid only needs an account number and an operator choice,
                            // because the query sends no amount.
                            if(electValid()) {
                                if(op!=null){
                                    // viewTask runs in the background and later writes into this
                                    // form's view. On success it also fills elect_amt from the
                                    // bill amount.
                                    viewTask(account_no.getText().toString().trim(),op,"json");
                                }else {
                                    SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText(getActivity().getResources().getString(R.string.oops))
                                            .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                    pDialog.show();
                                }

                            }

                        }
                    });

                    // Pay button of the electricity form.
                    TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                    pay_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // electValidPay parses elect_amt, which a bill query may have
                            // pre-filled.
                            if(electValidPay()) {
                                if(op!=null){
                                    // The account number is passed in the number slot of
                                    // RechargeTask.
                                    new RechargeTask(getActivity(),USER_APITOKEN,account_no.getText().toString().trim(),op,elect_amt.getText().toString().trim(),"","","json", _balListener);
                                }else {
                                    SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText(getActivity().getResources().getString(R.string.oops))
                                            .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                    pDialog.show();
                                }

                            }
                        }
                    });

                    cancel = (TextView) view.findViewById(R.id.cancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            startActivity(new Intent(getActivity(),HomeActivity.class));

                            getActivity().finish();
                        }
                    });
                }

                else if(position==5){
                    // Gas form at position 5 under MOBILE. It has no bill query step, only pay.
                    view = inflater.inflate(R.layout.abc_screen_layout_background, container, false);
                    account_no = (EditText) view.findViewById(R.id.account_no);
                    gas_amt = (EditText) view.findViewById(R.id.gas_amt);
                    operator = (Spinner) view.findViewById(R.id.operator);
                    // Spinner Drop down elements
                    final ArrayList<String> oplist =new ArrayList<String>();
                    if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                        int e=1;
                        oplist.add(0,respoperator);
                        for(int i=0;i<cons.OPLIST.size();i++){
                            // Filters on the exact type "Gas" and the "true" enabled flag.
                            if(cons.OPLIST.get(i).getProvidertype().equals("Gas")){
                                if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                    oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                    e++;
                                }
                            }
                        }
                        // Creating adapter for spinner
                        ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                        // Drop down layout style - list view with radio button
                        optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        // attaching data adapter to spinner
                        operator.setAdapter(optArrayAdapter);
                    }else{
                        // Fixed fallback: the placeholder and a single gas company.
                        String[] gasopt = {"--Choose Operator--", "Mahanagar Gas Limited"};
                        // Creating adapter for spinner
                        ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,gasopt );
                        // Drop down layout style - list view with radio button
                        dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        // attaching data adapter to spinner
                        operator.setAdapter(dthArrayAdapter);

                    }
                    operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            // Reads the chosen label into selectoperator.
                            selectoperator = operator.getSelectedItem().toString();
                            // opListCode for server names and opCodeGas for the fixed array.
                            if(oplist.size()>0){
                                op = OperatorCodes.opListCode(getActivity(),selectoperator);

                            }else {
                                op = OperatorCodes.opCodeGas(getActivity(), selectoperator);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                    pay_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // gasValid requires the account number, a positive amount and a chosen
                            // operator.
                            if(gasValid()) {

                                if(op!=null){
                                    // Sends the account number and the trimmed gas amount.
                                    new RechargeTask(getActivity(),USER_APITOKEN,account_no.getText().toString().trim(),op,gas_amt.getText().toString().trim(),"","","json", _balListener);
                                }else {
                                    SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText(getActivity().getResources().getString(R.string.oops))
                                            .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                    pDialog.show();
                                }

                            }
                        }
                    });

                    cancel = (TextView) view.findViewById(R.id.cancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Home activity, then this one finishes.
                            startActivity(new Intent(getActivity(),HomeActivity.class));

                            getActivity().finish();
                        }
                    });
                }
        }

        else if (_value.equals("POST")){
            // Under POST the prepaid form moves to position 1, because the postpaid form takes
            // position 0.
            if(position==1) {

                // The same prepaid layout and field ids as in the MOBILE branch.
                view = inflater.inflate(R.layout.abc_android_theme_layout, container, false);
                mobile_mn = (EditText) view.findViewById(R.id.mobile_mn);
                mobile_amt = (EditText) view.findViewById(R.id.mobile_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                // The server list is used only when present and non-empty.
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Prepaid" entries in server order after the placeholder.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Prepaid")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{

                    // Fixed prepaid fallback, identical to the MOBILE branch's array.
                    String[] prepaid = {"--Choose Operator--", "AirTel", "Vodafone", "Idea", "AirCel", "Reliance GSM", "Reliance CDMA", "Tata", "Tata Indicom Prepaid", "MTS",
                            "Docomo Special", "Docomo CDMA", "Docomo", "Videocon", "Videocon Special", "BSNL", "BSNL Special", "Uninor", "Uninor Special",
                            "MTNL DL Special", "MTNL Mumbai Topup", "MTNL", "MTNL Mumbai Special", "MTNL DL Topup", "BSNL CDMA", "MTS Blaze Prepaid",
                            "Virgin GSM", "Virgin GSM Special", "Spice", "Loop Mobile", "S Tel", "T24 Special", "Virgin CDMA", "T24"};

                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,prepaid );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);

                }


                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label read through the field spinner, because the parameter named view
                        // hides the fragment's field.
                        selectoperator = operator.getSelectedItem().toString();
                        // The size of oplist tells server names from the fixed array.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeMobile(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Starts operator detection once the prepaid number reaches four characters.
                mobile_mn.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_mn.getText().toString().toLowerCase(Locale.getDefault());

                        // Exactly four characters: typing past four or pasting a longer number
                        // does not trigger another lookup.
                        if(mobileNumber.length() == 4) {
                            // The lookup receives this form's list and reorders it in place.
                            OpPrePaidTask(getActivity(), mobileNumber,oplist);
                        }
                    }

                    public void beforeTextChanged (CharSequence s,int start, int count, int after){

                    }

                    public void onTextChanged (CharSequence s,int start, int before, int count){

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // prepaidValid needs at least 10 characters in the number and a positive
                        // amount.
                        if (prepaidValid()) {
                            // Falls back to the last lookup's opid when op is still null, and
                            // keeps it in op.
                            if(op==null){
                                op=bean!=null?bean.getOpid():null;
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
                                // As in the MOBILE prepaid form, this path clears the amount after
                                // handing over the request.
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                                mobile_amt.setText("");
                            }
                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });

            }

            else if(position==0) {

                // Postpaid form at position 0 under POST.
                view = inflater.inflate(R.layout.abc_screen_fly, container, false);
                mobile_Post_no = (EditText) view.findViewById(R.id.mobile_Post_no);
                mobile_amt = (EditText) view.findViewById(R.id.mobile_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                // The server list wins whenever it holds at least one entry.
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Only enabled "Postpaid" entries are listed.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Postpaid")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{

                    // Fixed postpaid fallback, the same 19 entries as elsewhere.
                    String[] postpaid = {"--Choose Operator--", "Airtel Postpaid", "Airtel Landline", "Airtel MONEY", "Vodafone Postpaid", "Idea Postpaid", "Aircel Postpaid", "Reliance CDMA Bill",
                            "Reliance GSM Bill", "Reliance Landline", "MTS Blaze Postpaid", "Tata Indicom Postpaid", "Docomo Postpaid", "Bangalore Water Bill", "Docomo Landline", "Docomo CDMA Postpaid",
                            "MTNL LANDLINE", "BSNL Postpaid", "Loop Postpaid"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> postArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,postpaid);
                    // Drop down layout style - list view with radio button
                    postArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(postArrayAdapter);


                }

                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for the validators.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodePostPaid, chosen by whether oplist was filled.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodePostPaid(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Postpaid lookup trigger for this form's number field.
                mobile_Post_no.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_Post_no.getText().toString().toLowerCase(Locale.getDefault());

                        // A lookup starts only when the text is exactly four characters long.
                        if(mobileNumber.length() == 4) {
                            // The postpaid lookup promotes only an operator that the server types
                            // as "Postpaid".
                            OpPostPaidTask(getActivity(), mobileNumber, oplist);
                        }
                    }

                    public void beforeTextChanged (CharSequence s,int start, int count, int after){

                    }

                    public void onTextChanged (CharSequence s,int start, int before, int count){

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // postpaidValid checks the number, the amount and the operator choice, in
                        // that order.
                        if (postpaidValid()) {
                            // The lookup's opid is the fallback when op is null.
                            if(op==null){
                                op=bean!=null?bean.getOpid():null;
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_Post_no.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
                                // The amount field is left as typed after the request is handed
                                // over.
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_Post_no.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }
                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });
            }

            else if(position==2){
                // Data card form at position 2 under POST.
                view = inflater.inflate(R.layout.abc_android_v13_fragment_in, container, false);
                datacard_no = (EditText) view.findViewById(R.id.datacard_no);
                datacard_amt = (EditText) view.findViewById(R.id.datacard_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Filters on "Data Card" with its space, matched exactly.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Data Card")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed fallback: the placeholder and eleven names.
                    String[] dataCard = {"--Choose Operator--", "Vodafone 3G", "Vodafone Netcruise", "Idea Internet", "MTS MBrowse",
                            "MTS MBlaze", "Reliance NetConnect", "Reliance NetConnect+", "Reliance NetConnect 3G",
                            "Tata Photon+", "Tata Photon Whiz", "BSNL Data"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,dataCard);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }


                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label read from the field spinner.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeDataCard.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeDataCard(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A null op after successful validation silently ends the click.
                        if(dataCardValid() && op!=null) {
                            if(op!=null){
                                // Data card number and amount, trimmed.
                                new RechargeTask(getActivity(),USER_APITOKEN,datacard_no.getText().toString().trim(),op,datacard_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==3){
                // DTH form at position 3 under POST.
                view = inflater.inflate(R.layout.abc_android_v7_out_in, container, false);
                dth_no = (EditText) view.findViewById(R.id.dth_no);
                dth_amt = (EditText) view.findViewById(R.id.dth_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Filters on the exact type "DTH".
                        if(cons.OPLIST.get(i).getProvidertype().equals("DTH")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed DTH fallback of seven entries, including the placeholder.
                    String[] dthopt = {"--Choose Operator--", "Sun Direct", "Airtel DTH", "Dish TV","Tata Sky","Big TV","Videocon D2h"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,dthopt);
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }

                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label read for dthValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeDTH.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeDTH(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Only an empty id is rejected. Any non-empty text passes the id check.
                        if(dthValid()) {

                            // A missing operator code shows not_find_op instead of sending.
                            if(op!=null){
                                new RechargeTask(getActivity(),USER_APITOKEN,dth_no.getText().toString().trim(),op,dth_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==4){
                // Electricity form at position 4 under POST. Its bill panels are filled by
                // viewTask.
                view = inflater.inflate(R.layout.abc_android_v7_fly, container, false);
                account_no = (EditText) view.findViewById(R.id.account_no);
                elect_amt = (EditText) view.findViewById(R.id.elect_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Electricity" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Electricity")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed fallback of 22 board names after the placeholder.
                    String[] electopt = {"--Choose Operator--", "Tata Power", "North Delhi Power Limited", "BSES Rajdhani", "Noida Power Company", "MSEB Mumbai",
                            "BSES Yamuna", "Reliance Energy (Mumbai)", "Tamil Nadu Electricity Board", "Chattisgarh Elecricity Board", "AP Power", "Paschimanchal Vidyut Vitran Nigam Ltd.",
                            "Dakshin Gujarat Vij Company", "Bangalore Electricity Supply(BESCOM)", "Jaipur Vidyut Vitran Nigam Ltd", "Jemshedpur Utilites & Services (JUSCO)",
                            "Jodhpur Vidyut Vitran Nigam Ltd", "Paschim Gujarat Vij Company", "Madhya Gujarat Vij Company", "BEST", "Southern Power Distribution Company of A.P Ltd",
                            "MP Pashchim Vidyut Vitaran - INDORE", "Uttar Gujarat Vij Company"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, electopt);
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }


                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for electValid and electValidPay.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeElectricity.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeElectricity(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // View button: queries the bill before paying. The query needs no amount.
                TextView view_btn = (TextView) view.findViewById(R.id.vi);
                view_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // electValid checks only the account number and the operator choice.
                        if(electValid()) {
                            if(op!=null){
                                // Starts the background bill query, which fills this form's bill
                                // fields and amount on success.
                                viewTask(account_no.getText().toString().trim(),op,"json");
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                // Pay button of the electricity form.
                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // electValidPay also requires a positive amount.
                        if(electValidPay()) {
                            if(op!=null){
                                // Pays the amount currently in elect_amt, which may come from the
                                // bill query.
                                new RechargeTask(getActivity(),USER_APITOKEN,account_no.getText().toString().trim(),op,elect_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==5){
                // Gas form at position 5 under POST.
                view = inflater.inflate(R.layout.abc_screen_layout_background, container, false);
                account_no = (EditText) view.findViewById(R.id.account_no);
                gas_amt = (EditText) view.findViewById(R.id.gas_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Gas" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Gas")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed fallback: the placeholder and one name.
                    String[] gasopt = {"--Choose Operator--", "Mahanagar Gas Limited"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,gasopt );
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }
                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for gasValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeGas.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeGas(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // gasValid checks the account number, then the amount, then the operator.
                        if(gasValid()) {

                            if(op!=null){
                                // Sends the account number with the trimmed gas amount.
                                new RechargeTask(getActivity(),USER_APITOKEN,account_no.getText().toString().trim(),op,gas_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }
        }

        else if (_value.equals("DATACARD")){
            // Under DATACARD the prepaid form sits at position 1 and the postpaid form at 2, since
            // the data card form takes 0.
            if(position==1) {

                // Same prepaid layout and ids as in the other branches.
                view = inflater.inflate(R.layout.abc_android_theme_layout, container, false);
                mobile_mn = (EditText) view.findViewById(R.id.mobile_mn);
                mobile_amt = (EditText) view.findViewById(R.id.mobile_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Prepaid" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Prepaid")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{

                    // Fixed prepaid fallback.
                    String[] prepaid = {"--Choose Operator--", "AirTel", "Vodafone", "Idea", "AirCel", "Reliance GSM", "Reliance CDMA", "Tata", "Tata Indicom Prepaid", "MTS",
                            "Docomo Special", "Docomo CDMA", "Docomo", "Videocon", "Videocon Special", "BSNL", "BSNL Special", "Uninor", "Uninor Special",
                            "MTNL DL Special", "MTNL Mumbai Topup", "MTNL", "MTNL Mumbai Special", "MTNL DL Topup", "BSNL CDMA", "MTS Blaze Prepaid",
                            "Virgin GSM", "Virgin GSM Special", "Spice", "Loop Mobile", "S Tel", "T24 Special", "Virgin CDMA", "T24"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,prepaid );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);

                }

                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label read through the field spinner.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeMobile, chosen by the size of oplist.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeMobile(getActivity(), selectoperator);

                        }        }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Starts operator detection at the fourth typed character.
                mobile_mn.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_mn.getText().toString().toLowerCase(Locale.getDefault());

                        // Exactly four characters are required for a lookup.
                        if(mobileNumber.length() == 4) {
                            OpPrePaidTask(getActivity(), mobileNumber,oplist);
                        }
                    }

                    public void beforeTextChanged (CharSequence s,int start, int count, int after){

                    }

                    public void onTextChanged (CharSequence s,int start, int before, int count){

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // prepaidValid rejects numbers shorter than 10 characters.
                        if (prepaidValid()) {
                            // Uses the last lookup's opid when op is null and keeps it for later
                            // clicks.
                            if(op==null){
                                op=bean!=null?bean.getOpid():null;
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
                                // In this branch the amount is not cleared after handing over the
                                // request.
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }
                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });

            }


            else if(position==2) {

                // Postpaid form at position 2 under DATACARD.
                view = inflater.inflate(R.layout.abc_screen_fly, container, false);
                mobile_Post_no = (EditText) view.findViewById(R.id.mobile_Post_no);
                mobile_amt = (EditText) view.findViewById(R.id.mobile_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Postpaid" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Postpaid")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{

                    // Fixed postpaid fallback.
                    String[] postpaid = {"--Choose Operator--", "Airtel Postpaid", "Airtel Landline", "Airtel MONEY", "Vodafone Postpaid", "Idea Postpaid", "Aircel Postpaid", "Reliance CDMA Bill",
                            "Reliance GSM Bill", "Reliance Landline", "MTS Blaze Postpaid", "Tata Indicom Postpaid", "Docomo Postpaid", "Bangalore Water Bill", "Docomo Landline", "Docomo CDMA Postpaid",
                            "MTNL LANDLINE", "BSNL Postpaid", "Loop Postpaid"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> postArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,postpaid);
                    // Drop down layout style - list view with radio button
                    postArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(postArrayAdapter);


                }

                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label read for postpaidValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodePostPaid.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodePostPaid(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Postpaid lookup trigger.
                mobile_Post_no.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_Post_no.getText().toString().toLowerCase(Locale.getDefault());

                        // Only an exactly four-character number starts a lookup.
                        if(mobileNumber.length() == 4) {
                            OpPostPaidTask(getActivity(), mobileNumber, oplist);
                        }
                    }

                    public void beforeTextChanged (CharSequence s,int start, int count, int after){

                    }

                    public void onTextChanged (CharSequence s,int start, int before, int count){

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // postpaidValid validates this form's mobile_Post_no and mobile_amt.
                        if (postpaidValid()) {
                            // Falls back to the lookup's opid when no code has been set yet.
                            if(op==null){
                                op=bean!=null?bean.getOpid():null;
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_Post_no.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_Post_no.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }
                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });
            }

            else if(position==0){
                // Data card form at position 0 under DATACARD.
                view = inflater.inflate(R.layout.abc_android_v13_fragment_in, container, false);
                datacard_no = (EditText) view.findViewById(R.id.datacard_no);
                datacard_amt = (EditText) view.findViewById(R.id.datacard_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Data Card" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Data Card")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed data card fallback.
                    String[] dataCard = {"--Choose Operator--", "Vodafone 3G", "Vodafone Netcruise", "Idea Internet", "MTS MBrowse",
                            "MTS MBlaze", "Reliance NetConnect", "Reliance NetConnect+", "Reliance NetConnect 3G",
                            "Tata Photon+", "Tata Photon Whiz", "BSNL Data"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,dataCard);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }


                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label read through the field spinner.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeDataCard.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeDataCard(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Both the validator and a non-null op must hold. Otherwise the click ends
                        // after any validator dialog.
                        if(dataCardValid() && op!=null) {
                            if(op!=null){
                                // Hands the trimmed data card number and amount to RechargeTask.
                                new RechargeTask(getActivity(),USER_APITOKEN,datacard_no.getText().toString().trim(),op,datacard_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }


            else if(position==3){
                // DTH form at position 3 under DATACARD.
                view = inflater.inflate(R.layout.abc_android_v7_out_in, container, false);
                dth_no = (EditText) view.findViewById(R.id.dth_no);
                dth_amt = (EditText) view.findViewById(R.id.dth_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "DTH" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("DTH")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed DTH fallback.
                    String[] dthopt = {"--Choose Operator--", "Sun Direct", "Airtel DTH", "Dish TV","Tata Sky","Big TV","Videocon D2h"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,dthopt);
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }
                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for dthValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeDTH.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeDTH(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // dthValid checks the id, the amount and the operator choice.
                        if(dthValid()) {

                            // Shows not_find_op when no code was resolved.
                            if(op!=null){
                                new RechargeTask(getActivity(),USER_APITOKEN,dth_no.getText().toString().trim(),op,dth_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==4){
                // Electricity form at position 4 under DATACARD.
                view = inflater.inflate(R.layout.abc_android_v7_fly, container, false);
                account_no = (EditText) view.findViewById(R.id.account_no);
                elect_amt = (EditText) view.findViewById(R.id.elect_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Electricity" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Electricity")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed electricity fallback.
                    String[] electopt = {"--Choose Operator--", "Tata Power", "North Delhi Power Limited", "BSES Rajdhani", "Noida Power Company", "MSEB Mumbai",
                            "BSES Yamuna", "Reliance Energy (Mumbai)", "Tamil Nadu Electricity Board", "Chattisgarh Elecricity Board", "AP Power", "Paschimanchal Vidyut Vitran Nigam Ltd.",
                            "Dakshin Gujarat Vij Company", "Bangalore Electricity Supply(BESCOM)", "Jaipur Vidyut Vitran Nigam Ltd", "Jemshedpur Utilites & Services (JUSCO)",
                            "Jodhpur Vidyut Vitran Nigam Ltd", "Paschim Gujarat Vij Company", "Madhya Gujarat Vij Company", "BEST", "Southern Power Distribution Company of A.P Ltd",
                            "MP Pashchim Vidyut Vitaran - INDORE", "Uttar Gujarat Vij Company"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, electopt);
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }

                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for both electricity validators.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeElectricity.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeElectricity(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // View button of this electricity form.
                TextView view_btn = (TextView) view.findViewById(R.id.vi);
                view_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The query step ignores the amount field.
                        if(electValid()) {
                            if(op!=null){
                                // The bill query fills this instance's panels, because viewTask
                                // works on the view field.
                                viewTask(account_no.getText().toString().trim(),op,"json");
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                // Pay button of this electricity form.
                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The payment step requires a positive amount.
                        if(electValidPay()) {
                            if(op!=null){
                                // Pays with the current text of elect_amt.
                                new RechargeTask(getActivity(),USER_APITOKEN,account_no.getText().toString().trim(),op,elect_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==5){
                // Gas form at position 5 under DATACARD.
                view = inflater.inflate(R.layout.abc_screen_layout_background, container, false);
                account_no = (EditText) view.findViewById(R.id.account_no);
                gas_amt = (EditText) view.findViewById(R.id.gas_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Gas" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Gas")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed gas fallback of two entries.
                    String[] gasopt = {"--Choose Operator--", "Mahanagar Gas Limited"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,gasopt );
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }
                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for gasValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeGas.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeGas(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // gasValid shows the first failing check's dialog.
                        if(gasValid()) {

                            if(op!=null){
                                // Sends the account number and the gas amount.
                                new RechargeTask(getActivity(),USER_APITOKEN,account_no.getText().toString().trim(),op,gas_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }
        }

        else if (_value.equals("DTH")){
            // Under DTH, prepaid is at 1, postpaid at 2 and data card at 3, since the DTH form
            // takes 0.
            if(position==1) {

                // Prepaid layout, same ids as elsewhere.
                view = inflater.inflate(R.layout.abc_android_theme_layout, container, false);
                mobile_mn = (EditText) view.findViewById(R.id.mobile_mn);
                mobile_amt = (EditText) view.findViewById(R.id.mobile_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Prepaid" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Prepaid")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{

                    // Fixed prepaid fallback.
                    String[] prepaid = {"--Choose Operator--", "AirTel", "Vodafone", "Idea", "AirCel", "Reliance GSM", "Reliance CDMA", "Tata", "Tata Indicom Prepaid", "MTS",
                            "Docomo Special", "Docomo CDMA", "Docomo", "Videocon", "Videocon Special", "BSNL", "BSNL Special", "Uninor", "Uninor Special",
                            "MTNL DL Special", "MTNL Mumbai Topup", "MTNL", "MTNL Mumbai Special", "MTNL DL Topup", "BSNL CDMA", "MTS Blaze Prepaid",
                            "Virgin GSM", "Virgin GSM Special", "Spice", "Loop Mobile", "S Tel", "T24 Special", "Virgin CDMA", "T24"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,prepaid );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);

                }


                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label read through the field spinner.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeMobile.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeMobile(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Prepaid lookup trigger.
                mobile_mn.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_mn.getText().toString().toLowerCase(Locale.getDefault());

                        // Exactly four characters start a lookup.
                        if(mobileNumber.length() == 4) {

                            OpPrePaidTask(getActivity(), mobileNumber,oplist);
                        }
                    }

                    public void beforeTextChanged (CharSequence s,int start, int count, int after){

                    }

                    public void onTextChanged (CharSequence s,int start, int before, int count){

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // prepaidValid checks the number length, the amount and the operator.
                        if (prepaidValid()) {
                            // The lookup's opid is the fallback when op is null.
                            if(op==null){
                                op=bean!=null?bean.getOpid():null;
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
                                // The amount stays in the field after the request is handed over.
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }
                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });
            }

            else if(position==2) {

                // Postpaid form at position 2 under DTH.
                view = inflater.inflate(R.layout.abc_screen_fly, container, false);
                mobile_Post_no = (EditText) view.findViewById(R.id.mobile_Post_no);
                mobile_amt = (EditText) view.findViewById(R.id.mobile_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Postpaid" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Postpaid")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{

                    // Fixed postpaid fallback.
                    String[] postpaid = {"--Choose Operator--", "Airtel Postpaid", "Airtel Landline", "Airtel MONEY", "Vodafone Postpaid", "Idea Postpaid", "Aircel Postpaid", "Reliance CDMA Bill",
                            "Reliance GSM Bill", "Reliance Landline", "MTS Blaze Postpaid", "Tata Indicom Postpaid", "Docomo Postpaid", "Bangalore Water Bill", "Docomo Landline", "Docomo CDMA Postpaid",
                            "MTNL LANDLINE", "BSNL Postpaid", "Loop Postpaid"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> postArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,postpaid);
                    // Drop down layout style - list view with radio button
                    postArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(postArrayAdapter);


                }

                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for postpaidValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodePostPaid.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodePostPaid(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Postpaid lookup trigger.
                mobile_Post_no.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_Post_no.getText().toString().toLowerCase(Locale.getDefault());

                        // Only the exact length 4 triggers a lookup.
                        if(mobileNumber.length() == 4) {

                            OpPostPaidTask(getActivity(), mobileNumber, oplist);
                        }
                    }

                    public void beforeTextChanged (CharSequence s,int start, int count, int after){

                    }

                    public void onTextChanged (CharSequence s,int start, int before, int count){

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // postpaidValid reads mobile_Post_no and mobile_amt of this form.
                        if (postpaidValid()) {
                            // Uses the lookup's opid when op is null and stores it.
                            if(op==null){
                                op=bean!=null?bean.getOpid():null;
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_Post_no.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_Post_no.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }
                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });
            }

            else if(position==3){
                // Data card form at position 3 under DTH.
                view = inflater.inflate(R.layout.abc_android_v13_fragment_in, container, false);
                datacard_no = (EditText) view.findViewById(R.id.datacard_no);
                datacard_amt = (EditText) view.findViewById(R.id.datacard_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Data Card" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Data Card")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed data card fallback.
                    String[] dataCard = {"--Choose Operator--", "Vodafone 3G", "Vodafone Netcruise", "Idea Internet", "MTS MBrowse",
                            "MTS MBlaze", "Reliance NetConnect", "Reliance NetConnect+", "Reliance NetConnect 3G",
                            "Tata Photon+", "Tata Photon Whiz", "BSNL Data"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,dataCard);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }


                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for dataCardValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeDataCard.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeDataCard(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A null op after passing validation ends the click without any message.
                        if(dataCardValid() && op!=null) {
                            if(op!=null){
                                // Sends the data card request.
                                new RechargeTask(getActivity(),USER_APITOKEN,datacard_no.getText().toString().trim(),op,datacard_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }


            else if(position==0){
                // DTH form at position 0 under DTH.
                view = inflater.inflate(R.layout.abc_android_v7_out_in, container, false);
                dth_no = (EditText) view.findViewById(R.id.dth_no);
                dth_amt = (EditText) view.findViewById(R.id.dth_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "DTH" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("DTH")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed DTH fallback.
                    String[] dthopt = {"--Choose Operator--", "Sun Direct", "Airtel DTH", "Dish TV","Tata Sky","Big TV","Videocon D2h"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,dthopt);
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }

                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for dthValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeDTH.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeDTH(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The id only has to be non-empty.
                        if(dthValid()) {

                            // not_find_op is shown when op is null.
                            if(op!=null){
                                new RechargeTask(getActivity(),USER_APITOKEN,dth_no.getText().toString().trim(),op,dth_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==4){
                // Electricity form at position 4 under DTH.
                view = inflater.inflate(R.layout.abc_android_v7_fly, container, false);
                account_no = (EditText) view.findViewById(R.id.account_no);
                elect_amt = (EditText) view.findViewById(R.id.elect_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Electricity" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Electricity")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed electricity fallback.
                    String[] electopt = {"--Choose Operator--", "Tata Power", "North Delhi Power Limited", "BSES Rajdhani", "Noida Power Company", "MSEB Mumbai",
                            "BSES Yamuna", "Reliance Energy (Mumbai)", "Tamil Nadu Electricity Board", "Chattisgarh Elecricity Board", "AP Power", "Paschimanchal Vidyut Vitran Nigam Ltd.",
                            "Dakshin Gujarat Vij Company", "Bangalore Electricity Supply(BESCOM)", "Jaipur Vidyut Vitran Nigam Ltd", "Jemshedpur Utilites & Services (JUSCO)",
                            "Jodhpur Vidyut Vitran Nigam Ltd", "Paschim Gujarat Vij Company", "Madhya Gujarat Vij Company", "BEST", "Southern Power Distribution Company of A.P Ltd",
                            "MP Pashchim Vidyut Vitaran - INDORE", "Uttar Gujarat Vij Company"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, electopt);
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }

                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for the electricity validators.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeElectricity.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeElectricity(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // View button: the bill query step.
                TextView view_btn = (TextView) view.findViewById(R.id.vi);
                view_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Needs only the account number and the operator.
                        if(electValid()) {
                            if(op!=null){
                                // The query result may pre-fill elect_amt for the pay step.
                                viewTask(account_no.getText().toString().trim(),op,"json");
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                // Pay button.
                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Needs the account number, a positive amount and the operator.
                        if(electValidPay()) {
                            if(op!=null){
                                // Pays the amount in elect_amt.
                                new RechargeTask(getActivity(),USER_APITOKEN,account_no.getText().toString().trim(),op,elect_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==5){
                // Gas form at position 5 under DTH.
                view = inflater.inflate(R.layout.abc_screen_layout_background, container, false);
                account_no = (EditText) view.findViewById(R.id.account_no);
                gas_amt = (EditText) view.findViewById(R.id.gas_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Gas" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Gas")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed gas fallback.
                    String[] gasopt = {"--Choose Operator--", "Mahanagar Gas Limited"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,gasopt );
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }
                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for gasValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeGas.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeGas(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Checks the account number, the amount and the operator.
                        if(gasValid()) {

                            if(op!=null){
                                // Sends the gas payment request.
                                new RechargeTask(getActivity(),USER_APITOKEN,account_no.getText().toString().trim(),op,gas_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }
        }

        else if (_value.equals("MONEY")){
            // Under MONEY, prepaid is at 1, postpaid 2, data card 3, DTH 4, electricity 5 and gas
            // 6. No branch here handles position 0.
            if(position==1) {

                // Prepaid layout, same ids as elsewhere.
                view = inflater.inflate(R.layout.abc_android_theme_layout, container, false);
                mobile_mn = (EditText) view.findViewById(R.id.mobile_mn);
                mobile_amt = (EditText) view.findViewById(R.id.mobile_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Prepaid" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Prepaid")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{

                    // Fixed prepaid fallback.
                    String[] prepaid = {"--Choose Operator--", "AirTel", "Vodafone", "Idea", "AirCel", "Reliance GSM", "Reliance CDMA", "Tata", "Tata Indicom Prepaid", "MTS",
                            "Docomo Special", "Docomo CDMA", "Docomo", "Videocon", "Videocon Special", "BSNL", "BSNL Special", "Uninor", "Uninor Special",
                            "MTNL DL Special", "MTNL Mumbai Topup", "MTNL", "MTNL Mumbai Special", "MTNL DL Topup", "BSNL CDMA", "MTS Blaze Prepaid",
                            "Virgin GSM", "Virgin GSM Special", "Spice", "Loop Mobile", "S Tel", "T24 Special", "Virgin CDMA", "T24"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,prepaid );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);

                }

                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label read through the field spinner.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeMobile.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeMobile(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Prepaid lookup trigger.
                mobile_mn.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){
                        String mobileNumber = mobile_mn.getText().toString().toLowerCase(Locale.getDefault());

                        // Exactly four characters start a lookup.
                        if(mobileNumber.length() == 4) {
                            OpPrePaidTask(getActivity(), mobileNumber,oplist);
                        }
                    }

                    public void beforeTextChanged (CharSequence s,int start, int count, int after){

                    }

                    public void onTextChanged (CharSequence s,int start, int before, int count){

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // prepaidValid checks the number length, the amount and the operator.
                        if (prepaidValid()) {
                            // Falls back to the lookup's opid when op is null.
                            if(op==null){
                                op=bean!=null?bean.getOpid():null;
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
                                // The amount is not cleared on this form.
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }
                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });
            }

            else if(position==2) {

                // Postpaid form at position 2 under MONEY.
                view = inflater.inflate(R.layout.abc_screen_fly, container, false);
                mobile_Post_no = (EditText) view.findViewById(R.id.mobile_Post_no);
                mobile_amt = (EditText) view.findViewById(R.id.mobile_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Postpaid" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Postpaid")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{

                    // Fixed postpaid fallback.
                    String[] postpaid = {"--Choose Operator--", "Airtel Postpaid", "Airtel Landline", "Airtel MONEY", "Vodafone Postpaid", "Idea Postpaid", "Aircel Postpaid", "Reliance CDMA Bill",
                            "Reliance GSM Bill", "Reliance Landline", "MTS Blaze Postpaid", "Tata Indicom Postpaid", "Docomo Postpaid", "Bangalore Water Bill", "Docomo Landline", "Docomo CDMA Postpaid",
                            "MTNL LANDLINE", "BSNL Postpaid", "Loop Postpaid"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> postArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,postpaid);
                    // Drop down layout style - list view with radio button
                    postArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(postArrayAdapter);


                }

                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for postpaidValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodePostPaid.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodePostPaid(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Postpaid lookup trigger.
                mobile_Post_no.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_Post_no.getText().toString().toLowerCase(Locale.getDefault());

                        // Only the exact length 4 starts a lookup.
                        if(mobileNumber.length() == 4) {
                            OpPostPaidTask(getActivity(), mobileNumber, oplist);
                        }
                    }

                    public void beforeTextChanged (CharSequence s,int start, int count, int after){

                    }

                    public void onTextChanged (CharSequence s,int start, int before, int count){

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Validates this form's number and amount.
                        if (postpaidValid()) {
                            // Uses the lookup's opid when op is null.
                            if(op==null){
                                op=bean!=null?bean.getOpid():null;
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_Post_no.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_Post_no.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }
                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });
            }

            else if(position==3){
                // Data card form at position 3 under MONEY.
                view = inflater.inflate(R.layout.abc_android_v13_fragment_in, container, false);
                datacard_no = (EditText) view.findViewById(R.id.datacard_no);
                datacard_amt = (EditText) view.findViewById(R.id.datacard_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Data Card" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Data Card")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed data card fallback.
                    String[] dataCard = {"--Choose Operator--", "Vodafone 3G", "Vodafone Netcruise", "Idea Internet", "MTS MBrowse",
                            "MTS MBlaze", "Reliance NetConnect", "Reliance NetConnect+", "Reliance NetConnect 3G",
                            "Tata Photon+", "Tata Photon Whiz", "BSNL Data"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,dataCard);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }


                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for dataCardValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeDataCard.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeDataCard(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Validator first, then the op test. A null op ends the click.
                        if(dataCardValid() && op!=null) {
                            if(op!=null){
                                // Sends the data card request.
                                new RechargeTask(getActivity(),USER_APITOKEN,datacard_no.getText().toString().trim(),op,datacard_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==4){
                // DTH form at position 4 under MONEY.
                view = inflater.inflate(R.layout.abc_android_v7_out_in, container, false);
                dth_no = (EditText) view.findViewById(R.id.dth_no);
                dth_amt = (EditText) view.findViewById(R.id.dth_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "DTH" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("DTH")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed DTH fallback.
                    String[] dthopt = {"--Choose Operator--", "Sun Direct", "Airtel DTH", "Dish TV","Tata Sky","Big TV","Videocon D2h"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,dthopt);
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }
                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for dthValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeDTH.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeDTH(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Checks the id, the amount and the operator.
                        if(dthValid()) {

                            // not_find_op when op is null.
                            if(op!=null){
                                new RechargeTask(getActivity(),USER_APITOKEN,dth_no.getText().toString().trim(),op,dth_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==5){
                // Electricity form at position 5 under MONEY.
                view = inflater.inflate(R.layout.abc_android_v7_fly, container, false);
                account_no = (EditText) view.findViewById(R.id.account_no);
                elect_amt = (EditText) view.findViewById(R.id.elect_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Electricity" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Electricity")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed electricity fallback.
                    String[] electopt = {"--Choose Operator--", "Tata Power", "North Delhi Power Limited", "BSES Rajdhani", "Noida Power Company", "MSEB Mumbai",
                            "BSES Yamuna", "Reliance Energy (Mumbai)", "Tamil Nadu Electricity Board", "Chattisgarh Elecricity Board", "AP Power", "Paschimanchal Vidyut Vitran Nigam Ltd.",
                            "Dakshin Gujarat Vij Company", "Bangalore Electricity Supply(BESCOM)", "Jaipur Vidyut Vitran Nigam Ltd", "Jemshedpur Utilites & Services (JUSCO)",
                            "Jodhpur Vidyut Vitran Nigam Ltd", "Paschim Gujarat Vij Company", "Madhya Gujarat Vij Company", "BEST", "Southern Power Distribution Company of A.P Ltd",
                            "MP Pashchim Vidyut Vitaran - INDORE", "Uttar Gujarat Vij Company"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, electopt);
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }


                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for the electricity validators.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeElectricity.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeElectricity(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // View button: bill query.
                TextView view_btn = (TextView) view.findViewById(R.id.vi);
                view_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Account number and operator only.
                        if(electValid()) {
                            if(op!=null){
                                // Queries the bill and fills this form's panels.
                                viewTask(account_no.getText().toString().trim(),op,"json");
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                // Pay button.
                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Account number, positive amount and operator.
                        if(electValidPay()) {
                            if(op!=null){
                                // Pays the amount now in elect_amt.
                                new RechargeTask(getActivity(),USER_APITOKEN,account_no.getText().toString().trim(),op,elect_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==6){
                // Gas form at position 6 under MONEY.
                view = inflater.inflate(R.layout.abc_screen_layout_background, container, false);
                account_no = (EditText) view.findViewById(R.id.account_no);
                gas_amt = (EditText) view.findViewById(R.id.gas_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Gas" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Gas")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed gas fallback.
                    String[] gasopt = {"--Choose Operator--", "Mahanagar Gas Limited"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,gasopt );
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }
                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for gasValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeGas.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeGas(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Checks the account number, the amount and the operator.
                        if(gasValid()) {

                            if(op!=null){
                                // Sends the gas payment request.
                                new RechargeTask(getActivity(),USER_APITOKEN,account_no.getText().toString().trim(),op,gas_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }
        }

        else if (_value.equals("ELECTRICITY")){
            // Under ELECTRICITY, prepaid is at 1, postpaid 2, data card 3, DTH 4 and gas 5, since
            // the electricity form takes 0.
            if(position==1) {

                // Prepaid layout, same ids as elsewhere.
                view = inflater.inflate(R.layout.abc_android_theme_layout, container, false);
                mobile_mn = (EditText) view.findViewById(R.id.mobile_mn);
                mobile_amt = (EditText) view.findViewById(R.id.mobile_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Prepaid" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Prepaid")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{

                    // Fixed prepaid fallback.
                    String[] prepaid = {"--Choose Operator--", "AirTel", "Vodafone", "Idea", "AirCel", "Reliance GSM", "Reliance CDMA", "Tata", "Tata Indicom Prepaid", "MTS",
                            "Docomo Special", "Docomo CDMA", "Docomo", "Videocon", "Videocon Special", "BSNL", "BSNL Special", "Uninor", "Uninor Special",
                            "MTNL DL Special", "MTNL Mumbai Topup", "MTNL", "MTNL Mumbai Special", "MTNL DL Topup", "BSNL CDMA", "MTS Blaze Prepaid",
                            "Virgin GSM", "Virgin GSM Special", "Spice", "Loop Mobile", "S Tel", "T24 Special", "Virgin CDMA", "T24"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,prepaid );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);

                }

                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label read through the field spinner.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeMobile.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeMobile(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Prepaid lookup trigger.
                mobile_mn.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_mn.getText().toString().toLowerCase(Locale.getDefault());

                        // Exactly four characters start a lookup.
                        if(mobileNumber.length() == 4) {

                            OpPrePaidTask(getActivity(), mobileNumber,oplist);
                        }
                    }

                    public void beforeTextChanged (CharSequence s,int start, int count, int after){

                    }

                    public void onTextChanged (CharSequence s,int start, int before, int count){

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // prepaidValid checks the number length, the amount and the operator.
                        if (prepaidValid()) {
                            // Falls back to the lookup's opid when op is null.
                            if(op==null){
                                op=bean!=null?bean.getOpid():null;
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
                                // The amount stays in the field after sending.
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }
                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });

            }

            else if(position==2) {

                // Postpaid form at position 2 under ELECTRICITY.
                view = inflater.inflate(R.layout.abc_screen_fly, container, false);
                mobile_Post_no = (EditText) view.findViewById(R.id.mobile_Post_no);
                mobile_amt = (EditText) view.findViewById(R.id.mobile_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Postpaid" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Postpaid")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{

                    // Fixed postpaid fallback.
                    String[] postpaid = {"--Choose Operator--", "Airtel Postpaid", "Airtel Landline", "Airtel MONEY", "Vodafone Postpaid", "Idea Postpaid", "Aircel Postpaid", "Reliance CDMA Bill",
                            "Reliance GSM Bill", "Reliance Landline", "MTS Blaze Postpaid", "Tata Indicom Postpaid", "Docomo Postpaid", "Bangalore Water Bill", "Docomo Landline", "Docomo CDMA Postpaid",
                            "MTNL LANDLINE", "BSNL Postpaid", "Loop Postpaid"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> postArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,postpaid);
                    // Drop down layout style - list view with radio button
                    postArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(postArrayAdapter);


                }

                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for postpaidValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodePostPaid.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodePostPaid(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Postpaid lookup trigger.
                mobile_Post_no.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_Post_no.getText().toString().toLowerCase(Locale.getDefault());

                        // Only the exact length 4 starts a lookup.
                        if(mobileNumber.length() == 4) {
                            OpPostPaidTask(getActivity(), mobileNumber, oplist);
                        }
                    }

                    public void beforeTextChanged (CharSequence s,int start, int count, int after){

                    }

                    public void onTextChanged (CharSequence s,int start, int before, int count){

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Validates this form's number and amount.
                        if (postpaidValid()) {
                            // Uses the lookup's opid when op is null and stores it in op.
                            if (op == null) {
                                op = bean != null ? bean.getOpid() : null;
                                new RechargeTask(getActivity(), USER_APITOKEN, mobile_Post_no.getText().toString().trim(), op, mobile_amt.getText().toString().trim(), "", "", "json", _balListener);
                            } else {
                                new RechargeTask(getActivity(), USER_APITOKEN, mobile_Post_no.getText().toString().trim(), op, mobile_amt.getText().toString().trim(), "", "", "json", _balListener);
                            }
                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });
            }

            else if(position==3){
                // Data card form at position 3 under ELECTRICITY.
                view = inflater.inflate(R.layout.abc_android_v13_fragment_in, container, false);
                datacard_no = (EditText) view.findViewById(R.id.datacard_no);
                datacard_amt = (EditText) view.findViewById(R.id.datacard_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Data Card" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Data Card")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed data card fallback.
                    String[] dataCard = {"--Choose Operator--", "Vodafone 3G", "Vodafone Netcruise", "Idea Internet", "MTS MBrowse",
                            "MTS MBlaze", "Reliance NetConnect", "Reliance NetConnect+", "Reliance NetConnect 3G",
                            "Tata Photon+", "Tata Photon Whiz", "BSNL Data"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,dataCard);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }


                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for dataCardValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeDataCard.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeDataCard(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A null op after validation ends the click.
                        if(dataCardValid() && op!=null) {
                            if(op!=null){
                                // Sends the data card request.
                                new RechargeTask(getActivity(),USER_APITOKEN,datacard_no.getText().toString().trim(),op,datacard_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==4){
                // DTH form at position 4 under ELECTRICITY.
                view = inflater.inflate(R.layout.abc_android_v7_out_in, container, false);
                dth_no = (EditText) view.findViewById(R.id.dth_no);
                dth_amt = (EditText) view.findViewById(R.id.dth_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "DTH" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("DTH")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed DTH fallback.
                    String[] dthopt = {"--Choose Operator--", "Sun Direct", "Airtel DTH", "Dish TV","Tata Sky","Big TV","Videocon D2h"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,dthopt);
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }
                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for dthValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeDTH.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeDTH(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Checks the id, the amount and the operator.
                        if(dthValid()) {

                            // not_find_op when op is null.
                            if(op!=null){
                                new RechargeTask(getActivity(),USER_APITOKEN,dth_no.getText().toString().trim(),op,dth_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==0){
                // Electricity form at position 0 under ELECTRICITY. Its bill panels are filled by
                // viewTask.
                view = inflater.inflate(R.layout.abc_android_v7_fly, container, false);
                account_no = (EditText) view.findViewById(R.id.account_no);
                elect_amt = (EditText) view.findViewById(R.id.elect_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Electricity" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Electricity")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed electricity fallback.
                    String[] electopt = {"--Choose Operator--", "Tata Power", "North Delhi Power Limited", "BSES Rajdhani", "Noida Power Company", "MSEB Mumbai",
                            "BSES Yamuna", "Reliance Energy (Mumbai)", "Tamil Nadu Electricity Board", "Chattisgarh Elecricity Board", "AP Power", "Paschimanchal Vidyut Vitran Nigam Ltd.",
                            "Dakshin Gujarat Vij Company", "Bangalore Electricity Supply(BESCOM)", "Jaipur Vidyut Vitran Nigam Ltd", "Jemshedpur Utilites & Services (JUSCO)",
                            "Jodhpur Vidyut Vitran Nigam Ltd", "Paschim Gujarat Vij Company", "Madhya Gujarat Vij Company", "BEST", "Southern Power Distribution Company of A.P Ltd",
                            "MP Pashchim Vidyut Vitaran - INDORE", "Uttar Gujarat Vij Company"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, electopt);
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }

                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for the electricity validators.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeElectricity.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeElectricity(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // View button: bill query.
                TextView view_btn = (TextView) view.findViewById(R.id.vi);
                view_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Account number and operator only.
                        if(electValid()) {
                            if(op!=null){
                                // Queries the bill and fills this form's panels and amount.
                                viewTask(account_no.getText().toString().trim(),op,"json");
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                // Pay button.
                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Account number, positive amount and operator.
                        if(electValidPay()) {
                            if(op!=null){
                                // Pays the amount in elect_amt.
                                new RechargeTask(getActivity(),USER_APITOKEN,account_no.getText().toString().trim(),op,elect_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==5){
                // Gas form at position 5 under ELECTRICITY.
                view = inflater.inflate(R.layout.abc_screen_layout_background, container, false);
                account_no = (EditText) view.findViewById(R.id.account_no);
                gas_amt = (EditText) view.findViewById(R.id.gas_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Gas" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Gas")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed gas fallback.
                    String[] gasopt = {"--Choose Operator--", "Mahanagar Gas Limited"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,gasopt );
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }
                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for gasValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeGas.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeGas(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Checks the account number, the amount and the operator.
                        if(gasValid()) {

                            if(op!=null){
                                // Sends the gas payment request.
                                new RechargeTask(getActivity(),USER_APITOKEN,account_no.getText().toString().trim(),op,gas_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }
        }

        else if (_value.equals("GAS")){
            // Under GAS, prepaid is at 1, postpaid 2, data card 3, DTH 4 and electricity 5, since
            // the gas form takes 0.
            if(position==1) {

                // Prepaid layout, same ids as elsewhere.
                view = inflater.inflate(R.layout.abc_android_theme_layout, container, false);
                mobile_mn = (EditText) view.findViewById(R.id.mobile_mn);
                mobile_amt = (EditText) view.findViewById(R.id.mobile_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Prepaid" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Prepaid")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{

                    // Fixed prepaid fallback.
                    String[] prepaid = {"--Choose Operator--", "AirTel", "Vodafone", "Idea", "AirCel", "Reliance GSM", "Reliance CDMA", "Tata", "Tata Indicom Prepaid", "MTS",
                            "Docomo Special", "Docomo CDMA", "Docomo", "Videocon", "Videocon Special", "BSNL", "BSNL Special", "Uninor", "Uninor Special",
                            "MTNL DL Special", "MTNL Mumbai Topup", "MTNL", "MTNL Mumbai Special", "MTNL DL Topup", "BSNL CDMA", "MTS Blaze Prepaid",
                            "Virgin GSM", "Virgin GSM Special", "Spice", "Loop Mobile", "S Tel", "T24 Special", "Virgin CDMA", "T24"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,prepaid );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);

                }

                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label read through the field spinner.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeMobile.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeMobile(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Prepaid lookup trigger.
                mobile_mn.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_mn.getText().toString().toLowerCase(Locale.getDefault());

                        // Exactly four characters start a lookup.
                        if(mobileNumber.length() == 4) {

                            OpPrePaidTask(getActivity(), mobileNumber,oplist);
                        }
                    }

                    public void beforeTextChanged (CharSequence s,int start, int count, int after){

                    }

                    public void onTextChanged (CharSequence s,int start, int before, int count){

                    }
                });


                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // prepaidValid checks the number length, the amount and the operator.
                        if (prepaidValid()) {
                            // Falls back to the lookup's opid when op is null.
                            if(op==null){
                                op=bean!=null?bean.getOpid():null;
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
                                // The amount stays in the field after sending.
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }
                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });
            }

            else if(position==2) {

                // Postpaid form at position 2 under GAS.
                view = inflater.inflate(R.layout.abc_screen_fly, container, false);
                mobile_Post_no = (EditText) view.findViewById(R.id.mobile_Post_no);
                mobile_amt = (EditText) view.findViewById(R.id.mobile_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Postpaid" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Postpaid")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{

                    // Fixed postpaid fallback.
                    String[] postpaid = {"--Choose Operator--", "Airtel Postpaid", "Airtel Landline", "Airtel MONEY", "Vodafone Postpaid", "Idea Postpaid", "Aircel Postpaid", "Reliance CDMA Bill",
                            "Reliance GSM Bill", "Reliance Landline", "MTS Blaze Postpaid", "Tata Indicom Postpaid", "Docomo Postpaid", "Bangalore Water Bill", "Docomo Landline", "Docomo CDMA Postpaid",
                            "MTNL LANDLINE", "BSNL Postpaid", "Loop Postpaid"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> postArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,postpaid);
                    // Drop down layout style - list view with radio button
                    postArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(postArrayAdapter);


                }

                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for postpaidValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodePostPaid.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodePostPaid(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Postpaid lookup trigger.
                mobile_Post_no.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_Post_no.getText().toString().toLowerCase(Locale.getDefault());

                        // Only the exact length 4 starts a lookup.
                        if(mobileNumber.length() == 4) {
                            OpPostPaidTask(getActivity(), mobileNumber, oplist);
                        }
                    }

                    public void beforeTextChanged (CharSequence s,int start, int count, int after){

                    }

                    public void onTextChanged (CharSequence s,int start, int before, int count){

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Validates this form's number and amount.
                        if (postpaidValid()) {
                            // Uses the lookup's opid when op is null.
                            if(op==null){
                                op=bean!=null?bean.getOpid():null;
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_Post_no.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_Post_no.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }
                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });
            }

            else if(position==3){
                // Data card form at position 3 under GAS.
                view = inflater.inflate(R.layout.abc_android_v13_fragment_in, container, false);
                datacard_no = (EditText) view.findViewById(R.id.datacard_no);
                datacard_amt = (EditText) view.findViewById(R.id.datacard_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Data Card" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Data Card")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed data card fallback.
                    String[] dataCard = {"--Choose Operator--", "Vodafone 3G", "Vodafone Netcruise", "Idea Internet", "MTS MBrowse",
                            "MTS MBlaze", "Reliance NetConnect", "Reliance NetConnect+", "Reliance NetConnect 3G",
                            "Tata Photon+", "Tata Photon Whiz", "BSNL Data"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,dataCard);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }


                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for dataCardValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeDataCard.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeDataCard(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A null op after validation ends the click.
                        if(dataCardValid() && op!=null) {
                            if(op!=null){
                                // Sends the data card request.
                                new RechargeTask(getActivity(),USER_APITOKEN,datacard_no.getText().toString().trim(),op,datacard_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==4){
                // DTH form at position 4 under GAS.
                view = inflater.inflate(R.layout.abc_android_v7_out_in, container, false);
                dth_no = (EditText) view.findViewById(R.id.dth_no);
                dth_amt = (EditText) view.findViewById(R.id.dth_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "DTH" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("DTH")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed DTH fallback.
                    String[] dthopt = {"--Choose Operator--", "Sun Direct", "Airtel DTH", "Dish TV","Tata Sky","Big TV","Videocon D2h"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,dthopt);
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }
                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for dthValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeDTH.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeDTH(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                recharge_btn = (TextView) view.findViewById(R.id.recharge_btn);
                recharge_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Checks the id, the amount and the operator.
                        if(dthValid()) {

                            // not_find_op when op is null.
                            if(op!=null){
                                new RechargeTask(getActivity(),USER_APITOKEN,dth_no.getText().toString().trim(),op,dth_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==5){
                // Electricity form at position 5 under GAS.
                view = inflater.inflate(R.layout.abc_android_v7_fly, container, false);
                account_no = (EditText) view.findViewById(R.id.account_no);
                elect_amt = (EditText) view.findViewById(R.id.elect_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Electricity" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Electricity")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, oplist);
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed electricity fallback.
                    String[] electopt = {"--Choose Operator--", "Tata Power", "North Delhi Power Limited", "BSES Rajdhani", "Noida Power Company", "MSEB Mumbai",
                            "BSES Yamuna", "Reliance Energy (Mumbai)", "Tamil Nadu Electricity Board", "Chattisgarh Elecricity Board", "AP Power", "Paschimanchal Vidyut Vitran Nigam Ltd.",
                            "Dakshin Gujarat Vij Company", "Bangalore Electricity Supply(BESCOM)", "Jaipur Vidyut Vitran Nigam Ltd", "Jemshedpur Utilites & Services (JUSCO)",
                            "Jodhpur Vidyut Vitran Nigam Ltd", "Paschim Gujarat Vij Company", "Madhya Gujarat Vij Company", "BEST", "Southern Power Distribution Company of A.P Ltd",
                            "MP Pashchim Vidyut Vitaran - INDORE", "Uttar Gujarat Vij Company"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, electopt);
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }


                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for the electricity validators.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeElectricity.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeElectricity(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // View button: bill query.
                TextView view_btn = (TextView) view.findViewById(R.id.vi);
                view_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Account number and operator only.
                        if(electValid()) {
                            if(op!=null){
                                // Queries the bill and fills this form's panels and amount.
                                viewTask(account_no.getText().toString().trim(),op,"json");
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                // Pay button.
                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Account number, positive amount and operator.
                        if(electValidPay()) {
                            if(op!=null){
                                // Pays the amount in elect_amt.
                                new RechargeTask(getActivity(),USER_APITOKEN,account_no.getText().toString().trim(),op,elect_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==0){
                // Gas form at position 0 under GAS.
                view = inflater.inflate(R.layout.abc_screen_layout_background, container, false);
                account_no = (EditText) view.findViewById(R.id.account_no);
                gas_amt = (EditText) view.findViewById(R.id.gas_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
                        // Keeps enabled "Gas" entries only.
                        if(cons.OPLIST.get(i).getProvidertype().equals("Gas")){
                            if(cons.OPLIST.get(i).getIsenabled().equals("true")){
                                oplist.add(e,cons.OPLIST.get(i).getProvidername());
                                e++;
                            }
                        }
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,oplist );
                    // Drop down layout style - list view with radio button
                    optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(optArrayAdapter);
                }else{
                    // Fixed gas fallback.
                    String[] gasopt = {"--Choose Operator--", "Mahanagar Gas Limited"};
                    // Creating adapter for spinner
                    ArrayAdapter<String> dthArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,gasopt );
                    // Drop down layout style - list view with radio button
                    dthArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // attaching data adapter to spinner
                    operator.setAdapter(dthArrayAdapter);

                }
                operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Label for gasValid.
                        selectoperator = operator.getSelectedItem().toString();
                        // opListCode or opCodeGas.
                        if(oplist.size()>0){
                            op = OperatorCodes.opListCode(getActivity(),selectoperator);

                        }else {
                            op = OperatorCodes.opCodeGas(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Checks the account number, the amount and the operator.
                        if(gasValid()) {

                            if(op!=null){
                                // Sends the gas payment request.
                                new RechargeTask(getActivity(),USER_APITOKEN,account_no.getText().toString().trim(),op,gas_amt.getText().toString().trim(),"","","json", _balListener);
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                cancel = (TextView) view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Home activity, then finish.
                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }
        }


        // view is an instance field, so this returns the layout inflated above. When no branch
        // matched, it returns whatever an earlier call left there.
        return view;
    }

	/**
	 * Looks up the operator of the given number and, if it is an enabled prepaid
	 * operator, moves it to the top of the operator list.
	 */
	public void OpPrePaidTask(Context obj, String mn,ArrayList<String> oplist) {
		// Arguments are kept in fields because the anonymous task reads them when it runs, not
		// when this call is made. A later call replaces them.
		CONTEXT=obj;
		// The four-character prefix typed so far is what gets posted as mn.
		_mn = mn;
		// The same list object the calling form's spinner and listener use, so the reorder below
		// changes what that form shows.
		_oplist=oplist;
		
		// Anything thrown while checking the network or starting the task ends in the not_find_op
		// dialog at the bottom.
		try {
			// Without a connection nothing is posted, and the user sees the network_conn dialog
			// instead.
			if (SharedServices.networkCheck.checkNow(CONTEXT)) {
				// The post runs off the main thread, and the spinner is updated in onPostExecute
				// back on the main thread.
				new AsyncTask<String, String, String>() {
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
					}

					// Returns "yes" only when some non-empty reply arrived and was parsed into
					// bean. Otherwise it returns "no".
					public String doInBackground(String... params) {
						// Default outcome, kept when every attempt gives an empty or null reply.
						String rspList = "no";

						// Operator lookup endpoint. The same endpoint serves the postpaid lookup.
						String urlToHit = "https://recharge.example/ws/mobile/v2/getoperator";
						
						SharedServices.logger.log_info(""+urlToHit);

						// Parameters: the stored token, the partial number and the reply format.
						List<NameValuePair> listForImg = new ArrayList<NameValuePair>();
						listForImg.add(new BasicNameValuePair("apiToken",
								USER_APITOKEN));
						listForImg.add(new BasicNameValuePair("mn",
								_mn));
						listForImg.add(new BasicNameValuePair("format", "json"));

						String response;
						// post again, at most three more times, while the answer is empty
						int tries = 0;
						try {
							// First attempt. An empty or null reply leads into the retry loop
							// below.
							response = SharedServices.httpConnection
									.executeHttpPost(
											urlToHit,
											listForImg);
							// Empty and null replies are treated alike. Four empty replies in a
							// row make ++tries reach 1, 2 and then 3, the loop stops with response
							// still empty, and rspList stays "no".
							if ("".equals(response) || response == null) {
								do {
									response = SharedServices.httpConnection
											.executeHttpPost(
													urlToHit,
													listForImg);
								} while ((response == null
										|| "".equals(response)) && ++tries < 3);

							}
						} catch (Exception e) {
							// An exception on the first post falls through to the same loop. tries
							// is shared, so this path makes at most three posts, and an exception
							// thrown inside this loop is not caught here.
							do {
								response = SharedServices.httpConnection
										.executeHttpPost(
												urlToHit,
												listForImg);
							} while ((response == null
									|| "".equals(response)) && ++tries < 3);

						}
						// Only a non-empty reply is parsed. equalsIgnoreCase("") is the same test
						// as isEmpty here.
						if (response != null
								&& !response.equalsIgnoreCase("")) {
							// bean is an instance field, so the parsed reply stays available to
							// the recharge buttons' null-op fallback after this task ends.
							bean = new BillBean();
							bean = (BillBean) SharedServices.jsonParser
									.serializeParser(response,
											BillBean.class, bean);
							// "yes" only says a reply was parsed, not that it carried an operator
							// id. onPostExecute checks that separately.
							rspList = "yes";
						}
						return rspList;
					}

					@Override
					protected void onPostExecute(String result) {
						try {
						
							super.onPostExecute(result);
							// The result is always "yes" or "no" from doInBackground, so trimming
							// and the emptiness test only guard the comparison below.
							String res = result.trim();
							if (res != null && !res.equalsIgnoreCase("")) {
								// A "no" result leaves the spinner, the list and op untouched.
								if (res.equalsIgnoreCase("yes")) {
									// A reply with no opid changes nothing, so the user still has
									// to pick an operator by hand.
									if (bean !=null && bean.getOpid()!=null) {
										// Needs the server list and a caller list. When the form
										// uses the fixed array, cons.OPLIST was empty at build
										// time and this block is normally skipped.
										if (cons.OPLIST != null
												&& cons.OPLIST.size() > 0
												&& _oplist !=null)
										{
											// Linear scan of cons.OPLIST. The first entry that
											// matches every condition wins.
											for (int i = 0; i < cons.OPLIST.size(); i++) {
												// The reply's opid is matched against providercode,
												// not against the name shown in the spinner.
												if (cons.OPLIST.get(i).getProvidercode().equals(bean.getOpid()))
												{
													// A code that belongs to a non-prepaid entry is
													// skipped, so it cannot be promoted on a prepaid
													// form.
													if(cons.OPLIST.get(i).getProvidertype().equals("Prepaid"))
													{
														// Disabled entries are never promoted, just as they
														// were never listed.
														if(cons.OPLIST.get(i).getIsenabled().equals("true"))
														{
															// Dropping the placeholder makes the detected
															// operator the spinner's first and selected entry.
															// Later lookups find no placeholder, and this remove
															// simply returns false.
															_oplist.remove(respoperator);
															// Removing the name before inserting it keeps it
															// from appearing twice. For example, [placeholder,
															// A, D] with D detected becomes [D, A], and a later
															// lookup that finds A gives [A, D].
															_oplist.remove(cons.OPLIST.get(i).getProvidername());
															_oplist.add(0, cons.OPLIST.get(i).getProvidername());
									
															// op is set to the matched provider code straight
															// away, so a recharge click sent before the spinner
															// reports its new selection still carries this code.
															op=cons.OPLIST.get(i).getProvidercode();
															// Stops at the first full match, so at most one name
															// is promoted per reply.
															break;
														}													
													}
												}																				
											}
											// The adapter is rebuilt from _oplist whether or not a
											// match was found. A new adapter resets the spinner to
											// index 0, which overrides any pick the user made
											// before the reply arrived.
											ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(
													getActivity(),
													android.R.layout.simple_list_item_single_choice,
													_oplist);
										// Same row layout as the forms use for their initial
										// adapters.
										optArrayAdapter
												.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
												// operator is this instance's spinner. Setting the
												// adapter makes the listener run again and recompute
												// op from the new first entry through opListCode.
												operator.setAdapter(optArrayAdapter);
									}

								}
							}
						}
						
					} catch (Exception ex) {
						// Any exception while matching or rebuilding ends in the not_find_op
						// dialog, built on the context stored when the lookup started.
						new SweetAlertDialog(CONTEXT,SweetAlertDialog.ERROR_TYPE)
						.setTitleText(CONTEXT.getResources().getString(R.string.oops))
						.setContentText(CONTEXT.getResources().getString(R.string.not_find_op))
						.show();
					}
					}

				}.execute();

			} else {
				// Shown on CONTEXT with texts from the fragment's activity. No task is started.
				new SweetAlertDialog(CONTEXT,SweetAlertDialog.ERROR_TYPE)
				.setTitleText(getActivity().getResources().getString(R.string.oops))
				.setContentText(getActivity().getResources().getString(R.string.network_conn))
				.show();					
			}
		} catch (Exception e) {
			// Covers failures in the network check or in starting the task.
			new SweetAlertDialog(CONTEXT,SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.not_find_op))
			.show();
				}

	}
	
	
	/**
	 * Same lookup as OpPrePaidTask, posting the partial number to the same endpoint with the same
	 * retry rule. It promotes a matching operator only when its providertype is "Postpaid", so a
	 * code the server types as prepaid leaves the list order unchanged, apart from the adapter
	 * rebuild that resets the selection to index 0. The matched code is also written to op, and
	 * bean keeps the parsed reply for the recharge button's fallback.
	 */
	public void OpPostPaidTask(Context obj, String mn,ArrayList<String> oplist) {
		// Stored for the error dialogs, both in this method and in the task's completion step.
		CONTEXT=obj;
		// Read by the background step when it runs, so a newer call's value is what gets posted.
		_mn = mn;
		// The calling form's own list, reordered in place on a match.
		_oplist=oplist;
		try {
			// No connection means no post, only the network_conn dialog.
			if (SharedServices.networkCheck.checkNow(CONTEXT)) {
				new AsyncTask<String, String, String>() {
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
					}

					public String doInBackground(String... params) {
						// Stays "no" unless a non-empty reply is parsed.
						String rspList = "no";

						String urlToHit = "https://recharge.example/ws/mobile/v2/getoperator";
						
						SharedServices.logger.log_info(""+urlToHit);

						// Token, partial number and format, as in the prepaid lookup.
						List<NameValuePair> listForImg = new ArrayList<NameValuePair>();
						listForImg.add(new BasicNameValuePair("apiToken",
								USER_APITOKEN));
						listForImg.add(new BasicNameValuePair("mn",
								_mn));
						listForImg.add(new BasicNameValuePair("format", "json"));

						String response;
						// post again, at most three more times, while the answer is empty
						int tries = 0;
						try {
							// First attempt. Empty or null replies fall into the bounded retry
							// loop.
							response = SharedServices.httpConnection
									.executeHttpPost(
											urlToHit,
											listForImg);
							if ("".equals(response) || response == null) {
								do {
									response = SharedServices.httpConnection
											.executeHttpPost(
													urlToHit,
													listForImg);
								} while ((response == null
										|| "".equals(response)) && ++tries < 3);

							}
						} catch (Exception e) {
							// Reached when the first post throws. The shared tries counter still
							// caps this loop at three posts.
							do {
								response = SharedServices.httpConnection
										.executeHttpPost(
												urlToHit,
												listForImg);
							} while ((response == null
									|| "".equals(response)) && ++tries < 3);

						}
						// Only a non-empty reply replaces bean.
						if (response != null
								&& !response.equalsIgnoreCase("")) {
							// The parsed reply lands in the shared bean field read by the postpaid
							// recharge buttons.
							bean = new BillBean();
							bean = (BillBean) SharedServices.jsonParser
									.serializeParser(response,
											BillBean.class, bean);
							rspList = "yes";
						}
						return rspList;
					}

					@Override
					protected void onPostExecute(String result) {
						try {
						
							super.onPostExecute(result);
							String res = result.trim();
							if (res != null && !res.equalsIgnoreCase("")) {
								if (res.equalsIgnoreCase("yes")) {
									// Without an opid the list, the spinner and op are left as
									// they were.
									if (bean !=null && bean.getOpid()!=null) {
										if (cons.OPLIST != null
												&& cons.OPLIST.size() > 0
												&& _oplist !=null)
										{
											for (int i = 0; i < cons.OPLIST.size(); i++) {
												// Matches the reply's opid against each entry's
												// providercode.
												if (cons.OPLIST.get(i).getProvidercode().equals(bean.getOpid()))
												{
													// Only entries typed "Postpaid" can be promoted
													// here.
													if(cons.OPLIST.get(i).getProvidertype().equals("Postpaid"))
													{
														// A disabled entry is passed over even when its code
														// matches.
														if(cons.OPLIST.get(i).getIsenabled().equals("true"))
														{
															// Removes the placeholder, so the detected operator
															// becomes the first, selected entry.
															_oplist.remove(respoperator);
															// Removing first and inserting at 0 keeps the name
															// unique in the list.
															_oplist.remove(cons.OPLIST.get(i).getProvidername());
															_oplist.add(0, cons.OPLIST.get(i).getProvidername());
									
															// op takes the provider code directly, ahead of the
															// listener's own recomputation.
															op=cons.OPLIST.get(i).getProvidercode();
															// Only the first match is used.
															break;
														}													
													}
												}																				
											}
											// Rebuilt even without a match, which puts the
											// selection back at index 0.
											ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(
													getActivity(),
													android.R.layout.simple_list_item_single_choice,
													_oplist);
										optArrayAdapter
												.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
												// Triggers the spinner listener again with the new
												// first entry.
												operator.setAdapter(optArrayAdapter);
									}

								}
							}
						}
						
					} catch (Exception ex) {
						// Any failure in the completion step shows not_find_op on the stored
						// context.
						new SweetAlertDialog(CONTEXT,SweetAlertDialog.ERROR_TYPE)
						.setTitleText(CONTEXT.getResources().getString(R.string.oops))
						.setContentText(CONTEXT.getResources().getString(R.string.not_find_op))
						.show();
					}
					}

				}.execute();

			} else {
				// No network: network_conn dialog, nothing posted.
				new SweetAlertDialog(CONTEXT,SweetAlertDialog.ERROR_TYPE)
				.setTitleText(getActivity().getResources().getString(R.string.oops))
				.setContentText(getActivity().getResources().getString(R.string.network_conn))
				.show();					
			}
		} catch (Exception e) {
			// Failures while checking or starting the task.
			new SweetAlertDialog(CONTEXT,SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.not_find_op))
			.show();
				}

	}
	
	/**
	 * Returns true only when every check passes. Otherwise it shows one error dialog for the first
	 * failing check and returns false, with checks in the order number, number length, amount,
	 * positive amount, operator.
	 */
	private boolean prepaidValid() {
		// Starts false, so any branch other than the last returns false.
		boolean status = false;
		// amountsum stays 0 for an empty amount, but the empty case is caught by its own check
		// below before the positive test.
		double amountsum = 0;

		if (mobile_amt.getText().toString().trim().length() > 0) {
			// The amount is parsed before any check runs. A non-numeric amount makes parseDouble
			// throw before any dialog appears.
			amountsum=amountsum+Double.parseDouble(mobile_amt.getText().toString().trim());
		}

		// An empty or all-space number fails first.
		if (mobile_mn.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_mobileno))
			.show();			
		} else if (mobile_mn.getText().toString().trim().length() <= 9) {
			// At most 9 characters is too short, so the number needs 10 or more. "98765" fails
			// here and "9876543210" passes. Neither digits nor an upper limit are checked.
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_vmobileno))
			.show();			
		}
		else if(mobile_amt.getText().toString().trim().length()<1)
		{
			// An empty amount gets its own message before the numeric test.
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_amt))
			.show();									
		}
		else if (amountsum <= 0) {
			// Zero and negatives fail here. "0" and "-5" both show enter_vamt, while "0.5" passes.
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_vamt))
			.show();						
		}
		else if (selectoperator.equals("--Choose Operator--")) {
			// selectoperator must already hold the spinner's text, which the listener sets on the
			// initial selection. The placeholder means no operator was chosen.
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.select_op))
			.show();						
		} 
		else {
			// Reached only when every check above passed.
			status = true;
		}
		return status;
	}

	/**
	 * Same checks and order as prepaidValid, applied to the postpaid number field mobile_Post_no
	 * and the shared mobile_amt.
	 */
	private boolean postpaidValid() {
		boolean status = false;
		double amountsum = 0;

		// A non-numeric amount makes parseDouble throw before any check shows a dialog.
		if (mobile_amt.getText().toString().trim().length() > 0) {
			amountsum=amountsum+Double.parseDouble(mobile_amt.getText().toString().trim());
		}
		
		// An empty postpaid number is reported with the same message as the prepaid one.
		if (mobile_Post_no.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_mobileno))
			.show();			
		} else if (mobile_Post_no.getText().toString().trim().length() <= 9) {
			// The 10-character minimum applies to postpaid numbers too.
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_vmobileno))
			.show();			
		}
		else if(mobile_amt.getText().toString().trim().length()<1)
		{
			// An empty amount has its own message.
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_amt))
			.show();									
		}
		else if (amountsum <= 0) {
			// Only amounts above zero are accepted.
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_vamt))
			.show();						
		}
		else if (selectoperator.equals("--Choose Operator--")) {
			// Rejects the placeholder choice.
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.select_op))
			.show();						
		} 		
		else {
			// All checks passed.
			status = true;
		}
		return status;
	}
	
	/**
	 * Same pattern for the data card form, with data card specific messages for the number checks.
	 */
	private boolean dataCardValid() {
		boolean status = false;
		double amountsum = 0;

		// Parses datacard_amt first, so text like "abc" throws here.
		if (datacard_amt.getText().toString().trim().length() > 0) {
			amountsum=amountsum+Double.parseDouble(datacard_amt.getText().toString().trim());
		}
		
		
		// An empty data card number shows enter_data.
		if (datacard_no.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_data))
			.show();			
		} else if (datacard_no.getText().toString().trim().length() <= 9) {
			// Data card numbers also need at least 10 characters, otherwise enter_vdata is shown.
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_vdata))
			.show();			
		}
		else if(datacard_amt.getText().toString().trim().length()<1)
		{
			// An empty amount is reported before the numeric check.
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_amt))
			.show();									
		}
		else if (amountsum <= 0) {
			// Zero or negative amounts fail.
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_vamt))
			.show();						
		}
		else if (selectoperator.equals("--Choose Operator--")) {
			// The placeholder choice fails.
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.select_op))
			.show();						
		} 
		else {
			// All checks passed.
			status = true;
		}
		return status;
	}
	
	/**
	 * DTH check: the id only has to be non-empty, followed by the amount and operator checks.
	 */
	private boolean dthValid() {
		boolean status = false;
		double amountsum = 0;

		// The amount is parsed before the checks, so non-numeric text throws first.
		if (dth_amt.getText().toString().trim().length() > 0) {
			amountsum=amountsum+Double.parseDouble(dth_amt.getText().toString().trim());
		}
		
		
		// Only emptiness is tested, so "12" passes as an id.
		if (dth_no.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_cust_id))
			.show();			
		} 
		else if(dth_amt.getText().toString().trim().length()<1)
		{
			// An empty amount shows enter_amt.
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_amt))
			.show();									
		}
		else if (amountsum <= 0) {
			// Amounts of zero or below show enter_vamt.
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_vamt))
			.show();						
		}
		else if (selectoperator.equals("--Choose Operator--")) {
			// Rejects the placeholder.
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.select_op))
			.show();						
		} 
		else {
			// All checks passed.
			status = true;
		}
		return status;
	}

	// validating elect
	private boolean electValid() {
		// Needs only two things: a non-empty account number and a real operator choice.
		boolean isValid = false;
		// The account number is trimmed, so spaces alone count as empty.
		if (account_no.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_account_no))
					.show();

		} else if (selectoperator.equals("--Choose Operator--")) {
			// The placeholder text, compared exactly, counts as no operator chosen.
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.select_op))
					.show();


		} else {
			// Both checks passed. No amount is needed for the bill query.
			isValid = true;
		}

		return isValid;
	}

	// validating elect pay
	private boolean electValidPay() {
		// Pay-step check for electricity, in the order account, amount present, amount positive,
		// operator.
		boolean isValid = false;
		double amountsum = 0;
		// The amount is parsed before any check runs. Double.parseDouble throws
		// NumberFormatException for non-numeric text, and nothing here catches it.
		if (elect_amt.getText().toString().trim().length() > 0)
			amountsum = amountsum
					+ Double.parseDouble(elect_amt.getText().toString()
							.trim());
		// An empty account number shows enter_account_no.
		if (account_no.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_account_no))
					.show();
		} else if (elect_amt.getText().toString().trim().length() < 1) {
			// Reached with an empty amount, for example when no bill query has filled it and the
			// user typed nothing.
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_amt))
					.show();
		} else if (amountsum <= 0) {
			// A bill amount of "0" copied in by a query fails here.
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_vamt))
					.show();
		} else if (selectoperator.equals("--Choose Operator--")) {
			// Rejects the placeholder.
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.select_op))
					.show();

		} else {
			// All checks passed.
			isValid = true;
		}

		return isValid;
	}

	/**
	 * Gas pay check, in the same order as electValidPay.
	 */
	private boolean gasValid() {
		boolean isValid = false;
		double amountsum = 0;
		// Non-numeric gas amounts throw here, before any dialog.
		if (gas_amt.getText().toString().trim().length() > 0)
			amountsum = amountsum
					+ Double.parseDouble(gas_amt.getText().toString()
							.trim());
		// An empty account number shows enter_account_no.
		if (account_no.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_account_no))
					.show();
		} else if (gas_amt.getText().toString().trim().length() < 1) {
			// An empty amount shows enter_amt.
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_amt))
					.show();

		} else if (amountsum <= 0) {
			// Amounts of zero or below show enter_vamt.
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_vamt))
					.show();
		} else if (selectoperator.equals("--Choose Operator--")) {
			// Rejects the placeholder.
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.select_op))
					.show();
		} else {
			// All checks passed.
			isValid = true;
		}

		return isValid;
	}

	// MONEY TANSFER

	private boolean transferValid() {
		// Checks account_no, money_amt and ifsc_code. There is no operator check here.
		boolean isValid = false;
		double amountsum = 0;
		// The amount is parsed first, as in the other validators.
		if (money_amt.getText().toString().trim().length() > 0)
			amountsum = amountsum
					+ Double.parseDouble(money_amt.getText().toString()
							.trim());
		// An empty account number fails first.
		if (account_no.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_account_no))
					.show();
		} else if (money_amt.getText().toString().trim().length() < 1) {
			// Then an empty amount.
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_amt))
					.show();

		} else if (amountsum <= 0) {
			// Then an amount of zero or below.
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_vamt))
					.show();

		} else if (ifsc_code.getText().toString().trim().length() < 1) {
			// Finally an empty IFSC code.
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_ifsc_code))
					.show();


		} else {
			// All four checks passed.
			isValid = true;
		}

		return isValid;
	}

	/**
	 * Posts a bill query for an account and operator in the background, showing a blocking
	 * progress dialog meanwhile. On a successful reply it shows the ec and pay panels of the
	 * current view, fills the bill text fields from the first data entry and copies the bill
	 * amount into elect_amt. It needs the electricity layout to be the inflated view, because
	 * every field it fills comes from that layout. Network and parsing failures end in error
	 * dialogs rather than exceptions.
	 */
	public void viewTask(String mn, String opr_code, String format) {
		// Copied into fields because the background step reads them after this method has
		// returned.
		this._mn = mn;
		this._op = opr_code;
		this._format = format;
		try {
			// Checked against the fragment's activity. Offline leads to the network_conn dialog
			// below.
			boolean isOnline = SharedServices.networkCheck
					.checkNow(getActivity());
			if (isOnline) {
				new AsyncTask<String, String, String>() {
					@Override
					protected void onPreExecute() {
						// Runs on the main thread before the post starts.
						super.onPreExecute();
						// A new dialog each call, stored in the shared field that onPostExecute
						// dismisses.
						dialog = new ProgressDialog(
								getActivity(), R.style.CustomDialogTheme);
						// Touching outside does not close it.
						dialog.setCanceledOnTouchOutside(false);
						// Shown before the custom layout is set, so the layout below replaces the
						// one the dialog builds when first shown.
						dialog.show();
						// Back cannot dismiss it either, so the form stays blocked until the reply
						// is handled.
						dialog.setCancelable(false);
						// Custom progress layout instead of the default spinner and message.
						dialog.setContentView(R.layout.abc_android_v7_dailog_progress);
					}

					@Override
					protected String doInBackground(String... params) {
						// "yes" when a usable reply was parsed, otherwise "no".
						String outcome;
						// Bill query endpoint.
						String URL = "https://billpay.example/ws/viewbill";
						SharedServices.logger.log_info(URL);
						// Parameters: token, account number as mn, operator code as op, and two
						// empty extra fields.
						List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
						// The token read in onCreateView.
						nameValuePairs.add(new BasicNameValuePair("apiToken",
								USER_APITOKEN));
						// The account number from the electricity form.
						nameValuePairs.add(new BasicNameValuePair("mn",
								_mn));
						// The operator code captured when the button was clicked.
						nameValuePairs.add(new BasicNameValuePair("op",
								_op));
						// field1 and field2 are always sent empty.
						nameValuePairs.add(new BasicNameValuePair("field1", ""));
						nameValuePairs.add(new BasicNameValuePair("field2", ""));
						// Holds the raw reply, or null or empty when nothing came back.
						String response;
						// post again, at most three more times, until the server returns a response
						int tries = 0;
						try {
							// First attempt. Empty or null replies trigger the bounded retry loop
							// below.
							response = SharedServices.httpConnection.executeHttpPost(
									URL, nameValuePairs);
							// Null and empty replies are treated the same.
							if ("".equals(response) || response == null) {
								do {
									response = SharedServices.httpConnection.executeHttpPost(URL, nameValuePairs);
								} while ((response == null || "".equals(response)) && ++tries < 3);
							}
						} catch (Exception e) {
							// An exception on the first post leads here. An exception inside this
							// loop leaves doInBackground.
							do {
								response = SharedServices.httpConnection.executeHttpPost(
										URL, nameValuePairs);
							} while ((response == null || "".equals(response)) && ++tries < 3);
						}
						// An empty JSON object "{}" also counts as no reply, so its outcome is
						// "no".
						if (response != null && !response.equalsIgnoreCase("")
								&& !response.equalsIgnoreCase("{}")) {
							// viewbean is an instance field, so the completion step reads the
							// parsed reply from it.
							viewbean = new ViewBillResponse();
							// Parsed as ViewBillResponse. The third argument passed is the lookup
							// bean field.
							viewbean = (ViewBillResponse) SharedServices.jsonParser
									.serializeParser(response,
											ViewBillResponse.class, bean);
							// "yes" means only that something was parsed. The success flag is
							// checked later.
							outcome = "yes";
						} else {
							// The completion step turns "no" into the server dialog.
							outcome = "no";
						}

						// Passed to onPostExecute on the main thread.
						return outcome;
					}

					@Override
					protected void onPostExecute(String result) {
						try {
							// Runs on the main thread, so touching views is allowed here.
							super.onPostExecute(result);
							// result is "yes" or "no", so the null check that follows never fails.
							result = result.trim();
							if (result != null && !result.equalsIgnoreCase("")
									&& result.equalsIgnoreCase("yes")) {
								// The dialog is closed before the layout is filled. The check at
								// the end of this method closes it on every other path, including
								// after an exception.
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
								// A null parse result still opens both panels, with whatever text
								// they already had.
								if (viewbean != null) {

									// success is compared as text. "true" fills the panels,
									// "false" only opens them, and any other value leaves the
									// layout unchanged. A null flag throws here and ends in the
									// outer catch's something dialog.
									if (viewbean.getSuccess().equals("true")) {


										// An exception while filling the fields, for example a due
										// date shorter than eight characters, is caught below and
										// only opens the panels. Fields already written keep their
										// new text.
										try {
											// cons.VIEWDATA is shared static state and is
											// overwritten on every successful lookup, null
											// included. Only the first entry is read. A null or
											// empty list clears the fields below.
											cons.VIEWDATA = viewbean.getData();
											// A null or empty data list takes the else branch,
											// which blanks every bill field but still shows the
											// account number.
											if (cons.VIEWDATA != null && !cons.VIEWDATA.isEmpty()) {
												((LinearLayout) view
														.findViewById(R.id.ec))
														.setVisibility(View.VISIBLE);
												((LinearLayout) view
														.findViewById(R.id.pay))
														.setVisibility(View.VISIBLE);

												// Bill number line built from the typed account
												// number, not from the reply.
												TextView ca = (TextView) view
														.findViewById(R.id.ca_text);
												// A trailing newline is added after the number.
												ca.setText("Bill # : "
														+ account_no
																.getText()
																.toString()
																.trim() + "\n");

												// Bill amount line.
												TextView bi = (TextView) view
														.findViewById(R.id.b_amt);
												// Only a non-null, non-empty amount is shown.
												if (cons.VIEWDATA.get(0)
														.getBillAmount() != null
														&& cons.VIEWDATA
																.get(0)
																.getBillAmount()
																.length() > 0) {
													// The text is shown as received, with no number
													// formatting.
													bi.setText("Bill Amount : ₹ "
															+ cons.VIEWDATA
																	.get(0)
																	.getBillAmount()
																	);

													// Copies the bill amount into the pay field, so
													// electValidPay parses it. For example, a reply
													// amount of "450.00" makes amountsum 450 and passes
													// the positive check.
													elect_amt
															.setText(cons.VIEWDATA
																	.get(0)
																	.getBillAmount()
																	);
												} else {
													// With no amount in the reply, both the label and
													// the pay field are cleared, so electValidPay
													// reports an empty amount.
													bi.setText("");
													elect_amt.setText("");
												}

												// Bill summary line from the status message.
												TextView b = (TextView) view
														.findViewById(R.id.b_status);

												// Shown only when present and non-empty.
												if (cons.VIEWDATA.get(0).getStatusMessage() != null
														&& cons.VIEWDATA
																.get(0)
																.getStatusMessage()
																.length() > 0) {
													// Prefixed with "Bill Summary : ".
													b.setText("Bill Summary : "
															+ cons.VIEWDATA
																	.get(0)
																	.getStatusMessage());
												} else {
													b.setText("");
												}

												// Due date line.
												TextView du = (TextView) view
														.findViewById(R.id.b_due);

												// Present and non-empty is all that is checked. A
												// value under eight characters makes the substring
												// calls below throw.
												if (cons.VIEWDATA.get(0)
														.getDueDate() != null
														&& cons.VIEWDATA
																.get(0)
																.getDueDate()
																.length() > 0) {

													// due date arrives as yyyyMMdd, shown as dd/MM/yyyy
													String due = cons.VIEWDATA
															.get(0).getDueDate();

													// Takes characters 6–7 as the day, 4–5 as the month
													// and 0–3 as the year, joined with slashes.
													du.setText("Bill Due Date : "
															+ due.substring(6,
																	8)
															+ "/"
															+ due.substring(4,
																	6)
															+ "/"
															+ due.substring(0,
																	4));
												} else {
													// Cleared when the reply has no due date.
													du.setText("");
												}

												// Maximum bill amount line.
												TextView max = (TextView) view
														.findViewById(R.id.b_max);

												cons.VIEWDATA
														.get(0)
														.getMaxBillAmount();

												// Shown only when present and non-empty.
												if (cons.VIEWDATA.get(0)
														.getMaxBillAmount() != null
														&& cons.VIEWDATA
																.get(0)
																.getMaxBillAmount()
																.length() > 0) {
													// Prefixed with "Max Bill Amt : ".
													max.setText("Max Bill Amt : "
															+ cons.VIEWDATA
																	.get(0)
																	.getMaxBillAmount()
																	);
												} else {
													// Cleared when absent.
													max.setText("");
												}

												// Line for the accept-payment flag.
												TextView p = (TextView) view
														.findViewById(R.id.ac_pay);
												// Shown only when present and non-empty.
												if (cons.VIEWDATA.get(0)
														.getAcceptPayment() != null
														&& cons.VIEWDATA
																.get(0)
																.getAcceptPayment()
																.length() > 0) {
													// The flag is shown as received, followed by a
													// newline.
													p.setText("Accept Payment : "
															+ cons.VIEWDATA
																	.get(0)
																	.getAcceptPayment() + "\n");
												} else {
													// Cleared when absent.
													p.setText("");
												}

												// Line for the part-payment flag.
												TextView pp = (TextView) view
														.findViewById(R.id.ac_part_ment);
												// Shown only when present and non-empty.
												if (cons.VIEWDATA.get(0)
														.getAcceptPartPay() != null
														&& cons.VIEWDATA
																.get(0)
																.getAcceptPartPay()
																.length() > 0) {
													// The flag is shown as received, followed by a
													// newline.
													pp.setText("Accept Part Payment : "
															+ cons.VIEWDATA
																	.get(0)
																	.getAcceptPartPay() + "\n");
												} else {
													// Cleared when absent.
													pp.setText("");
												}

											} else {
												((LinearLayout) view
														.findViewById(R.id.ec))
														.setVisibility(View.VISIBLE);
												((LinearLayout) view
														.findViewById(R.id.pay))
														.setVisibility(View.VISIBLE);
												// Empty data list: every bill field is blanked so no
												// text from an earlier query remains.
												TextView bi = (TextView) view
														.findViewById(R.id.b_amt);

												bi.setText("");

												// Clearing the pay amount means the pay step asks
												// the user to type one.
												elect_amt.setText("");

												TextView b = (TextView) view
														.findViewById(R.id.b_status);

												b.setText("");

												TextView du = (TextView) view
														.findViewById(R.id.b_due);

												du.setText("");

												TextView max = (TextView) view
														.findViewById(R.id.b_max);

												max.setText("");

												TextView p = (TextView) view
														.findViewById(R.id.ac_pay);

												p.setText("");

												TextView pp = (TextView) view
														.findViewById(R.id.ac_part_ment);
												pp.setText("");

												// The account number line is still filled, so the
												// user sees which number was queried.
												TextView ca = (TextView) view
														.findViewById(R.id.ca_text);
												// Same "Bill # : " format as the filled branch.
												ca.setText("Bill # : "
														+ account_no
																.getText()
																.toString()
																.trim() + "\n");
											}

										} catch (Exception c) {


											((LinearLayout) view
													.findViewById(R.id.ec))
													.setVisibility(View.VISIBLE);
											((LinearLayout) view
													.findViewById(R.id.pay))
													.setVisibility(View.VISIBLE);
										}

									} else if (viewbean.getSuccess().equals("false")) {

										((LinearLayout) view
												.findViewById(R.id.ec))
												.setVisibility(View.VISIBLE);
										((LinearLayout) view
												.findViewById(R.id.pay))
												.setVisibility(View.VISIBLE);

									}
								} else {
									((LinearLayout) view
											.findViewById(R.id.ec))
											.setVisibility(View.VISIBLE);
									((LinearLayout) view
											.findViewById(R.id.pay))
											.setVisibility(View.VISIBLE);
								}
							} else {
								// A "no" outcome, meaning no usable reply after the retries, shows
								// the server dialog.
								new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
										.setTitleText(getActivity().getResources().getString(R.string.oops))
										.setContentText(getActivity().getResources().getString(R.string.server))
										.show();

							}
						} catch (Exception e) {
							// Any exception outside the inner try shows the something dialog. The
							// progress dialog is still closed below.
							new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
									.setTitleText(getActivity().getResources().getString(R.string.oops))
									.setContentText(getActivity().getResources().getString(R.string.something))
									.show();
						}

						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}


				}.execute();
			}

			else {
				// Offline: nothing is posted and no progress dialog is shown.
				new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
						.setTitleText(getActivity().getResources().getString(R.string.oops))
						.setContentText(getActivity().getResources().getString(R.string.network_conn))
						.show();
			}
		} catch (Exception e) {

			// Failures while checking the network or starting the task show the not_find dialog.
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.not_find))
					.show();


		}
	}
}
