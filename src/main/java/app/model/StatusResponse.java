/*
 * Holds one transaction-status result: reqid, status, remark, balance, mn, field1 and ec, as
 * Gson-exposed strings. Instances come either from Gson, through the empty constructor, or from
 * the seven-argument constructor, which DummyData.setDummyStatusList uses to build a result by
 * hand.
 */
package app.model;

import com.google.gson.annotations.Expose;

public class StatusResponse extends BaseModel {

    @Expose
    private String reqid;
    @Expose
    private String status;
    @Expose
    private String remark;
    @Expose
    private String balance;
    @Expose
    private String mn;
    @Expose
    private String field1;
    @Expose
    private String ec;

    /**
     * Leaves every field null; Gson can use this no-argument constructor and then set the fields
     * by reflection.
     */
    public StatusResponse() {
    }

    /**
     * Parameters follow field order and are all strings, so swapping two arguments still compiles
     * but stores each value in the other's field.
     */
    public StatusResponse(String reqid, String status, String remark, String balance, String mn,
            String field1, String ec) {
        this.reqid = reqid;
        this.status = status;
        this.remark = remark;
        this.balance = balance;
        this.mn = mn;
        this.field1 = field1;
        this.ec = ec;
    }

    /**
     * @return The reqid
     */
    public String getReqid() {
        return reqid;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return The remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @return The balance
     */
    public String getBalance() {
        return balance;
    }

    /**
     * @return The mn
     */
    public String getMn() {
        return mn;
    }

    /**
     * @return The field1
     */
    public String getField1() {
        return field1;
    }

    /**
     * @return The ec
     */
    public String getEc() {
        return ec;
    }
}
