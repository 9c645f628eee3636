package app.recharge.ui;

import app.main.ui.HomeActivity;
import a.b.c.f.s.f.s.s.SweetAlertDialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Spinner;
import android.widget.TextView;

import app.operator.CDO;

import app.account.RechargeTask;

import com.zennero.R;

import app.common.cons;

import app.model.BillBean;
import app.model.ViewBillResponse;

import app.callback.in.ReviewCallback;

import java.util.ArrayList;
import java.util.Locale;

// Tab fragment that builds the recharge or bill payment form for the chosen service and tab position.
public class RechargeFragment extends Fragment {
    /**
     * Bundle key for the tab position; newInstance writes it and onCreate reads it.
     */
    private static final String ARG_POSITION = "position";
    /**
     * Static and shared by every instance of this fragment; newInstance is the only place that
     * writes it.
     */
    private static ReviewCallback _balListener;
    private static String _value;
    private SharedPreferences BALANCE_PREFERENCE;
    Context CONTEXT;
    private SharedPreferences FIRSTTIME_PREFERENCE;
    private SharedPreferences USEREMAIL_PREFERENCE;
    private SharedPreferences USERNAME_PREFERENCE;
    private SharedPreferences USERPASS_PREFERENCE;
    private String USER_APITOKEN;
    private SharedPreferences USER_APITOKEN_PREFERENCE;
    private String USER_BALANCE;
    private String USER_EMAIL;
    private String USER_NAME;
    private String USER_PASS;
    private String _f;
    private String _mn;
    private String _op;
    private ArrayList<String> _oplist;
    private Dialog cdialog;
    private ProgressDialog dialog;
    private ViewBillResponse viewbean;
    private BillBean bean;

    private EditText mobile_Post_no,mobile_mn,mobile_amt;
    private EditText datacard_no, datacard_amt;
    private EditText dth_no,dth_amt;
    private EditText account_no,ca_no,elect_date, elect_amt;
    private EditText gas_date,gas_amt,std_code,landline_no,landline_amt, money_amt, ifsc_code;
    /**
     * op holds the operator code from the latest spinner event. It stays null until the spinner
     * first reports a selection, and it is null whenever that lookup gives null. selectoperator
     * keeps the matching display text.
     */
    private String op, selectoperator, selectrech;
    private Spinner operator,recharge;
    private TextView recharge_btn,cancel;
    private int position;
    private View view;
    /**
     * Placeholder at index 0 of every list built from cons.OPLIST. The hardcoded fallback lists
     * start with the same text, so both paths show the same first entry.
     */
    private String respoperator = "--Choose Operator--";

