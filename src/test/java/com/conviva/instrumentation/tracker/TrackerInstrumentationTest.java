/*
 * Runs Conviva's SDK against a local HTTPS server and checks that a button click, an instrumented
 * OkHttp call and a fragment visibility change each appear in what the SDK sends. setUp builds a
 * TLS context from a freshly generated key, installs it as the default for HttpsURLConnection,
 * starts the server and only then initialises the SDK with the server's port; tearDown undoes
 * those steps. The server records each request as its path, a space and the decoded body, and
 * waitFor polls those records.
 */
package com.conviva.instrumentation.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.widget.Button;

import androidx.test.core.app.ApplicationProvider;

import com.conviva.sdk.ConvivaAnalytics;
import com.conviva.sdk.ConvivaSdkConstants;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Clicks, HTTP calls and screen changes that the tracker classes see reach Conviva's SDK, which sends them
 * to its gateway (here a local server that keeps what it receives).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TrackerInstrumentationTest {

    /**
     * Bound per test to the loopback address on a port the system picks.
     */
    private HttpsServer gateway;
    /**
     * The JVM-wide default factory from before setUp, put back in tearDown so the test's TLS setup
     * does not outlive it.
     */
    private SSLSocketFactory defaultSocketFactory;
    /**
     * Set by selfSignedTls; OkHttp takes it together with the socket factory.
     */
    private X509TrustManager trustManager;
    /**
     * Copy-on-write because the server's handler thread adds entries while the test thread scans
     * them.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Conviva's SDK posts to https gateways only: the local gateway gets a certificate of its own,
        // which this JVM's HTTPS connections trust for the test.
        SSLContext tls = selfSignedTls();
        // Saved before being replaced on the next line.
        defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // Port 0 lets the system choose a free port; a backlog of 0 uses the system default.
        gateway = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gateway.setHttpsConfigurator(new HttpsConfigurator(tls));
        gateway.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            InputStream in = new ByteArrayInputStream(body);
            // Gzipped bodies are decompressed so that waitFor can search their text.
            if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            received.add(exchange.getRequestURI().getPath() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "ok".getBytes(StandardCharsets.UTF_8);
            // The content length is the exact byte count of "ok".
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        gateway.start();
        // Android's runtime sets the user agent property, which the SDK puts in its heartbeats.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        context = ApplicationProvider.getApplicationContext();
        Map<String, Object> settings = new HashMap<>();
        // Points the SDK at the port the server actually bound.
        settings.put(ConvivaSdkConstants.GATEWAY_URL, "https://127.0.0.1:" + gateway.getAddress().getPort());
        settings.put(ConvivaSdkConstants.LOG_LEVEL, ConvivaSdkConstants.LogLevel.DEBUG);
        settings.put(ConvivaSdkConstants.HEARTBEAT_INTERVAL, 1);
        ConvivaAnalytics.init(context, "test-customer-key", settings);
    }

    @After
    public void tearDown() {
        // The SDK is released before the server stops.
        ConvivaAnalytics.release();
        NavigationInstrumentation.setFragmentNavigationEnabled(false);
        gateway.stop(0);
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory);
        System.clearProperty("http.agent");
    }

    private SSLContext selfSignedTls() throws Exception {
        File store = File.createTempFile("gateway", ".p12");
        // createTempFile leaves an empty file, which is not a valid keystore; deleting it lets
        // keytool create the store at that path.
        store.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keyalg", "RSA", "-alias", "gateway", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-validity", "1", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "secret")
                .inheritIO().start();
        // A nonzero keytool exit fails the setup here, before an empty store is loaded.
        assertEquals(0, keytool.waitFor());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, "secret".toCharArray());
        }
        // The key is in memory now, so the file is removed.
        store.delete();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "secret".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        // The first trust manager of the factory, cast for OkHttp's sslSocketFactory.
        trustManager = (X509TrustManager) trust.getTrustManagers()[0];
        return tls;
    }

    @Test
    public void clickHttpCallAndScreenChangeReachConviva() throws Exception {
        Button button = new Button(context);
        button.setText("Follow");
        // The click handler is called with the button directly; no view is laid out or touched.
        ViewInstrumentation.onClick(button);

        OkHttpClient client = OkHttp3Instrumentation.instrumentOkHttpClient(new OkHttpClient.Builder()
                .sslSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory(), trustManager).build());
        // The call goes to the local server itself, so it leaves its own record starting with
        // "/feed"; waitFor skips those records.
        String url = "https://127.0.0.1:" + gateway.getAddress().getPort() + "/feed";
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
        }

        // Fragment navigation is turned on before the visibility hint so the hint is reported;
        // tearDown turns it off again.
        NavigationInstrumentation.setFragmentNavigationEnabled(true);
        NavigationInstrumentation.setUserVisibleHint(new Object(), true);

        // All three actions have already run, so the waits only check what has arrived, whatever
        // the order.
        waitFor("click");
        waitFor("Follow");
        waitFor("network_request");
        waitFor("/feed");
        waitFor("screen_view");
    }

    /**
     * Checks every 50 ms, for up to 20 seconds, for a record containing text, skipping records
     * whose path starts with "/feed", the test's own call, so that "/feed" has to come from an SDK
     * report. On timeout it fails and lists everything received.
     */
    private void waitFor(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (received.stream().noneMatch(body -> !body.startsWith("/feed") && body.contains(text))) {
            if (System.currentTimeMillis() > end) {
                fail(text + " not sent; gateway got " + received);
            }
            Thread.sleep(50);
        }
    }
}
