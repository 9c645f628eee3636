/*
 * Holds a login reply: statuscode, status, apiToken, email, balance and otpstatus, all
 * Gson-exposed strings with getters only. Nothing is parsed here, so balance stays text, and a key
 * absent from the reply leaves its field null.
 */
package app.model;

import com.google.gson.annotations.Expose;

public class LoginResponse extends BaseModel {

    @Expose
    private String statuscode;
    @Expose
    private String status;
    @Expose
    private String apiToken;
    @Expose
    private String email;
    @Expose
    private String balance;
    /**
     * Kept as a raw string; callers decide what it means for the login flow, not this class.
     */
    @Expose
    private String otpstatus;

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

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @return The balance
     */
    public String getBalance() {
        return balance;
    }

    /**
     * @return The otpstatus
     */
    public String getOtpstatus() {
        return otpstatus;
    }
}
