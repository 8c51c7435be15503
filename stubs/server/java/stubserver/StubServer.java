// Stands in for the app's own server, which can't be reached from here: a small replacement that
// runs on this machine (loopback only), keeps its state in memory and answers every path of both
// ApiService interfaces and the event-upload URLs with {"code":0,"msg":...,"data":...}.
// Billing is a stand-in that always answers unpaid; only a test's own markPaid call changes that.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Each request goes through handle, which reads the whole body and serves GET requests under
 * /files/, /static/ and /pay/h5 as raw bytes or small HTML pages. Any other request is looked up
 * as "METHOD path" in routes, and the route runs while holding the server's lock, so the in-memory
 * lists, the token map and the id counters change one request at a time. An ApiError becomes that
 * code and message inside an HTTP 200 reply, while an unknown route gives code 404 with HTTP 404.
 * Routes that need an account find it through the token header, which each sign-in sets to fresh
 * random hex.
 */
public final class StubServer {

    /** Photo-service uses a VIP member has here; used_fee_count counts the ones run. */
    private static final int FEE_COUNT = 100;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String[]> PAGES = Map.of(
            "agreement.html", new String[]{"用户协议 / User agreement",
                    "使用本应用即表示您同意本协议。/ By using the app you agree to these terms."},
            "privacy.html", new String[]{"隐私政策 / Privacy policy",
                    "本地替身服务器只在内存中保存账号、反馈和上报数据。/ The local stand-in server keeps accounts, feedback and uploads in memory only."},
            "renewal.html", new String[]{"自动续费协议 / Renewal agreement",
                    "本地替身服务器不收款，也不续费。/ The local stand-in server takes no payment and renews nothing."},
            "chat.html", new String[]{"帮助与客服 / Help and customer service",
                    "请在应用内“意见反馈”留言。/ Please leave a message under Feedback in the app."});

    public record Feedback(int userId, String content) {}

    public record Upload(String path, String body) {}

    public static final class User {
        public final int id;
        public final String uuid;
        public String phone, token, vipTimeOut;
        public boolean vip, visitor;
        String password;
        int usedFeeCount;

        User(int id, String uuid, boolean visitor) {
            this.id = id;
            this.uuid = uuid;
            this.visitor = visitor;
        }
    }

    public static final class PayOrder {
        public final int id, userId, productId;
        public final String type, no, createdAt;
        public String status = "create", payInfo = "", checkTime = "", transactionId = "", updatedAt;
        final JsonObject product;

        PayOrder(int id, int userId, JsonObject product, String type) {
            this.id = id;
            this.userId = userId;
            this.product = product;
            this.productId = product.get("id").getAsInt();
            this.type = type;
            this.createdAt = this.updatedAt = now();
            this.no = "S" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%06d", id);
        }
    }

    private static final class PhotoOrder {
        final int id, userId;
        final String ext, createdAt;
        final byte[] image;
        final JsonElement type;
        byte[] output;
        String outputName = "", status = "create", updatedAt;

        PhotoOrder(int id, int userId, String ext, byte[] image, JsonElement type) {
            this.id = id;
            this.userId = userId;
            this.ext = ext;
            this.image = image;
            this.type = type;
            this.createdAt = this.updatedAt = now();
        }

        String imageName() {
            return id + "." + ext;
        }
    }

    private static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private record Part(String fileName, byte[] bytes) {}

    private record Request(HttpExchange exchange, byte[] body) {
        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }

        JsonObject json() throws ApiError {
            if (body.length == 0) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(new String(body, UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (JsonParseException e) {
                throw new ApiError(400, "请求格式错误 / Malformed JSON body");
            }
        }
    }

    private interface Route {
        Object answer(Request r) throws ApiError;
    }

    private final HttpServer server;
    private final String url;
    private final JsonArray products = loadProducts();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final List<PayOrder> payOrders = new ArrayList<>();
    private final List<PhotoOrder> photoOrders = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final List<Upload> uploads = new ArrayList<>();
    private int nextUserId = 1, nextPayOrderId = 1, nextPhotoOrderId = 1;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        addRoutes();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL, "http://127.0.0.1:PORT/". */
    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stand-in server at " + s.url());
        Thread.currentThread().join();
    }

    // ---- test hooks: only a test calls these ----

