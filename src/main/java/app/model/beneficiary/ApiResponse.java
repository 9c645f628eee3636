/*
 * Holds a beneficiary reply with statuscode, status and a reference code, all Gson-exposed strings
 * read through getters.
 */
package app.model.beneficiary;

import com.google.gson.annotations.Expose;

import app.model.BaseModel;

public class ApiResponse extends BaseModel {

    @Expose
    private String statuscode;
    @Expose
    private String status;
    /**
     * The capitalised name is the JSON key under Gson's default naming, so renaming the field to
     * usual camel case would stop it matching.
     */
    @Expose
    private String OTCReferenceCode;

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

    /**
     * @return The OTCReferenceCode
     */
    public String getOTCReferenceCode() {
        return OTCReferenceCode;
    }
}
