/*
 * Stand-in for the player SDK's platform backend (the real one can't be had here). It listens on
 * 127.0.0.1 at a port given at its start (0 = a free port), keeps all state in memory and computes
 * every answer from it:
 *  - POST oauth/token: OAuth 2 client credentials grant for the registered clients; issues bearer
 *    tokens that every other endpoint requires.
 *  - POST device/register: registers the device described by the JSON body and issues its device
 *    token (the HS256 key of its signed requests).
 *  - POST content/authorize and POST license/refresh: the body is a JWT signed with the device token;
 *    the signature, expiry and device are checked. Authorization issues the content and licence URLs,
 *    a heartbeat token and a licence refresh token; refresh checks that token and issues a new
 *    licence URL. The DRM licence URL itself is refused (no licence server runs here).
 *  - user/bookmark/{list|lookup/ID|series/ID/episodes|create|delete/ID|count} and
 *    user/favorite/{list|lookup/ID|create|delete/ID|count}: per client, paged and sorted by update time.
 *  - POST user/heartbeat/update: checks and rotates the X-Heartbeat token of an authorized playback and
 *    answers with the blackout set for the content (setBlackout).
 *  - PUT user/stream/create, DELETE user/stream/delete/ID: the client's active streams, refused with 409
 *    beyond the allowed number (setMaxStreams, default 2).
 * Replies use the platform envelope {"data": ...} or {"errorCode", "errorMessage"}.
 *
 * Use: PlatformServer s = PlatformServer.start(0); endpoints under s.baseUrl() (with trailing slash);
 * client credentials CLIENT_ID / CLIENT_SECRET (or addClient); s.stop() at the end.
 * Alone: java … stubs.platform.PlatformServer [port].
 */
package stubs.platform;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each request is handled by serve, which reads the whole body and then, while holding this
 * object's lock, calls route, so every map and list of state is read and changed by one request at
 * a time. route answers oauth/token and refuses drm/license/ paths before it resolves the bearer
 * token. Only then does it pick the handler from the path and, for the stream and create/delete
 * routes, from the HTTP method. A handler either returns the reply object or throws Failure, which
 * serve turns into the error envelope with that status. Any other exception becomes a 500 with the
 * exception's text. Bookmark and favourite times come from a counter that is increased on each
 * create, not from the wall clock, so the order of updates is strict even within one millisecond.
 */
public final class PlatformServer {

    public static final String CLIENT_ID = "vstb7-client";
    public static final String CLIENT_SECRET = "vstb7-secret";
    static final int TOKEN_LIFETIME_SECONDS = 3600, DEVICE_TOKEN_LIFETIME_SECONDS = 86400;

    /** A failed request: HTTP status and the envelope's error code and message. */
    static final class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One record of a client's bookmarks or favourites. */
    static final class Item {
        String itemId, seasonId, episodeId, musicId, mode;
        long offset = -1, ut;
    }

    /** An authorized playback: the tokens the heartbeat and the licence refresh must present. */
    static final class Playback {
        String clientId, deviceId, contentId, heartbeatToken, licenseRefreshToken;
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> clients = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();          // token -> client id
    private final Map<String, Long> accessTokenExpiry = new HashMap<>();       // token -> epoch ms
    private final Map<String, String> deviceTokens = new HashMap<>();          // device id -> device token
    private final List<Playback> playbacks = new ArrayList<>();
    private final Map<String, String> blackouts = new HashMap<>();             // content id -> action
    private final Map<String, Map<String, Item>> bookmarks = new HashMap<>();  // client -> item id -> item
    private final Map<String, Map<String, Item>> favourites = new HashMap<>();
    private final Map<String, Map<String, String>> streams = new HashMap<>();  // client -> device -> item
    private int maxStreams = 2;
    private long clock;

    private PlatformServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        clients.put(CLIENT_ID, CLIENT_SECRET);
    }

