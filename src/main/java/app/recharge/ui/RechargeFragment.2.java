package app.recharge.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import app.common.SharedServices;

import com.zennero.R;

import app.constants.cons;

import app.model.BillBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fragment holding the mobile, data card and DTH recharge forms. It looks up a number's operator
 * so the spinner can be pre-selected, and it checks each form before submission.
 */
public class RechargeFragment extends Fragment {

	Context CONTEXT;
	
	private String USER_APITOKEN;
	private EditText mobile_mn, mobile_amt, mobile_Post_no;
	private EditText datacard_no, datacard_amt;
	private EditText dth_no, dth_amt;
	private Spinner operator;
	private ArrayList<String> _oplist;
	/**
	 * Placeholder entry at the top of the operator list. The validators compare selectoperator
	 * against the same literal, so the two strings must stay identical.
	 */
	private String respoperator = "--Choose Operator--";
	/**
	 * op receives the provider code of the operator the lookup matched. It is left unchanged when
	 * no enabled operator of the wanted type matches.
	 */
	private String selectoperator, op;
	private String _mn;
	/**
	 * Written by the background thread and read back in onPostExecute. A second lookup started
	 * before the first finishes replaces it.
	 */
	private BillBean bean;

	/**
	 * Looks up the operator of the given number and, if it is an enabled prepaid
	 * operator, moves it to the top of the operator list.
	 */
	public void OpPrePaidTask(Context obj, String mn,ArrayList<String> oplist) {
		// The anonymous task reads these instance fields rather than the arguments. A later call
		// overwrites them for any task still running.
		CONTEXT=obj;
		_mn = mn;
		_oplist=oplist;
		
		try {
			if (SharedServices.networkCheck.checkNow(CONTEXT)) {
				new AsyncTask<String, String, String>() {
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
					}

					public String doInBackground(String... params) {
						// The result stays "no" unless a non-empty response was received and
						// parsed. onPostExecute acts only on "yes".
						String rspList = "no";

						String urlToHit = "https://recharge.example/ws/mobile/v2/getoperator";
						
						SharedServices.logger.log_info(""+urlToHit);

						List<NameValuePair> listForImg = new ArrayList<NameValuePair>();
						listForImg.add(new BasicNameValuePair("apiToken",
								USER_APITOKEN));
						listForImg.add(new BasicNameValuePair("mn",
								_mn));
						listForImg.add(new BasicNameValuePair("format", "json"));

						String response;
						try {
							response = SharedServices.httpConnection
									.executeHttpPost(
											urlToHit,
											listForImg);
							// retry until the server sends a non-empty answer
							if (response == "" || response == null) {
								do {
									response = SharedServices.httpConnection
											.executeHttpPost(
													urlToHit,
													listForImg);
								} while (response == null
										|| response == "");

							}
						} catch (Exception e) {
							// An exception from the first request is not reported. The same
							// request is simply repeated here.
							do {
								response = SharedServices.httpConnection
										.executeHttpPost(
												urlToHit,
												listForImg);
							} while (response == null
									|| response == "");

						}
						if (response != null
								&& !response.equalsIgnoreCase("")) {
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
									if (bean !=null && bean.getOpid()!=null) {
										if (cons.OPLIST != null
												&& cons.OPLIST.size() > 0
												&& _oplist !=null)
										{
											for (int i = 0; i < cons.OPLIST.size(); i++) {
												if (cons.OPLIST.get(i).getProvidercode().equals(bean.getOpid()))
												{
													if(cons.OPLIST.get(i).getProvidertype().equals("Prepaid"))
													{
														if(cons.OPLIST.get(i).getIsenabled().equals("true"))
														{
															// The placeholder and the operator's own name are
															// removed first, then the name is put at index 0.
															// This keeps the list free of duplicates. For
															// example, ["--Choose Operator--", "A", "B"] with B
															// matched becomes ["B", "A"].
															_oplist.remove(respoperator);
															_oplist.remove(cons.OPLIST.get(i).getProvidername());
															_oplist.add(0, cons.OPLIST.get(i).getProvidername());
									
															op=cons.OPLIST.get(i).getProvidercode();
															// Only the first enabled prepaid entry with the
															// returned code is used.
															break;
														}													
													}
												}																				
											}
											// The adapter is rebuilt whether or not a match was
											// found. With no match the spinner still shows the
											// unchanged list.
											ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(
													getActivity(),
													android.R.layout.simple_list_item_single_choice,
													_oplist);
										optArrayAdapter
												.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
												operator.setAdapter(optArrayAdapter);
									}

								}
							}
						}
						
					} catch (Exception ex) {
						
					}
					}

				}.execute();

			} else {
				new SweetAlertDialog(CONTEXT,SweetAlertDialog.ERROR_TYPE)
				.setTitleText(getActivity().getResources().getString(R.string.oops))
				.setContentText(getActivity().getResources().getString(R.string.network_conn))
				.show();					
			}
		} catch (Exception e) {
			// Reached only by exceptions thrown before the task starts. Failures on the background
			// thread never show this dialog.
			new SweetAlertDialog(CONTEXT,SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.not_find_op))
			.show();
				}

	}
	
	
	/**
	 * Same lookup as OpPrePaidTask, but the matched operator must have provider type "Postpaid" to
	 * be moved to the top.
	 */
	public void OpPostPaidTask(Context obj, String mn,ArrayList<String> oplist) {
		CONTEXT=obj;
		_mn = mn;
		_oplist=oplist;
		try {
			if (SharedServices.networkCheck.checkNow(CONTEXT)) {
				new AsyncTask<String, String, String>() {
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
					}

					public String doInBackground(String... params) {
						String rspList = "no";

						String urlToHit = "https://recharge.example/ws/mobile/v2/getoperator";
						
						SharedServices.logger.log_info(""+urlToHit);

						List<NameValuePair> listForImg = new ArrayList<NameValuePair>();
						listForImg.add(new BasicNameValuePair("apiToken",
								USER_APITOKEN));
						listForImg.add(new BasicNameValuePair("mn",
								_mn));
						listForImg.add(new BasicNameValuePair("format", "json"));

						String response;
						try {
							response = SharedServices.httpConnection
									.executeHttpPost(
											urlToHit,
											listForImg);
							// retry until the server sends a non-empty answer
							if (response == "" || response == null) {
								do {
									response = SharedServices.httpConnection
											.executeHttpPost(
													urlToHit,
													listForImg);
								} while (response == null
										|| response == "");

							}
						} catch (Exception e) {
							do {
								response = SharedServices.httpConnection
										.executeHttpPost(
												urlToHit,
												listForImg);
							} while (response == null
									|| response == "");

						}
						if (response != null
								&& !response.equalsIgnoreCase("")) {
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
									if (bean !=null && bean.getOpid()!=null) {
										if (cons.OPLIST != null
												&& cons.OPLIST.size() > 0
												&& _oplist !=null)
										{
											for (int i = 0; i < cons.OPLIST.size(); i++) {
												if (cons.OPLIST.get(i).getProvidercode().equals(bean.getOpid()))
												{
													if(cons.OPLIST.get(i).getProvidertype().equals("Postpaid"))
													{
														if(cons.OPLIST.get(i).getIsenabled().equals("true"))
														{
															// Same reordering as the prepaid lookup, applied to
															// the caller's list in place.
															_oplist.remove(respoperator);
															_oplist.remove(cons.OPLIST.get(i).getProvidername());
															_oplist.add(0, cons.OPLIST.get(i).getProvidername());
									
															op=cons.OPLIST.get(i).getProvidercode();
															break;
														}													
													}
												}																				
											}
											ArrayAdapter<String> optArrayAdapter = new ArrayAdapter<String>(
													getActivity(),
													android.R.layout.simple_list_item_single_choice,
													_oplist);
										optArrayAdapter
												.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
												operator.setAdapter(optArrayAdapter);
									}

								}
							}
						}
						
					} catch (Exception ex) {
						
					}
					}

				}.execute();

			} else {
				new SweetAlertDialog(CONTEXT,SweetAlertDialog.ERROR_TYPE)
				.setTitleText(getActivity().getResources().getString(R.string.oops))
				.setContentText(getActivity().getResources().getString(R.string.network_conn))
				.show();					
			}
		} catch (Exception e) {
			new SweetAlertDialog(CONTEXT,SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.not_find_op))
			.show();
				}

	}
	
	/**
	 * Checks are ordered, and only the first failing one shows a dialog. The method returns true
	 * only when all of them pass.
	 */
	private boolean prepaidValid() {
		boolean status = false;
		int amountsum = 0;

		if (mobile_amt.getText().toString().trim().length() > 0) {
			// The amount is parsed before any check runs. A non-numeric amount, or one above
			// Integer.MAX_VALUE, makes parseInt throw before any dialog appears.
			amountsum=amountsum+Integer.parseInt(mobile_amt.getText().toString().trim());
		}

		if (mobile_mn.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_mobileno))
			.show();			
		} else if (mobile_mn.getText().toString().trim().length() <= 9) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_vmobileno))
			.show();			
		}
		else if(mobile_amt.getText().toString().trim().length()<1)
		{
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_amt))
			.show();									
		}
		else if (amountsum <= 0) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_vamt))
			.show();						
		}
		else if (selectoperator.equals("--Choose Operator--")) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.select_op))
			.show();						
		} 
		else {
			status = true;
		}
		return status;
	}

	/**
	 * Same checks as prepaidValid, applied to the postpaid number field. The amount still comes
	 * from mobile_amt.
	 */
	private boolean postpaidValid() {
		boolean status = false;
		int amountsum = 0;

		if (mobile_amt.getText().toString().trim().length() > 0) {
			amountsum=amountsum+Integer.parseInt(mobile_amt.getText().toString().trim());
		}
		
		if (mobile_Post_no.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_mobileno))
			.show();			
		} else if (mobile_Post_no.getText().toString().trim().length() <= 9) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_vmobileno))
			.show();			
		}
		else if(mobile_amt.getText().toString().trim().length()<1)
		{
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_amt))
			.show();									
		}
		else if (amountsum <= 0) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_vamt))
			.show();						
		}
		else if (selectoperator.equals("--Choose Operator--")) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.select_op))
			.show();						
		} 		
		else {
			status = true;
		}
		return status;
	}
	
	/**
	 * Same ordered checks for the data card form, with data-card-specific messages for the number.
	 */
	private boolean dataCardValid() {
		boolean status = false;
		int amountsum = 0;

		if (datacard_amt.getText().toString().trim().length() > 0) {
			amountsum=amountsum+Integer.parseInt(datacard_amt.getText().toString().trim());
		}
		
		
		if (datacard_no.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_data))
			.show();			
		} else if (datacard_no.getText().toString().trim().length() <= 9) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_vdata))
			.show();			
		}
		else if(datacard_amt.getText().toString().trim().length()<1)
		{
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_amt))
			.show();									
		}
		else if (amountsum <= 0) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_vamt))
			.show();						
		}
		else if (selectoperator.equals("--Choose Operator--")) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.select_op))
			.show();						
		} 
		else {
			status = true;
		}
		return status;
	}
	
	/**
	 * Unlike the other forms, the DTH customer id has no minimum length. Any non-empty trimmed
	 * value passes.
	 */
	private boolean dthValid() {
		boolean status = false;
		int amountsum = 0;

		if (dth_amt.getText().toString().trim().length() > 0) {
			// parseInt throws here for a non-numeric or overflowing amount, before any dialog is
			// shown.
			amountsum=amountsum+Integer.parseInt(dth_amt.getText().toString().trim());
		}
		
		
		if (dth_no.getText().toString().trim().length() < 1) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_cust_id))
			.show();			
		} 
		else if(dth_amt.getText().toString().trim().length()<1)
		{
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_amt))
			.show();									
		}
		else if (amountsum <= 0) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.enter_vamt))
			.show();						
		}
		else if (selectoperator.equals("--Choose Operator--")) {
			new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
			.setTitleText(getActivity().getResources().getString(R.string.oops))
			.setContentText(getActivity().getResources().getString(R.string.select_op))
			.show();						
		} 
		else {
			status = true;
		}
		return status;
	}
}
