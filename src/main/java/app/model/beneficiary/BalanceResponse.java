/*
 * Holds a beneficiary balance reply: statuscode and balance, as Gson-exposed strings, with balance
 * left as unparsed text.
 */
package app.model.beneficiary;

import com.google.gson.annotations.Expose;

import app.model.BaseModel;

public class BalanceResponse extends BaseModel {

    @Expose
    private String statuscode;
    @Expose
    private String balance;

    /**
     * @return The statuscode
     */
    public String getStatuscode() {
        return statuscode;
    }

    /**
     * @return The balance
     */
    public String getBalance() {
        return balance;
    }
}
