package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the servers the app can't reach here: one small HTTP server on loopback that does
 * their work in memory. Paths (see src/main/res/values/network.xml):
 * /money/ the e-invoice platform proxy (captcha image and carrier login), /invoice/ the app's
 * invoice server (carrier record, invoices with their prize status), /grow/ the app's member
 * server (member, level, missions, unlocked mascot styles), /image/ the file server, /logdata/ the API log server (uploaded reports), and / the
 * backend SDK's domain (Setting.domainUrl). Verify codes and captchas it "sends" are printed and
 * kept for lookup. Later parts add their endpoints with {@link #on}.
 *
 * Start: {@link #startOnce()} (port {@link #PORT}, the one the resources name), or run main;
 * set up data through {@link #admin}; GET stand-in/log-reports gives {reports} uploaded.
 */
public final class BackendServer {

    public static final int PORT = 18787;

    private static BackendServer shared;


    /**
     * Starts the server on {@link #PORT} once. When the port is taken by a stand-in already (one of
     * another class loader, e.g. another Robolectric sandbox, or one run by main), that one serves;
     * tests reach its state through {@link #admin}, never through an instance.
     */
    public static synchronized void startOnce() {
        if (shared != null) return;
        try {
            shared = new BackendServer(PORT);
        } catch (IllegalStateException taken) {
            admin("GET", "stand-in/captcha?uuid=", null);
        }
    }

    /**
     * Calls one of the stand-in's own endpoints (what a person would do at the servers: open an
     * e-invoice account, read a captcha off the screen, publish winning numbers, ban a member)
     * and returns its JSON answer: POST stand-in/carrier-accounts {mobile, password, email} gives
     * {barcode}; GET stand-in/captcha?uuid= gives {captcha}; PUT stand-in/winning-numbers {year,
     * month, special, grand, first: [..]}; POST stand-in/bans {token, seconds}; PUT
     * stand-in/carrier-verify-code {mobile, password} (changed at the platform); PUT
     * stand-in/platform-busy {busy}; PUT stand-in/invoice-outage {down}; POST stand-in/cellphone-accounts {cellphone, contactEmail}
     * gives {guid, token}.
     */
    public static JsonObject admin(String method, String path, Object body) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                    new java.net.URL("http://127.0.0.1:" + PORT + "/" + path).openConnection();
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
                }
            }
            java.io.InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (connection.getResponseCode() >= 400) throw new IllegalStateException(text);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in not reachable on port " + PORT, e);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("Backend stand-in on " + server.baseUrl());
    }

    /** What an endpoint does with a call. */
    public interface Handler {
        /** The reply, or null to pass the call on to the next route that matches it. */
        Reply handle(Call call) throws Exception;
    }

    /** One request: method, matched path groups, query, form or JSON body, bearer token. */
    public static final class Call {
        public final String method;
        public final Matcher path;
        public final Map<String, String> query;
        public final Map<String, String> headers = new HashMap<>();
        public final byte[] body;

        Call(String method, Matcher path, Map<String, String> query, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonObject json() {
            JsonElement element = JsonParser.parseString(text().isEmpty() ? "{}" : text());
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        public Map<String, String> form() {
            return parseQuery(text());
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public String bearer() {
            String value = header("Authorization");
            return value != null && value.startsWith("Bearer ") ? value.substring(7) : null;
        }
    }

    /** A status with a JSON or byte body. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(int status, Object value) {
            String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
            return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply bytes(String type, byte[] body) {
            return new Reply(200, type, body);
        }

        /** The app servers' error body: {"code": n, "message": "..."}. */
        public static Reply error(int status, int code, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("code", code);
            error.addProperty("message", message);
            return json(status, error);
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    static final Gson GSON = new Gson();

    private final HttpServer server;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();

    /** Bearer tokens this server gave out, and whom each stands for. */
    public final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<>());

    // e-invoice platform: carrier accounts by mobile, captchas by uuid
    private final Map<String, CarrierAccount> carrierAccounts = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    // invoice server: recorded carriers, invoices by barcode, winning numbers by period (yyyyMM of its first month)
    private final Set<String> recordedCarriers = new LinkedHashSet<>();
    private final Map<String, Map<String, JsonObject>> invoices = new HashMap<>();
    private final Map<Integer, WinningNumbers> winningNumbers = new HashMap<>();
    // the verify code each carrier was recorded with, and whether the e-invoice platform is busy
    private final Map<String, String> recordedVerifyCodes = new HashMap<>();
    private boolean platformBusy;
    /** The invoice service is down (PUT stand-in/invoice-outage {down}): its calls answer 503. */
    private boolean invoiceOutage;
    // grow server: members by who the token stands for; image server: files by id
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    // notification service: push devices by FCM token, arrived / clicked counts by push category (sn)
    private final Map<String, JsonObject> pushDevices = new LinkedHashMap<>();
    private final Map<String, Map<Long, Integer>> pushStatistics = new HashMap<>();

    public BackendServer(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in can't listen on port " + port, e);
        }
        server.createContext("/", this::serve);
        server.start();
        registerMoney();
        registerInvoice();
        registerGrow();
        registerImage();
        // the personal tab's web pages (values/personal.xml) and the terms and privacy pages (values/registry.xml,
        // values/visit_bind.xml): plain pages read from stubs/pages of the checkout
        on("GET", "/(?:(?:pages|forms)/)?(about|faq|give-us|service|privacy)", call -> Reply.bytes("text/html; charset=utf-8",
                java.nio.file.Files.readAllBytes(java.nio.file.Path.of("stubs", "pages", call.path.group(1) + ".html"))));
        registerLogData();
        registerAdmin();
        IdentityEndpoints identity = new IdentityEndpoints(this);
        new BindCellphoneEndpoints(this, identity).register();
        new ProfileEndpoints(this);
        registerLoginCheck();
        identity.register();
        new SignUpEndpoints(this, identity).register();
        registerNotification();
    }

    private void registerAdmin() {
        on("GET", "/stand-in/log-reports", call -> {
            JsonObject body = new JsonObject();
            JsonArray reports = new JsonArray();
            logReports.values().forEach(reports::add);
            body.add("reports", reports);
            return Reply.json(200, body);
        });
        on("POST", "/stand-in/carrier-accounts", call -> {
            JsonObject account = call.json();
            JsonObject body = new JsonObject();
            body.addProperty("barcode", addCarrierAccount(account.get("mobile").getAsString(),
                    account.get("password").getAsString(), account.has("email") ? account.get("email").getAsString() : ""));
            return Reply.json(200, body);
        });
        on("GET", "/stand-in/captcha", call -> {
            JsonObject body = new JsonObject();
            body.addProperty("captcha", captchas.get(call.query.getOrDefault("uuid", "")));
            return Reply.json(200, body);
        });
        on("PUT", "/stand-in/winning-numbers", call -> {
            JsonObject numbers = call.json();
            List<String> first = new ArrayList<>();
            numbers.getAsJsonArray("first").forEach(number -> first.add(number.getAsString()));
            setWinningNumbers(numbers.get("year").getAsInt(), numbers.get("month").getAsInt(),
                    numbers.get("special").getAsString(), numbers.get("grand").getAsString(), first.toArray(new String[0]));
            return Reply.json(200, numbers);
        });
        on("PUT", "/stand-in/carrier-verify-code", call -> {
            JsonObject change = call.json();
            CarrierAccount old = carrierAccounts.get(change.get("mobile").getAsString());
            carrierAccounts.put(old.mobile, new CarrierAccount(old.userId, old.mobile, change.get("password").getAsString(), old.email, old.barcode));
            return Reply.json(200, change);
        });
        on("PUT", "/stand-in/platform-busy", call -> {
            platformBusy = call.json().get("busy").getAsBoolean();
            return Reply.json(200, call.json());
        });
        on("PUT", "/stand-in/invoice-outage", call -> {
            invoiceOutage = call.json().get("down").getAsBoolean();
            return Reply.json(200, call.json());
        });
        on("POST", "/stand-in/bans", call -> {
            JsonObject ban = call.json();
            ban(ban.get("token").getAsString(), ban.get("seconds").getAsLong());
            return Reply.json(200, ban);
        });
    }

    /**
     * The notification service of the backend SDK's domain: device tokens of guests and members
     * ({appId, os, token, version}; a member's needs a bearer token this server gave out), and the
     * arrived / clicked statistics of pushes ({category = push sn, os, from = FCM token, appId,
     * notificationId, option, tags, sequence}). Admin: GET stand-in/push gives {devices, arrived,
     * clicked}; POST stand-in/tokens {subject} gives {token}.
     */
    private void registerNotification() {
        on("POST", "/NotificationService/DeviceToken/(guest|member)", call -> {
            JsonObject body = call.json();
            String token = body.has("token") && !body.get("token").isJsonNull() ? body.get("token").getAsString().trim() : "";
            if (token.isEmpty()) return Reply.error(400, 400, "token is required");
            String member = null;
            if (call.path.group(1).equals("member")) {
                member = call.bearer() == null ? null : tokens.get(call.bearer());
                if (member == null) return Reply.error(401, 401, "Unauthorized");
            }
            JsonObject device = new JsonObject();
            device.addProperty("token", token);
            device.add("appId", body.get("appId"));
            device.add("os", body.get("os"));
            device.add("version", body.get("version"));
            device.addProperty("member", member);
            pushDevices.put(token, device);
            return Reply.json(200, new JsonObject());
        });
        on("POST", "/NotificationService/Statistics/(arrived|clicked)", call -> {
            JsonObject body = call.json();
            String from = body.has("from") && !body.get("from").isJsonNull() ? body.get("from").getAsString() : "";
            if (from.isEmpty() || !body.has("category")) return Reply.error(400, 400, "category and from are required");
            pushStatistics.computeIfAbsent(call.path.group(1), kind -> new LinkedHashMap<>())
                    .merge(body.get("category").getAsLong(), 1, Integer::sum);
            return Reply.json(200, new JsonObject());
        });
        on("GET", "/stand-in/push", call -> {
            JsonObject body = new JsonObject();
            JsonArray devices = new JsonArray();
            pushDevices.values().forEach(devices::add);
            body.add("devices", devices);
            body.add("arrived", GSON.toJsonTree(pushStatistics.getOrDefault("arrived", Collections.emptyMap())));
            body.add("clicked", GSON.toJsonTree(pushStatistics.getOrDefault("clicked", Collections.emptyMap())));
            return Reply.json(200, body);
        });
        on("POST", "/stand-in/tokens", call -> {
            JsonObject body = new JsonObject();
            body.addProperty("token", issueToken(call.json().get("subject").getAsString()));
            return Reply.json(200, body);
        });
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Adds an endpoint: method and a path pattern (regex, groups read through Call.path). */
    public void on(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    /** Gives out a new bearer token standing for subject. */
    public String issueToken(String subject) {
        String token = randomText(32, "0123456789abcdef");
        tokens.put(token, subject);
        return token;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getRawPath();
            reply = null;
            byte[] body = exchange.getRequestBody().readAllBytes();
            // The first matching route that answers (a handler's null passes the call on) replies.
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (m.matches() && route.method.equals(exchange.getRequestMethod())) {
                    Call call = new Call(exchange.getRequestMethod(), m,
                            parseQuery(exchange.getRequestURI().getRawQuery()), body);
                    exchange.getRequestHeaders().forEach((name, values) -> call.headers.put(name.toLowerCase(), values.get(0)));
                    synchronized (this) {
                        reply = route.handler.handle(call);
                    }
                    if (reply != null) break;
                }
            }
            if (reply == null) {
                reply = Reply.error(404, 404, "No endpoint " + exchange.getRequestMethod() + " " + path);
            }
        } catch (Exception e) {
            reply = Reply.error(400, 400, String.valueOf(e.getMessage()));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private String randomText(int length, String alphabet) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return text.toString();
    }

    // ---------------------------------------------------------------- e-invoice platform (/money/)

    private static final class CarrierAccount {
        final int userId;
        final String mobile;
        final String password;
        final String email;
        final String barcode;

        CarrierAccount(int userId, String mobile, String password, String email, String barcode) {
            this.userId = userId;
            this.mobile = mobile;
            this.password = password;
            this.email = email;
            this.barcode = barcode;
        }
    }

    /** A member of the e-invoice platform (as if registered there); returns the carrier barcode. */
    private String addCarrierAccount(String mobile, String password, String email) {
        String barcode = "/" + randomText(7, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ+-.");
        carrierAccounts.put(mobile, new CarrierAccount(carrierAccounts.size() + 1, mobile, password, email, barcode));
        System.out.println("Backend stand-in: e-invoice account " + mobile + " / " + password + " has carrier " + barcode);
        return barcode;
    }

    private static Reply moneyError(int status, String name, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("statusCode", status);
        error.addProperty("message", message);
        error.addProperty("name", name);
        return Reply.json(status, error);
    }

    private CarrierAccount carrierOf(String barcode, String verifyCode) {
        for (CarrierAccount account : carrierAccounts.values()) {
            if (account.barcode.equals(barcode) && account.password.equals(verifyCode)) return account;
        }
        return null;
    }

    // Segments a-g lit for each digit, as on a seven-segment display (no fonts needed).
    private static final int[] SEGMENTS = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};

    private static void drawDigit(Graphics2D graphics, int digit, int x, int y) {
        int[][] bars = {{x, y, 12, 3}, {x + 12, y, 3, 12}, {x + 12, y + 12, 3, 12}, {x, y + 21, 12, 3},
                {x, y + 12, 3, 12}, {x, y, 3, 12}, {x, y + 11, 12, 3}};
        for (int bar = 0; bar < 7; bar++) {
            if ((SEGMENTS[digit] >> bar & 1) != 0) graphics.fillRect(bars[bar][0], bars[bar][1], bars[bar][2], bars[bar][3]);
        }
    }

    private void registerMoney() {
        on("GET", "/money/einv/login-img", call -> {
            String uuid = call.query.get("uuid");
            if (uuid == null || uuid.isEmpty()) return moneyError(400, "BadRequest", "uuid is required");
            String captcha = randomText(5, "0123456789");
            captchas.put(uuid, captcha);
            System.out.println("Backend stand-in: captcha for " + uuid + " is " + captcha);
            BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(Color.WHITE);
            graphics.fillRect(0, 0, 120, 40);
            graphics.setColor(Color.BLACK);
            for (int i = 0; i < captcha.length(); i++) drawDigit(graphics, captcha.charAt(i) - '0', 10 + i * 21, 8);
            graphics.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Reply.bytes("image/png", png.toByteArray());
        });
        on("POST", "/money/einv/login", call -> {
            Map<String, String> form = call.form();
            String expected = captchas.remove(form.getOrDefault("uuid", ""));
            if (expected == null || !expected.equals(form.get("captcha"))) {
                return moneyError(400, "CaptchaError", "驗證碼錯誤");
            }
            CarrierAccount account = carrierAccounts.get(form.getOrDefault("mobile", ""));
            if (account == null || !account.password.equals(form.get("verifyCode"))) {
                return moneyError(401, "LoginError", "手機號碼或驗證碼錯誤");
            }
            int ttl = 1209600;
            JsonObject login = new JsonObject();
            login.addProperty("access_token", issueToken("carrier:" + account.mobile));
            login.addProperty("barcode", account.barcode);
            login.add("carriers", new JsonObject());
            login.addProperty("mobile", account.mobile);
            login.addProperty("email", account.email);
            login.addProperty("is_email_verified", account.email.isEmpty() ? 0 : 1);
            login.addProperty("login_path", 1);
            login.addProperty("public_carrier_id", account.barcode);
            login.addProperty("statusCode", 200);
            login.addProperty("ttl", ttl);
            login.addProperty("user_id", account.userId);
            return Reply.json(200, login);
        });
    }

    // ---------------------------------------------------------------- invoice server (/invoice/)

    /** The numbers drawn for one two-month period. */
    private static final class WinningNumbers {
        final String special;
        final String grand;
        final List<String> first;

        WinningNumbers(String special, String grand, List<String> first) {
            this.special = special;
            this.grand = grand;
            this.first = first;
        }
    }

    /** Holds the numbers drawn for the period holding year/month (西元年, 1-12). */
    private void setWinningNumbers(int year, int month, String special, String grand, String... first) {
        winningNumbers.put(periodKey(year, month), new WinningNumbers(special, grand, List.of(first)));
    }

    private static int periodKey(int year, int month) {
        return year * 100 + (month % 2 == 0 ? month - 1 : month);
    }

    private static final String[] PRIZE_NAMES = {"特別獎", "特獎", "頭獎", "二獎", "三獎", "四獎", "五獎", "六獎"};
    private static final int[] PRIZE_AMOUNTS = {10000000, 2000000, 200000, 40000, 10000, 4000, 1000, 200};

    /**
     * Prize status of an invoice: 0 not drawn yet, 3 no prize, 4 won (prizeInfo set), 5 the claim
     * time is over.
     */
    private void judge(JsonObject invoice, Calendar date) {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        WinningNumbers numbers = winningNumbers.get(periodKey(year, month));
        invoice.add("prizeInfo", null);
        if (numbers == null) {
            invoice.addProperty("prizeStatus", 0);
            return;
        }
        Calendar deadline = Calendar.getInstance(TAIPEI);
        deadline.clear();
        // Drawn on the 25th of the month after the period; claimable until the 5th, four months on
        deadline.set(year, periodKey(year, month) % 100 + 5, 6);
        if (!Calendar.getInstance(TAIPEI).before(deadline)) {
            invoice.addProperty("prizeStatus", 5);
            return;
        }
        String digits = invoice.get("number").getAsString().substring(2);
        int rank = -1;
        if (digits.equals(numbers.special)) rank = 0;
        else if (digits.equals(numbers.grand)) rank = 1;
        else {
            for (String first : numbers.first) {
                for (int length = 8; length >= 3; length--) {
                    if (digits.endsWith(first.substring(8 - length)) && (rank < 0 || 10 - length < rank)) {
                        rank = 10 - length;
                    }
                }
            }
        }
        if (rank < 0) {
            invoice.addProperty("prizeStatus", 3);
            return;
        }
        JsonObject prize = new JsonObject();
        prize.addProperty("year", year);
        prize.addProperty("month", periodKey(year, month) % 100);
        prize.addProperty("prize", rank + 1);
        prize.addProperty("prizeType", 1);
        prize.addProperty("prizeTypeName", PRIZE_NAMES[rank]);
        prize.addProperty("prizeAmount", PRIZE_AMOUNTS[rank]);
        invoice.addProperty("prizeStatus", 4);
        invoice.add("prizeInfo", prize);
    }

    private static final TimeZone TAIPEI = TimeZone.getTimeZone("Asia/Taipei");
    private static final Pattern NUMBER = Pattern.compile("[A-Z]{2}\\d{8}");

    /**
     * The invoice from the text of its left QR code (number, 民國 date, random code, amounts in
     * hex, buyer and seller BAN, then ":"-separated items name:quantity:price), or from the fields
     * entered by hand.
     */
    private JsonObject invoiceOf(JsonObject request) {
        String qrText = request.has("qrText") ? request.get("qrText").getAsString() : "";
        JsonObject invoice = new JsonObject();
        JsonArray details = new JsonArray();
        Calendar date = Calendar.getInstance(TAIPEI);
        date.clear();
        if (!qrText.isEmpty()) {
            if (qrText.length() < 53 || !NUMBER.matcher(qrText.substring(0, 10)).matches()) {
                throw new IllegalArgumentException("Not an e-invoice QR code");
            }
            invoice.addProperty("number", qrText.substring(0, 10));
            date.set(Integer.parseInt(qrText.substring(10, 13)) + 1911,
                    Integer.parseInt(qrText.substring(13, 15)) - 1, Integer.parseInt(qrText.substring(15, 17)));
            invoice.addProperty("amount", String.valueOf(Long.parseLong(qrText.substring(29, 37), 16)));
            invoice.addProperty("sellerBan", qrText.substring(45, 53));
            String[] items = qrText.length() > 77 ? qrText.substring(77).split(":", -1) : new String[0];
            for (int i = 5; i + 2 < items.length; i += 3) {
                JsonObject detail = new JsonObject();
                detail.addProperty("description", items[i]);
                detail.addProperty("quantity", items[i + 1]);
                detail.addProperty("unitPrice", items[i + 2]);
                detail.addProperty("amount", new java.math.BigDecimal(items[i + 1])
                        .multiply(new java.math.BigDecimal(items[i + 2])).stripTrailingZeros().toPlainString());
                details.add(detail);
            }
        } else {
            String number = request.has("number") ? request.get("number").getAsString() : "";
            if (!NUMBER.matcher(number).matches()) throw new IllegalArgumentException("Invoice number must be 2 letters and 8 digits");
            invoice.addProperty("number", number);
            date.setTimeInMillis(request.get("createdAt").getAsLong() * 1000);
            invoice.addProperty("amount", String.valueOf(request.has("sealCode") ? request.get("sealCode").getAsInt() : 0)); // as typed in (sent as sealCode)
            invoice.addProperty("sellerBan", request.has("sellerBan") ? request.get("sellerBan").getAsString() : "");
        }
        invoice.addProperty("cardType", "3J0002");
        invoice.addProperty("createdAt", date.getTimeInMillis() / 1000);
        invoice.add("sellerName", null);
        invoice.addProperty("isPaper", qrText.isEmpty());
        invoice.add("details", details);
        judge(invoice, date);
        return invoice;
    }

    private void registerInvoice() {
        on("POST", "/invoice/api/v1/Carrier", call -> {
            JsonObject record = call.json();
            String barcode = record.has("barcode") ? record.get("barcode").getAsString() : "";
            String verifyCode = record.has("verifyCode") ? record.get("verifyCode").getAsString() : "";
            if (carrierOf(barcode, verifyCode) == null) return Reply.error(401, 401, "載具條碼或驗證碼錯誤");
            recordedCarriers.add(barcode);
            recordedVerifyCodes.put(barcode, verifyCode);
            JsonObject body = new JsonObject();
            body.addProperty("barcode", barcode);
            return Reply.json(200, body);
        });
        on("PUT", "/invoice/api/v1/Invoice", call -> {
            JsonObject request = call.json();
            String barcode = request.has("barcode") ? request.get("barcode").getAsString() : "";
            if (!recordedCarriers.contains(barcode)) return Reply.error(403, 403, "載具尚未登錄");
            JsonObject invoice = invoiceOf(request);
            invoices.computeIfAbsent(barcode, key -> new LinkedHashMap<>()).put(invoice.get("number").getAsString(), invoice);
            return Reply.json(200, invoice);
        });
        on("GET", "/invoice/api/v1/Invoice", call -> {
            if (invoiceOutage) return Reply.error(503, 503, "服務暫停");
            String barcode = call.query.getOrDefault("barcode", "");
            int year = Integer.parseInt(call.query.get("year"));
            int month = Integer.parseInt(call.query.get("month"));
            boolean filterPrized = Boolean.parseBoolean(call.query.get("filterPrized"));
            int pageIndex = Integer.parseInt(call.query.get("pageIndex"));
            int pageCount = Integer.parseInt(call.query.get("pageCount"));
            if (pageIndex < 1 || pageCount < 1) return Reply.error(400, 400, "pageIndex and pageCount start at 1");
            // 77: the verify code the carrier was recorded with no longer opens it at the platform
            String verifyCode = recordedVerifyCodes.get(barcode);
            boolean verifyCodeChanged = verifyCode != null && carrierOf(barcode, verifyCode) == null;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject invoice : verifyCodeChanged ? List.<JsonObject>of() : invoices.getOrDefault(barcode, Map.<String, JsonObject>of()).values()) {
                Calendar date = Calendar.getInstance(TAIPEI);
                date.setTimeInMillis(invoice.get("createdAt").getAsLong() * 1000);
                if (date.get(Calendar.YEAR) != year || date.get(Calendar.MONTH) + 1 != month) continue;
                judge(invoice, date);
                if (filterPrized && invoice.get("prizeStatus").getAsInt() != 4) continue;
                found.add(invoice);
            }
            found.sort((a, b) -> Long.compare(b.get("createdAt").getAsLong(), a.get("createdAt").getAsLong()));
            JsonArray page = new JsonArray();
            long total = 0;
            for (int i = 0; i < found.size(); i++) {
                total += Long.parseLong(found.get(i).get("amount").getAsString());
                if (i >= (pageIndex - 1) * pageCount && i < pageIndex * pageCount) page.add(found.get(i));
            }
            int pageTotal = (found.size() + pageCount - 1) / pageCount;
            JsonObject body = new JsonObject();
            body.add("invoices", page);
            // 1 as the platform answered, 99 the platform is busy (what the server held), 77 see above
            body.addProperty("status", verifyCodeChanged ? 77 : platformBusy ? 99 : 1);
            body.addProperty("totalAmount", total);
            body.add("statusInfo", null);
            body.addProperty("pageIndex", pageIndex);
            body.addProperty("pageTotal", pageTotal);
            body.addProperty("totalCount", found.size());
            body.addProperty("hasNextPage", pageIndex < pageTotal);
            return Reply.json(200, body);
        });
    }

    // ---------------------------------------------------------------- member backend (LoginCheck)

    /** A login-library cellphone account, by member guid. */
    private static final class CellphoneAccount {
        final String cellphone;
        final String contactEmail;
        final long registerTime = System.currentTimeMillis() / 1000;

        CellphoneAccount(String cellphone, String contactEmail) {
            this.cellphone = cellphone;
            this.contactEmail = contactEmail;
        }
    }

    private final Map<String, CellphoneAccount> cellphoneAccounts = new HashMap<>();
    /** The account info of a member of the identity service (bearer's subject, Guid), or null: set by IdentityEndpoints. */
    java.util.function.BiFunction<String, String, JsonObject> identityAccountInfo;

    private void registerLoginCheck() {
        on("POST", "/stand-in/cellphone-accounts", call -> {
            JsonObject account = call.json();
            String guid = java.util.UUID.randomUUID().toString();
            cellphoneAccounts.put(guid, new CellphoneAccount(account.get("cellphone").getAsString(),
                    account.has("contactEmail") ? account.get("contactEmail").getAsString() : ""));
            JsonObject body = new JsonObject();
            body.addProperty("guid", guid);
            body.addProperty("token", issueToken("member:" + guid));
            return Reply.json(200, body);
        });
        // The login library's account check: errors come inside a 200 body, as {"Error": {Code, Message}}.
        on("POST", "/MobileService/ashx/LoginCheck/LoginCheck.ashx", call -> {
            Map<String, String> form = call.form();
            JsonObject body = new JsonObject();
            String subject = call.bearer() == null ? null : tokens.get(call.bearer());
            CellphoneAccount account = cellphoneAccounts.get(form.getOrDefault("Guid", ""));
            JsonObject identityInfo = account != null || identityAccountInfo == null || !"getaccountinfo".equals(form.get("Action"))
                    ? null : identityAccountInfo.apply(subject, form.getOrDefault("Guid", ""));
            if (identityInfo != null) return Reply.json(200, identityInfo);
            if (!"getaccountinfo".equals(form.get("Action"))) {
                body.add("Error", loginCheckError(400, "Unknown Action"));
            } else if (subject == null || account == null || !subject.equals("member:" + form.get("Guid"))) {
                body.add("Error", loginCheckError(401, "授權失敗"));
            } else {
                body.addProperty("ContactEmail", account.contactEmail);
                body.addProperty("HasBindingAccount", !account.contactEmail.isEmpty());
                body.addProperty("HasUnverifiedContactEmail", false);
                body.addProperty("Cellphone", account.cellphone);
                body.addProperty("RegisterTime", account.registerTime);
            }
            return Reply.json(200, body);
        });
    }

    private static JsonObject loginCheckError(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("Code", code);
        error.addProperty("Message", message);
        return error;
    }

    // ---------------------------------------------------------------- grow server (/grow/)

    private static final class Member {
        final long memberId;
        String barcode;
        final Set<Integer> missions = new LinkedHashSet<>();
        final Set<Integer> unlockedSerials = new LinkedHashSet<>(List.of(1));
        long bannedUntil;

        Member(long memberId) {
            this.memberId = memberId;
        }
    }

    /** Bans the member behind token until seconds from now (as the server's staff would). */
    private void ban(String token, long seconds) {
        members.get(tokens.get(token)).bannedUntil = System.currentTimeMillis() + seconds * 1000;
    }

    /** The invoices each level asks for, 1 to the top level 20 (levels.LevelThresholds); a mission level as many as the next. */
    private static final int[] LEVEL_MINIMUMS = {0, 5, 10, 10, 15, 20, 20, 25, 25, 30, 30, 35, 40, 40, 45, 50, 55, 60, 65, 70};

    /** The highest level the invoices stored under the member's carrier reach, or the mission level after it once its mission (its level) is done. */
    private int levelOf(Member member) {
        int invoiceCount = member.barcode == null ? 0 : invoices.getOrDefault(member.barcode, Map.of()).size();
        int level = 1;
        while (level < LEVEL_MINIMUMS.length && invoiceCount >= LEVEL_MINIMUMS[level]) level++;
        boolean missionNext = level < LEVEL_MINIMUMS.length - 1 && LEVEL_MINIMUMS[level] == LEVEL_MINIMUMS[level + 1];
        return missionNext && member.missions.contains(level + 1) ? level + 1 : level;
    }

    private Member memberOf(Call call) {
        String subject = call.bearer() == null ? null : tokens.get(call.bearer());
        return subject == null ? null : members.get(subject);
    }

    private void registerGrow() {
        on("POST", "/grow/api/v1/User", call -> {
            String subject = call.bearer() == null ? null : tokens.get(call.bearer());
            if (subject == null) return Reply.error(401, 401, "未授權");
            Member member = members.computeIfAbsent(subject, key -> new Member(members.size() + 1));
            if (subject.startsWith("carrier:") && member.barcode == null) {
                member.barcode = carrierAccounts.get(subject.substring(8)).barcode;
            }
            JsonObject body = new JsonObject();
            body.addProperty("memberId", member.memberId);
            return Reply.json(200, body);
        });
        on("GET", "/grow/api/v1/User", call -> {
            if (call.bearer() == null || !tokens.containsKey(call.bearer())) return Reply.error(401, 401, "未授權");
            Member member = memberOf(call);
            if (member == null) return Reply.error(404, 404, "會員不存在");
            JsonObject body = new JsonObject();
            body.addProperty("memberId", member.memberId);
            body.addProperty("barcode", member.barcode);
            body.addProperty("invoiceCount", member.barcode == null ? 0 : invoices.getOrDefault(member.barcode, Map.of()).size());
            body.addProperty("level", levelOf(member));
            body.add("unlockedSerials", GSON.toJsonTree(member.unlockedSerials));
            body.addProperty("remainingBanSeconds", Math.max(0, (member.bannedUntil - System.currentTimeMillis()) / 1000));
            return Reply.json(200, body);
        });
        on("POST", "/grow/api/v1/Mission/(\\d+)/user", call -> {
            Member member = memberOf(call);
            if (member == null) return Reply.error(401, 401, "未授權");
            if (!member.missions.add(Integer.parseInt(call.path.group(1)))) return Reply.error(409, 409, "任務已完成");
            JsonObject body = new JsonObject();
            body.addProperty("level", levelOf(member));
            return Reply.json(200, body);
        });
        on("POST", "/grow/api/v1/Carrier/archive", call -> {
            Member member = memberOf(call);
            if (member == null) return Reply.error(401, 401, "未授權");
            JsonArray serials = call.json().getAsJsonArray("serials");
            if (serials == null || serials.size() == 0) return Reply.error(400, 400, "serials is required");
            int level = levelOf(member);
            for (JsonElement serial : serials) {
                if (serial.getAsInt() < 1 || serial.getAsInt() > level) return Reply.error(400, 400, "樣式 " + serial + " 尚未解鎖");
            }
            for (JsonElement serial : serials) member.unlockedSerials.add(serial.getAsInt());
            return Reply.json(200, GSON.toJsonTree(member.unlockedSerials));
        });
        on("POST", "/grow/api/v1/Carrier", call -> {
            // a signed-in member new to the grow server (first login, no POST User yet) is created here
            String subject = call.bearer() == null ? null : tokens.get(call.bearer());
            if (subject == null) return Reply.error(401, 401, "未授權");
            Member member = members.computeIfAbsent(subject, key -> new Member(members.size() + 1));
            JsonObject record = call.json();
            String barcode = record.has("barcode") ? record.get("barcode").getAsString() : "";
            String verifyCode = record.has("verifyCode") ? record.get("verifyCode").getAsString() : "";
            if (carrierOf(barcode, verifyCode) == null) return Reply.error(401, 401, "載具條碼或驗證碼錯誤");
            member.barcode = barcode;
            JsonObject body = new JsonObject();
            body.addProperty("barcode", barcode);
            return Reply.json(200, body);
        });
    }

    // ---------------------------------------------------------------- log server (/logdata/)

    // API call reports by id; an upload sent again replaces its reports instead of adding them twice
    private final Map<String, JsonObject> logReports = new LinkedHashMap<>();

    private void registerLogData() {
        on("POST", "/logdata/logDataRecords", call -> {
            JsonArray reports = call.json().getAsJsonArray("apiReports");
            if (reports == null || reports.size() == 0) return Reply.error(400, 400, "apiReports is required");
            for (JsonElement element : reports) {
                JsonObject report = element.getAsJsonObject();
                for (String field : new String[] {"id", "appId", "deviceId", "name", "dateTime"}) {
                    if (!report.has(field) || report.get(field).getAsString().isEmpty()) {
                        return Reply.error(400, 400, "apiReports[]." + field + " is required");
                    }
                }
            }
            for (JsonElement element : reports) {
                logReports.put(element.getAsJsonObject().get("id").getAsString(), element.getAsJsonObject());
            }
            JsonObject body = new JsonObject();
            body.addProperty("received", reports.size());
            return Reply.json(200, body);
        });
    }

    // ---------------------------------------------------------------- image server (/image/)

    private void registerImage() {
        on("PUT", "/image/api/v1/file", call -> {
            if (call.bearer() == null || !tokens.containsKey(call.bearer())) return Reply.error(401, 401, "未授權");
            String type = call.header("Content-Type");
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
            if (!boundary.find()) return Reply.error(400, 400, "multipart body expected");
            byte[] file = filePart(call.body, boundary.group(1));
            if (file == null) return Reply.error(400, 400, "part file is required");
            String id = randomText(16, "0123456789abcdef");
            files.put(id, file);
            JsonObject body = new JsonObject();
            body.addProperty("sourceUrl", baseUrl() + "image/files/" + id);
            return Reply.json(200, body);
        });
        on("GET", "/image/files/(\\w+)", call -> {
            byte[] file = files.get(call.path.group(1));
            return file == null ? Reply.error(404, 404, "No such file") : Reply.bytes("application/octet-stream", file);
        });
    }

    /** The bytes of the part named "file" of a multipart body. */
    private static byte[] filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).matches("(?s).*name=\"file\".*")) continue;
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }
}
