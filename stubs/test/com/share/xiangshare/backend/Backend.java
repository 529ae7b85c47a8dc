package com.share.xiangshare.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Backend replacement (stand-in for the app's REST backend, which cannot be had here): a small HTTP
 * server on 127.0.0.1 and a free port, started in-process by tests and the start command. State
 * lives in memory, catalogue data comes from the JSON files beside this class; every answer is
 * computed from that state and the request. Endpoints are registered per area by the XxxRoutes classes.
 */
public class Backend {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Answers one request. */
    public interface Handler {
        Response handle(Request req) throws Exception;
    }

    // ---- state ----
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> counters = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> data = new ConcurrentHashMap<>();

    private final List<Object[]> routes = new ArrayList<>();
    private final AtomicInteger answering = new AtomicInteger();
    private volatile long lastAnswer;
    private HttpServer server;
    private String url;

    private Backend() {
        route("GET", "/img/*", req -> Response.png());
        UserRoutes.register(this);
        WelfareRoutes.register(this);
        CourseRoutes.register(this);
        ShopRoutes.register(this);
        MineRoutes.register(this);
        LegacyRoutes.register(this);
        QuizRoutes.register(this);
        LotteryRoutes.register(this);
        CardRoutes.register(this);
        HomeRoutes.register(this);
    }

    public static Backend start() {
        try {
            Backend b = new Backend();
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            b.server.createContext("/", ex -> {
                b.answering.incrementAndGet();
                try {
                    b.exchange(ex);
                } finally {
                    b.lastAnswer = System.currentTimeMillis();
                    b.answering.decrementAndGet();
                }
            });
            b.server.start();
            b.url = "http://127.0.0.1:" + b.server.getAddress().getPort() + "/";
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Base address, ending with "/". */
    public String url() {
        return url;
    }

    /** Milliseconds since the last answer was sent, or 0 while a request is being answered. */
    public long quietFor() {
        return answering.get() > 0 ? 0 : System.currentTimeMillis() - lastAnswer;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Registers a handler. The path is exact ("/mbl/user/info"), may hold "{name}" segments
     * (read with req.param("name")), or end with "/*" for any rest. Exact paths win over patterns.
     */
    public void route(String method, String path, Handler h) {
        routes.add(new Object[]{method, path, h});
    }

    /** Next id of a sequence (1, 2, ...), one sequence per name ("user", "order", ...). */
    public int nextId(String sequence) {
        return counters.computeIfAbsent(sequence, k -> new AtomicInteger()).incrementAndGet();
    }

    /** The user of a token, or null. */
    public User user(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    public User addUser(User u) {
        users.put(u.id, u);
        usersByToken.put(u.token, u);
        return u;
    }

    /**
     * Catalogue data of an area: &lt;area&gt;.json beside this class, "${server}" replaced by url()
     * (image URLs: "${server}img/name.png"). Parsed once per Backend; handlers may change it.
     */
    public JsonObject data(String area) {
        return data.computeIfAbsent(area, a -> {
            try (InputStream in = Backend.class.getResourceAsStream(a + ".json")) {
                if (in == null) throw new IllegalArgumentException("no data file " + a + ".json");
                String text = new String(readAll(in), StandardCharsets.UTF_8).replace("${server}", url);
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private Object[] find(String method, String path, Map<String, String> params) {
        for (int pass = 0; pass < 2; pass++) {
            for (Object[] r : routes) {
                String p = (String) r[1];
                boolean exact = !p.contains("{") && !p.endsWith("/*");
                if (!r[0].equals(method) || exact != (pass == 0)) continue;
                if (exact ? p.equals(path) : matches(p, path, params)) return r;
            }
        }
        return null;
    }

    private static boolean matches(String pattern, String path, Map<String, String> params) {
        String[] ps = pattern.split("/", -1), xs = path.split("/", -1);
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < ps.length; i++) {
            if (ps[i].equals("*") && i == ps.length - 1) break;
            if (i >= xs.length) return false;
            if (ps[i].startsWith("{") && ps[i].endsWith("}") && !xs[i].isEmpty()) {
                found.put(ps[i].substring(1, ps[i].length() - 1), xs[i]);
            } else if (!ps[i].equals(xs[i])) {
                return false;
            }
            if (i == ps.length - 1 && xs.length != ps.length) return false;
        }
        params.putAll(found);
        return true;
    }

    private synchronized void exchange(HttpExchange ex) throws IOException {
        Response res;
        try {
            Request req = new Request(ex, readAll(ex.getRequestBody()));
            Object[] r = find(req.method, req.path, req.pathParams);
            req.user = user(ex.getRequestHeaders().getFirst("Qyx-Token"));
            res = r == null ? Response.status(404, "no route " + req.method + " " + req.path)
                    : ((Handler) r[2]).handle(req);
        } catch (Exception e) {
            e.printStackTrace();
            res = Response.status(500, String.valueOf(e));
        }
        byte[] out = res.bytes();
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        for (Map.Entry<String, String> h : res.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(res.http, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> decode(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        try {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return m;
    }

    static JsonElement tree(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }
}
