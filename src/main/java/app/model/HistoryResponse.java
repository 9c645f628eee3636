/*
 * Wraps TransactionRecord items in the @Expose field listview. The list starts empty rather than
 * null, and the getter returns the stored list itself, not a copy.
 */
package app.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HistoryResponse extends BaseModel {

    @Expose
    public List< TransactionRecord> listview = new ArrayList< TransactionRecord>();

    /**
     *
     * @return
     * The listview
     */
    public List< TransactionRecord> getListview() {
        return listview;
    }

    /**
     *
     * @param listview
     * The listview
     */
    public void setListview(List< TransactionRecord> listview) {
        this.listview = listview;
    }



}
