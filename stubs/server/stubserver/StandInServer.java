// Stand-in for the app's backend / Baidu AI, written for this project: one in-memory server for all three hosts.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's backend (app API and share API) and the Baidu AI calls it makes, on one base URL:
 * {@code https://api.example/<p>} and {@code http://share.example/camera/share/<m>} and
 * {@code https://aip.baidubce.com/<p>} all map to {@code url() + "/<p>"} (share: {@code /camera/share/<m>}).
 * State lives in the public fields of one instance; tests may read and change it.
 */
public class StandInServer {

    // ================================================================ public state

    public static class User {
        public int id;
        public String phone = "", wxCode = "", userName = "", headImage = "", udid = "", token = "", expireDate = "";
        public boolean memberStatus; // false for everyone; only tests set it
    }

    public static class Topic {
        public int id, userId, showOrigin = 1, status, viewCount;
        public boolean published; // false for a saved work (saveTopic), true once in the circle
        public String content = "", location = "", remark = "", app = "", aiFunc = "";
        public List<String> originImages = new ArrayList<>(), resultImages = new ArrayList<>();
        public long createTime, publishTime, updateTime;
    }

    public static class Comment {
        public int id, topicId, userId;
        public String content = "", location = "";
        public long time;
    }

    /** kind "topic" or "comment"; who is "u&lt;userId&gt;" or "d&lt;udid&gt;". */
    public static class Like {
        public String kind, who;
        public int targetId;
        public long time;
    }

    /** A message to a user about their topic or comment: act 1 like of the topic, 2 comment, 3 like of a comment. */
    public static class Notice {
        public int id, toUserId, fromUserId, topicId, commentId, act;
        public long time;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, String> smsCodes = new LinkedHashMap<>();           // phone -> last code sent
    public final List<Map<String, Object>> events = new ArrayList<>();          // every /event/save body
    public final List<Topic> topics = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Like> likes = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Map<String, Object>> messages = new ArrayList<>();        // /lmessage/leaveMessage
    public final List<Map<String, Object>> complaints = new ArrayList<>();      // complainTopic
    public final List<Map<String, Object>> orders = new ArrayList<>();          // /auto/apppay (never paid)
    public final Map<String, byte[]> files = new LinkedHashMap<>();             // stored uploads and results
    public final Map<String, String> videos = new LinkedHashMap<>();            // video id -> shared link
    public final Set<String> baiduTokens = new LinkedHashSet<>();
    public String lastTimestamp = "";                                           // u_timestamp of the latest app API request
    public String latestVersion = "1.5.1";
    public boolean startPopPage = false, payPopPage = true;

    // ================================================================ catalogue (styles, backgrounds, plans)

    static final class Style {
        final String category, id, name, filter; final boolean vip; final double amount; final int rgb;
        Style(String category, String id, String name, boolean vip, String filter, double amount, int rgb) {
            this.category = category; this.id = id; this.name = name; this.vip = vip;
            this.filter = filter; this.amount = amount; this.rgb = rgb;
        }
    }

    static final List<Style> STYLES = List.of(
            new Style("manhua", "1", "原图", false, "none", 0, 0), new Style("manhua", "45", "日系漫画", false, "posterize", 0.2, 0),
            new Style("manhua", "46", "美式漫画", false, "posterize", 1, 0), new Style("manhua", "47", "素描", false, "sketch", 0.5, 0),
            new Style("manhua", "48", "油画", true, "contrast", 1, 0), new Style("manhua", "49", "水彩", true, "tint", 0.3, 0x3A7BD5),
            new Style("old", "2", "原图", false, "none", 0, 0), new Style("old", "38", "20岁", false, "sepia", 0.1, 0),
            new Style("old", "39", "30岁", false, "sepia", 0.25, 0), new Style("old", "40", "40岁", false, "sepia", 0.4, 0),
            new Style("old", "41", "50岁", false, "sepia", 0.55, 0), new Style("old", "42", "60岁", false, "sepia", 0.7, 0),
            new Style("old", "43", "70岁", true, "sepia", 0.85, 0), new Style("old", "44", "80岁", true, "sepia", 1, 0),
            new Style("young", "3", "原图", false, "none", 0, 0), new Style("young", "50", "童颜", false, "soft", 1, 0),
            new Style("young", "51", "少年", true, "soft", 0.5, 0), new Style("xiufu", "4", "原图", false, "none", 0, 0),
            new Style("xiufu", "52", "黑白上色", false, "tint", 0.2, 0xD9A066), new Style("xiufu", "53", "高清修复", false, "contrast", 0.3, 0),
            new Style("ruanfa", "5", "原发色", false, "none", 0, 0), new Style("ruanfa", "11", "红色", false, "hair", 0, 0xD0312D),
            new Style("ruanfa", "12", "紫色", false, "hair", 0, 0x8E44AD), new Style("ruanfa", "13", "蓝色", false, "hair", 0, 0x2E86DE),
            new Style("ruanfa", "14", "酒红", true, "hair", 0, 0x7B1E3A), new Style("ruanfa", "15", "金色", true, "hair", 0, 0xE1B12C),
            new Style("sex", "6", "原图", false, "none", 0, 0), new Style("sex", "16", "变女生", false, "tint", 0.3, 0xF78FB3),
            new Style("sex", "17", "变男生", false, "tint", 0.3, 0x3B5998), new Style("huxu", "7", "原图", false, "none", 0, 0),
            new Style("huxu", "18", "山羊胡", false, "beard", 0.1, 0x2F2A25), new Style("huxu", "19", "全山羊", false, "beard", 0.5, 0x2F2A25),
            new Style("huxu", "20", "络腮胡", true, "beard", 1, 0x2F2A25));

    static final String[] CATEGORIES = {"manhua", "old", "young", "xiufu", "ruanfa", "sex", "huxu"};
    static final Map<String, String> CATEGORY_NAMES = Map.of("manhua", "漫画", "old", "变老", "young", "变年轻",
            "xiufu", "老照片修复", "ruanfa", "染发", "sex", "性别转换", "huxu", "胡须", "kt", "抠图", "nowm", "视频去水印");

    /** Cut-out backgrounds: {group, bgId, name, pattern (see Pictures.background), vip}. */
    static final String[][] BACKGROUNDS = {
            {"纯色", "201", "天蓝", "0", "0"}, {"纯色", "202", "米白", "0", "0"}, {"纯色", "203", "浅粉", "0", "0"},
            {"渐变", "204", "晨光", "1", "0"}, {"渐变", "205", "海岸", "1", "0"}, {"渐变", "206", "暮色", "1", "0"},
            {"图案", "207", "圆点", "2", "1"}, {"图案", "208", "条纹", "3", "1"}, {"图案", "209", "格子", "4", "1"}};

    /** Ids a reward video may unlock (the others need membership). */
    static final String RSTYPE = "48,43,51,14,20,207";

    /** Plans: {id, name, describ, money, old price, subs, defaultshow}. 4 = one picture without watermark. */
    static final String[][] PLANS = {
            {"1", "月度会员", "全部风格免费用", "19.9", "39", "alipay", "0"},
            {"2", "年度会员", "全部风格免费用 无水印", "68", "198", "alipay", "1"},
            {"3", "永久会员", "一次开通 永久有效", "128", "398", "web", "0"},
            {"4", "单次去水印", "本张图片去除水印", "3", "6", "web", "0"}};

    // ================================================================ server

    private final HttpServer http;
    private final ExecutorService pool;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private int nextUser = 1001, nextTopic = 1, nextComment = 1, nextNotice = 1, nextFile = 1;

    /** Requests the stand-in servers of this JVM are answering now (the host waits while the app waits on them). */
    private static final AtomicInteger ANSWERING = new AtomicInteger();

    public static int answering() { return ANSWERING.get(); }

    private StandInServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public static StandInServer start(int port) {
        try { StandInServer s = new StandInServer(port); s.http.start(); return s; }
        catch (IOException e) { throw new IllegalStateException("stand-in server cannot listen on port " + port, e); }
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + s.url());
        Thread.currentThread().join();
    }

    /** An answer: HTTP status, content type and bytes. */
    private static final class Reply {
        final int status; final String type; final byte[] bytes;
        Reply(int status, String type, byte[] bytes) { this.status = status; this.type = type; this.bytes = bytes; }
    }

    /** An error answered as {code, msg, data:null} with HTTP 200 (HTTP 404 only for an unknown address). */
    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        final int code; final int http;
        Fail(int code, String msg) { this(code, msg, 200); }
        Fail(int code, String msg, int http) { super(msg); this.code = code; this.http = http; }
    }

    private void handle(HttpExchange ex) {
        Reply reply;
        String line = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath();
        boolean answering = false; // from taking the request up until its answer is written
        try {
            Req r = new Req(ex);
            synchronized (this) {
                ANSWERING.incrementAndGet();
                answering = true;
                reply = route(r);
            }
        } catch (Fail f) {
            reply = envelope(f.code, f.getMessage(), null, f.http);
        } catch (Throwable t) {
            t.printStackTrace();
            reply = envelope(500, "服务器错误: " + t, null, 500);
        }
        System.out.println("[stand-in] " + line + " -> " + reply.status);
        try (OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
            out.write(reply.bytes);
        } catch (IOException e) {
            System.out.println("[stand-in] " + line + " answer not delivered: " + e);
        } finally {
            if (answering) ANSWERING.decrementAndGet();
        }
    }

    private Reply envelope(int code, String msg, Object data, int http) {
        return new Reply(http, "application/json; charset=utf-8", gson.toJson(map("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8));
    }

    private Reply ok(Object data) { return envelope(200, "ok", data, 200); }

    private Reply raw(Object json) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private Reply route(Req r) {
        String path = r.path;
        if (path.startsWith("/camera/share/")) return ok(share(path.substring("/camera/share/".length()), r));
        if (path.startsWith("/files/")) return file(path.substring("/files/".length()));
        if (path.startsWith("/video/")) {
            String link = videos.get(path.substring("/video/".length()).replace(".mp4", ""));
            return link == null ? notFound(path) : new Reply(200, "video/mp4", Pictures.video(link));
        }
        if (path.startsWith("/page/")) return page(path.substring("/page/".length()), r);
        if (path.startsWith("/pay/")) return payPage(path.substring("/pay/".length()), r);
        switch (path) {
            case "/oauth/2.0/token": return raw(baiduToken(r));
            case "/rest/2.0/face/v3/detect": return raw(faceDetect(r));
            case "/rest/2.0/image-classify/v1/body_seg": return raw(bodySeg(r));
            case "/download/app.apk":
                return new Reply(200, "application/vnd.android.package-archive",
                        ("PK\3\4 stand-in package of version " + latestVersion).getBytes(StandardCharsets.UTF_8));
            default: return ok(api(path, r));
        }
    }

    private Reply notFound(String path) { return envelope(404, "没有这个地址: " + path, null, 404); }

    // ================================================================ app API (https://api.example/)

    private Object api(String path, Req r) {
        lastTimestamp = r.header("u_timestamp");
        switch (path) {
            case "/start/up": return appInfo(r);
            case "/user/myInfo": return mine(r);
            case "/event/save": {
                Object body = r.json != null && r.json.isJsonObject() ? gson.fromJson(r.json, Map.class) : new LinkedHashMap<>(r.params);
                events.add(cast(body));
                return null;
            }
            case "/event/applist": case "/member/andlist": case "/start/umengpid": return null;
            case "/category/info": return categories();
            case "/category/permission": case "/category/permissionTwo": return permission(r.p("id"), r);
            case "/category/iswmark": return map("iswmark", !member(r));
            case "/category/convertNew": return convert(r);
            case "/category/convert": return convert(r).get("resultImg");
            case "/process/ktlist": return ktList();
            case "/process/kt": return cutOut(r);
            case "/process/uploadImg": return map("img", store(upload(r, "img").data, false));
            case "/user/icon": {
                User u = caller(r);
                if (u == null) throw new Fail(401, "请先登录");
                u.headImage = store(upload(r, "icon").data, false);
                return u.headImage;
            }
            case "/process/nowm": return noWatermark(r);
            case "/user/vcode": return sendCode(b64(r.p("p")));
            case "/user/code": return sendCode(r.p("phone").trim());
            case "/user/vlogin": return userJson(phoneLogin(b64(r.p("p")), r), true);
            case "/user/login": {
                User u = phoneLogin(r.p("phone").trim(), r);
                return map("headImage", u.headImage, "memberStatus", u.memberStatus, "token", u.token, "udid", u.udid,
                        "userId", u.id, "userName", u.userName);
            }
            case "/user/wxlogin": return userJson(wxLogin(r), true);
            case "/user/cancel": return cancel(r);
            case "/share/friends": return shareBean(r.p("categoryCode"));
            case "/lmessage/leaveMessage": {
                String content = r.p("content").trim();
                if (content.isEmpty()) throw new Fail(400, "内容不能为空");
                messages.add(map("userId", r.p("userId"), "udid", r.p("udid").isEmpty() ? udidOf(r) : r.p("udid"),
                        "content", content, "time", System.currentTimeMillis()));
                return null;
            }
            case "/paylist/androidv2": return payInfo();
            case "/paylist/android": {
                for (String[] p : PLANS) if (p[6].equals("1")) return plan(p);
                return null;
            }
            case "/paylist/watermarkdesc": return map(
                    "single", map("id", "4", "describ", "单次去水印 ¥" + PLANS[3][3]),
                    "now", map("id", "0", "describ", "直接保存带水印图片"),
                    "member", map("id", "2", "describ", "开通" + PLANS[1][1] + " 所有图片无水印"));
            case "/auto/apppay": return order(r.p("paymentId"), r);
            default: throw new Fail(404, "没有这个接口: " + path, 404);
        }
    }

    private Map<String, Object> appInfo(Req r) {
        Map<String, Object> desc = new LinkedHashMap<>();
        for (Style s : STYLES) desc.put(s.id, CATEGORY_NAMES.get(s.category) + "·" + s.name);
        for (String[] b : BACKGROUNDS) desc.put(b[1], "抠图·" + b[2]);
        boolean older = !r.p("version").isEmpty() && compareVersions(r.p("version"), latestVersion) < 0;
        List<Object> stay = new ArrayList<>();
        String[][] chain = {{"manhua", "old", "38"}, {"old", "young", "50"}, {"young", "manhua", "45"},
                {"mend_quality", "manhua", "45"}, {"sex", "hair", "11"}, {"hair", "bread", "18"}, {"bread", "sex", "16"}, {"kt", "manhua", "45"}};
        for (String[] c : chain) stay.add(map("method", "normal", "current", c[0], "cid", c[2], "target", c[1]));
        return map(
                "applicationId", r.p("applicationId").isEmpty() ? "com.talrivel.cartoon" : r.p("applicationId"),
                "dataDictionary", map("stime", 30L, "showxt", true,
                        "singlepay", url() + "/pay/single?paymentId=&codeId=", "paylock", url() + "/pay/lock?paymentId=",
                        "userAgree", url() + "/page/agreement", "shareUrl", url() + "/page/share?category=app",
                        "shareTitle", "趣漫相机", "shareContent", "一键把照片变成漫画、变老变年轻，快来试试"),
                "mergeTypeCodes", List.of(CATEGORIES), "freeaccessWay", map("nowm", "video", "kt", "video"),
                "popPage", false, "paymendId", "2", "guide", map("type", "manhua", "method", "normal", "cid", "45"),
                "stay", stay, "selectType", "manhua", "source", "stand-in", "location_url", "", "locationName", "",
                "nowm", true, "kt", true, "desc", desc, "rstype", RSTYPE,
                "startPopPage", startPopPage, "payPopPage", payPopPage, "vivoad", false,
                "upgrade", map("isMust", false,
                        "updateUrl", older ? url() + "/download/app.apk" : "",
                        "updateTitle", older ? "发现新版本 " + latestVersion : "",
                        "updateDesc", older ? "新版本 " + latestVersion + " 已发布（当前 " + r.p("version") + "）" : ""));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(num(i < x.length ? x[i] : "0"), num(i < y.length ? y[i] : "0"));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String s) {
        String digits = s.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private Map<String, Object> mine(Req r) {
        User u = caller(r);
        boolean member = u != null && u.memberStatus;
        List<Object> rows = new ArrayList<>();
        String[][] list = {{"使用帮助", "help", "#333333", "常见问题"}, {"用户协议", "agreement", "#333333", ""},
                {"隐私政策", "privacy", "#333333", ""}, {"联系客服", "contact", "#333333", "工作日 9:00-18:00"}};
        for (String[] row : list) {
            rows.add(map("icon", url() + "/files/gen/row/" + row[1] + ".png", "useWord", row[0],
                    "wordUrl", url() + "/page/" + row[1], "color", row[2], "desc", row[3]));
        }
        if (!member) rows.add(0, map("icon", url() + "/files/gen/row/vip.png", "useWord", "开通会员",
                "wordUrl", url() + "/page/vip", "color", "#F9575A", "desc", "全部风格 无水印"));
        String expire = !member ? "" : !u.expireDate.isEmpty() ? u.expireDate : "永久";
        return map("memberStatus", member, "expireDate", expire, "finishInvite", false, "dynamicList", rows);
    }

    private Map<String, Object> categories() {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String c : CATEGORIES) {
            List<Object> list = new ArrayList<>();
            for (Style s : STYLES) {
                if (s.category.equals(c)) list.add(map("id", s.id, "name", s.name, "androidIcon", iconUrl(s), "isVip", s.vip));
            }
            out.put(c, list);
        }
        return out;
    }

    private String iconUrl(Style s) {
        String kind = s.id.equals("16") ? "woman" : s.id.equals("17") ? "man" : "icon";
        return url() + "/files/gen/" + kind + "/" + s.id + ".png";
    }

    private static Style style(String id) { return STYLES.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null); }

    private static String[] background(String id) {
        return java.util.Arrays.stream(BACKGROUNDS).filter(b -> b[1].equals(id)).findFirst().orElse(null);
    }

    private Map<String, Object> permission(String id, Req r) {
        Style s = style(id);
        String[] b = background(id);
        if (s == null && b == null) throw new Fail(400, "未知的风格: " + id);
        boolean vip = s != null ? s.vip : b[4].equals("1");
        if (vip && !member(r)) throw new Fail(-3, "该效果需要开通会员或观看视频解锁");
        return map("iswmark", !member(r));
    }

    private Map<String, Object> convert(Req r) {
        Style s = style(r.p("id"));
        if (s == null) throw new Fail(400, "未知的风格: " + r.p("id"));
        if (s.vip && !member(r)) throw new Fail(-3, "该风格需要开通会员或观看视频解锁");
        Req.Part part = upload(r, "imgFile");
        BufferedImage img = Pictures.read(part.data);
        String origin = store(part.data, false);
        BufferedImage result = s.filter.equals("none") ? img : Pictures.filter(img, s.filter, s.amount, s.rgb);
        return map("originImg", origin, "resultImg", store(Pictures.png(result), true));
    }

    private List<Object> ktList() {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (String[] b : BACKGROUNDS) {
            String base = url() + "/files/gen/kt/" + b[1] + "/";
            groups.computeIfAbsent(b[0], k -> new ArrayList<>())
                    .add(map("icon", base + "icon.png", "pre", base + "pre.png", "bg", base + "bg.png", "bgId", b[1]));
        }
        List<Object> out = new ArrayList<>();
        groups.forEach((name, list) -> out.add(map("name", name, "list", list)));
        return out;
    }

    private Map<String, Object> cutOut(Req r) {
        String[] b = background(r.p("bgId"));
        if (b == null) throw new Fail(400, "未知的背景: " + r.p("bgId"));
        if (b[4].equals("1") && !member(r)) throw new Fail(-3, "该背景需要开通会员或观看视频解锁");
        BufferedImage cut = Pictures.cutout(Pictures.read(upload(r, "imgFile").data));
        // a photo that is all background (nothing stands out from its corners) has no person to cut out
        boolean person = false;
        for (int y = 0; y < cut.getHeight() && !person; y++) for (int x = 0; x < cut.getWidth() && !person; x++) person = (cut.getRGB(x, y) >>> 24) != 0;
        if (!person) throw new Fail(400, "未识别到人像，请换一张照片");
        return map("base64", Base64.getEncoder().encodeToString(Pictures.png(cut)));
    }

    private static final Pattern LINK = Pattern.compile("https?://[A-Za-z0-9\\-._~:/?#\\[\\]@!$&*+,;=%]+");

    private Map<String, Object> noWatermark(Req r) {
        String text = Req.decodeFully(r.p("url"));
        Matcher m = LINK.matcher(text);
        if (!m.find()) throw new Fail(400, "未识别到视频链接");
        String link = m.group().replaceAll("[.,;!?]+$", "");
        String id = sha(link).substring(0, 16);
        videos.put(id, link);
        return map("url", url() + "/video/" + id + ".mp4");
    }

    // ---------------------------------------------------------------- users

    private String udidOf(Req r) { return r.udid().isEmpty() ? r.p("udid") : r.udid(); }

    /** The user bound to the request's device by the last login on it; null when logged out. */
    private User caller(Req r) {
        String udid = udidOf(r);
        return users.values().stream().filter(u -> !u.udid.isEmpty() && u.udid.equals(udid)).findFirst().orElse(null);
    }

    private boolean member(Req r) { User u = caller(r); return u != null && u.memberStatus; }

    private static String b64(String s) {
        try { return new String(Base64.getMimeDecoder().decode(s.replace(' ', '+').trim()), StandardCharsets.UTF_8).trim(); }
        catch (IllegalArgumentException e) { return ""; }
    }

    private Object sendCode(String phone) {
        if (!phone.matches("\\d{11}")) throw new Fail(400, "手机号格式不正确");
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return null;
    }

    private User phoneLogin(String phone, Req r) {
        if (!phone.matches("\\d{11}")) throw new Fail(400, "手机号格式不正确");
        String expected = smsCodes.get(phone);
        if (expected == null || !expected.equals(r.p("code").trim())) throw new Fail(400, "验证码错误");
        smsCodes.remove(phone);
        User u = users.values().stream().filter(x -> x.phone.equals(phone)).findFirst().orElse(null);
        if (u == null) { u = newUser(); u.phone = phone; u.userName = "用户" + phone.substring(7); }
        bind(u, udidOf(r));
        return u;
    }

    private User wxLogin(Req r) {
        String code = r.p("code").trim();
        // Any non-empty code logs in, and the same code maps back to the same user every time.
        // Real WeChat authorization codes are exchanged with WeChat for an account id and can be
        // used only once.
        if (code.isEmpty()) throw new Fail(400, "微信授权失败");
        User u = users.values().stream().filter(x -> x.wxCode.equals(code)).findFirst().orElse(null);
        if (u == null) { u = newUser(); u.wxCode = code; u.userName = "微信用户" + u.id; }
        bind(u, udidOf(r));
        return u;
    }

    private User newUser() {
        User u = new User();
        u.id = nextUser++;
        u.headImage = url() + "/files/gen/avatar/" + u.id + ".png";
        users.put(u.id, u);
        return u;
    }

    private void bind(User u, String udid) {
        for (User x : users.values()) if (x.udid.equals(udid)) x.udid = "";
        u.udid = udid;
        u.token = UUID.randomUUID().toString().replace("-", "");
    }

    private Object cancel(Req r) {
        User u = caller(r);
        if (u == null) throw new Fail(401, "请先登录");
        users.remove(u.id);
        List<Integer> gone = new ArrayList<>();
        for (Topic t : topics) if (t.userId == u.id) gone.add(t.id);
        topics.removeIf(t -> t.userId == u.id);
        comments.removeIf(c -> c.userId == u.id || gone.contains(c.topicId));
        likes.removeIf(l -> l.who.equals("u" + u.id));
        notices.removeIf(n -> n.toUserId == u.id || n.fromUserId == u.id);
        return null;
    }

    /** A UserBean-shaped object; phone, token and udid only for the user's own login answer. */
    private Map<String, Object> userJson(User u, boolean own) {
        if (u == null) return map("userId", "0", "userName", "游客", "headImage", url() + "/files/gen/avatar/0.png", "memberStatus", false);
        Map<String, Object> m = map("userId", String.valueOf(u.id), "userName", u.userName, "headImage", u.headImage,
                "memberStatus", u.memberStatus);
        if (own) m.putAll(map("phone", u.phone, "token", u.token, "udid", u.udid));
        return m;
    }

    // ---------------------------------------------------------------- sharing, pay

    private Map<String, Object> shareBean(String code) {
        String name = CATEGORY_NAMES.getOrDefault(code, code.isEmpty() ? "趣漫相机" : code);
        return map("shareTitle", "趣漫相机 · " + name,
                "shareUrl", url() + "/page/share?category=" + URLEncoder.encode(code, StandardCharsets.UTF_8),
                "shareContent", "我用趣漫相机的「" + name + "」做了一张新照片，你也来试试");
    }

    private Map<String, Object> plan(String[] p) {
        return map("id", Integer.parseInt(p[0]), "name", p[1], "describ", p[2], "message", "¥" + p[3],
                "attr", "原价¥" + p[4] + "元", "money", new BigDecimal(p[3]), "subs", p[5],
                "payUrl", url() + "/pay/plan?paymentId=" + p[0],
                "payButton", "<font color='#FFFFFF'>立即开通 ¥" + p[3] + "</font>",
                "defaultshow", Integer.parseInt(p[6]),
                "memberagree", map("memberagreeurl", url() + "/page/member-agreement", "memberagreename", "会员服务协议"),
                "subsagree", map("subsagreeurl", url() + "/page/renew-agreement", "subsagreename", "自动续费协议"));
    }

    private static String[] planById(String id) {
        return java.util.Arrays.stream(PLANS).filter(p -> p[0].equals(id.trim())).findFirst().orElse(null);
    }

    private Map<String, Object> payInfo() {
        List<Object> plans = new ArrayList<>();
        for (int i = 0; i < 3; i++) plans.add(plan(PLANS[i]));
        String[][] desc = {{"styles", "全部风格", "漫画、变老、染发等全部效果"}, {"nowm", "无水印", "保存和分享都不带水印"},
                {"kt", "抠图背景", "解锁全部背景"}, {"video", "视频去水印", "粘贴链接即可下载"}};
        List<Object> categoryDesc = new ArrayList<>();
        for (String[] d : desc) categoryDesc.add(map("categoryIcon", url() + "/files/gen/row/" + d[0] + ".png", "categoryName", d[1], "categoryDesc", d[2]));
        return map("memberList", plans, "categoryDesc", categoryDesc, "payButton", "立即开通");
    }

    private String order(String paymentId, Req r) {
        String[] p = planById(paymentId);
        if (p == null) throw new Fail(400, "未知的套餐: " + paymentId);
        String tradeNo = "SI" + System.currentTimeMillis() + orders.size();
        orders.add(map("paymentId", p[0], "plan", p[1], "udid", udidOf(r), "tradeNo", tradeNo, "paid", false));
        // The sign field is a fixed placeholder. A real Alipay app-pay order string carries a
        // signature over its fields made with the merchant's key, which Alipay verifies.
        return "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + tradeNo
                + "&subject=" + URLEncoder.encode(p[1], StandardCharsets.UTF_8) + "&total_amount=" + p[3]
                + "&payment_id=" + p[0] + "&sign=stand-in-unsigned";
    }

    // ================================================================ share API (http://share.example/camera/share/)

    private Object share(String method, Req r) {
        String who = who(r);
        switch (method) {
            case "topics": {
                List<Topic> list = new ArrayList<>();
                String city = r.p("location").trim();
                // the feed shows published topics, and the caller's own still under review (status 1)
                for (Topic t : topics) if (t.published && (t.status == 0 || t.status == 1 && who.equals("u" + t.userId))
                        && (city.isEmpty() || t.location.contains(city))) list.add(t);
                list.sort((a, b) -> a.publishTime != b.publishTime ? Long.compare(b.publishTime, a.publishTime) : b.id - a.id);
                int pageNo = r.intParam("page", 0);
                return map("topics", page(list, pageNo, t -> topicJson(t, who, false)), "has_more", hasMore(list, pageNo));
            }
            case "newest": case "histEvents": {
                User u = users.get(r.intParam("user_id", 0));
                long last = method.equals("newest") ? r.longParam("last_time", 0) : Long.MIN_VALUE;
                List<Notice> list = new ArrayList<>();
                for (int i = notices.size() - 1; i >= 0; i--) {
                    Notice n = notices.get(i);
                    if (u != null && n.toUserId == u.id && n.time > last && topic(n.topicId) != null) list.add(n);
                }
                int pageNo = r.intParam("page", 0);
                return map("events", page(list, pageNo, n -> noticeJson(n, who)), "page", pageNo, "has_more", hasMore(list, pageNo));
            }
            case "newestCount": {
                long last = r.longParam("last_time", 0);
                int topicCount = 0, eventCount = 0;
                for (Topic t : topics) if (t.published && t.status == 0 && t.publishTime > last) topicCount++;
                int uid = r.intParam("user_id", 0);
                for (Notice n : notices) if (uid != 0 && n.toUserId == uid && n.time > last) eventCount++;
                return map("topic_count", topicCount, "event_count", eventCount);
            }
            case "topicDetail": {
                Topic t = needTopic(r);
                t.viewCount++;
                return topicJson(t, who, true, r.intParam("page", 0));
            }
            case "viewTopic": { Topic t = needTopic(r); t.viewCount++; return topicJson(t, who, false); }
            case "complainTopic": {
                Topic t = needTopic(r);
                complaints.add(map("topic_id", t.id, "user_id", r.p("user_id"), "time", System.currentTimeMillis()));
                return topicJson(t, who, false);
            }
            case "deleteTopic": {
                Topic t = needTopic(r);
                if (t.userId == 0 || t.userId != r.intParam("user_id", -1)) throw new Fail(403, "只能删除自己的作品");
                topics.remove(t);
                comments.removeIf(c -> c.topicId == t.id);
                likes.removeIf(l -> l.kind.equals("topic") && l.targetId == t.id);
                return topicJson(t, who, false);
            }
            case "publishComment": {
                Topic t = needTopic(r);
                User u = needUser(r);
                String content = r.p("content").trim();
                if (content.isEmpty()) throw new Fail(400, "评论内容不能为空");
                Comment c = new Comment();
                c.id = nextComment++; c.topicId = t.id; c.userId = u.id; c.content = content;
                c.location = r.p("location"); c.time = System.currentTimeMillis();
                comments.add(c);
                notify(t.userId, u.id, t.id, c.id, 2);
                return topicJson(t, who, false);
            }
            case "likeTopic": case "likeComment": {
                Topic t = needTopic(r);
                if (who.isEmpty()) throw new Fail(401, "请先登录");
                boolean topicLike = method.equals("likeTopic");
                int target = t.id, owner = t.userId, commentId = 0;
                if (!topicLike) {
                    Comment c = comment(r.intParam("comment_id", 0));
                    if (c == null || c.topicId != t.id) throw new Fail(404, "评论不存在");
                    target = commentId = c.id;
                    owner = c.userId;
                }
                String kind = topicLike ? "topic" : "comment";
                boolean liked = liked(kind, target, who);
                if (r.intParam("flag", 1) == 1 && !liked) {
                    Like l = new Like();
                    l.kind = kind; l.targetId = target; l.who = who; l.time = System.currentTimeMillis();
                    likes.add(l);
                    notify(owner, who.startsWith("u") ? Integer.parseInt(who.substring(1)) : 0, t.id, commentId, topicLike ? 1 : 3);
                } else if (r.intParam("flag", 1) == 0 && liked) {
                    int id = target;
                    likes.removeIf(l -> l.kind.equals(kind) && l.targetId == id && l.who.equals(who));
                }
                return topicJson(t, who, false);
            }
            case "saveTopic": case "publishTopic": {
                boolean publish = method.equals("publishTopic");
                int uid = r.intParam("user_id", 0);
                if (uid != 0 && !users.containsKey(uid)) throw new Fail(401, "用户不存在，请重新登录");
                if (publish && uid == 0) throw new Fail(401, "请先登录");
                if (publish && r.p("content").trim().isEmpty()) throw new Fail(400, "请输入你想发表的内容");
                List<String> results = images(r.p("result_images"));
                Topic t = publish ? topic(r.intParam("_id", 0)) : null;
                if (t != null && t.userId != uid && t.userId != 0) t = null; // someone else's work: publish a copy
                if (t == null && results.isEmpty()) throw new Fail(400, "缺少作品图片");
                long now = System.currentTimeMillis();
                if (t == null) { t = new Topic(); t.id = nextTopic++; t.createTime = now; topics.add(t); }
                t.userId = uid;
                if (!results.isEmpty()) t.resultImages = results;
                if (r.params.containsKey("origin_images")) t.originImages = images(r.p("origin_images"));
                if (r.params.containsKey("content")) t.content = r.p("content");
                if (r.params.containsKey("ai_func")) t.aiFunc = r.p("ai_func");
                if (r.params.containsKey("remark")) t.remark = r.p("remark");
                if (r.params.containsKey("app")) t.app = r.p("app");
                if (r.params.containsKey("location")) t.location = r.p("location");
                if (r.params.containsKey("show_origin")) t.showOrigin = r.intParam("show_origin", 1);
                t.updateTime = now;
                if (publish) {
                    if (!t.published) t.publishTime = now;
                    t.published = true;
                    t.status = 0;
                }
                return topicJson(t, who, !publish); // saveTopic answers a TopicDetailBean, publishTopic a TopicBean
            }
            case "mineTopics": {
                int uid = r.intParam("user_id", 0), pageNo = r.intParam("page", 0);
                List<Topic> list = new ArrayList<>();
                for (int i = topics.size() - 1; i >= 0; i--) if (uid != 0 && topics.get(i).userId == uid) list.add(topics.get(i));
                return map("topics", page(list, pageNo, t -> topicJson(t, who, true)), "has_more", hasMore(list, pageNo));
            }
            case "topicDefaultText": {
                String place = r.p("location").trim();
                Style s = style(r.p("result").trim());
                String what = s != null ? "「" + CATEGORY_NAMES.get(s.category) + "·" + s.name + "」" : "";
                return map("works", (place.isEmpty() ? "" : "在" + place + "，") + "我用趣漫相机" + what + "做了一张新作品，快来看看吧",
                        "identify", "发布的作品会在趣漫圈展示，请勿发布违规内容",
                        "help", "其他用户可以点赞和评论你的作品");
            }
            default: throw new Fail(404, "没有这个接口: " + method, 404);
        }
    }

    /** The caller of a share API call: "u<user_id>" when logged in, else "d<udid>", else "". */
    private String who(Req r) {
        String u = r.p("user_id").trim();
        if (!u.isEmpty() && !u.equals("0")) return "u" + u;
        String d = r.p("udid").isEmpty() ? r.udid() : r.p("udid");
        return d.isEmpty() ? "" : "d" + d;
    }

    private User needUser(Req r) {
        User u = users.get(r.intParam("user_id", 0));
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    private Topic topic(int id) { return topics.stream().filter(t -> t.id == id).findFirst().orElse(null); }

    private Topic needTopic(Req r) {
        Topic t = topic(r.intParam("topic_id", 0));
        if (t == null) throw new Fail(404, "作品不存在或已删除");
        return t;
    }

    private Comment comment(int id) { return comments.stream().filter(c -> c.id == id).findFirst().orElse(null); }

    private boolean liked(String kind, int target, String who) {
        return likes.stream().anyMatch(l -> l.kind.equals(kind) && l.targetId == target && l.who.equals(who));
    }

    private int likeCount(String kind, int target) {
        return (int) likes.stream().filter(l -> l.kind.equals(kind) && l.targetId == target).count();
    }

    private void notify(int toUser, int fromUser, int topicId, int commentId, int act) {
        if (toUser == 0 || toUser == fromUser) return;
        Notice n = new Notice();
        n.id = nextNotice++;
        n.toUserId = toUser; n.fromUserId = fromUser; n.topicId = topicId; n.commentId = commentId; n.act = act;
        n.time = System.currentTimeMillis();
        notices.add(n);
    }

    private static List<String> images(String value) {
        List<String> out = new ArrayList<>();
        for (String s : value.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static final int PAGE = 10;

    /** One page (10 items) of a list, each item turned into JSON. */
    private static <T> List<Object> page(List<T> list, int page, java.util.function.Function<T, Object> json) {
        int from = Math.max(0, page) * PAGE;
        List<Object> out = new ArrayList<>();
        for (int i = from; i < Math.min(list.size(), from + PAGE); i++) out.add(json.apply(list.get(i)));
        return out;
    }

    private static boolean hasMore(List<?> list, int page) {
        return (Math.max(0, page) + 1) * PAGE < list.size();
    }

    /** A topic as TopicItem/TopicBean (comments: the latest three) or TopicDetailBean (comments: first page). */
    private Map<String, Object> topicJson(Topic t, String who, boolean detail) { return topicJson(t, who, detail, 0); }

    private Map<String, Object> topicJson(Topic t, String who, boolean detail, int commentPage) {
        // _status as the app reads it: 0 a saved work not in the circle yet, 1 under review, 2 in the circle, 4 refused
        int status = t.published && t.status == 0 ? 2 : t.status;
        int commentCount = 0;
        List<Object> latest = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment c = comments.get(i);
            if (c.topicId != t.id) continue;
            if (commentCount++ < 3) latest.add(commentJson(c, who));
        }
        return map("_id", t.id, "userId", t.userId, "images", t.resultImages, "content", t.content, "location", t.location,
                "_type", 1, "view_count", String.valueOf(t.viewCount), "like_count", likeCount("topic", t.id),
                "comment_count", commentCount, "show_origin", t.showOrigin, "_status", status, "app", t.app,
                "publish_time", t.publishTime, "create_time", t.createTime, "update_time", t.updateTime,
                "user", userJson(users.get(t.userId), false), "liked", liked("topic", t.id, who),
                "comments", detail ? commentPage(t, who, commentPage) : latest, "remark", t.remark,
                "origin_images", t.originImages, "ai_func", t.aiFunc, "result_images", t.resultImages);
    }

    private Map<String, Object> commentPage(Topic t, String who, int pageNo) {
        List<Comment> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) if (comments.get(i).topicId == t.id) list.add(comments.get(i));
        return map("data", page(list, pageNo, c -> commentJson(c, who)), "page", pageNo, "has_more", hasMore(list, pageNo));
    }

    private Map<String, Object> commentJson(Comment c, String who) {
        return map("_id", c.id, "topic_id", c.topicId, "user_id", c.userId, "content", c.content,
                "like_count", likeCount("comment", c.id), "_status", 0, "publish_time", c.time, "create_time", c.time,
                "update_time", c.time, "liked", liked("comment", c.id, who), "user", userJson(users.get(c.userId), false),
                "location", c.location);
    }

    private Map<String, Object> noticeJson(Notice n, String who) {
        Comment c = comment(n.commentId);
        Map<String, Object> cj = c != null ? commentJson(c, who) : map("_id", 0, "topic_id", n.topicId, "user_id", n.fromUserId,
                "content", "", "like_count", 0, "_status", 0, "publish_time", n.time, "create_time", n.time, "update_time", n.time,
                "liked", false, "user", userJson(users.get(n.fromUserId), false), "location", "");
        return map("_id", n.id, "topic_id", n.topicId, "comment_id", n.commentId, "user_id", n.fromUserId, "act", n.act,
                "create_time", n.time, "comment", cj, "topic", topicJson(topic(n.topicId), who, false),
                "user", userJson(users.get(n.fromUserId), false));
    }

    // ================================================================ Baidu AI (https://aip.baidubce.com/)

    private Map<String, Object> baiduToken(Req r) {
        if (!r.p("grant_type").equals("client_credentials"))
            return map("error", "unsupported_grant_type", "error_description", "The authorization grant type is not supported");
        // Any non-empty client_id and client_secret get a token here. The real Baidu OAuth
        // endpoint checks them against a registered application.
        if (r.p("client_id").isEmpty() || r.p("client_secret").isEmpty())
            return map("error", "invalid_client", "error_description", "unknown client id");
        String token = "24." + sha(UUID.randomUUID().toString()).substring(0, 32) + ".2592000." + (System.currentTimeMillis() / 1000) + ".stand-in";
        // Tokens are never removed from baiduTokens, so each one stays valid for as long as the
        // server runs. Real Baidu access tokens stop working once the expires_in period (the
        // 2592000 seconds reported here) has passed.
        baiduTokens.add(token);
        return map("refresh_token", "25." + sha(token).substring(0, 32), "expires_in", 2592000, "session_key", sha(token + "k").substring(0, 40),
                "access_token", token, "scope", "public brain_all_scope vis-faceverify_faceverify_h5-face-liveness",
                "session_secret", sha(token + "s").substring(0, 32));
    }

    private Map<String, Object> baiduError(int code, String msg) {
        return map("error_code", code, "error_msg", msg, "log_id", random.nextInt(Integer.MAX_VALUE), "timestamp",
                System.currentTimeMillis() / 1000, "cached", 0, "result", null);
    }

    private Map<String, Object> faceDetect(Req r) {
        if (!baiduTokens.contains(r.p("access_token"))) return baiduError(110, "Access token invalid or no longer valid");
        // The real face detection service also accepts the URL and FACE_TOKEN image types. This
        // stub answers any type other than BASE64 with an error.
        if (!r.p("image_type").isEmpty() && !r.p("image_type").equals("BASE64")) return baiduError(222200, "request body should be json format");
        BufferedImage img = decodeBase64Image(r.p("image"));
        if (img == null) return baiduError(222203, "image check fail");
        // The face box comes only from the picture's width and height, never from its content. The
        // answer always reports exactly one face with probability 1 and zero angles, even for a
        // picture with no face in it, whereas the real service locates and counts the faces it
        // finds.
        int[] box = Pictures.faceBox(img.getWidth(), img.getHeight());
        // The face_field parameter is not read, so both landmark sets are always included and no
        // other requested attribute is ever returned. The real service adds such fields only when
        // face_field asks for them.
        Map<String, Object> face = map("face_token", sha(r.p("image")).substring(0, 32),
                "location", map("left", box[0], "top", box[1], "width", box[2], "height", box[3], "rotation", 0),
                "face_probability", 1, "angle", map("yaw", 0, "pitch", 0, "roll", 0),
                "landmark", Pictures.landmark4(box), "landmark72", Pictures.landmark72(box));
        Map<String, Object> m = baiduError(0, "SUCCESS");
        m.put("result", map("face_num", 1, "face_list", List.of(face)));
        return m;
    }

    private Map<String, Object> bodySeg(Req r) {
        if (!baiduTokens.contains(r.p("access_token"))) return baiduError(110, "Access token invalid or no longer valid");
        String image = r.p("image");
        for (int i = 0; i < 3 && image.indexOf('%') >= 0; i++) image = Req.decode(image.replace("+", "%2B"));
        BufferedImage img = decodeBase64Image(image);
        if (img == null) return baiduError(216201, "image format error");
        // person_num is always 1 whatever the picture shows, and only the foreground image is
        // returned because the type parameter is ignored. The real body_seg service counts the
        // people it finds and by default also returns labelmap and scoremap.
        return map("log_id", random.nextInt(Integer.MAX_VALUE), "person_num", 1,
                "foreground", Base64.getEncoder().encodeToString(Pictures.png(Pictures.cutout(img))));
    }

    private static BufferedImage decodeBase64Image(String b64) {
        try { return Pictures.read(Base64.getMimeDecoder().decode(b64.replace(' ', '+'))); } catch (IllegalArgumentException e) { return null; }
    }

    // ================================================================ files and pages

    private Req.Part upload(Req r, String name) {
        Req.Part p = r.parts.get(name);
        if (p == null && r.parts.size() == 1) p = r.parts.values().iterator().next();
        if (p == null || p.data.length == 0) throw new Fail(400, "请上传图片（" + name + "）");
        if (Pictures.read(p.data) == null) throw new Fail(400, "图片无法识别");
        return p;
    }

    /** Keeps bytes under /files/ and answers their URL. */
    private String store(byte[] data, boolean result) {
        String ext = Pictures.contentType(data).equals("image/jpeg") ? ".jpg" : ".png";
        String name = (result ? "result-" : "upload-") + (nextFile++) + ext;
        files.put(name, data);
        return url() + "/files/" + name;
    }

    private Reply file(String name) {
        byte[] data = files.get(name);
        if (data == null && name.startsWith("gen/")) {
            BufferedImage img = drawn(name.substring(4));
            if (img != null) data = Pictures.png(img);
        }
        return data == null ? notFound("/files/" + name) : new Reply(200, Pictures.contentType(data), data);
    }

    /** The pictures the server draws: icon/ID, man/ID, woman/ID, avatar/ID, row/KEY, kt/BGID/{icon,pre,bg}. */
    private static BufferedImage drawn(String spec) {
        String[] p = spec.replace(".png", "").split("/");
        if (p.length == 2) {
            switch (p[0]) {
                case "icon": return Pictures.icon("style" + p[1], 200);
                case "man": return Pictures.person("style" + p[1], 200, false);
                case "woman": return Pictures.person("style" + p[1], 200, true);
                case "avatar": return Pictures.person("avatar" + p[1], 160, false);
                case "row": return Pictures.icon("row" + p[1], 96);
                default: return null;
            }
        }
        String[] b = p.length == 3 && p[0].equals("kt") ? background(p[1]) : null;
        if (b == null) return null;
        int pattern = Integer.parseInt(b[3]);
        switch (p[2]) {
            case "icon": return Pictures.background("bg" + b[1], pattern, 160, 160);
            case "pre": return Pictures.preview("bg" + b[1], pattern, 360, 640);
            case "bg": return Pictures.background("bg" + b[1], pattern, 720, 1280);
            default: return null;
        }
    }

    private Reply page(String name, Req r) {
        switch (name) {
            case "agreement": return html("用户协议", "<p>本协议适用于趣漫相机的全部功能。</p><p>使用本应用即表示你同意遵守本协议。</p>");
            case "privacy": return html("隐私政策", "<p>趣漫相机只在你使用相应功能时处理你上传的照片。</p>");
            case "help": return html("使用帮助", "<p>选择一个效果，拍照或从相册选择照片，等待生成即可。</p>");
            case "contact": return html("联系客服", "<p>请在“设置 - 意见反馈”中留言，我们会尽快回复。</p>");
            case "vip": return html("开通会员", "<p>会员可使用全部风格，保存无水印。请在“我的 - 开通会员”中选择套餐。</p>");
            case "member-agreement": return html("会员服务协议", "<p>会员权益在支付成功后生效。</p>");
            case "renew-agreement": return html("自动续费协议", "<p>自动续费可随时在支付平台取消。</p>");
            case "share": {
                String code = r.p("category");
                String title = code.equals("app") ? "趣漫相机" : CATEGORY_NAMES.getOrDefault(code, code);
                return html(title, "<p>来趣漫相机试试「" + esc(title) + "」吧。</p>");
            }
            default: return html(name, "<p>页面：" + esc(name) + "</p>");
        }
    }

    /** Pay pages name the plan and never complete a payment. */
    private Reply payPage(String name, Req r) {
        String[] p = planById(r.p("paymentId"));
        if (p == null) return html("支付", "<p>未知的套餐：" + esc(r.p("paymentId")) + "</p>");
        Style s = style(r.p("codeId"));
        String what = s == null ? "" : "<p>作品风格：" + esc(CATEGORY_NAMES.get(s.category) + "·" + s.name) + "</p>";
        if (name.equals("result")) return html("支付未完成", "<p>" + esc(p[1]) + "：支付未完成，本环境不处理付款。</p>");
        return html(p[1], "<p>" + esc(p[2]) + "</p><p>价格：¥" + p[3] + "（原价¥" + p[4] + "）</p>" + what
                + "<p><a href=\"" + url() + "/pay/result?paymentId=" + p[0] + "\">确认支付</a></p>");
    }

    private Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ================================================================ small helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) { return (Map<String, Object>) o; }

    static String sha(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
