package app.model;

import com.google.gson.annotations.Expose;

public class TransactionRecord extends BaseModel {


    @Expose
    private String providername = null;
    @Expose
    private String mn = null;
    @Expose
    private String amt = null;
    @Expose
    private String deduction = null;
    @Expose
    private String balance = null;
    @Expose
    private String optranid = null;
    @Expose
    private String status = null;
    @Expose
    private String timestamp = null;
    @Expose
    private String isrefundrequest = null;
    @Expose
    private String isrefundprocessed = null;
    @Expose
    private String reqid = null;
    @Expose
    private String tranid = null;

    /**
     * @return The providername
     */
    public String getProvidername() {
        return providername;
    }

    /**
     * @param providername The providername
     */
    public void setProvidername(String providername) {
        this.providername = providername;
    }

    /**
     * @return The mn
     */
    public String getMn() {
        return mn;
    }

    /**
     * @param mn The mn
     */
    public void setMn(String mn) {
        this.mn = mn;
    }

    /**
     * @return The amt
     */
    public String getAmt() {
        return amt;
    }

    /**
     * @param amt The amt
     */
    public void setAmt(String amt) {
        this.amt = amt;
    }

    /**
     * @return The deduction
     */
    public String getDeduction() {
        return deduction;
    }

    /**
     * @param deduction The deduction
     */
    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    /**
     * @return The balance
     */
    public String getBalance() {
        return balance;
    }

    /**
     * @param balance The balance
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * @return The optranid
     */
    public String getOptranid() {
        return optranid;
    }

    /**
     * @param optranid The optranid
     */
    public void setOptranid(String optranid) {
        this.optranid = optranid;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The timestamp
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * @param timestamp The timestamp
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @return The isrefundrequest
     */
    public String getIsrefundrequest() {
        return "true".equals(isrefundrequest) ? "Pending" : "Request Refund";
    }

    /**
     * @param isrefundrequest The isrefundrequest
     */
    public void setIsrefundrequest(String isrefundrequest) {
        this.isrefundrequest = isrefundrequest;
    }

    /**
     * @return The isrefundprocessed
     */
    public String getIsrefundprocessed() {
        return "0".equals(isrefundprocessed) && "true".equals(isrefundrequest) ? "Pending..." : "1".equals(isrefundprocessed) ? "Accepted" : "2".equals(isrefundprocessed) ? "Decliened" : "Request Refund";
    }

    /**
     * @param isrefundprocessed The isrefundprocessed
     */
    public void setIsrefundprocessed(String isrefundprocessed) {
        this.isrefundprocessed = isrefundprocessed;
    }

    /**
     * @return The reqid
     */
    public String getReqid() {
        return reqid;
    }

    /**
     * @param reqid The reqid
     */
    public void setReqid(String reqid) {
        this.reqid = reqid;
    }

    /**
     * @return The tranid
     */
    public String getTranid() {
        return tranid;
    }

    /**
     * @param tranid The tranid
     */
    public void setTranid(String tranid) {
        this.tranid = tranid;
    }


}
