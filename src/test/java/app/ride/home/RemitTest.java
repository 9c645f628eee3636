/*
 * Runs the money transfer flow end to end: validating a customer number, registering unknown
 * customers, and listing and adding beneficiaries behind a one-time code. It also covers transfers
 * against the DMR balance, re-initiating a transfer by its reference, and deleting a beneficiary.
 * Most tests begin with validate(), which logs in and submits a number from ValidateActivity. A
 * customer with beneficiaries lands on MyRideActivity, and an unknown one lands on registration.
 * Steps that need a one-time code read it from the last SMS the payments server sent to the seeded
 * customer. Each error dialog is closed with "OK" or "back" before the next step.
 */
package app.ride.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.widget.TabHost;

import app.AppTest;
import app.constants.cons;

import com.zennero.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Money transfer: customer, beneficiaries, OTC, transfer, re-initiate, delete. */
public class RemitTest extends AppTest {

    /** Logs in and validates a remit customer from the money transfer screen. */
    private void validate(String customer) throws Exception {
        logIn();
        device.start("ValidateActivity");
        steps("type:customer_no=" + customer, "tap:validate");
    }

    private String otc() {
        // Keeps only the digits after "Your OTC is"; for example, "Your OTC is 123456 for ..."
        // becomes "123456". A message that does not match comes back unchanged.
        return server.lastSms("9000000100").replaceAll("Your OTC is (\\d+).*", "$1");
    }

    @Test
    public void entryShowsTheDmrBalanceAndChecksTheNumber() throws Exception {
        logIn();
        device.start("ValidateActivity");
        // The seeded customer account starts with a DMR balance of 1000.0, which the transfer test
        // later lowers.
        assertShows("DMR BALANCE : ₹ 1000.0");
        steps("tap:validate");
        assertShows(text(R.string.enter_customer_no));
        // Nine digits are rejected with the invalid number message, not the empty number one.
        steps("back", "type:customer_no=900000010", "tap:validate");
        assertShows(text(R.string.enter_vcustomer_no));
    }

    @Test
    public void knownCustomerOpensBeneficiariesAndUnknownOpensRegistration() throws Exception {
        validate("9000000100");
        assertScreen(MyRideActivity.class);
        device.start("ValidateActivity");
        steps("type:customer_no=9111111111", "tap:validate");
        assertScreen(CustomerRegistrationActivity.class);
        // Registration opens with the validated number already filled in.
        assertShows("[cust_no] 9111111111");
    }

    @Test
    public void registeredCustomerIsKnownAfterwards() throws Exception {
        validate("9111111111");
        steps("type:first=Asha", "type:last=Rao", "type:mother=Devi", "type:dob=21/02/1990",
                "pick:gen=Female", "pick:state=KERALA", "type:addr=MG Road", "type:pin=682001", "tap:register");
        assertScreen(MyRideActivity.class);
        device.start("ValidateActivity");
        steps("type:customer_no=9111111111", "tap:validate");
        // After registering, validating the same number opens the beneficiary screen instead of
        // registration.
        assertScreen(MyRideActivity.class);
    }

    @Test
    public void registrationChecksEveryField() throws Exception {
        validate("9111111111");
        // Each row holds one step and the error expected after it. Fields are filled in form
        // order, so each row's error names the next empty field, and the impossible date
        // 31/02/1990 is rejected before the valid date is typed.
        String[][] checks = {
                {"tap:register", text(R.string.enter_fst)},
                {"type:first=Asha", text(R.string.enter_last)},
                {"type:last=Rao", text(R.string.enter_mth)},
                {"type:mother=Devi", text(R.string.enter_dbo)},
                {"type:dob=31/02/1990", text(R.string.enter_vdbo)},
                {"type:dob=21/02/1990", text(R.string.enter_gen)},
                {"pick:gen=Female", text(R.string.enter_state)},
                {"pick:state=KERALA", text(R.string.enter_add)},
                {"type:addr=MG Road", text(R.string.enter_postal)}};
        for (String[] check : checks) {
            steps(check[0]);
            // The first row's step is itself the register tap, so no second tap is added for it.
            if (!check[0].equals("tap:register")) {
                steps("tap:register");
            }
            assertShows(check[1]);
            // Closes the error dialog so that the next row continues on the same form.
            steps("back");
        }
    }

    @Test
    public void beneficiariesAreListedAndTabsSwitch() throws Exception {
        validate("9000000100");
        assertShows("Nick Name : RAVIHOME");
        assertShows("Bank Name : State Bank of India");
        steps("tap:nk_name");
        // Tapping a beneficiary's nickname shows its account number as a toast.
        assertEquals("123456789012", ShadowToast.getTextOfLatestToast());
        steps("tap:ADD BENEFICIARY");
        assertShows("[sender_no] 9000000100");
        // A right swipe moves back to the previous page and a left swipe moves on to the next one,
        // and the tab host follows the page.
        steps("swipe:right");
        assertEquals("BENEFICIARY", ((TabHost) device.top().findViewById(android.R.id.tabhost)).getCurrentTabTag());
        steps("swipe:left");
        assertEquals("ADD BENEFICIARY", ((TabHost) device.top().findViewById(android.R.id.tabhost)).getCurrentTabTag());
    }

    @Test
    public void customerWithoutBeneficiariesSeesTheEmptyTab() throws Exception {
        validate("9111111111");
        steps("type:first=Asha", "type:last=Rao", "type:mother=Devi", "type:dob=21/02/1990",
                "pick:gen=Female", "pick:state=KERALA", "type:addr=MG Road", "type:pin=682001", "tap:register");
        assertShows("No beneficiary yet");
    }

