/*
 * Robolectric tests for signing in, signing up, the one-time code check and the set password step.
 * Each test drives the screens through Host: it types into fields and clicks, and each click also
 * runs queued main-thread work until no progress dialog waits. It then reads the latest alert,
 * toast or started intent. setUp starts the local app server and opens the same Database the
 * screens use, so tests can seed users or check what a screen stored. Online sign-up tests first
 * grant the INTERNET permission, and the offline test skips it.
 */
package com.example.njoyako;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import appserver.AppServer;

/** Log in, register, OTP verification and set password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private Database db;

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        db = new Database(RuntimeEnvironment.getApplication(), "njoyako", null, 1);
    }

    private LoginActivity logIn(String telephone, String password) {
        LoginActivity login = Host.open(LoginActivity.class);
        Host.type(login, R.id.editTextPhone, telephone);
        Host.type(login, R.id.editTextPassword, password);
        Host.click(login, R.id.editTextLoginButton);
        return login;
    }

    @Test
    public void storedUserLogsInAndReachesHomeWithTheTelephone() {
        // The first argument of register is the stored iser_id, and the last two are the telephone
        // and password, as DatabaseTest reads them back.
        db.register("1", "Chikondi Banda", "20", "0991234567", "secret");
        assertEquals("0991234567", Host.opened(logIn("0991234567", "secret"), HomeActivity.class).getStringExtra("user_telephone"));
    }

    @Test
    public void wrongPasswordGetsTheAlert() {
        db.register("1", "Chikondi Banda", "20", "0991234567", "secret");
        LoginActivity login = logIn("0991234567", "wrong");
        assertTrue(Host.alert().contains("Wrong phone number or password"));
        // No intent was started, so a failed login leaves the user on this screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginLinksOpenRegisterAndTheWebProfile() {
        LoginActivity login = Host.open(LoginActivity.class);
        Host.click(login, R.id.textRegisterNewUser);
        // getNextStartedActivity hands out each started intent once, in start order, so this check
        // sees only the register intent and the next one sees only the profile intent.
        Host.opened(login, RegisterActivity.class);
        Host.click(login, R.id.editTextDeneyeLink);
        Host.opened(login, DeneyeProfileActivity.class);
    }

    /**
     * Fills the form without pressing Continue, so a test can click for itself and look at the
     * screen before the reply arrives.
     */
    private RegisterActivity fill(String name, String age, String telephone, String password) {
        RegisterActivity register = Host.open(RegisterActivity.class);
        Host.type(register, R.id.textUserFullName, name);
        Host.type(register, R.id.textInputAge, age);
        Host.type(register, R.id.textTelephoneNumber, telephone);
        Host.type(register, R.id.textAccountPassword, password);
        return register;
    }

    private RegisterActivity register(String name, String age, String telephone, String password) {
        RegisterActivity register = fill(name, age, telephone, password);
        Host.click(register, R.id.editTextContinueButton);
        return register;
    }

    @Test
    public void registerRefusesEachMissingFieldAndAShortNumber() {
        register("", "20", "0881000001", "pw");
        assertTrue(Host.alert().contains("Enter your full name"));
        register("Mphatso", "", "0881000001", "pw");
        assertTrue(Host.alert().contains("Enter your age"));
        register("Mphatso", "20", "", "pw");
        assertTrue(Host.alert().contains("Enter your phone number"));
        // Nine digits count as incomplete here, while the ten-digit numbers used elsewhere pass
        // this check.
        register("Mphatso", "20", "088100000", "pw");
        assertTrue(Host.alert().contains("Incomplete phone number"));
        register("Mphatso", "20", "0881000001", "");
        assertTrue(Host.alert().contains("Enter your password"));
        // None of the refused attempts left a user behind.
        assertEquals(0, db.checkUser("0881000001"));
    }

    @Test
    public void onlineSignUpStoresTheUserAndOpensLogin() {
        Host.grantInternet();
        RegisterActivity register = register("Mphatso Phiri", "22", "0881000002", "pw");
        assertTrue(Host.alert().startsWith("ZATHEKA!!!"));
        Host.pressOk();
        Host.opened(register, LoginActivity.class);
        assertEquals(1, db.login("0881000002", "pw"));
    }

    @Test
    public void signUpAwaitsASlowServerOffTheMainThread() throws Exception {
        Host.grantInternet();
        Host.slowServer(() -> {
            // Clicking directly rather than through Host.click skips its wait, and one idle runs
            // the click so the progress dialog can be checked while the request is still open.
            fill("Mphatso Phiri", "22", "0881000005", "pw").findViewById(R.id.editTextContinueButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(Host.waiting());
            // awaitReply polls up to 500 times with 10 ms pauses, about five seconds, which covers
            // the two seconds the server holds the request.
            Host.awaitReply();
            assertTrue(Host.alert().startsWith("ZATHEKA!!!"));
        });
        assertEquals(1, db.login("0881000005", "pw"));
    }

    @Test
    public void serverRefusesANumberAlreadySignedUp() {
        Host.grantInternet();
        register("Mphatso Phiri", "22", "0881000003", "pw");
        register("Other", "30", "0881000003", "pw2");
        assertTrue(Host.alert().contains("already signed up"));
        // The first sign-up keeps its password, and the refused one stores nothing.
        assertEquals(1, db.login("0881000003", "pw"));
        assertEquals(0, db.login("0881000003", "pw2"));
    }

    @Test
    public void offlineSignUpStoresTheUserOnceAndOpensLogin() {
        RegisterActivity register = register("Mphatso Phiri", "22", "0881000004", "pw");
        assertTrue(Host.alert().contains("Login now"));
        Host.pressOk();
        Host.opened(register, LoginActivity.class);
        // The same number again, still without the INTERNET grant, so the local check refuses it.
        register("Other", "30", "0881000004", "pw2");
        assertTrue(Host.alert().contains("idalembetsedwa kale"));
        assertEquals(0, db.login("0881000004", "pw2"));
    }

    @Test
    public void backFromRegisterOpensLogin() {
        RegisterActivity register = Host.open(RegisterActivity.class);
        register.onBackPressed();
        Host.opened(register, LoginActivity.class);
    }

    private OTPVerification verify(String code) {
        OTPVerification otp = Host.open(OTPVerification.class, "phone", "0991234567", "code", "123", "name", "Chikondi");
        Host.type(otp, R.id.textInputVCode1, code.substring(0, 1));
        Host.type(otp, R.id.textInputVCode2, code.substring(1, 2));
        // substring(2) takes the rest of the code, so "12" leaves the third box empty while "124"
        // puts 4 in it.
        Host.type(otp, R.id.textInputVCode3, code.substring(2));
        Host.click(otp, R.id.editTextVerifyButton);
        return otp;
    }

    @Test
    public void rightCodeOpensSetPasswordOthersAreToasted() {
        assertEquals("Chikondi", Host.opened(verify("123"), SetAccountPasswordActivity.class).getStringExtra("name"));
        verify("124");
        assertEquals("Enter a valid or correct OPT", ShadowToast.getTextOfLatestToast());
        verify("12");
        assertEquals("Incomplete or Invalid OTP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otpShowsThePhoneResendsAfterTheCountdownAndEditsTheNumber() {
        OTPVerification otp = Host.open(OTPVerification.class, "phone", "0991234567", "code", "123", "name", "Chikondi");
        assertEquals("0991234567", ((TextView) otp.findViewById(R.id.textTelephoneNumber)).getText().toString());
        TextView resend = otp.findViewById(R.id.textResendOTP);
        // Advancing the main looper's clock by 61 seconds lets the resend countdown run out, so
        // the label reads only Resend Code. A click starts the countdown again, and the label once
        // more begins with Resend Code and a bracket.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Resend Code", resend.getText().toString());
        Host.click(otp, R.id.textResendOTP);
        assertTrue(resend.getText().toString().startsWith("Resend Code ("));
        Host.click(otp, R.id.textEditTelephoneNumber);
        Host.opened(otp, RegisterActivity.class);
    }

    @Test
    public void setPasswordContinuesToLogin() {
        SetAccountPasswordActivity set = Host.open(SetAccountPasswordActivity.class);
        // Continue opens login even with no password typed.
        Host.click(set, R.id.editTextContinueButton);
        Host.opened(set, LoginActivity.class);
    }
}
