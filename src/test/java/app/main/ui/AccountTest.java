/*
 * Drives the account screens through Device steps against the seeded server. It covers login for
 * user 9876543210 with demo123, and an OTP login for 9123456780 with otp123. It also covers form
 * checks that stop a request, server replies shown as text, and registration and forgot password,
 * whose outcomes are read from the SMS the server records and returns through lastSms. Form checks
 * are reached one at a time, with each back step dismissing the last message before the next field
 * is typed.
 */
package app.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.AppTest;

import com.zennero.R;

import org.junit.Test;

/** Log in, OTP, forgot password and registration. */
public class AccountTest extends AppTest {

    /**
     * Unlike the inherited logIn, this one takes the credentials, so tests can use the OTP user or
     * a wrong password.
     */
    private void logIn(String user, String password) throws Exception {
        device.start("LoginActivity");
        steps("type:login_page_media_login_text=" + user,
                "type:login_page_media_login_password=" + password, "tap:login");
    }

    @Test
    public void loginOpensTheWallet() throws Exception {
        logIn("9876543210", "demo123");
        assertScreen(DashboardActivity.class);
        assertNotNull(stored("APITOKEN"));
        assertShows("500.0");
    }

    @Test
    public void loginChecksTheFormBeforeSending() throws Exception {
        device.start("LoginActivity");
        // With both fields empty, login stops at the username check.
        steps("tap:login");
        assertShows(text(R.string.enter_username));
        // Nine digits, one short of a mobile number, brings the second username message.
        steps("back", "type:login_page_media_login_text=987654321", "tap:login");
        assertShows(text(R.string.enter_vusername));
        steps("back", "type:login_page_media_login_text=9876543210", "tap:login");
        // A valid number with no password reaches the password check.
        assertShows(text(R.string.enter_pass));
    }

    @Test
    public void aWrongPasswordShowsTheServersAnswer() throws Exception {
        logIn("9876543210", "wrong");
        assertScreen(LoginActivity.class);
        assertShows("Invalid user id or password");
        // The token is still unset, so the failed login stored nothing.
        assertNull(stored("APITOKEN"));
    }

    @Test
    public void theOtpSentByTheServerLogsIn() throws Exception {
        logIn("9123456780", "otp123");
        assertScreen(OtpActivity.class);
        // No token yet: this user gets one only after the OTP step.
        assertNull(stored("APITOKEN"));
        // Keeps only the digits of the recorded SMS, whatever text surrounds the code.
        String otp = server.lastSms("9123456780").replaceAll("\\D", "");
        steps("type:login_otp=" + otp, "tap:submit");
        assertScreen(DashboardActivity.class);
        assertNotNull(stored("APITOKEN"));
    }

    @Test
    public void aWrongOtpShowsTheServersAnswer() throws Exception {
        logIn("9123456780", "otp123");
        // An empty OTP is caught on the form, before any request.
        steps("tap:submit");
        assertShows(text(R.string.enter_otp));
        // A one-digit OTP passes the form and is then rejected by the server.
        steps("back", "type:login_otp=1", "tap:submit");
        assertScreen(OtpActivity.class);
        assertShows("Invalid OTP");
    }

    @Test
    public void aServerThatDoesNotAnswerEndsLoginAndOtpWithItsMessage() throws Exception {
        logIn("9123456780", "otp123");
        // Redirects later requests to port 1, where no server is expected to answer, so the
        // request fails and the screen shows the server message.
        System.setProperty("server.url", "http://127.0.0.1:1");
        steps("type:login_otp=123456", "tap:submit");
        assertScreen(OtpActivity.class);
        assertShows(text(R.string.server));
        // The property still names port 1, so this fresh login fails the same way.
        logIn("9876543210", "demo123");
        assertScreen(LoginActivity.class);
        assertShows(text(R.string.server));
    }

    @Test
    public void forgotPasswordSendsItToAKnownUser() throws Exception {
        device.start("ForgotPasswordActivity");
        steps("type:forgotemail_id_edit_view=9876543210", "tap:submit");
        assertShows(text(R.string.password_send));
        assertEquals("Your password is demo123", server.lastSms("9876543210"));
        // OK dismisses the success dialog before an unknown number is tried.
        steps("tap:OK", "type:forgotemail_id_edit_view=9000000009", "tap:submit");
        assertShows("No user with this mobile number");
    }

    @Test
    public void aRegisteredUserCanLogIn() throws Exception {
        device.start("LoginActivity");
        steps("tap:register", "type:mob_no=9000000001", "type:email_id=new@example.com",
                "type:name=New User", "tap:reg_user", "tap:OK");
        assertScreen(LoginActivity.class);
        // Registration returns to login with the new number already filled in, so only the
        // password is typed next.
        assertShows("9000000001");
        // The greedy pattern drops everything up to the last 'is ', so 'Your password is demo123'
        // would leave demo123.
        String password = server.lastSms("9000000001").replaceAll(".*is ", "");
        steps("type:login_page_media_login_password=" + password, "tap:login");
        assertScreen(DashboardActivity.class);
    }

    @Test
    public void registrationChecksTheEmail() throws Exception {
        device.start("RegisterActivity");
        // The email has no @, so the form rejects it.
        steps("type:mob_no=9000000001", "type:email_id=new.example.com", "type:name=New", "tap:reg_user");
        assertShows(text(R.string.enter_vemail));
        // No SMS for the number shows that registration never reached the server.
        assertNull(server.lastSms("9000000001"));
    }
}
