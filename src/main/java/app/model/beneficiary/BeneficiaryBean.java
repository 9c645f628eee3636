/*
 * Holds a beneficiary list reply: statuscode, status and a list of BeneficiaryAccount entries, all
 * Gson-exposed and read through getters.
 */
package app.model.beneficiary;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import app.model.BaseModel;

public class BeneficiaryBean extends BaseModel {

    @Expose
    private String statuscode;
    @Expose
    private String status;
    /**
     * Initialised empty, so getBeneficiaries gives an empty list rather than null until something
     * assigns another value; the list itself is returned, not a copy.
     */
    @Expose
    private List<BeneficiaryAccount> beneficiaries = new ArrayList<BeneficiaryAccount>();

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
     * @return The beneficiaries
     */
    public List<BeneficiaryAccount> getBeneficiaries() {
        return beneficiaries;
    }
}
