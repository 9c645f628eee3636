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
 * had here). It keeps users, operators, bills, transactions, remit customers and their
 * beneficiaries in memory, loaded from a seed file, and does the real work: it checks passwords
 * and tokens, deducts balances, records, pages and searches transactions. What the real service
 * would send by SMS (OTPs, OTCs, passwords) it prints on its console.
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

    static class Customer {
        String mobile, name;
        final Map<String, Beneficiary> beneficiaries = new LinkedHashMap<>();
    }

    static class Beneficiary {
        String code, nick, name, account, ifsc, bank, type, mobile;
    }

    /** A beneficiary's add or delete, waiting for the OTC sent to the customer. */
    static class Pending {
        Customer customer;
        Beneficiary beneficiary;
        boolean delete;
        String otc;
    }

    static class Transfer {
        String ref;
        Customer customer;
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
    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Pending> pending = new LinkedHashMap<>();
    final List<Transfer> transfers = new ArrayList<>();
    private int nextCode = 6001;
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
            } else if (f[0].equals("customer")) {
                Customer c = new Customer();
                c.mobile = f[1];
                c.name = f[2];
                customers.put(c.mobile, c);
            } else if (f[0].equals("beneficiary")) {
                Beneficiary b = new Beneficiary();
                b.code = f[2];
                b.nick = f[3];
                b.name = f[4];
                b.account = f[5];
                b.ifsc = f[6];
                b.bank = f[7];
                b.type = f[8];
                b.mobile = f[9];
                customers.get(f[1]).beneficiaries.put(b.code, b);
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
        String dmr = "/ws/dmrMRupee/";
        route(dmr + "getBalance", this::dmrBalance);
        route(dmr + "validateCustomer", this::validateCustomer);
        route(dmr + "registerCustomer", this::registerCustomer);
        route(dmr + "getBeneficiaries", this::beneficiaries);
        route(dmr + "addBeneficiary", this::addBeneficiary);
        route(dmr + "deleteBeneficiary", this::deleteBeneficiary);
        route(dmr + "addBeneficiaryOTC", this::confirmOtc);
        route(dmr + "addBeneficiaryOTCResend", this::resendOtc);
        route(dmr + "remit", this::remit);
        route(dmr + "reInitialize", this::reInitialize);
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

    /** Remit replies: statuscode "0" when done, another code with the reason otherwise. */
    private static String remitFailed(String status) {
        return json("statuscode", "1", "status", status);
    }

    private String dmrBalance(Map<String, String> f) {
        User u = user(f);
        return u == null ? loggedOut() : json("statuscode", "0", "balance", u.dmrBalance.toPlainString());
    }

    private String validateCustomer(Map<String, String> f) {
        if (user(f) == null) {
            return loggedOut();
        }
        return customers.containsKey(f.get("number")) ? json("statuscode", "0", "status", "Customer found")
                : json("statuscode", "23", "status", "Customer not registered");
    }

    private String registerCustomer(Map<String, String> f) {
        if (user(f) == null) {
            return loggedOut();
        }
        if (customers.containsKey(f.get("number"))) {
            return remitFailed("This customer is already registered");
        }
        Customer c = new Customer();
        c.mobile = f.get("number");
        c.name = f.get("firstname") + " " + f.get("lastname");
        customers.put(c.mobile, c);
        return json("statuscode", "0", "status", "Customer registered");
    }

    private String beneficiaries(Map<String, String> f) {
        if (user(f) == null) {
            return loggedOut();
        }
        Customer c = customers.get(f.get("number"));
        if (c == null) {
            return remitFailed("Customer not registered");
        }
        List<String> list = new ArrayList<>();
        for (Beneficiary b : c.beneficiaries.values()) {
            list.add(json("acnickname", b.nick, "benecode", b.code, "acnumber", b.account, "actype", b.type,
                    "acifsc", b.ifsc, "bankname", b.bank));
        }
        return "{\"statuscode\":\"0\",\"status\":\"OK\",\"beneficiaries\":" + array(list) + "}";
    }

    /** Keeps the change waiting and sends its OTC to the customer. */
    private String waitForOtc(Customer c, Beneficiary b, boolean delete) {
        Pending p = new Pending();
        p.customer = c;
        p.beneficiary = b;
        p.delete = delete;
        p.otc = code(6);
        String ref = "REF" + code(8);
        pending.put(ref, p);
        sms(c.mobile, "Your OTC is " + p.otc + " (reference " + ref + ")");
        return json("statuscode", "0", "status", "OTC sent", "OTCReferenceCode", ref);
    }

    private String addBeneficiary(Map<String, String> f) {
        if (user(f) == null) {
            return loggedOut();
        }
        Customer c = customers.get(f.get("number"));
        if (c == null) {
            return remitFailed("Customer not registered");
        }
        Beneficiary b = new Beneficiary();
        b.code = String.valueOf(nextCode++);
        b.nick = f.get("benNick");
        b.name = f.get("benName");
        b.account = f.get("benAccountNumber");
        b.ifsc = f.get("benIFSC").toUpperCase();
        b.bank = b.ifsc.length() >= 4 ? b.ifsc.substring(0, 4) + " Bank" : b.ifsc;
        b.type = "SAVINGS";
        b.mobile = f.get("benMobile");
        return waitForOtc(c, b, false);
    }

    private String deleteBeneficiary(Map<String, String> f) {
        if (user(f) == null) {
            return loggedOut();
        }
        Customer c = customers.get(f.get("number"));
        Beneficiary b = c == null ? null : c.beneficiaries.get(f.get("benecode"));
        if (b == null) {
            return remitFailed("No such beneficiary");
        }
        return waitForOtc(c, b, true);
    }

    private String confirmOtc(Map<String, String> f) {
        if (user(f) == null) {
            return loggedOut();
        }
        Pending p = pending.get(f.get("otcrefcode"));
        if (p == null) {
            return remitFailed("Unknown OTC reference");
        }
        if (!p.otc.equals(f.get("otc"))) {
            return remitFailed("Invalid OTC");
        }
        pending.remove(f.get("otcrefcode"));
        if (p.delete) {
            p.customer.beneficiaries.remove(p.beneficiary.code);
        } else {
            p.customer.beneficiaries.put(p.beneficiary.code, p.beneficiary);
        }
        return json("statuscode", "0", "status", p.delete ? "Beneficiary deleted" : "Beneficiary added");
    }

    private String resendOtc(Map<String, String> f) {
        if (user(f) == null) {
            return loggedOut();
        }
        Pending p = pending.get(f.get("otcrefcode"));
        if (p == null) {
            return remitFailed("Unknown OTC reference");
        }
        sms(p.customer.mobile, "Your OTC is " + p.otc + " (reference " + f.get("otcrefcode") + ")");
        return json("statuscode", "0", "status", "OTC sent again");
    }

    /** Sends money from the user's DMR balance to a beneficiary of the customer. */
    private String remit(Map<String, String> f) {
        User u = user(f);
        if (u == null) {
            return loggedOut();
        }
        Customer c = customers.get(f.get("number"));
        if (c == null || !c.beneficiaries.containsKey(f.get("benecode"))) {
            return remitFailed("No such beneficiary");
        }
        BigDecimal amount = new BigDecimal(f.get("amount"));
        if (amount.compareTo(u.dmrBalance) > 0) {
            return remitFailed("Insufficient DMR balance");
        }
        u.dmrBalance = u.dmrBalance.subtract(amount);
        Transfer t = new Transfer();
        t.ref = "IMPS" + code(8);
        t.customer = c;
        transfers.add(t);
        return json("statuscode", "0", "status", "Transferred", "opr_id", t.ref);
    }

    private String reInitialize(Map<String, String> f) {
        User u = user(f);
        if (u == null) {
            return loggedOut();
        }
        for (Transfer t : transfers) {
            if (t.ref.equals(f.get("transRefId")) && t.customer.mobile.equals(f.get("number"))) {
                return json("statuscode", "0", "status", "Transfer re-initiated");
            }
        }
        return remitFailed("No transfer of this customer has this reference");
    }
}