    /**
     * Only position goes into the arguments Bundle. value and balListener go into static fields,
     * so any instance that builds its view after a later newInstance call uses the newer values.
     * An instance the system rebuilds from saved state gets its position back from the Bundle, but
     * only whatever the statics still hold for the other two.
     */
    public static RechargeFragment newInstance(int position, String value, ReviewCallback balListener) {
        _value=value;
        _balListener = balListener;
        RechargeFragment f = new RechargeFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was given arguments, as newInstance does, so
        // constructing it directly throws here.
        position = getArguments().getInt(ARG_POSITION);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the keyboard closed when the tab appears, so it opens only when the user taps a
        // field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Token and balance come from the same default SharedPreferences. A missing key gives an
        // empty string, not null, and the token goes unchanged into every RechargeTask and the
        // view call below.
        USER_APITOKEN_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(getActivity());
        USER_APITOKEN = USER_APITOKEN_PREFERENCE.getString("APITOKEN", "");

        BALANCE_PREFERENCE = PreferenceManager.getDefaultSharedPreferences(getActivity());
        USER_BALANCE = BALANCE_PREFERENCE.getString("BALANCE", "");

        // _value picks the service whose form sits at position 0. The other forms follow in a
        // fixed order (prepaid, postpaid, data card, DTH, electricity, gas), with the one moved to
        // the front left out. For example, POST gives 0 postpaid, 1 prepaid, 2 data card, 3 DTH, 4
        // electricity, 5 gas. A key other than the seven handled below, or a position with no
        // branch, leaves view untouched. The method then returns null on first creation, or the
        // layout this instance inflated earlier. _value must already be set by newInstance, or
        // equals() throws.
        if (_value.equals("MOBILE")){

                // MOBILE order: 0 prepaid, 1 postpaid, 2 data card, 3 DTH, 4 electricity, 5 gas.
                if (position == 0) {

                    // Prepaid form: number in mobile_mn, amount in mobile_amt, operator spinner.
                    // Each instance inflates exactly one layout, so these fields always refer to
                    // that layout.
                    view = inflater.inflate(R.layout.abc_android_theme_layout, container, false);
                    mobile_mn = (EditText) view.findViewById(R.id.mobile_mn);
                    mobile_amt = (EditText) view.findViewById(R.id.mobile_amt);
                    operator = (Spinner) view.findViewById(R.id.operator);
                    // Spinner Drop down elements
                    final ArrayList<String> oplist =new ArrayList<String>();
                    // Builds the spinner entries from the shared operator list. The placeholder
                    // comes first, then every provider whose type is exactly "Prepaid" and whose
                    // enabled flag is the string "true", kept in list order. Example: entries
                    // (Prepaid A, "true"), (Postpaid B, "true"), (Prepaid C, "false"), (Prepaid D,
                    // "true") give [placeholder, A, D]. Both comparisons are case-sensitive and
                    // call equals() on the entry's own values. An entry with a null type throws,
                    // and so does a matching type with a null flag. If nothing matches, the
                    // spinner shows only the placeholder.
                    if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                        // e is the next insert index and starts just after the placeholder. It
                        // grows only on a match, so add(e, ...) always appends; with three matches
                        // the list ends at index 3.
                        int e=1;
                        oplist.add(0,respoperator);
                        for(int i=0;i<cons.OPLIST.size();i++){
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
                        operator.setAdapter(optArrayAdapter);
                    }else{

                        // Used only when the shared list is null or empty. Its first entry must
                        // stay equal to respoperator so both paths begin with the same
                        // placeholder.
                        String[] prepaid = {"--Choose Operator--", "AirTel", "Vodafone", "Idea", "AirCel", "Reliance GSM", "Reliance CDMA", "Tata", "Tata Indicom Prepaid", "MTS",
                                "Docomo Special", "Docomo CDMA", "Docomo", "Videocon", "Videocon Special", "BSNL", "BSNL Special", "Uninor", "Uninor Special",
                                "MTNL DL Special", "MTNL Mumbai Topup", "MTNL", "MTNL Mumbai Special", "MTNL DL Topup", "BSNL CDMA", "MTS Blaze Prepaid",
                                "Virgin GSM", "Virgin GSM Special", "Spice", "Loop Mobile", "S Tel", "T24 Special", "Virgin CDMA", "T24"};
                        // Creating adapter for spinner
                        ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice,prepaid );
                        // Drop down layout style - list view with radio button
                        optArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        operator.setAdapter(optArrayAdapter);

                    }

                    // A Spinner reports its initial selection once it is laid out. So this runs
                    // for index 0 before the user picks anything, and op is set from the
                    // placeholder text. Every later pick overwrites both op and selectoperator.
                    operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            selectoperator = operator.getSelectedItem().toString();

                            if(oplist!=null){
                                // The lookup gets the provider name as shown, not the index i, so
                                // reordering the list does not change which code a name resolves
                                // to.
                                op = CDO.opListCode(getActivity(),selectoperator);

                            }else {
                                op = CDO.opCodeMobile(getActivity(), selectoperator);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // Only afterTextChanged does work; the other two callbacks are required by
                    // TextWatcher and stay empty.
                    mobile_mn.addTextChangedListener(new TextWatcher() {
                        public void afterTextChanged (Editable s){

                            String mobileNumber = mobile_mn.getText().toString().toLowerCase(Locale.getDefault());

                            // Fires when the field holds exactly four characters. Typing "9876"
                            // triggers it, a fifth digit does not, and deleting back to four
                            // triggers it again. Pasting a longer number in one step never passes
                            // through four, so no call is made. Lowercasing leaves digits
                            // unchanged, so the length checked is that of the typed text. The list
                            // passed along is the same one backing the spinner.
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
                    // Inside these callbacks the parameter named view shadows the field, so view
                    // means the tapped widget, not the inflated layout.
                    recharge_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Nothing is sent unless prepaidValid() passes. RechargeTask gets
                            // these arguments in order: the trimmed number, the operator code, the
                            // trimmed amount, two empty strings, the format "json", and the shared
                            // balance listener. The instance itself is not kept.
                            if (prepaidValid()) {
                                 if(op==null){
                                     op=bean.getOpid();
                                     new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                                    }else{
                                     new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                                     // Only the prepaid forms of the MOBILE and POST services
                                     // clear the amount after sending, and only on this path where
                                     // op was already set. Every other form leaves the amount
                                     // filled.
                                     mobile_amt.setText("");
                                    }
                            }
                        }
                    });

                    // Starts the home screen first, then finishes the host activity so Back from
                    // home does not return to this form.
                    cancel = (TextView) view.findViewById(R.id.cancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            startActivity(new Intent(getActivity(),HomeActivity.class));
                            getActivity().finish();
                        }
                    });

                }

