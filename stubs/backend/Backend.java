import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the app's server, which can't be had: the endpoints of RequestAPI on 127.0.0.1,
 * with accounts, devices, coins, task counts and payout requests held in memory. What a new
 * account starts with comes from settings.properties, the payout offers from offers.csv.
 * Start: java stubs/backend/Backend.java [port] (default 8080), from the project's folder;
 * -Dsettings=FILE reads another settings file.
 */
public class Backend {
    static final String[] TASKS = {"spin", "task", "watch_video", "watch_ads", "scratch_card"};

    static class Account {
        String id, name, email, password, mobile, imei, referralCode, referredBy;
        int coins, isNew = 1;
        Properties settings;
        Map<String, Integer> tasks = new HashMap<>();
        LocalDate tasksDay;
        List<String[]> requests = new ArrayList<>();
    }

    final List<Account> accounts = new ArrayList<>();
    final String settingsFile = System.getProperty("settings", "stubs/backend/settings.properties");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend backend = new Backend();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/EarnMoney/Fyhsdkjfgvshedf/", backend::handle);
        server.start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + port);
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        String path = exchange.getRequestURI().getPath();
        String reply = answer(path.substring(path.lastIndexOf('/') + 1), form);
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.isEmpty() ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    String answer(String endpoint, Map<String, String> form) throws IOException {
        String imei = form.getOrDefault("imei", "");
        switch (endpoint) {
            case "Register":
                return register(form);
            case "Login":
                Account login = find("mobile", form.get("mobile"));
                if (login == null || !login.password.equals(form.get("password"))) {
                    return simple(false, "Invalid mobile number or password");
                }
                for (Account other : accounts) if (imei.equals(other.imei)) other.imei = null;
                login.imei = imei;
                String reply = appData(login, "Login successful");
                login.isNew = 0;
                return reply;
            case "CheckLogin":
                Account device = imei.isEmpty() ? null : find("imei", imei);
                return device == null ? simple(false, "Please login again") : appData(device, "Welcome back");
        }
        Account account = find("id", form.get("uid"));
        if (account == null) return endpoint.matches("AddDailyCoin|saveTsak|taskManage|PaymentPlan|PaymentRequest|PaymentHistory") ? simple(false, "Unknown user") : "";
        switch (endpoint) {
            case "AddDailyCoin":
                account.coins = Integer.parseInt(form.get("coins"));
                return simple(true, "Coins updated");
            case "saveTsak":
                String task = form.get("task_name");
                if (!List.of(TASKS).contains(task)) return simple(false, "Unknown task " + task);
                tasks(account).put(task, Integer.parseInt(form.get("task_num")));
                return appData(account, "Task saved");
            case "taskManage":
                return appData(account, "");
            case "PaymentPlan":
                StringBuilder offers = new StringBuilder();
                for (String[] offer : offers()) {
                    offers.append(offers.length() == 0 ? "" : ",").append(String.format(
                            "{\"id\":%s,\"coin\":%s,\"rupiee\":%s}", q(offer[0]), q(offer[1]), q(offer[2])));
                }
                return "{\"status\":true,\"data\":[" + offers + "]}";
            case "PaymentRequest":
                return paymentRequest(account, form);
            case "PaymentHistory":
                StringBuilder rows = new StringBuilder();
                for (int i = account.requests.size() - 1; i >= 0; i--) {
                    String[] r = account.requests.get(i);
                    rows.append(rows.length() == 0 ? "" : ",").append(String.format(
                            "{\"request_date\":%s,\"coin\":%s,\"rupee\":%s,\"transfer_charge\":%s,\"is_status\":%s}",
                            q(r[0]), q(r[1]), q(r[2]), q(r[3]), q(r[4])));
                }
                return "{\"status\":true,\"data\":[" + rows + "]}";
            default:
                return "";
        }
    }

    String register(Map<String, String> form) throws IOException {
        for (String field : new String[] {"name", "email", "password", "mobile"}) {
            if (form.getOrDefault(field, "").isEmpty()) return simple(false, "Please enter " + field);
        }
        if (find("mobile", form.get("mobile")) != null) return simple(false, "Mobile number already registered");
        Account account = new Account();
        account.id = String.valueOf(accounts.size() + 1);
        account.name = form.get("name");
        account.email = form.get("email");
        account.password = form.get("password");
        account.mobile = form.get("mobile");
        account.referredBy = form.getOrDefault("refral_code", "");
        account.referralCode = "DM" + (1000 + accounts.size() + 1);
        account.settings = new Properties();
        try (FileReader reader = new FileReader(settingsFile)) {
            account.settings.load(reader);
        }
        accounts.add(account);
        return simple(true, "Registration successful, please login");
    }

    String paymentRequest(Account account, Map<String, String> form) throws IOException {
        for (String[] offer : offers()) {
            if (!offer[0].equals(form.get("plan_id"))) continue;
            int coin = Integer.parseInt(offer[1]);
            if (account.coins < coin) return simple(false, "You need " + coin + " coins for this offer");
            account.coins -= coin;
            account.requests.add(new String[] {LocalDate.now().toString(), offer[1], offer[2], offer[3], "0"});
            return appData(account, "Payment request sent");
        }
        return simple(false, "Unknown offer");
    }

    Account find(String key, String value) {
        for (Account a : accounts) {
            String field = key.equals("id") ? a.id : key.equals("mobile") ? a.mobile : a.imei;
            if (field != null && field.equals(value)) return a;
        }
        return null;
    }

    /** The account's task counts, set back to the settings' values on a new day. */
    Map<String, Integer> tasks(Account account) {
        if (!LocalDate.now().equals(account.tasksDay)) {
            account.tasksDay = LocalDate.now();
            for (String task : TASKS) account.tasks.put(task, Integer.parseInt(account.settings.getProperty(task, "0")));
        }
        return account.tasks;
    }

    List<String[]> offers() throws IOException {
        List<String[]> offers = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(Paths.get(settingsFile).getParent().toString(), "offers.csv"))) {
            if (!line.isBlank() && !line.startsWith("#")) offers.add(line.trim().split(","));
        }
        return offers;
    }

    String appData(Account a, String message) {
        Properties s = a.settings;
        Map<String, Integer> tasks = tasks(a);
        StringBuilder options = new StringBuilder();
        for (String option : s.getProperty("payment_options", "").split(",")) {
            String[] typeTitle = option.split(":", 2);
            if (typeTitle.length == 2) {
                options.append(options.length() == 0 ? "" : ",").append(String.format(
                        "{\"payment_type\":%s,\"title\":%s}", q(typeTitle[0]), q(typeTitle[1])));
            }
        }
        String data = String.format("{\"id\":%s,\"reffral_code\":%s,\"coin\":%s,\"use_nw\":%s,\"is_active\":%s,"
                        + "\"next_payment_date\":%s,\"support_email\":%s,\"is_new\":%d,\"show_ads\":%s,\"payment_mode\":%s,"
                        + "\"payment_option\":[%s],\"task_details\":{\"spin\":%d,\"task\":%d,\"watch_video\":%d,"
                        + "\"watch_ads\":%d,\"scratch_card\":%d}}",
                q(a.id), q(a.referralCode), q(String.valueOf(a.coins)), q(s.getProperty("use_nw")),
                q(s.getProperty("is_active")), q(s.getProperty("next_payment_date")), q(s.getProperty("support_email")),
                a.isNew, s.getProperty("show_ads"), s.getProperty("payment_mode"), options,
                tasks.get("spin"), tasks.get("task"), tasks.get("watch_video"), tasks.get("watch_ads"),
                tasks.get("scratch_card"));
        String ads = String.format("{\"fb_full_scrin\":%s,\"fb_netive\":%s,\"startapp\":%s,\"google_full_screen\":%s,"
                        + "\"check_add_type\":%s,\"priority\":%s,\"google_banner\":%s}",
                q(s.getProperty("fb_full_scrin")), q(s.getProperty("fb_netive")), q(s.getProperty("startapp")),
                q(s.getProperty("google_full_screen")), s.getProperty("check_add_type"), s.getProperty("priority"),
                q(s.getProperty("google_banner")));
        return "{\"status\":true,\"message\":" + q(message) + ",\"data\":" + data + ",\"ads_details\":" + ads + "}";
    }

    static String simple(boolean status, String message) {
        return "{\"status\":" + status + ",\"message\":" + q(message) + "}";
    }

    static String q(String text) {
        return text == null ? "null" : "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
