// Stands in for the app's backend (ApiClient's server, the legacy *.example hosts, /config/check and
// EndpointDefine's statistics): a small working replacement on 127.0.0.1 over the JDK's HTTP server.
// The catalogue comes from catalog.txt beside this file; users, SMS codes, points, income and
// feedback live in memory for the run.
// Run from the project root: javac -d /tmp/x stubs/server/*.java && java -cp /tmp/x server.XgServer 8080
// (0 = any free port; -Dxg.catalog=<file> when the catalogue is not at stubs/server/catalog.txt)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.regex.*;
import java.util.stream.Collectors;
import java.util.zip.*;

import static java.nio.charset.StandardCharsets.*;

public class XgServer implements HttpHandler {
    static final int SIZE = 10, SIGN_POINTS = 10, SHARE_POINTS = 5, DAILY_CLICKS = 10, ORDER_POINTS = 50;
    static final long MIN_BROWSE_MS = 10000;
    static final double MIN_WITHDRAW = 1;
    static final String[] NAV_ICONS = {"home", "hot", "car", "person", "coupon", "cat"};
    static final Set<String> PAGES = Set.of("/", "/help/index", "/finance/feedback", "/service_terms",
            "/regiment/order/list", "/appApi/redirect");
    static final Pattern KV = Pattern.compile("\"([^\"\\\\]+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([-\\w.+]+))");

    final HttpServer http;
    final Map<String, List<String[]>> rows = new HashMap<>();
    final List<G> goods = new ArrayList<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Set<String> collected = new HashSet<>();
    final Map<String, String> codes = new HashMap<>();      // phone -> SMS code not yet used
    final Map<String, byte[]> pngs = new HashMap<>();
    final byte[] zip;
    final Random rnd = new Random();
    int lastUser = 10000, lastMsg;
    String base;

    static class G {
        final int id, cat, shop, topic, slot, sales, tmall;
        final Set<String> chans;
        final double price, orig, coupon;
        final String title;

        G(String[] f) {
            id = Integer.parseInt(f[1]); cat = Integer.parseInt(f[2]); chans = Set.of(f[3].split(","));
            shop = Integer.parseInt(f[4]); topic = Integer.parseInt(f[5]); slot = Integer.parseInt(f[6]);
            price = Double.parseDouble(f[7]); orig = Double.parseDouble(f[8]); coupon = Double.parseDouble(f[9]);
            sales = Integer.parseInt(f[10]); tmall = Integer.parseInt(f[11]); title = f[12];
        }
    }

    static class User {
        final String id;
        String identity = "0", age = "0", hobby = "", mobile = "", nick = "", openid = "", img = "";
        int points;
        LocalDate shareDay;
        double income, withdrawn;
        final TreeSet<LocalDate> signs = new TreeSet<>();
        final List<Map<String, Object>> pointLog = new ArrayList<>(), profits = new ArrayList<>(),
                withdraws = new ArrayList<>(), reports = new ArrayList<>();

        User(String id) { this.id = id; }

        double balance() { return income - withdrawn; }
    }

