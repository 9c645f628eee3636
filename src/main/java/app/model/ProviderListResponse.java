/*
 * Wraps ProviderInfo items in the @Expose field listview, which starts as an empty list. The
 * getter and setter read and replace it without copying.
 */
package app.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class ProviderListResponse extends BaseModel {

    @Expose
    public List<ProviderInfo> listview = new ArrayList<ProviderInfo>();

    /**
     * @return The listview
     */
    public List<ProviderInfo> getListview() {
        return listview;
    }

    /**
     * @param listview The listview
     */
    public void setListview(List<ProviderInfo> listview) {
        this.listview = listview;
    }
}
