/*
 * Builds each row of a sticky-header list of beneficiary accounts and handles the three action
 * links on every row: transfer, re-initiate and delete. getView binds account fields and stores
 * the row position in each link's tag. onClick reads that tag back and opens a dialog for the
 * chosen action. The transfer and re-initiate dialogs keep their input boxes in fields, which the
 * matching validate method reads before a remit or reinitialize request is created. Delete asks
 * for confirmation through SweetAlertDialog, then creates a DeleteBeneficiary request.
 */
package app.history.adapter;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.remit.DeleteBeneficiary;
import app.remit.RemitReinitialize;
import app.remit.RemitRequest;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.common.OperatorCodes;
import app.common.Constants;

import com.zennero.R;
import com.nhaarman.listviewanimations.ArrayAdapter;

import app.constants.cons;

import app.model.beneficiary.BeneficiaryAccount;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class BeneficiaryAdapter extends ArrayAdapter<String> implements StickyListHeadersAdapter,
		OnClickListener{	
	
	private final Context CONTEXT;
	private List<BeneficiaryAccount> BENEF_LIST;
	private LayoutInflater LAYOUT_INFLATER;
	/**
	 * These hold the input boxes of whichever transfer or re-initiate dialog was opened last. The
	 * validate methods and the submit listeners read them, so opening a new dialog replaces the
	 * boxes that later taps will read.
	 */
	private EditText transferAmount,transferConfirmAmount,referenceId,reinitiateAmount,reinitiateConfirmAmount;
	private List<BeneficiaryAccount> allBeneficiaries;

	/**
	 * BENEF_LIST keeps the caller's list by reference, so getCount and getView follow any later
	 * change the caller makes to it. allBeneficiaries is a separate snapshot of the contents at
	 * construction time.
	 */
	public BeneficiaryAdapter(final Context context, List<BeneficiaryAccount> GetBenefBeanData) {
			CONTEXT = context;
			BENEF_LIST = GetBenefBeanData;
			LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				allBeneficiaries = new ArrayList<BeneficiaryAccount>();
				allBeneficiaries.addAll(BENEF_LIST);
	
	}
	
	@Override
	public int getCount() {
		return BENEF_LIST.size();
	}
	
	@Override
	public boolean hasStableIds() {
		return true;
	}
	
	@Override
	public View getView(final int position, View v, final ViewGroup parent) {
		final ViewHolder holder;	
		// A fresh row is inflated and its views are looked up once, then cached in a ViewHolder
		// under the row's tag. A recycled row skips the lookups and reuses that holder.
		if (v == null) {
			v = LAYOUT_INFLATER.inflate(R.layout.list_android_v4_view, parent,false);
			holder = new ViewHolder();
			holder.bencode = (TextView) v.findViewById(R.id.ben_code);
			holder.nickname = (TextView) v.findViewById(R.id.nk_name);
			holder.bank = (TextView) v.findViewById(R.id.bank);
			holder.ac_no = (TextView) v.findViewById(R.id.acno);
			holder.ifsc_code = (TextView) v.findViewById(R.id.ifscode);
			holder.type = (TextView) v.findViewById(R.id.type);
			holder.transfer = (TextView) v.findViewById(R.id.trans);
			holder.re_initi = (TextView) v.findViewById(R.id.re_initi);
			holder.delete = (TextView) v.findViewById(R.id.delete);
			// The listeners are attached only when a row is created, because this one adapter
			// instance handles every row. The row a tap belongs to comes from the tag, which is
			// rewritten on each bind.
			holder.transfer.setOnClickListener(this);
			holder.re_initi.setOnClickListener(this);
			holder.delete.setOnClickListener(this);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		// Every text is set again on each bind, because a recycled view may still show another
		// account.
		holder.bencode.setText("Bene Code : "+ BENEF_LIST.get(position).getBenecode());
		holder.nickname.setText("Nick Name : "+ BENEF_LIST.get(position).getAcnickname());
		holder.bank.setText("Bank Name : "+ BENEF_LIST.get(position).getBankname());
		holder.ac_no.setText("Account Number : "+ BENEF_LIST.get(position).getAcnumber());
		holder.ifsc_code.setText("IFSC Code : "+ BENEF_LIST.get(position).getAcifsc());
		holder.type.setText("Account Type : "+ BENEF_LIST.get(position).getActype());
		// the row position is read back in onClick
		holder.transfer.setTag(position);
		holder.re_initi.setTag(position);
		holder.delete.setTag(position);
	
		return v;
		
		
	}

	@Override
	public View getHeaderView(int position, View v, final ViewGroup parent) {
		HeaderViewHolder holder;
		if (v == null) {
			v = LayoutInflater.from(CONTEXT).inflate(R.layout.list_header, parent,false);
			holder = new HeaderViewHolder();
			v.setTag(holder);
		} else {
			holder = (HeaderViewHolder) v.getTag();
		}
		
		return v;
	}

	/**
	 * For example, positions 0 to 99 give header id 0, position 150 gives 1 and position 250 gives
	 * 2.
	 */
	@Override
	public long getHeaderId(int position) {
		// one header per block of 100 rows
		return (position / 100);
	}

	private static class HeaderViewHolder {

	}

	private static class ViewHolder {
		public TextView bencode; 
		public TextView nickname;
		public TextView bank; 
		public TextView type; 
		public TextView ac_no; 
		public TextView ifsc_code; 
		public TextView transfer; 
		public TextView re_initi; 
		public TextView delete; 
	}

	@Override
	public void onClick(View v) {
		// The tag holds the Integer that getView stored, so it unboxes to the row position. The
		// view id then selects which action to run.
		final int position = (Integer) v.getTag();
			switch ( v.getId() ) {
			
			
			// The input boxes are looked up only after setContentView, and they overwrite the
			// shared fields. This makes validateTransfer check this dialog's entries.
			case R.id.trans:
				final Dialog transferDialog = new Dialog(CONTEXT);
				transferDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				transferDialog.setContentView(R.layout.abc_screen_close);
				transferDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				transferDialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
				transferDialog.setCancelable(true);
				transferDialog.show();
				transferDialog.setCanceledOnTouchOutside(true);
				final TextView transferTo = (TextView) transferDialog.findViewById(R.id.transfer_to);
				transferAmount = (EditText) transferDialog.findViewById(R.id.amt_transfer);
				transferConfirmAmount = (EditText) transferDialog.findViewById(R.id.conf_amt);
				// The nickname and, later, the bene code are read from cons.BENEDATA at the tapped
				// position, not from BENEF_LIST. The dialog names the tapped row only while both
				// lists share the same order.
				transferTo.setText(CONTEXT.getResources().getString(R.string.imps_for)+" "+cons.BENEDATA.get(position).getAcnickname());
				
				Button close_btn = (Button) transferDialog.findViewById(R.id.close_btn);
				close_btn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						transferDialog.dismiss();
					}
				});

				Button transfer_button = (Button) transferDialog.findViewById(R.id.transfer_button);
				transfer_button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// The request is created only when validation passes, and only then is the
						// dialog dismissed. On failure the dialog stays open behind the warning so
						// the entry can be corrected. The amount is sent trimmed.
						if(validateTransfer()){
							new RemitRequest(CONTEXT, OperatorCodes.getUniqueId(CONTEXT), Constants.extraInfo, 
									cons.BENEDATA.get(position).getBenecode(), transferAmount.getText().toString().trim(),
									"json");
							transferDialog.dismiss();
						}
					}
				});
				break;
				
			// This mirrors the transfer case, with an extra box for the reference id that is
			// passed to RemitReinitialize before the amount.
			case R.id.re_initi :
				 final Dialog reinitiateDialog = new Dialog(CONTEXT);
				reinitiateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				reinitiateDialog.setContentView(R.layout.abc_screen_open);
				reinitiateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				reinitiateDialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
				reinitiateDialog.setCancelable(true);
				reinitiateDialog.show();
				reinitiateDialog.setCanceledOnTouchOutside(true);
				
				final TextView reinitiateTo = (TextView) reinitiateDialog.findViewById(R.id.reinitiate_to);
				referenceId = (EditText) reinitiateDialog.findViewById(R.id.ref_trans_id);
				reinitiateAmount = (EditText) reinitiateDialog.findViewById(R.id.reamt_transfer);
				reinitiateConfirmAmount = (EditText) reinitiateDialog.findViewById(R.id.reconf_amt);
				reinitiateTo.setText(CONTEXT.getResources().getString(R.string.initiate_for)+" "+cons.BENEDATA.get(position).getAcnickname());
				
				Button reclose_btn = (Button) reinitiateDialog.findViewById(R.id.reclose_btn);
				reclose_btn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						reinitiateDialog.dismiss();
					}
				});

				Button retransfer_button = (Button) reinitiateDialog.findViewById(R.id.retransfer_button);
				retransfer_button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// The request is built and the dialog closed only after the reference id
						// and both amounts pass validateReinitiate.
						if(validateReinitiate()){
							new RemitReinitialize(CONTEXT, OperatorCodes.getUniqueId(CONTEXT), Constants.extraInfo, 
									cons.BENEDATA.get(position).getBenecode(), referenceId.getText().toString().trim(),
									reinitiateAmount.getText().toString().trim(),"json");
							reinitiateDialog.dismiss();
						}
					}
				});
				break;
				
				// Nothing is sent until the confirm button is tapped.
				case R.id.delete:
					new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
							
							.setTitleText(CONTEXT.getResources().getString(R.string.are))
							.setContentText(CONTEXT.getResources().getString(R.string.del))
							.setCancelText(CONTEXT.getResources().getString(R.string.no))
							.setConfirmText(CONTEXT.getResources().getString(R.string.yes))
							.showCancelButton(true)
							.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
								@Override
								public void onClick(SweetAlertDialog sDialog) {
									// Cancelling reuses the same dialog: it switches to a
									// success-styled message, hides the cancel button and clears
									// both listeners. No request is made on this path.
									sDialog.setTitleText(CONTEXT.getResources().getString(R.string.cancel))
											.setContentText(CONTEXT.getResources().getString(R.string.safe))
											.setConfirmText(CONTEXT.getResources().getString(R.string.ok))
											.showCancelButton(false)
											.setCancelClickListener(null)
											.setConfirmClickListener(null)
											.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
								}
							})
							.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
								@Override
								public void onClick(SweetAlertDialog sDialog) {
									// The dialog is dismissed first. The delete request then uses
									// the bene code found at this row's position in cons.BENEDATA.
									sDialog.dismissWithAnimation();
									
									new DeleteBeneficiary(CONTEXT, OperatorCodes.getUniqueId(CONTEXT), Constants.extraInfo, 
											cons.BENEDATA.get(position).getBenecode(), "json");
									
								}

							})
							
							.show();
							break;
							
				default:
					break;
			}
			
	}
	
	/**
	 * The checks run in order: amount empty, amount not above zero, amount and confirmation
	 * differ. Only the first failing check shows a warning, and the method returns true only when
	 * none fails. For example, "0" gives amountsum 0 and shows the enter_vamt warning. "500" with
	 * "500" passes. "500" with "500 " shows the match error, because this comparison uses the
	 * untrimmed text.
	 */
	private boolean validateTransfer(){
		int amountsum = 0;
		boolean b = false;
		if(transferAmount.getText().toString().trim().length()>0){
			// Integer.parseInt accepts only a whole number in int range; any other text makes it
			// throw NumberFormatException.
			amountsum=amountsum+Integer.parseInt(transferAmount.getText().toString().trim());
		}
		if(transferAmount.getText().toString().trim().length()<1){
			new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
			.setTitleText(CONTEXT.getResources().getString(R.string.oops))
            .setContentText(CONTEXT.getResources().getString(R.string.enter_amt))
            .show();
		}
		else if (amountsum <= 0){

			new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
			.setTitleText(CONTEXT.getResources().getString(R.string.oops))
            .setContentText(CONTEXT.getResources().getString(R.string.enter_vamt))
            .show();
		}else if(!transferAmount.getText().toString().equals(transferConfirmAmount.getText().toString())){

			new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
			.setTitleText(CONTEXT.getResources().getString(R.string.oops))
            .setContentText(CONTEXT.getResources().getString(R.string.match))
            .show();
		}
		else{
			b = true;
		}
		return b;
	}
	
	/**
	 * The reference id is checked before either amount; after that the order is the same as in
	 * validateTransfer. For example, an empty reference id with two matching valid amounts still
	 * shows the ref warning and returns false.
	 */
	private boolean validateReinitiate(){

		int amountsum = 0;
		boolean b = false;
		if(reinitiateAmount.getText().toString().trim().length()>0){
			// The amount is parsed before the reference id check, so the same parseInt rule
			// applies even when the reference id is empty.
			amountsum=amountsum+Integer.parseInt(reinitiateAmount.getText().toString().trim());
		}
		if(referenceId.getText().toString().trim().length()<1){
			new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
			.setTitleText(CONTEXT.getResources().getString(R.string.oops))
            .setContentText(CONTEXT.getResources().getString(R.string.ref))
            .show();
            
		}
		else if(reinitiateAmount.getText().toString().trim().length()<1){

			new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
			.setTitleText(CONTEXT.getResources().getString(R.string.oops))
            .setContentText(CONTEXT.getResources().getString(R.string.enter_amt))
            .show();
		}
		else if (amountsum <= 0){

			new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
			.setTitleText(CONTEXT.getResources().getString(R.string.oops))
            .setContentText(CONTEXT.getResources().getString(R.string.enter_vamt))
            .show();
		}else if(!reinitiateAmount.getText().toString().equals(reinitiateConfirmAmount.getText().toString())){

			new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
			.setTitleText(CONTEXT.getResources().getString(R.string.oops))
            .setContentText(CONTEXT.getResources().getString(R.string.match))
            .show();
		}
		else{
			b = true;
		}
		
		
		return b;
	}
}