    @Test
    public void screenRecreatedOnTheAddTabKeepsIt() {
        // The saved state names the tab, so a screen recreated from it reopens on that tab; no
        // login is needed for this.
        Bundle saved = new Bundle();
        saved.putString("tab", "ADD BENEFICIARY");
        MyRideActivity screen = Robolectric.buildActivity(MyRideActivity.class).setup(saved).get();
        assertEquals("ADD BENEFICIARY", ((TabHost) screen.findViewById(android.R.id.tabhost)).getCurrentTabTag());
    }

    @Test
    public void addedBeneficiaryIsConfirmedWithTheOtc() throws Exception {
        validate("9000000100");
        steps("tap:ADD BENEFICIARY", "type:nick=MY SIS", "tap:beneficiary");
        // A nickname containing a space or a "#" is rejected with the same message.
        assertShows(text(R.string.enter_vnick));
        steps("back", "type:nick=SIS#", "tap:beneficiary");
        assertShows(text(R.string.enter_vnick));
        steps("back", "type:nick=SIS", "type:account_name=Sita", "type:account_number=998877665544",
                "type:add_ifsc=HDFC0000123", "type:mobile_add_no=9000000102", "tap:beneficiary");
        assertScreen(OtcBeneficiaryActivity.class);
        // The OTC screen receives the reference of the pending beneficiary as its "REF" extra.
        assertNotNull(device.top().getIntent().getStringExtra("REF"));
        steps("type:send_otc=000000", "tap:beneficiary_otc");
        assertShows("Invalid OTC");
        // Asking for a new code shows the resend message, and the code then read from the SMS is
        // accepted.
        steps("tap:OK", "tap:rest_otp");
        assertShows(text(R.string.resend));
        steps("tap:OK", "type:send_otc=" + otc(), "tap:beneficiary_otc", "tap:OK");
        // A confirmed beneficiary returns to customer validation, and validating again lists the
        // new nickname.
        assertScreen(ValidateActivity.class);
        steps("type:customer_no=9000000100", "tap:validate");
        assertShows("Nick Name : SIS");
    }

    @Test
    public void transferWithinTheBalanceLowersIt() throws Exception {
        validate("9000000100");
        // Transfer checks run in order: a missing amount, a zero amount, an amount that does not
        // match its confirmation, then an amount above the DMR balance.
        steps("tap:Transfer", "tap:transfer_button");
        assertShows(text(R.string.enter_amt));
        steps("tap:OK", "type:amt_transfer=0", "tap:transfer_button");
        assertShows(text(R.string.enter_vamt));
        steps("tap:OK", "type:amt_transfer=100", "type:conf_amt=10", "tap:transfer_button");
        assertShows(text(R.string.match));
        steps("tap:OK", "type:amt_transfer=5000", "type:conf_amt=5000", "tap:transfer_button");
        assertShows("Insufficient DMR balance");
        steps("tap:OK", "tap:Transfer", "type:amt_transfer=100", "type:conf_amt=100", "tap:transfer_button");
        // A transfer of 100 succeeds, and the entry screen then shows 1000.0 - 100 = 900.0.
        assertShows("Status : Transferred");
        assertShows("OP_ID : IMPS");
        device.start("ValidateActivity");
        assertShows("DMR BALANCE : ₹ 900.0");
    }

    @Test
    public void reinitiateNeedsAReferenceOfThisCustomer() throws Exception {
        validate("9000000100");
        steps("tap:Transfer", "type:amt_transfer=100", "type:conf_amt=100", "tap:transfer_button");
        // Pulls the reference from the result text; for example, "OP_ID : IMPS42" gives IMPS42.
        String ref = device.screen().replaceAll("(?s).*OP_ID : (IMPS\\d+).*", "$1");
        steps("tap:OK", "tap:Re-initiate", "tap:retransfer_button");
        assertShows(text(R.string.ref));
        // IMPS0 is not a reference of this customer's transfers, so the server refuses it.
        steps("tap:OK", "type:ref_trans_id=IMPS0", "type:reamt_transfer=100", "type:reconf_amt=100",
                "tap:retransfer_button");
        assertShows("No transfer of this customer has this reference");
        steps("tap:OK");
        // Closing the refusal also closes the re-initiate form, so "Re-initiate" is tapped again
        // before the real reference is entered.
        assertFalse(device.screen().contains("[retransfer_button]"));
        steps("tap:Re-initiate", "type:ref_trans_id=" + ref, "type:reamt_transfer=100", "type:reconf_amt=100",
                "tap:retransfer_button");
        // A re-initiate accepted by the server is confirmed only by this toast text.
        assertEquals("Okkk....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteIsCancelledOrConfirmedWithTheOtc() throws Exception {
        validate("9000000100");
        // Answering "No" keeps the beneficiary and shows the safe message.
        steps("tap:Delete", "tap:No");
        assertShows(text(R.string.safe));
        steps("tap:OK", "tap:Delete", "tap:Yes");
        assertScreen(OtcBeneficiaryActivity.class);
        steps("type:send_otc=" + otc(), "tap:beneficiary_otc", "tap:OK",
                "type:customer_no=9000000100", "tap:validate");
        // Once the code is confirmed, the shared beneficiary list is empty and the screen shows
        // the empty tab.
        assertEquals(0, cons.BENEDATA.size());
        assertShows("No beneficiary yet");
    }
}
