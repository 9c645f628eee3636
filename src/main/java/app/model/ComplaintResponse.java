/*
 * Holds a complaint reply's statuscode and status as Gson-exposed strings, stored without parsing
 * or checking.
 */
package app.model;

import com.google.gson.annotations.Expose;

public class ComplaintResponse extends BaseModel {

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
