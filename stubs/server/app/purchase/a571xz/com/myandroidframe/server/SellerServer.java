package app.purchase.a571xz.com.myandroidframe.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * Stand-in for the app's seller server (the real service can't be had here); test side, on loopback.
 * It takes ApiService's form POSTs (request_json_str_ = the request bean's JSON, versionID) under {@link #api()},
 * checks each sign as the request classes make it, reads hex-encoded (GB2312) names and texts as RequestBean.strToHex
 * writes them, and answers JSON with the response classes' fields: success, and exception{code, errMsg} on failure.
 * The update APK is served under {@link #style()}. All data lives in memory, loaded from stubs/server/seller-data.json
 * or the file that -Dseller.data names. start() sets -Dseller.api.url and -Dseller.style.url for RetrofitClient.
 */
public class SellerServer {
    /** Must equal R.string.logintimeout: the screens log out on exactly this errMsg. */
    public static final String LOGIN_TIMEOUT = "登录超时，请重新登录";
    private static final Charset GB2312 = Charset.forName("GB2312");
    /** Per endpoint, the fields its request class signs, in the class's terms: '?' put only when set, '%' URL-encoded
     *  in the sign; a leading '#' marks the second salt. A field that is always put goes in as "null" when absent. */
    private static final Map<String, String> SIGNED = new HashMap<>();

    static {
        for (String s : new String[]{"login:userName,password,type", "getPhoneMsg:telephone,type",
                "forgetPassword:telephone,msgCode,newPassword?", "changePassword:oldPwd,newPwd,token",
                "bindUser:tempId,telephone,code,type,userNick", "wxLogin:#nickname,unionid", "aboutMe:token",
                "imgUpload:token,file", "forcedUpdate:appVersion", "sellerCountOrder:token",
                "sellerShopId:#token,deviceToken,pushCid,phoneModel,pushAppId", "sellerMyOrder:orderId?,token,page,pageSize",
                "distributionOrder:goodsNo?,token,page,pageSize", "sellerMsgList:token,page,pageSize",
                "sellerMsgUpdate:token,msgId?%,updateType", "appNewZiXunCat:token,webSite",
                "appNewZiXunCanAddedCat:token?,webSite", "appNewZiXunList:token,categoryId?,page,pageSize,keyWord?,webSite",
                "appNewZiXunInfo:articleId,token?", "appNewZiXunCommentList:articleId,page,pageSize,token?",
                "appNewZiXunGiveLike:token,articleId,type", "appNewZiXunAddComment:token,commentsId?,articleId,context",
                "appNewZiXunAddArticle:token,title,context,pics?%,type"}) {
            SIGNED.put(s.substring(0, s.indexOf(':')), s.substring(s.indexOf(':') + 1));
        }
    }

    private static final Logger MOCK_WEB_SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static SellerServer running;

    private final MockWebServer http = new MockWebServer();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private JsonObject data;
    private final Map<String, String> codes = new HashMap<>();        // phone/purpose -> code
    private final Map<String, String> lastCode = new HashMap<>();     // phone -> last code sent
    private final Map<String, JsonObject> tokens = new HashMap<>();   // token -> account
    private final Map<String, String> failNext = new HashMap<>();
    private final List<String[]> log = new ArrayList<>();            // {endpoint, request JSON}
    private volatile boolean offline;
    private long apkChunkMillis;                                      // < 0: the APK goes out sized, at once

    private SellerServer() throws IOException {
        reset();
        serve(http, this::dispatch);
    }

    /** Serves on a free loopback port, quietly. */
    static void serve(MockWebServer server, Function<RecordedRequest, MockResponse> handler) throws IOException {
        MOCK_WEB_SERVER_LOG.setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handler.apply(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /** Starts the server on a free loopback port, or resets the running one to its data file; sets the base URLs. */
    public static synchronized SellerServer start() throws IOException {
        if (running == null) running = new SellerServer();
        else running.reset();
        System.setProperty("seller.api.url", running.api());
        System.setProperty("seller.style.url", running.style());
        return running;
    }

    /** Reloads the data file and forgets tokens, codes, injected failures and the request log. */
    public synchronized void reset() throws IOException {
        String file = System.getProperty("seller.data", "stubs/server/seller-data.json");
        try (InputStreamReader in = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        codes.clear();
        lastCode.clear();
        tokens.clear();
        failNext.clear();
        log.clear();
        offline = false;
        apkChunkMillis = -1;
    }

    public String root() {
        return "http://127.0.0.1:" + http.getPort() + "/";
    }

    public String api() {
        return root() + "app/seller/";
    }

    public String style() {
        return root() + "other/apk/";
    }

    // ---------------------------------------------------------------- read-outs and settings for tests

    /** The last SMS code sent to this phone (the outbox), or null. */
    public synchronized String smsCode(String phone) {
        return lastCode.get(phone);
    }

    /** Logs the account in as the login endpoint does and returns its token. */
    public synchronized String issueToken(String userName) {
        return issue(account0(userName));
    }

    /** The user name this token was issued to, or null for a token the server never issued or forgot. */
    public synchronized String tokenUser(String token) {
        return str(tokens.get(token), "userName");
    }

    /** Every token becomes unknown: the next call answers the login timeout. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    public synchronized JsonObject account(String userName) {
        return account0(userName).deepCopy();
    }

    /** A copy of one data table: accounts, orders, messages, categories, articles, comments, likes. */
    public synchronized JsonArray table(String name) {
        return data.getAsJsonArray(name).deepCopy();
    }

    /** The requests an endpoint (e.g. "sellerMyOrder") got so far, as their JSON. */
    public synchronized List<JsonObject> requests(String endpoint) {
        List<JsonObject> out = new ArrayList<>();
        for (String[] r : log) if (r[0].equals(endpoint)) out.add(new JsonParser().parse(r[1]).getAsJsonObject());
        return out;
    }

    public synchronized void publishRelease(int versionCode, String content, boolean forced) {
        JsonObject r = data.getAsJsonObject("release");
        r.addProperty("versionCode", versionCode);
        r.addProperty("content", content);
        r.addProperty("forced", forced ? 1 : 0);
    }

    /** The bytes of the released APK, as downloadFile gets them. */
    public synchronized byte[] apk() {
        JsonObject r = data.getAsJsonObject("release");
        byte[] line = ("SJXZ " + r.get("versionCode").getAsString() + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] b = new byte[r.get("apkSize").getAsInt()];
        for (int i = 0; i < b.length; i++) b[i] = line[i % line.length];
        return b;
    }

    /** The page the Taobao authorization redirects to for this Taobao user (null: authorization failed). */
    public synchronized String taobaoRedirect(String taobaoId, String taobaoNick) {
        String u = api() + "alidao?flag=";
        if (taobaoId == null || taobaoId.isEmpty()) return u + 0;
        JsonObject a = find("accounts", o -> taobaoId.equals(str(o, "taobaoId")));
        if (a == null) return u + "1&type=0&tempId=2_" + taobaoId + "&userNick=" + enc(enc(enc(taobaoNick)));
        boolean seller = a.get("seller").getAsBoolean();
        return u + "1&type=1&userNick=" + enc(enc(enc(str(a, "nick")))) + "&imSeller=" + (seller ? 1 : 0)
                + (seller ? "&token=" + issue(a) : "");
    }

    /** The next call of the endpoint fails with this message (null: an exception without errMsg), as the server does
     *  on an error of its own ("apk": the next APK download gets an error status). */
    public synchronized void failNext(String endpoint, String message) {
        failNext.put(endpoint, message);
    }

    /** The APK goes out without a Content-Length, in 8 KiB chunks this many milliseconds apart. */
    public synchronized void chunkApk(long millisApart) {
        apkChunkMillis = millisApart;
    }

    /** While offline, every connection is dropped unanswered (a network failure for the app). */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    // ---------------------------------------------------------------- HTTP

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath().replaceFirst("\\?.*", "");
        if (offline) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        if (path.startsWith("/other/apk/")) {
            synchronized (this) {
                if (failNext.remove("apk") != null) return new MockResponse().setResponseCode(500);
                if (path.substring("/other/apk/".length()).equals(str(data.getAsJsonObject("release"), "apk"))) {
                    MockResponse apk = new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive");
                    return apkChunkMillis < 0 ? apk.setBody(new Buffer().write(apk()))
                            : apk.setChunkedBody(new Buffer().write(apk()), 8192).throttleBody(8192, apkChunkMillis, TimeUnit.MILLISECONDS);
                }
            }
        }
        String endpoint = path.replaceFirst("^/app/seller/(\\w+?)(_V\\d+)?\\.json$", "$1");
        if (!SIGNED.containsKey(endpoint) || !"POST".equals(request.getMethod())) return new MockResponse().setResponseCode(404);
        Map<String, String> form = new HashMap<>();
        try {
            for (String p : request.getBody().readUtf8().split("&")) {
                int i = p.indexOf('=');
                if (i > 0) form.put(URLDecoder.decode(p.substring(0, i), "UTF-8"), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject out;
        try {
            out = answer(endpoint, form.get("request_json_str_"));
        } catch (Fail f) {
            out = new JsonObject();
            out.addProperty("success", false);
            JsonObject e = new JsonObject();
            e.addProperty("code", f.code);
            e.addProperty("errMsg", f.getMessage());
            e.addProperty("localizedMessage", f.getMessage());
            out.add("exception", e);
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(gson.toJson(out));
    }

    // ---------------------------------------------------------------- the endpoints

    private synchronized JsonObject answer(String endpoint, String json) {
        JsonObject req;
        try {
            req = new JsonParser().parse(String.valueOf(json)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("1000", "请求参数错误");
        }
        log.add(new String[]{endpoint, json});
        checkSign(req, SIGNED.get(endpoint));
        if (failNext.containsKey(endpoint)) throw new Fail("1500", failNext.remove(endpoint));
        switch (endpoint) {
            case "login": return login(req);
            case "getPhoneMsg": return sendCode(req);
            case "forgetPassword": return forgetPassword(req);
            case "changePassword": return changePassword(req);
            case "bindUser": return bindUser(req);
            case "wxLogin": return wxLogin(req);
            case "aboutMe": {
                JsonObject u = user(req);
                return ok("headUrl", url(str(u, "headUrl")), "userNick", str(u, "nick"), "phoneBind", str(u, "phone"));
            }
            case "imgUpload": {
                JsonObject u = user(req);
                String file = text(req, "file");
                if (file == null || file.isEmpty()) throw new Fail("1000", "图片地址不能为空");
                u.addProperty("headUrl", file);
                return ok();
            }
            case "forcedUpdate": {
                JsonObject r = data.getAsJsonObject("release");
                boolean newer = num(req, "appVersion") < r.get("versionCode").getAsLong();
                return ok("needUpdate", newer ? "1" : "0", "updateContent", str(r, "content"),
                        "updateUrl", style() + str(r, "apk"), "forced", r.get("forced").getAsInt());
            }
            case "sellerCountOrder": return countOrder(user(req));
            case "sellerShopId": {
                JsonObject u = user(req);
                u.addProperty("pushCid", str(req, "pushCid"));
                u.addProperty("deviceToken", str(req, "deviceToken"));
                return ok("shopId", u.get("shopId"));
            }
            case "sellerMyOrder": return myOrders(req);
            case "distributionOrder": {
                String no = text(req, "goodsNo");
                List<JsonObject> list = goods(str(user(req), "userName"));
                if (no != null) list.removeIf(g -> !str(g, "goodsNo").contains(no));
                return page(list, req, "orderGoods");
            }
            case "sellerMsgList": {
                String seller = str(user(req), "userName");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject m : sorted(rows("messages", m -> seller.equals(str(m, "seller"))), "msgTime")) {
                    JsonObject c = m.deepCopy();
                    c.remove("seller");
                    list.add(c);
                }
                return page(list, req, "sellerMsgs");
            }
            case "sellerMsgUpdate": return updateMessages(req);
            case "appNewZiXunCat": viewer(req); return ok("zixunCategorys", categories(false));
            case "appNewZiXunCanAddedCat": viewer(req); return ok("zixunCategorys", categories(true));
            case "appNewZiXunList": return newsList(req);
            case "appNewZiXunInfo": return newsInfo(req);
            case "appNewZiXunCommentList": {
                long id = article(req).get("articleId").getAsLong();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : sorted(rows("comments", c -> c.get("articleId").getAsLong() == id), "commentTime")) {
                    JsonObject o = c.deepCopy();
                    o.addProperty("headUrl", url(str(c, "headUrl")));
                    list.add(o);
                }
                return page(list, req, "commentList");
            }
            case "appNewZiXunGiveLike": return giveLike(req);
            case "appNewZiXunAddComment": return addComment(req);
            case "appNewZiXunAddArticle": return addArticle(req);
            default: throw new Fail("1404", "接口不存在");
        }
    }

    private JsonObject login(JsonObject req) {
        String name = text(req, "userName"), secret = text(req, "password");
        JsonObject a;
        if (num(req, "type") == 2) { // 手机验证码登录: password carries the code
            useCode(name, 1, secret);
            a = find("accounts", o -> name.equals(str(o, "phone")));
            if (a == null) throw new Fail("2001", "该手机号未注册");
        } else {
            a = find("accounts", o -> name.equals(str(o, "userName")) || name.equals(str(o, "phone")));
            if (a == null || !str(a, "password").equals(secret)) throw new Fail("2002", "用户名或密码错误");
        }
        return ok("users", appUser(a));
    }

    private JsonObject sendCode(JsonObject req) {
        String phone = str(req, "telephone");
        long purpose = num(req, "type"); // 1 login, 3 forget password, 4 bind mobile
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("2003", "手机号码格式不正确");
        if (purpose != 4 && find("accounts", o -> phone.equals(str(o, "phone"))) == null) throw new Fail("2001", "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + purpose, code);
        lastCode.put(phone, code);
        return ok();
    }

    private void useCode(String phone, int purpose, String code) {
        if (code == null || !code.equals(codes.get(phone + "/" + purpose))) throw new Fail("2004", "验证码错误");
        codes.remove(phone + "/" + purpose);
    }

    private JsonObject forgetPassword(JsonObject req) {
        String phone = str(req, "telephone"), pwd = text(req, "newPassword");
        useCode(phone, 3, str(req, "msgCode"));
        if (pwd == null || pwd.isEmpty()) throw new Fail("2005", "新密码不能为空");
        JsonObject a = find("accounts", o -> phone.equals(str(o, "phone")));
        if (a == null) throw new Fail("2001", "该手机号未注册");
        a.addProperty("password", pwd);
        return ok();
    }

    private JsonObject changePassword(JsonObject req) {
        JsonObject u = user(req);
        String pwd = text(req, "newPwd");
        if (!str(u, "password").equals(text(req, "oldPwd"))) throw new Fail("2006", "原密码错误");
        if (pwd == null || pwd.isEmpty()) throw new Fail("2005", "新密码不能为空");
        u.addProperty("password", pwd);
        return ok();
    }

    private JsonObject wxLogin(JsonObject req) {
        String unionid = str(req, "unionid").replaceFirst("^1_", "");
        JsonObject a = find("accounts", o -> unionid.equals(str(o, "unionid")));
        return a == null ? ok("type", 0) : ok("type", 1, "users", appUser(a));
    }

    /** tempId is "1_" + WeChat unionid or "2_" + Taobao user id; a phone without account gets a new, non-seller one. */
    private JsonObject bindUser(JsonObject req) {
        String phone = str(req, "telephone"), tempId = str(req, "tempId");
        useCode(phone, 4, str(req, "code"));
        if (tempId == null || !tempId.matches("[12]_.+")) throw new Fail("2007", "授权信息已失效，请重新登录");
        JsonObject a = find("accounts", o -> phone.equals(str(o, "phone")));
        if (a == null) {
            a = new JsonObject();
            a.addProperty("userName", phone);
            a.addProperty("password", "");
            a.addProperty("phone", phone);
            a.addProperty("seller", false);
            a.addProperty("nick", text(req, "userNick"));
            data.getAsJsonArray("accounts").add(a);
        }
        a.addProperty(tempId.startsWith("1_") ? "unionid" : "taobaoId", tempId.substring(2));
        JsonObject u = appUser(a);
        u.addProperty("success", true);
        return u;
    }

    private JsonObject countOrder(JsonObject u) {
        String seller = str(u, "userName");
        int orders = 0;
        for (JsonObject o : rows("orders", o -> seller.equals(str(o, "seller")))) {
            boolean open = false;
            for (JsonElement c : o.getAsJsonArray("childOrders"))
                for (JsonElement s : c.getAsJsonObject().getAsJsonArray("skus")) open |= left(s.getAsJsonObject()) > 0;
            if (open) orders++;
        }
        int unread = rows("messages", m -> seller.equals(str(m, "seller")) && m.get("msgStatus").getAsInt() == 0).size();
        return ok("dropShippingOrderNum", orders, "msgCount", unread);
    }

    private JsonObject myOrders(JsonObject req) {
        String seller = str(user(req), "userName"), id = str(req, "orderId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : sorted(rows("orders", o -> seller.equals(str(o, "seller"))
                && (id == null || id.equals(str(o, "orderId")))), "tradeTime")) {
            JsonObject r = new JsonObject();
            JsonArray kids = new JsonArray();
            int n = 0;
            BigDecimal pay = BigDecimal.ZERO;
            for (JsonElement ce : o.getAsJsonArray("childOrders")) {
                JsonObject c = ce.getAsJsonObject().deepCopy();
                c.addProperty("imgsrc", url(str(c, "imgsrc")));
                for (JsonElement se : c.getAsJsonArray("skus")) {
                    JsonObject s = se.getAsJsonObject();
                    if (!s.has("haveTakeGoodsNum")) s.addProperty("haveTakeGoodsNum", 0);
                    n += s.get("num").getAsInt();
                    pay = pay.add(new BigDecimal(str(c, "price")).multiply(s.get("num").getAsBigDecimal()));
                }
                kids.add(c);
            }
            r.add("orderId", o.get("orderId"));
            r.add("tradeTime", o.get("tradeTime"));
            r.addProperty("tradeNum", n);
            r.addProperty("tradePay", pay.setScale(2, RoundingMode.HALF_UP).toPlainString());
            r.add("childOrders", kids);
            list.add(r);
        }
        return page(list, req, "myOrders");
    }

    /** Goods still to be taken for the seller's orders, by goods number, newest order first; SKUs summed by colour and size. */
    private List<JsonObject> goods(String seller) {
        Map<String, JsonObject> byNo = new LinkedHashMap<>();
        for (JsonObject o : sorted(rows("orders", o -> seller.equals(str(o, "seller"))), "tradeTime")) {
            for (JsonElement ce : o.getAsJsonArray("childOrders")) {
                JsonObject c = ce.getAsJsonObject();
                for (JsonElement se : c.getAsJsonArray("skus")) {
                    JsonObject s = se.getAsJsonObject();
                    int left = left(s);
                    if (left <= 0) continue;
                    JsonObject g = byNo.computeIfAbsent(str(c, "goodsNo"), no -> {
                        JsonObject n = new JsonObject();
                        for (String k : new String[]{"goodsNo", "title", "price"}) n.add(k, c.get(k));
                        n.addProperty("imgsrc", url(str(c, "imgsrc")));
                        n.addProperty("totalCount", 0);
                        n.add("skus", new JsonArray());
                        return n;
                    });
                    g.addProperty("totalCount", g.get("totalCount").getAsInt() + left);
                    JsonObject same = null;
                    for (JsonElement e : g.getAsJsonArray("skus")) {
                        JsonObject k = e.getAsJsonObject();
                        if (str(k, "color").equals(str(s, "color")) && str(k, "size").equals(str(s, "size"))) same = k;
                    }
                    if (same == null) {
                        same = new JsonObject();
                        same.add("color", s.get("color"));
                        same.add("size", s.get("size"));
                        same.addProperty("num", 0);
                        g.getAsJsonArray("skus").add(same);
                    }
                    same.addProperty("num", same.get("num").getAsInt() + left);
                }
            }
        }
        List<JsonObject> list = new ArrayList<>(byNo.values());
        for (JsonObject g : list) g.addProperty("tradePay", new BigDecimal(str(g, "price"))
                .multiply(g.get("totalCount").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return list;
    }

    private static int left(JsonObject sku) {
        return sku.get("num").getAsInt() - (sku.has("haveTakeGoodsNum") ? sku.get("haveTakeGoodsNum").getAsInt() : 0);
    }

    /** updateType 1 marks read, 0 deletes; msgId is one id or a comma list ("12,34,"), none means all. */
    private JsonObject updateMessages(JsonObject req) {
        String seller = str(user(req), "userName"), ids = str(req, "msgId");
        long type = num(req, "updateType");
        if (type != 0 && type != 1) throw new Fail("1000", "请求参数错误");
        Set<String> chosen = ids == null ? null : new HashSet<>(Arrays.asList(ids.replace(" ", "").split(",")));
        for (Iterator<JsonElement> it = data.getAsJsonArray("messages").iterator(); it.hasNext(); ) {
            JsonObject m = it.next().getAsJsonObject();
            if (!seller.equals(str(m, "seller")) || chosen != null && !chosen.contains(str(m, "msgId"))) continue;
            if (type == 0) it.remove();
            else m.addProperty("msgStatus", 1);
        }
        return ok();
    }

    private List<JsonObject> categories(boolean addable) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : rows("categories", c -> !addable || c.get("canAdd").getAsBoolean())) {
            JsonObject o = new JsonObject();
            o.add("categoryId", c.get("categoryId"));
            o.add("categoryName", c.get("categoryName"));
            list.add(o);
        }
        return list;
    }

    private JsonObject newsList(JsonObject req) {
        viewer(req);
        String cat = str(req, "categoryId"), key = text(req, "keyWord");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : sorted(rows("articles", a -> (cat == null || cat.equals(str(a, "categoryId")))
                && (key == null || str(a, "title").contains(key))), "createTime")) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"articleId", "categoryId", "title", "createTime", "clickNum"}) o.add(k, a.get(k));
            o.addProperty("categoryName", str(find("categories", c -> c.get("categoryId").equals(a.get("categoryId"))), "categoryName"));
            o.addProperty("commentNum", comments(a));
            o.addProperty("praiseNum", rows("likes", l -> l.get("articleId").equals(a.get("articleId")) && "good".equals(str(l, "type"))).size());
            list.add(o);
        }
        return page(list, req, "ziXunInfos");
    }

    private JsonObject newsInfo(JsonObject req) {
        JsonObject viewer = viewer(req), a = article(req);
        a.addProperty("clickNum", a.get("clickNum").getAsInt() + 1);
        JsonObject like = viewer == null ? null : like(a, viewer);
        List<String> images = new ArrayList<>();
        for (JsonElement i : a.getAsJsonArray("imgList")) images.add(url(i.getAsString()));
        return ok("title", str(a, "title"), "author", str(a, "author"), "createTime", str(a, "createTime"),
                "articleContent", str(a, "articleContent"), "clickNum", a.get("clickNum").getAsInt(),
                "commentNum", comments(a), "likeState", like == null ? 0 : "good".equals(str(like, "type")) ? 1 : 2,
                "imgList", images, "logoUrl", images.isEmpty() ? null : images.get(0),
                "shareAddress", "zixun/share.html?articleId=" + a.get("articleId").getAsLong());
    }

    private JsonObject giveLike(JsonObject req) {
        JsonObject u = user(req), a = article(req);
        String type = str(req, "type");
        if (!"good".equals(type) && !"bad".equals(type)) throw new Fail("1000", "请求参数错误");
        if (like(a, u) != null) throw new Fail("3001", "您已经评价过了");
        JsonObject l = new JsonObject();
        l.add("articleId", a.get("articleId"));
        l.add("user", u.get("userName"));
        l.addProperty("type", type);
        data.getAsJsonArray("likes").add(l);
        return ok();
    }

    private JsonObject addComment(JsonObject req) {
        JsonObject u = user(req), a = article(req);
        String text = text(req, "context"), parentId = str(req, "commentsId");
        if (text == null || text.trim().isEmpty()) throw new Fail("3002", "评论内容不能为空");
        JsonObject c = new JsonObject();
        if (parentId != null) {
            JsonObject parent = find("comments", p -> parentId.equals(str(p, "commentsId")) && p.get("articleId").equals(a.get("articleId")));
            if (parent == null) throw new Fail("3003", "评论不存在");
            c.add("replyerNick", parent.get("originator"));
        }
        c.addProperty("commentsId", nextId("comments", "commentsId"));
        c.add("articleId", a.get("articleId"));
        c.add("originator", u.get("nick"));
        c.addProperty("commentContext", text);
        c.addProperty("commentTime", now());
        c.add("headUrl", u.get("headUrl"));
        data.getAsJsonArray("comments").add(c);
        return ok();
    }

    private JsonObject addArticle(JsonObject req) {
        JsonObject u = user(req);
        String title = text(req, "title"), body = text(req, "context"), pics = str(req, "pics"), cat = str(req, "type");
        if (find("categories", c -> c.get("canAdd").getAsBoolean() && str(c, "categoryId").equals(cat)) == null)
            throw new Fail("3004", "请选择可发布的栏目");
        if (title == null || title.trim().isEmpty() || body == null || body.trim().isEmpty()) throw new Fail("3005", "标题和内容不能为空");
        JsonObject a = new JsonObject();
        a.addProperty("articleId", nextId("articles", "articleId"));
        a.addProperty("categoryId", Long.parseLong(cat));
        a.addProperty("title", title);
        a.add("author", u.get("nick"));
        a.addProperty("createTime", now());
        a.addProperty("articleContent", body);
        a.addProperty("clickNum", 0);
        JsonArray images = new JsonArray();
        if (pics != null) for (String p : pics.split(",")) if (!p.trim().isEmpty()) images.add(p.trim());
        a.add("imgList", images);
        data.getAsJsonArray("articles").add(a);
        return ok();
    }

    private JsonObject article(JsonObject req) {
        String id = str(req, "articleId");
        JsonObject a = find("articles", o -> str(o, "articleId").equals(id));
        if (a == null) throw new Fail("3000", "文章不存在");
        return a;
    }

    private JsonObject like(JsonObject article, JsonObject user) {
        return find("likes", l -> l.get("articleId").equals(article.get("articleId")) && l.get("user").equals(user.get("userName")));
    }

    private int comments(JsonObject article) {
        return rows("comments", c -> c.get("articleId").equals(article.get("articleId"))).size();
    }

    // ---------------------------------------------------------------- helpers

    private static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void checkSign(JsonObject req, String spec) {
        String time = str(req, "timeOpenApi");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_", time);
        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", time);
        for (String f : spec.replace("#", "").split(",")) {
            String name = f.replaceAll("[?%]", ""), v = str(req, name);
            if (v == null && f.contains("?")) continue;
            try {
                map.put("_" + name, f.contains("%") ? URLEncoder.encode(v, "utf-8") : String.valueOf(v));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) s.append(e.getKey()).append(e.getValue());
        String salt = spec.startsWith("#") ? "SIGN_SALT_PLACEHOLDER" : "YOUR_SIGN_SALT";
        if (time == null || !md5(md5(s.toString()) + salt).equals(str(req, "signOpenApi"))) throw new Fail("1001", "签名验证失败");
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field sent as RequestBean.strToHex writes it: hex of the GB2312 bytes. */
    private static String text(JsonObject req, String field) {
        String hex = str(req, field);
        if (hex == null) return null;
        if (!hex.matches("([0-9a-fA-F]{2})*")) throw new Fail("1000", "请求参数错误");
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new String(b, GB2312);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw new Fail("1000", "请求参数错误");
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "utf-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Image paths in the data are relative to this server; uploaded ones are absolute. */
    private String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : root() + path;
    }

    private JsonObject ok(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], gson.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    private JsonObject page(List<JsonObject> all, JsonObject req, String listName) {
        int page = (int) Math.max(1, num(req, "page")), size = (int) num(req, "pageSize");
        if (size <= 0) size = 20;
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return ok(listName, all.subList(from, to), "currentPage", page, "hasNext", to < all.size() ? 1 : 0);
    }

    private JsonObject user(JsonObject req) {
        JsonObject u = tokens.get(String.valueOf(str(req, "token")));
        if (u == null) throw new Fail("1002", LOGIN_TIMEOUT);
        return u;
    }

    /** For pages anyone may read: no token is a guest, a token must be valid. */
    private JsonObject viewer(JsonObject req) {
        String token = str(req, "token");
        return token == null || token.isEmpty() ? null : user(req);
    }

    private String issue(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    private JsonObject appUser(JsonObject a) {
        boolean seller = a.get("seller").getAsBoolean();
        JsonObject u = new JsonObject();
        u.addProperty("imSeller", seller);
        u.addProperty("imgsrc", url(str(a, "headUrl")));
        u.addProperty("userNick", str(a, "nick"));
        if (seller) u.addProperty("token", issue(a)); // only sellers may use this server
        return u;
    }

    private JsonObject account0(String userName) {
        JsonObject a = find("accounts", o -> userName.equals(str(o, "userName")));
        if (a == null) throw new IllegalArgumentException("no account " + userName);
        return a;
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(table)) if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> r = rows(table, filter);
        return r.isEmpty() ? null : r.get(0);
    }

    /** Newest first by a "yyyy-MM-dd HH:mm:ss" field; of equal times, the one added last comes first. */
    private static List<JsonObject> sorted(List<JsonObject> list, String timeField) {
        Collections.reverse(list);
        list.sort(Comparator.comparing((JsonObject o) -> str(o, timeField)).reversed());
        return list;
    }

    private long nextId(String table, String idField) {
        long max = 0;
        for (JsonObject o : rows(table, o -> true)) max = Math.max(max, o.get(idField).getAsLong());
        return max + 1;
    }

    /** Runs the seller server and the OSS stand-in until killed, printing the settings that point the app at them. */
    public static void main(String[] args) throws Exception {
        SellerServer s = start();
        OssServer o = OssServer.start();
        System.out.println("-Dseller.api.url=" + s.api() + " -Dseller.style.url=" + s.style() + " -Doss.endpoint=" + o.endpoint());
        Thread.currentThread().join();
    }
}
