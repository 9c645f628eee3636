package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the payments service that the app calls under several host names (it can't be
 * had here). It keeps users and their data in memory, loaded from a seed file, and does the
 * real work: it checks passwords and tokens and keeps balances. What the real service would send
 * by SMS (OTPs, passwords) it prints on its console.
 *
 * Run: java stubs/server/PaymentsServer.java PORT [SEED]; the app reaches it when the system
 * property server.url is http://127.0.0.1:PORT.
 */
public class PaymentsServer {

    static class User {
        String mobile, password, email, name, otp;
        BigDecimal balance, dmrBalance;
        boolean loginOtp;
    }

    static class Operator {
        String code, type, enabled, name;
    }

    static class Bill {
        String[] fields;
    }

    static class Transaction {
        String reqid, tranid, optranid, provider, mn, amt, balance, status, ec, timestamp;
        String refundRequested = "false", refundProcessed = "0";
        User user;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Operator> operators = new LinkedHashMap<>();
    final Map<String, String> prefixes = new LinkedHashMap<>();
    final Map<String, Bill> bills = new LinkedHashMap<>();
    final List<Transaction> transactions = new ArrayList<>();
    final Map<String, User> tokens = new LinkedHashMap<>();
    final Map<String, String> lastSms = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;

    public static void main(String[] args) throws IOException {
        PaymentsServer server = start(Integer.parseInt(args[0]),
                Paths.get(args.length > 1 ? args[1] : "stubs/seed.txt"));
        System.out.println("payments server on http://127.0.0.1:" + server.port());
    }

    /** Starts on the given port of 127.0.0.1 (0 for a free one) with the seed file's data. */
    public static PaymentsServer start(int port, Path seed) throws IOException {
        return new PaymentsServer(port, seed);
    }