    /** Marks a payment order paid and its user VIP until the product's time runs out. */
    public synchronized void markPaid(int orderId) {
        PayOrder o = payOrders.stream().filter(p -> p.id == orderId).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no order " + orderId));
        o.status = "success";
        o.checkTime = o.updatedAt = now();
        o.transactionId = "T" + o.no;
        int month = o.product.get("month").getAsInt();
        LocalDateTime until = o.product.get("is_day").getAsBoolean()
                ? LocalDateTime.now().plusDays(month) : LocalDateTime.now().plusMonths(month);
        for (User u : users) {
            if (u.id == o.userId) {
                u.vip = true;
                u.vipTimeOut = until.format(TIME);
            }
        }
    }

    public synchronized List<Feedback> feedbacks() {
        return List.copyOf(feedbacks);
    }

    public synchronized List<User> users() {
        return List.copyOf(users);
    }

    public synchronized List<Upload> uploads() {
        return List.copyOf(uploads);
    }

    public synchronized List<PayOrder> payOrders() {
        return List.copyOf(payOrders);
    }

    public synchronized long photoOrderCount(int userId) {
        return photoOrders.stream().filter(o -> o.userId == userId).count();
    }

    // ---- routes ----

    private void addRoutes() {
        routes.put("POST /api/account/registerOrLoginByUUID", this::visitorLogin);
        routes.put("POST /api/account/registerByApp", this::register);
        routes.put("POST /api/account/loginByApp", this::login);
        routes.put("POST /api/account/bindAccount", this::bind);
        routes.put("GET /api/account/info", r -> userJson(user(r)));
        routes.put("POST /api/account/delete", this::deleteAccount);
        routes.put("POST /api/app/feedback", this::feedback);
        routes.put("GET /api/app/info", this::appInfo);
        routes.put("GET /api/app/vipSwitch", r -> vipSwitch());
        routes.put("GET /api/product/list", r -> obj("list", products.deepCopy()));
        routes.put("POST /api/product/getAlipayAppPayInfo", this::alipayInfo);
        routes.put("POST /api/product/getWechatAppPayInfo", this::wechatAppPayInfo);
        routes.put("POST /api/product/getWechatH5PayInfo", this::wechatH5PayInfo);
        routes.put("POST /api/product/getOrderInfo", this::orderInfo);
        for (String path : List.of("/api/app/oppoUpload", "/api/vivo/eventUp", "/api/tencent/eventUp", "/api/juliang/eventUp")) {
            routes.put("POST " + path, r -> recordUpload(path, r));
        }
        routes.put("POST /api/image/createOrder", this::createOrder);
        routes.put("POST /api/image/baiduImageDefinitionEnhance", r -> process(r, "repair"));
        routes.put("POST /api/image/baiduImageStretchRestore", r -> process(r, "repair"));
        routes.put("POST /api/image/baiduImageColourize", r -> process(r, "colour"));
        routes.put("POST /api/image/aliImageIdPhotoMake", r -> process(r, "idphoto"));
        routes.put("POST /api/image/deleteOrder", this::deleteOrders);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (ex.getRequestMethod().equals("GET")
                    && (path.startsWith("/files/") || path.startsWith("/static/") || path.equals("/pay/h5"))) {
                serveFile(ex, path);
                return;
            }
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            Map<String, Object> answer;
            if (route == null) {
                answer = obj("code", 404, "msg", "接口不存在 / No such endpoint: " + path, "data", null);
            } else {
                try {
                    Object data;
                    synchronized (this) {
                        data = route.answer(new Request(ex, body));
                    }
                    answer = obj("code", 0, "msg", "success", "data", data);
                } catch (ApiError e) {
                    answer = obj("code", e.code, "msg", e.getMessage(), "data", null);
                }
            }
            send(ex, route == null ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
        }
    }

    // ---- accounts and feedback ----

    private Object visitorLogin(Request r) throws ApiError {
        String uuid = need(r.json(), "uuid", "缺少设备标识 / Device id missing");
        User u = users.stream().filter(x -> uuid.equals(x.uuid)).findFirst().orElse(null);
        if (u == null) {
            u = new User(nextUserId++, uuid, true);
            users.add(u);
        }
        return userJson(issueToken(u));
    }

    private Object register(Request r) throws ApiError {
        JsonObject j = r.json();
        String phone = need(j, "user", "请输入手机号 / Phone number missing");
        String password = need(j, "password", "请输入密码 / Password missing");
        if (byPhone(phone) != null) throw new ApiError(409, "该手机号已注册 / This phone number is already registered");
        User u = new User(nextUserId++, str(j, "uuid"), false);
        u.phone = phone;
        u.password = password;
        users.add(u);
        return userJson(issueToken(u));
    }

