/*
 * Robolectric tests that drive the account screens through Backend's helpers against a locally
 * started server. They cover the launch screen's routing and refusal dialogs, registration, login,
 * the dashboard and logout. setUp starts the server once per JVM, resets the settings that new
 * accounts get, fixes the Android id to one device, and opens the app's preferences. The tests
 * read and write those preferences directly to set up and check state. After each network step,
 * Backend.await idles the main looper until a condition holds, because the screens only react to a
 * reply once the looper runs.
 */
package com.selrivio.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.earn.dailymoney.R;
import com.selrivio.earnmoney.activity.DailyCheckInActivity;
import com.selrivio.earnmoney.activity.DailyTaskActivity;
import com.selrivio.earnmoney.activity.HistoryActivity;
import com.selrivio.earnmoney.activity.LoginActivity;
import com.selrivio.earnmoney.activity.MainActivity;
import com.selrivio.earnmoney.activity.RedeemActivity;
import com.selrivio.earnmoney.activity.ReferFriendActivity;
import com.selrivio.earnmoney.activity.RegisterActivity;
import com.selrivio.earnmoney.activity.ScratchToWinActivity;
import com.selrivio.earnmoney.activity.SpinToWinActivity;
import com.selrivio.earnmoney.activity.SplashActivity;
import com.selrivio.earnmoney.activity.SurveyQusActivity;
import com.selrivio.earnmoney.activity.WatchAdsActivity;
import com.selrivio.earnmoney.activity.WatchVideoActivity;
import com.selrivio.earnmoney.util.PreferenceHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;

