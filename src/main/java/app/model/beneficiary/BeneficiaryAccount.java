package app.model.beneficiary;

import com.google.gson.annotations.Expose;

import app.model.BaseModel;

public class BeneficiaryAccount extends BaseModel {

    @Expose
    private String acnickname;
    @Expose
    private String benecode;
    @Expose
    private String acnumber;
    @Expose
    private String actype;
    @Expose
    private String acifsc;
    @Expose
    private String bankname;

    /**
     * @return The acnickname
     */
    public String getAcnickname() {
        return acnickname;
    }

    /**
     * @param acnickname The acnickname
     */
    public void setAcnickname(String acnickname) {
        this.acnickname = acnickname;
    }

    /**
     * @return The benecode
     */
    public String getBenecode() {
        return benecode;
    }

    /**
     * @param benecode The benecode
     */
    public void setBenecode(String benecode) {
        this.benecode = benecode;
    }

    /**
     * @return The acnumber
     */
    public String getAcnumber() {
        return acnumber;
    }

    /**
     * @param acnumber The acnumber
     */
    public void setAcnumber(String acnumber) {
        this.acnumber = acnumber;
    }

    /**
     * @return The actype
     */
    public String getActype() {
        return actype;
    }

    /**
     * @param actype The actype
     */
    public void setActype(String actype) {
        this.actype = actype;
    }

    /**
     * @return The acifsc
     */
    public String getAcifsc() {
        return acifsc;
    }

    /**
     * @param acifsc The acifsc
     */
    public void setAcifsc(String acifsc) {
        this.acifsc = acifsc;
    }

    /**
     * @return The bankname
     */
    public String getBankname() {
        return bankname;
    }

    /**
     * @param bankname The bankname
     */
    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}
