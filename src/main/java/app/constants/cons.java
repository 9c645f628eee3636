/*
 * App-wide mutable static lists, one per model type, that any code can read, fill, clear or
 * replace. Each list starts empty, and the contents are shared by every caller for the life of the
 * process.
 */
package app.constants;

import app.model.TransactionBean;
import app.model.BillInfo;
import app.model.ProviderInfo;
import app.model.StatusResponse;
import app.model.TransactionRecord;
import app.model.beneficiary.BeneficiaryAccount;

import java.util.ArrayList;
import java.util.List;

public class cons {

    public static List<TransactionRecord> HISTORY = new ArrayList<>();
    public static List<TransactionBean> SEARCHNO = new ArrayList<>();
    public static List<StatusResponse> SEARCHREQ = new ArrayList<>();
    public static List<BillInfo> VIEWDATA = new ArrayList<>();
    public static List<ProviderInfo> OPLIST = new ArrayList<>();
    public static List<BeneficiaryAccount> BENEDATA = new ArrayList<>();
}