    XgServer(int port) throws IOException {
        InputStream in = XgServer.class.getResourceAsStream("catalog.txt");
        if (in == null) in = new FileInputStream(System.getProperty("xg.catalog", "stubs/server/catalog.txt"));
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                if (l.isBlank() || l.startsWith("#")) continue;
                String[] f = l.split("\\|", -1);
                rows.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f);
                if (f[0].equals("G")) goods.add(new G(f));
            }
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            for (String n : NAV_ICONS)
                for (String s : new String[]{"select", "unselect"}) {
                    z.putNextEntry(new ZipEntry("jpimg/img_" + n + "_" + s + ".png"));
                    z.write(png(s.equals("select") ? "ff5000" : "999999"));
                    z.closeEntry();
                }
        }
        zip = b.toByteArray();
        for (G g : goods) png(color(g.id));
        // Binding to the loopback address means only programs on the same machine can reach this
        // server.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static XgServer start(int port) throws IOException { return new XgServer(port); }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** The SMS code last "sent" to this phone and not yet used (the same one the log shows). */
    public synchronized String smsCode(String mobile) { return codes.get(mobile); }

    public static void main(String[] a) throws IOException {
        XgServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 0);
        System.out.println("[xg] listening on http://127.0.0.1:" + s.port());
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getRawPath(), q = uri.getRawQuery(), host = ex.getRequestHeaders().getFirst("Host");
        System.out.println("[xg] " + ex.getRequestMethod() + " " + uri);
        base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        if (q != null && q.startsWith("/")) {          // index.php?/a/b&k=v: the route sits in the query
            int i = q.replace('?', '&').indexOf('&');
            path = i < 0 ? q : q.substring(0, i);
            q = i < 0 ? "" : q.substring(i + 1);
        }
        Map<String, String> p = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
        if (body.startsWith("{") || body.startsWith("[")) {
            Matcher m = KV.matcher(body);
            while (m.find()) p.putIfAbsent(m.group(1), m.group(2) != null ? unescape(m.group(2)) : m.group(3));
        } else form(body, p);
        if (q != null) form(q, p);
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object r = serve(path, p);
            if (r == null) {
                code = 404;
                r = err("not found");
            }
            if (r instanceof byte[] bytes) {
                out = bytes;
                type = path.endsWith(".zip") ? "application/zip" : "image/png";
            } else if (r instanceof String html) {
                out = html.getBytes(UTF_8);
                type = "text/html; charset=utf-8";
            } else out = json(r).getBytes(UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = json(err(String.valueOf(e))).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(out); }
    }

    Object serve(String path, Map<String, String> p) {
        if (path.startsWith("/img/") && path.endsWith(".png")) return png(path.substring(5, path.length() - 4));
        if (path.equals("/ic_launcher.png")) return png("ff5000");
        if (path.equals("/menu_img.zip")) return zip;
        if (path.startsWith("/h5/") || PAGES.contains(path)) return page(path, p);
        String[] s = path.replaceAll("^/+|/+$", "").split("/");
        String last = s[s.length - 1], two = s.length > 1 ? s[s.length - 2] + "/" + last : "";
        User u = user(p);
        switch (two) {   // legacy routes
            case "config/check": return check(p);
            case "config/base": return ok(m());
            case "update/feedback": return ok(m("feedbackLables", reportTips()));
            case "appApi/userStatistics": return ok("");
            case "stat/init", "stat/statShare": return ok("");
            case "message/list": return ok(m("systemMsgList", List.of(), "feedbackMsgList", List.of()));
            case "api/getMenu": return ok(rows("C").stream().filter(c -> c[2].equals("0"))
                    .map(c -> m("id", c[1], "menu_name", c[3])).collect(Collectors.toList()));
            case "api/getRows", "api/getAll": return groupRows(p);
            case "regiment/spellCode": return spellCode(p);
            case "user/thirdLogin": return thirdLogin(p, u);
            case "share/detail": return shareDetail(p);
        }
        switch (last) {  // ApiClient methods: POST /<methodName>
            case "getConfigInfo", "getUpdateConfig", "fetchConfig": return ok(m("data", config()));
            case "getAdInfo", "getAdAlert": return ad(p.getOrDefault("position", ""));
            case "getAppIndex": return appIndex(p);
            case "getSearchKeywords": return ok(m("data", rows("H").stream().map(h -> m("name", h[1], "color", h[2],
                    "img", "", "type", 0, "text", h[1], "title", h[1],
                    "activity", m("id", "", "linkType", 0, "linkUrl", "", "title", ""))).collect(Collectors.toList())));
            case "getNavigation": return navigation(p.getOrDefault("type", "0"));
            case "getActivity": return activity(first(p, "id", "cat_id"));
            case "getGoodsList", "getCatGoodsList", "getCommonGoods", "getCategoryGoods", "getCouponGoods", "getYouLike":
                String id = first(p, "cat_id", "id", "catid");
                if (last.equals("getYouLike")) p.put("sort_key", "sales");
                return ok(itemInfo(select(g -> in(g, id)), p, name(id)));
            case "searchGoods": return search(p);
            case "searchSuggest": return suggest(p.getOrDefault("keyword", ""));
            case "getCatAll": return catAll(first(p, "catid", "cat_id", "id"));
            case "getCatList": return catList(first(p, "cat_id", "catid", "id"));
            case "getOperateActivity": return operate(p);
            case "getActiveGoods": return topic(p);
            case "getShopGoods": return shop(p);
            case "getAntistop": return antistop(p);
            case "getNextAntistop": return nextAntistop(p.getOrDefault("id", ""));
            case "getTbDetail": return detail(goods(p.get("source_id")));
            case "getRecommendRows": return recommend(goods(p.get("source_id")));
            case "getShareRow": return shareRow(goods(p.get("source_id")));
            case "getShareCodeDetail": return shareCode(p.getOrDefault("code", ""));
            case "getSeckillTabs": return seckillTabs();
            case "getSeckillAll": return seckill(p);
            case "createUser": return profile(newUser(), p);
            case "sendCode", "sendChangeCode": return sendCode(p.getOrDefault("mobile", ""));
            case "login": return login(p, u);
            case "createStat", "statShare": return ok("");
        }
        if (!Set.of("updateUserInfo", "checkMobile", "bindMobile", "getUserInfo", "cancelUser", "authorize", "collectScore",
                "addCollect", "remindSeckill", "getSigned", "addSigned", "getPointsIndex", "getShopUrl", "shareSigned",
                "requestShare", "getZtcKeywords", "createProfit", "getZtcCenter", "withdraw", "createReport",
                "getReportAll").contains(last)) return null;
        if (u == null) return err("请先登录");
        switch (last) {  // calls on the user's own state
            case "updateUserInfo": return profile(u, p);
            case "checkMobile": return checkMobile(u, p);
            case "bindMobile": return bindMobile(u, p);
            case "getUserInfo":
                if (p.getOrDefault("mobile", "").matches("1\\d{10}")) u.mobile = p.get("mobile");
                return ok(userJson(u));
            case "cancelUser": users.remove(u.id); return ok("");
            case "authorize": return authorize(u, p.getOrDefault("code", ""));
            case "addCollect", "remindSeckill": return ok("");
            case "getSigned": return signed(u);
            case "addSigned": return addSigned(u);
            case "getPointsIndex": return ok(paged(u.pointLog, p, "data"));
            case "getShopUrl": return ok(m("url", base + "/h5/mall?uid=" + u.id));
            case "shareSigned": return shareSigned(u);
            case "collectScore":  // points for a shopping order, once per order number
                String order = p.getOrDefault("order_id", "").trim();
                if (order.isEmpty() || !collected.add(order)) return err("订单号无效或已兑换");
                addPoints(u, "订单" + order, ORDER_POINTS);
                return ok("");
            case "requestShare": return ok("分享成功");
            case "getZtcKeywords": return ztcKeywords(u);
            case "createProfit": return createProfit(u, p);
            case "getZtcCenter": return ztcCenter(u, p);
            case "withdraw": return withdraw(u, p.getOrDefault("amount", ""));
            case "createReport": return createReport(u, p);
            default: return getReportAll(u, num(first(p, "since_msg_id", "page"), 0));
        }
    }

    // ---- config, ads, navigation --------------------------------------------------------------

    static Map<String, Object> localPush() {   // the config's local push, also the service's auto push
        return m("start_time", 9, "end_time", 21, "is_sound", 1, "days", 3, "is_clear", 1,
                "is_vibrate", 0, "title", "今日好券已更新", "content", "快来看看今天的优惠");
    }

    Map<String, Object> config() {
        List<Object> nav = new ArrayList<>();
        String[][] tabs = {{"1", "首页", "1"}, {"2", "优选", "2"}, {"4", "领券", "5"}, {"6", "分类", "6"},
                {"5", "购物车", "3"}, {"7", "我的", "4"}};
        for (String[] t : tabs)
            nav.add(m("id", Integer.parseInt(t[0]), "name", t[1], "type", Integer.parseInt(t[2]),
                    "icon_selected", img("ff5000"), "icon_unselected", img("999999"),
                    "result", t[2].equals("5") ? "coupon" : "", "screen", 1, "single", 0));
        Map<String, Object> top = m("top_bg", m("color_value", "#ff5000", "img", ""),
                "search_font", m("color_value", "#999999"),
                "cat", m("font_checked", m("color_value", "#ffffff"), "font_unchecked", m("color_value", "#ffe4d6"),
                        "underline_checked", m("color_value", "#ffffff")));
        String today = LocalDate.now().toString();
        return m("corner", "", "is_display", 1, "licai_h5", "", "is_img_code", 0, "is_verify", 0, "bc_mode", 0,
                "navigat_status", 1, "app_logo", base + "/ic_launcher.png", "report_tip", reportTips(),
                "praise", m("num", "5", "tip", "喜欢就给个好评吧", "url", base + "/h5/praise"),
                "subway", subway(), "bc_pid", "mm_0_0_0",
                "local_push", localPush(),
                "isCallTaobaoClient", 0, "isCallTaobaoClient2", 0,
                "red_bag", m("logo", img("e02020"), "url", base + "/h5/redbag"), "is_youmeng", 0,
                "share", m("qq_title", "精品优惠券", "qq_content", "每天都有大额优惠券", "qq_comment", "快来领券",
                        "wx_title", "精品优惠券", "wx_content", "每天都有大额优惠券", "app_title", "精品优惠券",
                        "app_content", "省钱购物就用它", "share_url", base + "/h5/share", "is_share", 1,
                        "logout_sum", 0, "iconUrl", base + "/ic_launcher.png", "share_points", "" + SHARE_POINTS),
                "cancel_taobao_advert", "", "cue", "", "is_exposure", 0, "is_regiment", "1", "is_td", "0",
                "is_td_order", "0",
                "regiemnt_service", m("clientGoods_type", 1, "kefuId", "", "pageTitle", "客服",
                        "pageURLString", base + "/h5/service", "settingid", ""),
                "is_upload", 0,
                "bottom_nav", m("bg", m("color_value", "#ffffff", "img", ""),
                        "font", m("color_value", "#ff5000", "unselect_color_value", "#666666"), "nav_items", nav),
                "center_sign_point_port", 1, "center_sign_shop_port", 1, "is_show_search", 1, "dg_pid", "",
                "is_regiment_2", "1", "sub_type", 1, "search_tag", "",
                "ztc_rule", List.of(m("title", "如何赚钱", "content", "点击推荐商品并浏览10秒以上即可获得收益"),
                        m("title", "如何提现", "content", "余额满" + money(MIN_WITHDRAW) + "元即可提现到微信")),
                "h_xy", m("t1", "欢迎使用", "t2", "我们重视您的隐私", "t3", "请阅读并同意", "t4", "以下协议",
                        "t5", m("content", "《用户协议》", "url", base + "/h5/agreement"),
                        "t6", m("content", "《隐私政策》", "url", base + "/h5/privacy"), "t7", "同意并继续"),
                "ztc_share", m("url", base + "/h5/ztc", "title", "点击赚钱", "desc", "浏览商品就能赚零花钱"),
                "detail_footprint", 1, "is_pdd_app_url", "0", "pdd_order", "", "login_img", "", "sign_img", "",
                "menu_img_config", base + "/menu_img.zip", "navigat_date", m("1", today, "2", today),
                "top", m("1", top, "2", top));
    }

    static List<String> reportTips() { return List.of("功能异常", "商品问题", "优化建议", "其他"); }

    static Map<String, Object> subway() {
        return m("begin_price", "0", "end_price", "0", "is_tmall", 0, "num", 0, "size", 0, "pid", "");
    }

    Object check(Map<String, String> p) {
        String[] v = rows("V").get(0);
        int code = num(first(p, "version_code", "versionCode", "vc"), -1);
        String name = first(p, "version_name", "versionName", "version", "v");
        boolean newer = code >= 0 ? code < Integer.parseInt(v[1]) : !name.isEmpty() && older(name, v[2]);
        Map<String, Object> push = localPush();
        // apkUrl is always empty, so an update notice built from the V row points at nothing to
        // download.
        return ok(m("updateType", newer ? 1 : 0, "title", newer ? "发现新版本" + v[2] : "", "notice",
                newer ? v[3] : "已是最新版本", "apkUrl", "", "versionCode", Integer.parseInt(v[1]),
                "versionName", v[2], "configVersion", 1, "push", push.get("days"),
                "isound", push.get("is_sound").equals(1), "isVibrate", push.get("is_vibrate").equals(1),
                "isCanClear", push.get("is_clear").equals(1), "beginTime", push.get("start_time"),
                "endTime", push.get("end_time"), "pushTitle", push.get("title"), "pushContent", push.get("content")));
    }

    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(i < x.length ? x[i] : "0", 0) - num(i < y.length ? y[i] : "0", 0);
            if (d != 0) return d < 0;
        }
        return false;
    }

    Object ad(String position) {
        String[] t = rows("T").get(0);
        if (position.equals("1"))   // splash: a topic
            return ok(m("id", 1, "mid", "splash-" + t[1], "img", img("ffb000"), "time", 3, "type", 3, "title", t[2],
                    "result", m("title", t[2], "result", m("id", t[1], "linkType", 1, "title", t[2]))));
        return ok(m("id", 2, "mid", "alert-4", "img", img("ff7043"), "time", 0, "type", 1, "title", name("4"),
                "result", m("content", "4", "title", name("4"))));
    }

    Object appIndex(Map<String, String> p) {   // the deep link's host text holds the target
        Map<String, String> h = new HashMap<>();
        Matcher m = KV.matcher(p.getOrDefault("host", ""));
        while (m.find()) h.putIfAbsent(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        String id = first(h, "content", "id");
        if (id.isEmpty()) id = "1";
        return ok(m("type", h.getOrDefault("type", "1"), "result",
                m("result", m("content", id, "id", id, "title", name(id)))));
    }

    Object navigation(String type) {
        List<Object> out = new ArrayList<>();
        for (String[] n : rows("N"))
            if (n[2].equals(type)) {
                List<Object> child = new ArrayList<>();
                for (String c : n[5].split(",")) if (!c.isEmpty()) child.add(m("id", Integer.parseInt(c), "name", name(c)));
                // a channel with children picks by chip ("screen" 0); one without sorts its own list and has no "child"
                out.add(m("id", Integer.parseInt(n[1]), "name", n[4], "img", "", "type", n[3], "single", 0,
                        "screen", child.isEmpty() ? 1 : 0, "menuUrl", n[3].equals("1") ? base + "/h5/act?id=" + n[1] : "",
                        "child", child.isEmpty() ? null : child));
            }
        return ok(out);
    }

    Object activity(String id) {
        List<String[]> ts = rows("T").stream().filter(t -> goods.stream().anyMatch(g -> in(g, id) && in(g, t[1])))
                .collect(Collectors.toList());
        if (ts.isEmpty()) ts = rows("T");
        List<Object> banners = new ArrayList<>(), icons = new ArrayList<>(), rowsOut = new ArrayList<>();
        for (String[] t : ts) banners.add(act(3, t[1], t[2], "ffb000"));
        for (String[] c : rows("C")) if (c[2].equals("0")) icons.add(act(1, c[1], c[3], color(num(c[1], 0))));
        icons.add(act(10, "400", "限时秒杀", "e53935"));
        icons.add(act(11, "", "签到领积分", "43a047"));
        icons.add(act(32, "", "全部分类", "1e88e5"));
        List<String[]> ss = rows("S");
        for (int i = 0; i + 1 < ss.size(); i += 2)
            rowsOut.add(List.of(act(1, ss.get(i)[1], ss.get(i)[2], "8e24aa"), act(1, ss.get(i + 1)[1], ss.get(i + 1)[2], "8e24aa")));
        return ok(m("row_num", "5", "data", m("activity_1", banners, "activity_2", icons, "activity_3", rowsOut,
                "tip", "", "notice", "每日10点上新，领券下单更优惠")));
    }

    Map<String, Object> act(int type, String id, String title, String color) {
        return m("id", num(id, 0), "type", type, "title", title, "img", img(color), "result",
                m("content", id, "title", title, "taobao", "0", "linkType", 1, "id", id, "linkUrl", ""));
    }

    // ---- catalogue ----------------------------------------------------------------------------

    List<String[]> rows(String kind) { return rows.getOrDefault(kind, List.of()); }

    String[] row(String kind, String id) {
        for (String[] r : rows(kind)) if (r[1].equals(id)) return r;
        return null;
    }

    G goods(String id) {
        for (G g : goods) if (String.valueOf(g.id).equals(id)) return g;
        return null;
    }

    List<G> select(Predicate<G> f) { return goods.stream().filter(f).collect(Collectors.toList()); }

    String parent(int cat) {
        String[] c = row("C", "" + cat);
        return c == null ? "" : c[2];
    }

    /** A goods belongs to the ids of its category and its parent, channels, shop, topic and seckill slot. */
    boolean in(G g, String id) {
        return id.isEmpty() || id.equals("" + g.cat) || id.equals(parent(g.cat)) || g.chans.contains(id)
                || id.equals("" + g.shop) || id.equals("" + g.topic) || id.equals("" + g.slot);
    }

    String name(String id) {
        for (String k : new String[]{"C", "S", "T", "K"}) {
            String[] r = row(k, id);
            if (r != null) return k.equals("C") ? r[3] : r[2];
        }
        for (String[] n : rows("N")) if (n[1].equals(id)) return n[4];
        return "精选好货";
    }

    static String color(int id) { return String.format("%06x", (id * 2654435761L) & 0xdfdfdf); }

    String img(String hex) { return base + "/img/" + hex + ".png"; }

    Map<String, Object> item(G g) {
        String img = img(color(g.id)), url = base + "/h5/goods?id=" + g.id, today = LocalDate.now().toString();
        String[] shop = row("S", "" + g.shop);
        int stock = 100, sold = 0;
        String[] slot = row("K", "" + g.slot);
        boolean wait = slot != null && LocalTime.now().getHour() < num(slot[3], 0);   // "1": not begun, remind state
        // The seckill progress is made up from the goods' sales figure against a fixed stock of
        // 100, not counted from orders. For example, sales 1234 after the slot's hour gives 1234 %
        // 100 + 40 = 74 sold, while before that hour it stays 0.
        if (slot != null && !wait) sold = Math.min(stock, g.sales % 100 + 40);
        return m("type", 1, "sub_type", 1, "id", g.id, "pid", g.id, "item_id", "" + g.id, "source_id", "" + g.id,
                "title", g.title, "img", img, "price", money(g.price), "original_price", money(g.orig),
                "buy_num", "" + g.sales, "is_tmall", g.tmall, "points", "0", "tb_url", url, "mobile_url", url, "url", url,
                "shop_name", shop == null ? "" : shop[2], "num", sold, "preset_num", stock, "status", "0",
                "coupon", m("coupon_price", money(g.coupon), "coupon_url", base + "/h5/coupon?id=" + g.id,
                        "coupon_url_type", 1, "coupon_start_date", today,
                        "coupon_end_date", LocalDate.now().plusDays(7).toString()),
                "label", m("label_1", g.tmall, "label_2", g.coupon > 0 ? 1 : 0, "label_3", 0, "label_4", 0),
                "result", m("id", "" + g.id, "goods_id", g.id, "title", g.title, "img", img, "img1", img,
                        "price", g.price, "original_price", money(g.orig), "url", url, "linkType", 1, "linkUrl", url,
                        "shop_name", shop == null ? "" : shop[2], "num", sold, "preset_num", stock,
                        "status", wait ? "1" : "0", "tip", wait ? slot[2] + "开抢" : "已抢" + sold + "件",
                        "postage", shop == null ? "" : shop[3]));
    }

    static void sort(List<G> list, Map<String, String> p) {
        String dir = "", field = "";
        for (String k : new String[]{"sort_key", "sort_value", "sort_dir", "sort_field"}) {
            String v = p.getOrDefault(k, "").toLowerCase();
            if (v.equals("asc") || v.equals("desc")) dir = v;
            else if (!v.isEmpty() && !v.equals("null")) field = v;
        }
        Comparator<G> c = field.contains("price") ? Comparator.comparingDouble(g -> g.price)
                : field.contains("sale") || field.contains("num") ? Comparator.comparingInt(g -> g.sales)
                : field.contains("coupon") ? Comparator.comparingDouble(g -> g.coupon)
                : field.contains("new") || field.contains("time") ? Comparator.comparingInt(g -> g.id) : null;
        if (c == null) return;
        list.sort(dir.equals("desc") || dir.isEmpty() && !field.contains("price") ? c.reversed() : c);
    }

    static Map<String, Object> paged(List<?> list, Map<String, String> p, String key) {
        int n = list.size(), page = Math.max(1, num(p.get("page"), 1));
        return m("all_page", (n + SIZE - 1) / SIZE, "total", n,
                key, list.subList(Math.min(n, (page - 1) * SIZE), Math.min(n, page * SIZE)));
    }

    Map<String, Object> itemInfo(List<G> list, Map<String, String> p, String title) {
        sort(list, p);
        Map<String, Object> r = paged(list.stream().map(this::item).collect(Collectors.toList()), p, "data");
        r.putAll(m("screen", 1, "is_show_search", 1, "mode", 0, "subway", subway(),
                "share_content", share(title, "好货都在这里", img("ff5000"), base + "/h5/list?title=" + enc(title))));
        return r;
    }

    Object search(Map<String, String> p) {
        String[] words = p.getOrDefault("keyword", "").toLowerCase().trim().split("\\s+");   // goods with any word, most words first
        ToIntFunction<G> hits = g -> (int) Arrays.stream(words).filter(w -> g.title.toLowerCase().contains(w)).count();
        List<G> found = select(g -> hits.applyAsInt(g) > 0);
        found.sort(Comparator.comparingInt(hits).reversed());
        Map<String, Object> r = itemInfo(found, p, p.getOrDefault("keyword", ""));
        r.put("subway", m("begin_price", "0", "end_price", "1000", "is_tmall", 0, "num", 4, "size", 300, "pid", "mm_0_0_0"));
        return ok(r);
    }

    Object suggest(String k) {
        Set<String> all = new LinkedHashSet<>();
        rows("W").forEach(w -> all.add(w[2]));
        rows("H").forEach(h -> all.add(h[1]));
        goods.forEach(g -> all.add(g.title));
        List<Object> data = new ArrayList<>();
        if (!k.isEmpty()) {
            all.stream().filter(s -> s.startsWith(k)).forEach(s -> data.add(m("suggest", s)));
            all.stream().filter(s -> !s.startsWith(k) && s.contains(k)).forEach(s -> data.add(m("suggest", s)));
        }
        return ok(m("keyword", k, "data", data.subList(0, Math.min(10, data.size()))));
    }

    Object catAll(String id) {
        if (id.isEmpty() || id.equals("0"))
            return ok(m("data", rows("C").stream().filter(c -> c[2].equals("0"))
                    .map(c -> m("id", c[1], "name", c[3])).collect(Collectors.toList())));
        String[] t = goods.stream().filter(g -> in(g, id) && g.topic > 0).map(g -> row("T", "" + g.topic))
                .findFirst().orElse(rows("T").get(0));
        List<Object> subs = rows("C").stream().filter(c -> c[2].equals(id)).map(c -> m("id", c[1], "type", "1",
                "type_detail", "", "img", img(color(num(c[1], 0))), "name", c[3], "linkType", 1, "linkUrl", ""))
                .collect(Collectors.toList());
        return ok(m("data", m("top", m("id", id, "name", name(id), "fid", "0", "head_img", img("ffb000"),
                        "cat_img", "", "comment", "", "detail_image", "", "type", 1, "type_detail", "",
                        "result", m("id", t[1], "linkType", 1, "linkUrl", "", "title", t[2], "name", t[2])),
                "cat_list", m("title", name(id), "data", subs))));
    }

    Object catList(String id) {
        return ok(m("title", name(id), "cat_list", rows("C").stream().filter(c -> c[2].equals(id))
                .map(c -> m("id", c[1], "name", c[3])).collect(Collectors.toList())));
    }

    Object operate(Map<String, String> p) {   // a list of topics (the screen opens them as type 4)
        String id = p.getOrDefault("id", "");
        List<Object> out = new ArrayList<>();
        for (String[] t : rows("T"))
            if (goods.stream().anyMatch(g -> in(g, id) && in(g, t[1])) || id.isEmpty()) {
                String img = img("ffb000"), url = base + "/h5/topic?id=" + t[1];
                out.add(m("type", 4, "id", num(t[1], 0), "title", t[2], "img", img, "linkType", 1, "linkUrl", url,
                        "result", m("id", t[1], "title", t[2], "img", img, "linkType", 1, "linkUrl", url)));
            }
        Map<String, Object> r = paged(out, p, "data");
        r.putAll(m("screen", 0, "is_show_search", 0, "mode", 0));
        return ok(r);
    }

    Object topic(Map<String, String> p) {
        String id = p.getOrDefault("id", "");
        String[] t = row("T", id);
        if (t == null) return err("专题不存在");
        List<String[]> ts = rows("T");
        String[] next = ts.get((ts.indexOf(t) + 1) % ts.size());
        List<G> list = select(g -> g.topic == num(id, 0));
        sort(list, p);
        return ok(m("all_page", 1, "total", list.size(),
                "share_content", share(t[2], "专题精选", img("ffb000"), base + "/h5/topic?id=" + id),
                "active", m("top_img", img("ffb000"), "days", t[3], "postage_tip", "全场包邮"),
                "next_active", m("id", next[1], "title", next[2]),
                "data", List.of(m("logo", "", "imgUrl", img("ffb000"), "location", 1,
                        "child", list.stream().map(this::item).collect(Collectors.toList())))));
    }

    Object shop(Map<String, String> p) {
        String id = p.getOrDefault("id", "");
        String[] s = row("S", id);
        if (s == null) return err("店铺不存在");
        List<String[]> ss = rows("S");
        String[] next = ss.get((ss.indexOf(s) + 1) % ss.size());
        Map<String, Object> r = itemInfo(select(g -> g.shop == num(id, 0)), p, s[2]);
        r.putAll(m("next_shop", m("id", next[1], "special", next[2]), "shop", m("postage", s[3], "coupon",
                List.of(m("couponCondition", "满99可用", "couponNum", "100", "couponReducePrice", "10",
                        "url", base + "/h5/coupon?shop=" + id)))));
        return ok(r);
    }

    Map<String, Object> antistopEntry(String[] w) {
        return m("id", w[1], "img", img(color(num(w[1], 0))), "img1", img("ffb000"), "title", w[2], "subhead", "热门推荐",
                "odd_title", w[2], "odd_title_color", "#ff5000", "odd_subtitle", w[3] + "-" + w[4] + "元",
                "odd_subtitle_color", "#999999", "keyword", w[2], "begin_price", w[3], "end_price", w[4],
                "num", SIZE, "size", SIZE, "subway_pid", "", "is_tmall", 0);
    }

    Object antistop(Map<String, String> p) {
        return ok(paged(rows("W").stream().map(this::antistopEntry).collect(Collectors.toList()), p, "data"));
    }

    Object nextAntistop(String id) {
        List<String[]> ws = rows("W");
        for (int i = 0; i + 1 < ws.size(); i++) if (ws.get(i)[1].equals(id)) return ok(antistopEntry(ws.get(i + 1)));
        return ok(m());
    }

    Object detail(G g) {
        if (g == null) return err("商品已下架");
        String[] shop = row("S", "" + g.shop);
        return ok(m("title", g.title, "price", money(g.price), "original_price", money(g.orig), "buy_num", "" + g.sales,
                "is_coupon", g.coupon > 0 ? 1 : 0, "coupon", m("coupon_price", money(g.coupon),
                        "coupon_start_date", LocalDate.now().toString(), "coupon_end_date", LocalDate.now().plusDays(7).toString()),
                "detail_h5_url", base + "/h5/detail?id=" + g.id, "content", "",
                "header_imgs", List.of(img(color(g.id)), img("ffb000")), "is_url", 0, "url", base + "/h5/goods?id=" + g.id,
                "shop", m("shop_title", shop[2], "shop_logo", img("8e24aa"), "shop_type", g.tmall == 1 ? "tmall" : "taobao",
                        "item_score", "4.8", "delivery_score", "4.7", "service_score", "4.8")));
    }

    Object recommend(G g) {
        if (g == null) return err("商品已下架");
        List<G> hot = new ArrayList<>(goods);
        hot.sort(Comparator.comparingInt((G x) -> x.sales).reversed());
        return ok(m("result", select(x -> x.cat == g.cat && x != g).stream().map(this::item).collect(Collectors.toList()),
                "result2", hot.subList(0, 6).stream().map(this::item).collect(Collectors.toList())));
    }

    Object shareRow(G g) {
        return ok(g == null ? "" : share(g.title, "券后价" + money(g.price) + "元", img(color(g.id)),
                base + "/h5/goods?id=" + g.id));
    }

    static Map<String, Object> share(String title, String desc, String img, String url) {
        return m("title", title, "desc", desc, "img", img, "url", url);
    }

    static String digits(String s) {
        Matcher m = Pattern.compile("\\d+").matcher(s);
        return m.find() ? m.group() : "";
    }

    /** A share code carries the id of a goods, shop or topic. */
    Object shareCode(String code) {
        String id = digits(code);
        G g = goods(id);
        if (g != null) return ok(m("source", 1, "message", "", "result", item(g)));
        String[] s = row("S", id), t = row("T", id);
        if (s != null) return ok(m("source", 2, "message", "", "result",
                m("type", 3, "id", id, "title", s[2], "shop_name", s[2], "img", img("8e24aa"))));
        if (t != null) return ok(m("source", 3, "message", "", "result",
                m("type", 4, "id", id, "title", t[2], "linkType", 1, "img", img("ffb000"))));
        return ok(m("source", 1, "message", "该商品已下架", "result", m()));
    }

    Object shareDetail(Map<String, String> p) {
        String id = digits(first(p, "code", "share_code", "source_id", "id"));
        G g = goods(id);
        String[] s = row("S", id), t = row("T", id);
        if (g != null) return ok(m("source", 1, "result", m("title", g.title, "price", money(g.price),
                "img", img(color(g.id)), "url", base + "/h5/goods?id=" + id, "number", "" + g.sales, "type", "1",
                "unit", "件", "source_id", id, "result", m("coupon_url", base + "/h5/coupon?id=" + id,
                        "num", g.sales, "coupon_price", (int) g.coupon))));
        if (s != null) return ok(m("source", 2, "result", m("title", s[2], "shop_id", id, "img", img("8e24aa"))));
        if (t != null) return ok(m("source", 3, "result", m("title", t[2], "result", m("id", num(id, 0),
                "title", t[2], "imgUrl", img("ffb000"), "linkType", 1, "linkUrl", "", "w", 750, "h", 300))));
        return m("status", "warning", "message", "该商品已下架");
    }

    // ---- seckill and group buying -------------------------------------------------------------

    Object seckillTabs() {
        int hour = LocalTime.now().getHour();
        List<String[]> ks = rows("K");
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < ks.size(); i++) {
            int h = num(ks.get(i)[3], 0), next = i + 1 < ks.size() ? num(ks.get(i + 1)[3], 24) : 24;
            int st = hour < h ? 2 : hour < next ? 1 : 0;
            out.add(m("id", ks.get(i)[1], "title", ks.get(i)[2] + "\n" + new String[]{"已开抢", "抢购中", "即将开始"}[st],
                    "status", st));
        }
        return ok(m("data", out));
    }

    Object seckill(Map<String, String> p) {   // index: a slot id, or its position
        String index = p.getOrDefault("index", "");
        List<String[]> ks = rows("K");
        String[] k = row("K", index);
        if (k == null) k = ks.get(Math.max(0, Math.min(ks.size() - 1, num(index, 0))));
        String slot = k[1];
        Map<String, Object> r = itemInfo(select(g -> slot.equals("" + g.slot)), p, k[2]);
        for (Object i : (List<?>) r.get("data")) ((Map<String, Object>) i).put("type", 6);   // presale goods
        return ok(r);
    }

    Object groupRows(Map<String, String> p) {
        String id = p.getOrDefault("menu_id", "");
        String start = LocalDate.now().toString(), end = LocalDate.now().plusDays(7).toString();
        List<Object> list = select(g -> in(g, id)).stream().map(g -> m("id", g.id, "goods_id", g.id, "store_nums", 100,
                "sum_count", g.sales, "title", g.title, "start_time", start, "end_time", end,
                "regiment_price", Math.round(g.price * 90) / 100.0, "sell_price", g.price, "img", img(color(g.id)),
                "intro", g.title, "number", 2, "content", "", "img_md5", "", "url", base + "/h5/group?id=" + g.id,
                "tip", "2人团", "is_draw", 0, "amount", money(g.price * 0.9))).collect(Collectors.toList());
        Map<String, Object> r = paged(list, p, "lists");
        int page = Math.max(1, num(p.get("page"), 1));
        r.put("next_page", page < (int) r.get("all_page") ? page + 1 : 0);
        return ok(r);
    }

    Object spellCode(Map<String, String> p) {   // a group code names the goods of its group
        String code = first(p, "code", "spell_code", "tuan_code");
        G g = code.matches("[A-Za-z0-9]{3,10}") ? goods(digits(code)) : null;
        if (g == null) return m("status", "warning", "message", "拼团码无效或已过期");
        return ok(m("url", base + "/h5/group?id=" + g.id, "title", g.title, "price", money(g.price * 0.9),
                "img", img(color(g.id)), "number", "2", "type", "0", "unit", "人团"));
    }

    // ---- users, SMS, login ----------------------------------------------------------------------

    User user(Map<String, String> p) {
        String id = first(p, "user_id", "userid", "uid", "userId");
        // Any user id other than empty or "0" is accepted as it stands, and a blank User is made
        // for it the first time it is seen. No token or session is looked at, and all users live
        // only in memory, so a restart forgets them.
        return id.isEmpty() || id.equals("0") ? null : users.computeIfAbsent(id, User::new);
    }

    User newUser() {
        while (users.containsKey("" + ++lastUser)) ;
        User u = new User("" + lastUser);
        users.put(u.id, u);
        return u;
    }

    Map<String, Object> userJson(User u) {
        return m("id", u.id, "mobile", u.mobile, "points", "" + u.points, "amount", money(u.balance()),
                "identity", u.identity, "age", u.age, "hobby", u.hobby, "nick", u.nick, "bc_pid", "mm_0_0_0",
                "subway", subway());
    }

    Object profile(User u, Map<String, String> p) {
        if (!p.getOrDefault("identity", "").isEmpty()) u.identity = p.get("identity");
        if (!p.getOrDefault("age", "").isEmpty()) u.age = p.get("age");
        if (!p.getOrDefault("hobby", "").isEmpty()) u.hobby = p.get("hobby");
        return ok(userJson(u));
    }

    Object sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) return err("请输入正确的手机号");
        // The code is only printed to the console and kept in codes, where smsCode() can read it
        // back; no message leaves the machine. Asking again for the same phone replaces the older
        // code, so only the newest one passes useCode().
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[xg] sms to " + mobile + ": code " + code);
        return m("status", "success", "code", 100, "message", "发送成功", "result", "");
    }

    boolean useCode(String mobile, String code) {
        boolean ok = code != null && !code.isEmpty() && code.equals(codes.get(mobile));
        if (ok) codes.remove(mobile);
        return ok;
    }

    Object login(Map<String, String> p, User current) {   // type "1": SMS code, "0": number verified on the phone
        String mobile = p.getOrDefault("mobile", "");
        if (!mobile.matches("1\\d{10}")) return err("请输入正确的手机号");
        if (!"0".equals(p.get("type")) && !useCode(mobile, p.get("code"))) return err("验证码错误");
        User u = users.values().stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElse(null);
        if (u == null) {
            u = current != null && current.mobile.isEmpty() ? current : newUser();
            u.mobile = mobile;
        }
        return ok(userJson(u));
    }

    Object thirdLogin(Map<String, String> p, User current) {
        String openid = first(p, "openid", "open_id", "openId");
        if (openid.isEmpty()) return err("登录失败");
        User u = users.values().stream().filter(x -> x.openid.equals(openid)).findFirst()
                .orElseGet(() -> current != null ? current : newUser());
        u.openid = openid;
        u.nick = first(p, "nick", "nickname", "name");
        // The token is random and is neither stored nor read by any later call; every other route
        // finds its user through the user id fields alone.
        return ok(m("token", UUID.randomUUID().toString().replace("-", ""), "user_id", u.id));
    }

    Object checkMobile(User u, Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (!u.mobile.isEmpty() && !u.mobile.equals(mobile)) return err("手机号与当前账号不一致");
        return useCode(mobile, p.get("code")) ? ok("") : err("验证码错误");
    }

    Object bindMobile(User u, Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (users.values().stream().anyMatch(x -> x != u && x.mobile.equals(mobile))) return err("该手机号已绑定其他账号");
        if (!useCode(mobile, p.get("code"))) return err("验证码错误");
        u.mobile = mobile;
        return ok(userJson(u));
    }

    Object authorize(User u, String code) {
        if (code.isEmpty()) return err("微信授权失败");
        // The openid comes from the hash of the code, with no call to WeChat. The same code always
        // gives the same openid and nick, and every user gets the same green one-colour avatar.
        u.openid = "wx" + Integer.toHexString(code.hashCode());
        u.nick = "微信用户" + u.openid.substring(2, Math.min(6, u.openid.length()));
        u.img = img("43a047");
        return ok(m("nick", u.nick, "img", u.img, "openid", u.openid));
    }

    // ---- points, share, income ------------------------------------------------------------------

    static int streak(User u) {
        LocalDate d = LocalDate.now();
        if (!u.signs.contains(d)) d = d.minusDays(1);
        int n = 0;
        for (; u.signs.contains(d); d = d.minusDays(1)) n++;
        return n;
    }

    void addPoints(User u, String name, int n) {
        u.points += n;
        u.pointLog.add(0, m("name", name, "value", "+" + n, "ctime", now()));
    }

    Object signed(User u) {
        LocalDate today = LocalDate.now();
        boolean done = u.signs.contains(today);
        int s = streak(u), left = 7 - s % 7;   // every 7th day in a row counts double
        return ok(m("day", today.lengthOfMonth(), "points", "" + u.points,
                "now", Instant.now().getEpochSecond(), "continu", "" + s, "double_day", left,
                "is_signed", done ? 1 : 0, "data", u.signs.stream().filter(d -> YearMonth.from(d).equals(YearMonth.from(today)))
                        .map(d -> "" + d.getDayOfMonth()).collect(Collectors.toList()),
                "next_double_date", today.plusDays(done ? left : left - 1).toString()));
    }

    Object addSigned(User u) {
        if (u.signs.contains(LocalDate.now())) return err("今天已经签到过了");
        boolean first = u.signs.isEmpty();
        u.signs.add(LocalDate.now());
        int n = streak(u) % 7 == 0 ? 2 * SIGN_POINTS : SIGN_POINTS;
        addPoints(u, "签到", n);
        return ok(m("is_first", first ? "1" : "0", "points", "" + n));
    }

    Object shareSigned(User u) {
        if (LocalDate.now().equals(u.shareDay)) return ok(m("message", "分享成功"));
        u.shareDay = LocalDate.now();
        addPoints(u, "分享", SHARE_POINTS);
        return ok(m("message", "分享成功，获得" + SHARE_POINTS + "积分"));
    }

    static int clicksToday(User u) {
        String today = LocalDate.now().toString();
        return (int) u.profits.stream().filter(r -> r.get("created_at").toString().startsWith(today)).count();
    }

    Object ztcKeywords(User u) {
        int clicks = clicksToday(u);
        List<String[]> ws = rows("W");
        String[] w = ws.get(clicks % ws.size());
        return ok(m("amount", money(u.income), "balance", money(u.balance()), "finish", clicks >= DAILY_CLICKS ? 1 : 0,
                "result", m("pid", "", "start_price", num(w[3], 0), "end_price", num(w[4], 0), "tip", w[2],
                        "sum", SIZE, "page", 0)));   // the ads begin at page * sum
    }

    Object createProfit(User u, Map<String, String> p) {
        int clicks = clicksToday(u);
        if (clicks >= DAILY_CLICKS) return ok(m("amount", "", "balance", money(u.balance()), "finish", 1));
        long ms = (long) (num(p.get("resume_time"), 0L) - num(p.get("click_time"), 0L));
        if (ms < MIN_BROWSE_MS) return err("浏览时间不足" + MIN_BROWSE_MS / 1000 + "秒，没有获得收益");
        double a = Math.min(0.5, Math.max(0.05, Math.round(dbl(p.get("price"))) / 100.0));   // 1% of the price, 0.05-0.50
        u.income += a;
        u.profits.add(0, m("amount", money(a), "created_at", now(), "status", "", "bgcolor", "",
                "title", p.getOrDefault("title", "")));
        return ok(m("amount", money(a), "balance", money(u.balance()), "finish", clicks + 1 >= DAILY_CLICKS ? 1 : 0));
    }

    Object ztcCenter(User u, Map<String, String> p) {
        Map<String, Object> r = paged("2".equals(p.get("type")) ? u.withdraws : u.profits, p, "result");
        r.putAll(m("balance", money(u.balance()), "income", money(u.income), "amount", money(u.withdrawn),
                "min_amount", money(MIN_WITHDRAW),
                "oath", u.openid.isEmpty() ? null : m("nick", u.nick, "openid", u.openid, "img", u.img)));
        return ok(r);
    }

    Object withdraw(User u, String amount) {
        double a = dbl(amount);
        if (!(a > 0)) return err("请输入正确的提现金额");
        if (a < MIN_WITHDRAW) return err("提现金额不能少于" + money(MIN_WITHDRAW) + "元");
        if (a > u.balance() + 0.001) return err("余额不足");
        u.withdrawn += a;
        // A withdrawal only moves the amount from balance to withdrawn and logs it as 审核中. Nothing
        // is paid out, and no call here ever changes that status.
        u.withdraws.add(0, m("amount", money(a), "created_at", now(), "status", "审核中", "bgcolor", "#ff9500"));
        return ok(m("amount", money(a), "nick", u.nick.isEmpty() ? u.mobile : u.nick));
    }

    // ---- feedback -----------------------------------------------------------------------------

    Object createReport(User u, Map<String, String> p) {
        if (p.getOrDefault("content", "").isBlank()) return err("请填写反馈内容");
        u.reports.add(0, m("msgId", ++lastMsg, "title", p.getOrDefault("type", ""), "content", p.get("content"),
                "explain", "", "add_time", Instant.now().getEpochSecond(), "contact", p.getOrDefault("contact", "")));
        return ok("");
    }

    Object getReportAll(User u, int since) {
        return ok(m("data", u.reports.stream().filter(r -> (int) r.get("msgId") > since).collect(Collectors.toList())));
    }

    // ---- small helpers --------------------------------------------------------------------------

    String page(String path, Map<String, String> p) {
        // Every page under /h5/ and in PAGES is the same bare HTML shell with only a title. With a
        // known goods id the title is the goods title and price; otherwise it is the path with <,
        // > and & removed.
        G g = goods(p.get("id"));
        String t = g != null ? g.title + " ¥" + money(g.price) : path.replaceAll("[<>&]", "");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h3>" + t
                + "</h3></body></html>";
    }

    /**
     * Every image the server returns is a plain 16x16 square of one colour, made on first use and
     * then kept in pngs. Goods images take their colour from color(id), and a hex that is not six
     * digits gives null, which serve() turns into a 404.
     */
    byte[] png(String hex) {   // a 16x16 PNG of one colour
        if (!hex.matches("[0-9a-fA-F]{6}")) return null;
        return pngs.computeIfAbsent(hex.toLowerCase(), h -> {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 16 * 16; i++) img.setRGB(i % 16, i / 16, Integer.parseInt(h, 16));
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", o);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return o.toByteArray();
        });
    }

    static Map<String, Object> m(Object... kv) {   // keys and values in turn; null values are left out
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object result) { return m("status", "success", "code", 100, "message", "", "result", result); }

    static Map<String, Object> err(String msg) { return m("status", "error", "message", msg); }

    static String money(double d) { return String.format(Locale.ROOT, "%.2f", d); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static String enc(String s) { return URLEncoder.encode(s, UTF_8); }

    static int num(String s, int d) { return (int) num(s, (long) d); }

    static long num(String s, long d) {
        double v = dbl(s);
        return Double.isNaN(v) ? d : (long) v;
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static String first(Map<String, String> p, String... keys) {
        for (String k : keys) if (p.get(k) != null && !p.get(k).isEmpty()) return p.get(k);
        return "";
    }

    static void form(String s, Map<String, String> p) {   // k=v pairs split by '&' or a stray '?'
        for (String kv : s.split("[&?]")) {
            int i = kv.indexOf('=');
            if (i > 0) p.putIfAbsent(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                c = s.charAt(++i);
                if (c == 'u' && i + 4 < s.length()) {
                    c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if (c == 'n') c = '\n';
                else if (c == 't') c = '\t';
            }
            b.append(c);
        }
        return b.toString();
    }

    static String json(Object o) {
        StringBuilder b = new StringBuilder();
        json(b, o);
        return b.toString();
    }

    static void json(StringBuilder b, Object o) {
        if (o instanceof Map<?, ?> m) {
            b.append('{');
            for (Map.Entry<?, ?> e : m.entrySet()) {
                if (b.charAt(b.length() - 1) != '{') b.append(',');
                json(b, String.valueOf(e.getKey()));
                b.append(':');
                json(b, e.getValue());
            }
            b.append('}');
        } else if (o instanceof Collection<?> c) {
            b.append('[');
            for (Object x : c) {
                if (b.charAt(b.length() - 1) != '[') b.append(',');
                json(b, x);
            }
            b.append(']');
        } else if (o == null || o instanceof Number || o instanceof Boolean) b.append(o);
        else {
            b.append('"');
            for (char c : o.toString().toCharArray())
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            b.append('"');
        }
    }
}
