package app.model;

import com.google.gson.annotations.Expose;

/**
 * A transaction found by mobile number.
 */
public class TransactionBean extends BaseModel {

    @Expose
    private String reqid;
    @Expose
    private String mn;
    @Expose
    private String status;
    @Expose
    private String remark;
    @Expose
    private String field1;
    @Expose
    private String ec;

    /**
     * @return The reqid
     */
    public String getReqid() {
        return reqid;
    }

    /**
     * @return The mn
     */
    public String getMn() {
        return mn;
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
