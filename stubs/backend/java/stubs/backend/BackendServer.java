/*
 * Stand-in for the SDK's HTTP backend and its DM socket (the real server can't be had here). It listens
 * on 127.0.0.1 at a port given at its start (0 = a free port), keeps all state in memory (Store, filled
 * from stubs/backend/seed.json) and does the work of every endpoint of the Retrofit interfaces in
 * com.qp.data.network.api: v1/sdk/initialize checks the HMAC of the API key and secret it was started
 * with and issues guest tokens; accounts, videos, comments, follows, hashtags, rewards… are read and
 * changed by the requests (routes in AccountRoutes, ContentRoutes, DiscoverRoutes, InboxRoutes). The
 * signed upload URL points back at this server, which keeps the PUT file and serves it under /media/.
 * The DM socket is a socket.io server (DmSocketServer) on a second port.
 *
 * Use: BackendServer s = BackendServer.start(0, apiKey, apiSecret); Koin property qp_base_url =
 * s.baseUrl() ("http://127.0.0.1:PORT/", trailing slash, no path prefix), qp_socket_url = s.socketUrl();
 * s.stop() at the end. Alone: stubs/backend/run.sh [port] [apiKey] [apiSecret] (main below).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Application status codes of the JSON statusCode field (com.qp.data.network.status.HttpStatus). */
    static final int DATA_FOUND = 200, SIGNUP_SUCCESS = 201, REPORT_CREATED = 202, USER_ALREADY_FOLLOW = 208,
            UNAUTHORIZED_USER = 401, INCORRECT_PASSWORD = 403, USER_NOT_FOUND = 404, EMAIL_CONFLICT = 409,
            ACCOUNT_DEACTIVATE = 423, BUSINESS_NOT_FOUND = 424, INTERNAL_SERVER_ERROR = 500;

    enum Access { OPEN, ANY, USER }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** One request: path without leading slash, query, JSON body, and the caller the token names. */
    static final class Req {
        String method, path;
        final Map<String, String> query = new LinkedHashMap<>();
        byte[] raw = new byte[0];
        JsonObject body = new JsonObject();
        Headers headers;
        Store.User user;
        String holder;

        String q(String key) {
            return query.getOrDefault(key, "");
        }

        int qi(String key, int dflt) {
            try {
                return Integer.parseInt(query.get(key));
            } catch (RuntimeException e) {
                return dflt;
            }
        }

        String b(String key) {
            String s = Store.str(body, key);
            return s == null ? "" : s;
        }
    }

    /** A raw answer (media, upload, plain text). */
    static final class Raw {
        final int code;
        final byte[] bytes;
        final String type;

        Raw(int code, byte[] bytes, String type) {
            this.code = code;
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** An error answer: HTTP code and the application statusCode of its JSON body. */
    static final class Fail extends RuntimeException {
        final int http, statusCode;

        Fail(int http, int statusCode, String message) {
            super(message);
            this.http = http;
            this.statusCode = statusCode;
        }
    }

    private static final class Route {
        final String method, path;
        final boolean prefix;
        final Access access;
        final Handler handler;

        Route(String method, String path, boolean prefix, Access access, Handler handler) {
            this.method = method;
            this.path = path;
            this.prefix = prefix;
            this.access = access;
            this.handler = handler;
        }
    }

    final Store store;
    final String apiKey, apiSecret;
    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final DmSocketServer dm;

    private BackendServer(Store store, int port, String apiKey, String apiSecret) throws IOException {
        this.store = store;
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        store.baseUrl = baseUrl();
        new AccountRoutes(this).register();
        new ContentRoutes(this).register();
        new DiscoverRoutes(this).register();
        new InboxRoutes(this).register();
        dm = new DmSocketServer(store);
        dm.start();
        http.start();
    }

    /** Starts the server with the seed file stubs/backend/seed.json (or -Dbackend.seed=…). */
    public static BackendServer start(int port, String apiKey, String apiSecret) throws IOException {
        return start(port, apiKey, apiSecret, Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json")));
    }

    public static BackendServer start(int port, String apiKey, String apiSecret, Path seedFile) throws IOException {
        return new BackendServer(Store.load(seedFile), port, apiKey, apiSecret);
    }

    /** The value for qp_base_url: "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The value for qp_socket_url: "http://127.0.0.1:PORT" of the socket.io server. */
    public String socketUrl() {
        return "http://127.0.0.1:" + dm.port();
    }

    /** Makes every access token issued so far stale, so the next call gets 401 and must refresh. */
    public void expireAccessTokens() {
        synchronized (store) {
            store.accessExpiry.replaceAll((k, v) -> 0L);
        }
    }

    /** The operator's side: deactivates an account (its requests then answer ACCOUNT_DEACTIVATE). */
    public void deactivateUser(String userId) {
        synchronized (store) {
            store.users.get(userId).status = "deactivated";
        }
    }

    /** The names of the analytics events received on v1/activity-timeline/analytics/events, in order. */
    public List<String> analyticsEventNames() {
        synchronized (store) {
            List<String> names = new ArrayList<>();
            for (JsonObject e : store.analytics) names.add(e.get("event").getAsString());
            return names;
        }
    }

    public void stop() {
        dm.stop();
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String key = args.length > 1 ? args[1] : "demo-api-key";
        String secret = args.length > 2 ? args[2] : "demo-api-secret";
        BackendServer s = start(port, key, secret);
        System.out.println("qp_base_url=" + s.baseUrl());
        System.out.println("qp_socket_url=" + s.socketUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    // ---- routing ----

    void on(String method, String path, Access access, Handler h) {
        routes.add(new Route(method, path, false, access, h));
    }

    void onPrefix(String method, String path, Access access, Handler h) {
        routes.add(new Route(method, path, true, access, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            r.headers = ex.getRequestHeaders();
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) {
                for (String pair : rq.split("&")) {
                    int i = pair.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                    String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                    r.query.put(k, v);
                }
            }
            r.raw = ex.getRequestBody().readAllBytes();
            Route route = find(r.method, r.path);
            if (route == null) {
                send(ex, error(404, USER_NOT_FOUND, "No route " + r.method + " /" + r.path));
                return;
            }
            if (r.raw.length > 0 && !route.path.startsWith("upload/")) {
                JsonElement el = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                if (el.isJsonObject()) r.body = el.getAsJsonObject();
            }
            Object out;
            synchronized (store) {
                authenticate(r, route.access);
                out = route.handler.handle(r);
            }
            send(ex, out);
        } catch (Fail f) {
            send(ex, error(f.http, f.statusCode, f.getMessage()));
        } catch (Exception e) {
            send(ex, error(500, INTERNAL_SERVER_ERROR, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private Route find(String method, String path) {
        for (Route rt : routes) {
            if (!rt.method.equals(method)) continue;
            if (rt.prefix ? path.startsWith(rt.path) : path.equals(rt.path)) return rt;
        }
        return null;
    }

    /** Finds the caller from "Authorization: Bearer …" (a user) or "guest_token" (a guest). */
    private void authenticate(Req r, Access access) {
        String bearer = r.headers.getFirst("Authorization");
        String token = bearer != null && bearer.startsWith("Bearer ") ? bearer.substring(7).trim() : r.headers.getFirst("guest_token");
        String holder = store.holderOf(token);
        if (holder != null && !holder.startsWith("guest:")) {
            r.user = store.users.get(holder);
            if (r.user == null) holder = null;
        }
        r.holder = holder;
        if (access == Access.OPEN) return;
        if (holder == null) throw new Fail(401, UNAUTHORIZED_USER, "Token missing, unknown or expired");
        if (access == Access.USER && r.user == null) throw new Fail(403, UNAUTHORIZED_USER, "Sign in first");
        if (r.user != null && !"active".equals(r.user.status)) throw new Fail(400, ACCOUNT_DEACTIVATE, "Account deactivated");
    }

    private void send(HttpExchange ex, Object out) throws IOException {
        Raw raw;
        if (out instanceof Raw) {
            raw = (Raw) out;
        } else {
            raw = new Raw(200, gson.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        byte[] bytes = raw.bytes;
        int code = raw.code;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (code == 200 && range != null && range.startsWith("bytes=") && !raw.type.startsWith("application/json")) {
            String[] se = range.substring(6).split("-", -1);
            int start = se[0].isEmpty() ? 0 : Integer.parseInt(se[0]);
            int end = se.length > 1 && !se[1].isEmpty() ? Math.min(Integer.parseInt(se[1]), bytes.length - 1) : bytes.length - 1;
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
            bytes = java.util.Arrays.copyOfRange(bytes, start, end + 1);
            code = 206;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    // ---- answers ----

    /** The BaseResponseDto envelope with DATA_FOUND, plus the given fields. */
    static JsonObject ok(Object... kv) {
        return with(DATA_FOUND, "Success", kv);
    }

    static JsonObject with(int statusCode, String message, Object... kv) {
        JsonObject o = Store.J.o("status", "success", "statusCode", statusCode, "statusMessage", message);
        JsonObject extra = Store.J.o(kv);
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** The envelope of DTOs that carry success/message instead of status/statusMessage. */
    static JsonObject done(Object... kv) {
        JsonObject o = Store.J.o("success", true, "message", "Success", "statusCode", DATA_FOUND);
        JsonObject extra = Store.J.o(kv);
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    static Raw error(int http, int statusCode, String message) {
        JsonObject o = Store.J.o("status", "failure", "statusCode", statusCode, "statusMessage", message,
                "success", false, "message", message);
        return new Raw(http, o.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** Page `offset` (1-based page number, as the SDK sends it) of `limit` items. */
    static <T> List<T> page(List<T> all, Req r) {
        int limit = Math.max(1, r.qi("limit", 10));
        int page = Math.max(1, r.qi("offset", 1));
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** The paging fields of a page answer. */
    static Object[] paging(Req r, int total) {
        return new Object[]{"page", Math.max(1, r.qi("offset", 1)), "perPage", Math.max(1, r.qi("limit", 10)), "total", total};
    }

    static Object[] concat(Object[] a, Object... b) {
        Object[] out = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
