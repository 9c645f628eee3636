/*
 * Holds the reply to an OTP login step: statuscode, status and apiToken, as Gson-exposed strings
 * with getters only. A key missing from the reply leaves its field null.
 */
package app.model;

import com.google.gson.annotations.Expose;

public class LoginOtpResponse extends BaseModel {

    @Expose
    private String statuscode;
    @Expose
    private String status;
    @Expose
    private String apiToken;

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
     * @return The apiToken
     */
    public String getApiToken() {
        return apiToken;
    }
}
