/*
 * Stand-in for the app's backend server (the HTTP API described by app.api.AppApi), which can't be
 * had. It serves the AppApi paths that the courier app's screens call, all POST, answering in the
 * ResultBase shape {result, msg, obj} (result 1 = success, 0 = error shown by the app) and
 * PageInfoBase {currentPage, pageNum, totalPage, result} for paged lists. State lives in memory,
 * seeded from a JSON file (default stubs/backend/seed.json); every answer is computed from the
 * request and that state. Uploaded files are kept in memory and served by GET /files/<name>.
 *
 * Run: java -cp <classes>:<gson> backend.BackendServer PORT [DATA_FILE]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer implements HttpHandler {

    /** AppApi path (segments in braces are variables) and the name of the handler that answers it. */
    private static final String[][] ROUTES = {
            {"app/external/staticdata/version", "version"},
            {"app/external/staticdata/dictionary", "dictionary"},
            {"app/external/staticdata/shoptype", "shopTypes"},
            {"app/external/staticdata/appVersion", "appVersion"},
            {"app/external/{loginName}/user/login", "login"},
            {"app/external/{loginName}/user/send_msg", "sendCode"},
            {"app/external/{loginName}/user/forgetPassword", "forgetPassword"},
            {"app/external/{loginName}/user/add", "register"},
            {"app/external/{loginName}/user/updateUserPhone", "changePhone"},
            {"app/express/list", "expressList"},
            {"app/express/get", "expressGet"},
            {"app/express/updateStatus", "expressStatus"},
            {"app/express/expressLog/list", "expressLogs"},
            {"app/order/updateOrderStatus", "orderStatus"},
            {"app/sms/list", "smsList"},
            {"app/sms/updateSmsStatus", "smsRead"},
            {"app/complaint/add", "complaint"},
            {"app/{userNum}/user/update", "updateUser"},
            {"app/{userNum}/user/update/login_pay_status", "password"},
            {"app/{userNum}/center/get", "account"},
            {"app/{userNum}/record/list", "records"},
            {"app/{userNum}/track/update", "track"},
    };
    private static final int PAGE_SIZE = 10;
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject db;
    /** Last code issued per phone; a code is used up by the request it authorises. */
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private HttpServer server;
    private int serial = 1000;

    /** One request: path variables, query, body fields (JSON, form or multipart text) and file parts. */
    static class Request {
        String base;
        String msg = "成功";
        final Map<String, String> vars = new HashMap<String, String>();
        final Map<String, String> query = new HashMap<String, String>();
        JsonObject body = new JsonObject();
        final Map<String, byte[]> files = new HashMap<String, byte[]>();
    }

    /** An answer with result 0 and this message. */
    static class Failure extends Exception {
        Failure(String msg) {
            super(msg);
        }
    }

    private BackendServer(JsonObject db) {
        this.db = db;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer s = start(port, args.length > 1 ? args[1] : "stubs/backend/seed.json");
        System.out.println("backend listening on http://127.0.0.1:" + s.getPort() + "/");
    }

    /** Loads dataFile and serves on 127.0.0.1:port (0 picks a free port) until stop(). */
    public static BackendServer start(int port, String dataFile) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(dataFile)), UTF8);
        BackendServer s = new BackendServer(new JsonParser().parse(json).getAsJsonObject());
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last issued to phone and not yet used, or null (lets tests read the "SMS"). */
    public synchronized String getSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                byte[] data;
                synchronized (this) {
                    data = files.get(decode(path.substring(1)));
                }
                String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
                send(ex, data == null ? 404 : 200, type, data == null ? "not found".getBytes(UTF8) : data);
                return;
            }
            Request req = new Request();
            String route = "POST".equals(ex.getRequestMethod()) ? match(path.substring(1), req.vars) : null;
            if (route == null) {
                send(ex, 404, "text/plain", ("no such endpoint: " + ex.getRequestMethod() + " " + path).getBytes(UTF8));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            req.base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
            parseForm(ex.getRequestURI().getRawQuery(), req.query);
            parseBody(ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()), req);
            JsonObject answer = new JsonObject();
            String text;
            synchronized (this) {
                try {
                    JsonElement obj = dispatch(route, req);
                    answer.addProperty("result", 1);
                    answer.addProperty("msg", req.msg);
                    answer.add("obj", obj);
                } catch (Failure f) {
                    answer.addProperty("result", 0);
                    answer.addProperty("msg", f.getMessage());
                }
                text = gson.toJson(answer);
            }
            send(ex, 200, "application/json; charset=UTF-8", text.getBytes(UTF8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF8));
        } finally {
            ex.close();
        }
    }

    private JsonElement dispatch(String route, Request r) throws Failure {
        switch (route) {
            case "version": return db.get("staticVersion");
            case "dictionary": return withBase(db.get("dictionary"), r);
            case "shopTypes": return db.get("shopTypes");
            case "appVersion": return appVersion(r);
            case "login": return login(r);
            case "sendCode": return sendCode(r);
            case "forgetPassword": return forgetPassword(r);
            case "register": return register(r);
            case "changePhone": return changePhone(r);
            case "expressList": return expressList(r);
            case "expressGet": return express("orderExpressNum", str(r.body, "orderExpressNum"));
            case "expressStatus": return expressStatus(r);
            case "expressLogs": return tracking(express("orderNum", r.query.get("orderNum")));
            case "orderStatus": return orderStatus(r);
            case "smsList": return smsList(r);
            case "smsRead": return smsRead(r);
            case "complaint": return complaint(r);
            case "updateUser": return updateUser(r);
            case "password": return password(r);
            case "account": return account(user(r.vars.get("userNum")).get("userNum").getAsString());
            case "records": return records(r);
            case "track": return track(r);
            default: throw new IllegalStateException(route);
        }
    }

    // ---- handlers -------------------------------------------------------------------------

    /** Latest app version, and whether it is newer than the form field versionCode (the installed one). */
    private JsonElement appVersion(Request r) {
        JsonObject latest = db.getAsJsonObject("appVersion").deepCopy();
        latest.addProperty("needUpdate", latest.get("versionCode").getAsInt() > num(r.body, "versionCode", 0));
        return latest;
    }

    private JsonElement login(Request r) throws Failure {
        JsonObject u = find("users", "loginName", r.vars.get("loginName"));
        if (u == null) throw new Failure("该手机号尚未注册");
        String type = str(r.body, "userType");
        if (type != null && !type.equals(str(u, "userType"))) throw new Failure("该账号不能登录此应用");
        if (!same(str(u, "loginPass"), str(r.body, "loginPass"))) throw new Failure("密码错误");
        r.msg = "登录成功";
        return u;
    }

    /** Types: 1 register and 2 change phone need a free phone, 3 pay password and 4 forgotten password a registered one. */
    private JsonElement sendCode(Request r) throws Failure {
        String phone = r.vars.get("loginName");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Failure("手机号格式不正确");
        String type = str(r.body, "type");
        boolean registered = find("users", "loginName", phone) != null;
        if (registered && ("1".equals(type) || "2".equals(type))) throw new Failure("该手机号已注册");
        if (!registered && ("3".equals(type) || "4".equals(type))) throw new Failure("该手机号尚未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        r.msg = "验证码已发送";
        return null;
    }

    private JsonElement forgetPassword(Request r) throws Failure {
        String phone = r.vars.get("loginName");
        JsonObject u = find("users", "loginName", phone);
        if (u == null) throw new Failure("该手机号尚未注册");
        String pay = str(r.body, "payPassword"), login = str(r.body, "loginPass");
        if (empty(pay) && empty(login)) throw new Failure("请输入新密码");
        useCode(phone, str(r.body, "verifyCode"));
        u.addProperty(empty(pay) ? "loginPass" : "payPassword", empty(pay) ? login : pay);
        r.msg = empty(pay) ? "登录密码已重置" : "支付密码已设置";
        return null;
    }

    private JsonElement register(Request r) throws Failure {
        String phone = r.vars.get("loginName");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Failure("手机号格式不正确");
        if (find("users", "loginName", phone) != null) throw new Failure("该手机号已注册");
        if (empty(str(r.body, "loginPass"))) throw new Failure("请输入密码");
        useCode(phone, str(r.body, "verifyCode"));
        JsonObject u = new JsonObject();
        int id = nextId("users", "userId");
        u.addProperty("userId", id);
        u.addProperty("userNum", "U" + (3000 + id));
        u.addProperty("loginName", phone);
        u.addProperty("loginPass", str(r.body, "loginPass"));
        u.addProperty("payPassword", "");
        u.addProperty("nickName", empty(str(r.body, "nickName")) ? phone : str(r.body, "nickName"));
        u.addProperty("userPhoto", "");
        u.addProperty("userSex", 0);
        u.addProperty("workStatus", 2);
        u.addProperty("userType", str(r.body, "userType"));
        u.addProperty("auditShopStatus", 0);
        db.getAsJsonArray("users").add(u);
        r.msg = "注册成功";
        return null;
    }

    private JsonElement changePhone(Request r) throws Failure {
        String phone = r.vars.get("loginName");
        JsonObject u = user(str(r.body, "userNum"));
        if (!same(str(u, "loginName"), str(r.body, "oldLoginName"))) throw new Failure("原手机号不正确");
        if (!same(str(u, "loginPass"), str(r.body, "oldLoginPass"))) throw new Failure("登录密码错误");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Failure("手机号格式不正确");
        if (find("users", "loginName", phone) != null) throw new Failure("该手机号已注册");
        useCode(phone, str(r.body, "verifyCode"));
        u.addProperty("loginName", phone);
        for (JsonObject e : list("expresses")) {
            if (same(str(e, "userNum"), str(u, "userNum"))) e.addProperty("userPhoneLogistics", phone);
        }
        r.msg = "手机号已更换，请重新登录";
        return null;
    }

    /** Multipart fields nickName, userSex (1/2), workStatus (1/2) and the file part userPhotoPic. */
    private JsonElement updateUser(Request r) throws Failure {
        JsonObject u = user(r.vars.get("userNum"));
        String nick = str(r.body, "nickName"), sex = str(r.body, "userSex"), work = str(r.body, "workStatus");
        if (!empty(nick)) {
            if (nick.trim().length() > 16) throw new Failure("昵称不能超过16个字");
            u.addProperty("nickName", nick.trim());
            for (JsonObject e : list("expresses")) {
                if (same(str(e, "userNum"), str(u, "userNum"))) e.addProperty("logisticsName", nick.trim());
            }
        }
        if ("1".equals(sex) || "2".equals(sex)) u.addProperty("userSex", Integer.parseInt(sex));
        if ("1".equals(work) || "2".equals(work)) u.addProperty("workStatus", Integer.parseInt(work));
        byte[] photo = r.files.get("userPhotoPic");
        if (photo != null) {
            String fileName = str(r.body, "userPhotoPic.filename");
            String ext = fileName != null && fileName.lastIndexOf('.') >= 0 ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
            String name = "files/" + u.get("userNum").getAsString() + "_" + (++serial) + ext;
            files.put(name, photo);
            u.addProperty("userPhoto", name);
        }
        r.msg = "修改成功";
        return u;
    }

    /** ModifyPasswordParams: loginPass with oldLoginPass, or payPassword with oldPayPassword. */
    private JsonElement password(Request r) throws Failure {
        JsonObject u = user(r.vars.get("userNum"));
        if (!empty(str(r.body, "loginPass"))) {
            if (!same(str(u, "loginPass"), str(r.body, "oldLoginPass"))) throw new Failure("原密码错误");
            u.addProperty("loginPass", str(r.body, "loginPass"));
        } else if (!empty(str(r.body, "payPassword"))) {
            if (!empty(str(u, "payPassword")) && !same(str(u, "payPassword"), str(r.body, "oldPayPassword"))) {
                throw new Failure("原支付密码错误");
            }
            u.addProperty("payPassword", str(r.body, "payPassword"));
        } else {
            throw new Failure("请输入新密码");
        }
        r.msg = "修改成功";
        return null;
    }

    private JsonObject account(String userNum) {
        JsonObject a = find("accounts", "userNum", userNum);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("userNum", userNum);
            a.addProperty("accountBalance", 0);
            a.addProperty("scoreBalance", "0");
            a.addProperty("userCenterNum", "UC" + userNum);
            a.addProperty("bindStatus", 2);
            db.getAsJsonArray("accounts").add(a);
        }
        return a;
    }

    /** RecordParams: consumTypeString ("6" or "1,6"); newest first. */
    private JsonElement records(Request r) throws Failure {
        String userNum = user(r.vars.get("userNum")).get("userNum").getAsString();
        Set<String> wanted = split(str(r.body, "consumTypeString"));
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject rec : list("records")) {
            if (!same(str(rec, "userNum"), userNum)) continue;
            if (wanted != null && !wanted.contains(str(rec, "consumType"))) continue;
            out.add(rec);
        }
        sortNewestFirst(out);
        return page(out, r.body);
    }

    /** Form fields longitude, latitude: stored as the courier's position on his open waybills. */
    private JsonElement track(Request r) throws Failure {
        String userNum = user(r.vars.get("userNum")).get("userNum").getAsString();
        double lat = dbl(str(r.body, "latitude")), lng = dbl(str(r.body, "longitude"));
        if (Double.isNaN(lat) || Double.isNaN(lng) || (lat == 0 && lng == 0)) throw new Failure("位置无效");
        for (JsonObject e : list("expresses")) {
            if (same(str(e, "userNum"), userNum) && e.get("logisticsStatus").getAsInt() < 3) {
                e.addProperty("logisticsLatitude", str(r.body, "latitude"));
                e.addProperty("logisticsLongitude", str(r.body, "longitude"));
            }
        }
        r.msg = "上传成功";
        return null;
    }

    /**
     * WaybillMangerParams: userNum, logisticsStatusString ("1,2"), logisticsLatitude/Longitude.
     * With a position, nearest first (to the shop while status 1, to the recipient after);
     * without, newest first.
     */
    private JsonElement expressList(Request r) {
        String userNum = str(r.body, "userNum");
        Set<String> statuses = split(str(r.body, "logisticsStatusString"));
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject e : list("expresses")) {
            if (!empty(userNum) && !same(userNum, str(e, "userNum"))) continue;
            if (statuses != null && !statuses.contains(str(e, "logisticsStatus"))) continue;
            out.add(e);
        }
        final double lat = dbl(str(r.body, "logisticsLatitude")), lng = dbl(str(r.body, "logisticsLongitude"));
        final boolean located = !Double.isNaN(lat) && !Double.isNaN(lng) && !(lat == 0 && lng == 0);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if (located) return Double.compare(distanceTo(a, lat, lng), distanceTo(b, lat, lng));
                return b.get("orderExpressId").getAsInt() - a.get("orderExpressId").getAsInt();
            }
        });
        return page(out, r.body);
    }

    private JsonObject express(String key, String value) throws Failure {
        JsonObject e = empty(value) ? null : find("expresses", key, value);
        if (e == null) throw new Failure("运单不存在");
        return e;
    }

    /** The waybill as order tracking shows it: its log newest first, each step's text as orderDescription and the courier's contact as description. */
    private static JsonObject tracking(JsonObject e) {
        JsonObject copy = e.deepCopy();
        JsonArray stored = e.has("orderExpressLogList") ? e.getAsJsonArray("orderExpressLogList") : new JsonArray();
        JsonArray logs = new JsonArray();
        for (int i = stored.size() - 1; i >= 0; i--) {
            JsonObject log = stored.get(i).getAsJsonObject().deepCopy();
            log.addProperty("orderDescription", str(log, "description"));
            log.addProperty("description", "配送员：" + str(e, "logisticsName") + " " + str(e, "userPhoneLogistics"));
            logs.add(log);
        }
        copy.add("orderExpressLogList", logs);
        return copy;
    }

    /** UpdareExpressStatusParams: orderExpressNum and the new logisticsStatus, 2 (picked up) or 3 (delivered), one step at a time. */
    private JsonElement expressStatus(Request r) throws Failure {
        JsonObject e = express("orderExpressNum", str(r.body, "orderExpressNum"));
        int to = num(r.body, "logisticsStatus", 0), from = e.get("logisticsStatus").getAsInt();
        if (to == from) throw new Failure("运单已是该状态");
        if ((to != 2 && to != 3) || to != from + 1) throw new Failure("运单当前状态不能执行此操作");
        move(e, to);
        r.msg = to == 2 ? "已确认取货" : "已确认送达";
        return null;
    }

    /** UpDataOrderStateParams: the recipient confirms receipt (orderStatus 4) with his pay password; the freight goes to the courier. */
    private JsonElement orderStatus(Request r) throws Failure {
        JsonObject u = user(str(r.body, "userNum"));
        if (empty(str(u, "payPassword"))) throw new Failure("请先设置支付密码");
        if (!same(str(u, "payPassword"), str(r.body, "payPassword"))) throw new Failure("支付密码错误");
        JsonObject e = express("orderNum", str(r.body, "orderNum"));
        if (!empty(str(e, "orderUserNum")) && !same(str(e, "orderUserNum"), str(u, "userNum"))) throw new Failure("无权操作该订单");
        if (num(r.body, "orderStatus", 0) != 4) throw new Failure("不支持的订单状态");
        if (e.get("logisticsStatus").getAsInt() != 3) throw new Failure("订单尚未送达，不能确认收货");
        move(e, 4);
        JsonObject account = account(str(e, "userNum"));
        double freight = e.get("freight").getAsDouble();
        double balance = Math.round((account.get("accountBalance").getAsDouble() + freight) * 100) / 100.0;
        account.addProperty("accountBalance", balance);
        JsonObject waybill = new JsonObject();
        for (String k : new String[]{"orderExpressNum", "orderNum", "shopName", "freight"}) waybill.add(k, e.get(k));
        JsonObject rec = new JsonObject();
        rec.addProperty("userNum", str(e, "userNum"));
        rec.addProperty("title", "运费收入");
        rec.addProperty("orderNum", str(e, "orderNum"));
        rec.addProperty("shopNum", str(e, "shopNum"));
        rec.addProperty("createTime", now());
        rec.addProperty("consumType", 6);
        rec.addProperty("accountBancle", balance);
        rec.addProperty("payType", 1);
        rec.addProperty("consumPrice", freight);
        rec.add("orderExpress", waybill);
        db.getAsJsonArray("records").add(rec);
        r.msg = "确认收货成功";
        return null;
    }

    /** LogisticsMessageParams: userNum, shopNum, smsType (YDTZ waybill, WLTZ logistics, XTTZ notice), sysType (1 messages, 2 notices). */
    private JsonElement smsList(Request r) {
        String userNum = str(r.body, "userNum"), shopNum = str(r.body, "shopNum"), smsType = str(r.body, "smsType");
        int sysType = num(r.body, "sysType", 0);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject m : list("messages")) {
            if (!empty(userNum) && !same(userNum, str(m, "userNum"))) continue;
            if (!empty(shopNum) && !same(shopNum, str(m, "shopNum"))) continue;
            if (!empty(smsType) && !same(smsType, str(m, "smsType"))) continue;
            if (sysType != 0 && sysType != num(m, "sysType", 0)) continue;
            out.add(m);
        }
        sortNewestFirst(out);
        return page(out, r.body);
    }

    private JsonElement smsRead(Request r) throws Failure {
        String num = r.query.get("smsInfoNum");
        JsonObject m = empty(num) ? null : find("messages", "smsInfoNum", num);
        if (m == null) throw new Failure("消息不存在");
        m.addProperty("status", 1);
        r.msg = "已读";
        return null;
    }

    /** Multipart fields userNum, commonNum (the courier), content, orderNum: checked; the app reads only the outcome. */
    private JsonElement complaint(Request r) throws Failure {
        user(str(r.body, "userNum"));
        String content = str(r.body, "content");
        if (empty(content) || content.trim().isEmpty()) throw new Failure("请输入投诉内容");
        if (content.length() > 100) throw new Failure("投诉内容不能超过100字");
        JsonObject e = express("orderNum", str(r.body, "orderNum"));
        if (!empty(str(r.body, "commonNum")) && !same(str(r.body, "commonNum"), str(e, "userNum"))) throw new Failure("该订单不是此配送员配送");
        r.msg = "投诉已提交";
        return null;
    }

    // ---- state helpers ----------------------------------------------------------------------

    /** Sets the waybill's status, appends the log entry and tells the recipient (a WLTZ message). */
    private void move(JsonObject e, int to) {
        String[] what = {"", "配送员已接单，正在前往商家取货", "配送员已取货，正在配送", "商品已送达", "收件人已确认收货"};
        e.addProperty("logisticsStatus", to);
        JsonObject log = new JsonObject();
        log.addProperty("logisticsId", ++serial);
        log.addProperty("orderExpressNum", str(e, "orderExpressNum"));
        log.addProperty("orderNum", str(e, "orderNum"));
        log.addProperty("logisticsStatus", to);
        log.addProperty("description", what[to]);
        log.addProperty("createTime", now());
        log.addProperty("userNum", str(e, "userNum"));
        if (!e.has("orderExpressLogList")) e.add("orderExpressLogList", new JsonArray());
        e.getAsJsonArray("orderExpressLogList").add(log);
        if (to < 4 && !empty(str(e, "orderUserNum"))) {
            JsonObject m = new JsonObject();
            int id = nextId("messages", "smsInfoId");
            m.addProperty("smsInfoId", id);
            m.addProperty("smsInfoNum", String.format("SMS%05d", id));
            m.addProperty("title", to == 2 ? "您的订单正在配送" : "您的订单已送达");
            m.addProperty("content", "订单" + str(e, "orderNum") + "：" + what[to]);
            m.addProperty("smsType", "WLTZ");
            m.addProperty("sysType", 1);
            m.addProperty("commonNum", str(e, "orderNum"));
            m.addProperty("orderExpressNum", str(e, "orderExpressNum"));
            m.addProperty("sendUserNum", str(e, "userNum"));
            m.addProperty("userNum", str(e, "orderUserNum"));
            m.addProperty("status", 2);
            m.addProperty("createTime", now());
            db.getAsJsonArray("messages").add(m);
        }
    }

    /** Uses up the code issued to phone when the request carries it; none issued or another code is an error. */
    private void useCode(String phone, String code) throws Failure {
        String issued = smsCodes.get(phone);
        if (issued == null) throw new Failure("请先获取验证码");
        if (!issued.equals(code)) throw new Failure("验证码错误");
        smsCodes.remove(phone);
    }

    private JsonObject user(String userNum) throws Failure {
        JsonObject u = empty(userNum) ? null : find("users", "userNum", userNum);
        if (u == null) throw new Failure("用户不存在");
        return u;
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : db.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String name, String key, String value) {
        for (JsonObject o : list(name)) {
            if (value != null && value.equals(str(o, key))) return o;
        }
        return null;
    }

    private int nextId(String name, String key) {
        int max = 0;
        for (JsonObject o : list(name)) max = Math.max(max, num(o, key, 0));
        return max + 1;
    }

    /** PageParamsBase pageNum (from 1) -> PageInfoBase of PAGE_SIZE items. */
    private static JsonObject page(List<JsonObject> all, JsonObject body) {
        int size = PAGE_SIZE, page = num(body, "pageNum", 1);
        if (page <= 0) page = 1;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.add(all.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("currentPage", page);
        p.addProperty("pageNum", page);
        p.addProperty("totalPage", (all.size() + size - 1) / size);
        p.add("result", items);
        return p;
    }

    /** By createTime, newest first; entries of the same second keep the later-added first. */
    private static void sortNewestFirst(List<JsonObject> items) {
        Collections.reverse(items);
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return String.valueOf(str(b, "createTime")).compareTo(String.valueOf(str(a, "createTime")));
            }
        });
    }

    /** Metres from (lat, lng) to the waybill's next stop: the shop while status 1, else the recipient. */
    private static double distanceTo(JsonObject e, double lat, double lng) {
        boolean toShop = e.get("logisticsStatus").getAsInt() == 1;
        double lat2 = dbl(str(e, toShop ? "shopLatitude" : "latitude")), lng2 = dbl(str(e, toShop ? "shopLongitude" : "longitude"));
        if (Double.isNaN(lat2) || Double.isNaN(lng2)) return Double.MAX_VALUE;
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private JsonElement withBase(JsonElement e, Request r) {
        return new JsonParser().parse(gson.toJson(e).replace("{base}", r.base));
    }

    private String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- value helpers ----------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key, int def) {
        String s = str(o, key);
        try {
            return s == null || s.trim().isEmpty() ? def : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(String s) {
        try {
            return s == null ? Double.NaN : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static boolean same(String a, String b) {
        return a != null && a.equals(b);
    }

    /** "1,2" -> {"1","2"}; null or blank -> null (no filter). */
    static Set<String> split(String csv) {
        if (csv == null || csv.trim().isEmpty()) return null;
        Set<String> out = new HashSet<String>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    // ---- HTTP plumbing ----------------------------------------------------------------------

    /** Matches a raw path against ROUTES, filling vars with the decoded variable segments. */
    private static String match(String path, Map<String, String> vars) {
        String[] parts = path.split("/", -1);
        for (String[] route : ROUTES) {
            String[] pattern = route[0].split("/");
            if (pattern.length != parts.length) continue;
            Map<String, String> found = new HashMap<String, String>();
            boolean ok = true;
            for (int i = 0; i < pattern.length && ok; i++) {
                if (pattern[i].startsWith("{")) {
                    found.put(pattern[i].substring(1, pattern[i].length() - 1), decode(parts[i]));
                } else {
                    ok = pattern[i].equals(parts[i]);
                }
            }
            if (ok) {
                vars.putAll(found);
                return route[1];
            }
        }
        return null;
    }

    private static void parseBody(String contentType, byte[] data, Request req) {
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (data.length == 0) return;
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (m.find()) parseMultipart(data, m.group(1), req);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new HashMap<String, String>();
            parseForm(new String(data, UTF8), form);
            for (Map.Entry<String, String> e : form.entrySet()) req.body.addProperty(e.getKey(), e.getValue());
        } else {
            JsonElement json = new JsonParser().parse(new String(data, UTF8));
            if (json.isJsonObject()) req.body = json.getAsJsonObject();
        }
    }

    /** Text parts become body fields; file parts go to files, their file name to body "<name>.filename". */
    private static void parseMultipart(byte[] data, String boundary, Request req) {
        byte[] delimiter = ("--" + boundary).getBytes(LATIN1);
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 >= data.length || (data[start] == '-' && data[start + 1] == '-')) break;
            int next = indexOf(data, delimiter, start);
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(LATIN1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(data, start, headerEnd - start, UTF8);
            byte[] content = Arrays.copyOfRange(data, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = attribute(headers, "name"), fileName = attribute(headers, "filename");
            if (name != null && fileName != null) {
                req.files.put(name, content);
                req.body.addProperty(name + ".filename", fileName);
            } else if (name != null) {
                req.body.addProperty(name, new String(content, UTF8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void parseForm(String raw, Map<String, String> out) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                out.put(formDecode(pair), "");
            } else {
                out.put(formDecode(pair.substring(0, eq)), formDecode(pair.substring(eq + 1)));
            }
        }
    }

    private static String formDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Path segments: percent-decoding only ("+" stays a plus). */
    private static String decode(String s) {
        return formDecode(s.replace("+", "%2B"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }
}