    private PaymentsServer(int port, Path seed) throws IOException {
        for (String line : Files.readAllLines(seed)) {
            String[] f = line.trim().split("\\s*\\|\\s*");
            if (f[0].equals("user")) {
                User u = new User();
                u.mobile = f[1];
                u.password = f[2];
                u.email = f[3];
                u.balance = new BigDecimal(f[4]);
                u.loginOtp = Boolean.parseBoolean(f[5]);
                u.dmrBalance = new BigDecimal(f[6]);
                u.name = f[7];
                users.put(u.mobile, u);
            } else if (f[0].equals("operator")) {
                Operator o = new Operator();
                o.code = f[1];
                o.type = f[2];
                o.enabled = f[3];
                o.name = f[4];
                operators.put(o.code, o);
            } else if (f[0].equals("prefix")) {
                prefixes.put(f[1], f[2]);
            } else if (f[0].equals("bill")) {
                Bill b = new Bill();
                b.fields = f;
                bills.put(f[1] + "/" + f[2], b);
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        route("/ws/mobile/v2/login", this::login);
        route("/ws/mobile/v2/loginOTP", this::loginOtp);
        route("/ws/mobile/v2/forgot", this::forgot);
        route("/ws/mobile/v2/register", this::register);
        route("/ws/mobile/v2/operators", this::operators);
        route("/ws/mobile/v2/change", this::change);
        route("/ws/mobile/v2/getoperator", this::getOperator);
        route("/ws/mobile/v2/recharge", this::recharge);
        route("/ws/viewbill", this::viewBill);
        route("/ws/mobile/v2/transactions", this::transactions);
        route("/ws/mobile/v2/tranSearch", this::tranSearch);
        route("/ws/mobile/v2/tranStatus", this::tranStatus);
        route("/ws/mobile/v2/complaint", this::complaint);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last text "sent" by SMS to a mobile number, as a phone would show it. */
    public String lastSms(String mobile) {
        return lastSms.get(mobile);
    }

    private void route(String path, Function<Map<String, String>, String> handler) {
        http.createContext(path, exchange -> {
            String reply;
            synchronized (this) {
                reply = handler.apply(form(exchange));
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** A JSON object of the given keys and string values. */
    static String json(String... keysAndValues) {
        StringBuilder s = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            s.append(i > 0 ? "," : "").append(quote(keysAndValues[i])).append(':')
                    .append(quote(keysAndValues[i + 1]));
        }
        return s.append('}').toString();
    }

    /** A JSON array of the given JSON values. */
    static String array(Iterable<String> values) {
        return "[" + String.join(",", values) + "]";
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private void sms(String mobile, String text) {
        lastSms.put(mobile, text);
        System.out.println("SMS to " + mobile + ": " + text);
    }

    private String code(int digits) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            s.append(random.nextInt(10));
        }
        return s.toString();
    }

    private static String failed(String status) {
        return json("statuscode", "FAILED", "status", status);
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        return token;
    }

    /** The user whose token the form presents, or null. */
    private User user(Map<String, String> f) {
        return tokens.get(f.get("apiToken"));
    }

    private static String loggedOut() {
        return failed("Your session has ended, please log in again");
    }

    private String login(Map<String, String> f) {
        User u = users.get(f.get("uid"));
        if (u == null || !u.password.equals(f.get("pwd"))) {
            return failed("Invalid user id or password");
        }
        if (u.loginOtp) {
            u.otp = code(6);
            sms(u.mobile, "Your login OTP is " + u.otp);
            return json("statuscode", "LOGINOTP", "status", "OTP sent to your mobile",
                    "otpstatus", "true", "email", u.email, "balance", u.balance.toPlainString());
        }
        return json("statuscode", "SUCCESS", "status", "Login successful", "otpstatus", "false",
                "apiToken", newToken(u), "email", u.email, "balance", u.balance.toPlainString());
    }

    private String loginOtp(Map<String, String> f) {
        User u = users.get(f.get("uid"));
        if (u == null || !u.password.equals(f.get("pwd"))) {
            return failed("Invalid user id or password");
        }
        if (u.otp == null || !u.otp.equals(f.get("otp"))) {
            return failed("Invalid OTP");
        }
        u.otp = null;
        return json("statuscode", "SUCCESS", "status", "Login successful", "apiToken", newToken(u));
    }

    private String forgot(Map<String, String> f) {
        User u = users.get(f.get("uid"));
        if (u == null) {
            return failed("No user with this mobile number");
        }
        sms(u.mobile, "Your password is " + u.password);
        return json("statuscode", "SUCCESS", "status", "Password sent");
    }

    private String register(Map<String, String> f) {
        String mobile = f.get("mobile");
        if (users.containsKey(mobile)) {
            return failed("This mobile number is already registered");
        }
        User u = new User();
        u.mobile = mobile;
        u.email = f.get("email");
        u.name = f.get("name");
        u.password = code(6);
        u.balance = BigDecimal.ZERO;
        u.dmrBalance = BigDecimal.ZERO;
        users.put(mobile, u);
        sms(mobile, "Welcome " + u.name + ", your password is " + u.password);
        return json("statuscode", "SUCCESS", "status", "Registered");
    }

    private String operators(Map<String, String> f) {
        if (user(f) == null) {
            return loggedOut();
        }
        List<String> list = new ArrayList<>();
        for (Operator o : operators.values()) {
            list.add(json("providercode", o.code, "providername", o.name, "providersmscode", o.code,
                    "isenabled", o.enabled, "providertype", o.type));
        }
        return array(list);
    }

    private String change(Map<String, String> f) {
        User u = user(f);
        if (u == null) {
            return loggedOut();
        }
        if (!u.password.equals(f.get("oldpassword"))) {
            return failed("The old password is wrong");
        }
        u.password = f.get("newpassword");
        tokens.values().removeIf(u::equals);
        return json("statuscode", "SUCCESS", "status", "Password changed");
    }

    /** The operator of a number, found from its first four digits. */
    private String getOperator(Map<String, String> f) {
        String mn = f.get("mn");
        String code = user(f) == null || mn.length() < 4 ? null : prefixes.get(mn.substring(0, 4));
        return code == null ? "{}" : json("opid", code);
    }

    /** Pays a recharge or bill from the wallet and records the transaction. */
    private String recharge(Map<String, String> f) {
        User u = user(f);
        if (u == null) {
            return json("status", "FAILED", "ec", "1002");
        }
        Operator o = operators.get(f.get("op"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(f.get("amt"));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        String ec = o == null || !o.enabled.equals("true") ? "1013"
                : f.get("mn").isEmpty() ? "1005"
                : amount.signum() <= 0 ? "1006"
                : amount.compareTo(u.balance) > 0 ? "1015" : "1000";
        if (!ec.equals("1000")) {
            return json("status", "FAILED", "balance", u.balance.toPlainString(), "ec", ec);
        }
        u.balance = u.balance.subtract(amount);
        Transaction t = new Transaction();
        t.user = u;
        t.reqid = String.valueOf(100001 + transactions.size());
        t.tranid = "T" + t.reqid;
        t.optranid = "OP" + code(8);
        t.provider = o.name;
        t.mn = f.get("mn");
        t.amt = amount.toPlainString();
        t.balance = u.balance.toPlainString();
        t.status = "SUCCESS";
        t.ec = ec;
        t.timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        transactions.add(t);
        return json("status", "SUCCESS", "balance", t.balance, "ec", ec);
    }

    private String viewBill(Map<String, String> f) {
        Bill b = bills.get(f.get("op") + "/" + f.get("mn"));
        if (user(f) == null || b == null) {
            return "{\"success\":\"false\",\"data\":[]}";
        }
        String bill = json("billAmount", b.fields[3], "dueDate", b.fields[4], "maxBillAmount", b.fields[5],
                "statusMessage", b.fields[6], "acceptPayment", b.fields[7], "acceptPartPay", b.fields[8]);
        return "{\"success\":\"true\",\"data\":" + array(List.of(bill)) + "}";
    }

    /** The user's transactions, newest first. */
    private List<Transaction> history(User u) {
        List<Transaction> list = new ArrayList<>();
        for (Transaction t : transactions) {
            if (t.user == u) {
                list.add(0, t);
            }
        }
        return list;
    }

    /** A transaction of the user by its request id, or null. */
    private Transaction transaction(User u, String reqid) {
        for (Transaction t : history(u)) {
            if (t.reqid.equals(reqid)) {
                return t;
            }
        }
        return null;
    }

    private static String remark(Transaction t) {
        return t.refundRequested.equals("true") ? "Refund requested" : "Recharge successful";
    }

    /** A page of the user's transactions: rows of them from offset. */
    private String transactions(Map<String, String> f) {
        User u = user(f);
        if (u == null) {
            return "{}";
        }
        List<Transaction> all = history(u);
        int from = Math.min(Integer.parseInt(f.get("offset")), all.size());
        int to = Math.min(from + Integer.parseInt(f.get("rows")), all.size());
        List<String> page = new ArrayList<>();
        for (Transaction t : all.subList(from, to)) {
            page.add(json("providername", t.provider, "mn", t.mn, "amt", t.amt, "deduction", t.amt,
                    "balance", t.balance, "optranid", t.optranid, "status", t.status,
                    "timestamp", t.timestamp, "isrefundrequest", t.refundRequested,
                    "isrefundprocessed", t.refundProcessed, "reqid", t.reqid, "tranid", t.tranid));
        }
        return array(page);
    }

    /** The user's transactions to a mobile number. */
    private String tranSearch(Map<String, String> f) {
        User u = user(f);
        if (u == null) {
            return "{}";
        }
        List<String> found = new ArrayList<>();
        for (Transaction t : history(u)) {
            if (t.mn.equals(f.get("mn"))) {
                found.add(json("reqid", t.reqid, "mn", t.mn, "status", t.status, "remark", remark(t),
                        "field1", t.optranid, "ec", t.ec));
            }
        }
        return array(found);
    }

    private String tranStatus(Map<String, String> f) {
        User u = user(f);
        Transaction t = u == null ? null : transaction(u, f.get("reqid"));
        if (t == null) {
            return json("reqid", f.get("reqid"), "status", "FAILED",
                    "remark", "No transaction of yours has this request id", "balance", "",
                    "mn", "", "field1", "", "ec", "1003");
        }
        return json("reqid", t.reqid, "status", t.status, "remark", remark(t), "balance", t.balance,
                "mn", t.mn, "field1", t.optranid, "ec", t.ec);
    }

    /** A complaint asks for the transaction's refund. */
    private String complaint(Map<String, String> f) {
        User u = user(f);
        Transaction t = u == null ? null : transaction(u, f.get("reqid"));
        if (t == null) {
            return json("statuscode", "FAILED", "status", "No transaction of yours has this request id");
        }
        if (t.refundRequested.equals("true")) {
            return json("statuscode", "FAILED", "status", "A complaint is already open for this request");
        }
        t.refundRequested = "true";
        return json("statuscode", "SUCCESS", "status", "SUBMITTED");
    }
}
