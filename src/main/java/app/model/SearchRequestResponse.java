/*
 * Wraps StatusResponse items in the @Expose field listview, which starts as an empty list. The
 * getter and setter hand over that list object directly instead of copying it.
 */
package app.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class SearchRequestResponse extends BaseModel {
    @Expose
    public List<StatusResponse> listview = new ArrayList<StatusResponse>();

    /**
     * @return The listview
     */
    public List<StatusResponse> getListview() {
        return listview;
    }

    /**
     * @param listview The listview
     */
    public void setListview(List<StatusResponse> listview) {
        this.listview = listview;
    }


}
