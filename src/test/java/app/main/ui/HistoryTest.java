/*
 * Exercises history, transaction search, status lookup, bill view and complaints after the seeded
 * login. Transactions come from recharges, which post straight to the recharge endpoint through
 * the shared HttpConnection, bypassing the recharge screen; server.url sends each post to the test
 * server. Results are read from the static lists cons.HISTORY and cons.SEARCHNO and from screen
 * text. The tests expect request ids to run from 100001 in recharge order and the balance to start
 * at 500.
 */
package app.main.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.AppTest;
import app.common.Constants;
import app.common.SharedServices;
import app.constants.cons;

import com.zennero.R;

import java.util.Arrays;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;

/** History, transaction search and status, bill view and complaint. */
public class HistoryTest extends AppTest {

    /** Recharges of 1 rupee each to numbers 9876500001 and on, as the recharge form sends them. */
    private void recharges(int count) {
        // i starts at 1, so the numbers are 9876500001 up to 9876500000 + count; a count of 3
        // gives 9876500001, 9876500002 and 9876500003.
        for (int i = 1; i <= count; i++) {
            // Reads the token that logIn stored, so logIn must run first. The reply is ignored, so
            // a failed post only shows up in later asserts.
            SharedServices.httpConnection.executeHttpPost("https://service.example/ws/mobile/v2/recharge",
                    Arrays.asList(new BasicNameValuePair("apiToken", stored("APITOKEN")),
                            new BasicNameValuePair("mn", String.valueOf(9876500000L + i)),
                            new BasicNameValuePair("op", "1"), new BasicNameValuePair("amt", "1"),
                            new BasicNameValuePair("format", "json")));
        }
    }

    private void openHistory() throws Exception {
        // Both taps go through the wallet screen's drawer.
        steps("tap:drawer_wallet", "tap:history_view");
        assertScreen(HistoryActivity.class);
    }

