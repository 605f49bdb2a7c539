// Stand-in for the shop's server (BuildConfig.SERVER_URL_DOMAIN /mapi/index.php): answers CommonInterface's ctl/act posts from shop-data.json and its own state.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Each answer is a section of the data (by id) with status/info, plus the state kept here:
 * sessions (sess_id -> user id), collects (user -> goods ids), cart counts (user -> count),
 * event sign-ups (user:event -> field id -> value), received coupons (user -> coupon ids).
 * Requests without a session act as the guest user "" for collects and sign-ups.
 */
public class ShopServer {

    /** every /img/ path answers this 1x1 grey PNG; image urls in the data start with $SERVER */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4ceIEAAS0AlkWLoFAAAAAAElFTkSuQmCC";
    private static HttpServer server;
    private static JSONObject data;
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Map<String, Set<String>> collects = new HashMap<>();
    private static final Map<String, Integer> carts = new HashMap<>();
    private static final Map<String, Map<String, String>> signups = new HashMap<>();
    private static final Map<String, Set<String>> coupons = new HashMap<>();
    private static int sessCounter;

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /**
     * Starts on 127.0.0.1 (port 0 = a free one) with fresh data; returns the URL for o2o.server_url.
     */
    public static synchronized String start(int port) {
        stop();
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        server.createContext("/", ShopServer::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mapi/index.php";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Reloads the data and forgets sessions, collects, carts, sign-ups and received coupons. */
    public static synchronized void reset() {
        try (InputStream in = ShopServer.class.getResourceAsStream("/stubserver/shop-data.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        sessions.clear();
        collects.clear();
        carts.clear();
        signups.clear();
        coupons.clear();
    }

    /** The live data: a test may change it (e.g. blank d2d_index.html3) before the app asks. */
    public static synchronized JSONObject data() {
        return data;
    }

    private static void handle(HttpExchange ex) {
        try {
            if (ex.getRequestURI().getPath().startsWith("/img/")) {
                send(ex, "image/png", Base64.getDecoder().decode(PNG));
                return;
            }
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(body);
            parse(body.toString(StandardCharsets.UTF_8), p);
            JSONObject answer;
            synchronized (ShopServer.class) {
                answer = answer(p);
            }
            String json = answer.toJSONString().replace("$SERVER", "http://127.0.0.1:" + server.getAddress().getPort());
            send(ex, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static JSONObject answer(Map<String, String> p) {
        String ctl = p.getOrDefault("ctl", "");
        String act = p.getOrDefault("act", "");
        String id = p.getOrDefault("data_id", "");
        String uid = sessions.get(p.getOrDefault("sess_id", ""));
        String who = uid == null ? "" : uid;
        JSONObject r;
        switch (ctl + "/" + act) {
            case "init/index":
                return ok(copy(data.getJSONObject("init")), uid);
            case "user/login_info":
                return ok(copy(data.getJSONObject("login_info")), uid);
            case "user/dologin":
                for (Object o : data.getJSONArray("users")) {
                    JSONObject u = (JSONObject) o;
                    if (u.getString("mobile").equals(p.get("mobile")) && u.getString("password").equals(p.get("pwd"))) {
                        String sid = "sess_" + u.getString("id") + "_" + (++sessCounter);
                        sessions.put(sid, u.getString("id"));
                        r = ok(new JSONObject(), u.getString("id"));
                        r.put("sess_id", sid);
                        r.put("info", "登录成功");
                        return r;
                    }
                }
                return fail("手机号或密码错误", uid);
            case "uc_center/wap_index":
                r = copy(data.getJSONObject("uc_center"));
                if (uid != null) {
                    r.putAll(copy(user(uid).getJSONObject("uc")));
                }
                return ok(r, uid);
            case "deal/index":
                r = section("goods", id);
                if (r == null) {
                    r = fail("商品不存在", uid);
                    r.put("id", "");
                    return r;
                }
                r.put("is_collect", collects.getOrDefault(who, Set.of()).contains(id) ? "1" : "0");
                r.put("collect_count", String.valueOf(collectCount(id)));
                r.put("cart_num", cartNum(uid));
                return ok(r, uid);
            case "deal/add_collect":
            case "deal/del_collect":
                if (section("goods", id) == null) {
                    return fail("商品不存在", uid);
                }
                Set<String> mine = collects.computeIfAbsent(who, k -> new HashSet<>());
                boolean add = act.equals("add_collect");
                if (add) {
                    mine.add(id);
                } else {
                    mine.remove(id);
                }
                r = ok(new JSONObject(), uid);
                r.put("is_collect", add ? 1 : 0);
                r.put("collect_count", String.valueOf(collectCount(id)));
                r.put("info", add ? "收藏成功" : "取消收藏成功");
                return r;
            case "deal/suggest":
                return answerSection("suggest", id, uid);
            case "deal/comments":
                return answerSection("comments", id, uid);
            case "cart/addcart":
                if (uid == null) {
                    return fail("请先登录", null);
                }
                if (section("goods", id) == null) {
                    return fail("商品不存在", uid);
                }
                carts.put(uid, cartNum(uid) + Integer.parseInt(p.getOrDefault("number", "1")));
                r = ok(new JSONObject(), uid);
                r.put("cart_num", cartNum(uid));
                r.put("info", "加入购物车成功");
                return r;
            case "cart/recommend":
                return ok(copy(data.getJSONObject("cart_recommend")), uid);
            case "store/goods":
                return answerSection("store_goods", p.get("location_id"), uid);
            case "store/services":
                return answerSection("store_services", p.get("location_id"), uid);
            case "store/detail":
                return answerSection("stores", id, uid);
            case "uc_msg/count":
                return ok(uid == null ? new JSONObject() : copy(user(uid).getJSONObject("msg")), uid);
            case "d2d_service/index":
                return ok(copy(data.getJSONObject("d2d_index")), uid);
            case "d2d_service/list":
                return answerSection("service_lists", p.get("cate_id"), uid);
            case "d2d_service/detail":
                return answerSection("service_detail", id, uid);
            case "event/info":
                r = section("events", id);
                if (r == null) {
                    return fail("活动不存在", uid);
                }
                Map<String, String> values = signups.get(who + ":" + id);
                r.put("submit_status", values == null ? 0 : 1);
                if (values != null) {
                    for (Object o : r.getJSONArray("field")) {
                        JSONObject f = (JSONObject) o;
                        f.put("value", values.get(f.getString("id")));
                    }
                }
                return ok(r, uid);
            case "event/signup":
                r = section("events", id);
                if (r == null) {
                    return fail("活动不存在", uid);
                }
                JSONObject result = JSON.parseObject(p.getOrDefault("result", "{}"));
                Map<String, String> stored = new HashMap<>();
                for (Object o : r.getJSONArray("field")) {
                    String fid = ((JSONObject) o).getString("id");
                    String v = result.getString(fid);
                    if (v == null || v.isEmpty() || !(',' + p.getOrDefault("field_ids", "") + ',').contains(',' + fid + ',')) {
                        return fail("请输入信息!", uid);
                    }
                    stored.put(fid, v);
                }
                boolean again = signups.put(who + ":" + id, stored) != null;
                r = ok(new JSONObject(), uid);
                r.put("info", again ? "修改报名成功" : "报名成功");
                return r;
            case "youhui/detail":
                r = section("coupons", id);
                if (r == null) {
                    return fail("优惠券不存在", uid);
                }
                for (Set<String> s : coupons.values()) {
                    r.put("user_count", r.getIntValue("user_count") + (s.contains(id) ? 1 : 0));
                }
                return ok(r, uid);
            case "youhui/receive":
                if (uid == null) {
                    return fail("请先登录", null);
                }
                if (section("coupons", id) == null) {
                    return fail("优惠券不存在", uid);
                }
                if (!coupons.computeIfAbsent(uid, k -> new HashSet<>()).add(id)) {
                    return fail("您已经领取过了", uid);
                }
                r = ok(new JSONObject(), uid);
                r.put("info", "领取成功");
                return r;
            case "order/detail":
                return answerSection("orders", p.get("order_id"), uid);
            default:
                return fail("unknown ctl/act: " + ctl + "/" + act, uid);
        }
    }

    private static JSONObject user(String uid) {
        for (Object o : data.getJSONArray("users")) {
            if (uid.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static int collectCount(String goodsId) {
        int n = section("goods", goodsId).getIntValue("collect_count");
        for (Set<String> s : collects.values()) {
            n += s.contains(goodsId) ? 1 : 0;
        }
        return n;
    }

    private static int cartNum(String uid) {
        return uid == null ? 0 : carts.getOrDefault(uid, user(uid).getIntValue("cart_num"));
    }

    /** A deep copy of data[name][id], or null. */
    private static JSONObject section(String name, String id) {
        JSONObject all = data.getJSONObject(name);
        return id == null || all.getJSONObject(id) == null ? null : copy(all.getJSONObject(id));
    }

    private static JSONObject answerSection(String name, String id, String uid) {
        JSONObject r = section(name, id);
        return r == null ? fail("数据不存在", uid) : ok(r, uid);
    }

    private static JSONObject copy(JSONObject o) {
        return JSON.parseObject(o.toJSONString(), Feature.OrderedField);
    }

    private static JSONObject ok(JSONObject r, String uid) {
        r.put("status", 1);
        r.putIfAbsent("info", "");
        r.put("user_login_status", uid == null ? 0 : 1);
        return r;
    }

    private static JSONObject fail(String info, String uid) {
        JSONObject r = new JSONObject(true);
        r.put("status", 0);
        r.put("info", info);
        r.put("user_login_status", uid == null ? 0 : 1);
        return r;
    }
}
