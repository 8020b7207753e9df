/*
 * Stands in for the app's remote API server (http://wap.trade.example/), which can't be had.
 * It answers every path of com.zalsatro.b2b.network.ApiService with the JSON the beans read
 * ({"state":"Y"|"N","tip":..,"data":..}), working from the data files under /stubdata/ on the
 * class path plus in-memory state (registered members, SMS codes, tokens, applications, push tokens).
 * Point the app at it with -Db2b.api.url=<baseUrl()> (read by UrlConfig.apiBaseUrl).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiStubServer {

    private static final int PAGE_SIZE = 10;
    private static final Gson GSON = new Gson();
    private static final String[] FINANCE_TYPES = {"innovate", "supplyChain", "smallLoan"};

    private interface Handler {
        JsonObject handle(List<String> params, Map<String, String> form, String token);
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Members by mobile; each holds the members.json fields (password included). */
    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();        // phone -> last SMS code
    private final Map<String, String> sessions = new HashMap<>();     // app token -> mobile
    private final Map<String, Map<String, String>> pushTokens = new HashMap<>(); // uid ("" before login) -> push tokens
    private final List<Map<String, String>> applications = new ArrayList<>();
    private final Map<String, String> corps = new LinkedHashMap<>();  // corpId -> name
    private final Map<String, JsonArray> financeLists = new HashMap<>();
    private final Map<String, JsonObject> financeDetails = new HashMap<>();
    private final JsonArray patents = load("patents").getAsJsonArray();
    private final JsonArray messages = load("messages").getAsJsonArray();
    private final JsonArray domains = load("domains").getAsJsonArray();
    private final JsonArray markets = load("markets").getAsJsonArray();
    private final JsonObject ads = load("ads").getAsJsonObject();

    private ApiStubServer(int port) throws IOException {
        for (JsonElement m : load("members").getAsJsonArray()) {
            members.put(str(m.getAsJsonObject(), "mobile"), m.getAsJsonObject());
        }
        for (JsonElement c : load("corps").getAsJsonArray()) {
            corps.put(str(c.getAsJsonObject(), "corpId"), str(c.getAsJsonObject(), "name"));
        }
        loadFinance(load("finance").getAsJsonObject());
        route("api/getDynamicCode/*", (p, f, t) -> sendCode(p.get(0)));
        route("api/getLoginDynamicCode/*", (p, f, t) -> sendCode(p.get(0)));
        route("api/register/*/*/*", (p, f, t) -> register(p.get(0), p.get(1), p.get(2)));
        route("api/login/member/*/*", (p, f, t) -> login(p.get(0), p.get(1)));
        route("api/login/dynamic/*/*", (p, f, t) -> loginByCode(p.get(0), p.get(1)));
        route("api/member", (p, f, t) -> member(t));
        route("api/patent/list", (p, f, t) -> page(patents, f, "goodList", false));
        route("api/message/list", (p, f, t) -> page(messages, f, "list", false));
        route("api/innovateFinance/list", (p, f, t) -> page(financeLists.get("innovate"), f, "goodList", true));
        route("api/supplyChainFinance/list", (p, f, t) -> page(financeLists.get("supplyChain"), f, "goodList", true));
        route("api/smallLoanFinance/list", (p, f, t) -> page(financeLists.get("smallLoan"), f, "goodList", true));
        route("api/finance/detail/*", (p, f, t) -> financeDetail(p.get(0)));
        route("api/adInfo/*", (p, f, t) -> adInfo(p.get(0)));
        route("api/getMarkets", (p, f, t) -> markets());
        route("corp/*/getCorpName", (p, f, t) -> corpName(p.get(0)));
        route("api/patent/domainList", (p, f, t) -> result("Y", null, domains));
        route("api/patent/apply/*", (p, f, t) -> applyPatent(p.get(0), f, t));
        route("api/finance/apply", (p, f, t) -> applyFinance(f, t));
        route("api/pushUserToken/save", (p, f, t) -> savePushTokens(f, t));
        route("api/getRongToken", (p, f, t) -> rongToken(f.containsKey("app_token") ? f.get("app_token") : t));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static ApiStubServer start(int port) {
        try {
            ApiStubServer s = new ApiStubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub API server could not start on port " + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code issued for phone (what the user would read from the SMS), or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Push tokens stored for the user logged in with app token; empty when none. */
    public synchronized Map<String, String> pushTokens(String token) {
        JsonObject m = memberFor(token);
        Map<String, String> saved = m == null ? null : pushTokens.get(str(m, "uid"));
        return saved == null ? Collections.<String, String>emptyMap() : new LinkedHashMap<>(saved);
    }

    /** Patent and finance applications accepted so far, oldest first. */
    public synchronized List<Map<String, String>> applications() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> a : applications) copy.add(new LinkedHashMap<>(a));
        return copy;
    }

    public static void main(String[] args) {
        ApiStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stub server at " + s.baseUrl());
    }

    // ---- HTTP plumbing ----

    private void route(String pattern, Handler handler) {
        routes.put(pattern, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            int status = 200;
            JsonObject answer = null;
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                status = 405;
            } else {
                List<String> segments = new ArrayList<>();
                for (String s : ex.getRequestURI().getRawPath().split("/")) {
                    if (!s.isEmpty()) segments.add(decode(s.replace("+", "%2B")));
                }
                Map<String, String> form = parseForm(readAll(ex.getRequestBody()));
                String token = ex.getRequestHeaders().getFirst("app_token");
                for (Map.Entry<String, Handler> r : routes.entrySet()) {
                    List<String> params = match(r.getKey(), segments);
                    if (params != null) {
                        synchronized (this) {
                            answer = r.getValue().handle(params, form, token);
                        }
                        break;
                    }
                }
                if (answer == null) status = 404;
            }
            if (answer == null) answer = result("N", status == 404 ? "接口不存在" : "只支持POST请求", null);
            byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static List<String> match(String pattern, List<String> segments) {
        String[] parts = pattern.split("/");
        if (parts.length != segments.size()) return null;
        List<String> params = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            if ("*".equals(parts[i])) params.add(segments.get(i));
            else if (!parts[i].equals(segments.get(i))) return null;
        }
        return params;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return form;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static JsonElement load(String name) {
        InputStream in = ApiStubServer.class.getResourceAsStream("/stubdata/" + name + ".json");
        if (in == null) throw new IllegalStateException("missing /stubdata/" + name + ".json on the class path");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, JsonElement.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject result(String state, String tip, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        if (tip != null) o.addProperty("tip", tip);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private static boolean isElevenDigits(String s) {
        return s != null && s.trim().matches("\\d{11}");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    private String randomHex(int bytes) {
        StringBuilder b = new StringBuilder();
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        for (byte x : raw) b.append(String.format("%02x", x));
        return b.toString();
    }

    // ---- accounts ----

    private JsonObject sendCode(String phone) {
        if (!isPhone(phone)) return result("N", "请输入正确的手机号", null);
        String code = randomDigits(6);
        codes.put(phone, code);
        // No SMS is sent here. The code is only printed to standard output and kept in codes for
        // lastCode, where the real server sends it to the phone by SMS.
        System.out.println("SMS code for " + phone + ": " + code);
        return result("Y", "验证码已发送", null);
    }

    private boolean takeCode(String phone, String code) {
        if (isEmpty(code) || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    private JsonObject register(String phone, String pwd, String code) {
        if (!isPhone(phone)) return result("N", "请输入正确的手机号", null);
        if (members.containsKey(phone)) return result("N", "该手机号已注册", null);
        if (isEmpty(pwd) || pwd.length() < 6) return result("N", "密码不能少于6位", null);
        if (!takeCode(phone, code)) return result("N", "验证码错误", null);
        JsonObject m = new JsonObject();
        m.addProperty("uid", "m" + phone);
        m.addProperty("uname", phone);
        m.addProperty("mobile", phone);
        m.addProperty("password", pwd);
        m.addProperty("contacts", "");
        m.addProperty("corpName", "");
        JsonObject counts = new JsonObject();
        for (String k : Arrays.asList("waitpayCount", "waitSippingCount", "waitReceiptCount", "refundCount")) {
            counts.addProperty(k, 0);
        }
        m.add("orderCount", counts);
        m.add("membership", new JsonArray());
        members.put(phone, m);
        return result("Y", "注册成功", null);
    }

    private JsonObject login(String name, String pwd) {
        for (JsonObject m : members.values()) {
            if ((name.equals(str(m, "uname")) || name.equals(str(m, "mobile"))) && pwd.equals(str(m, "password"))) {
                return newSession(m, "登录成功");
            }
        }
        return result("N", "用户名或密码错误", null);
    }

    private JsonObject loginByCode(String phone, String code) {
        JsonObject m = members.get(phone);
        if (m == null) return result("N", "该手机号未注册", null);
        if (!takeCode(phone, code)) return result("N", "验证码错误", null);
        return newSession(m, "登录成功");
    }

    private JsonObject newSession(JsonObject m, String tip) {
        String token = randomHex(16);
        sessions.put(token, str(m, "mobile"));
        JsonObject user = new JsonObject();
        user.addProperty("uid", str(m, "uid"));
        user.addProperty("token", token);
        for (String k : Arrays.asList("uname", "img", "contacts", "mobile")) user.addProperty(k, str(m, k));
        return result("Y", tip, user);
    }

    private JsonObject memberFor(String token) {
        String mobile = token == null ? null : sessions.get(token);
        return mobile == null ? null : members.get(mobile);
    }

    private static String displayName(JsonObject m) {
        return isEmpty(str(m, "corpName")) ? str(m, "uname") : str(m, "corpName");
    }

    private JsonObject member(String token) {
        JsonObject m = memberFor(token);
        if (m == null) return result("N", "请先登录", null);
        JsonObject info = new JsonObject();
        info.addProperty("corpName", displayName(m));
        info.addProperty("retTYear", str(m, "retTYear"));
        info.add("orderCount", m.get("orderCount"));
        info.add("membership", m.get("membership"));
        return result("Y", null, info);
    }

    private JsonObject savePushTokens(Map<String, String> form, String token) {
        JsonObject m = memberFor(token);
        String uid = m == null ? "" : str(m, "uid");
        Map<String, String> saved = pushTokens.get(uid);
        if (saved == null) pushTokens.put(uid, saved = new LinkedHashMap<>());
        for (String k : Arrays.asList("xiaomiToken", "jiguangToken", "huaweiToken")) {
            if (!isEmpty(form.get(k))) saved.put(k, form.get(k));
        }
        return result("Y", "保存成功", null);
    }

    private JsonObject rongToken(String token) {
        JsonObject m = memberFor(token);
        JsonObject o = new JsonObject();
        if (m == null) {
            o.addProperty("state", "N");
            o.addProperty("msg", "请先登录");
            return o;
        }
        // a new token on each request (one the chat service revoked is replaced); it names its user before the '@'
        String uid = str(m, "uid");
        o.addProperty("state", "Y");
        o.addProperty("token", uid + "@" + randomHex(24));
        o.addProperty("uid", uid);
        o.addProperty("uname", displayName(m));
        o.addProperty("msg", "获取成功");
        return o;
    }

    private JsonObject corpName(String corpId) {
        String name = corps.get(corpId);
        for (JsonObject m : members.values()) {
            if (name == null && corpId.equals(str(m, "uid"))) name = displayName(m);
        }
        if (name == null) return result("N", "企业不存在", null);
        JsonObject c = new JsonObject();
        c.addProperty("corpId", corpId);
        c.addProperty("name", name);
        return result("Y", null, c);
    }

    // ---- lists and content ----

    private static JsonObject page(JsonArray rows, Map<String, String> form, String listKey, boolean withIndex) {
        int index;
        try {
            index = Integer.parseInt(form.containsKey("pageIndex") ? form.get("pageIndex").trim() : "1");
        } catch (NumberFormatException e) {
            return result("N", "页码错误", null);
        }
        if (index < 1) return result("N", "页码错误", null);
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * PAGE_SIZE; i < Math.min(rows.size(), index * PAGE_SIZE); i++) list.add(rows.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("totalPage", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        if (withIndex) p.addProperty("pageIndx", index);
        p.add(listKey, list);
        return result("Y", null, p);
    }

    /** finance.json: per type a "defaults" object (shared detail texts) and "items" (one product each). */
    private void loadFinance(JsonObject data) {
        for (String type : FINANCE_TYPES) {
            JsonObject group = data.getAsJsonObject(type);
            JsonArray summaries = new JsonArray();
            for (JsonElement e : group.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject s = new JsonObject();
                s.addProperty("id", str(item, "financeId"));
                s.addProperty("name", str(item, "name"));
                s.addProperty("logo", str(item, "cpLogo"));
                s.addProperty("summary", str(item, "summary"));
                s.addProperty("recommend", str(item, "recommend"));
                s.add("advantage", item.get("advantage"));
                s.addProperty("moneyScope", str(item, "moneyMin") + "-" + str(item, "moneyMax") + "万");
                s.addProperty("timeScope", str(item, "periodMin") + "-" + str(item, "periodMax") + "个月");
                s.addProperty("moneyRate", str(item, "ylv"));
                summaries.add(s);
                JsonObject d = new JsonObject();
                for (Map.Entry<String, JsonElement> kv : group.getAsJsonObject("defaults").entrySet()) d.add(kv.getKey(), kv.getValue());
                for (Map.Entry<String, JsonElement> kv : item.entrySet()) d.add(kv.getKey(), kv.getValue());
                for (String k : Arrays.asList("summary", "recommend", "advantage")) d.remove(k);
                d.addProperty("corpName", corps.containsKey(str(item, "corpId")) ? corps.get(str(item, "corpId")) : "");
                financeDetails.put(str(item, "financeId"), d);
            }
            financeLists.put(type, summaries);
        }
    }

    private JsonObject financeDetail(String fId) {
        JsonObject d = financeDetails.get(fId);
        return d == null ? result("N", "融资产品不存在", null) : result("Y", null, d);
    }

    private JsonObject adInfo(String adIds) {
        JsonObject group = new JsonObject();
        for (String id : adIds.split(",")) {
            if (ads.has(id.trim())) group.add("ad_id_" + id.trim(), ads.get(id.trim()));
        }
        return group.size() == 0 ? result("N", "广告位不存在", null) : result("Y", null, group);
    }

    /** Markets grouped by their category in file order, followed by "全部" holding every market. */
    private JsonObject markets() {
        JsonObject map = new JsonObject();
        JsonArray all = new JsonArray();
        for (JsonElement e : markets) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            String category = str(m, "category");
            m.remove("category");
            if (!map.has(category)) map.add(category, new JsonArray());
            map.getAsJsonArray(category).add(m);
            all.add(m);
        }
        map.add("全部", all);
        return result("Y", null, map);
    }

    // ---- applications ----

    private JsonObject applyPatent(String typeId, Map<String, String> form, String token) {
        boolean knownDomain = false;
        for (JsonElement d : domains) knownDomain |= str(d.getAsJsonObject(), "name").equals(form.get("domain"));
        String missing = isEmpty(typeId) ? "请选择申请类型"
                : isEmpty(form.get("domain")) ? "请选择专利领域"
                : !knownDomain ? "专利领域不存在"
                : isEmpty(form.get("contacts")) ? "请填写联系人"
                : !isElevenDigits(form.get("mobile")) ? "请输入11位手机号码"
                : isEmpty(form.get("description")) ? "请填写需求描述"
                : form.get("description").length() > 50 ? "需求描述不能超过50字" : null;
        if (missing != null) return result("N", missing, null);
        store("patent", form, token).put("typeId", typeId);
        return result("Y", "提交成功", null);
    }

    private JsonObject applyFinance(Map<String, String> form, String token) {
        JsonObject d = form.get("fid") == null ? null : financeDetails.get(form.get("fid"));
        String missing = d == null ? "融资产品不存在"
                : !form.containsKey("dkje") || !form.get("dkje").trim().matches("\\d+") ? "请填写贷款金额"
                : !form.containsKey("dkqx") || !form.get("dkqx").trim().matches("\\d+") ? "请填写贷款期限"
                : isEmpty(form.get("contacts")) ? "请填写联系人"
                : !isElevenDigits(form.get("mobile")) ? "请输入11位手机号码" : null;
        if (missing == null && !d.get("isInFinance").getAsBoolean()) {
            long money = Long.parseLong(form.get("dkje").trim());
            long period = Long.parseLong(form.get("dkqx").trim());
            if (money < d.get("moneyMin").getAsInt() || money > d.get("moneyMax").getAsInt()) {
                missing = "可贷金额为" + str(d, "moneyMin") + "-" + str(d, "moneyMax") + "万";
            } else if (period < d.get("periodMin").getAsInt() || period > d.get("periodMax").getAsInt()) {
                missing = "贷款期限为" + str(d, "periodMin") + "-" + str(d, "periodMax") + "个月";
            }
        }
        if (missing != null) return result("N", missing, null);
        store("finance", form, token);
        return result("Y", "申请成功", null);
    }

    private Map<String, String> store(String kind, Map<String, String> form, String token) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("kind", kind);
        JsonObject m = memberFor(token);
        if (m != null) a.put("uid", str(m, "uid"));
        a.putAll(form);
        applications.add(a);
        return a;
    }
}
