/*
 * Holds a bill-view reply: a success string and a list of BillInfo entries, both read through
 * getters.
 */
package app.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class ViewBillResponse extends BaseModel {

    @Expose
    private String success;
    /**
     * Starts as an empty list, so getData returns an empty list, not null, until something
     * replaces it.
     */
    @Expose
    private List<BillInfo> data = new ArrayList<BillInfo>();

    /**
     * @return The success
     */
    public String getSuccess() {
        return success;
    }

    /**
     * @return The data
     */
    public List<BillInfo> getData() {
        return data;
    }
}
