/*
 * Holds a balance reply as three Gson-exposed strings: status, balance and ec. There are no
 * setters, so values arrive only by reflection, and balance stays text for callers to parse.
 */
package app.model;

import com.google.gson.annotations.Expose;

public class BalanceBean extends BaseModel {

    @Expose
    private String status;
    @Expose
    private String balance;
    @Expose
    private String ec;

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return The balance
     */
    public String getBalance() {
        return balance;
    }

    /**
     * @return The ec
     */
    public String getEc() {
        return ec;
    }
}