    public static PlatformServer start(int port) throws IOException {
        PlatformServer server = new PlatformServer(port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public synchronized void addClient(String id, String secret) {
        clients.put(id, secret);
    }

    public synchronized void setMaxStreams(int max) {
        maxStreams = max;
    }

    /** Blacks out a content for heartbeats: action ALLOW, ALLOW_WITH_UPGRADE or DENY; null lifts it. */
    public synchronized void setBlackout(String contentId, String action) {
        if (action == null) blackouts.remove(contentId); else blackouts.put(contentId, action);
    }

    public static void main(String[] args) throws Exception {
        PlatformServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("platform_base_url=" + s.baseUrl());
        System.out.println("client_id=" + CLIENT_ID + " client_secret=" + CLIENT_SECRET);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] raw = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                reply = route(ex, ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()), raw);
            }
        } catch (Failure f) {
            status = f.status;
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", f.status);
            error.addProperty("errorMessage", f.getMessage());
            reply = error;
        } catch (Exception e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", 500);
            error.addProperty("errorMessage", String.valueOf(e));
            reply = error;
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(HttpExchange ex, String method, String path, Map<String, String> query, byte[] raw)
            throws Failure {
        String body = new String(raw, StandardCharsets.UTF_8);
        if (path.equals("oauth/token")) return token(query(body));
        if (path.startsWith("drm/license/")) throw new Failure(403, "No licence server: licence refused");
        String client = client(ex.getRequestHeaders().getFirst("Authorization"));
        if (path.equals("device/register")) return data(register(json(body)));
        if (path.equals("content/authorize")) return data(authorize(client, verify(body)));
        if (path.equals("license/refresh")) return data(refreshLicense(verify(body)));
        if (path.equals("user/heartbeat/update")) {
            return data(heartbeat(client, ex.getRequestHeaders().getFirst("X-Heartbeat"), json(body)));
        }
        if (path.equals("user/stream/create") && method.equals("PUT")) return putStream(client, json(body));
        if (path.startsWith("user/stream/delete/") && method.equals("DELETE")) {
            return deleteStream(client, path.substring("user/stream/delete/".length()));
        }
        if (path.startsWith("user/bookmark/")) {
            return items(records(bookmarks, client), method, path.substring("user/bookmark/".length()), query, body);
        }
        if (path.startsWith("user/favorite/")) {
            return items(records(favourites, client), method, path.substring("user/favorite/".length()), query, body);
        }
        throw new Failure(404, "No route " + method + " " + path);
    }

    // --- OAuth, devices, content authorization -------------------------------------------------

    private Object token(Map<String, String> form) throws Failure {
        if (!"client_credentials".equals(form.get("grant_type"))) throw new Failure(400, "unsupported_grant_type");
        String id = form.get("client_id");
        if (id == null || !clients.containsKey(id) || !clients.get(id).equals(form.get("client_secret"))) {
            throw new Failure(401, "invalid_client");
        }
        String token = randomToken();
        accessTokens.put(token, id);
        accessTokenExpiry.put(token, System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000L);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", token);
        reply.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        reply.addProperty("scope", "platform");
        reply.addProperty("token_type", "Bearer");
        return reply;
    }

    private String client(String authorization) throws Failure {
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
        Long expiry = accessTokenExpiry.get(token);
        if (expiry == null || expiry < System.currentTimeMillis()) throw new Failure(401, "Missing or expired access token");
        return accessTokens.get(token);
    }

    private JsonObject register(JsonObject device) throws Failure {
        String deviceId = string(device, "deviceId");
        if (deviceId == null || deviceId.isEmpty()) throw new Failure(400, "deviceId is required");
        String deviceToken = randomToken();
        deviceTokens.put(deviceId, deviceToken);
        JsonObject token = new JsonObject();
        token.addProperty("deviceId", deviceId);
        token.addProperty("deviceToken", deviceToken);
        token.addProperty("expiresInSeconds", DEVICE_TOKEN_LIFETIME_SECONDS);
        return token;
    }

    /** Checks a compact HS256 JWS against the device token of its deviceId claim; returns the claims. */
    private JsonObject verify(String jws) throws Failure {
        String[] parts = jws.trim().split("\\.");
        if (parts.length != 3) throw new Failure(400, "Request is not a signed JWT");
        JsonObject header = JsonParser.parseString(decode(parts[0])).getAsJsonObject();
        JsonObject claims = JsonParser.parseString(decode(parts[1])).getAsJsonObject();
        if (!"HS256".equals(string(header, "alg"))) throw new Failure(400, "Unsupported JWT algorithm");
        String deviceToken = deviceTokens.get(string(claims, "deviceId"));
        if (deviceToken == null) throw new Failure(403, "Device is not registered");
        byte[] expected = hmac(deviceToken, parts[0] + "." + parts[1]);
        if (!java.security.MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) {
            throw new Failure(403, "JWT signature does not match the device token");
        }
        if (claims.has("exp") && claims.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) {
            throw new Failure(403, "JWT has expired");
        }
        return claims;
    }

    private JsonObject authorize(String client, JsonObject request) throws Failure {
        String contentId = string(request, "contentId");
        if (contentId == null) throw new Failure(400, "contentId is required");
        Playback playback = new Playback();
        playback.clientId = client;
        playback.deviceId = string(request, "deviceId");
        playback.contentId = contentId;
        playback.heartbeatToken = randomToken();
        playback.licenseRefreshToken = randomToken();
        playbacks.add(playback);
        boolean drm = "WIDEVINE".equals(string(request, "drm"));
        String format = string(request, "mediaFormat") == null ? "DASH" : string(request, "mediaFormat");
        JsonObject token = new JsonObject();
        token.addProperty("contentId", contentId);
        token.addProperty("contentUrl", baseUrl() + "media/" + contentId + (format.equals("HLS") ? "/master.m3u8" : "/manifest.mpd"));
        token.addProperty("licenseUrl", drm ? licenseUrl(contentId) : "");
        token.addProperty("mediaFormat", format);
        token.addProperty("drm", drm ? "WIDEVINE" : "NONE");
        token.addProperty("heartbeatFlag", true);
        token.addProperty("heartbeatToken", playback.heartbeatToken);
        token.addProperty("heartbeatFreq", 30000);
        token.addProperty("licenseRefreshToken", playback.licenseRefreshToken);
        token.addProperty("streamId", playback.deviceId + ":" + contentId);
        if (string(request, "playbackMode") != null) token.addProperty("livePlaybackMode", string(request, "playbackMode"));
        if (string(request, "liveStartTime") != null) token.addProperty("liveStartTime", string(request, "liveStartTime"));
        if (string(request, "liveEndTime") != null) token.addProperty("liveEndTime", string(request, "liveEndTime"));
        String blackout = blackouts.get(contentId);
        if (blackout != null) {
            token.addProperty("blackoutAction", blackout);
            token.addProperty("blackoutUrl", baseUrl() + "blackout/" + contentId);
        }
        return token;
    }

    private JsonObject refreshLicense(JsonObject request) throws Failure {
        String contentId = string(request, "contentId");
        for (Playback playback : playbacks) {
            if (playback.contentId.equals(contentId) && playback.deviceId.equals(string(request, "deviceId"))
                    && playback.licenseRefreshToken.equals(string(request, "licenseRefreshToken"))) {
                JsonObject reply = new JsonObject();
                reply.addProperty("licenseUrl", licenseUrl(contentId));
                return reply;
            }
        }
        throw new Failure(403, "Unknown licence refresh token");
    }

    private String licenseUrl(String contentId) {
        return baseUrl() + "drm/license/" + contentId + "?lt=" + randomToken();
    }

    // --- heartbeat and stream concurrency --------------------------------------------------------

    private JsonObject heartbeat(String client, String heartbeatToken, JsonObject request) throws Failure {
        for (Playback playback : playbacks) {
            if (playback.clientId.equals(client) && playback.heartbeatToken.equals(heartbeatToken)) {
                if (!playback.contentId.equals(string(request, "itemId"))
                        || !playback.deviceId.equals(string(request, "deviceId"))) {
                    throw new Failure(403, "Heartbeat token belongs to another playback");
                }
                playback.heartbeatToken = randomToken();
                JsonObject reply = new JsonObject();
                reply.addProperty("heartbeatToken", playback.heartbeatToken);
                String blackout = blackouts.get(playback.contentId);
                if (blackout != null) {
                    reply.addProperty("blackoutAction", blackout);
                    reply.addProperty("blackoutUrl", baseUrl() + "blackout/" + playback.contentId);
                }
                return reply;
            }
        }
        throw new Failure(401, "Invalid heartbeat token");
    }

    private Object putStream(String client, JsonObject request) throws Failure {
        String deviceId = string(request, "deviceId");
        if (deviceId == null) throw new Failure(400, "deviceId is required");
        Map<String, String> active = streams.computeIfAbsent(client, k -> new LinkedHashMap<>());
        if (!active.containsKey(deviceId) && active.size() >= maxStreams) {
            throw new Failure(409, "Maximum number of concurrent streams (" + maxStreams + ") reached");
        }
        active.put(deviceId, string(request, "itemId") == null ? "" : string(request, "itemId"));
        return new JsonObject();
    }

    private Object deleteStream(String client, String deviceId) throws Failure {
        Map<String, String> active = streams.get(client);
        if (active == null || active.remove(deviceId) == null) throw new Failure(404, "No active stream for " + deviceId);
        return new JsonObject();
    }

    // --- bookmarks and favourites ---------------------------------------------------------------

    private Map<String, Item> records(Map<String, Map<String, Item>> store, String client) {
        return store.computeIfAbsent(client, k -> new LinkedHashMap<>());
    }

    private Object items(Map<String, Item> records, String method, String path, Map<String, String> query, String body)
            throws Failure {
        if (path.equals("create") && method.equals("PUT")) {
            JsonObject record = json(body);
            String itemId = string(record, "itemId");
            if (itemId == null) throw new Failure(400, "itemId is required");
            Item item = records.getOrDefault(itemId, new Item());
            item.itemId = itemId;
            if (record.has("offset")) item.offset = record.get("offset").getAsLong();
            item.seasonId = string(record, "seasonId");
            item.episodeId = string(record, "episodeId");
            item.musicId = string(record, "musicId");
            item.mode = string(record, "mode");
            item.ut = ++clock;
            records.remove(itemId);
            records.put(itemId, item);
            return new JsonObject();
        }
        if (path.startsWith("delete/") && method.equals("DELETE")) {
            if (records.remove(path.substring("delete/".length())) == null) throw new Failure(404, "No such item");
            return new JsonObject();
        }
        if (path.startsWith("lookup/")) {
            Item item = records.get(path.substring("lookup/".length()));
            if (item == null) throw new Failure(404, "No such item");
            return data(itemJson(item));
        }
        if (path.equals("count")) {
            JsonObject count = new JsonObject();
            count.addProperty("count", records.size());
            return data(count);
        }
        List<Item> selected = new ArrayList<>();
        if (path.equals("list")) {
            selected.addAll(records.values());
        } else if (path.startsWith("series/") && path.endsWith("/episodes")) {
            String series = path.substring("series/".length(), path.length() - "/episodes".length());
            for (Item item : records.values()) if (series.equals(item.seasonId)) selected.add(item);
        } else {
            throw new Failure(404, "No route " + method + " " + path);
        }
        Comparator<Item> byTime = Comparator.comparingLong(i -> i.ut);
        selected.sort("asc".equalsIgnoreCase(query.get("order")) ? byTime : byTime.reversed());
        int size = query.containsKey("pageSize") ? Integer.parseInt(query.get("pageSize")) : selected.size();
        int page = query.containsKey("pageNumber") ? Integer.parseInt(query.get("pageNumber")) : 1;
        List<JsonElement> pageItems = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(selected.size(), page * size); i++) pageItems.add(itemJson(selected.get(i)));
        JsonObject reply = new JsonObject();
        reply.add("data", gson.toJsonTree(pageItems));
        return reply;
    }

    private JsonObject itemJson(Item item) {
        JsonObject json = new JsonObject();
        json.addProperty("itemId", item.itemId);
        json.addProperty("offset", item.offset);
        json.addProperty("ut", item.ut);
        if (item.seasonId != null) json.addProperty("seasonId", item.seasonId);
        if (item.episodeId != null) json.addProperty("episodeId", item.episodeId);
        if (item.musicId != null) json.addProperty("musicId", item.musicId);
        return json;
    }

    // --- helpers ------------------------------------------------------------------------------------

    private static JsonObject data(JsonElement value) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", value);
        return envelope;
    }

    private static JsonObject json(String body) throws Failure {
        try {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Failure(400, "Body is not a JSON object");
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static String decode(String base64Url) {
        return new String(Base64.getUrlDecoder().decode(base64Url), StandardCharsets.UTF_8);
    }

    private static byte[] hmac(String key, String input) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(input.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomToken() {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
