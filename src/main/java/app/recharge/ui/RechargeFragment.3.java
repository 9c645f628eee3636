package app.recharge.ui;

import a.b.c.f.s.f.s.s.SweetAlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.SharedServices;

import com.zennero.R;

import app.config.cons;

import app.model.BillBean;
import app.model.ViewBillResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fragment holding the electricity, gas and money-transfer inputs, their validators, and the bill
 * lookup that fills the bill sections of the layout.
 */
public class RechargeFragment extends Fragment {


	/**
	 * Written in doInBackground and read in onPostExecute, which runs after it, so no locking is
	 * used.
	 */
	private ViewBillResponse viewbean;

	private EditText gas_amt;
	private EditText elect_amt;
	private EditText account_no;
	private EditText money_amt;
	private String selectoperator;
	private EditText ifsc_code;


	private View view;



	// validating elect
	private boolean electValid() {
		boolean isValid = false;
		if (account_no.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_account_no))
					.show();

		} else if (selectoperator.equals("--Choose Operator--")) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.select_op))
					.show();


		} else {
			isValid = true;
		}

		return isValid;
	}

	// validating elect pay
	private boolean electValidPay() {
		boolean isValid = false;
		int amountsum = 0;
		// The amount is parsed before any check runs. Integer.parseInt throws
		// NumberFormatException for non-digit text such as "12.50" or for values beyond int range,
		// and nothing here catches it.
		if (elect_amt.getText().toString().trim().length() > 0)
			amountsum = amountsum
					+ Integer.parseInt(elect_amt.getText().toString()
							.trim());
		if (account_no.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_account_no))
					.show();
		} else if (elect_amt.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_amt))
					.show();
		} else if (amountsum <= 0) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_vamt))
					.show();
		} else if (selectoperator.equals("--Choose Operator--")) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.select_op))
					.show();

		} else {
			isValid = true;
		}

		return isValid;
	}

	private boolean gasValid() {
		boolean isValid = false;
		int amountsum = 0;
		if (gas_amt.getText().toString().trim().length() > 0)
			amountsum = amountsum
					+ Integer.parseInt(gas_amt.getText().toString()
							.trim());
		if (account_no.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_account_no))
					.show();
		} else if (gas_amt.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_amt))
					.show();

		} else if (amountsum <= 0) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_vamt))
					.show();
		} else if (selectoperator.equals("--Choose Operator--")) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.select_op))
					.show();
		} else {
			isValid = true;
		}

		return isValid;
	}

	// MONEY TANSFER

	private boolean transferValid() {
		boolean isValid = false;
		int amountsum = 0;
		if (money_amt.getText().toString().trim().length() > 0)
			amountsum = amountsum
					+ Integer.parseInt(money_amt.getText().toString()
							.trim());
		if (account_no.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_account_no))
					.show();
		} else if (money_amt.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_amt))
					.show();

		} else if (amountsum <= 0) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_vamt))
					.show();

		} else if (ifsc_code.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.enter_ifsc_code))
					.show();


		} else {
			isValid = true;
		}

		return isValid;
	}

	/**
	 * These store the ViewTask arguments so the background task can read them after ViewTask
	 * returns.
	 */
	private String _mn;
	private String _op;
	private String _f;
	private BillBean bean;
	private String USER_APITOKEN;
	private ProgressDialog dialog;

	/**
	 * Looks up a bill and fills the bill sections. If the device is offline, it shows the
	 * network_conn error and sends nothing. An exception while starting the task shows not_find.
	 */
	public void ViewTask(String mn, String opr_code, String bilnumber) {
		this._mn = mn;
		this._op = opr_code;
		this._f = bilnumber;
		try {
			boolean isOnline = SharedServices.networkCheck
					.checkNow(getActivity());
			if (isOnline) {
				new AsyncTask<String, String, String>() {
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						dialog = new ProgressDialog(
								getActivity(), R.style.CustomDialogTheme);
						// Neither outside touches nor back can close the dialog. Only
						// onPostExecute dismisses it.
						dialog.setCanceledOnTouchOutside(false);
						dialog.show();
						dialog.setCancelable(false);
						dialog.setContentView(R.layout.abc_android_v7_dailog_progress);
					}

					@Override
					protected String doInBackground(String... params) {
						String xmlResult;
						String URL = "https://billpay.example/ws/viewbill";
						SharedServices.logger.log_info(URL);
						List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
						nameValuePairs.add(new BasicNameValuePair("apiToken",
								USER_APITOKEN));
						nameValuePairs.add(new BasicNameValuePair("mn",
								_mn));
						nameValuePairs.add(new BasicNameValuePair("op",
								_op));
						// field1 and field2 are always sent empty, whatever bill number was
						// passed.
						nameValuePairs.add(new BasicNameValuePair("field1", ""));
						nameValuePairs.add(new BasicNameValuePair("field2", ""));
						String xmlStr;
						// retries until the server returns a response
						try {
							xmlStr = SharedServices.httpConnection.executeHttpPost(
									URL, nameValuePairs);
							if (xmlStr == "" || xmlStr == null) {
								do {
									xmlStr = SharedServices.httpConnection.executeHttpPost(URL, nameValuePairs);
								} while (xmlStr == null || xmlStr == "");
							}
						} catch (Exception e) {
							do {
								xmlStr = SharedServices.httpConnection.executeHttpPost(
										URL, nameValuePairs);
							} while (xmlStr == null || xmlStr == "");
						}
						// An empty JSON object counts as no data and leads to the server error
						// dialog instead of parsing.
						if (xmlStr != null && !xmlStr.equalsIgnoreCase("")
								&& !xmlStr.equalsIgnoreCase("{}")) {
							viewbean = new ViewBillResponse();
							viewbean = (ViewBillResponse) SharedServices.jsonParser
									.serializeParser(xmlStr,
											ViewBillResponse.class, bean);
							// "yes" only means a body was parsed. viewbean may still be null, and
							// success is checked again in onPostExecute.
							xmlResult = "yes";
						} else {
							xmlResult = "no";
						}

						return xmlResult;
					}

					@Override
					protected void onPostExecute(String result) {
						try {
							super.onPostExecute(result);
							result = result.trim();
							if (result != null && !result.equalsIgnoreCase("")
									&& result.equalsIgnoreCase("yes")) {
								// The dialog is closed before the layout is filled. The check at
								// the end of this method closes it on every other path, including
								// after a swallowed exception.
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
								if (viewbean != null) {

									// success is compared as text. A value other than "true" or
									// "false" leaves both sections as they were.
									if (viewbean.getSuccess().equals("true")) {


										try {
											// cons.VIEWDATA is shared static state and is
											// overwritten on every successful lookup, null
											// included. Only the first entry is read. An empty
											// list throws inside this try, so the catch below only
											// shows the two sections.
											cons.VIEWDATA = viewbean.getData();
											if (cons.VIEWDATA != null) {
												((LinearLayout) view
														.findViewById(R.id.ec))
														.setVisibility(View.VISIBLE);
												((LinearLayout) view
														.findViewById(R.id.pay))
														.setVisibility(View.VISIBLE);

												TextView ca = (TextView) view
														.findViewById(R.id.ca_text);
												ca.setText("Bill # : "
														+ account_no
																.getText()
																.toString()
																.trim() + "\n");

												TextView bi = (TextView) view
														.findViewById(R.id.b_amt);
												if (cons.VIEWDATA.get(0)
														.getBillAmount() != null
														&& cons.VIEWDATA
																.get(0)
																.getBillAmount()
																.length() > 0) {
													bi.setText("Bill Amount : ₹ "
															+ cons.VIEWDATA
																	.get(0)
																	.getBillAmount()
																	);

													// The fetched amount is copied into elect_amt so
													// that electValidPay checks the billed amount. If
													// the bill has no amount, the field is cleared.
													elect_amt
															.setText(cons.VIEWDATA
																	.get(0)
																	.getBillAmount()
																	);
												} else {
													bi.setText("");
													elect_amt.setText("");
												}

												TextView b = (TextView) view
														.findViewById(R.id.b_status);

												if (cons.VIEWDATA.get(0).getStatusMessage() != null
														&& cons.VIEWDATA
																.get(0)
																.getStatusMessage()
																.length() > 0) {
													b.setText("Bill Summary : "
															+ cons.VIEWDATA
																	.get(0)
																	.getStatusMessage());
												} else {
													b.setText("");
												}

												TextView du = (TextView) view
														.findViewById(R.id.b_due);

												if (cons.VIEWDATA.get(0)
														.getDueDate() != null
														&& cons.VIEWDATA
																.get(0)
																.getDueDate()
																.length() > 0) {

													// due date arrives as yyyyMMdd, shown as dd/MM/yyyy
													String due = cons.VIEWDATA
															.get(0).getDueDate();

													// The due date needs at least 8 characters. A
													// shorter value throws here, and the catch below
													// leaves the fields set so far and shows the
													// sections.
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
													du.setText("");
												}

												TextView max = (TextView) view
														.findViewById(R.id.b_max);

												cons.VIEWDATA
														.get(0)
														.getMaxBillAmount();

												if (cons.VIEWDATA.get(0)
														.getMaxBillAmount() != null
														&& cons.VIEWDATA
																.get(0)
																.getMaxBillAmount()
																.length() > 0) {
													max.setText("Max Bill Amt : "
															+ cons.VIEWDATA
																	.get(0)
																	.getMaxBillAmount()
																	);
												} else {
													max.setText("");
												}

												TextView p = (TextView) view
														.findViewById(R.id.ac_pay);
												if (cons.VIEWDATA.get(0)
														.getAcceptPayment() != null
														&& cons.VIEWDATA
																.get(0)
																.getAcceptPayment()
																.length() > 0) {
													p.setText("Accept Payment : "
															+ cons.VIEWDATA
																	.get(0)
																	.getAcceptPayment() + "\n");
												} else {
													p.setText("");
												}

												TextView pp = (TextView) view
														.findViewById(R.id.ac_part_ment);
												if (cons.VIEWDATA.get(0)
														.getAcceptPartPay() != null
														&& cons.VIEWDATA
																.get(0)
																.getAcceptPartPay()
																.length() > 0) {
													pp.setText("Accept Part Payment : "
															+ cons.VIEWDATA
																	.get(0)
																	.getAcceptPartPay() + "\n");
												} else {
													pp.setText("");
												}

											} else {
												((LinearLayout) view
														.findViewById(R.id.ec))
														.setVisibility(View.VISIBLE);
												((LinearLayout) view
														.findViewById(R.id.pay))
														.setVisibility(View.VISIBLE);
												// With no bill data, every field is cleared so
												// values from an earlier lookup do not remain. Only
												// the bill number is shown.
												TextView bi = (TextView) view
														.findViewById(R.id.b_amt);

												bi.setText("");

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

												TextView ca = (TextView) view
														.findViewById(R.id.ca_text);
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
								// This covers a "no" result, meaning an empty or "{}" response.
								new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
										.setTitleText(getActivity().getResources().getString(R.string.oops))
										.setContentText(getActivity().getResources().getString(R.string.server))
										.show();

							}
						} catch (Exception e) {
						}

						// This runs on every path through onPostExecute. The isShowing check
						// avoids a second dismiss after the success branch.
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}


				}.execute();
			}

			else {
				new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
						.setTitleText(getActivity().getResources().getString(R.string.oops))
						.setContentText(getActivity().getResources().getString(R.string.network_conn))
						.show();
			}
		} catch (Exception e) {

			new SweetAlertDialog(RechargeFragment.this.getActivity(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText(getActivity().getResources().getString(R.string.oops))
					.setContentText(getActivity().getResources().getString(R.string.not_find))
					.show();


		}
	}

}
