/*
 * Shows a form for adding a beneficiary, prefilled with the customer number from
 * Constants.extraInfo. Tapping the beneficiary text runs isValid, which checks the fields in a
 * fixed order. Only when every check passes is an AddBeneficiary built from the trimmed values and
 * the id that OperatorCodes.getUniqueId returns for this context. The nickname is uppercased only
 * in the value sent; the field itself keeps what the user typed.
 */
package app.beneficiary;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.remit.AddBeneficiary;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.common.OperatorCodes;
import app.common.Constants;
import app.common.SharedServices;

import com.zennero.R;

public class AddBeneficiaryFragment extends Fragment {
    private View view;
    /**
     * Set to the hosting activity in onCreateView and used by both the click handler and isValid
     * for dialogs and string resources, so neither can run before the view has been created.
     */
    private Context CONTEXT;

    /**
     * Bound once in onCreateView; isValid reads these fields' current text on every click rather
     * than caching values.
     */
    private EditText customerNo, nickName, accountName, accountNumber, ifscCode, mobileNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.abc_android_v13_ben, container, false);
        CONTEXT = getActivity();
        customerNo = (EditText) view.findViewById(R.id.sender_no);
        nickName = (EditText) view.findViewById(R.id.nick);
        accountName = (EditText) view.findViewById(R.id.account_name);
        accountNumber = (EditText) view.findViewById(R.id.account_number);
        ifscCode = (EditText) view.findViewById(R.id.add_ifsc);
        mobileNo = (EditText) view.findViewById(R.id.mobile_add_no);
        // Prefill only; the user can still edit or clear the number, and isValid rechecks whatever
        // is there at click time.
        customerNo.setText(Constants.extraInfo);
        TextView beneficiary = (TextView) view.findViewById(R.id.beneficiary);
        beneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    // Arguments are positional: customer number, account number, nickname, IFSC
                    // code, account name, then mobile number. Account number comes before account
                    // name here, unlike the field order, so keep this order when editing. The
                    // AddBeneficiary object is constructed and not kept.
                    new AddBeneficiary(CONTEXT, OperatorCodes.getUniqueId(CONTEXT), customerNo.getText().toString().trim(), accountNumber.getText().toString().trim(), nickName.getText().toString().trim().toUpperCase(), ifscCode.getText().toString().trim(), accountName.getText().toString().trim(), mobileNo.getText().toString().trim(), "json");
                }
            }
        });
        return view;
    }


    /**
     * Returns true only when every branch is skipped. The first failing check shows one ERROR_TYPE
     * SweetAlertDialog and stops, so the user sees one error per tap.
     */
    private boolean isValid() {
        boolean status = false;
        if (customerNo.getText().toString().trim().length() < 1) {
            new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.enter_customer_no))
                    .show();
        } else if (customerNo.getText().toString().trim().length() <= 9) {
            // Any customer number of nine characters or fewer after trimming is rejected. For
            // example, "987654321" (9 characters) fails and a ten-character value passes. Nothing
            // here checks that the characters are digits.
            new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.enter_vcustomer_no))
                    .show();
        } else if (nickName.getText().toString().trim().length() < 1) {
            new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.enter_nick))
                    .show();
        } else if (SharedServices.validationUtils.isSpecialChars(nickName.getText().toString().trim())) {
            // Runs only after the nickname is known to be non-empty. A true result from
            // isSpecialChars blocks submission with the enter_vnick message.
            new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.enter_vnick))
                    .show();
        } else if (nickName.getText().toString().contains(" ")) {
            // Unlike the checks above, this tests the untrimmed text, so a leading or trailing
            // space also lands here with enter_vnick. For example, "abc " passes the trimmed
            // checks but fails this one.
            new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.enter_vnick))
                    .show();
        } else if (accountName.getText().toString().trim().length() < 1) {
            new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.enter_acname))
                    .show();
        } else if (accountNumber.getText().toString().trim().length() < 1) {
            new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.enter_account_no))
                    .show();
        } else if (ifscCode.getText().toString().trim().length() < 1) {
            new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.enter_ifsc_code))
                    .show();
        } else if (mobileNo.getText().toString().trim().length() < 1) {
            new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.enter_customer_no))
                    .show();
        } else if (mobileNo.getText().toString().trim().length()<=9) {
            // Same nine-or-fewer-characters rejection as the customer number: a mobile number must
            // be at least ten characters after trimming.
            new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                    .setContentText(CONTEXT.getResources().getString(R.string.enter_customer_no))
                    .show();
        } else {
            status = true;
        }
        return status;
    }
}
