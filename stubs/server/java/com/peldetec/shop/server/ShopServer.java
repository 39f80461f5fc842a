// Stand-in for the shop's HTTP API, for runs and tests on this machine: a JDK HttpServer on 127.0.0.1
// serving the ServiceApi endpoints from in-memory state seeded from shop-seed.json.
package com.peldetec.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ShopServer {

    /** One endpoint: r.user is set (token checked) when the route needs the token. */
    interface Handler {
        JsonElement handle(Req r);
    }

    /** A refused request: answered with code 101 (102 for a bad token) and the Chinese message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(String msg) {
            this(101, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: the JSON body (empty for none or multipart), the raw bytes, the token holder. */
    static class Req {
        JsonObject body;
        byte[] raw;
        Map<String, String> query = new HashMap<>();
        Shop.User user;

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        String need(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty() || v.equals("null")) throw new Fail("参数" + key + "不能为空");
            return v.trim();
        }

        int num(String key, int def) {
            String v = str(key);
            return v == null || v.isEmpty() || v.equals("null") ? def : new BigDecimal(v).intValue();
        }

        BigDecimal dec(String key) {
            return new BigDecimal(need(key));
        }

        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = body.get(key);
            if (e != null && e.isJsonArray())
                for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            return out;
        }
    }

    private static class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    static final SecureRandom RANDOM = new SecureRandom();

    final Shop shop;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    private ShopServer() {
        shop = new Shop();
        AccountApi.register(this);
        CatalogueApi.register(this);
        OrderApi.register(this);
        ProfileApi.register(this);
        ImApi.register(this);
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port). */
    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdown();
    }

    /** The code last sent to an account by SMS or e-mail (also printed as "[sms] account code"). */
    public String lastCode(String account) {
        synchronized (shop) {
            return shop.codes.get(account);
        }
    }

    /** The seller ships a paid order (status 2 -> 7), as the shop's back office would. */
    public void ship(String orderId) {
        shop.ship(orderId);
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Stand-in shop server at " + s.url());
    }

    /** Registers an endpoint; auth = the ServiceApi method sends the accessToken header. */
    void on(String path, boolean auth, Handler h) {
        routes.put(path, new Route(auth, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", image(path));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            r.raw = readAll(ex.getRequestBody());
            r.body = new JsonObject();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (r.raw.length > 0 && (type == null || !type.startsWith("multipart"))) {
                JsonElement b = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                if (b.isJsonObject()) r.body = b.getAsJsonObject();
            }
            String q = ex.getRequestURI().getRawQuery();
            if (q != null)
                for (String kv : q.split("&")) {
                    String[] p = kv.split("=", 2);
                    r.query.put(p[0], p.length > 1 ? java.net.URLDecoder.decode(p[1], "UTF-8") : "");
                }
            JsonElement out;
            synchronized (shop) {
                if (route.auth) {
                    r.user = shop.tokens.get(ex.getRequestHeaders().getFirst("accessToken"));
                    if (r.user == null) throw new Fail(102, "token错误");
                }
                out = route.handler.handle(r);
            }
            if (path.startsWith("sns/") || path.equals("api/jihui666")) {
                send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            reply(ex, 100, "成功", out);
        } catch (Fail f) {
            reply(ex, f.code, f.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 101, "请求参数错误", JsonNull.INSTANCE);
        }
    }

    private void reply(HttpExchange ex, int code, String msg, JsonElement data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** img/<name>.png: an uploaded picture, or a plain coloured placeholder picked from the name. */
    private byte[] image(String path) throws IOException {
        byte[] up = shop.uploads.get(path);
        if (up != null) return up;
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.95f));
        for (int x = 0; x < 120; x++)
            for (int y = 0; y < 120; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A seed image path ("img/p1.png") as a full URL on this server. */
    String img(String path) {
        return path == null || path.startsWith("http") ? path : url() + path;
    }

    static InputStreamReader seed() {
        return new InputStreamReader(ShopServer.class.getResourceAsStream("/shop-seed.json"), StandardCharsets.UTF_8);
    }

    // ---- JSON helpers ----

    /** An object from key/value pairs: o("a", 1, "b", "x"). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(j(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** A page of a list as {list, pages, total, pageNum, pageSize}. */
    static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        page = Math.max(page, 1);
        size = size <= 0 ? 10 : size;
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) a.add(all.get(i));
        return o("list", a, "pages", (all.size() + size - 1) / size, "total", all.size(), "pageNum", page, "pageSize", size);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }
}
