package app.model;

import java.util.ArrayList;
import java.util.List;

public class SearchNoResponse extends BaseModel {
    public List<BillActivity> listview = new ArrayList<BillActivity>();

    /**
     * @return The listview
     */
    public List<BillActivity> getListview() {
        return listview;
    }

    /**
     * @param listview The listview
     */
    public void setListview(List<BillActivity> listview) {
        this.listview = listview;
    }
}
