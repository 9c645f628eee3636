/*
 * Holds a reinit reply: statuscode, status and opr_id, as Gson-exposed strings with getters only.
 */
package app.model.beneficiary;

import com.google.gson.annotations.Expose;

import app.model.BaseModel;

public class ReinitResponse extends BaseModel {

    @Expose
    private String statuscode;
    @Expose
    private String status;
    /**
     * The underscore name doubles as the JSON key under Gson's default naming, and the getter
     * keeps the same spelling.
     */
    @Expose
    private String opr_id;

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
     * @return The opr_id
     */
    public String getOpr_id() {
        return opr_id;
    }
}