                else if(position==1) {

                    // Postpaid form: number in mobile_Post_no, amount in the same mobile_amt field
                    // the prepaid form uses. The spinner is filtered on type "Postpaid".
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
                            // Same filter as the prepaid list, but on the exact type "Postpaid";
                            // the placeholder and in-order rules are unchanged.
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

                        // Fallback for a null or empty shared list; it starts with the same
                        // placeholder text as respoperator.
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

                            selectoperator = operator.getSelectedItem().toString();
                            if(oplist!=null){
                                op = CDO.opListCode(getActivity(),selectoperator);

                            }else {
                                op = CDO.opCodePostPaid(getActivity(), selectoperator);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // Same four-character trigger as the prepaid number field, but the lookup goes
                    // to OpPostPaidTask.
                    mobile_Post_no.addTextChangedListener(new TextWatcher() {
                        public void afterTextChanged (Editable s){

                            String mobileNumber = mobile_Post_no.getText().toString().toLowerCase(Locale.getDefault());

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

                            // Nothing is sent unless postpaidValid() passes. The arguments follow
                            // the prepaid order with mobile_Post_no as the number. The amount is
                            // not cleared afterwards.
                            if (postpaidValid()) {
                                if(op==null){
                                    op=bean.getOpid();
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

                            startActivity(new Intent(getActivity(),HomeActivity.class));
                            getActivity().finish();
                        }
                    });
                }

                else if(position==2){
                    // Data card form: datacard_no and datacard_amt, with the spinner filtered on
                    // type "Data Card".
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
                            // Matches the type "Data Card" exactly, including the space and
                            // capitals.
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

                            selectoperator = operator.getSelectedItem().toString();
                            if(oplist!=null){
                                op = CDO.opListCode(getActivity(),selectoperator);

                            }else {
                                op = CDO.opCodeDataCard(getActivity(), selectoperator);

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

                            // When op is null this tap does nothing: no task and no dialog. The
                            // DTH, electricity and gas forms report a missing operator in that
                            // case instead.
                            if(dataCardValid()&& op!=null){
                                if(op!=null){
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

                            startActivity(new Intent(getActivity(),HomeActivity.class));

                            getActivity().finish();
                        }
                    });
                }

                else if(position==3){
                    // DTH form: dth_no and dth_amt, with the spinner filtered on type "DTH".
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
                            // Matches the type "DTH" exactly.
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

                            selectoperator = operator.getSelectedItem().toString();
                            if(oplist!=null){
                                op = CDO.opListCode(getActivity(),selectoperator);

                            }else {
                                op = CDO.opCodeDTH(getActivity(), selectoperator);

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

                            // The operator check runs only after dthValid() passes. A null op then
                            // shows the not-found dialog instead of sending.
                            if(dthValid()) {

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

                            startActivity(new Intent(getActivity(),HomeActivity.class));

                            getActivity().finish();
                        }
                    });
                }

                else if(position==4){
                    // Electricity form: account_no and elect_amt, plus the view button R.id.vi and
                    // the pay button. The spinner is filtered on type "Electricity".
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
                            // Matches the type "Electricity" exactly.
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

                            selectoperator = operator.getSelectedItem().toString();
                            if(oplist!=null){
                                op = CDO.opListCode(getActivity(),selectoperator);

                            }else {
                                op = CDO.opCodeElectricity(getActivity(), selectoperator);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // Viewing and paying are separate steps with separate checks. Viewing needs
                    // electValid() and sends only the account number, operator and format to
                    // ViewTask. Paying needs electValidPay() and also sends the amount.
                    TextView view_btn = (TextView) view.findViewById(R.id.vi);
                    view_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if(electValid()) {
                                if(op!=null){
                                    ViewTask(account_no.getText().toString().trim(),op,"json");
                                }else {
                                    SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText(getActivity().getResources().getString(R.string.oops))
                                            .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                    pDialog.show();
                                }

                            }

                        }
                    });

                    TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                    pay_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Pays from elect_amt, whether or not the view step ran first.
                            if(electValidPay()) {
                                if(op!=null){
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
                    // Gas form: it reuses account_no, the field the electricity form also uses.
                    // Only one form is inflated per instance, so the two never share a layout. The
                    // spinner is filtered on type "Gas".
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
                            // Matches the type "Gas" exactly.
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

                            selectoperator = operator.getSelectedItem().toString();
                            if(oplist!=null){
                                op = CDO.opListCode(getActivity(),selectoperator);

                            }else {
                                op = CDO.opCodeGas(getActivity(), selectoperator);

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

                            // The operator check runs only after gasValid() passes. A null op
                            // shows the not-found dialog instead of sending.
                            if(gasValid()) {

                                if(op!=null){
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

                            startActivity(new Intent(getActivity(),HomeActivity.class));

                            getActivity().finish();
                        }
                    });
                }
        }

        else if (_value.equals("POST")){
            // POST order: 0 postpaid, 1 prepaid, 2 data card, 3 DTH, 4 electricity, 5 gas.
            if(position==1) {

                // Prepaid form for the POST service; it is wired like the MOBILE prepaid tab and
                // also clears the amount after sending when op was set.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeMobile(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                mobile_mn.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_mn.getText().toString().toLowerCase(Locale.getDefault());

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

                        if (prepaidValid()) {
                            if(op==null){
                                op=bean.getOpid();
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });

            }

            else if(position==0) {

                // Postpaid form for the POST service; it is wired like the MOBILE postpaid tab.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodePostPaid(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                mobile_Post_no.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_Post_no.getText().toString().toLowerCase(Locale.getDefault());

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

                        if (postpaidValid()) {
                            if(op==null){
                                op=bean.getOpid();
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });
            }

            else if(position==2){
                // Data card form for the POST service; a null op is ignored without a dialog, as
                // in the MOBILE data card tab.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeDataCard(getActivity(), selectoperator);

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

                        if(dataCardValid() && op!=null) {
                            if(op!=null){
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==3){
                // DTH form for the POST service; a null op shows the not-found dialog after
                // dthValid() passes.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeDTH(getActivity(), selectoperator);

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

                        if(dthValid()) {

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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==4){
                // Electricity form for the POST service, with separate view and pay checks.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeElectricity(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                TextView view_btn = (TextView) view.findViewById(R.id.vi);
                view_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(electValid()) {
                            if(op!=null){
                                ViewTask(account_no.getText().toString().trim(),op,"json");
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(electValidPay()) {
                            if(op!=null){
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
                // Gas form for the POST service; a null op shows the not-found dialog after
                // gasValid() passes.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeGas(getActivity(), selectoperator);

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

                        if(gasValid()) {

                            if(op!=null){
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }
        }

        else if (_value.equals("DATACARD")){
            // DATACARD order: 0 data card, 1 prepaid, 2 postpaid, 3 DTH, 4 electricity, 5 gas.
            if(position==1) {

                // Prepaid form for the DATACARD service; the amount stays filled after sending.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeMobile(getActivity(), selectoperator);

                        }        }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                mobile_mn.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_mn.getText().toString().toLowerCase(Locale.getDefault());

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

                        if (prepaidValid()) {
                            if(op==null){
                                op=bean.getOpid();
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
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


            else if(position==2) {

                // Postpaid form for the DATACARD service; it is wired like the MOBILE postpaid
                // tab.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodePostPaid(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                mobile_Post_no.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_Post_no.getText().toString().toLowerCase(Locale.getDefault());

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

                        if (postpaidValid()) {
                            if(op==null){
                                op=bean.getOpid();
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });
            }

            else if(position==0){
                // Data card form for the DATACARD service; a null op is ignored without a dialog.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeDataCard(getActivity(), selectoperator);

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

                        if(dataCardValid() && op!=null) {
                            if(op!=null){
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }


            else if(position==3){
                // DTH form for the DATACARD service; a null op shows the not-found dialog after
                // dthValid() passes.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeDTH(getActivity(), selectoperator);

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

                        if(dthValid()) {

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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==4){
                // Electricity form for the DATACARD service, with separate view and pay checks.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeElectricity(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                TextView view_btn = (TextView) view.findViewById(R.id.vi);
                view_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(electValid()) {
                            if(op!=null){
                                ViewTask(account_no.getText().toString().trim(),op,"json");
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(electValidPay()) {
                            if(op!=null){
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
                // Gas form for the DATACARD service; a null op shows the not-found dialog after
                // gasValid() passes.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeGas(getActivity(), selectoperator);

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

                        if(gasValid()) {

                            if(op!=null){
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }
        }

        else if (_value.equals("DTH")){
            // DTH order: 0 DTH, 1 prepaid, 2 postpaid, 3 data card, 4 electricity, 5 gas.
            if(position==1) {

                // Prepaid form for the DTH service; the amount stays filled after sending.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeMobile(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                mobile_mn.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_mn.getText().toString().toLowerCase(Locale.getDefault());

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

                        if (prepaidValid()) {
                            if(op==null){
                                op=bean.getOpid();
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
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

            else if(position==2) {

                // Postpaid form for the DTH service; it is wired like the MOBILE postpaid tab.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodePostPaid(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                mobile_Post_no.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_Post_no.getText().toString().toLowerCase(Locale.getDefault());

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

                        if (postpaidValid()) {
                            if(op==null){
                                op=bean.getOpid();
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });
            }

            else if(position==3){
                // Data card form for the DTH service; a null op is ignored without a dialog.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeDataCard(getActivity(), selectoperator);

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

                        if(dataCardValid() && op!=null) {
                            if(op!=null){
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }


            else if(position==0){
                // DTH form for the DTH service; a null op shows the not-found dialog after
                // dthValid() passes.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeDTH(getActivity(), selectoperator);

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

                        if(dthValid()) {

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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==4){
                // Electricity form for the DTH service, with separate view and pay checks.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeElectricity(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                TextView view_btn = (TextView) view.findViewById(R.id.vi);
                view_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(electValid()) {
                            if(op!=null){
                                ViewTask(account_no.getText().toString().trim(),op,"json");
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(electValidPay()) {
                            if(op!=null){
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
                // Gas form for the DTH service; a null op shows the not-found dialog after
                // gasValid() passes.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeGas(getActivity(), selectoperator);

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

                        if(gasValid()) {

                            if(op!=null){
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }
        }

        else if (_value.equals("MONEY")){
            // MONEY has no form at position 0. Its order is 1 prepaid, 2 postpaid, 3 data card, 4
            // DTH, 5 electricity, 6 gas, so its numbering runs one higher than the other services
            // and position 0 builds no view.
            if(position==1) {

                // Prepaid form for the MONEY service at position 1; the amount stays filled after
                // sending.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeMobile(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                mobile_mn.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){
                        String mobileNumber = mobile_mn.getText().toString().toLowerCase(Locale.getDefault());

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

                        if (prepaidValid()) {
                            if(op==null){
                                op=bean.getOpid();
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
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

            else if(position==2) {

                // Postpaid form for the MONEY service at position 2; it is wired like the MOBILE
                // postpaid tab.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodePostPaid(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                mobile_Post_no.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_Post_no.getText().toString().toLowerCase(Locale.getDefault());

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

                        if (postpaidValid()) {
                            if(op==null){
                                op=bean.getOpid();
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });
            }

            else if(position==3){
                // Data card form for the MONEY service at position 3; a null op is ignored without
                // a dialog.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeDataCard(getActivity(), selectoperator);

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

                        if(dataCardValid() && op!=null) {
                            if(op!=null){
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==4){
                // DTH form for the MONEY service at position 4; a null op shows the not-found
                // dialog after dthValid() passes.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeDTH(getActivity(), selectoperator);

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

                        if(dthValid()) {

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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==5){
                // Electricity form for the MONEY service at position 5, with separate view and pay
                // checks.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeElectricity(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                TextView view_btn = (TextView) view.findViewById(R.id.vi);
                view_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(electValid()) {
                            if(op!=null){
                                ViewTask(account_no.getText().toString().trim(),op,"json");
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(electValidPay()) {
                            if(op!=null){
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

            else if(position==6){
                // Gas form for the MONEY service at position 6, one higher than in the other
                // services.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeGas(getActivity(), selectoperator);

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

                        if(gasValid()) {

                            if(op!=null){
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }
        }

        else if (_value.equals("ELECTRICITY")){
            // ELECTRICITY order: 0 electricity, 1 prepaid, 2 postpaid, 3 data card, 4 DTH, 5 gas.
            if(position==1) {

                // Prepaid form for the ELECTRICITY service; the amount stays filled after sending.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeMobile(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                mobile_mn.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_mn.getText().toString().toLowerCase(Locale.getDefault());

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

                        if (prepaidValid()) {
                            if(op==null){
                                op=bean.getOpid();
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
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

            else if(position==2) {

                // Postpaid form for the ELECTRICITY service; it is wired like the MOBILE postpaid
                // tab.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodePostPaid(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                mobile_Post_no.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_Post_no.getText().toString().toLowerCase(Locale.getDefault());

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

                        if (postpaidValid()) {
                            if (op == null) {
                                op = bean.getOpid();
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });
            }

            else if(position==3){
                // Data card form for the ELECTRICITY service; a null op is ignored without a
                // dialog.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeDataCard(getActivity(), selectoperator);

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

                        if(dataCardValid() && op!=null) {
                            if(op!=null){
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==4){
                // DTH form for the ELECTRICITY service; a null op shows the not-found dialog after
                // dthValid() passes.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeDTH(getActivity(), selectoperator);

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

                        if(dthValid()) {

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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==0){
                // Electricity form at position 0 for the ELECTRICITY service, with separate view
                // and pay checks.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeElectricity(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                TextView view_btn = (TextView) view.findViewById(R.id.vi);
                view_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(electValid()) {
                            if(op!=null){
                                ViewTask(account_no.getText().toString().trim(),op,"json");
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(electValidPay()) {
                            if(op!=null){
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
                view = inflater.inflate(R.layout.abc_screen_layout_background, container, false);
                account_no = (EditText) view.findViewById(R.id.account_no);
                // Gas form for the ELECTRICITY service; a null op shows the not-found dialog after
                // gasValid() passes.
                gas_amt = (EditText) view.findViewById(R.id.gas_amt);
                operator = (Spinner) view.findViewById(R.id.operator);
                // Spinner Drop down elements
                final ArrayList<String> oplist =new ArrayList<String>();
                if(cons.OPLIST!=null && cons.OPLIST.size()>0){
                    int e=1;
                    oplist.add(0,respoperator);
                    for(int i=0;i<cons.OPLIST.size();i++){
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeGas(getActivity(), selectoperator);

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

                        if(gasValid()) {

                            if(op!=null){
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }
        }

        else if (_value.equals("GAS")){
            // GAS order: 0 gas, 1 prepaid, 2 postpaid, 3 data card, 4 DTH, 5 electricity.
            if(position==1) {

                // Prepaid form for the GAS service; the amount stays filled after sending.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeMobile(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                mobile_mn.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_mn.getText().toString().toLowerCase(Locale.getDefault());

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

                        if (prepaidValid()) {
                            if(op==null){
                                op=bean.getOpid();
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
                            }else{
                                new RechargeTask(getActivity(),USER_APITOKEN,mobile_mn.getText().toString().trim(),op,mobile_amt.getText().toString().trim(),"","","json", _balListener);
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

            else if(position==2) {

                // Postpaid form for the GAS service; it is wired like the MOBILE postpaid tab.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodePostPaid(getActivity(), selectoperator);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                mobile_Post_no.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged (Editable s){

                        String mobileNumber = mobile_Post_no.getText().toString().toLowerCase(Locale.getDefault());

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

                        if (postpaidValid()) {
                            if(op==null){
                                op=bean.getOpid();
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();
                    }
                });
            }

            else if(position==3){
                // Data card form for the GAS service; a null op is ignored without a dialog.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeDataCard(getActivity(), selectoperator);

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

                        if(dataCardValid() && op!=null) {
                            if(op!=null){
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==4){
                // DTH form for the GAS service; a null op shows the not-found dialog after
                // dthValid() passes.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeDTH(getActivity(), selectoperator);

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

                        if(dthValid()) {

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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }

            else if(position==5){
                // Electricity form for the GAS service, with separate view and pay checks.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeElectricity(getActivity(), selectoperator);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                TextView view_btn = (TextView) view.findViewById(R.id.vi);
                view_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(electValid()) {
                            if(op!=null){
                                ViewTask(account_no.getText().toString().trim(),op,"json");
                            }else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.oops))
                                        .setContentText(getActivity().getResources().getString(R.string.not_find_op));
                                pDialog.show();
                            }

                        }
                    }
                });

                TextView pay_btn = (TextView) view.findViewById(R.id.pay_btn);
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(electValidPay()) {
                            if(op!=null){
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

            else if(position==0){
                // Gas form at position 0 for the GAS service; a null op shows the not-found dialog
                // after gasValid() passes.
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

                        selectoperator = operator.getSelectedItem().toString();
                        if(oplist!=null){
                            op = CDO.opListCode(getActivity(),selectoperator);

                        }else {
                            op = CDO.opCodeGas(getActivity(), selectoperator);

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

                        if(gasValid()) {

                            if(op!=null){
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

                        startActivity(new Intent(getActivity(),HomeActivity.class));

                        getActivity().finish();
                    }
                });
            }
        }


        // This is null when no branch matched on the first creation of this instance.
        return view;
    }

}
