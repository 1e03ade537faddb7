/*
 * Stand-in for the app's backend, which cannot be had here.
 *
 * It speaks the app's wire format (the ApiResponse wrapper {code, message, success, appVersion,
 * inReview, platCheck, data}, code 20000 = success) for every endpoint in ApiService and
 * WeskitService. All state is in memory: users, sign-in codes, tokens, bank cards, orders and
 * uploaded files live in maps and are gone when the process ends. The catalogue (cities, goods,
 * agreements, prices, ...) comes from the data file /backend-data.json on the classpath. There are
 * no canned replies: every answer is computed from that state and the request.
 *
 * Only the JDK's com.sun.net.httpserver and Gson are used.
 */
package com.welvovel.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class BackendServer {
    static final int OK = 20000, UNAUTHORIZED = 401, BAD_PARAM = 40000, BAD_CODE = 40001, BAD_TEL = 40002,
            NOT_VERIFIED = 40010, BAD_IDENTITY = 40011, BANK_ERROR = 40020, FEEDBACK_ERROR = 40030,
            NOT_FOUND = 40040, VIP_ONLY = 40041, ORDER_ERROR = 40050, UPLOAD_ERROR = 40060;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Duration CODE_TTL = Duration.ofMinutes(5);
    static final int MAX_UPLOAD = 10 * 1024 * 1024;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private volatile String inReview = System.getProperty("stub.inReview", "0");
    private volatile String platCheck = System.getProperty("stub.platCheck", "0");

    // ---- in-memory state (guarded by this) ----
    private final Map<String, User> users = new HashMap<>();          // tel -> user
    private final Map<String, String> tokens = new HashMap<>();       // token -> tel
    private final Map<String, SmsCode> codes = new HashMap<>();       // tel -> last code sent
    private final Map<String, Order> orders = new LinkedHashMap<>();  // orderNo -> order
    private final Map<String, Upload> files = new HashMap<>();        // "dir/name" -> bytes
    private final Map<String, Integer> extraApplies = new HashMap<>(); // goods id -> visits seen here
    private long nextUserId = 10001, nextCardId = 1, nextFileId = 1;

    static final class User {
        final long id; final String tel;
        String faceUrl, realName, idNo, cityId, channelId; int faceCacheKey;
        LocalDateTime verifyTime, vipExpire, assessTime; String reportNo;
        final List<Card> cards = new ArrayList<>();
        JsonObject customer; int customerStatus; Integer loanUseId;
        boolean dotUnread;
        final LinkedHashMap<String, LocalDateTime> visits = new LinkedHashMap<>(); // online goods id -> last visit
        final List<SelfApply> selfApplies = new ArrayList<>();
        final Set<Integer> rights = new TreeSet<>();
        final List<Map<String, String>> feedback = new ArrayList<>();
        User(long id, String tel) { this.id = id; this.tel = tel; }
        int vipStatus() { return vipExpire == null ? 0 : vipExpire.isAfter(LocalDateTime.now()) ? 1 : 2; }
    }
    static final class Card { String id, holder, bankName, bankNo, bankTel; int type; boolean isDefault; }
    static final class Order {
        String orderNo, tel, rightsIds; int goodsId, payWay; List<Integer> rights = List.of();
        BigDecimal amount; boolean paid; LocalDateTime created;
    }
    record SmsCode(String code, LocalDateTime sent) {}
    record SelfApply(String goodsId, LocalDateTime time) {}
    record Upload(String contentType, byte[] bytes) {}
    /** An answer that bypasses the ApiResponse wrapper. */
    record Raw(int status, String contentType, byte[] body) {}
    interface Handler { Object handle(Req r); }
    record Route(String method, String path, boolean open, boolean prefix, Handler handler) {}
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }
    static final class Req {
        String method, path, tail, token, appVersion, contentType; Map<String, String> query; byte[] body; User user;
        String text() { return new String(body, StandardCharsets.UTF_8); }
    }

    // ================================================================ lifecycle

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-data.json")) {
            if (in == null) throw new IOException("classpath resource /backend-data.json not found");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub backend: " + e.getMessage(), e);
        }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); executor.shutdownNow(); }
    public void setInReview(String value) { inReview = value; }
    public void setPlatCheck(String value) { platCheck = value; }

    /** The last sign-in code sent to this phone (what the SMS would have said), or null. */
    public synchronized String lastCode(String tel) {
        SmsCode c = codes.get(tel);
        return c == null ? null : c.code();
    }

    /** The questionnaire this user saved through /hzydc/loan/save (its request body as JSON), or null. */
    public synchronized String customer(String tel) {
        User u = users.get(tel);
        return u == null || u.customer == null ? null : u.customer.toString();
    }

    /** Order numbers of this user's orders, oldest first. */
    public synchronized List<String> orderNos(String tel) {
        return orders.values().stream().filter(o -> o.tel.equals(tel)).map(o -> o.orderNo).collect(Collectors.toList());
    }

    /** FOR TESTS ONLY: stands in for the payment provider's callback. goodsId 1 makes the user VIP, 2 opens the order's credit rights. */
    public synchronized void markOrderPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) throw new IllegalArgumentException("no such order: " + orderNo);
        if (o.paid) return;
        o.paid = true;
        User u = users.get(o.tel);
        LocalDateTime now = LocalDateTime.now();
        if (o.goodsId == 1) {
            LocalDateTime from = u.vipStatus() == 1 ? u.vipExpire : now;
            u.vipExpire = from.plusDays(data.getAsJsonObject("vip").get("days").getAsInt());
        } else {
            u.rights.addAll(o.rights);
            u.reportNo = "R" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + u.id;
            u.assessTime = now;
        }
        System.out.println("[stub] order " + orderNo + " paid for " + o.tel);
    }

    /**
     * FOR TESTS ONLY: publishes a release: versionStr (also the wrapper's appVersion) and minVersion (callers below it
     * must update), with an APK of apkBytes bytes served here as its updateUrl; apkBytes < 0 leaves that URL unserved.
     */
    public synchronized String publishRelease(String version, String minVersion, int apkBytes) {
        JsonObject u = data.getAsJsonObject("update");
        String key = "apk/hellohi-" + version + "-" + (nextFileId++) + ".apk";
        u.addProperty("versionStr", version);
        u.addProperty("lastestVersion", version);
        u.addProperty("minVersion", minVersion);
        u.addProperty("updateUrl", baseUrl() + "files/" + key);
        if (apkBytes >= 0) {
            byte[] apk = new byte[apkBytes];
            random.nextBytes(apk);
            files.put(key, new Upload("application/vnd.android.package-archive", apk));
        }
        return baseUrl() + "files/" + key;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.parseInt(System.getProperty("stub.port", "8080"));
        BackendServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[stub] backend listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ================================================================ HTTP plumbing

    private void serve(HttpExchange ex) {
        try (ex) {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = normalize(ex.getRequestURI().getRawPath());
            r.query = decodeForm(ex.getRequestURI().getRawQuery());
            r.contentType = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
            r.token = ex.getRequestHeaders().getFirst("token");
            r.appVersion = ex.getRequestHeaders().getFirst("appVersion");
            r.body = ex.getRequestBody().readAllBytes();
            Raw out;
            synchronized (this) { out = dispatch(r); }
            ex.getResponseHeaders().set("Content-Type", out.contentType());
            ex.sendResponseHeaders(out.status(), out.body().length == 0 ? -1 : out.body().length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out.body()); }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Retrofit may send the path " /hzydc/user/updateFace" with its leading space; treat it as the plain path. */
    private static String normalize(String rawPath) {
        String p = URLDecoder.decode(rawPath == null ? "/" : rawPath, StandardCharsets.UTF_8).trim();
        p = p.replaceAll("^/\\s+/", "/").replaceAll("/{2,}", "/");
        return p.startsWith("/") ? p : "/" + p;
    }

    private Raw dispatch(Req r) {
        Route route = routes.get(r.method + " " + r.path);
        if (route == null) {
            for (Route p : routes.values()) {
                if (p.prefix() && p.method().equals(r.method) && r.path.startsWith(p.path()) && r.path.length() > p.path().length()) {
                    route = p;
                    r.tail = r.path.substring(p.path().length());
                    break;
                }
            }
        }
        if (route == null) {
            boolean otherMethod = routes.values().stream().anyMatch(p -> p.prefix() ? r.path.startsWith(p.path()) : r.path.equals(p.path()));
            return log(r, wrap(otherMethod ? 405 : 404, otherMethod ? "请求方式错误" : "接口不存在: " + r.path, null));
        }
        r.user = userFor(r.token);
        if (!route.open() && r.user == null) return log(r, wrap(UNAUTHORIZED, "登录已失效，请重新登录", null));
        try {
            Object result = route.handler().handle(r);
            return log(r, result instanceof Raw raw ? raw : wrap(OK, "success", result));
        } catch (ApiError e) {
            return log(r, wrap(e.code, e.getMessage(), null));
        } catch (JsonParseException | IllegalStateException | NumberFormatException | UnsupportedOperationException e) {
            return log(r, wrap(BAD_PARAM, "参数错误", null));
        }
    }

    private Raw log(Req r, Raw out) {
        System.out.println("[stub] " + r.method + " " + r.path + " -> " + out.status() + " " + (out.contentType().startsWith("application/json") && out.body().length < 200 ? new String(out.body(), StandardCharsets.UTF_8) : out.body().length + " bytes"));
        return out;
    }

    private Raw wrap(int code, String message, Object payload) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("success", code == OK);
        m.put("appVersion", data.getAsJsonObject("update").get("versionStr").getAsString());
        m.put("inReview", inReview);
        m.put("platCheck", platCheck);
        m.put("data", payload);
        return json(200, m);
    }

    private Raw json(int status, Object body) {
        return new Raw(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private User userFor(String token) {
        String tel = token == null ? null : tokens.get(token);
        return tel == null ? null : users.get(tel);
    }

    private void on(String method, String path, boolean open, Handler h) {
        boolean prefix = path.endsWith("/");
        routes.put(method + " " + path, new Route(method, path, open, prefix, h));
    }

    // ---- request helpers ----

    private static JsonObject body(Req r) {
        String t = r.text().trim();
        if (t.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(t);
        if (!e.isJsonObject()) throw new ApiError(BAD_PARAM, "参数错误");
        return e.getAsJsonObject();
    }

    /** For @Body id: String: the body is a JSON string such as "123" (also accepts a bare 123 or {"id":..}). */
    private static String bareString(Req r) {
        String t = r.text().trim();
        try {
            JsonElement e = JsonParser.parseString(t);
            if (e.isJsonPrimitive()) return e.getAsString();
            if (e.isJsonObject() && e.getAsJsonObject().has("id")) return e.getAsJsonObject().get("id").getAsString();
        } catch (JsonParseException ignored) { /* fall through to the raw text */ }
        return t.replaceAll("^\"|\"$", "");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A request parameter from a form body (@Field), the query string, or a JSON body, in that order. */
    private static String param(Req r, String name) {
        if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
            String v = decodeForm(r.text()).get(name);
            if (v != null) return v;
        }
        if (r.query.containsKey(name)) return r.query.get(name);
        return r.contentType.startsWith("application/json") ? str(body(r), name) : null;
    }

    private static Map<String, String> decodeForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }
    private static String need(String s, String message) {
        if (blank(s)) throw new ApiError(BAD_PARAM, message);
        return s.trim();
    }
    private static int toInt(String s, int dflt) {
        try { return s == null ? dflt : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    private static String time(LocalDateTime t) { return t == null ? null : t.format(TIME); }
    private static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(); }
    private static String maskTel(String tel) { return tel.length() >= 7 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel; }
    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** PageBean: {totalCount, pageSize, totalPage, currPage, list}. */
    private static Map<String, Object> page(List<?> all, String pageArg, String limitArg) {
        int limit = Math.max(1, Math.min(100, toInt(limitArg, 10)));
        int page = Math.max(1, toInt(pageArg, 1));
        int total = all.size(), from = Math.min(total, (page - 1) * limit);
        return map("totalCount", total, "pageSize", limit, "totalPage", (total + limit - 1) / limit, "currPage", page,
                "list", new ArrayList<>(all.subList(from, Math.min(total, from + limit))));
    }

    // ================================================================ routes

    private void registerRoutes() {
        final boolean OPEN = true, AUTH = false;
        // -- signed out: sign-in, agreements, shop, update, contacts
        on("GET", "/login/sendcode/", OPEN, r -> sendCode(r.tail));
        on("POST", "/login/login", OPEN, this::login);
        on("POST", "/login/refreshToken", OPEN, this::refreshToken);
        on("GET", "/login/logout", AUTH, r -> { tokens.remove(r.token); return true; });
        on("GET", "/agreement/getRegist", OPEN, r -> map("list", List.of(agreementUrl("register"), agreementUrl("privacy"))));
        on("GET", "/agreement/list", OPEN, r -> map("list", objects(data.getAsJsonArray("agreements")).stream()
                .map(a -> map("url", str(a, "url"), "agreement", str(a, "agreement"))).toList()));
        on("POST", "/hzydc/ad/shopUrl", OPEN, r -> map("shopUrl", data.get("shopUrl").getAsString()));
        on("GET", "/application/appversion/getUpdateUrl", OPEN, this::updateInfo);
        on("GET", "/hzydc/serviceforcustomer/list", OPEN, r -> map("list", data.getAsJsonArray("customerService")));
        on("GET", "/hzydc/serviceforcustomer/business", OPEN, r -> map("business", data.getAsJsonObject("business")));
        // MainActivity.onResume asks for homeInfo signed out too (tourist pages); a 401 there would restart the app.
        on("GET", "/ryj/credit/homeInfo", OPEN, r -> homeInfo(r.user));
        on("GET", "/files/", OPEN, this::serveFile);
        // -- user record
        on("GET", "/hzydc/user/info", AUTH, r -> map("user", userBean(r.user)));
        on("POST", "/hzydc/user/updateFace", AUTH, this::updateFace);
        on("GET", "/hzydc/user/getLocation", AUTH, r -> map("location", cityRef(r.user.cityId != null ? r.user.cityId : data.get("defaultCityId").getAsString())));
        on("GET", "/hzydc/user/updateLocation/", AUTH, r -> {
            if (city(r.tail) == null) throw new ApiError(NOT_FOUND, "城市不存在");
            r.user.cityId = r.tail;
            return map("location", cityRef(r.tail));
        });
        on("POST", "/hzydc/user/reLocate", AUTH, this::reLocate);
        on("GET", "/hzydc/user/getRedDotStatus", AUTH, r -> map("status", r.user.dotUnread ? 0 : 1));
        on("POST", "/hzydc/user/redDotClick", AUTH, r -> { r.user.dotUnread = false; return true; });
        on("GET", "/hzydc/userverify/info", AUTH, r -> r.user.realName == null ? map() :
                map("userVerify", map("name", r.user.realName, "idNo", r.user.idNo, "createTime", time(r.user.verifyTime))));
        on("POST", "/hzydc/userverify/save", AUTH, this::saveVerify);
        on("POST", "/hzydc/feedback/save", AUTH, this::feedback);
        on("POST", "/hzydc/upload/uploadfile", AUTH, this::upload);
        on("POST", "/hzydc/upload/uploadfileEncode", AUTH, this::upload);
        on("POST", "/hzydc/notify/list", AUTH, this::notices);
        // -- bank cards
        on("POST", "/hzydc/bank/list", AUTH, r -> r.user.cards.stream().map(c -> cardBean(r.user, c)).toList());
        on("POST", "/hzydc/bank/info", AUTH, r -> cardBean(r.user, card(r.user, bareString(r))));
        on("POST", "/hzydc/bank/bind", AUTH, this::bindCard);
        on("POST", "/hzydc/bank/setDefault", AUTH, r -> {
            Card c = card(r.user, bareString(r));
            r.user.cards.forEach(x -> x.isDefault = x == c);
            return true;
        });
        on("POST", "/hzydc/bank/unbind", AUTH, this::unbindCard);
        // -- cities and catalogue
        on("POST", "/hzydc/city/listAll", AUTH, r -> {
            // the hot cities' group first: the city picker leaves it out of its list and shows them from getHotCity
            List<Object> list = new ArrayList<>(List.of(cityGroup("热门", data.getAsJsonArray("hotCityIds").asList().stream()
                    .map(id -> city(id.getAsString())).toList())));
            objects(data.getAsJsonArray("cities")).forEach(g -> list.add(cityGroup(str(g, "letter"), objects(g.getAsJsonArray("children")))));
            return map("list", list);
        });
        on("GET", "/hzydc/hotcity/getHotCity", AUTH, r -> map("hotCity", data.getAsJsonArray("hotCityIds").asList().stream()
                .map(id -> cityRef(id.getAsString())).toList()));
        on("POST", "/hzydc/goodstype/listAll", AUTH, r -> map("list", data.getAsJsonArray("goodsTypes")));
        on("POST", "/hzydc/goodsonline/list", AUTH, r -> {
            JsonObject b = body(r);
            String type = str(b, "goodsTypeId");
            List<JsonObject> list = objects(data.getAsJsonArray("onlineGoods")).stream()
                    .filter(g -> blank(type) || type.equals(data.get("allGoodsTypeId").getAsString()) || type.equals(str(g, "goodsTypeId")))
                    .map(this::onlineBean).toList();
            return map("page", page(list, str(b, "page"), str(b, "limit")));
        });
        on("POST", "/hzydc/goodsonline/getFeatureGoodsOnlineInfo", AUTH, r -> {
            JsonObject f = data.getAsJsonObject("featureGoods").getAsJsonObject("online");
            String type = str(body(r), "goodsTypeId");
            String id = f.has(type == null ? "" : type) ? str(f, type) : str(f, "default");
            return map("info", featureInfo(onlineBean(onlineGoods(id))));
        });
        on("GET", "/hzydc/goodsonline/accessGoodsOnline/", AUTH, this::accessGoods);
        on("GET", "/hzydc/goodsonline/recommendGoods", AUTH, this::recommendGoods);
        on("POST", "/hzydc/usergoodsonlineapply/list", AUTH, r -> {
            JsonObject b = body(r);
            List<String> ids = new ArrayList<>(r.user.visits.keySet());
            Collections.reverse(ids); // most recent first
            return map("page", page(ids.stream().map(id -> onlineBean(onlineGoods(id))).toList(), str(b, "page"), str(b, "limit")));
        });
        on("POST", "/hzydc/goodsself/list", AUTH, r -> {
            JsonObject b = body(r);
            return map("page", page(objects(data.getAsJsonArray("selfGoods")).stream().map(this::selfBean).toList(), str(b, "page"), str(b, "limit")));
        });
        on("GET", "/hzydc/goodsself/getFeatureGoodsSelfInfo", AUTH, r -> map("info", featureInfo(selfBean(selfGoods(data.getAsJsonObject("featureGoods").get("self").getAsString())))));
        on("GET", "/hzydc/goodsselfapply/applyInfo", AUTH, this::applyInfo);
        on("POST", "/hzydc/goodsselfapply/record", AUTH, this::applyRecord);
        // -- customer data and loan use
        on("POST", "/hzydc/loan/save", AUTH, this::saveCustomer);
        on("GET", "/hzydc/loan/getCustomer", AUTH, r -> map("data", customerBean(r.user)));
        on("GET", "/hzydc/loan/getLoanUse", AUTH, r -> map("loanUseVos", data.getAsJsonArray("loanUses"), "tel", r.user.tel, "userName", r.user.realName));
        on("POST", "/hzydc/loan/saveLoanUse", AUTH, r -> {
            int id = toInt(param(r, "loanUseId"), -1);
            if (objects(data.getAsJsonArray("loanUses")).stream().noneMatch(u -> u.get("id").getAsInt() == id))
                throw new ApiError(BAD_PARAM, "请选择资金用途");
            r.user.loanUseId = id;
            return true;
        });
        // -- member and credit (/ryj)
        on("GET", "/ryj/vip/getVipRights", AUTH, r -> vipRights());
        on("GET", "/ryj/vip/goodsList", AUTH, r -> objects(data.getAsJsonArray("onlineGoods")).stream()
                .filter(g -> g.get("isVipGoods").getAsInt() == 1).map(this::onlineBean).toList());
        on("GET", "/ryj/credit/userCreditList", AUTH, r -> creditList(r.user));
        on("GET", "/ryj/credit/userCreditReport", AUTH, r -> creditReport(r.user, r.query.get("rightsIds")));
        on("POST", "/ryj/order/buy", AUTH, this::buy);
    }

    // ================================================================ sign-in

    private Object sendCode(String tel) {
        if (!tel.matches("1\\d{10}")) throw new ApiError(BAD_TEL, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(tel, new SmsCode(code, LocalDateTime.now()));
        // No SMS is sent here: the code only goes to standard output and stays in codes, where
        // checkCode and lastCode read it.
        System.out.println("[stub-sms] code for " + tel + ": " + code);
        return true;
    }

    /** Checks and uses up the code last sent to tel. */
    private void checkCode(String tel, String code) {
        SmsCode sent = codes.get(tel);
        if (sent == null || code == null || !sent.code().equals(code.trim())) throw new ApiError(BAD_CODE, "验证码错误");
        if (sent.sent().plus(CODE_TTL).isBefore(LocalDateTime.now())) throw new ApiError(BAD_CODE, "验证码已过期，请重新获取");
        codes.remove(tel);
    }

    private Object login(Req r) {
        JsonObject b = body(r);
        String tel = need(str(b, "tel"), "请输入手机号");
        if (!tel.matches("1\\d{10}")) throw new ApiError(BAD_TEL, "手机号格式不正确");
        checkCode(tel, str(b, "code"));
        User u = users.computeIfAbsent(tel, t -> new User(nextUserId++, t));
        if (u.channelId == null) u.channelId = str(b, "channelId");
        String token = newToken();
        tokens.put(token, tel);
        return map("token", token, "userId", String.valueOf(u.id), "isVip", u.vipStatus() == 1 ? 1 : 0, "expireTime", time(u.vipExpire));
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** Not wrapped: answers TokenBean {data:{token}}. Never called by the app. */
    private Object refreshToken(Req r) {
        String old = r.token;
        try { if (userFor(old) == null) old = str(body(r), "token"); } catch (RuntimeException ignored) { /* keep header token */ }
        String tel = old == null ? null : tokens.remove(old);
        if (tel == null) return json(401, map("message", "登录已失效，请重新登录"));
        String token = newToken();
        tokens.put(token, tel);
        return json(200, map("data", map("token", token)));
    }

    // ================================================================ user record

    private Map<String, Object> userBean(User u) {
        return map("id", u.id, "tel", u.tel, "faceUrl", u.faceUrl, "faceCacheKey", u.faceCacheKey, "expireTime", time(u.vipExpire),
                "userName", u.realName, "vipStatus", u.vipStatus(), "hasVerified", u.realName == null ? 0 : 1, "creditNum", creditNum(u),
                // The app's callers read needBindBank (bankStatus == 1) as "still has to bind a card" (they open
                // BindBankCardActivity when it is true), so 1 means no card is bound.
                "bankStatus", u.cards.isEmpty() ? 1 : 0);
    }

    private int creditNum(User u) {
        if (u.customerStatus != 1) return 0;
        JsonObject c = data.getAsJsonObject("creditLimit");
        return c.get("capital").getAsInt() + c.get("perRight").getAsInt() * u.rights.size() + (u.vipStatus() == 1 ? c.get("vip").getAsInt() : 0);
    }

    private Object updateFace(Req r) {
        String url = need(str(body(r), "faceUrl"), "头像地址不能为空");
        if (!url.matches("https?://\\S+")) throw new ApiError(BAD_PARAM, "头像地址不正确");
        r.user.faceUrl = url;
        r.user.faceCacheKey++;
        return true;
    }

    private Object saveVerify(Req r) {
        JsonObject b = body(r);
        String name = need(str(b, "name"), "请输入姓名"), idNo = need(str(b, "idNo"), "请输入身份证号").toUpperCase();
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}|[A-Za-z .]{2,40}") || !validIdNo(idNo))
            throw new ApiError(BAD_IDENTITY, "姓名或身份证号不正确");
        if (r.user.realName != null) throw new ApiError(BAD_IDENTITY, "您已完成实名认证");
        r.user.realName = name;
        r.user.idNo = idNo;
        r.user.verifyTime = LocalDateTime.now();
        return true;
    }

    /** 18-character resident ID: 17 digits + digit/X, with a real birth date. */
    private static boolean validIdNo(String id) {
        // Only the shape and a plausible birth date (characters 7 to 14) are checked. The last
        // character is taken as given, though on a real resident ID it is a check character
        // computed from the first 17.
        if (!id.matches("\\d{17}[\\dX]")) return false;
        try {
            java.time.LocalDate birth = java.time.LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return birth.getYear() >= 1900 && !birth.isAfter(java.time.LocalDate.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private Object feedback(Req r) {
        JsonObject b = body(r);
        String name = str(b, "name"), tel = str(b, "tel"), content = str(b, "content");
        if (blank(name)) throw new ApiError(FEEDBACK_ERROR, "请输入姓名");
        if (blank(tel) || tel.trim().length() < 11) throw new ApiError(FEEDBACK_ERROR, "请输入正确的手机号");
        if (blank(content) || content.trim().length() < 5) throw new ApiError(FEEDBACK_ERROR, "反馈内容不能少于5个字");
        r.user.feedback.add(Map.of("name", name.trim(), "tel", tel.trim(), "content", content.trim(), "time", time(LocalDateTime.now())));
        return true;
    }

    private Object notices(Req r) {
        JsonObject b = body(r);
        String type = str(b, "notifyType");
        List<Map<String, Object>> list = objects(data.getAsJsonArray("notices")).stream()
                .filter(n -> blank(type) || type.equals(str(n, "notifyType")))
                .sorted(Comparator.comparing((JsonObject n) -> str(n, "createTime")).reversed())
                .map(n -> map("isDeleted", "0", "createTime", str(n, "createTime"), "id", str(n, "id"),
                        "notifyType", str(n, "notifyType"), "updateTime", str(n, "createTime"), "notify", str(n, "notify")))
                .toList();
        return page(list, str(b, "page"), str(b, "limit"));
    }

    // ---- location ----

    private JsonObject city(String id) {
        for (JsonObject g : objects(data.getAsJsonArray("cities")))
            for (JsonObject c : objects(g.getAsJsonArray("children")))
                if (c.get("id").getAsString().equals(id)) return c;
        return null;
    }

    private Map<String, Object> cityGroup(String letter, List<JsonObject> children) {
        return map("pinyin", letter, "children", children.stream()
                .map(c -> map("id", c.get("id").getAsInt(), "name", str(c, "name"), "pinyin", str(c, "pinyin"))).toList());
    }

    private Map<String, Object> cityRef(String id) {
        JsonObject c = city(id);
        return c == null ? map() : map("cityId", c.get("id").getAsString(), "cityName", str(c, "name"));
    }

    /** Nearest city in the data file to lat/lng; the default city when there is no usable fix. */
    private Object reLocate(Req r) {
        JsonObject b = body(r);
        String id = data.get("defaultCityId").getAsString();
        try {
            double lat = Double.parseDouble(str(b, "lat")), lng = Double.parseDouble(str(b, "lng"));
            if (Math.abs(lat) <= 90 && Math.abs(lng) <= 180 && !(lat == 0 && lng == 0)) {
                double best = Double.MAX_VALUE;
                for (JsonObject g : objects(data.getAsJsonArray("cities")))
                    for (JsonObject c : objects(g.getAsJsonArray("children"))) {
                        double dy = c.get("lat").getAsDouble() - lat;
                        double dx = (c.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
                        if (dx * dx + dy * dy < best) { best = dx * dx + dy * dy; id = c.get("id").getAsString(); }
                    }
            }
        } catch (NullPointerException | NumberFormatException noFix) { /* no fix: default city */ }
        return map("relocation", cityRef(id));
    }

    // ---- uploads ----

    private Object upload(Req r) {
        String boundary = headerParam(r.contentType, "boundary");
        if (!r.contentType.startsWith("multipart/") || boundary == null) throw new ApiError(UPLOAD_ERROR, "请选择要上传的文件");
        if (r.body.length > MAX_UPLOAD) throw new ApiError(UPLOAD_ERROR, "文件过大");
        byte[] body = r.body, delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String fileName = null, type = null; byte[] bytes = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start), headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = headerParam(headers, "name"), fn = headerParam(headers, "filename");
            Matcher ct = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(headers);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            if (bytes == null || fn != null && fileName == null || "file".equals(name) && fileName == null) {
                bytes = content; fileName = fn; type = ct.find() ? ct.group(1) : null;
            }
            pos = next;
        }
        if (bytes == null || bytes.length == 0) throw new ApiError(UPLOAD_ERROR, "请选择要上传的文件");
        String dir = Optional.ofNullable(r.query.get("dir")).orElse("misc").replaceAll("[^A-Za-z0-9_-]", "");
        String ext = fileName != null && fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : "";
        String key = (dir.isEmpty() ? "misc" : dir) + "/" + (nextFileId++) + "-" + newToken().substring(0, 8) + ext;
        // Retrofit callers label the part "multipart/form-data"; serve a content type that fits the file instead.
        if (type == null || type.startsWith("multipart/") || type.equals("application/octet-stream")) type = TYPES.getOrDefault(ext, "application/octet-stream");
        files.put(key, new Upload(type, bytes));
        return map("url", baseUrl() + "files/" + key);
    }

    private static String headerParam(String header, String name) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + name + "=(\"([^\"]*)\"|[^;\\s]+)", Pattern.CASE_INSENSITIVE).matcher(header);
        return m.find() ? (m.group(2) != null ? m.group(2) : m.group(1)) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static final Map<String, String> TYPES = Map.of(".jpg", "image/jpeg", ".jpeg", "image/jpeg", ".png", "image/png",
            ".gif", "image/gif", ".webp", "image/webp", ".mp4", "video/mp4", ".pdf", "application/pdf");

    private Object serveFile(Req r) {
        Upload f = files.get(r.tail);
        if (f == null) return new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        return new Raw(200, f.contentType(), f.bytes());
    }

    // ---- bank cards ----

    private Card card(User u, String id) {
        return u.cards.stream().filter(c -> c.id.equals(id)).findFirst().orElseThrow(() -> new ApiError(BANK_ERROR, "银行卡不存在"));
    }

    private Map<String, Object> cardBean(User u, Card c) {
        JsonObject style = objects(data.getAsJsonArray("bankStyles")).stream().filter(s -> c.bankName.contains(str(s, "bankName")))
                .findFirst().orElse(data.getAsJsonObject("defaultBankStyle"));
        // unBindStatus 0 = may be unbound; the default card can't be while other cards exist (set another default first).
        int unBind = c.isDefault && u.cards.size() > 1 ? 1 : 0;
        return map("bankBackgroundColor", str(style, "color"), "bankBackgroundImg", str(style, "img"), "bankHolder", c.holder,
                "bankIcon", str(style, "icon"), "bankName", c.bankName, "bankNo", c.bankNo, "id", c.id, "isDefault", c.isDefault ? 1 : 0,
                "bankTel", c.bankTel, "type", c.type, "unBindStatus", unBind);
    }

    private Object bindCard(Req r) {
        JsonObject b = body(r);
        User u = r.user;
        if (u.realName == null) throw new ApiError(NOT_VERIFIED, "请先完成实名认证");
        String holder = need(str(b, "bankHolder"), "请输入持卡人姓名"), bankName = need(str(b, "bankName"), "请输入开户银行");
        String bankNo = need(str(b, "bankNo"), "请输入银行卡号").replaceAll("\\s", ""), bankTel = need(str(b, "bankTel"), "请输入预留手机号");
        if (!bankNo.matches("\\d{12,19}")) throw new ApiError(BANK_ERROR, "银行卡号不正确");
        if (!bankTel.matches("1\\d{10}")) throw new ApiError(BAD_TEL, "手机号格式不正确");
        if (!holder.equals(u.realName)) throw new ApiError(BANK_ERROR, "持卡人与实名信息不一致");
        if (u.cards.stream().anyMatch(c -> c.bankNo.equals(bankNo))) throw new ApiError(BANK_ERROR, "该银行卡已绑定");
        checkCode(bankTel, str(b, "code"));
        Card c = new Card();
        c.id = String.valueOf(nextCardId++); c.holder = holder; c.bankName = bankName; c.bankNo = bankNo; c.bankTel = bankTel;
        c.type = bankNo.length() == 16 ? 2 : 1; // 16-digit numbers are credit cards, the rest debit
        c.isDefault = u.cards.isEmpty();
        u.cards.add(c);
        return true;
    }

    private Object unbindCard(Req r) {
        Card c = card(r.user, bareString(r));
        if ((int) cardBean(r.user, c).get("unBindStatus") != 0) throw new ApiError(BANK_ERROR, "默认银行卡不可解绑，请先设置其他默认卡");
        r.user.cards.remove(c);
        if (c.isDefault && !r.user.cards.isEmpty()) r.user.cards.get(0).isDefault = true;
        return true;
    }

    // ================================================================ goods

    private JsonObject onlineGoods(String id) {
        return objects(data.getAsJsonArray("onlineGoods")).stream().filter(g -> g.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(NOT_FOUND, "产品不存在"));
    }

    private JsonObject selfGoods(String id) {
        return objects(data.getAsJsonArray("selfGoods")).stream().filter(g -> str(g, "id").equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(NOT_FOUND, "产品不存在"));
    }

    /** A goods entry as the app's beans want it, with applyCount raised by the visits/applications made here. */
    private JsonObject onlineBean(JsonObject g) { return counted(g, "o"); }
    private JsonObject selfBean(JsonObject g) { return counted(g, "s"); }
    private JsonObject counted(JsonObject g, String kind) {
        JsonObject o = g.deepCopy();
        o.addProperty("applyCount", g.get("applyCount").getAsInt() + extraApplies.getOrDefault(kind + str(g, "id"), 0));
        return o;
    }

    private Map<String, Object> featureInfo(JsonObject g) {
        return map("id", str(g, "id"), "bgPic", data.getAsJsonObject("featureGoods").get("bgPic").getAsString(), "goodsName", str(g, "goodsName"),
                "loanAmount", str(g, "loanAmount"), "loanTerm", str(g, "loanTerm"), "monthRate", str(g, "monthRate"),
                "loanTime", g.has("loanTime") ? str(g, "loanTime") : str(g, "lendTime"), "tag", str(g, "tag"),
                "logo", str(g, "logo"), "applyCount", g.get("applyCount").getAsInt());
    }

    /** Records the visit (loan progress list, red dot, apply count) and answers the page to open. */
    private Object accessGoods(Req r) {
        JsonObject g = onlineGoods(r.tail);
        if (g.get("isVipGoods").getAsInt() == 1 && r.user.vipStatus() != 1) throw new ApiError(VIP_ONLY, "会员专享产品，请先开通会员");
        r.user.visits.remove(r.tail);
        r.user.visits.put(r.tail, LocalDateTime.now());
        r.user.dotUnread = true;
        extraApplies.merge("o" + r.tail, 1, Integer::sum);
        return map("url", str(g, "goodsUrl"));
    }

    /** The first configured goods for this slot that the user has not opened yet (else the first). */
    private Object recommendGoods(Req r) {
        String type = need(r.query.get("type"), "参数错误");
        JsonArray ids = data.getAsJsonObject("recommendGoods").getAsJsonArray(type);
        if (ids == null || ids.isEmpty()) throw new ApiError(NOT_FOUND, "暂无推荐产品");
        String pick = ids.asList().stream().map(JsonElement::getAsString).filter(id -> !r.user.visits.containsKey(id))
                .findFirst().orElse(ids.get(0).getAsString());
        JsonObject o = onlineBean(onlineGoods(pick));
        o.addProperty("userName", r.user.realName != null ? r.user.realName : maskTel(r.user.tel));
        return o;
    }

    /** status 0 = can't apply yet (no customer data), 2 = matched (new application), 1 = already applied. */
    private Object applyInfo(Req r) {
        String goodsId = need(r.query.get("goodsId"), "参数错误");
        JsonObject g = selfGoods(goodsId);
        User u = r.user;
        SelfApply existing = u.selfApplies.stream().filter(a -> a.goodsId().equals(goodsId)).findFirst().orElse(null);
        int status;
        if (existing != null) status = 1;
        else if (u.customerStatus != 1 || u.realName == null) status = 0;
        else {
            existing = new SelfApply(goodsId, LocalDateTime.now());
            u.selfApplies.add(existing);
            u.dotUnread = true;
            extraApplies.merge("s" + goodsId, 1, Integer::sum);
            status = 2;
        }
        return map("info", map("createTime", existing == null ? null : time(existing.time()), "goodsName", str(g, "goodsName"),
                "loanAmount", str(g, "loanAmount"), "loanTerm", str(g, "loanTerm"), "notes", data.get("selfApplyNotes").getAsString(),
                "status", status, "tel", maskTel(u.tel), "userName", u.realName));
    }

    private Object applyRecord(Req r) {
        JsonObject b = body(r);
        User u = r.user;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = u.selfApplies.size() - 1; i >= 0; i--) {
            SelfApply a = u.selfApplies.get(i);
            JsonObject g = selfBean(selfGoods(a.goodsId()));
            list.add(map("id", str(g, "id"), "goodsName", str(g, "goodsName"), "loanAmount", str(g, "loanAmount"), "loanTerm", str(g, "loanTerm"),
                    "monthRate", str(g, "monthRate"), "loanTime", str(g, "loanTime"), "applyCount", str(g, "applyCount"),
                    "applyTime", time(a.time()), "createTime", time(a.time()), "userName", u.realName, "tel", maskTel(u.tel)));
        }
        Map<String, Object> match = null;
        if (!list.isEmpty()) {
            Map<String, Object> last = list.get(0);
            match = map("userName", u.realName, "tel", maskTel(u.tel), "loanAmount", last.get("loanAmount"), "notes", data.get("selfApplyNotes").getAsString(),
                    "goodsName", last.get("goodsName"), "loanTerm", last.get("loanTerm"), "createTime", last.get("createTime"));
        }
        return map("matchInfo", match, "page", page(list, str(b, "page"), str(b, "limit")));
    }

    // ================================================================ customer data

    /** CreditCode: 0 saved, 1 already submitted, 2 identity doesn't match the verified real name. */
    private Object saveCustomer(Req r) {
        JsonObject b = body(r);
        User u = r.user;
        if (u.realName == null) throw new ApiError(NOT_VERIFIED, "请先完成实名认证");
        if (u.customerStatus == 1) return map("code", 1);
        String idNo = str(b, "idNo"), name = str(b, "name");
        if (!blank(idNo) && !idNo.trim().equalsIgnoreCase(u.idNo) || !blank(name) && !name.trim().equals(u.realName)) return map("code", 2);
        u.customer = b.deepCopy();
        u.customerStatus = 1;
        if (!blank(str(b, "cityId")) && city(str(b, "cityId")) != null) u.cityId = str(b, "cityId");
        return map("code", 0);
    }

    private Map<String, Object> customerBean(User u) {
        String cityId = u.cityId != null ? u.cityId : data.get("defaultCityId").getAsString();
        return map("cityName", cityRef(cityId).get("cityName"), "idNo", u.idNo, "loanAmount", u.customer == null ? null : str(u.customer, "loanAmount"),
                "name", u.realName, "status", u.customerStatus, "userId", String.valueOf(u.id));
    }

    // ================================================================ member, credit and orders

    private Map<String, Object> vipRights() {
        JsonObject v = data.getAsJsonObject("vip");
        BigDecimal base = new BigDecimal(str(v, "basePrice")), ext = BigDecimal.ZERO, save = BigDecimal.ZERO;
        for (JsonObject e : objects(v.getAsJsonArray("extRights"))) {
            ext = ext.add(new BigDecimal(str(e, "price")));
            save = save.add(new BigDecimal(str(e, "oldPrice")).subtract(new BigDecimal(str(e, "price"))));
        }
        return map("basePrice", money(base), "extPrice", money(ext), "extRights", v.getAsJsonArray("extRights"),
                "fullPrice", money(base.add(ext)), "savePrice", money(save));
    }

    private List<JsonObject> creditRights() { return objects(data.getAsJsonObject("credit").getAsJsonArray("rights")); }

    private BigDecimal price(JsonObject right) { return right.get("price").getAsBigDecimal(); }

    /** Price of all still-closed rights bought together (bundle discount). */
    private BigDecimal bundlePrice(User u) {
        BigDecimal sum = creditRights().stream().filter(x -> !u.rights.contains(x.get("id").getAsInt())).map(this::price).reduce(BigDecimal.ZERO, BigDecimal::add);
        return sum.multiply(data.getAsJsonObject("credit").get("bundleDiscount").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
    }

    private String score(User u) {
        if (u.rights.isEmpty()) return "???";
        // The score is made up here rather than fetched. It is the data file's scoreBase, plus the
        // phone number's hash mod 100, plus 15 per opened right, 20 if verified, 10 with a bound
        // card and 15 with saved customer data, capped at 900.
        int s = data.getAsJsonObject("credit").get("scoreBase").getAsInt() + Math.floorMod(u.tel.hashCode(), 100) + 15 * u.rights.size()
                + (u.realName != null ? 20 : 0) + (u.cards.isEmpty() ? 0 : 10) + (u.customerStatus == 1 ? 15 : 0);
        return String.valueOf(Math.min(s, 900));
    }

    private Object creditList(User u) {
        String expire = u.assessTime == null ? null : time(u.assessTime.plusDays(data.getAsJsonObject("credit").get("reportValidDays").getAsInt()));
        List<Map<String, Object>> list = creditRights().stream().map(x -> {
            boolean open = u.rights.contains(x.get("id").getAsInt());
            return map("id", x.get("id").getAsInt(), "icon", str(x, "icon"), "faceUrl", u.faceUrl != null ? u.faceUrl : "", "tel", maskTel(u.tel),
                    "reportNo", open ? u.reportNo : "", "assessTime", open ? time(u.assessTime) : "", "expireTime", open ? expire : "",
                    "oldPrice", x.get("oldPrice").getAsDouble(), "price", x.get("price").getAsDouble(), "rightsName", str(x, "rightsName"),
                    "remark", str(x, "remark"), "isOpen", open ? 1 : 0);
        }).toList();
        return map("score", score(u), "rightsList", list, "fullPrice", bundlePrice(u).doubleValue());
    }

    private Object creditReport(User u, String rightsIds) {
        Set<Integer> wanted = new TreeSet<>(u.rights);
        if (!blank(rightsIds) && !rightsIds.trim().equals("0"))
            wanted.retainAll(Arrays.stream(rightsIds.split(",")).map(s -> toInt(s, -1)).collect(Collectors.toSet()));
        JsonObject report = data.getAsJsonObject("credit").getAsJsonObject("report");
        List<Map<String, Object>> nodes = new ArrayList<>();
        for (JsonObject x : creditRights()) {
            int id = x.get("id").getAsInt();
            if (!wanted.contains(id) || !report.has(String.valueOf(id))) continue;
            List<Map<String, Object>> children = objects(report.getAsJsonArray(String.valueOf(id))).stream().map(n -> node(n, u)).toList();
            nodes.add(map("title", str(x, "rightsName"), "level", 1, "childNode", children));
        }
        String expire = u.assessTime == null ? "" : time(u.assessTime.plusDays(data.getAsJsonObject("credit").get("reportValidDays").getAsInt()));
        return map("score", score(u), "creditList", nodes, "base", map("tel", maskTel(u.tel), "faceUrl", u.faceUrl != null ? u.faceUrl : "",
                "reportNo", u.reportNo != null ? u.reportNo : "", "assessTime", u.assessTime != null ? time(u.assessTime) : "", "expireTime", expire));
    }

    private static final Pattern TEMPLATE = Pattern.compile("\\{(name|tel|idNo|city|n:(\\d+)-(\\d+)|pick:([^}]*))}");

    /** A report node with its value filled in from the user's record: {name} {tel} {idNo} {city} {n:a-b} {pick:x,y}. */
    private Map<String, Object> node(JsonObject n, User u) {
        String value = str(n, "value");
        if (value != null) {
            // Values are made up here rather than taken from any credit source. The generator is
            // seeded from the phone number and node title, so the same user gets the same numbers
            // and picks on every call.
            Random seeded = new Random((u.tel + str(n, "title")).hashCode());
            Matcher m = TEMPLATE.matcher(value);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String key = m.group(1), rep;
                if (key.equals("name")) rep = u.realName != null ? u.realName : "未实名";
                else if (key.equals("tel")) rep = maskTel(u.tel);
                else if (key.equals("idNo")) rep = u.idNo != null ? u.idNo.substring(0, 2) + "*************" + u.idNo.substring(15) : "未实名";
                else if (key.equals("city")) rep = String.valueOf(customerBean(u).get("cityName"));
                else if (m.group(2) != null) {
                    int a = Integer.parseInt(m.group(2)), b = Integer.parseInt(m.group(3));
                    rep = String.valueOf(a + seeded.nextInt(b - a + 1));
                } else {
                    String[] opts = m.group(4).split(",");
                    rep = opts[seeded.nextInt(opts.length)];
                }
                m.appendReplacement(sb, Matcher.quoteReplacement(rep));
            }
            m.appendTail(sb);
            value = sb.toString();
        }
        List<Map<String, Object>> children = n.has("childNode") ? objects(n.getAsJsonArray("childNode")).stream().map(c -> node(c, u)).toList() : null;
        return map("title", str(n, "title"), "level", n.get("level").getAsInt(), "value", value, "childNode", children);
    }

    /** hasReport and report fields from the opened rights; order fields from the latest unpaid credit order still in its price-cut window. */
    private Object homeInfo(User u) {
        if (u == null) return map("hasReport", 0, "time", 0);
        JsonObject credit = data.getAsJsonObject("credit");
        Map<String, Object> m = map("hasReport", u.rights.isEmpty() ? 0 : 1, "time", 0, "tel", maskTel(u.tel), "faceUrl", u.faceUrl);
        if (!u.rights.isEmpty()) {
            m.put("rightsIds", u.rights.stream().map(String::valueOf).collect(Collectors.joining(",")));
            m.put("reportNo", u.reportNo);
            m.put("assessTime", time(u.assessTime));
            m.put("expireTime", time(u.assessTime.plusDays(credit.get("reportValidDays").getAsInt())));
        }
        JsonObject cut = credit.getAsJsonObject("priceCut");
        LocalDateTime now = LocalDateTime.now();
        orders.values().stream().filter(o -> o.tel.equals(u.tel) && o.goodsId == 2 && !o.paid && o.rights.stream().noneMatch(u.rights::contains))
                .reduce((a, b) -> b).ifPresent(o -> {
                    long left = Duration.between(now, o.created.plusMinutes(cut.get("minutes").getAsInt())).getSeconds();
                    if (left <= 0) return;
                    BigDecimal price = o.amount.multiply(cut.get("rate").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
                    m.put("orderId", o.orderNo);
                    m.put("orderTitle", str(cut, "title"));
                    m.put("orderPrice", money(price));
                    m.put("orderSign", orderString(o, price));
                    m.put("time", (int) left);
                });
        return m;
    }

    /** Records an UNPAID order and answers the order string for the payment SDK. Only markOrderPaid applies an order. */
    private Object buy(Req r) {
        JsonObject b = body(r);
        User u = r.user;
        int goodsId = toInt(str(b, "goodsId"), 0), payWay = toInt(str(b, "payWay"), 0);
        String rightsIds = Optional.ofNullable(str(b, "rightsIds")).orElse("").trim();
        if (payWay < 1 || payWay > 3) throw new ApiError(ORDER_ERROR, "请选择支付方式");
        Order o = new Order();
        if (goodsId == 1) {
            if (u.vipStatus() == 1) throw new ApiError(ORDER_ERROR, "您已是会员");
            Map<String, Object> v = vipRights();
            o.amount = new BigDecimal((String) (rightsIds.equals("2") ? v.get("fullPrice") : v.get("basePrice")));
        } else if (goodsId == 2) {
            List<Integer> closed = creditRights().stream().map(x -> x.get("id").getAsInt()).filter(id -> !u.rights.contains(id)).toList();
            if (closed.isEmpty()) throw new ApiError(ORDER_ERROR, "检测项目已全部开通");
            if (rightsIds.isEmpty() || rightsIds.equals("0")) {
                o.rights = closed;
                o.amount = bundlePrice(u);
            } else {
                o.rights = Arrays.stream(rightsIds.split(",")).map(s -> toInt(s, -1)).distinct().toList();
                if (!closed.containsAll(o.rights)) throw new ApiError(ORDER_ERROR, "检测项目不存在或已开通");
                o.amount = creditRights().stream().filter(x -> o.rights.contains(x.get("id").getAsInt())).map(this::price).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
        } else throw new ApiError(ORDER_ERROR, "商品不存在");
        do {
            o.orderNo = "HH" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", random.nextInt(10000));
        } while (orders.containsKey(o.orderNo));
        o.tel = u.tel; o.goodsId = goodsId; o.payWay = payWay; o.rightsIds = rightsIds; o.created = LocalDateTime.now();
        orders.put(o.orderNo, o);
        return orderString(o, o.amount);
    }

    private static String orderString(Order o, BigDecimal amount) {
        String subject = o.goodsId == 1 ? "会员开通" : "信用检测";
        return "order_no=" + o.orderNo + "&goods_id=" + o.goodsId + "&amount=" + money(amount) + "&pay_way=" + o.payWay
                + "&subject=" + URLEncoder.encode(subject, StandardCharsets.UTF_8);
    }

    // ================================================================ app update

    /** Nested UpdateBean {data:{...}}; forceUpdate "1" when the caller's appVersion header is below minVersion. */
    private Object updateInfo(Req r) {
        JsonObject u = data.getAsJsonObject("update").deepCopy();
        if (r.appVersion != null && compareVersions(r.appVersion, str(u, "minVersion")) < 0) u.addProperty("forceUpdate", "1");
        u.remove("minVersion");
        return map("data", u);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? toInt(x[i].replaceAll("\\D", ""), 0) : 0, i < y.length ? toInt(y[i].replaceAll("\\D", ""), 0) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private Map<String, Object> agreementUrl(String key) {
        return objects(data.getAsJsonArray("agreements")).stream().filter(a -> key.equals(str(a, "key"))).findFirst()
                .map(a -> map("url", str(a, "url"))).orElse(map());
    }
}
