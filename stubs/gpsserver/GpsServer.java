/*
 * Stand-in for the app's server (the backend that GpsApi calls under /gps/ and /gps-web/). A small working
 * replacement on the JDK's com.sun.net.httpserver with Gson: state in memory, seeded from gpsserver/seed.json
 * (areas, cargo species, companies, ships with their terminals, one account of each kind). Every POST carries
 * the form fields "token" and "param" (the JSON param); replies are {"success","message","data"}.
 */
package gpsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GpsServer {

    /** A terminal counts as online when it reported a fix within this time. */
    static final long ONLINE_MILLIS = 10 * 60 * 1000L;
    static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    /** An SMS code is valid this long. */
    static final long SMS_MILLIS = 10 * 60 * 1000L;
    /** Labels of Constants.SHIP_LOAD_STATUS, used as waybill trace texts. */
    static final String[][] LOAD_STATES = {
            {"-2", "-1", "1", "2", "3", "4", "5", "6", "7"},
            {"待派船", "待接受", "等待船舶", "到达装货", "开始装货", "装船完毕", "到达卸货", "卸货完毕", "运输完成"}};
    static final String[] SHIP_TYPES = {"多功能船舶", "自卸船", "集装箱船", "其它"};
    static final Set<String> TOKENLESS = new HashSet<>(Arrays.asList(
            "gps/login/info", "gps/user/sms", "gps/user/register", "gps/user/findPass"));

    // What the SMS gateway and the password mail would deliver; also printed to the server's log.
    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    private static final Map<String, String> RESET_PASSWORDS = new ConcurrentHashMap<>();

    /** The last SMS code sent to this phone (no SMS gateway: tests and the log read it here). */
    public static String lastSmsCode(String phone) {
        return SMS_CODES.get(phone);
    }

    /** The password that a recovery (user/findPass) set for this account. */
    public static String lastResetPassword(String userAccount) {
        return RESET_PASSWORDS.get(userAccount);
    }

    interface Handler {
        JsonObject handle(JsonObject user, JsonElement param) throws Bad;
    }

    static class Bad extends Exception {
        final int status;

        Bad(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A match record: one cargo issue and one ship issue, with its state code, quotes and letter. */
    static class Pair {
        String cargo, ship, contract;
        long state = 1;
        Double quote;
        JsonArray quotes = new JsonArray();
        boolean active = true;
    }

    static class Fix {
        final JsonObject gps;
        final long time;

        Fix(JsonObject gps, long time) {
            this.gps = gps;
            this.time = time;
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Random random = new Random();
    private long seq = 100;

    private JsonArray areas, species;
    private JsonObject appUpdate;
    private final List<JsonObject> companies = new ArrayList<>();
    private final List<JsonObject> ships = new ArrayList<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();   // account -> user, with password and phone
    private final Map<String, String> tokens = new HashMap<>();            // token -> account
    private final Map<String, String[]> smsSent = new HashMap<>();         // encoder -> {phone, code, time}
    private final Map<String, String> webSessions = new ConcurrentHashMap<>(); // web session -> account
    private final Map<String, List<Fix>> fixes = new HashMap<>();          // terminal (msid) -> fixes, oldest first

    private final Map<String, JsonObject> cargoIssues = new LinkedHashMap<>();
    private final Map<String, JsonObject> shipIssues = new LinkedHashMap<>();
    private final Set<String> withdrawn = new HashSet<>();
    private final List<Pair> pairs = new ArrayList<>();
    private final Map<String, JsonObject> letters = new LinkedHashMap<>();
    private final Map<String, JsonObject> waybills = new LinkedHashMap<>();
    private final Set<String> cancelledWaybills = new HashSet<>();
    private final Map<String, JsonArray> traces = new HashMap<>();
    private final Map<String, JsonObject> evaluations = new HashMap<>();

    // ---------------------------------------------------------------- start, stop, transport

    public static GpsServer start(int port) throws IOException {
        return new GpsServer(port);
    }

    public static void main(String[] args) throws IOException {
        GpsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("gps stand-in server: http://127.0.0.1:" + server.getPort()
                + "  (run the app with -Dgps.server=http://127.0.0.1:" + server.getPort() + ")");
    }

    private GpsServer(int port) throws IOException {
        loadSeed();
        register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The account a web console session (the sessionId of a scanned QR code) is logged in as, or null. */
    public String webSessionUser(String sessionId) {
        return webSessions.get(sessionId);
    }

    /** The last position the terminal msid reported through gps/add, or null. */
    public synchronized JsonObject lastPosition(String msid) {
        Fix fix = lastFix(msid);
        return fix == null ? null : fix.gps.deepCopy();
    }

    /** Offers a new app version through update/check. */
    public synchronized void offerUpdate(int androidVersion, String updateContent) {
        appUpdate.addProperty("androidVersion", androidVersion);
        appUpdate.addProperty("androidUpdateContent", updateContent);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        String reply;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("gps-web/user/agreement")) {
                type = "text/html;charset=UTF-8";
                reply = AGREEMENT;
            } else {
                Map<String, String> form = new HashMap<>();
                for (String field : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = field.indexOf('=');
                    if (eq > 0) form.put(URLDecoder.decode(field.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(field.substring(eq + 1), "UTF-8"));
                }
                reply = dispatch(path, form.get("token"), form.get("param")).toString();
            }
        } catch (Bad e) {
            status = e.status;
            reply = fail(e.getMessage()).toString();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = fail("后台错误").toString();
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JsonObject dispatch(String path, String token, String param) throws Bad {
        Handler handler = handlers.get(path);
        if (handler == null) throw new Bad(404, "接口不存在");
        JsonObject user = null;
        if (!TOKENLESS.contains(path)) {
            String account = token == null ? null : tokens.get(token);
            if (account == null) throw new Bad(401, "登录已失效,请重新登录");
            user = users.get(account);
        }
        JsonElement p = JsonNull.INSTANCE;
        if (param != null && !param.trim().isEmpty()) {
            try {
                p = JsonParser.parseString(param);
            } catch (RuntimeException e) {
                p = new JsonPrimitive(param);
            }
        }
        return handler.handle(user, p);
    }

    private void on(String path, Handler handler) {
        handlers.put(path.startsWith("gps-web/") ? path : "gps/" + path, handler);
    }

    private void register() {
        // accounts
        on("login/info", (u, p) -> login(obj(p)));
        on("user/sms", (u, p) -> sendSms(obj(p)));
        on("user/register", (u, p) -> registerUser(obj(p)));
        on("user/findPass", (u, p) -> findPassword(obj(p)));
        on("user/updatePasswd", (u, p) -> updatePassword(u, obj(p)));
        on("gps-web/scan/push", (u, p) -> scanPush(obj(p)));
        // reference data, GPS, home lists
        on("update/check", (u, p) -> ok("查询成功", appUpdate.deepCopy()));
        on("area/find", (u, p) -> ok("查询成功", areas.deepCopy()));
        on("cargoInfo/list", (u, p) -> ok("查询成功", species.deepCopy()));
        on("company/list", (u, p) -> listCompanies(opt(p)));
        on("ship/findAllShips", (u, p) -> ok("查询成功", page(ships, opt(p))));
        on("ship/findMyShips", (u, p) -> findMyShips(u, opt(p)));
        on("gps/add", (u, p) -> addGps(obj(p)));
        on("ship/getTerminal", (u, p) -> terminal(obj(p)));
        on("ship/getLocation", (u, p) -> shipTrack(obj(p), false));
        on("ship/getTrajectory", (u, p) -> shipTrack(obj(p), true));
        // cargo and ship issues, matching, cancels
        on("cargoinfoissue/issue", (u, p) -> issueCargo(u, obj(p)));
        on("cargoinfoissue/list", (u, p) -> ok("查询成功", page(cargoList(u, opt(p)), opt(p))));
        on("cargoinfoissue/examine", (u, p) -> ok("查询成功", page(examineList(), opt(p))));
        on("cargoinfoissue/statistics", (u, p) -> ok("查询成功", statistics(mine(u, cargoIssues, true))));
        on("cargoinfoissue/selectDetail", (u, p) -> selectDetail(obj(p)));
        on("cargoinfoissue/doExamine", (u, p) -> doExamine(u, obj(p)));
        on("cargoinfoissue/deliveryCancel", (u, p) -> withdraw(u, obj(p), true));
        on("issueShipsInfo/issue", (u, p) -> issueShip(u, obj(p)));
        on("issueShipsInfo/list", (u, p) -> ok("查询成功", page(shipList(opt(p)), opt(p))));
        on("issueShipsInfo/info", (u, p) -> shipInfo(obj(p)));
        on("issueShipsInfo/statistics", (u, p) -> ok("查询成功", statistics(mine(u, shipIssues, false))));
        on("issueShipsInfo/findQuotes", (u, p) -> findQuotes(obj(p)));
        on("issueShipsInfo/deliveryCancel", (u, p) -> withdraw(u, obj(p), false));
        on("matchrecord/reserve", (u, p) -> reserve(u, p));
        on("matchrecord/quote", (u, p) -> quote(u, obj(p)));
        on("matchrecord/confirm", (u, p) -> confirm(u, obj(p)));
        on("matchrecord/issueShipsInfoList", (u, p) -> pairRows(obj(p), false, false));
        on("matchrecord/issueShipsInfoListByLetter", (u, p) -> pairRows(obj(p), false, true));
        on("matchrecord/cargoInfoIssueList", (u, p) -> pairRows(obj(p), true, false));
        on("matchrecord/cargoInfoIssueListByLetter", (u, p) -> pairRows(obj(p), true, true));
        on("cancel/reserveCancel", (u, p) -> cancelPair(u, obj(p), false));
        on("cancel/quoteCancel", (u, p) -> cancelPair(u, obj(p), false));
        on("cancel/letterCancel", (u, p) -> cancelPair(u, obj(p), true));
        on("cancel/signCancel", (u, p) -> cancelPair(u, obj(p), true));
        // letters, waybills, evaluations
        on("letterIntent/findLetterInfoDetail", (u, p) -> findLetter(obj(p)));
        on("letterIntent/modifyByShipcompany", (u, p) -> modifyLetter(obj(p), false));
        on("letterIntent/modifyByConsignor", (u, p) -> modifyLetter(obj(p), true));
        on("waybill/create", (u, p) -> saveWaybill(u, obj(p)));
        on("waybill/entry", (u, p) -> saveWaybill(u, obj(p)));
        on("waybill/paging", (u, p) -> ok("查询成功", page(waybillList(u, obj(p), true), obj(p))));
        on("waybill/statistics", (u, p) -> ok("查询成功", statistics(waybillList(u, opt(p), false))));
        on("waybill/reportState", (u, p) -> reportState(u, obj(p)));
        on("waybill/findWaybillInfo", (u, p) -> findWaybills(obj(p)));
        on("waybill/location", (u, p) -> waybillLocation(obj(p)));
        on("waybill/trackInfo", (u, p) -> trackInfo(obj(p)));
        on("cancel/waybillCancel", (u, p) -> cancelWaybill(obj(p)));
        on("transport/evaluate", (u, p) -> evaluate(obj(p)));
        on("transport/findEvaluate", (u, p) -> findEvaluate(obj(p)));
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject login(JsonObject q) {
        JsonObject u = users.get(s(q, "userAccount"));
        if (u == null || !s(u, "userPassword").equals(s(q, "userPassword"))) return fail("账号或密码错误");
        if (!family(s(u, "role")).equals(s(q, "role"))) return fail("账号与所选角色不符");
        tokens.values().remove(s(u, "userAccount"));   // one session per account: older tokens go stale
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "userAccount"));
        JsonObject data = userView(u);
        data.addProperty("token", token);
        data.addProperty("imToken", "im-" + s(u, "userCode"));
        return ok("登录成功", data);
    }

    private JsonObject sendSms(JsonObject q) {
        String phone = s(q, "phone");
        if (empty(phone)) return fail("请输入手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        String encoder = UUID.randomUUID().toString().replace("-", "");
        smsSent.put(encoder, new String[]{phone, code, String.valueOf(System.currentTimeMillis())});
        SMS_CODES.put(phone, code);
        System.out.println("[gpsserver] SMS to " + phone + ": verification code " + code);
        return ok("验证码已发送", new JsonPrimitive(encoder));
    }

    /** Checks and uses up the SMS code sent to this phone under this encoder. */
    private boolean smsValid(JsonObject q) {
        String encoder = s(q, "encoder");
        String[] sent = encoder == null ? null : smsSent.get(encoder);
        if (sent == null || !sent[0].equals(s(q, "phone")) || !sent[1].equals(s(q, "code"))
                || System.currentTimeMillis() - Long.parseLong(sent[2]) > SMS_MILLIS) return false;
        smsSent.values().remove(sent);
        return true;
    }

    private JsonObject registerUser(JsonObject q) {
        String account = s(q, "userAccount"), role = s(q, "role");
        if (empty(account) || empty(s(q, "userPassword")) || empty(s(q, "phone")) || empty(s(q, "userName")))
            return fail("请填写完整的注册信息");
        if (!Arrays.asList("cargo", "ship", "agent").contains(family(role))) return fail("注册类型错误");
        if (users.containsKey(account)) return fail("该账号已被注册");
        if (!smsValid(q)) return fail("验证码错误");
        String company = s(q, "company");
        String companyCode = (empty(company) ? "P" : family(role).equals("ship") ? "S" : family(role).equals("agent") ? "A" : "C") + next();
        if (!empty(company)) {
            JsonObject c = new JsonObject();
            c.addProperty("companyCode", companyCode);
            c.addProperty("companyName", company);
            c.addProperty("type", family(role).equals("ship") ? 2 : family(role).equals("agent") ? 3 : 1);
            companies.add(c);
        }
        JsonObject u = new JsonObject();
        u.addProperty("userCode", "U" + next());
        for (String k : new String[]{"userAccount", "userPassword", "userName", "phone", "role", "company", "businessNo", "idCard", "type"})
            if (!empty(s(q, k))) u.add(k, q.get(k));
        u.addProperty("isCaptain", 0);
        u.addProperty("companyCode", companyCode);
        users.put(account, u);
        return ok("注册成功", null);
    }

    private JsonObject findPassword(JsonObject q) {
        if (!smsValid(q)) return fail("验证码错误");
        JsonObject u = users.get(s(q, "userAccount"));
        if (u == null || !eq(s(u, "phone"), s(q, "phone")) || !family(s(u, "role")).equals(s(q, "role")))
            return fail("账号、手机号或角色不符");
        String password = String.format("%06d", random.nextInt(1000000));
        u.addProperty("userPassword", password);
        RESET_PASSWORDS.put(s(u, "userAccount"), password);
        System.out.println("[gpsserver] password of " + s(u, "userAccount") + " reset to " + password
                + " (sent to " + s(u, "phone") + ")");
        return ok("新密码已发送到您的手机", null);
    }

    private JsonObject updatePassword(JsonObject u, JsonObject q) {
        if (!empty(s(q, "userAccount")) && !s(q, "userAccount").equals(s(u, "userAccount"))) return fail("账号不符");
        if (!s(u, "userPassword").equals(s(q, "userPassword"))) return fail("原密码错误");
        if (empty(s(q, "newPassword"))) return fail("请输入新密码");
        u.addProperty("userPassword", s(q, "newPassword"));
        return ok("修改成功", null);
    }

    private JsonObject scanPush(JsonObject q) {
        JsonObject u = users.get(s(q, "userAccount"));
        if (u == null || !s(u, "userPassword").equals(s(q, "userPassword")) || !family(s(u, "role")).equals(s(q, "role")))
            return fail("账号或密码错误");
        if (empty(s(q, "sessionId"))) return fail("二维码无效");
        webSessions.put(s(q, "sessionId"), s(u, "userAccount"));
        System.out.println("[gpsserver] web session " + s(q, "sessionId") + " logged in as " + s(u, "userAccount"));
        return ok("扫描登录成功", null);
    }

    private JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("userPassword");
        return v;
    }

    // ---------------------------------------------------------------- reference data, ships, GPS

    private JsonObject listCompanies(JsonObject q) {
        Long type = l(q, "type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : companies) if (type == null || type.equals(l(c, "type"))) rows.add(c);
        JsonObject data = new JsonObject();
        data.add("list", toArray(rows));
        data.addProperty("pages", 1);
        data.addProperty("total", rows.size());
        return ok("查询成功", data);
    }

    private JsonObject findMyShips(JsonObject u, JsonObject q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ship : ships)
            if (eq(s(ship, "shipCompanyCode"), s(u, "companyCode")) && Long.valueOf(0).equals(l(ship, "isValid"))) rows.add(ship);
        return ok("查询成功", page(rows, q));
    }

    private JsonObject addGps(JsonObject q) {
        if (empty(s(q, "msid")) || d(q, "lat") == null || d(q, "lgt") == null) return fail("定位数据不完整");
        JsonObject gps = new JsonObject();
        for (String k : new String[]{"being", "msid", "lat", "lgt", "speed"}) if (q.has(k)) gps.add(k, q.get(k));
        List<Fix> list = fixes.get(s(q, "msid"));
        if (list == null) fixes.put(s(q, "msid"), list = new ArrayList<>());
        list.add(new Fix(gps, System.currentTimeMillis()));
        return ok("上报成功", null);
    }

    private Fix lastFix(String msid) {
        List<Fix> list = msid == null ? null : fixes.get(msid);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private JsonObject terminal(JsonObject q) {
        JsonObject ship = ship(s(q, "shipCode"));
        if (ship == null) return fail("船舶不存在");
        Fix fix = lastFix(s(ship, "msid"));
        if (fix == null || System.currentTimeMillis() - fix.time > ONLINE_MILLIS) return fail("当前终端离线");
        JsonObject data = new JsonObject();
        data.addProperty("msid", s(ship, "msid"));
        data.addProperty("lastTime", fix.time);
        return ok("当前终端在线", data);
    }

    private JsonObject shipTrack(JsonObject q, boolean track) {
        JsonObject ship = ship(s(q, "shipCode"));
        if (ship == null) return fail("船舶不存在");
        List<Fix> list = fixes.get(s(ship, "msid"));
        JsonArray points = new JsonArray();
        if (list != null && !track && !list.isEmpty()) points.add(list.get(list.size() - 1).gps.deepCopy());
        Long from = l(q, "startDate"), end = l(q, "endDate");   // days, the end day included
        if (list != null && track) for (Fix f : list)
            if ((from == null || f.time >= from) && (end == null || f.time < end + DAY_MILLIS)) points.add(f.gps.deepCopy());
        JsonObject data = new JsonObject();
        data.add("gpsOrig", points);
        return ok("查询成功", data);
    }

    // ---------------------------------------------------------------- cargo issues

    private static final Set<String> SERVER_KEYS = new HashSet<>(Arrays.asList(
            "id", "issueCode", "matchingState", "pageNum", "pageSize", "updateTime", "quoteList", "contractCode",
            "waybillCode", "waybillState", "cargoQuantityStock", "originalConsignorCode", "createDate", "issuePrices",
            "agent", "consignorCode", "cargoIssueCode", "shipIssueCode"));   // a copied issue (btnCopy) brings these back

    private JsonObject issueCargo(JsonObject u, JsonObject q) {
        if (empty(s(q, "cargoName")) || l(q, "cargoQuantity") == null || empty(s(q, "fromTown")) || empty(s(q, "endTown")))
            return fail("加*为必填项!");
        Long from = l(q, "deliveryDateFrom"), end = l(q, "deliveryDateEnd");
        if (from != null && end != null && from > end) return fail("开始日期不能大于结束日期!");
        JsonObject c = newIssue(u, q, "CI");
        c.addProperty("consignorCode", s(u, "companyCode"));
        c.addProperty("consignorName", companyName(s(u, "companyCode")));
        c.addProperty("cargoQuantityStock", l(q, "cargoQuantity"));
        if (l(c, "shipType") == null) c.addProperty("shipType", 0);
        c.addProperty("matchingState", Long.valueOf(1).equals(l(q, "isAgent")) ? -2 : 0);
        cargoIssues.put(s(c, "issueCode"), c);
        return ok("发布成功", null);
    }

    /** A new issue from the app's form: without what the server sets itself, with its code and its publisher. */
    private JsonObject newIssue(JsonObject u, JsonObject q, String prefix) {
        JsonObject i = copy(q, SERVER_KEYS);
        i.addProperty("issueCode", prefix + next());
        i.addProperty("id", seq);
        i.addProperty("userAccount", s(u, "userAccount"));
        i.addProperty("userName", s(u, "userName"));
        if (d(i, "quote") == null) i.addProperty("quote", 0.0);
        i.addProperty("updateTime", System.currentTimeMillis());
        return i;
    }

    /** My issues: cargo by consignor (or the consignor an agent took it over from), ships by company. */
    private List<JsonObject> mine(JsonObject u, Map<String, JsonObject> issues, boolean cargo) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : live(issues)) if (owns(u, i, cargo)) rows.add(i);
        return rows;
    }

    private boolean owns(JsonObject u, JsonObject issue, boolean cargo) {
        String company = s(u, "companyCode");
        return cargo ? eq(company, s(issue, "consignorCode")) || eq(company, s(issue, "originalConsignorCode"))
                : eq(company, s(issue, "shipCompanyCode"));
    }

    /** Published and not withdrawn, newest first. */
    private List<JsonObject> live(Map<String, JsonObject> issues) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : issues.values()) if (!withdrawn.contains(s(i, "issueCode"))) rows.add(i);
        Collections.reverse(rows);
        return rows;
    }

    private List<JsonObject> cargoList(JsonObject u, JsonObject q) {
        String owner = s(q, "consignorCode");
        Long state = l(q, "matchingState");
        boolean agent = family(s(u, "role")).equals("agent");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : live(cargoIssues)) {
            long st = l(c, "matchingState");
            if (!empty(owner) && !eq(owner, s(c, "consignorCode")) && !eq(owner, s(c, "originalConsignorCode"))) continue;
            if (state != null ? st != state
                    : empty(owner) && !(st == 0 || st == 1 || agent && (st == -2 || st == -1 && eq(s(c, "consignorCode"), s(u, "companyCode")))))
                continue;
            if (matches(c, q, new String[]{"fromTown", "endTown", "cargoName", "loadingWharf", "unloadingWharf", "consignorName"},
                    new String[]{"cargoCode", "shipType"})) rows.add(c);
        }
        return rows;
    }

    /** Cargo waiting for an agent's review. */
    private List<JsonObject> examineList() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : live(cargoIssues)) if (l(c, "matchingState") == -2) rows.add(c);
        return rows;
    }

    /** Search filters: text fields by "contains", code fields exactly, and the loading dates by overlap. */
    private static boolean matches(JsonObject row, JsonObject q, String[] texts, String[] codes) {
        for (String k : texts) if (!empty(s(q, k)) && (s(row, k) == null || !s(row, k).contains(s(q, k).trim()))) return false;
        for (String k : codes) if (!empty(s(q, k)) && !eq(s(q, k), s(row, k)) && !eqNum(q, row, k)) return false;
        Long from = l(q, "deliveryDateFrom"), end = l(q, "deliveryDateEnd");
        Long rowFrom = l(row, "deliveryDateFrom"), rowEnd = l(row, "deliveryDateEnd");
        if (rowEnd == null) rowEnd = rowFrom;
        if (from != null && rowEnd != null && rowEnd < from) return false;
        return end == null || rowFrom == null || rowFrom <= end;
    }

    private JsonObject selectDetail(JsonObject q) {
        JsonObject c = cargoIssues.get(s(q, "issueCode"));
        return c == null ? fail("货源不存在") : ok("查询成功", c.deepCopy());
    }

    private JsonObject doExamine(JsonObject u, JsonObject q) {
        JsonObject c = cargoIssues.get(s(q, "issueCode"));
        if (c == null || withdrawn.contains(s(c, "issueCode"))) return fail("货源不存在");
        if (!family(s(u, "role")).equals("agent")) return fail("只有经纪人可以审核货源");
        long from = l(c, "matchingState");
        Long to = l(q, "matchingState");
        if (to == null || !(from == -2 && (to == -1 || to == -3) || from == -1 && to == 0)) return fail("当前状态不能执行此操作");
        if (from == -1 && !eq(s(c, "consignorCode"), s(u, "companyCode"))) return fail("该货源由其他经纪人受理");
        if (to == -1) {   // the agent takes the cargo over and becomes its consignor
            c.addProperty("originalConsignorCode", s(c, "consignorCode"));
            c.addProperty("consignorCode", s(u, "companyCode"));
            c.addProperty("consignorName", companyName(s(u, "companyCode")));
            c.addProperty("agent", s(u, "companyCode"));
        }
        c.addProperty("matchingState", to);
        c.addProperty("updateTime", System.currentTimeMillis());
        return ok("提交成功", null);
    }

    private JsonObject withdraw(JsonObject u, JsonObject q, boolean cargo) {
        String code = s(q, "issueCode");
        JsonObject issue = (cargo ? cargoIssues : shipIssues).get(code);
        if (issue == null || withdrawn.contains(code)) return fail(cargo ? "货源不存在" : "运力不存在");
        if (!owns(u, issue, cargo)) return fail("只能取消自己发布的信息");
        for (Pair pair : pairs) if (pair.active && code.equals(cargo ? pair.cargo : pair.ship) && pair.state >= 2)
            return fail("已有意向书,不能取消发布");
        for (Pair pair : pairs) if (pair.active && code.equals(cargo ? pair.cargo : pair.ship)) drop(pair);
        withdrawn.add(code);
        return ok("取消成功", null);
    }

    // ---------------------------------------------------------------- ship issues

    private JsonObject issueShip(JsonObject u, JsonObject q) {
        JsonObject ship = ship(s(q, "shipInfoCode"));
        if (ship == null || !eq(s(ship, "shipCompanyCode"), s(u, "companyCode"))) return fail("请选择本公司的船舶");
        if (empty(s(q, "fromTown")) || empty(s(q, "endTown"))) return fail("带*为必填项!");
        Long from = l(q, "deliveryDateFrom"), end = l(q, "deliveryDateEnd");
        if (from != null && end != null && from > end) return fail("开始日期不能大于结束日期!");
        JsonObject i = newIssue(u, q, "SI");
        i.addProperty("shipCompanyCode", s(u, "companyCode"));
        i.addProperty("shipCompanyName", companyName(s(u, "companyCode")));
        i.addProperty("shipInfoName", s(ship, "shipName"));
        if (empty(s(i, "shipWeight"))) i.addProperty("shipWeight", String.valueOf(d(ship, "tonnage")));
        if (l(i, "shipType") == null) i.addProperty("shipType", l(ship, "type"));
        if (l(i, "shipType") < 0 || l(i, "shipType") >= SHIP_TYPES.length) return fail("船型错误");
        i.addProperty("shipTypeName", SHIP_TYPES[(int) (long) l(i, "shipType")]);
        for (String k : new String[]{"captainName", "captainTel", "captainLine"}) i.addProperty(k, s(ship, k));
        i.addProperty("matchingState", 0);
        shipIssues.put(s(i, "issueCode"), i);
        return ok("发布成功", null);
    }

    private List<JsonObject> shipList(JsonObject q) {
        String owner = s(q, "shipCompanyCode");
        Long state = l(q, "matchingState");
        Double weight = d(q, "shipWeight");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : live(shipIssues)) {
            long st = l(i, "matchingState");
            if (!empty(owner) && !eq(owner, s(i, "shipCompanyCode"))) continue;
            if (state != null ? st != state : empty(owner) && st != 0 && st != 1) continue;
            if (weight != null && (d(i, "shipWeight") == null || d(i, "shipWeight") < weight)) continue;
            if (matches(i, q, new String[]{"fromTown", "endTown", "shipCompanyName", "shipInfoName", "loadingWharf", "unloadingWharf"},
                    new String[]{"shipType", "isAgent", "shipInfoCode"})) rows.add(shipView(i));
        }
        return rows;
    }

    /** A ship issue as the lists show it: with its signed letter's codes once it has one. */
    private JsonObject shipView(JsonObject i) {
        JsonObject v = i.deepCopy();
        for (JsonObject letter : letters.values()) {
            if (eq(s(letter, "shipIssueCode"), s(i, "issueCode")) && l(letter, "state") != 0 && l(letter, "state") != 2) {
                v.addProperty("contractCode", s(letter, "contractCode"));
                v.addProperty("consignorCode", s(letter, "consignorCode"));
                v.addProperty("cargoIssueCode", s(letter, "cargoIssueCode"));
            }
        }
        return v;
    }

    private JsonObject shipInfo(JsonObject q) {
        JsonObject i = shipIssues.get(s(q, "issueCode"));
        return i == null ? fail("运力不存在") : ok("查询成功", shipView(i));
    }

    private JsonObject findQuotes(JsonObject q) {
        Pair pair = pair(s(q, "cargoIssueCode"), s(q, "shipIssueCode"));
        if (pair == null) return fail("匹配记录不存在");
        JsonObject data = shipView(shipIssues.get(pair.ship));
        data.add("quoteList", pair.quotes.deepCopy());
        return ok("查询成功", data);
    }

    // ---------------------------------------------------------------- match records and cancels

    private Pair pair(String cargo, String ship) {
        for (Pair p : pairs) if (p.active && p.cargo.equals(cargo) && p.ship.equals(ship)) return p;
        return null;
    }

    private JsonObject reserve(JsonObject u, JsonElement p) throws Bad {
        if (!p.isJsonArray() || p.getAsJsonArray().size() == 0) throw new Bad(400, "参数错误");
        JsonArray records = p.getAsJsonArray();
        for (JsonElement e : records) {   // check all first, then create all
            JsonObject r = obj(e), c = cargoIssues.get(s(r, "cargoIssueCode")), i = shipIssues.get(s(r, "shipIssueCode"));
            if (c == null || i == null || withdrawn.contains(s(c, "issueCode")) || withdrawn.contains(s(i, "issueCode")))
                return fail("货源或运力不存在");
            if (l(c, "matchingState") < 0) return fail("该货源尚未发布");
            if (!owns(u, c, true) && !owns(u, i, false)) return fail("只能用自己的货源或运力预订");
            if (pair(s(c, "issueCode"), s(i, "issueCode")) != null) return fail("已经预订过了");
        }
        for (JsonElement e : records) {
            JsonObject r = e.getAsJsonObject();
            Pair pair = new Pair();
            pair.cargo = s(r, "cargoIssueCode");
            pair.ship = s(r, "shipIssueCode");
            Double quote = d(r, "quote");
            pair.quote = quote != null && quote > 0 ? quote : null;
            pairs.add(pair);
            recompute(pair);
        }
        return ok("预订成功", null);
    }

    private JsonObject quote(JsonObject u, JsonObject q) {
        Pair pair = pair(s(q, "cargoIssueCode"), s(q, "shipIssueCode"));
        if (pair == null) return fail("匹配记录不存在");
        if (!owns(u, shipIssues.get(pair.ship), false)) return fail("只有船方可以报价");
        if (pair.state != 1) return fail("当前状态不能报价");
        if (pair.quotes.size() >= 2) return fail("每条匹配最多报价两次");
        Double price = d(q, "quote");
        if (price == null || price <= 0) return fail("报价不能为空!");
        JsonObject quote = copy(q, new HashSet<>(Arrays.asList("id", "createDate", "issuePrices")));
        quote.addProperty("id", next());
        quote.addProperty("shipUserAccount", s(shipIssues.get(pair.ship), "userAccount"));
        quote.addProperty("cargoUserAccount", s(cargoIssues.get(pair.cargo), "userAccount"));
        pair.quotes.add(quote);
        pair.quote = price;
        return ok("报价成功", null);
    }

    private JsonObject confirm(JsonObject u, JsonObject q) {
        JsonObject c = cargoIssues.get(s(q, "cargoIssueCode"));
        if (c == null) return fail("货源不存在");
        if (!owns(u, c, true)) return fail("只能为自己的货源选择运力");
        JsonArray prices = q.has("issuePrices") && q.get("issuePrices").isJsonArray() ? q.getAsJsonArray("issuePrices") : new JsonArray();
        if (prices.size() == 0) return fail("未选中任何运力!");
        List<Pair> chosen = new ArrayList<>();
        for (JsonElement e : prices) {
            Pair pair = pair(s(c, "issueCode"), s(e.getAsJsonObject(), "issueCode"));
            if (pair == null || pair.state != 1) return fail("所选运力不在撮合中");
            if (pair.quote == null) return fail("船主未报价，不能确定运力!");
            chosen.add(pair);
        }
        for (Pair pair : chosen) {
            pair.state = 2;
            JsonObject ship = shipIssues.get(pair.ship);
            JsonObject letter = new JsonObject();
            pair.contract = "HT" + next();
            letter.addProperty("id", seq);
            letter.addProperty("contractCode", pair.contract);
            letter.addProperty("consignorCode", s(c, "consignorCode"));
            letter.addProperty("shipcompanyCode", s(ship, "shipCompanyCode"));
            letter.addProperty("state", 0);
            letter.addProperty("price", pair.quote);
            letter.addProperty("quantity", String.valueOf(l(c, "cargoQuantity")));
            letter.addProperty("otherFee", 0.0);
            letter.addProperty("total", pair.quote * l(c, "cargoQuantity"));
            letter.addProperty("createtTime", System.currentTimeMillis());
            letter.addProperty("cargoIssueCode", pair.cargo);
            letter.addProperty("shipIssueCode", pair.ship);
            letter.addProperty("consignorState", 0);
            letter.addProperty("shipcompanyState", 0);
            letter.addProperty("consignorName", s(c, "consignorName"));
            letter.addProperty("shipcompanyName", s(ship, "shipCompanyName"));
            letter.addProperty("cargoInfoName", s(c, "cargoName"));
            letter.addProperty("shipInfoName", s(ship, "shipInfoName"));
            if (!empty(s(c, "agent"))) letter.addProperty("agentComCode", s(c, "agent"));
            letters.put(pair.contract, letter);
            recompute(pair);
        }
        return ok("选择成功", null);
    }

    /** The other side's issues paired with one issue: before the letter (state up to 1) or with it (2 and up). */
    private JsonObject pairRows(JsonObject q, boolean cargoRows, boolean byLetter) {
        String code = s(q, cargoRows ? "shipIssueCode" : "cargoIssueCode");
        JsonArray rows = new JsonArray();
        for (int n = pairs.size() - 1; n >= 0; n--) {
            Pair pair = pairs.get(n);
            if (!pair.active || !eq(code, cargoRows ? pair.ship : pair.cargo) || (pair.state >= 2) != byLetter) continue;
            JsonObject row = cargoRows ? cargoIssues.get(pair.cargo).deepCopy() : shipView(shipIssues.get(pair.ship));
            row.addProperty("matchingState", pair.state);
            row.addProperty("quote", pair.quote == null ? 0.0 : pair.quote);
            row.addProperty("cargoIssueCode", pair.cargo);
            row.addProperty("shipIssueCode", pair.ship);
            if (pair.contract != null) row.addProperty("contractCode", pair.contract);
            rows.add(row);
        }
        return ok("查询成功", rows);
    }

    private JsonObject cancelPair(JsonObject u, JsonObject q, boolean letterStage) {
        Pair pair = pair(s(q, "cargoIssueCode"), s(q, "shipIssueCode"));
        if (pair == null) return fail("匹配记录不存在");
        JsonObject letter = pair.contract == null ? null : letters.get(pair.contract);
        if (letterStage != (letter != null)) return fail(letterStage ? "尚未生成意向书" : "已生成意向书,请取消意向书");
        if (!owns(u, cargoIssues.get(pair.cargo), true) && !owns(u, shipIssues.get(pair.ship), false)) return fail("无权取消");
        if (letter != null) {
            if (!waybillsOf(pair.contract).isEmpty()) return fail("已生成运单,不能取消");
            boolean shipSide = "2".equals(s(q, "shipcompanyState")) || !"2".equals(s(q, "consignorState"))
                    && owns(u, shipIssues.get(pair.ship), false) && !owns(u, cargoIssues.get(pair.cargo), true);
            letter.addProperty("state", 2);
            letter.addProperty(shipSide ? "shipcompanyState" : "consignorState", 2);
        }
        drop(pair);
        return ok("取消成功", null);
    }

    private void drop(Pair pair) {
        pair.active = false;
        recompute(pair);
    }

    /** An issue's matching state is the highest state of its active pairs (5 once its ship has a waybill). */
    private void recompute(Pair pair) {
        for (int side = 0; side < 2; side++) {
            JsonObject issue = side == 0 ? cargoIssues.get(pair.cargo) : shipIssues.get(pair.ship);
            String code = s(issue, "issueCode");
            if (l(issue, "matchingState") < 0) continue;
            long max = 0;
            for (Pair p : pairs) if (p.active && code.equals(side == 0 ? p.cargo : p.ship)) max = Math.max(max, p.state);
            if (side == 1 && max >= 3 && !empty(s(issue, "waybillCode"))) max = 5;
            issue.addProperty("matchingState", max);
            issue.addProperty("updateTime", System.currentTimeMillis());
        }
    }

    // ---------------------------------------------------------------- letters of intent

    private JsonObject findLetter(JsonObject q) {
        JsonObject letter = null;
        if (!empty(s(q, "contractCode"))) letter = letters.get(s(q, "contractCode"));
        else for (JsonObject l : letters.values())   // the latest letter of the pair
            if (eq(s(l, "cargoIssueCode"), s(q, "cargoIssueCode")) && eq(s(l, "shipIssueCode"), s(q, "shipIssueCode"))) letter = l;
        if (letter == null) return fail("意向书不存在");
        JsonObject v = letter.deepCopy();
        v.add("cargoInfoIssue", cargoIssues.get(s(letter, "cargoIssueCode")).deepCopy());
        JsonObject ship = shipView(shipIssues.get(s(letter, "shipIssueCode")));
        for (Pair p : pairs) if (eq(p.contract, s(letter, "contractCode"))) ship.add("quoteList", p.quotes.deepCopy());
        v.add("shipInfoIssue", ship);
        return ok("查询成功", v);
    }

    private JsonObject modifyLetter(JsonObject q, boolean consignor) {
        JsonObject letter = letters.get(s(q, "contractCode"));
        if (letter == null) return fail("意向书不存在");
        if (l(letter, "state") != 0) return fail("意向书已签订或已取消,不能修改");
        Long agreed = l(q, consignor ? "consignorState" : "shipcompanyState");
        if (consignor) {
            boolean changed = false;
            for (String k : new String[]{"price", "total", "otherFee"})
                if (d(q, k) != null && !d(q, k).equals(d(letter, k))) changed = true;
            if (!empty(s(q, "quantity")) && !s(q, "quantity").equals(s(letter, "quantity"))) changed = true;
            for (String k : new String[]{"consignorStatement", "contractContent", "price", "quantity", "total", "otherFee"})
                if (q.has(k)) letter.add(k, q.get(k));
            if (changed) letter.addProperty("shipcompanyState", 0);   // the ship side agrees to the new terms again
        } else if (q.has("shipStatement")) letter.add("shipStatement", q.get("shipStatement"));
        letter.addProperty(consignor ? "consignorState" : "shipcompanyState", agreed != null && agreed == 1 ? 1 : 0);
        if (l(letter, "consignorState") == 1 && l(letter, "shipcompanyState") == 1) {
            letter.addProperty("state", 1);
            letter.addProperty("signedTime", System.currentTimeMillis());
            Pair pair = pair(s(letter, "cargoIssueCode"), s(letter, "shipIssueCode"));
            pair.state = 3;
            recompute(pair);
            return ok("意向书已签订", null);
        }
        return ok("提交成功", null);
    }

    // ---------------------------------------------------------------- waybills and evaluations

    private static final Set<String> WAYBILL_SERVER_KEYS = new HashSet<>(Arrays.asList(
            "id", "waybillCode", "state", "status", "type", "transportNum", "gpsOrig", "cCancel", "sCancel", "createTime",
            "pageNum", "pageSize"));

    private List<JsonObject> waybillsOf(String contract) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : waybills.values())
            if (contract != null && contract.equals(s(w, "contractCode")) && !cancelledWaybills.contains(s(w, "waybillCode"))) rows.add(w);
        return rows;
    }

    private JsonObject saveWaybill(JsonObject u, JsonObject q) {
        JsonObject w = null;
        if (!empty(s(q, "waybillCode"))) {
            w = waybills.get(s(q, "waybillCode"));
            if (w == null || cancelledWaybills.contains(s(w, "waybillCode"))) return fail("运单不存在");
            if (l(w, "state") != -2) return fail("只有待派船的运单可以修改");
        }
        JsonObject ship = ship(s(q, "shipCode"));
        if (ship == null) return fail("请选择船舶");
        if (empty(s(q, "beginWharf")) || empty(s(q, "endWharf"))) return fail("装卸码头为必填项!");
        Double quantity = d(q, "quantity");
        if (quantity == null || quantity <= 0) return fail("请填写货物数量");
        String contract = w != null ? s(w, "contractCode") : s(q, "contractCode");
        JsonObject letter = empty(contract) ? null : letters.get(contract);
        if (!empty(contract) && (letter == null || l(letter, "state") == 0 || l(letter, "state") == 2)) return fail("意向书未签订");
        String cargoIssue = letter != null ? s(letter, "cargoIssueCode") : w != null ? s(w, "cargoIssueCode") : s(q, "cargoIssueCode");
        JsonObject cargo = cargoIssue == null ? null : cargoIssues.get(cargoIssue);
        if (cargo != null) {
            double stock = l(cargo, "cargoQuantityStock") + (w != null && d(w, "quantity") != null ? d(w, "quantity") : 0);
            if (quantity > stock) return fail("运量超出货物剩余数量");
            cargo.addProperty("cargoQuantityStock", Math.round(stock - quantity));
        }
        boolean created = w == null;
        if (created) {
            w = new JsonObject();
            w.addProperty("id", next());
            w.addProperty("waybillCode", "YD" + seq);
            w.addProperty("createTime", System.currentTimeMillis());
            w.addProperty("transportNum", waybillsOf(contract).size() + 1);
        }
        for (Map.Entry<String, JsonElement> e : q.entrySet())
            if (!WAYBILL_SERVER_KEYS.contains(e.getKey()) && !blank(e.getValue())) w.add(e.getKey(), e.getValue());
        w.addProperty("shipCode", s(ship, "shipCode"));
        if (empty(s(q, "shipName"))) w.addProperty("shipName", s(ship, "shipName"));   // else the name the app sent
        w.addProperty("shipCompanyCode", s(ship, "shipCompanyCode"));
        w.addProperty("shipComName", companyName(s(ship, "shipCompanyCode")));
        w.addProperty("shipType", l(ship, "type"));
        w.addProperty("shipTypeName", SHIP_TYPES[(int) (long) l(ship, "type")]);
        for (String k : new String[]{"captainName", "captainTel"}) w.addProperty(k, s(ship, k));
        if (empty(s(w, "captainAccount"))) w.addProperty("captainAccount", s(ship, "msid"));
        if (d(w, "shipWeight") == null) w.addProperty("shipWeight", d(ship, "tonnage"));
        for (JsonElement e : species)
            if (eq(s(e.getAsJsonObject(), "cargoCode"), s(w, "cargoCode"))) w.addProperty("cargoName", s(e.getAsJsonObject(), "cargoName"));
        if (cargo != null && empty(s(w, "cargoName"))) w.addProperty("cargoName", s(cargo, "cargoName"));
        String consignor = letter != null ? s(letter, "consignorCode") : !empty(s(w, "consignorCode")) ? s(w, "consignorCode")
                : cargo != null ? s(cargo, "consignorCode") : family(s(u, "role")).equals("ship") ? null : s(u, "companyCode");
        if (consignor != null) {
            w.addProperty("consignorCode", consignor);
            w.addProperty("cargoComName", companyName(consignor));
        }
        if (letter != null) {
            w.addProperty("contractCode", contract);
            w.addProperty("cargoIssueCode", s(letter, "cargoIssueCode"));
            w.addProperty("shipIssueCode", s(letter, "shipIssueCode"));
            w.addProperty("quote", d(letter, "price"));
            letter.addProperty("state", 3);
            JsonObject shipIssue = shipIssues.get(s(letter, "shipIssueCode"));
            if (empty(s(shipIssue, "waybillCode"))) shipIssue.addProperty("waybillCode", s(w, "waybillCode"));
            recompute(pair(s(letter, "cargoIssueCode"), s(letter, "shipIssueCode")));
        } else if (cargo != null) w.addProperty("cargoIssueCode", cargoIssue);
        w.addProperty("state", -1);
        w.addProperty("status", 0);
        w.addProperty("cCancel", "0");
        w.addProperty("sCancel", "0");
        waybills.put(s(w, "waybillCode"), w);
        trace(w, created ? "运单已创建," + label(-1) : "运单已重新派船," + label(-1));
        return ok("提交成功", null);
    }

    /** The waybills one side sees: "0" cargo side, "1" ship side, "2" a captain; state "-3" means in transit. */
    private List<JsonObject> waybillList(JsonObject u, JsonObject q, boolean byState) {
        String type = s(q, "type"), state = s(q, "state"), captain = s(q, "captainAccount");
        if (empty(type)) type = family(s(u, "role")).equals("ship") ? "1" : "0";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : waybills.values()) {
            if (cancelledWaybills.contains(s(w, "waybillCode"))) continue;
            boolean side = "2".equals(type) ? eq(empty(captain) ? s(u, "userAccount") : captain, s(w, "captainAccount"))
                    : "0".equals(type) ? eq(s(u, "companyCode"), s(w, "consignorCode"))
                    : eq(s(u, "companyCode"), s(w, "shipCompanyCode"));
            long st = l(w, "state");
            if (side && (!byState || empty(state) || ("-3".equals(state.trim()) ? st >= 1 && st <= 6 : String.valueOf(st).equals(state.trim()))))
                rows.add(w);
        }
        Collections.reverse(rows);
        return rows;
    }

    private JsonObject reportState(JsonObject u, JsonObject q) {
        JsonObject w = waybills.get(s(q, "waybillCode"));
        if (w == null || cancelledWaybills.contains(s(w, "waybillCode"))) return fail("运单不存在");
        if (!eq(s(u, "companyCode"), s(w, "shipCompanyCode")) && !eq(s(u, "userAccount"), s(w, "captainAccount")))
            return fail("只有船方可以更新运单状态");
        long from = l(w, "state");
        Long to = l(q, "state");
        if (to == null || !(from == -1 && (to == 1 || to == -2) || from >= 1 && from <= 6 && to == from + 1 || from >= 2 && from <= 6 && to == from - 1))
            return fail("运单当前状态不能执行此操作");
        w.addProperty("state", to);
        if (from == -1 && to == 1 && l(w, "beginTime") == null) w.addProperty("beginTime", System.currentTimeMillis());
        if (to == 7 && l(w, "endTime") == null) w.addProperty("endTime", System.currentTimeMillis());
        trace(w, (to == -2 ? "船方拒绝," : to < from ? "退回," : "") + label(to));
        if (to == 7) {   // the letter is done once all its waybills are
            JsonObject letter = letters.get(s(w, "contractCode"));
            boolean done = letter != null;
            for (JsonObject other : waybillsOf(s(w, "contractCode"))) done &= l(other, "state") == 7;
            if (done) letter.addProperty("state", 4);
        }
        return ok("提交成功", null);
    }

    private JsonObject findWaybills(JsonObject q) {
        return ok("查询成功", toArray(waybillsOf(s(q, "contractCode"))));
    }

    private JsonObject waybillLocation(JsonObject q) {
        JsonObject w = waybills.get(s(q, "waybillCode"));
        if (w == null) return fail("运单不存在");
        JsonObject row = w.deepCopy();
        JsonArray points = new JsonArray();
        Fix fix = lastFix(s(w, "captainAccount"));
        if (fix != null) points.add(fix.gps.deepCopy());
        row.add("gpsOrig", points);
        JsonArray data = new JsonArray();
        data.add(row);
        return ok("查询成功", data);
    }

    private void trace(JsonObject w, String content) {
        JsonArray list = traces.get(s(w, "waybillCode"));
        if (list == null) traces.put(s(w, "waybillCode"), list = new JsonArray());
        JsonObject t = new JsonObject();
        t.addProperty("id", list.size() + 1);
        t.addProperty("waybillCode", s(w, "waybillCode"));
        t.addProperty("traceContent", content);
        t.addProperty("traceTime", System.currentTimeMillis());
        list.add(t);
    }

    private JsonObject trackInfo(JsonObject q) {
        JsonObject w = waybills.get(s(q, "waybillCode"));
        if (w == null) return fail("运单不存在");
        long begin = l(w, "beginTime") != null ? l(w, "beginTime") : l(w, "createTime");
        JsonArray rows = new JsonArray();
        JsonArray list = traces.get(s(w, "waybillCode"));
        for (int n = list.size() - 1; n >= 0; n--) {   // newest first
            JsonObject t = list.get(n).getAsJsonObject().deepCopy();
            t.addProperty("beginTime", begin);
            rows.add(t);
        }
        return ok("查询成功", rows);
    }

    private JsonObject cancelWaybill(JsonObject q) {
        JsonObject w = waybills.get(s(q, "waybillCode"));
        if (w == null || cancelledWaybills.contains(s(w, "waybillCode"))) return fail("运单不存在");
        if (l(w, "state") != -1) return fail("只有待接受的运单可以取消");
        boolean cargo = "1".equals(s(q, "cCancel")), ship = "1".equals(s(q, "sCancel"));
        if (!cargo && !ship) return fail("参数错误");
        if (cargo) w.addProperty("cCancel", "1");
        if (ship) w.addProperty("sCancel", "1");
        if ("1".equals(s(w, "cCancel")) && "1".equals(s(w, "sCancel"))) {
            cancelledWaybills.add(s(w, "waybillCode"));
            JsonObject c = cargoIssues.get(s(w, "cargoIssueCode"));
            if (c != null) c.addProperty("cargoQuantityStock", Math.round(l(c, "cargoQuantityStock") + d(w, "quantity")));
            trace(w, "运单已取消");
            return ok("运单已取消", null);
        }
        trace(w, (cargo ? "货方" : "船方") + "申请取消,等待对方确认");
        return ok("取消申请已提交,等待对方确认", null);
    }

    private JsonObject evaluate(JsonObject q) {
        JsonObject w = waybills.get(s(q, "waybillCode"));
        if (w == null) return fail("运单不存在");
        if (l(w, "state") != 7) return fail("运输完成后才能评价");
        JsonObject e = evaluations.get(s(w, "waybillCode"));
        if (e == null) {
            evaluations.put(s(w, "waybillCode"), e = new JsonObject());
            e.addProperty("id", next());
            e.addProperty("waybillCode", s(w, "waybillCode"));
            e.addProperty("auditState", 0);
        }
        for (Map.Entry<String, JsonElement> f : q.entrySet()) {   // merge only what this side filled in
            String k = f.getKey();
            if (k.equals("id") || k.equals("waybillCode") || k.equals("auditState") || k.equals("evaluateTime") || f.getValue().isJsonNull()) continue;
            if (k.startsWith("comment") ? !empty(s(q, k)) : d(q, k) != null && d(q, k) != 0) e.add(k, f.getValue());
        }
        e.addProperty("evaluateTime", System.currentTimeMillis());
        return ok("评价成功", null);
    }

    private JsonObject findEvaluate(JsonObject q) {
        JsonObject e = evaluations.get(s(q, "waybillCode"));
        return ok("查询成功", e == null ? null : e.deepCopy());
    }

    // ---------------------------------------------------------------- shared pieces

    private JsonObject statistics(List<JsonObject> rows) {
        JsonObject data = new JsonObject();
        for (int st = -2; st <= 7; st++) {
            int n = 0;
            for (JsonObject r : rows) if (l(r, "matchingState") != null ? l(r, "matchingState") == st : l(r, "state") == st) n++;
            data.addProperty(st < 0 ? "state_" + (-st) : "state" + st, n);
        }
        return data;
    }

    private JsonObject ship(String shipCode) {
        for (JsonObject ship : ships) if (eq(s(ship, "shipCode"), shipCode)) return ship;
        return null;
    }

    private String companyName(String code) {
        for (JsonObject c : companies) if (eq(s(c, "companyCode"), code)) return s(c, "companyName");
        for (JsonObject u : users.values()) if (eq(s(u, "companyCode"), code)) return s(u, "userName");
        return null;
    }

    private static String label(long state) {
        for (int n = 0; n < LOAD_STATES[0].length; n++) if (LOAD_STATES[0][n].equals(String.valueOf(state))) return LOAD_STATES[1][n];
        return String.valueOf(state);
    }

    private long next() {
        return ++seq;
    }

    private static JsonObject page(List<JsonObject> rows, JsonObject q) {
        long num = l(q, "pageNum") == null || l(q, "pageNum") < 1 ? 1 : l(q, "pageNum");
        long size = l(q, "pageSize") == null || l(q, "pageSize") < 1 ? 10 : l(q, "pageSize");
        long total = rows.size();
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", num);
        data.addProperty("pageSize", size);
        data.addProperty("pages", Math.max(1, (total + size - 1) / size));
        data.addProperty("total", total);
        JsonArray list = new JsonArray();
        for (long n = (num - 1) * size; n >= 0 && n < total && n < num * size; n++) list.add(rows.get((int) n).deepCopy());
        data.add("list", list);
        return data;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r.deepCopy());
        return a;
    }

    private static JsonObject copy(JsonObject q, Set<String> skip) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : q.entrySet())
            if (!skip.contains(e.getKey()) && !blank(e.getValue())) c.add(e.getKey(), e.getValue().deepCopy());
        return c;
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("success", "true");
        r.addProperty("message", message);
        if (data != null) r.add("data", data);
        return r;
    }

    static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", "false");
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject obj(JsonElement p) throws Bad {
        if (p != null && p.isJsonObject()) return p.getAsJsonObject();
        throw new Bad(400, "参数错误");
    }

    /** A param that may be empty ("" for the statistics and reference calls). */
    private static JsonObject opt(JsonElement p) {
        return p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Double d(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return empty(v) ? null : Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Long l(JsonObject o, String k) {
        Double v = d(o, k);
        return v == null ? null : (long) (double) v;
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** Null or an empty text: not stored, so replies carry no empty strings. */
    private static boolean blank(JsonElement e) {
        return e.isJsonNull() || e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().isEmpty();
    }

    static boolean eq(String a, String b) {
        return a != null && a.equals(b);
    }

    private static boolean eqNum(JsonObject a, JsonObject b, String k) {
        return d(a, k) != null && d(a, k).equals(d(b, k));
    }

    /** "cargo_admin" -> "cargo": the role family the login screen's spinner names. */
    static String family(String role) {
        return role == null ? "" : role.contains("_") ? role.substring(0, role.indexOf('_')) : role;
    }

    private void loadSeed() throws IOException {
        InputStream in = GpsServer.class.getResourceAsStream("/gpsserver/seed.json");
        if (in == null) throw new IOException("gpsserver/seed.json is not on the class path");
        JsonObject seed;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        appUpdate = seed.getAsJsonObject("appUpdate");
        areas = seed.getAsJsonArray("areas");
        species = seed.getAsJsonArray("cargoSpecies");
        for (JsonElement e : seed.getAsJsonArray("companies")) companies.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("ships")) ships.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) users.put(s(e.getAsJsonObject(), "userAccount"), e.getAsJsonObject());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static final String AGREEMENT = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>用户协议</title></head>\n"
            + "<body><h2>用户注册协议</h2>\n"
            + "<p>一、用户注册时应提供真实、准确的身份及企业信息，并对账号和密码的安全负责。</p>\n"
            + "<p>二、用户发布的货源、运力、报价及意向书内容应真实有效，不得发布虚假信息。</p>\n"
            + "<p>三、意向书经双方签订后生效，运单按约定的装卸码头、数量和时间执行。</p>\n"
            + "<p>四、船长终端上报的定位信息仅用于运输跟踪和船舶监控。</p>\n"
            + "<p>五、平台有权对违反本协议的账号暂停服务。</p>\n"
            + "</body></html>\n";
}
