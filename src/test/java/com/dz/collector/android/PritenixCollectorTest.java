/*
 * Runs the collector around a real ExoPlayer inside Robolectric, with a CollectorServer started
 * per test whose config URL is given to PriteNixModuleConfig. connect hands the player to
 * config.connect and waits until the listener stores either a DZEventCollector or an error in the
 * shared connection reference. The tests then drive the player, or call the collector's listener
 * methods directly, and poll the server's received beacons by event type. waitFor idles the main
 * looper on every round, so each wait also runs the work the player and Retrofit posted there.
 * Other cases inspect the SQLite queue and the named worker threads the collector starts and
 * stops.
 */
package com.dz.collector.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.ixletor.vstb7.player.TestMediaKt.runUntil;
import static com.ixletor.vstb7.player.TestMediaKt.writeSilentMp3;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dz.collector.android.collector.DZEventCollector;
import com.dz.collector.android.connectionmanager.DZBeaconConnector;
import com.dz.collector.android.db.DBHelper;
import com.dz.collector.android.db.SqLiteFunctions;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.gson.JsonObject;
import com.ixletor.PriteNixModuleConfig;
import com.pritenix.collector.gold.ExoPlayerEventCollector;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.collector.CollectorServer;

/**
 * The pritenix collector on an ExoPlayer, as the player module starts it: configuration fetched from the
 * collector stand-in, the player's events built and posted as beacons, and kept in SQLite while the beacon
 * server can't be reached. Retrofit hands its callbacks to the main thread only on Android's runtime, which
 * it tells by java.vm.name; this class has its own sandbox (instrumentedPackages) whose Retrofit reads
 * "Dalvik", as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, instrumentedPackages = "retrofit2")
public class PritenixCollectorTest {

    private Context context;
    private CollectorServer server;
    private ExoPlayer player;
    private PriteNixModuleConfig config;
    /**
     * Holds what the connect listener delivered: the DZEventCollector on success or the Throwable
     * on error. It is null until either arrives, and a test clears it before connecting a second
     * time.
     */
    private final AtomicReference<Object> connection = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Initializing retrofit2.Platform with initialize=true runs its static set-up now,
            // while java.vm.name reads Dalvik; the finally puts the real name back whatever
            // happens, so the rest of the JVM sees it unchanged.
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        context = ApplicationProvider.getApplicationContext();
        // Started before the config so its config URL can be passed in; the restart case later
        // reads the chosen port back through port().
        server = CollectorServer.start(0, null);
        player = new ExoPlayer.Builder(context).build();
        // The first argument is the configuration id that the beacons carry back, as the mute case
        // checks.
        config = new PriteNixModuleConfig("qp-player", server.configUrl());
    }

    @After
    public void tearDown() {
        // release stops the collector's timer threads and its sampling thread, as the release
        // cases check, and runs before the player it watches is released.
        config.release();
        player.release();
        server.stop();
    }

    private void connect() {
        config.connect(context, player, new DZBeaconConnector.ConnectionListener() {
            @Override
            public void onSuccess(DZEventCollector collector) {
                connection.set(collector);
            }

            @Override
            public void onError(Throwable t) {
                connection.set(t);
            }
        });
        // Waits up to 10 s for either callback; if connect reported an error, the assertion fails
        // with that Throwable in its message.
        waitFor(() -> connection.get() != null, 10_000);
        assertTrue("connected: " + connection.get(), connection.get() instanceof DZEventCollector);
    }

    @Test
    public void playerEventsArePostedToTheBeaconServer() {
        connect();
        // pritenix_loaded is the first beacon awaited after connecting, so beacons are known to be
        // flowing before the player is touched.
        waitFor(() -> types().contains("pritenix_loaded"), 10_000);

        // Setting the volume to zero is what the collector reports as a mute event.
        player.setVolume(0f);
        waitFor(() -> types().contains("mute"), 10_000);

        // findFirst takes the first mute beacon in the server's list; the wait above guarantees
        // one exists, so get does not throw.
        JsonObject mute = server.beacons().stream()
                .filter(b -> b.getAsJsonObject("event").get("type").getAsString().equals("mute"))
                .findFirst().get();
        assertEquals("qp", mute.get("customer_code").getAsString());
        // configuration_id echoes the id given to PriteNixModuleConfig in setUp.
        assertEquals("qp-player", mute.get("configuration_id").getAsString());
        assertEquals("android_exo_player", mute.getAsJsonObject("player").get("player_name").getAsString());
        // Only the presence of event_count is required, not its value.
        assertTrue(mute.getAsJsonObject("event").getAsJsonObject("metrics").has("event_count"));
    }

    @Test
    public void aNewVideoSizeOfThePlayingItemIsPostedAsABitrateChange() {
        connect();
        waitFor(() -> types().contains("pritenix_loaded"), 10_000);
        player.setMediaItem(MediaItem.fromUri("http://127.0.0.1/clip.m3u8"));
        // The video decoder (a device's; Robolectric has none) reports the first size, then the next rendition's.
        Player.Listener collector = (Player.Listener) connection.get();
        // The collector is itself a Player.Listener, so its size callback is called directly;
        // 640x360 followed by 1280x720 must produce a bitrate_change beacon.
        collector.onVideoSizeChanged(new VideoSize(640, 360));
        collector.onVideoSizeChanged(new VideoSize(1280, 720));
        waitFor(() -> types().contains("bitrate_change"), 10_000);
    }

    @Test
    public void anEventOfANewSourceCarriesNoViewIdOfTheEarlierOne() {
        connect();
        waitFor(() -> types().contains("pritenix_loaded"), 10_000);
        player.setMediaItem(MediaItem.fromUri("http://127.0.0.1/one.m3u8"));
        // The first READY (a device's decoder reports it) sends the play request, which opens a view.
        ((Player.Listener) connection.get()).onPlaybackStateChanged(Player.STATE_READY);
        // Setting a second media item starts a new source, and the mute that follows must not
        // carry the view id that the play request carried.
        player.setMediaItem(MediaItem.fromUri("http://127.0.0.1/two.m3u8"));
        player.setVolume(0f);
        waitFor(() -> types().contains("play_request") && types().contains("mute"), 10_000);

        // The check runs on the beacon's whole JSON text, so a viewId key anywhere in it counts.
        assertTrue(beacon("play_request").toString().contains("viewId"));
        assertFalse(beacon("mute").toString().contains("viewId"));
    }

    @Test
    public void theClockOffsetAddsHalfTheRoundTripToTheServerTime() {
        connect();
        // The server read its clock at 10 000, the request went at 1 000 and the answer came at 1 400.
        new DZBeaconConnector() {
            @Override
            protected DZEventCollector createEventCollector() {
                return null;
            }
        }.getServerTime(10_000L, 1_000, 1_400);
        player.setVolume(0f);
        waitFor(() -> types().contains("mute"), 10_000);
        // Half the 400 ms round trip is 200, so the server's time at the answer is 10 000 + 200 =
        // 10 200, and 10 200 − 1 400 gives the 8 800 ms offset.
        assertEquals(8_800, beacon("mute").getAsJsonObject("ops_metadata").get("server_ts_offset_ms").getAsLong());
    }

    @Test
    public void anAdEventWithoutAnAdIsTracked() {
        connect();
        ((ExoPlayerEventCollector) connection.get()).trackIMAAdEvent(new AdEvent() {
            // No ad is attached to the event; CONTENT_PAUSE_REQUESTED must still be posted as
            // ad_break_start.
            public Ad getAd() {
                return null;
            }

            public AdEventType getType() {
                return AdEventType.CONTENT_PAUSE_REQUESTED;
            }

            public Map<String, String> getAdData() {
                return null;
            }
        });
        waitFor(() -> types().contains("ad_break_start"), 10_000);
    }

    @Test
    public void aReplayOfTheSameContentCountsItsPlayback() throws Exception {
        connect();
        // A silent MP3 written to the cache directory gives the player local content it can play
        // to its end.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(writeSilentMp3(context.getCacheDir(), 80, "clip.mp3"))));
        player.prepare();
        player.play();
        // Waits up to 20 s for the first playback to end; seeking back to 0 then replays the same
        // item without a new media item.
        runUntil(20_000, () -> player.getPlaybackState() == Player.STATE_ENDED);
        player.seekTo(0);
        runUntil(20_000, player::isPlaying);
        // The player's clock stands still here, so the replay is still playing when the counter's ticks run.
        Thread.sleep(2_500);
        // Idling the main looper after the sleep runs everything the collector posted there during
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        player.setVolume(0f);
        waitFor(() -> types().contains("mute"), 10_000);
        // A positive content playback duration on the later mute beacon shows the replay was
        // counted.
        assertTrue(beacon("mute").getAsJsonObject("event").getAsJsonObject("metrics").get("playback_duration_content_ms").getAsLong() > 0);
    }

    @Test
    public void releaseDuringPlaybackStopsTheCollectorsTimersAndPolling() {
        // Timer- threads that were alive before connect are recorded, so after release only these
        // may remain.
        Set<Thread> before = timers();
        connect();
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(writeSilentMp3(context.getCacheDir(), 80, "clip.mp3"))));
        player.prepare();
        player.play();
        runUntil(20_000, player::isPlaying);
        config.release();
        // containsAll holds once every Timer- thread the collector started has ended.
        waitFor(() -> before.containsAll(timers()), 5_000);
        // The player plays on to its end: no state of it starts the 500 ms poll again.
        runUntil(20_000, () -> player.getPlaybackState() == Player.STATE_ENDED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one more idle second, the main looper reports Duration.ZERO as its next task time,
        // meaning nothing is scheduled; a repeating poll would still have a task queued.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void releaseStopsTheBandwidthSamplingAndAConnectStartsItAgain() {
        connect();
        // The DeviceBandwidthSampler thread must already be running when connect returns.
        assertTrue(samplerRunning());
        config.release();
        waitFor(() -> !samplerRunning(), 5_000);

        // connect waits for the reference to become non-null, so it is cleared first; otherwise
        // the second connect would return at once with the old collector.
        connection.set(null);
        connect();
        assertTrue(samplerRunning());
    }

    @Test
    public void eventsWaitInSqliteWhileTheBeaconServerIsDownAndAreSentWhenItIsBack() throws Exception {
        connect();
        waitFor(() -> types().contains("pritenix_loaded"), 10_000);
        // The port is kept so the new server comes back on the same address the collector already
        // uses.
        int port = server.port();
        server.stop();

        player.setVolume(0f);
        // A second SqLiteFunctions on the same context reads the rows the collector stored.
        SqLiteFunctions queue = new SqLiteFunctions(context);
        waitFor(() -> queue.numberOfRows() > 0, 10_000);
        // A stored row's text contains the event type in quotes.
        assertTrue(queue.getAllEvents().stream().anyMatch(row -> row.getEvent().contains("\"mute\"")));

        server = CollectorServer.start(port, null);
        // The stored events are sent again 10 s after the configuration arrived, then every 30 s.
        waitFor(() -> types().contains("mute"), 40_000);
        // Once resent, the rows must also leave the queue.
        waitFor(() -> queue.numberOfRows() == 0, 5_000);
    }

    @Test
    public void aStoredRowThatCannotBeReadIsSkipped() throws Exception {
        SqLiteFunctions queue = new SqLiteFunctions(context);
        // A one-byte blob is written straight through DBHelper into sending_events, ahead of the
        // readable row.
        new DBHelper(context).getWritableDatabase().execSQL("INSERT INTO sending_events (events) VALUES (x'00')");
        // Of the two rows, only this readable {} row must come back, so the count below is 1.
        queue.insertRetryMsg("{}");
        // Read on a thread of its own, so a read that never ends fails this case and not the run.
        assertEquals(1, Executors.newSingleThreadExecutor().submit(queue::getAllEvents).get(5, TimeUnit.SECONDS).size());
    }

    /**
     * Returns the first beacon of the given type; get throws when none has arrived, so callers
     * wait for the type first.
     */
    private JsonObject beacon(String type) {
        return server.beacons().stream()
                .filter(b -> b.getAsJsonObject("event").get("type").getAsString().equals(type))
                .findFirst().get();
    }

    /**
     * Finds the sampler by thread name among every live thread in the JVM.
     */
    private static boolean samplerRunning() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("DeviceBandwidthSampler"));
    }

    /**
     * Collects live threads whose names start with Timer-, so a set taken before connect can be
     * compared with one taken after release.
     */
    private static Set<Thread> timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    /**
     * Recomputed on every call, so a wait sees beacons that arrived since the last round.
     */
    private List<String> types() {
        return server.beacons().stream()
                .map(b -> b.getAsJsonObject("event").get("type").getAsString())
                .collect(Collectors.toList());
    }

    /** Runs the main looper's posted work (where the player and Retrofit deliver) until the condition holds. */
    private static void waitFor(BooleanSupplier condition, long timeoutMs) {
        // Checks the condition before each idle and fails once the deadline has passed; the 20 ms
        // sleep between rounds lets work on other threads, such as posting beacons, progress.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt while sleeping becomes a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
