/*
 * setDummyStatusList passes its seven arguments, in order, to the StatusResponse constructor and
 * wraps the result in a new list; getDummyReqList returns a new empty list. Each call gives a
 * fresh mutable ArrayList.
 */
package app.constants;

import app.model.StatusResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists for the transaction screen: one status result, or none.
 */
public class DummyData {

    public static List<StatusResponse> setDummyStatusList(String reqid, String status,
            String remark, String balance, String mn, String field1, String ec) {
        List<StatusResponse> list = new ArrayList<>();
        list.add(new StatusResponse(reqid, status, remark, balance, mn, field1, ec));
        return list;
    }

    public static List<StatusResponse> getDummyReqList() {
        return new ArrayList<>();
    }
}
