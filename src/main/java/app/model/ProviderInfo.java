package app.model;

import com.google.gson.annotations.Expose;

public class ProviderInfo extends BaseModel {

    @Expose
    private String providercode;
    @Expose
    private String providername;
    @Expose
    private String providersmscode;
    @Expose
    private String isenabled;
    @Expose
    private String providertype;

    /**
     * @return The providercode
     */
    public String getProvidercode() {
        return providercode;
    }

    /**
     * @param providercode The providercode
     */
    public void setProvidercode(String providercode) {
        this.providercode = providercode;
    }

    /**
     * @return The providername
     */
    public String getProvidername() {
        return providername;
    }

    /**
     * @param providername The providername
     */
    public void setProvidername(String providername) {
        this.providername = providername;
    }

    /**
     * @return The providersmscode
     */
    public String getProvidersmscode() {
        return providersmscode;
    }

    /**
     * @param providersmscode The providersmscode
     */
    public void setProvidersmscode(String providersmscode) {
        this.providersmscode = providersmscode;
    }

    /**
     * @return The isenabled
     */
    public String getIsenabled() {
        return isenabled;
    }

    /**
     * @param isenabled The isenabled
     */
    public void setIsenabled(String isenabled) {
        this.isenabled = isenabled;
    }

    /**
     * @return The providertype
     */
    public String getProvidertype() {
        return providertype;
    }

    /**
     * @param providertype The providertype
     */
    public void setProvidertype(String providertype) {
        this.providertype = providertype;
    }
}