    private Object login(Request r) throws ApiError {
        JsonObject j = r.json();
        String phone = need(j, "user", "请输入手机号 / Phone number missing");
        String password = need(j, "password", "请输入密码 / Password missing");
        User u = byPhone(phone);
        if (u == null) throw new ApiError(404, "账号不存在 / No account with this phone number");
        if (!password.equals(u.password)) throw new ApiError(422, "密码错误 / Wrong password");
        return userJson(issueToken(u));
    }

    private Object bind(Request r) throws ApiError {
        User u = user(r);
        JsonObject j = r.json();
        String phone = need(j, "user", "请输入手机号 / Phone number missing");
        String password = need(j, "password", "请输入密码 / Password missing");
        if (!u.visitor) throw new ApiError(409, "账号已绑定 / This account is already bound to a phone number");
        if (byPhone(phone) != null) throw new ApiError(409, "该手机号已注册 / This phone number is already registered");
        u.phone = phone;
        u.password = password;
        u.visitor = false;
        return userJson(u);
    }

    private Object deleteAccount(Request r) throws ApiError {
        User u = user(r);
        users.remove(u);
        tokens.values().removeIf(x -> x == u);
        photoOrders.removeIf(o -> o.userId == u.id);
        return userJson(u);
    }

    private Object feedback(Request r) throws ApiError {
        User u = user(r);
        String content = need(r.json(), "content", "反馈内容不能为空 / Feedback is empty");
        feedbacks.add(new Feedback(u.id, content));
        return obj("id", u.id, "content", content);
    }

    /** The signed-in user named by the request's token header. */
    private User user(Request r) throws ApiError {
        User u = tokens.get(r.header("token"));
        if (u == null) throw new ApiError(401, "登录已过期,请重新登录 / Not signed in or sign-in expired");
        return u;
    }

    private User byPhone(String phone) {
        return users.stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
    }

    private User issueToken(User u) {
        u.token = randomHex(16);
        tokens.put(u.token, u);
        return u;
    }

    private static Map<String, Object> userJson(User u) {
        return obj("id", u.id, "user", u.phone, "uuid", u.uuid, "token", u.token, "info", obj(
                "id", u.id, "uuid", u.uuid, "integral_amount", 0, "is_vip", u.vip, "is_visitor", u.visitor,
                "need_bind_pwd", u.password == null, "need_bind_user", u.visitor, "user", u.phone,
                "vip_time_out", u.vipTimeOut));
    }

    // ---- app config and VIP switch ----

    private Object appInfo(Request r) {
        return obj("id", 1, "platform_id", 1, "static", url + "static/",
                "info", obj("brand", r.header("brand"), "company_name", "本地替身服务器 / Local stand-in server",
                        "name", r.header("appname"), "uni_app_id", r.header("uniappid"), "version", r.header("version")),
                "urls", obj("help_url", url + "static/agreement.html", "pri_url", url + "static/privacy.html",
                        "sub_url", url + "static/renewal.html"));
    }

    /** VIP checks are in force (vip_switch); Alipay and WeChat H5 pay are offered; no ads. */
    private static Object vipSwitch() {
        return obj("ad_id", "", "ad_make_switch", false, "ad_switch", false, "agree_switch", true,
                "alipay_switch", true, "bind_user_switch", true, "fee_switch", true, "get_imei_switch", false,
                "incentive_ad_id", "", "is_white", false, "jump_switch", false, "used_trial_vip", false,
                "vip_switch", true, "wechat_h5_pay_switch", true, "wechat_pay_switch", false);
    }

    // ---- payments: orders are created and stay unpaid ----

    private PayOrder newPayOrder(Request r, String type) throws ApiError {
        User u = user(r);
        int productId = intValue(r.json(), "product_id");
        for (JsonElement p : products) {
            if (p.getAsJsonObject().get("id").getAsInt() == productId) {
                PayOrder o = new PayOrder(nextPayOrderId++, u.id, p.getAsJsonObject(), type);
                payOrders.add(o);
                return o;
            }
        }
        throw new ApiError(404, "商品不存在 / No such product");
    }

    private Object alipayInfo(Request r) throws ApiError {
        PayOrder o = newPayOrder(r, "alipay");
        o.payInfo = "out_trade_no=" + o.no + "&total_amount=" + o.product.get("price").getAsString() + "&subject=" + o.product.get("name").getAsString();
        return obj("order_id", o.id, "pay_info", o.payInfo);
    }

