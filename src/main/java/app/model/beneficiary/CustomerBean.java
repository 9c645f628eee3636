/*
 * Holds a customer reply's statuscode and status as Gson-exposed strings. It has the same shape as
 * ComplaintResponse but is a separate type.
 */
package app.model.beneficiary;

import com.google.gson.annotations.Expose;

import app.model.BaseModel;

public class CustomerBean extends BaseModel {

    @Expose
    private String statuscode;
    @Expose
    private String status;

    /**
     * @return The statuscode
     */
    public String getStatuscode() {
        return statuscode;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }
}