    @Test
    public void historyPagesThroughTheTransactionsNewestFirst() throws Exception {
        logIn();
        // 205 recharges give ids 100001 to 100205: two full pages and a partial third.
        recharges(205);
        openHistory();
        // A page holds 100 rows, and the first page starts with the newest id, 100205.
        assertEquals(100, cons.HISTORY.size());
        assertShows("Req. ID : 100205");
        steps("tap:next");
        assertEquals(100, cons.HISTORY.size());
        // The second page starts 100 ids lower: 100205 - 100 = 100105.
        assertEquals("100105", cons.HISTORY.get(0).getReqid());
        steps("tap:next");
        // 205 - 200 leaves 5 rows for the third page.
        assertEquals(5, cons.HISTORY.size());
        // Taps past the last page show the no-record toast instead of a page.
        steps("tap:next", "tap:next");
        assertEquals("Sorry No Record found!!!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        steps("tap:prev", "tap:prev", "tap:prev");
        // pageIndex is a static in Constants, so after the prev taps it is checked directly as
        // well as on screen.
        assertEquals(0, Constants.pageIndex);
        assertShows("Req. ID : 100205");
    }

    @Test
    public void historyFilterNarrowsTheRows() throws Exception {
        logIn();
        recharges(3);
        openHistory();
        // Typing alone filters the loaded rows; only 9876500002 matches.
        steps("tap:search_btn", "type:search_field=9876500002");
        assertEquals(1, cons.HISTORY.size());
        // Clearing the filter brings back all three rows.
        steps("tap:search_x");
        assertEquals(3, cons.HISTORY.size());
    }

    @Test
    public void historyRowCallsAndShares() throws Exception {
        logIn();
        recharges(1);
        openHistory();
        steps("tap:Call");
        // device.outside collects intents sent out of the app; the last entry is the newest.
        Intent call = device.outside.get(device.outside.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number gets a +91 prefix in front of the stored number.
        assertEquals("tel:+919876500001", call.getDataString());
        steps("tap:Share");
        Intent share = device.outside.get(device.outside.size() - 1);
        // Share wraps its intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void refundRequestIsFiledAndShownPending() throws Exception {
        logIn();
        recharges(1);
        openHistory();
        steps("tap:Request Refund", "tap:Yes");
        assertScreen(HistoryActivity.class);
        // After the Yes confirmation, history stays on top and the row's refund control reads
        // Pending...
        assertShows("[request_refund] Pending...");
        steps("tap:Pending...");
        // Tapping a pending request shows the sorry message instead of filing again.
        assertShows(text(R.string.sorry));
    }

    @Test
    public void searchByNumberListsItsTransactions() throws Exception {
        logIn();
        recharges(2);
        device.start("TransactionActivity");
        steps("tap:search_number");
        assertShows(text(R.string.enter_mobileno));
        // Nine digits fails the number check.
        steps("back", "type:searchbyno=987650000", "tap:search_number");
        assertShows(text(R.string.enter_vmobileno));
        steps("back", "type:searchbyno=9876500002", "tap:search_number");
        assertEquals(1, cons.SEARCHNO.size());
        // The second recharge went to 9876500002, so its id is 100002.
        assertShows("Req ID : 100002");
        assertShows("Transaction Status : SUCCESS");
    }

    @Test
    public void statusByRequestIdShowsThatTransaction() throws Exception {
        logIn();
        recharges(1);
        device.start("TransactionActivity");
        steps("type:searchbyreqid=100001", "tap:search_req");
        assertShows("Mobile Number : 9876500001");
        // One 1-rupee recharge from the starting 500 leaves 499.00.
        assertShows("Balance : 499.00");
        assertShows("Transaction Status : SUCCESS");
        // An id with no matching transaction still gets an answer, shown as the remark.
        steps("type:searchbyreqid=42", "tap:search_req");
        assertShows("Remark : No transaction of yours has this request id");
    }

    @Test
    public void lookupsThatGetNoAnswerSaySo() throws Exception {
        logIn();
        // From here every request goes to port 1 and gets no reply.
        System.setProperty("server.url", "http://127.0.0.1:1");
        steps("tap:drawer_wallet", "tap:history_view");
        // History does not open when its load fails; the wallet screen stays on top with the
        // server message.
        assertScreen(DashboardActivity.class);
        assertShows(text(R.string.server));
        device.start("TransactionActivity");
        steps("type:searchbyno=9876500002", "tap:search_number");
        assertShows(text(R.string.server));
        steps("back", "type:searchbyreqid=100001", "tap:search_req");
        assertShows(text(R.string.server));
        device.start("BillActivity");
        // pick chooses the operator by its shown name.
        steps("type:reg_bill_no=1000123456", "pick:bill_op=Tata Power", "tap:view_btn");
        assertShows(text(R.string.server));
    }

    @Test
    public void billIsViewedWithTheBuiltInOperatorNames() throws Exception {
        logIn();
        steps("tap:drawer_wallet", "tap:bill_view");
        steps("tap:view_btn");
        // Missing fields are reported one at a time: account number first, then operator.
        assertShows(text(R.string.enter_ca));
        steps("back", "type:reg_bill_no=1000123456", "tap:view_btn");
        assertShows(text(R.string.select_op));
        steps("back", "pick:bill_op=Tata Power", "tap:view_btn");
        // This operator's bill comes back as 340, with a button to accept payment.
        assertShows("[bill_amt] Bill Amount : ₹ 340");
        assertShows("[accept_payment] Accept Payment / Yes");
        // A second operator gets the generic retry message instead of a bill.
        steps("tap:OK", "pick:bill_op=BSES Rajdhani", "tap:view_btn");
        assertShows(text(R.string.something_try));
    }

    @Test
    public void complaintOnARequestIdOpensHistoryWithItPending() throws Exception {
        logIn();
        recharges(1);
        device.start("ComplainActivity");
        steps("tap:submit_compalain");
        assertShows(text(R.string.enter_uni_req));
        // An unknown id is rejected with the server's message.
        steps("back", "type:req_id=42", "tap:submit_compalain");
        assertShows("No transaction of yours has this request id");
        // A valid id files the complaint and opens history with that transaction pending.
        steps("back", "type:req_id=100001", "tap:submit_compalain");
        assertScreen(HistoryActivity.class);
        assertShows("[request_refund] Pending...");
    }
}
