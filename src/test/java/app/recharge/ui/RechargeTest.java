/*
 * Drives the recharge and bill payment forms end to end through the shared test base. Each test
 * logs in, reaches a form from the home grid or by starting its screen directly, then types, picks
 * and taps by view id or visible label. It checks the screen text, the shown wallet balance and,
 * in two tests, the stored BALANCE preference. The asserted balances imply a wallet of 500 at the
 * start of each test, so a recharge of 49 leaves 451.0. Two tests change process-wide state before
 * acting: the server.url property and the static Constants fields.
 */
package app.recharge.ui;

import static org.junit.Assert.assertEquals;

import android.os.AsyncTask;

import app.AppTest;
import app.common.Constants;
import app.main.ui.HomeActivity;

import com.zennero.R;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;

/** Recharge and bill payment forms on their tabs. */
public class RechargeTest extends AppTest {

    /** Logs in and opens a service from the home grid, which loads the operator list. */
    private void open(String service) throws Exception {
        // The home grid sits behind the login, so logging in comes first and the service is then
        // tapped by its label.
        logIn();
        device.start("HomeActivity");
        steps("tap:" + service);
    }

    @Test
    public void prepaidFindsTheOperatorAndRecharges() throws Exception {
        open("mobile_rech");
        // A partial number of four digits is enough for the operator lookup to choose the
        // spinner's operator; the full number is typed only afterwards.
        steps("type:mobile_mn=9876");
        // In the screen text, a spinner appears as its id in brackets, then "v", then the selected
        // item.
        assertShows("[operator] v AirTel");
        steps("type:mobile_mn=9876500001", "type:mobile_amt=49", "tap:recharge_btn");
        assertShows("[content_text] SUCCESS");
        assertShows("[bal] 451.0");
        // The stored preference keeps two decimals, while the screen shows one: 500 - 49 gives
        // 451.00 stored and 451.0 shown.
        assertEquals("451.00", stored("BALANCE"));
    }

    @Test
    public void postpaidFindsItsOperatorOnItsTab() throws Exception {
        open("mobile_rech");
        steps("tap:MOBILE POSTPAID", "type:mobile_Post_no=9812");
        // Postpaid numbers resolve to a postpaid operator: the prefix 9812 selects Airtel
        // Postpaid.
        assertShows("[operator] v Airtel Postpaid");
        steps("type:mobile_Post_no=9812000001", "type:mobile_amt=100", "tap:recharge_btn");
        assertShows("[content_text] SUCCESS");
        assertShows("[bal] 400.0");
    }

    @Test
    public void dataCardRecharges() throws Exception {
        open("datacard_rech");
        steps("type:datacard_no=9000011111", "type:datacard_amt=98", "pick:operator=Vodafone 3G",
                "tap:recharge_btn");
        assertShows("[content_text] SUCCESS");
        assertShows("[bal] 402.0");
    }

    @Test
    public void dthRecharges() throws Exception {
        open("dth_rech");
        steps("type:dth_no=3012345678", "type:dth_amt=300", "pick:operator=Tata Sky", "tap:recharge_btn");
        assertShows("[content_text] SUCCESS");
        assertShows("[bal] 200.0");
    }

    @Test
    public void electricityBillIsViewedThenPaid() throws Exception {
        open("elect_bill");
        steps("type:account_no=1000123456", "pick:operator=Tata Power", "tap:vi");
        // Viewing the bill fills in its details and copies the bill amount of 340 into the amount
        // field.
        assertShows("Bill Amount : ₹ 340");
        assertShows("Bill Summary : Bill for December");
        assertShows("Bill Due Date : 15/01/2027");
        assertShows("Max Bill Amt : 500");
        assertShows("Accept Payment : Yes");
        assertShows("Accept Part Payment : No");
        assertShows("[elect_amt] 340");
        // Viewing again after switching to another operator leaves the amount field at 340.
        steps("pick:operator=BSES Rajdhani", "tap:vi");
        assertShows("[elect_amt] 340");
        steps("pick:operator=Tata Power", "tap:pay_btn");
        assertShows("[content_text] SUCCESS");
        assertShows("[bal] 160.0");
        // "OK" closes the success dialog, and a fractional amount is then accepted: 160.0 - 0.50
        // leaves 159.5.
        steps("tap:OK", "type:elect_amt=0.50", "tap:pay_btn");
        assertShows("[bal] 159.5");
    }

