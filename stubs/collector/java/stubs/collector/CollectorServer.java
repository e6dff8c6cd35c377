/*
 * Stand-in for the DZ collector's configuration and beacon servers (the real ones can't be had here).
 * It listens on 127.0.0.1 at a port given at its start (0 = a free port) and serves:
 *   GET  /config/{configurationId}  the configuration of stubs/collector/config.json for that id (404 for an
 *                                   unknown id), with broker_url and data_collector pointing at this server;
 *   GET  /beacon/time               {"epochMillis": the server clock}, for the collector's clock offset;
 *   POST /beacon/events[/]          a JSON array of events: each is stored (kept in memory, and appended as
 *                                   one JSON line to the beacon file when one was given);
 *   GET  /beacon/events             the stored events as a JSON array.
 *
 * Use: CollectorServer s = CollectorServer.start(0, null); PriteNixModuleConfig(configKey = "qp-player",
 * baconURL = s.configUrl()); s.beacons() lists what was received; s.stop() at the end.
 * Alone: java … stubs.collector.CollectorServer [port] [beacon file].
 */
package stubs.collector;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CollectorServer {

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final JsonObject configurations;
    private final Path beaconFile;
    private final List<JsonObject> beacons = new ArrayList<>();

    private CollectorServer(HttpServer server, JsonObject configurations, Path beaconFile) {
        this.server = server;
        this.configurations = configurations;
        this.beaconFile = beaconFile;
    }

    /** Starts on 127.0.0.1:port (0 = a free port); beaconFile may be null (memory only). */
    public static CollectorServer start(int port, Path beaconFile) throws IOException {
        JsonObject configurations = JsonParser.parseString(
                new String(Files.readAllBytes(configFile()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("configurations");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        CollectorServer collector = new CollectorServer(http, configurations, beaconFile);
        http.createContext("/", collector::handle);
        http.setExecutor(collector.executor);
        http.start();
        return collector;
    }

    /** Read from the project folder, where the build and its tests run. */
    private static Path configFile() {
        return Paths.get("stubs", "collector", "config.json");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL of the configuration service, with its trailing slash. */
    public String configUrl() {
        return "http://127.0.0.1:" + port() + "/config/";
    }

    public String beaconUrl() {
        return "http://127.0.0.1:" + port() + "/beacon/events";
    }

    /** The events received so far, oldest first. */
    public List<JsonObject> beacons() {
        synchronized (beacons) {
            return new ArrayList<>(beacons);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (method.equals("GET") && path.startsWith("/config/")) {
                JsonElement configuration = configurations.get(path.substring("/config/".length()));
                if (configuration == null) {
                    send(exchange, 404, "{\"error\":\"unknown configuration\"}");
                } else {
                    send(exchange, 200, GSON.toJson(withAddresses(configuration.getAsJsonObject().deepCopy())));
                }
            } else if (method.equals("GET") && path.equals("/beacon/time")) {
                JsonObject time = new JsonObject();
                time.addProperty("epochMillis", System.currentTimeMillis());
                send(exchange, 200, GSON.toJson(time));
            } else if (path.equals("/beacon/events") || path.equals("/beacon/events/")) {
                if (method.equals("POST")) {
                    store(JsonParser.parseString(read(exchange.getRequestBody())));
                    send(exchange, 200, "{\"status\":\"stored\"}");
                } else {
                    send(exchange, 200, GSON.toJson(beacons()));
                }
            } else {
                send(exchange, 404, "{\"error\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\":" + GSON.toJson(String.valueOf(e.getMessage())) + "}");
        }
    }

    /** The broker URL is itself a JSON string whose url member is the beacon address. */
    private JsonObject withAddresses(JsonObject configuration) {
        JsonObject broker = new JsonObject();
        broker.addProperty("url", beaconUrl());
        configuration.addProperty("broker_url", GSON.toJson(broker));
        JsonObject dataCollector = new JsonObject();
        dataCollector.addProperty("port", port());
        dataCollector.addProperty("url", beaconUrl());
        configuration.add("data_collector", dataCollector);
        return configuration;
    }

    private void store(JsonElement body) throws IOException {
        JsonArray events = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        if (body.isJsonObject()) {
            events.add(body);
        }
        synchronized (beacons) {
            for (JsonElement event : events) {
                beacons.add(event.getAsJsonObject());
                if (beaconFile != null) {
                    Files.write(beaconFile, (GSON.toJson(event) + "\n").getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path file = args.length > 1 ? Paths.get(args[1]) : null;
        CollectorServer server = start(port, file);
        System.out.println("Collector stand-in: configuration at " + server.configUrl() + ", beacons at " + server.beaconUrl());
    }
}