    private Object wechatAppPayInfo(Request r) throws ApiError {
        PayOrder o = newPayOrder(r, "wechat");
        Map<String, Object> payInfo = obj("appid", "stand-in", "noncestr", randomHex(8),
                "package", "Sign=WXPay", "partnerid", "stand-in", "prepayid", "P" + o.no, "sign", "unsigned",
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.payInfo = GSON.toJson(payInfo);
        return obj("product_id", o.productId, "price", o.product.get("price").getAsString(),
                "description", o.product.get("name").getAsString(), "order_id", o.id, "pay_info", payInfo);
    }

    private Object wechatH5PayInfo(Request r) throws ApiError {
        PayOrder o = newPayOrder(r, "wechat_h5");
        o.payInfo = url + "pay/h5?order_id=" + o.id;
        return obj("product_id", o.productId, "order_id", o.id, "pay_info", o.payInfo);
    }

    private Object orderInfo(Request r) throws ApiError {
        User u = user(r);
        int id = intValue(r.json(), "order_id");
        PayOrder o = payOrders.stream().filter(p -> p.id == id && p.userId == u.id).findFirst()
                .orElseThrow(() -> new ApiError(404, "订单不存在 / No such order"));
        JsonObject p = o.product;
        return obj("order_id", o.id, "order", obj("agreement_sign_status", 0, "app_id", 1, "app_platform_id", 1,
                "app_version_id", 1, "check_time", o.checkTime, "created_at", o.createdAt, "id", o.id,
                "integral", p.get("integral").getAsInt(), "is_day", p.get("is_day").getAsBoolean(), "is_subscribe", 0,
                "message", "", "month", p.get("month").getAsInt(), "no", o.no, "original_transaction_id", "",
                "pay_callback", "", "pay_info", o.payInfo, "pay_merchant_id", 1, "price", p.get("price").getAsString(),
                "product_id", o.productId, "product_platform_id", p.get("platform_product_id").getAsInt(),
                "refund_amount", "0.00", "refund_info", "", "refund_message", "", "refund_status", 0, "refund_time", "",
                "status", o.status, "time_out", LocalDateTime.parse(o.createdAt, TIME).plusMinutes(30).format(TIME),
                "transaction_id", o.transactionId, "type", o.type, "uid", o.userId, "updated_at", o.updatedAt));
    }

    // ---- ad and attribution uploads: recorded, nothing more ----

    private Object recordUpload(String path, Request r) throws ApiError {
        JsonObject body = r.json();
        uploads.add(new Upload(path, body.toString()));
        return body;
    }

    // ---- photo orders: the upload comes back as the result, with no real enhancement ----

    private Object createOrder(Request r) throws ApiError {
        User u = user(r);
        if (!u.vip) throw new ApiError(403, "该功能是VIP功能,开通VIP解锁 / This feature is for VIP members");
        if (u.usedFeeCount >= FEE_COUNT) throw new ApiError(403, "使用次数已用完 / No uses left");
        Map<String, Part> parts = multipart(r);
        Part file = parts.get("file");
        if (file == null || file.bytes().length == 0) throw new ApiError(400, "缺少图片 / Picture missing");
        String name = file.fileName() == null ? "" : file.fileName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        JsonElement type = new JsonObject();
        if (parts.containsKey("type")) {
            try {
                type = JsonParser.parseString(new String(parts.get("type").bytes(), UTF_8));
            } catch (JsonParseException ignored) {
                // a type that is no JSON is answered as {}
            }
        }
        PhotoOrder o = new PhotoOrder(nextPhotoOrderId++, u.id, ext, file.bytes(), type);
        photoOrders.add(o);
        return obj("make", obj("fee_count", FEE_COUNT, "used_fee_count", u.usedFeeCount), "order", photoJson(o));
    }

    private Object process(Request r, String kind) throws ApiError {
        User u = user(r);
        JsonObject j = r.json();
        int id = intValue(j, "id");
        PhotoOrder o = photoOrders.stream().filter(p -> p.id == id && p.userId == u.id).findFirst()
                .orElseThrow(() -> new ApiError(404, "订单不存在 / No such order"));
        byte[] idPhoto = kind.equals("idphoto") ? idPhoto(o.image, str(j, "size")) : null;
        o.output = idPhoto != null ? idPhoto : o.image;
        o.outputName = o.id + "-" + kind + "." + (idPhoto != null ? "jpg" : o.ext);
        o.status = "success";
        o.updatedAt = now();
        u.usedFeeCount++;
        return obj("id", o.id, "order", photoJson(o));
    }

    private Object deleteOrders(Request r) throws ApiError {
        User u = user(r);
        photoOrders.removeIf(o -> o.userId == u.id);
        return userJson(u);
    }

    private Map<String, Object> photoJson(PhotoOrder o) {
        return obj("created_at", o.createdAt, "id", o.id, "image", url + "files/image/" + o.imageName(),
                "output", o.outputName.isEmpty() ? "" : url + "files/output/" + o.outputName,
                "photo_key", "image/" + o.imageName(), "star", 0, "status", o.status, "type", o.type,
                "uid", o.userId, "updated_at", o.updatedAt);
    }

    /** Scales and centre-crops the picture to the ID photo size ("260x378"); null when it can't be read. */
    private static byte[] idPhoto(byte[] image, String size) {
        try {
            BufferedImage in = ImageIO.read(new ByteArrayInputStream(image));
            String[] wh = size == null ? new String[0] : size.split("x");
            if (in == null || wh.length != 2) return null;
            int w = Integer.parseInt(wh[0].trim()), h = Integer.parseInt(wh[1].trim());
            double scale = Math.max((double) w / in.getWidth(), (double) h / in.getHeight());
            int sw = (int) Math.ceil(in.getWidth() * scale), sh = (int) Math.ceil(in.getHeight() * scale);
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.drawImage(in, (w - sw) / 2, (h - sh) / 2, sw, sh, null);
            g.dispose();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(out, "jpg", bytes);
            return bytes.toByteArray();
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    // ---- files, pages and the H5 pay page ----

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String type = "text/html; charset=utf-8";
        byte[] bytes = null;
        synchronized (this) {
            if (path.startsWith("/static/")) {
                String[] page = PAGES.get(name);
                if (page != null) bytes = page(page[0], page[1]);
            } else if (path.equals("/pay/h5")) {
                String query = ex.getRequestURI().getQuery();
                for (PayOrder o : payOrders) {
                    if (("order_id=" + o.id).equals(query)) {
                        bytes = page("订单 / Order " + o.no, o.status.equals("success") ? "已支付 / Paid"
                                : "待支付：本地替身服务器不收款。/ Awaiting payment: the local stand-in server takes no payment.");
                    }
                }
            } else {
                for (PhotoOrder o : photoOrders) {
                    if (path.equals("/files/image/" + o.imageName())) bytes = o.image;
                    if (!o.outputName.isEmpty() && path.equals("/files/output/" + o.outputName)) bytes = o.output;
                }
                type = URLConnection.guessContentTypeFromName(name);
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(UTF_8));
        } else {
            send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
        }
    }

    private static byte[] page(String title, String text) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>").getBytes(UTF_8);
    }

    // ---- small helpers ----

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Splits a multipart/form-data body into its parts by field name. */
    private static Map<String, Part> multipart(Request r) throws ApiError {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.header("Content-Type"));
        if (!boundary.find()) throw new ApiError(400, "需要 multipart/form-data / multipart/form-data expected");
        byte[] body = r.body(), delimiter = ("--" + boundary.group(1)).getBytes(UTF_8);
        Map<String, Part> parts = new HashMap<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headStart = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, headStart);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(UTF_8), headStart);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, headStart, headEnd - headStart, UTF_8);
            String name = attribute(head, "name");
            if (name != null) parts.put(name, new Part(attribute(head, "filename"), Arrays.copyOfRange(body, headEnd + 4, next - 2)));
            at = next;
        }
        return parts;
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int k = 0; k < what.length; k++) {
                if (data[i + k] != what[k]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String str(JsonObject j, String key) {
        JsonElement e = j.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static String need(JsonObject j, String key, String message) throws ApiError {
        String value = str(j, key);
        if (value == null || value.isBlank()) throw new ApiError(400, message);
        return value;
    }

    private static int intValue(JsonObject j, String key) {
        try {
            String value = str(j, key);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An ordered JSON object from key/value pairs (values may be null). */
    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static String randomHex(int bytes) {
        byte[] random = new byte[bytes];
        RANDOM.nextBytes(random);
        return HexFormat.of().formatHex(random);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** products.json from the class path, or from the repository when started from its root. */
    private static JsonArray loadProducts() {
        InputStream resource = StubServer.class.getResourceAsStream("/products.json");
        try (InputStream in = resource != null ? resource : Files.newInputStream(Path.of("stubs/server/resources/products.json"))) {
            return JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject().getAsJsonArray("list");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