    @Test
    public void lookupsEndWhenTheServerDoesNotAnswer() throws Exception {
        open("mobile_rech");
        // The property is changed after open(), so the operator list has already loaded; only the
        // later lookups meet a port with nothing listening.
        System.setProperty("server.url", "http://127.0.0.1:1");
        steps("type:mobile_mn=9876");
        // No background task may still be active once the step has settled, so a failed lookup
        // must end rather than hang.
        assertEquals(0, ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount());
        steps("tap:ELECTRICITY BILL", "type:account_no=1000123456", "pick:operator=Tata Power", "tap:vi");
        // A bill view against the unreachable server shows the app's server message.
        assertShows(text(R.string.server));
    }

    @Test
    public void gasBillIsPaid() throws Exception {
        open("gas_bill");
        steps("type:account_no=5550001", "type:gas_amt=120", "pick:operator=Mahanagar Gas Limited",
                "tap:pay_btn");
        assertShows("[content_text] SUCCESS");
        assertShows("[bal] 380.0");
    }

    @Test
    public void aRechargeTheWalletCannotCoverIsRefused() throws Exception {
        open("gas_bill");
        steps("type:account_no=5550001", "type:gas_amt=5000", "pick:operator=Mahanagar Gas Limited",
                "tap:pay_btn");
        // 5000 exceeds the 500 wallet, so the payment is refused and both the shown and the stored
        // balance stay at 500.
        assertShows("[content_text] INSUFFICIENT BALANCE");
        assertShows("[bal] 500.0");
        assertEquals("500.00", stored("BALANCE"));
    }

    @Test
    public void builtInOperatorNamesAreSentAsTheirCodes() throws Exception {
        logIn();
        // The screen is started by class name here rather than through the home grid, so these
        // static fields are set before each start.
        Constants.selectp = 3;
        Constants.selectvalue = "DTH";
        device.start("app.recharge.ui.MainActivity");
        steps("type:dth_no=3012345678", "type:dth_amt=300", "pick:operator=Tata Sky", "tap:recharge_btn");
        assertShows("[content_text] SUCCESS");
        Constants.selectp = 0;
        Constants.selectvalue = "MOBILE";
        device.start("app.recharge.ui.MainActivity");
        steps("type:mobile_mn=9876500001", "type:mobile_amt=10", "pick:operator=MTNL Mumbai Topup",
                "tap:recharge_btn");
        // This operator is picked from the spinner by its displayed name, and the server answers
        // OPERATOR DOWN for it.
        assertShows("[content_text] OPERATOR DOWN");
    }

    @Test
    public void eachFormChecksItsFields() throws Exception {
        open("mobile_rech");
        // Five digits fail the mobile number check before the amount or the operator is looked at.
        steps("type:mobile_mn=98765", "tap:recharge_btn");
        assertShows(text(R.string.enter_vmobileno));
        // "back" closes the error dialog, so the form keeps what was typed and the next field can
        // be checked.
        steps("back", "type:mobile_mn=9000000001", "type:mobile_amt=0", "tap:recharge_btn");
        assertShows(text(R.string.enter_vamt));
        steps("back", "type:mobile_amt=10", "tap:recharge_btn");
        assertShows(text(R.string.select_op));
        // On each tab, an empty form reports its first required field.
        steps("back", "tap:DATACARD", "tap:recharge_btn");
        assertShows(text(R.string.enter_data));
        steps("back", "tap:DTH", "tap:recharge_btn");
        assertShows(text(R.string.enter_cust_id));
        steps("back", "tap:ELECTRICITY BILL", "tap:vi");
        assertShows(text(R.string.enter_account_no));
        steps("back", "tap:GAS BILL", "type:account_no=5550001", "tap:pay_btn");
        assertShows(text(R.string.enter_amt));
    }

    @Test
    public void tabsShowEachFormAndCancelReturnsHome() throws Exception {
        open("elect_bill");
        assertShows("[vi] View bill");
        steps("tap:MOBILE PREPAID");
        assertShows("[mobile_mn]");
        steps("tap:MOBILE POSTPAID");
        assertShows("[mobile_Post_no]");
        steps("tap:DATACARD");
        assertShows("[datacard_no]");
        steps("tap:DTH");
        assertShows("[dth_no]");
        steps("tap:GAS BILL");
        assertShows("[gas_amt]");
        // Cancel leaves the forms and returns to the home screen.
        steps("tap:cancel");
        assertScreen(HomeActivity.class);
    }
}
