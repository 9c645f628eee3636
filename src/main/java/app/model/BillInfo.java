package app.model;

import com.google.gson.annotations.Expose;

public class BillInfo extends BaseModel {

	@Expose
	private String billAmount;
	@Expose
	private String dueDate;
	@Expose
	private String maxBillAmount;
	@Expose
	private String statusMessage;
	@Expose
	private String acceptPayment;
	@Expose
	private String acceptPartPay;

	/**
	 * 
	 * @return The billAmount
	 */
	public String getBillAmount() {
		return billAmount;
	}

	/**
	 * 
	 * @param billAmount
	 *            The billAmount
	 */
	public void setBillAmount(String billAmount) {
		this.billAmount = billAmount;
	}

	/**
	 * 
	 * @return The dueDate
	 */
	public String getDueDate() {
		return dueDate;
	}

	/**
	 * 
	 * @param dueDate
	 *            The dueDate
	 */
	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	/**
	 * 
	 * @return The maxBillAmount
	 */
	public String getMaxBillAmount() {
		return maxBillAmount;
	}

	/**
	 * 
	 * @param maxBillAmount
	 *            The maxBillAmount
	 */
	public void setMaxBillAmount(String maxBillAmount) {
		this.maxBillAmount = maxBillAmount;
	}

	/**
	 * 
	 * @return The statusMessage
	 */
	public String getStatusMessage() {
		return statusMessage;
	}

	/**
	 * 
	 * @param statusMessage
	 *            The statusMessage
	 */
	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	/**
	 * 
	 * @return The acceptPayment
	 */
	public String getAcceptPayment() {
		return acceptPayment;
	}

	/**
	 * 
	 * @param acceptPayment
	 *            The acceptPayment
	 */
	public void setAcceptPayment(String acceptPayment) {
		this.acceptPayment = acceptPayment;
	}

	/**
	 * 
	 * @return The acceptPartPay
	 */
	public String getAcceptPartPay() {
		return acceptPartPay;
	}

	/**
	 * 
	 * @param acceptPartPay
	 *            The acceptPartPay
	 */
	public void setAcceptPartPay(String acceptPartPay) {
		this.acceptPartPay = acceptPartPay;
	}

}
