package com.selrivio.earnmoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.earn.dailymoney.R;
import com.selrivio.earnmoney.activity.LoginActivity;
import com.selrivio.earnmoney.activity.MainActivity;
import com.selrivio.earnmoney.model2.AppDataResponse;
import com.selrivio.earnmoney.network.RequestAPI;
import com.selrivio.earnmoney.network.RetrofitClient;
import com.selrivio.earnmoney.util.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Runs the backend stand-in (stubs/backend) for the tests and drives the app's looper. */
public class Backend {
    static final Path SETTINGS = Paths.get("target/backend/settings.properties");
    static String url;
    static final AtomicInteger MOBILES = new AtomicInteger((int) (System.currentTimeMillis() % 100000) * 100);

    /** Starts the stand-in once per JVM, with target/backend's settings, and points the app at it. */
    public static synchronized void start() throws Exception {
        if (System.getProperty("backend.url") != null) return;
        int port = 18000 + (int) (ProcessHandle.current().pid() % 1000);
        Files.createDirectories(SETTINGS.getParent());
        Files.copy(Paths.get("stubs/backend/offers.csv"), SETTINGS.resolveSibling("offers.csv"),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        settings();
        Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dsettings=" + SETTINGS, "stubs/backend/Backend.java", String.valueOf(port)).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException e) {
                if (System.currentTimeMillis() > deadline) throw e;
                Thread.sleep(100);
            }
        }
        url = "http://127.0.0.1:" + port;
        System.setProperty("backend.url", url);
    }

    /** Points the app's requests from now on at another server, or back at the stand-in for null. */
    public static void serverAt(String other) throws Exception {
        Field retrofit = RetrofitClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
        System.setProperty("backend.url", other == null ? url : other);
    }

    /** The device loses its network. */
    public static void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Whether a loading spinner still shows. */
    public static boolean spinning() {
        return ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog.isShowing() && dialog.findViewById(R.id.rotateloading) != null);
    }

    /** What the next registered account starts with: the stand-in's settings with these lines after them. */
    public static void settings(String... lines) throws IOException {
        Files.writeString(SETTINGS, Files.readString(Paths.get("stubs/backend/settings.properties"))
                + String.join("\n", lines) + "\n");
    }

    public static RequestAPI api() {
        return RetrofitClient.getRetrofit().create(RequestAPI.class);
    }

    public static void device(String androidId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, androidId);
    }

    /** Registers a new account through the app's RequestAPI and returns its mobile number. */
    public static String register(String password) throws IOException {
        String mobile = String.valueOf(9000000000L + MOBILES.incrementAndGet());
        api().userRegistration("Test User", mobile + "@mail.example", password, null, mobile, "", "").execute();
        return mobile;
    }

    /** The account as the server holds it. */
    public static AppDataResponse.UserInfo onServer(String uid) {
        try {
            return api().userSentTask(uid, "2").execute().body().getData();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a dashboard card and starts the screen it opens. */
    public static <T extends Activity> T open(MainActivity main, int card, Class<T> screen) {
        click(main, card);
        return next(main, screen);
    }

    /** Runs the main looper until the condition holds, for at most 15 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** The message of the dialog on screen, or "" when none shows one. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Starts the activity that the given one started last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the account in through LoginActivity and returns the MainActivity it opens, refreshed from the server. */
    public static MainActivity login(String mobile, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etMobileNumber, mobile);
        type(login, R.id.etPassword, password);
        click(login, R.id.btnLogin);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = next(login, MainActivity.class);
        PreferenceHelper prefs = new PreferenceHelper(main);
        await(() -> !prefs.getString("START_APP").isEmpty());
        return main;
    }
}
