/*
 * Holds TransactionBean items in listview, which starts empty. The setter stores the given list as
 * it is, so passing null makes the getter return null.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class SearchNoResponse extends BaseModel {
    public List<TransactionBean> listview = new ArrayList<TransactionBean>();

    /**
     * @return The listview
     */
    public List<TransactionBean> getListview() {
        return listview;
    }

    /**
     * @param listview The listview
     */
    public void setListview(List<TransactionBean> listview) {
        this.listview = listview;
    }
}
