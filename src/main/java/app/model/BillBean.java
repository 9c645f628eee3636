/*
 * Carries a single Gson-exposed opid string from a bill reply, read through getOpid.
 */
package app.model;

import com.google.gson.annotations.Expose;

public class BillBean extends BaseModel {

    @Expose
    private String opid;

    /**
     * @return The opid
     */
    public String getOpid() {
        return opid;
    }
}
