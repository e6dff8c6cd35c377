/*
 * Stand-in for Facebook's Graph API (https://graph.facebook.com, which this machine can't reach): a small HTTP server
 * on 127.0.0.1 that holds the provider accounts and answers GET /<version>/<id>/?fields=… with the fields asked for,
 * as the Graph API does for a user. The Facebook SDK's own requests reach it unchanged: the JVM's https handler (set
 * once) hands connections to *.facebook.com to the running stand-in and every other https URL to the JDK's own handler.
 * The connection it gives the SDK starts a request body only when one is written: the SDK asks every request for
 * chunked streaming, which Android ignores for a GET and the JDK's HttpURLConnection does not.
 */
package stubs.signin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FacebookGraphStandIn implements AutoCloseable {
    /** System properties, so that the handler set once serves every class loader's stand-in. */
    private static final String PORT = "stubs.signin.graph.port";
    private static final String INSTALLED = "stubs.signin.graph.handler";

    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private final HttpServer server;

    private FacebookGraphStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        installHandler();
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
    }

    public static FacebookGraphStandIn start() throws IOException {
        return new FacebookGraphStandIn();
    }

    /** Adds a Facebook user; a null email or middle name is a field the user does not share. */
    public FacebookGraphStandIn account(String id, String firstName, String middleName, String lastName, String email) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("first_name", firstName);
        if (middleName != null) user.addProperty("middle_name", middleName);
        user.addProperty("last_name", lastName);
        user.addProperty("name", firstName + (middleName == null ? "" : " " + middleName) + " " + lastName);
        if (email != null) user.addProperty("email", email);
        JsonObject picture = new JsonObject();
        picture.addProperty("url", "https://graph.facebook.com/" + id + "/picture");
        JsonObject data = new JsonObject();
        data.add("data", picture);
        user.add("picture", data);
        accounts.put(id, user);
        return this;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject user = "GET".equals(exchange.getRequestMethod()) ? lookUp(exchange.getRequestURI().getRawPath(), exchange.getRequestURI().getRawQuery()) : null;
        JsonObject body = user;
        if (user == null) {
            body = new JsonObject();
            JsonObject error = new JsonObject();
            error.addProperty("message", "Unsupported " + exchange.getRequestMethod() + " request: " + exchange.getRequestURI().getPath());
            error.addProperty("type", "GraphMethodException");
            error.addProperty("code", 100);
            body.add("error", error);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(user != null ? 200 : 400, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** /<version>/<id>/ with fields=a,b and an access_token: the user's asked fields. */
    private JsonObject lookUp(String path, String rawQuery) {
        String[] segments = path.replaceAll("^/+|/+$", "").split("/");
        JsonObject user = accounts.get(segments[segments.length - 1]);
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        if (user == null || query.getOrDefault("access_token", "").isEmpty()) return null;
        JsonObject answer = new JsonObject();
        for (String field : query.getOrDefault("fields", "id,name").split(",")) {
            String name = field.trim();
            if (user.has(name)) answer.add(name, user.get(name));
        }
        return answer;
    }

    @Override
    public void close() {
        System.clearProperty(PORT);
        server.stop(0);
    }

    private static synchronized void installHandler() throws IOException {
        if (System.getProperty(INSTALLED) != null) return;
        // Made before the factory is set, this URL keeps the JDK's https handler; URLs built on it inherit it.
        URL jdkHttps = new URL("https://localhost/");
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                return openConnection(u, null);
            }

            @Override
            protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
                String port = System.getProperty(PORT);
                String host = u.getHost();
                if (port != null && (host.equals("facebook.com") || host.endsWith(".facebook.com"))) {
                    return new GraphConnection(u, new URL("http://127.0.0.1:" + port + u.getFile()));
                }
                URL real = new URL(jdkHttps, u.toExternalForm());
                return proxy == null ? real.openConnection() : real.openConnection(proxy);
            }
        });
        System.setProperty(INSTALLED, "true");
    }

    /** A connection to the stand-in that starts a (chunked) body only when the caller writes one. */
    private static final class GraphConnection extends HttpURLConnection {
        private final HttpURLConnection target;
        private int chunk = -1;

        GraphConnection(URL graphUrl, URL standIn) throws IOException {
            super(graphUrl);
            target = (HttpURLConnection) standIn.openConnection(Proxy.NO_PROXY);
        }

        @Override
        public void setChunkedStreamingMode(int chunkLength) {
            chunk = chunkLength;
        }

        @Override
        public void setRequestMethod(String method) throws java.net.ProtocolException {
            super.setRequestMethod(method);
            target.setRequestMethod(method);
        }

        @Override
        public void setRequestProperty(String key, String value) {
            target.setRequestProperty(key, value);
        }

        @Override
        public void addRequestProperty(String key, String value) {
            target.addRequestProperty(key, value);
        }

        @Override
        public String getRequestProperty(String key) {
            return target.getRequestProperty(key);
        }

        @Override
        public Map<String, List<String>> getRequestProperties() {
            return target.getRequestProperties();
        }

        @Override
        public void setConnectTimeout(int timeout) {
            target.setConnectTimeout(timeout);
        }

        @Override
        public void setReadTimeout(int timeout) {
            target.setReadTimeout(timeout);
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            if (chunk >= 0) target.setChunkedStreamingMode(chunk);
            target.setDoOutput(true);
            return target.getOutputStream();
        }

        @Override
        public void connect() throws IOException {
            target.connect();
            connected = true;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return target.getInputStream();
        }

        @Override
        public InputStream getErrorStream() {
            return target.getErrorStream();
        }

        @Override
        public int getResponseCode() throws IOException {
            return target.getResponseCode();
        }

        @Override
        public String getResponseMessage() throws IOException {
            return target.getResponseMessage();
        }

        @Override
        public String getHeaderField(String name) {
            return target.getHeaderField(name);
        }

        @Override
        public String getHeaderField(int n) {
            return target.getHeaderField(n);
        }

        @Override
        public String getHeaderFieldKey(int n) {
            return target.getHeaderFieldKey(n);
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            return target.getHeaderFields();
        }

        @Override
        public void disconnect() {
            target.disconnect();
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }
}