/** Launch, register, log in, dashboard, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Built on the application context. The tests rely on it sharing storage with the screens' own
     * preferences, so a put here changes what the app sees.
     */
    PreferenceHelper prefs;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Called with no extra lines so that settings appended by an earlier test don't carry over
        // to accounts registered in this one.
        Backend.settings();
        // The app's login and launch requests carry this id, so every test starts as the same
        // known device. launchRefusals switches it partway through.
        Backend.device("device-accounts");
        prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Casts to the support AlertDialog, so the latest dialog must be one. getButton is what lets
     * press tap OK or Cancel.
     */
    static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(int button) {
        latestAlert().getButton(button).performClick();
        // Idling runs whatever the click posted, such as an activity start or a preference write,
        // before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newUserLaunchEndsOnLogin() {
        // With no login stored, the splash needs no server call. One second of looper time is
        // enough for it to start the next screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInLaunchIsCheckedAndOpensDashboard() throws Exception {
        // Logging in stores isLogin and the login response, so the splash below takes the
        // logged-in path and checks the account with the server.
        Backend.login(Backend.register("pw"), "pw");
        prefs.putInt("totalcoins", 0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the intent in place, so Backend.next can still consume it and launch
        // MainActivity.
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertNotNull(Backend.next(splash, MainActivity.class));
        assertTrue(prefs.getBoolean("isLogin", false));
        // This ad placement id comes from the server's settings, which shows the splash stored the
        // app data it fetched.
        assertEquals("facebook-interstitial-placement", prefs.getString("FACEBOOK_FULLSCREEN_ID"));
    }

    /** Launches a logged-in user whose account started with these settings; returns the splash. */
    SplashActivity launchWith(String... settings) throws Exception {
        // The settings apply to the account registered next, so they must be written before
        // register runs.
        Backend.settings(settings);
        // Logs in straight through the API and opens no screen. isLogin is then set by hand so the
        // splash treats the user as logged in.
        Backend.api().userLogin(Backend.register("pw"), "device-accounts", "pw").execute();
        prefs.putBoolean("isLogin", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Every caller expects the launch to stop on a dialog, so this waits until a dialog with a
        // message shows.
        Backend.await(() -> !Backend.dialogMessage().isEmpty());
        return splash;
    }

    @Test
    public void launchRefusals() throws Exception {
        // An inactive account: OK opens an email chooser to the support address.
        SplashActivity splash = launchWith("is_active=0", "support_email=help@mail.example");
        // The account's inactive flag is refused with this fixed text, whatever the server's own
        // message is.
        assertEquals("Something went wrong Please Contact to Admin", Backend.dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // The chooser wraps the email intent in EXTRA_INTENT, so the address is read from the
        // inner intent.
        Intent chooser = shadowOf(splash).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("help@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // An account allowed on Wi-Fi only ("3") while the device is on mobile data.
        launchWith("use_nw=3");
        assertEquals("Change Internet Connection", Backend.dialogMessage());

        // A device the server doesn't know: the exit dialog with the server's message.
        Backend.device("device-unknown");
        // The stored login belongs to device-accounts, so a launch from another id gets the
        // server's refusal.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.await(() -> Backend.dialogMessage().equals("Please login again"));
        press(DialogInterface.BUTTON_POSITIVE);
        // Confirming the exit dialog finishes the splash.
        assertTrue(splash.isFinishing());

        // A server that answers with an error, then none at all: the spinner closes and the exit
        // dialog says why.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Binding to port 0 lets the OS choose a free port, which is read back through getAddress
        // for the URL.
        server.createContext("/", exchange -> {
            // A length of -1 sends no body, so the reply is only the 500 status; the dialog
            // awaited below is that status's reason phrase.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            // serverAt clears Retrofit's cached client, so the next request is built for this URL.
            Backend.serverAt("http://127.0.0.1:" + server.getAddress().getPort());
            Robolectric.buildActivity(SplashActivity.class).setup();
            Backend.await(() -> Backend.dialogMessage().equals("Internal Server Error"));
            // Once the server is stopped, the next connection is refused. That reaches Retrofit's
            // onFailure path instead of an error response.
            server.stop(0);
            Robolectric.buildActivity(SplashActivity.class).setup();
            Backend.await(() -> Backend.dialogMessage().startsWith("Failed to connect"));
        } finally {
            // In finally, so a failing wait can't leave later tests in this JVM pointed at a dead
            // server.
            Backend.serverAt(null);
        }
        // Both the error-response path and the failure path must have dismissed the loading
        // spinner.
        assertFalse(Backend.spinning());

        // No network at all.
        Backend.offline();
        // Offline, the splash shows its no-internet dialog during setup itself, so no await is
        // needed before the check.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_no_internet), Backend.dialogMessage());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The click only records the intent; Backend.next then launches RegisterActivity from it.
        Backend.click(login, R.id.btnNewAccount);
        RegisterActivity register = Backend.next(login, RegisterActivity.class);
        // Starting at 8000000000 keeps these numbers apart from Backend.register's 9000000000
        // range. The shared counter keeps each number unique within the run.
        String mobile = String.valueOf(8000000000L + Backend.MOBILES.incrementAndGet());
        Backend.type(register, R.id.etName, "Asha");
        Backend.type(register, R.id.etEmail, "asha@mail.example");
        Backend.type(register, R.id.etPassword, "secret");
        // Name, email and password pass, so the first blank field is the mobile number and no
        // request is sent.
        Backend.click(register, R.id.btnRegister);
        assertEquals("Enter Mobile number", ShadowToast.getTextOfLatestToast());
        Backend.type(register, R.id.etMobileNumber, mobile);
        Backend.click(register, R.id.btnRegister);
        // The screen finishes only on a successful status, so a finishing screen means the account
        // was created.
        Backend.await(register::isFinishing);
        assertEquals("Registration successful, please login", ShadowToast.getTextOfLatestToast());
        // A working login with the new number shows the server stored the password as typed.
        assertNotNull(Backend.login(mobile, "secret"));

        // The same mobile again: the server's refusal is shown.
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Every required field gets the mobile number as its text; only the mobile matters here,
        // because it is already registered.
        for (int id : new int[] {R.id.etName, R.id.etEmail, R.id.etPassword, R.id.etMobileNumber}) {
            Backend.type(register, id, mobile);
        }
        Backend.click(register, R.id.btnRegister);
        Backend.await(() -> Backend.dialogMessage().equals("Mobile number already registered"));
        // A refused registration must leave the form open.
        assertFalse(register.isFinishing());
    }

    @Test
    public void logInStoresTheAccount() throws Exception {
        Backend.login(Backend.register("pw"), "pw");
        assertTrue(prefs.getBoolean("isLogin", false));
        // With the default settings, login stores a daily limit of 5 spins and 1 scratch card.
        assertEquals(5, prefs.getInt("SpintoWinDailyLimit", -1));
        assertEquals(1, prefs.getInt("scachCardDailyLimitKey", -1));
        assertTrue(prefs.getString("loginresponse").contains("DM"));
    }

    @Test
    public void logInRefusals() throws Exception {
        // The account is created with use_nw=3 so that the second half of the test reaches the
        // connection dialog with the right password.
        Backend.settings("use_nw=3");
        String mobile = Backend.register("pw");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Blank fields are checked in order, mobile first, before any request is made.
        Backend.click(login, R.id.btnLogin);
        assertEquals("Enter Mobile number", ShadowToast.getTextOfLatestToast());
        Backend.type(login, R.id.etMobileNumber, mobile);
        Backend.click(login, R.id.btnLogin);
        assertEquals("Enter Password", ShadowToast.getTextOfLatestToast());
        Backend.type(login, R.id.etPassword, "wrong");
        Backend.click(login, R.id.btnLogin);
        Backend.await(() -> Backend.dialogMessage().equals("Invalid mobile number or password"));
        // A wrong password neither opens another screen nor marks the user logged in.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(prefs.getBoolean("isLogin", false));

        // The right password on a Wi-Fi only account, and the network gone when OK is tapped.
        Backend.type(login, R.id.etPassword, "pw");
        // The stored password now matches, so the only refusal left is the account's network rule.
        Backend.click(login, R.id.btnLogin);
        Backend.await(() -> Backend.dialogMessage().equals("Change Internet Connection"));
        // The network is dropped while the dialog shows, so tapping OK still finds no usable
        // connection.
        Backend.offline();
        press(DialogInterface.BUTTON_POSITIVE);
        // Tapping OK toasts the same message instead of going on, and the login screen stays open.
        assertEquals("Change Internet Connection", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void dashboardShowsCoinsOpensCardsAndSendsCoins() throws Exception {
        MainActivity main = Backend.login(Backend.register("pw"), "pw");
        TextView coins = main.findViewById(R.id.total_coins);
        // A new account starts at 0 coins, and the label shows the stored totalcoins value.
        assertEquals("Coins : 0", coins.getText().toString());
        int[] cards = {R.id.spin, R.id.scratch_card, R.id.take_survey, R.id.ads, R.id.watch_video, R.id.daily_task,
                R.id.daily_check_in, R.id.refer, R.id.redeem, R.id.history_card};
        Class<?>[] screens = {SpinToWinActivity.class, ScratchToWinActivity.class, SurveyQusActivity.class,
                WatchAdsActivity.class, WatchVideoActivity.class, DailyTaskActivity.class, DailyCheckInActivity.class,
                ReferFriendActivity.class, RedeemActivity.class, HistoryActivity.class};
        // cards and screens are paired by index, and each click must start exactly the matching
        // activity.
        for (int i = 0; i < cards.length; i++) {
            Backend.click(main, cards[i]);
            // getNextStartedActivity consumes the intent, so each loop pass sees only the intent
            // from its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // Writing the preference alone updates the label, and shortly after the server's coin
        // count, with no lifecycle call in between.
        prefs.putInt("totalcoins", 250);
        assertEquals("Coins : 250", coins.getText().toString());
        String uid = main.getLoginData().getUserId();
        // The total reaches the server in the background, hence the await.
        Backend.await(() -> "250".equals(Backend.onServer(uid).getCoin()));
    }

    @Test
    public void firstOpenOnANewDayClearsTheDailyKeys() throws Exception {
        Backend.login(Backend.register("pw"), "pw");
        // Opening the dashboard again on the same day keeps the flag. Writing an older day into
        // lastDate, in the same text format, makes the next open clear it.
        prefs.putBoolean("isAdsFiveShow", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(prefs.getBoolean("isAdsFiveShow", false));
        prefs.putString("lastDate", "Current Date : 2020 / 01 / 01 ");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(prefs.getBoolean("isAdsFiveShow", false));
    }

    @Test
    public void logOutAsksFirst() throws Exception {
        MainActivity main = Backend.login(Backend.register("pw"), "pw");
        Backend.click(main, R.id.logout);
        // Cancel leaves both the screen and the login state untouched.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(prefs.getBoolean("isLogin", false));

        Backend.click(main, R.id.logout);
        // Confirming logs out: isLogin is cleared, the stored login response is emptied and the
        // login screen opens.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs.getBoolean("isLogin", false));
        assertEquals("", prefs.getString("loginresponse"));
    }
}
