/*
 * Turns ExoPlayer callbacks and host-supplied IMA ad events into analytics messages, and enriches
 * each queued message with player metadata and metrics before it is sent. Callbacks build events
 * with EventBuilder and queue them with addEvent. The inherited collector later hands each message
 * to onTimer, which drops or passes it according to the rejectEvents, rejectHeartbeat and
 * startRecordingEvents flags, then fills it through getPlayerMetaData and getPlayerFluxData.
 * Counters and timestamps are shared between the callbacks and these enrichers, and a 500 ms
 * polling loop and one-second timers on the main looper keep them current. init must run first,
 * and reset starts each session clean.
 */
package com.pritenix.collector.gold;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.dz.collector.android.collector.DZEventCollector;
import com.dz.collector.android.eventtypes.EventBuilder;
import com.dz.collector.android.eventtypes.EventType;
import com.dz.collector.android.eventtypes.FluxDataType;
import com.dz.collector.android.eventtypes.MetadataType;
import com.dz.collector.android.util.DZAppSessionManager;
import com.dz.collector.android.v2.EventMessage;
import com.dz.collector.android.v2.enums.AbsShift;
import com.dz.collector.android.v2.enums.PlayerState;
import com.dz.collector.android.v2.enums.StreamingType;
import com.dz.collector.android.v2.enums.VideoType;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * All VOD and Live Content events are created from here from
 * player observer events.
 */

public class ExoPlayerEventCollector extends DZEventCollector implements Player.Listener, AnalyticsListener {
    private static final String TAG = ExoPlayerEventCollector.class.getCanonicalName();

    /**
     * Reported as PLAYER_NAME metadata on every message that passes onTimer.
     */
    private static final String EXO_PLAYER = "android_exo_player";

    /**
     * Used for the advertising id lookup, the display rotation label and the app session reset.
     */
    private Context context;

    private String currentSource = "";

    private boolean startTimedEvent = false;

    private long seekStartPosition = 0;

    private boolean isFirstResize = false;

    private boolean isRendition = false;

    private boolean isRunnig = true;

    private float playheadPosition = 0;
    private int bufferFillPercentage = 0;
    private int resolutioHeight = 0;
    private int resolutioWidth = 0;
    private String oldSource = "";
    private AdvertisingIdClient.Info adInfo = null;
    private boolean isPlayerReady = false;
    private boolean isPlay = false;
    private boolean isSeekStarted = false;
    private boolean isSeekEnded = false;
    /**
     * Starts true, so the first READY after a reset sends one IDLE event. That READY clears it,
     * and so does a buffering state that arrives before the player was ready. reset sets it back
     * to true.
     */
    private boolean isIdle = true;
    private int mPlayerHeight = 0, mPlayerWidth = 0;
    /**
     * mReadyState allows one PLAYER_READY event per session and is cleared by reset and by a
     * source change. mSendLoop stays false until onRepeatModeChanged fires, and until then LOOP
     * metadata is left out.
     */
    private boolean mReadyState = false, mControls = false, mAutoStart = false, mLoop = false, mSendLoop = false;
    private float mPlaybackSpeed = 0;
    private float defaultPlaybackRate = 0;
    private long mDuration = 0;
    private long mCurrentPosition = 0;
    /**
     * Written both by the state callbacks and by the 500 ms poll in getPlayerStateFluxData. The
     * playback-seconds counter only counts while this is PLAYING.
     */
    private PlayerState playerState = PlayerState.IDLE;
    private VideoType videoType = VideoType.CONTENT;
    /**
     * Created with the no-argument constructor during construction, so it is bound to the
     * constructing thread's Looper. It carries the self-reposting 500 ms poll, and reset removes
     * all of its callbacks to stop that loop.
     */
    private Handler mTimerHandler = new Handler();
    private boolean isPlaybackCompleted = false;


    private boolean isPlayerRequested = false;
    private boolean sentPlaybackStart = false;
    private boolean isSendPlayEvent = false;
    private boolean sentplaying = false;
    private boolean isSeekStartPosition = false;
    private boolean isSeekActivate = false;
    private boolean isLiveContentPlaying = false;
    private long mRenditionVideoBitrate = 0;
    private long mCurrentBitrateValue = 0;
    private boolean mediaRequested = false;
    private int numberOfVideosPlayed = 0;
    private boolean stopPlaybackTimer = true;
    /**
     * Gate for capturing ad details in trackIMAAdEvent. It is set by the first event carrying an
     * ad and cleared only on ALL_ADS_COMPLETED, so details are read once per ad sequence.
     */
    private boolean adRoleTypeFetched = false;
    private String adRolleType = "";
    private String previousAdRolleType = "";
    private double adDuration = 0;
    private String adSystem = "";
    private String adCreativeID = "";
    private String adID = "";
    private String advertiserName = "";
    private String adClickUrl = "";
    private long timeSinceLastAdHeartbeat = 0;
    private int numberOfAdsRequested = 0;
    private int numberOfAdsError = 0;
    private long timeSinceAdBreakStart = 0;
    private long timeSinceAdBreakStartTriggered = 0;
    private long numberOfAdsPlayed = 0;
    private long timeSinceAdRequested = 0;
    private long timeSinceAdRequestedTriggered = 0;
    private long timeSinceAdStarted = 0;
    private long timeSinceAdStartedTriggered = 0;
    private long timeSinceLastAd = 0;
    private long timeSinceLastAdTriggered = 0;
    private boolean playbackDurationAdsFinished = false;
    /**
     * Seconds counted by adsDurationTimer and reported in milliseconds as PLAYBACK_DURATION_ADS;
     * for example, 15 ticks are sent as 15000.
     */
    private long playbackDurationAds = 0;
    private long playbackStallCountAds = 0;
    private long timeSinceAdBufferStartTriggered = 0;
    private long timeSinceAdBufferStart = 0;
    private String requestID = "";
    private String contentSessionId = "";
    /**
     * Set when a PLAYBACK_COMPLETE message is processed. It is cleared by shouldUnlockEvents when
     * a PLAYER_READY, MEDIA_LOADED, RESUME, PLAYING or PLAYBACK_START message arrives. While it is
     * set, onTimer drops every message that isn't a custom_ event.
     */
    private boolean rejectEvents = false;
    private boolean playbackCompleteTriggered = false;
    private long contentSessionTimestamp = 0;
    /**
     * Heartbeats are dropped while this is true. It starts true, becomes false once playback
     * starts or resumes, and becomes true again on pause or end.
     */
    private boolean rejectHeartbeat = true;
    private boolean startRecordingEvents = true;
    private long timeSinceSeekStart = 0;
    private long timeSinceSeekStartTriggered = 0;
    private boolean seekStartTriggered = false;
    private long timeSinceStallStartMS = 0;
    /**
     * Wall-clock time of the open stall, or 0 when no stall is open. The buffer poller adds the
     * elapsed time to stallDuration and sets this back to 0.
     */
    private long timeStallStartTriggered = 0;
    /**
     * Becomes true on the first STALL_END message. Before that, STALL_DURATION_CONTENT_MS is not
     * attached at all.
     */
    private boolean stallEventTriggered = false;
    private int playbackStallCount = 0;
    private long timeBufferStartTriggered = 0;
    private long timeBufferEndTriggered = 0;
    private boolean bufferStartTriggered = false;
    private long timeHeartbeatTriggered = 0;
    private boolean heartbeatEventTriggered = false;
    private long timeSinceMilestoneTriggered = 0;
    private boolean milestoneTriggered = false;
    private boolean isMilestone10Passed = false, isMilestone25Passed = false, isMilestone50Passed = false,
            isMilestone75Passed = false, isMilestone90Passed = false, isMilestone95Passed = false;
    private long bufferDuration = 0;
    private long stallDuration = 0;
    private float volumeLevelPrecent = 0;
    private long playbackDuration = 0;
    private int errorCodeContent = 0;
    private String errorCodeContentMessage = "";
    private String audioTrackLang = "";
    private int audioTrackLenght = 0;
    private boolean playerReadyEventTriggered = false;
    private long mediContentRequest = 0;
    private String currentMediaTitle = "";
    private String currentMediaSubtitle = "";
    private String advertisingID = "";
    private String adSessionId = "";
    private String adBreakId = "";
    private String previousSource = "";
    private long engagementDuration = 0;
    /**
     * False until getPlayerMetaData first sees a source. That first sighting creates the content
     * session id without counting as a source change.
     */
    private boolean sourceCatched = false;
    private boolean videoURIChanged = false;
    /**
     * Set by a pause so that exactly one heartbeat still gets through rejectHeartbeats afterwards;
     * that heartbeat clears the flag.
     */
    private boolean pauseTriggered = false;
    private boolean resumeTriggered = false;
    private boolean defaultMuted = false;
    private boolean isMuted = false;
    private boolean defMuted = false;
    private long initialVideoBitarte = 0;
    private boolean onceD = false;
    private boolean fetchedBitrate = false;
    private long seekStartValue = 0;
    private Runnable runnable;
    private Handler seekHandler;
    private Runnable seekEnd;
    private Timer seekTimer;
    /**
     * Non-null only while a buffering episode is open. Its own task clears it when the player
     * leaves buffering, and while it is non-null a second buffering callback does not start
     * another poller.
     */
    private Timer bufferTimer;
    /**
     * Runs from the first ad STARTED until a content message reaches getPlayerMetaData, which
     * cancels it and clears the ad seconds.
     */
    private Timer adsDurationTimer;
    /**
     * Started on READY and stopped on ENDED. Each tick also checks for rendition changes.
     */
    private Timer engagementTimer;
    private String[] wrapperId;
    private String[] wrapperCreativeIds;
    private String[] wrapperAdSystem;

    private ExoPlayer player;
    private Format format;
    /**
     * IMA pod index values: 0 is the pre-roll pod and -1 the post-roll pod. Any other index is
     * treated as mid-roll.
     */
    private static final int PRE_ROLL_AD_TYPE = 0;
    private static final int MIDLE_ROLL_AD_TYPE = 1;
    private static final int POST_ROLL_AD_TYPE = -1;
    private AsyncTask<Void, Void, Void> getAdId;
    private AdEvent.AdEventListener adEventListener;
    private Double adTimeOffset;

    /**
     * One-second counter of content seconds actually played. It is started from
     * getCurrentMediaTitle and on each READY state, and cancelled by reset.
     */
    private Timer playbackTimer;

    private static final String BUFFERING = "Buffering";

    /**
     * Static, so every instance shares it; it holds the last non-empty version passed to init and
     * is reported as PLAYER_VERSION.
     */
    private static String VERSION = "";


    /**
     * Does no setup; init must be called to attach the collector to a player.
     */
    public ExoPlayerEventCollector() {
        
    }

    /**
     * Initialises the base collector and clears all playback state through reset. It then attaches
     * this object as both player listener and analytics listener, detaching it first from any
     * previous player so callbacks aren't received twice. A null player detaches the old one but
     * leaves the field pointing at it. The closing title lookup also starts the playback-seconds
     * timer. Returns this so calls can be chained.
     */
    public ExoPlayerEventCollector init(ExoPlayer player, Context context, String version) {
        super.init(context);
        reset();
        this.context = context;
        if (!TextUtils.isEmpty(version)) {
            VERSION = version;
        }

        if (this.player != null) {
            this.player.removeListener(this);
            this.player.removeAnalyticsListener(this);
        }

        if (player != null) {
            this.player = player;
            this.player.addListener(this);
            this.player.addAnalyticsListener(this);
        }
        getCurrentMediaTitle();
        return this;
    }

    /**
     * A null context is ignored, so the last context stays in use for the rotation and advertising
     * lookups.
     */
    public void setContext(Context context) {
        if (context != null)
            this.context = context;
    }

    /**
     * Moves the listeners to a new player as init does, but keeps all counters and session state
     * because reset isn't called.
     */
    public void setPlayer(ExoPlayer player) {
        if (this.player != null) {
            this.player.removeListener(this);
            this.player.removeAnalyticsListener(this);
        }

        if (player != null) {
            this.player = player;
            this.player.addListener(this);
            this.player.addAnalyticsListener(this);
        }
        getCurrentMediaTitle();
    }

    /**
     * When false, onTimer drops every message except custom_ events, which are checked before this
     * flag.
     */
    public void setStartRecordingEvents(boolean startRecordingEvents) {
        this.startRecordingEvents = startRecordingEvents;
    }

    /**
     * Maps an IMA AdEvent passed in by the host onto ad-flagged analytics events. Ad details are
     * captured from the first event carrying an ad after adRoleTypeFetched was cleared. The switch
     * then emits events for the event type; types not listed only take part in that capture.
     */
    public void trackIMAAdEvent(AdEvent adEvent) {
        if (!adRoleTypeFetched && adEvent.getAd() != null) {
            adRoleTypeFetched = true;
            adDuration = adEvent.getAd().getDuration();
            int position = adEvent.getAd().getAdPodInfo().getPodIndex();
            adSystem = adEvent.getAd().getAdSystem();
            // A different ad id means a new ad. An ad MEDIA_REQUEST is sent, and a fresh random
            // UUID becomes advertisingID, which is reported as ADVERTISING_ID metadata.
            if (!adID.equals(adEvent.getAd().getAdId())) {
                EventMessage eventMessage = EventBuilder.build(EventType.MEDIA_REQUEST, playheadPosition);
                eventMessage.setAdEvent(true);
                addEvent(eventMessage);
                advertisingID = UUID.randomUUID().toString();
            }
            adID = adEvent.getAd().getAdId();
            advertiserName = adEvent.getAd().getAdvertiserName();
            adCreativeID = adEvent.getAd().getCreativeAdId();
            wrapperId = adEvent.getAd().getAdWrapperIds();
            wrapperCreativeIds = adEvent.getAd().getAdWrapperCreativeIds();
            wrapperAdSystem = adEvent.getAd().getAdWrapperSystems();
            // getClickThruUrl is looked up by reflection on the runtime class. Any failure is
            // swallowed, and adClickUrl keeps its previous value.
            try {
                adClickUrl = (String) adEvent.getAd().getClass().getDeclaredMethod("getClickThruUrl").invoke(adEvent.getAd());
            } catch (Exception ex) {
            }
            // Example: pod index 0 gives pre, -1 gives post, and 2 gives mid.
            if (position != POST_ROLL_AD_TYPE) {
                if (position == PRE_ROLL_AD_TYPE) {
                    adRolleType = "pre";
                } else {
                    adRolleType = "mid";
                }
            } else {
                adRolleType = "post";
            }

            // The ad session id is created once and renewed only when the roll position changes,
            // for example from pre to mid. Consecutive ads of the same position share it.
            if (previousAdRolleType.isEmpty()) {
                previousAdRolleType = adRolleType;
                if (adSessionId.isEmpty()) {
                    adSessionId = UUID.randomUUID().toString();
                }
            } else {
                if (!previousAdRolleType.equals(adRolleType)) {
                    adSessionId = UUID.randomUUID().toString();
                    previousAdRolleType = adRolleType;
                }
            }
        }
        switch (adEvent.getType()) {
            // STARTED emits the ad start events in a fixed order and counts the ad as requested.
            // The ad-seconds timer then ticks every second until the next content message cancels
            // it in getPlayerMetaData.
            case STARTED: {
                EventMessage eventMessage = EventBuilder.build(EventType.PLAYBACK_START, playheadPosition);
                eventMessage.setAdEvent(true);
                addEvent(eventMessage);
                eventMessage = EventBuilder.build(EventType.AD_RENDITION_CHANGE, playheadPosition);
                eventMessage.setAdEvent(true);
                addEvent(eventMessage);
                numberOfAdsRequested++;
                if (adsDurationTimer == null) {
                    playbackDurationAdsFinished = false;
                    adsDurationTimer = new Timer();
                    adsDurationTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // ALL_ADS_COMPLETED sets playbackDurationAdsFinished, so the count
                            // freezes there even though the timer keeps running.
                            if (!playbackDurationAdsFinished) {
                                playbackDurationAds++;
                            }
                        }
                    }, 0, 1000);
                }
                EventMessage playBtn = EventBuilder.build(EventType.PLAY_BTN_AD, playheadPosition);
                playBtn.setAdEvent(true);
                addEvent(playBtn);
                EventMessage play = EventBuilder.build(EventType.PLAYING, playheadPosition);
                play.setAdEvent(true);
                addEvent(play);
                EventMessage event = EventBuilder.build(EventType.AD_IMPRESSION, playheadPosition);
                event.setAdEvent(true);
                addEvent(event);

                return;
            }
            case TAPPED: {
                EventMessage eventMessage = EventBuilder.build(EventType.AD_CLICK, playheadPosition);
                eventMessage.setAdEvent(true);
                addEvent(eventMessage);
                return;
            }

            // The content pause request marks the start of an ad break. A new break id is attached
            // to later ad-flagged messages, and the break start time feeds
            // TIME_SINCE_AD_BREAK_START.
            case CONTENT_PAUSE_REQUESTED: {
                EventMessage event = EventBuilder.build(EventType.AD_BREAK_START, playheadPosition);
                adBreakId = UUID.randomUUID().toString();
                event.setAdEvent(true);
                addEvent(event);
                timeSinceAdBreakStartTriggered = System.currentTimeMillis();
                return;
            }

            // Only counts and timestamps the stall; no event is sent for ad buffering.
            case AD_BUFFERING: {
                playbackStallCountAds++;
                timeSinceAdBufferStartTriggered = System.currentTimeMillis();
                return;
            }
            case PAUSED: {
                EventMessage eventMessage = EventBuilder.build(EventType.PAUSE, playheadPosition);
                eventMessage.setAdEvent(true);
                addEvent(eventMessage);
                return;
            }
            case SKIPPED: {
                EventMessage eventMessage = EventBuilder.build(EventType.AD_SKIPPED, playheadPosition);
                eventMessage.setAdEvent(true);
                addEvent(eventMessage);
                return;
            }

            // All ads are done. Milestone flags are cleared so content milestones are evaluated
            // from scratch, and the roll position is cleared so AD_POSITION is dropped. Clearing
            // adRoleTypeFetched lets the next ad capture its details again.
            case ALL_ADS_COMPLETED: {
                resetMilestoneFlags();
                playbackDurationAdsFinished = true;
                adRolleType = "";
                timeSinceAdBufferStartTriggered = 0;
                EventMessage eventMessage = EventBuilder.build(EventType.PLAYBACK_COMPLETE, playheadPosition);
                eventMessage.setAdEvent(true);
                addEvent(eventMessage);
                EventMessage eventMessage1 = EventBuilder.build(EventType.AD_BREAK_END, playheadPosition);
                eventMessage1.setAdEvent(true);
                addEvent(eventMessage1);
                adRoleTypeFetched = false;

                return;
            }

            // numberOfAdsPlayed grows here. LOADED also starts the ad-request, ad-start and
            // last-ad clocks that getPlayerFluxData reads.
            case LOADED: {
                numberOfAdsPlayed++;
                timeSinceAdRequestedTriggered = System.currentTimeMillis();
                timeSinceAdStartedTriggered = System.currentTimeMillis();
                timeSinceLastAdTriggered = System.currentTimeMillis();
                EventMessage loaded = EventBuilder.build(EventType.MEDIA_LOADED, playheadPosition);
                loaded.setAdEvent(true);
                addEvent(loaded);
            }
        }
    }


    /**
     * Counts the failure for the NUM_ERRORS_AD metric sent on every message. It also clears the
     * roll position, so AD_POSITION is left off until the next ad.
     */
    public void trackIMAAdErrorEvent(AdErrorEvent adErrorEvent) {
        numberOfAdsError++;
        EventMessage er = EventBuilder.build(EventType.AD_ERROR, playheadPosition);
        er.setAdEvent(true);
        addEvent(er);
        adRolleType = "";
    }


    /**
     * Stores the number of track groups. It takes the language of the first group, of any track
     * type, whose first format has a language other than und. When none qualifies, the previous
     * language stays. The result is sent as CURRENT_AUDIO_TRACK whenever it is non-empty.
     */
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        audioTrackLenght = trackGroups.length;
        for (int i = 0; i < trackGroups.length; i++) {
            String language = trackGroups.get(i).getFormat(0).language;
            if (language != null && !TextUtils.isEmpty(language) && !language.equalsIgnoreCase("und")) {
                audioTrackLang = language;
                break;
            }
        }
    }

    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
        // The player's volume is read instead of the argument. A zero volume sends MUTE each time
        // it is reported, while UNMUTE is sent only after an earlier mute.
        if (player.getVolume() == 0.0) {
            isMuted = true;
            addEvent(EventBuilder.build(EventType.MUTE, playheadPosition));
        } else if (this.isMuted && player.getVolume() > 0.0) {
            isMuted = false;
            addEvent(EventBuilder.build(EventType.UNMUTE, playheadPosition));
        }
        // Stored as a 0 to 1 fraction; getPlayerFluxData reports it times 100, so 0.5 becomes 50.
        volumeLevelPrecent = volume;
        EventMessage eventMessage = EventBuilder.build(EventType.VOLUME_CHANGE, playheadPosition);
        // Flagged as an ad event, so getPlayerMetaData labels it with the ad metadata type and
        // skips the content-side ad counter resets for it.
        eventMessage.setAdEvent(true);
        addEvent(eventMessage);
    }

    @Override
    protected EventMessage onTimer(EventMessage pendingMessage) {
        // Custom events skip every gate, including startRecordingEvents and rejectEvents.
        if (pendingMessage != null && isCustomEvent(pendingMessage)) {
            getPlayerMetaData(pendingMessage);
            getPlayerFluxData(pendingMessage);
            return pendingMessage;
        }
        // Runs before the rejectEvents check, so an unlocking event such as PLAYER_READY reopens
        // the stream and is itself sent.
        shouldUnlockEvents(pendingMessage);
        if (!startRecordingEvents || rejectEvents) {
            return null;
        }

        if (rejectHeartbeats(pendingMessage)) {
            return null;
        }

        // Metadata is filled first. It sets rejectEvents on PLAYBACK_COMPLETE and, on content
        // messages, cancels the ad timer and zeroes the ad clocks, so the flux values of the same
        // message already see those zeros.
        getPlayerMetaData(pendingMessage);
        getPlayerFluxData(pendingMessage);

        return pendingMessage;
    }

    @Override
    public void configure() {
        getAdId = new GetAdId();
        getAdId.execute();
        seekHandler = new Handler();
        EventMessage eventMessage = EventBuilder.build(EventType.PRITENIX_LOADED, playheadPosition);
        eventMessage.setInitiall(true);
        addEvent(eventMessage);
    }

    /**
     * AsyncTask wrapper that runs getIdThread off the main thread, because AdvertisingIdClient
     * blocks and must not be called on it.
     */
    private class GetAdId extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            getIdThread();
            return null;
        }
    }

    /**
     * Reads the advertising id and the limit-ad-tracking flag and hands them to
     * setAdvertisingDetails. IO and unavailable-service failures are ignored, and a repairable
     * failure is printed. On any failure adInfo stays as it was, so the closing check passes only
     * if a lookup has succeeded.
     */
    private void getIdThread() {
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (adInfo != null) {
                setAdvertisingDetails(adInfo.getId(), adInfo.isLimitAdTrackingEnabled());
            }
        } catch (IOException e) {
            // Unrecoverable error connecting to Google Play services.
        } catch (GooglePlayServicesNotAvailableException e) {
            // Google Play services is not available entirely.
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        if (adInfo != null) {
            setAdvertisingDetails(adInfo.getId(), adInfo.isLimitAdTrackingEnabled());
        }
    }

    /**
     * Returns true to drop the message. Apart from the rejectEvents case, only heartbeats are
     * affected: the first heartbeat after a pause passes and consumes pauseTriggered, and later
     * ones are dropped while rejectHeartbeat is set.
     */
    private boolean rejectHeartbeats(EventMessage pendingMessage) {
        boolean isHeartbeat = isMatch(pendingMessage, EventType.HEARTBEAT);

        if (rejectEvents) {
            return true;
        }

        if (isHeartbeat && pauseTriggered) {
            pauseTriggered = false;
            return false;
        }

        if (isHeartbeat && rejectHeartbeat) {
            return true;
        }

        return false;
    }

    /**
     * Compares against the event type's value string, whereas the checks in getPlayerFluxData use
     * toString.
     */
    private boolean isMatch(EventMessage pendingMessage, EventType eventType) {
        return pendingMessage.getEventV2().getType().equals(eventType.getValue());
    }

    /**
     * Attaches the metrics to a message that passed the gates. Elapsed times are derived from the
     * stored trigger timestamps at the moment the message is processed. Several markers follow a
     * two-step pattern: the message of the marker type sets a flag and reports 0, and later
     * messages report the time since the marker.
     */
    private void getPlayerFluxData(EventMessage pendingMessage) {

        // Example: a 3,000,000 bit/s format gives 3000000 / 1024 = 2929. An unset bitrate of -1
        // divides to 0, which getVideoBitrateValue replaces with 2056.
        pendingMessage.addMetrics(FluxDataType.BITRATE, getVideoBitrateValue());
        pendingMessage.addMetrics(FluxDataType.RENDITION_VIDEO_BITRATE_KBPS, getVideoBitrateValue());
        pendingMessage.addMetrics(FluxDataType.RENDITION_HEIGHT, resolutioHeight);
        pendingMessage.addMetrics(FluxDataType.RENDITION_WIDTH, resolutioWidth);
        // Built from the width; for example, a 1920 by 1080 video is named 1920p.
        pendingMessage.addMetrics(FluxDataType.RENDITION_NAME, resolutioWidth + "p");
        pendingMessage.addMetrics(FluxDataType.PLAYER_STATE, playerState.getValue());
        pendingMessage.addMetrics(FluxDataType.PLAY_HEAD_POSITION, getPlayheadPosition());
        pendingMessage.addMetrics(FluxDataType.BUFFER_FILL, bufferFillPercentage);
        pendingMessage.addMetrics(FluxDataType.PLAYBACK_RATE, mPlaybackSpeed);


        // Records when the last heartbeat was processed.
        if (pendingMessage.getEventV2() != null) {
            if (pendingMessage.getEventV2().getType().equals(EventType.HEARTBEAT.toString())) {
                heartbeatEventTriggered = true;
                timeHeartbeatTriggered = System.currentTimeMillis();
            }
        }

        pendingMessage.addMetrics(FluxDataType.VOLUME_LEVEL, volumeLevelPrecent * 100);
        pendingMessage.addMetrics(FluxDataType.PLAYBACK_DURATION_ADS, TimeUnit.SECONDS.toMillis(playbackDurationAds));
        // Each ad clock subtracts its stored trigger time from now. The ad callbacks set the
        // trigger times, and content messages in getPlayerMetaData set some of them back to 0.
        // Each clock treats 0 as unset and reports 0.
        timeSinceAdBufferStart = timeSinceAdBufferStartTriggered > 0 ? System.currentTimeMillis() - timeSinceAdBufferStartTriggered : 0;
        pendingMessage.addMetrics(FluxDataType.TIME_SINCE_AD_BUFFER_START, timeSinceAdBufferStart);
        timeSinceAdRequested = timeSinceAdRequestedTriggered > 0 ? System.currentTimeMillis() - timeSinceAdRequestedTriggered : 0;
        pendingMessage.addMetrics(FluxDataType.TIME_SINCE_AD_REQUESTED, timeSinceAdRequested);
        timeSinceAdBreakStart = timeSinceAdBreakStartTriggered > 0 ? System.currentTimeMillis() - timeSinceAdBreakStartTriggered : 0;
        pendingMessage.addMetrics(FluxDataType.TIME_SINCE_AD_BREAK_START, timeSinceAdBreakStart);
        timeSinceAdStarted = timeSinceAdStartedTriggered > 0 ? System.currentTimeMillis() - timeSinceAdStartedTriggered : 0;
        pendingMessage.addMetrics(FluxDataType.TIME_SINCE_AD_STARTED, timeSinceAdStarted);
        pendingMessage.addMetrics(FluxDataType.PLAYBACK_STALL_COUNT_ADS, playbackStallCountAds);
        pendingMessage.addMetrics(FluxDataType.NUMBER_OF_ADS_PLAYED, numberOfAdsPlayed);
        pendingMessage.addMetrics(FluxDataType.NUMBER_OF_ADS_REQUESTED, numberOfAdsRequested);
        timeSinceLastAd = timeSinceLastAdTriggered > 0 ? System.currentTimeMillis() - timeSinceLastAdTriggered : 0;
        pendingMessage.addMetrics(FluxDataType.TIME_SINCE_LAST_AD, timeSinceLastAd);



        pendingMessage.addMetrics(FluxDataType.TIME_SINCE_LAST_AD_HEARTBEAT, timeSinceLastAdHeartbeat);

        // Example: a stall opened at 10,000 ms and a message processed at 12,500 ms report 2500.
        // With no open stall the value is 0, and the STALL_START message itself always reports 0.
        timeSinceStallStartMS = timeStallStartTriggered > 0 ? System.currentTimeMillis() - timeStallStartTriggered : 0;

        if (pendingMessage.getEventV2() != null && pendingMessage.getEventV2().getType().equalsIgnoreCase(EventType.STALL_START.toString()))
            timeSinceStallStartMS = 0;

        // The STALL_END message reports 0 and sets stallEventTriggered. Messages after it carry
        // the stallDuration accumulated by the buffer poller.
        if (pendingMessage.getEventV2() != null && pendingMessage.getEventV2().getType().equalsIgnoreCase(EventType.STALL_END.toString())) {
            stallEventTriggered = true;
            pendingMessage.addMetrics(FluxDataType.STALL_DURATION_CONTENT_MS, 0);
        } else if (stallEventTriggered) {
            pendingMessage.addMetrics(FluxDataType.STALL_DURATION_CONTENT_MS, stallDuration);
        }

        pendingMessage.addMetrics(FluxDataType.TIME_SINCE_STALL_START, timeSinceStallStartMS);
        pendingMessage.addMetrics(FluxDataType.TIME_SINCE_LAST_STALL_START_CONTENT_MS, timeSinceStallStartMS);
        pendingMessage.addMetrics(FluxDataType.PLAYBACK_STALL_COUNT, playbackStallCount);
        pendingMessage.addMetrics(FluxDataType.STALL_COUNT_CONTENT, playbackStallCount);
        pendingMessage.addMetrics(FluxDataType.NUMBER_OF_VIDEOS_PLAYED, numberOfVideosPlayed);

        // TIME_SINCE_SEEK_START is 0 on the SEEK_START message and before any seek. After that,
        // every message reports the milliseconds since the latest onSeekStarted, because
        // seekStartTriggered is never cleared.
        long timeSinceSeekStart = 0;
        if (pendingMessage.getEventV2() != null && pendingMessage.getEventV2().getType().equalsIgnoreCase(EventType.SEEK_START.toString())) {
            seekStartTriggered = true;
        } else if (seekStartTriggered) {
            if (timeSinceSeekStartTriggered > 0)
                timeSinceSeekStart = System.currentTimeMillis() - timeSinceSeekStartTriggered;
        }
        pendingMessage.addMetrics(FluxDataType.TIME_SINCE_SEEK_START, timeSinceSeekStart);
        // Same pattern for buffering, timed from the BUFFER_START sent by getPlayerBasicEvents.
        long timeBufferStart = 0;
        if (pendingMessage.getEventV2() != null && pendingMessage.getEventV2().getType().equalsIgnoreCase(EventType.BUFFER_START.toString())) {
            bufferStartTriggered = true;
        } else if (bufferStartTriggered) {
            if (timeBufferStartTriggered > 0)
                timeBufferStart = System.currentTimeMillis() - timeBufferStartTriggered;
        }
        pendingMessage.addMetrics(FluxDataType.TIME_SINCE_LAST_BUFFER_START_CONTENT_MS, timeBufferStart);
        // The player is read on the main looper because ExoPlayer must be accessed from its
        // application thread. BUFFER_LENGHT_MS is therefore added when that post runs, not before
        // this method returns.
        if (player != null) {
            new Handler(Looper.getMainLooper()).post(() -> pendingMessage.addMetrics(FluxDataType.BUFFER_LENGHT_MS, player.getTotalBufferedDuration()));
        }
        pendingMessage.addMetrics(FluxDataType.BUFFER_DURATION_CONTENT_MS, bufferDuration);
        // The seconds counter is reported in milliseconds; for example, 95 counted seconds are
        // sent as 95000. A PLAYBACK_COMPLETE message reports the count and then starts it over at
        // 0.
        if (pendingMessage.getEventV2() != null && pendingMessage.getEventV2().getType().equalsIgnoreCase(EventType.PLAYBACK_COMPLETE.toString())) {
            pendingMessage.addMetrics(FluxDataType.PLAYBACK_DURATION_CONTENT_MS, TimeUnit.SECONDS.toMillis(playbackDuration));
            playbackDuration = 0;
        } else {
            pendingMessage.addMetrics(FluxDataType.PLAYBACK_DURATION_CONTENT_MS, TimeUnit.SECONDS.toMillis(playbackDuration));
        }
        // Stays 0 until getPlayerBasicEvents starts a content session or a source change is seen,
        // and is set back to 0 when playback ends.
        pendingMessage.addMetrics(FluxDataType.CONTENT_SESSION_START_TS_MS, contentSessionTimestamp);

        if (!audioTrackLang.isEmpty()) {
            pendingMessage.addMetrics(FluxDataType.CURRENT_AUDIO_TRACK, audioTrackLang);
        }

        if (!currentMediaSubtitle.isEmpty()) {
            pendingMessage.addMetrics(FluxDataType.CURRENT_SUBTITLES, currentMediaSubtitle);
        }

        // Same two-step pattern for milestones, timed from createMileStoneEvent.
        long timeSinceLastMilestone = 0;
        if (pendingMessage.getEventV2() != null && pendingMessage.getEventV2().getType().equalsIgnoreCase(EventType.MILESTONE.toString())) {
            milestoneTriggered = true;
        } else if (milestoneTriggered) {
            if (timeSinceMilestoneTriggered > 0)
                timeSinceLastMilestone = System.currentTimeMillis() - timeSinceMilestoneTriggered;

        }
        
        pendingMessage.addMetrics(FluxDataType.TIME_SINCE_LAST_MILESTONE, timeSinceLastMilestone);
        // mediContentRequest counts the content MEDIA_REQUEST events sent since the last reset.
        pendingMessage.addMetrics(FluxDataType.NUMBER_OF_VIDEOS_REQUESTED, mediContentRequest);

    }

    /**
     * A message counts as an ad event if its type has an ad prefix, if it carries the ad flag, or
     * if the player is playing an ad when the message is processed.
     */
    private boolean isAdEvent(EventMessage pendingMessage) {
        if (pendingMessage.getEventV2().getType().startsWith("ad_") || pendingMessage.getEventV2().getType().startsWith("Ad_") || pendingMessage.isAdEvent())
            return true;
        return player != null && player.isPlayingAd();
    }

    private boolean isCustomEvent(EventMessage pendingMessage) {
        if (pendingMessage.getEventV2().getType().startsWith("custom_"))
            return true;
        return false;
    }

    /**
     * Live means the current window is both dynamic and seekable. A dynamic window that can't be
     * seeked is treated as not live.
     */
    private boolean isLiveContent() {
        if (player != null) {
            return player.isCurrentWindowDynamic() && player.isCurrentWindowSeekable();
        }
        return false;
    }

    private boolean isPlayerDefaultMuted() {
        return player.getVolume() == 0.0;
    }

    /**
     * Reads the media item's title into currentMediaTitle and also starts the playback-seconds
     * timer, which is why init, setPlayer and the new-session and source-change paths call it.
     * String.valueOf turns a null title into the text null, so any title containing null is
     * cleared.
     */
    private void getCurrentMediaTitle() {
        startPlaybackTimer();
        try {
            if (player != null && player.getCurrentMediaItem() != null) {
                currentMediaTitle = String.valueOf(player.getCurrentMediaItem().mediaMetadata.title);
            }
        } catch (Exception e) {
            currentMediaTitle = "";
        }
        if (currentMediaTitle.contains("null")) {
            currentMediaTitle = "";
        }
    }

    /**
     * Runs on the main looper because it touches the player. The first subtitle configuration's
     * language becomes currentMediaSubtitle, updated only when the post runs, after the calling
     * message has been built.
     */
    private void getCurrentMediaSubtitle() {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (player != null && player.getCurrentMediaItem() != null && player.getCurrentMediaItem().mediaMetadata != null
                        && player.getCurrentMediaItem().localConfiguration != null && player.getCurrentMediaItem().localConfiguration.subtitleConfigurations != null
                        && !player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.isEmpty()) {
                    currentMediaSubtitle = player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0).language;
                }
            } catch (Exception e) {
                currentMediaSubtitle = "";
            }
        });
    }

    /**
     * Attaches descriptive metadata and also drives the content session. It creates or renews
     * contentSessionId when the source first appears, when the source changes, and on the first
     * message after a completed playback of the same source. On content messages it stops the ad
     * timer and clears the ad clocks.
     */
    private void getPlayerMetaData(EventMessage pendingMessage) {

        // Seeing PLAYBACK_COMPLETE here closes the stream: onTimer drops every message after this
        // one until shouldUnlockEvents reopens it.
        if (pendingMessage.getEventV2() != null && pendingMessage.getEventV2().getType().equalsIgnoreCase(EventType.PLAYBACK_COMPLETE.toString())) {
            playbackCompleteTriggered = true;
            rejectEvents = true;
        }

        // The default mute state is sampled once, on the first message after the player became
        // ready, and reused for every later message; until then DEFAULT_MUTED is false.
        if (isPlayerReady && !defaultMuted) {
            defMuted = isPlayerDefaultMuted();
            defaultMuted = true;
        }
        pendingMessage.addMetadata(MetadataType.DEFAULT_MUTED, defMuted);

        if (isFullScreen()) {
            pendingMessage.addMetadata(MetadataType.FULLSCREEN, true);
        } else {
            pendingMessage.addMetadata(MetadataType.FULLSCREEN, false);
        }

        if (isLiveContentPlaying) {
            pendingMessage.addMetadata(MetadataType.STREAMING_TYPE, StreamingType.LIVE.getValue());
        } else {
            pendingMessage.addMetadata(MetadataType.STREAMING_TYPE, StreamingType.VOD.getValue());
            // Duration is sent only for VOD, in whole seconds; for example, 125400 ms is sent as
            // 125.
            pendingMessage.addMetadata(MetadataType.DURATION, TimeUnit.MILLISECONDS.toSeconds(mDuration));
        }

        if (getSource() != null) {
            // The first sighting sets previousSource, so the comparison below sees no change and a
            // second new session isn't started for it.
            if (!sourceCatched) {
                getCurrentMediaSubtitle();
                previousSource = getSource().toString();
                contentSessionId = UUID.randomUUID().toString();
                sourceCatched = true;
            }
            // A new source URI starts a new content session with a fresh id and start time.
            // Clearing mReadyState lets the next READY state send PLAYER_READY again.
            if (!previousSource.equals(getSource().toString())) {
                getCurrentMediaTitle();
                previousSource = getSource().toString();
                contentSessionId = UUID.randomUUID().toString();
                contentSessionTimestamp = System.currentTimeMillis();
                mReadyState = false;
                videoURIChanged = true;
            } else {
                // Same source after a completion: the first later message that isn't the
                // PLAYBACK_COMPLETE itself gets a new session id, so a replay counts as a new
                // session.
                if (playbackCompleteTriggered && pendingMessage.getEventV2() != null && !pendingMessage.getEventV2().getType().equalsIgnoreCase(EventType.PLAYBACK_COMPLETE.toString())) {
                    playbackCompleteTriggered = false;
                    contentSessionId = UUID.randomUUID().toString();
                }
                videoURIChanged = false;
                getCurrentMediaSubtitle();
            }
            pendingMessage.addMetadata(MetadataType.SOURCE, getSource().toString());
        }
        if (getSource() != null) {
            if (getSource().getScheme() != null) {
                // The URI scheme, such as https, is reported as the streaming protocol.
                pendingMessage.addMetadata(MetadataType.STREAMING_PROTOCOL, getSource().getScheme());
            }
        }

        if (!adRolleType.isEmpty()) {
            pendingMessage.addMetadata(MetadataType.AD_POSITION, adRolleType);
        }

        pendingMessage.addMetadata(MetadataType.VIDEO_TYPE, videoType.getValue());
        pendingMessage.addMetadata(MetadataType.READY_STATE, mReadyState);

        pendingMessage.addMetadata(MetadataType.PLAYER_NAME, EXO_PLAYER);
        pendingMessage.addMetadata(MetadataType.PLAYER_VERSION, VERSION);
        pendingMessage.addMetadata(MetadataType.DZ_SDK_VERSION, "2.2.3");
        pendingMessage.addMetadata(MetadataType.CONTROLS, mControls);
        pendingMessage.addMetadata(MetadataType.AUTOSTART, mAutoStart);
        pendingMessage.addMetadata(MetadataType.CASTING, isCasting());
        pendingMessage.addMetadata(MetadataType.DEFAULT_PLAYBACK_RATE, defaultPlaybackRate);

        pendingMessage.addMetadata(MetadataType.PLAYER_HEIGHT, mPlayerHeight);
        pendingMessage.addMetadata(MetadataType.PLAYER_WIDTH, mPlayerWidth);
        pendingMessage.addMetadata(MetadataType.ORIENTATION, getRotation(context));

        if (!currentMediaTitle.isEmpty()) {
            pendingMessage.addMetadata(MetadataType.TITLE, currentMediaTitle);
        }

        if (!advertisingID.isEmpty()) {
            pendingMessage.addMetadata(MetadataType.ADVERTISING_ID, advertisingID);
        }

        if (!adSessionId.isEmpty()) {
            pendingMessage.addMetadata(MetadataType.AD_SESSION_ID, adSessionId);
        }

        // The break id is attached only to messages flagged as ad events. The single & evaluates
        // both operands but gives the same result as &&.
        if (!adBreakId.isEmpty() & pendingMessage.isAdEvent()) {
            pendingMessage.addMetadata(MetadataType.AD_BREAK_ID, adBreakId);
        }

        if (!adClickUrl.isEmpty()) {
            pendingMessage.addMetadata(MetadataType.AD_CLICK_URL, adClickUrl);
        }
        if (adDuration > 0) {
            pendingMessage.addMetadata(MetadataType.AD_DURATION_SEC, adDuration);
        }

        if (!adID.isEmpty()) {
            pendingMessage.addMetadata(MetadataType.AD_ID, adID);
        }

        if (!adCreativeID.isEmpty()) {
            pendingMessage.addMetadata(MetadataType.AD_CREATIVE_ID, adCreativeID);
        }

        pendingMessage.addMetadata(MetadataType.AD_SYSTEM, adSystem);
        pendingMessage.addMetadata(MetadataType.ADVERTISER_NAME, advertiserName);
        pendingMessage.addMetadata(MetadataType.WRAPPER_SYSTEMS, wrapperAdSystem);
        pendingMessage.addMetadata(MetadataType.WRAPPER_CREATIVE_IDS, wrapperCreativeIds);
        pendingMessage.addMetadata(MetadataType.WRAPPER_ID, wrapperId);

        pendingMessage.addMetrics(FluxDataType.NUM_ERRORS_AD, numberOfAdsError);

        // Initial messages, the loaded event and PLAYER_READY, carry no content session id.
        if (!pendingMessage.isInitiall()) {
            pendingMessage.addMetadata(MetadataType.CONTENT_SESSION_ID, contentSessionId);

        }

        if (isAdEvent(pendingMessage)) {
            pendingMessage.addMetadata(MetadataType.METADATA_TYPE, VideoType.AD.getValue());
        } else {

            if (pendingMessage.getEventV2() != null && pendingMessage.getEventV2().getType().equalsIgnoreCase(EventType.PLAYER_READY.toString())) {
                playerReadyEventTriggered = true;
            }

            pendingMessage.addMetadata(MetadataType.METADATA_TYPE, VideoType.CONTENT.getValue());

            // The first content message after ads ends ad timing. The ad-seconds timer is
            // cancelled and its count zeroed, and the ad clocks and ad stall count are cleared.
            if (adsDurationTimer != null) {
                adsDurationTimer.cancel();
                adsDurationTimer = null;
                playbackDurationAds = 0;
                playbackDurationAdsFinished = true;
            }

            timeSinceAdBufferStartTriggered = 0;
            timeSinceAdStartedTriggered = 0;
            timeSinceAdRequestedTriggered = 0;
            playbackStallCountAds = 0;
            timeSinceLastAdTriggered = 0;

        }

        // LOOP is sent only once a repeat mode change has been observed, so the default off mode
        // isn't reported.
        if (mSendLoop) {
            pendingMessage.addMetadata(MetadataType.LOOP, mLoop);
        }
    }

    /**
     * Clears rejectEvents for events that show playback is starting again. This lets a new session
     * report after PLAYBACK_COMPLETE closed the stream.
     */
    private void shouldUnlockEvents(EventMessage pendingMessage) {
        if (pendingMessage.getEventV2() != null) {
            if (pendingMessage.getEventV2().getType().equalsIgnoreCase(EventType.PLAYER_READY.toString())
                    || pendingMessage.getEventV2().getType().equalsIgnoreCase(EventType.MEDIA_LOADED.toString())
                    || pendingMessage.getEventV2().getType().equalsIgnoreCase(EventType.RESUME.toString())
                    || pendingMessage.getEventV2().getType().equalsIgnoreCase(EventType.PLAYING.toString())
                    || pendingMessage.getEventV2().getType().equalsIgnoreCase(EventType.PLAYBACK_START.toString())) {
                rejectEvents = false;
            }
        }
    }

    /**
     * Maps the default display rotation to a label. 0 and 180 degrees give portrait; 90, 270 and
     * any other value give landscape. A null context gives portrait.
     */
    public String getRotation(Context context) {
        String rotation = "portrait";
        if (context != null) {
            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final int orientation = windowManager.getDefaultDisplay().getOrientation();

            switch (orientation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_180:
                    rotation = "portrait";
                    break;
                case Surface.ROTATION_90:
                case Surface.ROTATION_270:
                default:
                    rotation = "landscape";
                    break;
            }
        }
        return rotation;
    }

    /**
     * Returns the current video format bitrate divided by 1024, with 0 replaced by 2056. Returns 0
     * when there is no player, no video format, or an exception.
     */
    private long getVideoBitrateValue() {
        long val = 0;
        try {
            if (player != null && player.getVideoFormat() != null) {
                val = player.getVideoFormat().bitrate / 1024;
                if (val == 0) {
                    val = 2056;
                }
            }
        } catch (Exception e) {
            val = 0;
        }
        return val;
    }

    /**
     * Called every second by the engagement timer. It compares the current bitrate with the value
     * from the previous check and emits RENDITION_CHANGE with an ABS_SHIFT direction when they
     * differ; for example, 2929 then 1464 is a shift down. The first successful read only records
     * the baseline. An exception clears fetchedBitrate, so the next read records a new baseline
     * instead of comparing.
     */
    private long checkBitrateValue() {
        long val = 0;
        try {
            if (player != null && player.getVideoFormat() != null) {
                val = player.getVideoFormat().bitrate / 1024;
                if (val == 0) {
                    val = 2056;
                }
                if (fetchedBitrate && initialVideoBitarte != val) {
                    isRendition = true;
                    EventMessage eventMessage = EventBuilder.build(EventType.RENDITION_CHANGE, playheadPosition);
                    if (initialVideoBitarte > val)
                        eventMessage.addMetadata(MetadataType.ABS_SHIFT, AbsShift.DOWN.getValue());
                    else
                        eventMessage.addMetadata(MetadataType.ABS_SHIFT, AbsShift.UP.getValue());
                    addEvent(eventMessage);
                }
                initialVideoBitarte = val;
                fetchedBitrate = true;
            }
        } catch (Exception ex) {
            val = 0;
            fetchedBitrate = false;
        }
        return val;
    }

    /**
     * Returns the current media item's URI. With no media item or no local configuration the call
     * throws inside the try, the trace is printed, and null is returned.
     */
    private Uri getSource() {
        Uri source = null;
        try {
            source = Objects.requireNonNull(player.getCurrentMediaItem().localConfiguration).uri;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return source;
    }

    @Override
    public void onSeekStarted(EventTime eventTime) {
        EventMessage eventMessage = EventBuilder.build(EventType.SEEK_START, playheadPosition);
        seekStartValue = player.getCurrentPosition();
        addEvent(eventMessage);
        timeSinceSeekStartTriggered = System.currentTimeMillis();
    }

    /**
     * Sends SEEK_END with the start point saved by onSeekStarted and the current position as the
     * end point, both in milliseconds.
     */
    public void onSeekProcessed(EventTime eventTime) {
        EventMessage eventMessage = EventBuilder.build(EventType.SEEK_END, playheadPosition);
        eventMessage.addMetadata(MetadataType.SEEK_START_POINT, seekStartValue);
        eventMessage.addMetadata(MetadataType.SEEK_END_POINT, player.getCurrentPosition());
        addEvent(eventMessage);
    }

    /**
     * Always false, so the CASTING metadata, like FULLSCREEN below, is constant.
     */
    private boolean isCasting() {
        return false;
    }

    boolean isFullScreen() {
        return false;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        if (isPlay) {
            mAutoStart = true;
        } else {
            mAutoStart = false;
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        getPlayerBasicEvents(playbackState);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        getRepeatMode(repeatMode, true);
    }


    @Override
    public void onPlayerError(PlaybackException error) {
        playerState = PlayerState.IDLE;
        errorCodeContent = error.errorCode;
        errorCodeContentMessage = error.getMessage();
        EventMessage eventMessage = EventBuilder.build(EventType.ERROR, playheadPosition);
        eventMessage.addMetadata(MetadataType.ERROR_CODE, errorCodeContent);
        eventMessage.addMetadata(MetadataType.ERROR_MSG, errorCodeContentMessage);
        addEvent(eventMessage);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, @Player.DiscontinuityReason int reason) {
        seekStartPosition = mCurrentPosition;
        if (reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT) {
            if (!isSeekEnded) {
                isSeekEnded = true;
            }
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // Reads the speed from the player rather than the argument, so DEFAULT_PLAYBACK_RATE
        // follows the latest speed change.
        defaultPlaybackRate = player.getPlaybackParameters().speed;
    }

    private void resetMilestoneFlags() {
        isMilestone10Passed = false;
        isMilestone25Passed = false;
        isMilestone50Passed = false;
        isMilestone75Passed = false;
        isMilestone90Passed = false;
        isMilestone95Passed = false;
    }

    /**
     * Returns playback, buffering, stall, seek, milestone and request state to its starting
     * values, and stops the polling loop and the playback-seconds timer. Ad state, rejectEvents,
     * the content session id, numberOfVideosPlayed and the engagement and buffer timers are not
     * touched, so they carry into the next session.
     */
    private void reset() {
        mediContentRequest = 0;
        contentSessionTimestamp = 0;
        startTimedEvent = false;
        timeBufferStartTriggered = 0;
        bufferStartTriggered = false;
        timeStallStartTriggered = 0;
        bufferDuration = 0;
        stallDuration = 0;
        stallEventTriggered = false;
        seekStartPosition = 0;
        isRendition = false;
        isFirstResize = false;
        resolutioHeight = 0;
        resolutioWidth = 0;
        playbackStallCount = 0;
        oldSource = "";
        adInfo = null;
        timeSinceStallStartMS = 0;
        playheadPosition = 0;
        bufferFillPercentage = 0;
        mPlaybackSpeed = 0;
        isPlayerReady = false;
        isPlay = false;
        isSeekStarted = false;
        isSeekEnded = false;
        isIdle = true;
        defaultPlaybackRate = 0;
        mReadyState = false;
        mControls = false;
        mAutoStart = false;
        timeSinceSeekStartTriggered = 0;
        mLoop = false;
        isPlaybackCompleted = false;
        isPlayerRequested = false;
        currentSource = "";
        playerState = PlayerState.IDLE;
        videoType = VideoType.CONTENT;
        mDuration = 0;
        resetMilestoneFlags();
        mCurrentPosition = 0;
        sentPlaybackStart = false;
        sentplaying = false;
        isSeekStartPosition = false;
        isSendPlayEvent = false;
        isSeekActivate = false;
        isLiveContentPlaying = false;
        mRenditionVideoBitrate = 0;
        milestoneTriggered = false;
        getAdId = null;
        if (this.format != null) {
            format = null;
        }

        // Removing all callbacks ends the self-reposting poll; the next state change starts it
        // again.
        if (seekHandler != null) {
            seekHandler.removeCallbacksAndMessages(null);
        }

        if (mTimerHandler != null) {
            mTimerHandler.removeCallbacksAndMessages(null);
        }

        resetPlaybackTimer();

    }

    /**
     * Translates a playback state into events and state flags. It first starts a polling runnable,
     * then handles the state-specific case. For READY it also runs the one-time request and start
     * sequence, queued in this order: IDLE if due, PLAYER_READY, MEDIA_REQUEST, PLAY_REQUEST,
     * PLAY, then MEDIA_LOADED after 500 ms and PLAYBACK_START and PLAYING after 550 ms.
     */
    void getPlayerBasicEvents(int playbackstate) {
        startEventTimer();
        switch (playbackstate) {
            case Player.STATE_BUFFERING: {

                playerState = PlayerState.BUFFERING;
                Log.i(TAG, "getPlayerBasicEvents: ");
                // Buffering is reported only after the first READY has set mediaRequested, so the
                // initial load sends no BUFFER_START or stall.
                if (this.mediaRequested) {
                    addEvent(EventBuilder.build(EventType.BUFFER_START, playheadPosition));
                    timeBufferStartTriggered = System.currentTimeMillis();

                    // STALL_START follows 200 ms later on the calling thread's looper and
                    // increments the count reported as PLAYBACK_STALL_COUNT.
                    new Handler().postDelayed(() -> {
                        addEvent(EventBuilder.build(EventType.STALL_START, playheadPosition));

                        playbackStallCount++;
                        timeStallStartTriggered = System.currentTimeMillis();
                    }, 200);

                    // A single poller checks every 500 ms on the main looper whether buffering has
                    // ended. When it has, the poller sends BUFFER_END and STALL_END, adds the
                    // elapsed times and cancels itself. Example: BUFFER_START at 5,000 ms and the
                    // first poll after the end at 6,300 ms add 1300 to bufferDuration.
                    if (bufferTimer == null) {
                        bufferTimer = new Timer();
                        bufferTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (player.getPlaybackState() != Player.STATE_BUFFERING) {

                                            EventMessage event = EventBuilder.build(EventType.BUFFER_END, playheadPosition);
                                            addEvent(event);
                                            timeBufferEndTriggered = System.currentTimeMillis();
                                            bufferDuration += (timeBufferEndTriggered - timeBufferStartTriggered);
                                            EventMessage eventStallEnd = EventBuilder.build(EventType.STALL_END, playheadPosition);
                                            addEvent(eventStallEnd);
                                            if (timeStallStartTriggered > 0) {
                                                stallDuration += (System.currentTimeMillis() - timeStallStartTriggered);
                                                timeStallStartTriggered = 0;
                                            }
                                            if (bufferTimer != null) {
                                                bufferTimer.cancel();
                                            }
                                            bufferTimer = null;
                                        }

                                    }
                                });


                            }
                        }, 0, 500);

                    }

                    // Buffering before the first ready state is reported as IDLE. Clearing isIdle
                    // stops the READY case from sending its IDLE event.
                    if (!isPlayerReady) {
                        playerState = PlayerState.IDLE;
                        isIdle = false;
                    }
                }
                startTimedEvent = true;
            }
            break;
            case Player.STATE_IDLE:
                playerState = PlayerState.IDLE;
                addEvent(EventBuilder.build(EventType.IDLE, playheadPosition));
                break;
            case Player.STATE_READY:
                // Clearing isPlaybackCompleted re-enables milestone checks after a previous end.
                isPlaybackCompleted = false;
                // startEngagementTimer and startPlaybackTimer create a timer only when none is
                // running, so repeated READY states don't stack timers. The playback timer is
                // started again here after an end cancelled it, so a replay is counted.
                startEngagementTimer();
                startPlaybackTimer();
                if (isIdle) {
                    isIdle = false;
                    playerState = PlayerState.IDLE;
                    addEvent(EventBuilder.build(EventType.IDLE, playheadPosition));
                }

                if (!isPlayerReady) {
                    if (playbackstate != Player.STATE_ENDED) {
                        playerState = PlayerState.IDLE;
                        isPlayerReady = true;
                    }
                }


                break;
            case Player.STATE_ENDED:
                // End of content: timers are stopped, PLAYBACK_COMPLETE is queued and reset runs.
                // The flags set after reset must stay after it, because reset clears
                // isPlaybackCompleted, and that flag keeps milestones from firing until the next
                // READY.
                resetEngagementTimer();
                playerState = PlayerState.IDLE;
                contentSessionTimestamp = 0;
                resetPlaybackTimer();
                addEvent(EventBuilder.build(EventType.PLAYBACK_COMPLETE, playheadPosition));
                stopPlaybackTimer = true;
                reset();
                rejectHeartbeat = true;
                mediaRequested = false;
                isPlay = false;
                isPlaybackCompleted = true;
                break;
        }
        if (playbackstate == Player.STATE_READY) {
            // First READY of a session. PLAYER_READY is flagged initial, and mediaRequested
            // enables buffering reports from now on.
            if (!mReadyState) {
                mReadyState = true;
                EventMessage rdystate = EventBuilder.build(EventType.PLAYER_READY, playheadPosition);
                rdystate.setInitiall(true);
                addEvent(rdystate);
                if (!mediaRequested) {
                    mediaRequested = true;
                }
                // Only reset clears isPlayerRequested. So the media request, the play request and
                // the delayed MEDIA_LOADED happen once per reset cycle, even if a source change
                // sends PLAYER_READY again.
                if (!isPlayerRequested) {
                    isPlayerRequested = true;
                    addEvent(EventBuilder.build(EventType.MEDIA_REQUEST, playheadPosition));
                    mediContentRequest++;
                    // A new content session is set up only while no session id exists; it calls
                    // the inherited resetValueNewContentSession and starts the session clock and
                    // stall timing from zero.
                    if (TextUtils.isEmpty(contentSessionId)) {
                        getCurrentMediaTitle();
                        resetValueNewContentSession();
                        contentSessionTimestamp = System.currentTimeMillis();
                        stallDuration = 0;
                        timeStallStartTriggered = 0;
                    }

                    playerState = PlayerState.IDLE;
                    addEvent(EventBuilder.build(EventType.PLAY_REQUEST, playheadPosition));
                    isSeekActivate = true;

                    // Posted with a 500 ms delay, so MEDIA_LOADED reaches the queue before the
                    // PLAYBACK_START posted with 550 ms below. It also counts the video for
                    // NUMBER_OF_VIDEOS_PLAYED.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            numberOfVideosPlayed++;
                            EventMessage eventMessage = EventBuilder.build(EventType.MEDIA_LOADED, playheadPosition);
                            addEvent(eventMessage);
                        }
                    }, 500);
                }
            }

            // Returning to READY mid-content after playback has started, for example after a seek
            // or a rebuffer, only sets PLAYING. Otherwise PLAY is sent, once per reset cycle.
            if (mCurrentPosition > 0 && mCurrentPosition != mDuration && sentPlaybackStart) {
                playerState = PlayerState.PLAYING;
                stopPlaybackTimer = false;
            } else if (!isSendPlayEvent) {
                isSendPlayEvent = true;
                playerState = PlayerState.PLAYING;
                rejectHeartbeat = false;
                stopPlaybackTimer = false;
                addEvent(EventBuilder.build(EventType.PLAY, playheadPosition));

            }
            // Posted on every READY, but PLAYBACK_START and PLAYING are each sent only once per
            // reset cycle. isPlay is set true every time, which lets a later non-ready state mark
            // the player PAUSED.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!sentPlaybackStart) {
                        sentPlaybackStart = true;
                        playerState = PlayerState.PLAYING;
                        rejectHeartbeat = false;
                        addEvent(EventBuilder.build(EventType.PLAYBACK_START, playheadPosition));
                    }
                    if (!sentplaying) {
                        sentplaying = true;
                        playerState = PlayerState.PLAYING;
                        addEvent(EventBuilder.build(EventType.PLAYING, playheadPosition));
                        stopPlaybackTimer = false;
                        rejectHeartbeat = false;
                    }
                    isPlay = true;
                }
            }, 550);
        } else {
            // Leaving READY while playing, other than by ending, marks the state PAUSED.
            if (isPlay) {
                if (!(playbackstate == Player.STATE_ENDED)) {
                    playerState = PlayerState.PAUSED;
                    isPlay = false;
                }
            }
        }

        // Never set true anywhere, so CONTROLS metadata is always false.
        mControls = false;
    }

    /**
     * Creates the timer only if none is running. Every second after a one-second delay, it checks
     * on the main looper and adds one to playbackDuration only while the state is PLAYING, the
     * player is actually playing, and content rather than an ad is showing.
     */
    private void startPlaybackTimer() {
        if (playbackTimer == null) {
            playbackTimer = new Timer();
            playbackTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (player != null) {
                            if (playerState.equals(PlayerState.PLAYING) && player.isPlaying() && videoType == VideoType.CONTENT) {
                                playbackDuration++;
                            }
                        }
                    });
                }
            }, 1000, 1000);
        }
    }

    private void resetPlaybackTimer() {
        if (playbackTimer != null) {
            playbackTimer.cancel();
            playbackTimer = null;
        }
    }

    /**
     * One-second ticks on the main looper add to engagementDuration and run checkBitrateValue,
     * which is where RENDITION_CHANGE events come from.
     */
    private void startEngagementTimer() {
        if (engagementTimer == null) {
            engagementTimer = new Timer();
            engagementTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        engagementDuration++;
                        checkBitrateValue();
                    });
                }
            }, 1000, 1000);
        }
    }

    /**
     * engagementDuration is cleared only when a timer was running.
     */
    private void resetEngagementTimer() {
        if (engagementTimer != null) {
            engagementTimer.cancel();
            engagementTimer = null;
            engagementDuration = 0;
        }
    }

    /**
     * Builds a new Runnable and runs it at once. It posts a read of the player onto the main
     * looper that refreshes buffer fill, speed, duration, position, video type, player state,
     * milestones and the live flag, and then re-posts the same Runnable on mTimerHandler.
     */
    private void startEventTimer() {

        runnable = new Runnable() {
            @Override
            public void run() {

                new Handler(Looper.getMainLooper()).post(() -> {
                    bufferFillPercentage = player.getBufferedPercentage();
                    mPlaybackSpeed = player.getPlaybackParameters().speed;
                    mDuration = getDuration();
                    mCurrentPosition = getCurrentPosition();
                    getVideoType();
                    getPlayerStateFluxData();
                    // Raw player values are passed here; generateContentMileStoneEvents itself
                    // rejects an unknown duration or position.
                    generateContentMileStoneEvents(player.getDuration(), player.getCurrentPosition());

                    // The live flag drives STREAMING_TYPE, skips VOD duration, and makes the
                    // reported playhead 0.
                    boolean isLiveStream = isLiveContent();
                    if (isLiveStream) {
                        isLiveContentPlaying = true;
                    } else {
                        isLiveContentPlaying = false;
                    }

                    // Re-posts this runnable to poll the player every 500 ms
                    mTimerHandler.postDelayed(this, 500);

                });


            }
        };
        runnable.run();
    }

    /**
     * Sends at most one milestone per call, the lowest one not yet passed, so progress that jumps
     * ahead is caught up one milestone per 500 ms poll. Example: a seek from 5% to 60% sends 10%,
     * 25% and 50% on three successive polls.
     */
    private void generateContentMileStoneEvents(long duration, long currentPosition) {

        if (isPlaybackCompleted) {
            return;
        }

        if (isLiveContent()) {
            return;
        }

        if (currentPosition > 0 && duration > 0) {

            // Integer percentage; for example, 30000 ms of 120000 ms gives 25. The checks above
            // exclude an unknown or zero duration.
            long milestone = (currentPosition * 100) / duration;

            if (!isMilestone10Passed && milestone >= 10) {
                isMilestone10Passed = true;
                createMileStoneEvent(0.1);
            } else if (!isMilestone25Passed && milestone >= 25) {
                isMilestone25Passed = true;
                createMileStoneEvent(0.25);
            } else if (!isMilestone50Passed && milestone >= 50) {
                isMilestone50Passed = true;
                createMileStoneEvent(0.5);
            } else if (!isMilestone75Passed && milestone >= 75) {
                isMilestone75Passed = true;
                createMileStoneEvent(0.75);
            } else if (!isMilestone90Passed && milestone >= 90) {
                isMilestone90Passed = true;
                createMileStoneEvent(0.9);
            } else if (!isMilestone95Passed && milestone >= 95) {
                isMilestone95Passed = true;
                createMileStoneEvent(0.95);
            }
        }
    }

    /**
     * The fraction, for example 0.25 for 25%, is sent as MILESTONE_PERCENT. The event is flagged
     * as an ad if an ad is playing, and its time feeds TIME_SINCE_LAST_MILESTONE.
     */
    private void createMileStoneEvent(double milestone) {
        EventMessage eventMessage = EventBuilder.build(EventType.MILESTONE, playheadPosition);
        eventMessage.addMetadata(MetadataType.MILESTONE_PERCENT, milestone);
        if (player != null && player.isPlayingAd()) {
            eventMessage.setAdEvent(true);
        }
        addEvent(eventMessage);
        timeSinceMilestoneTriggered = System.currentTimeMillis();
    }

    /**
     * Keeps playerState in step with the player on each poll. READY becomes PLAYING only after
     * isPlay is set, so a paused ready player keeps its PAUSED state. ENDED clears isPlayerReady.
     */
    private void getPlayerStateFluxData() {
        if (player != null) {
            switch (player.getPlaybackState()) {
                case Player.STATE_BUFFERING:
                    playerState = PlayerState.BUFFERING;
                    break;
                case Player.STATE_IDLE:
                    playerState = PlayerState.IDLE;
                    break;
                case Player.STATE_READY:
                    if (isPlay) {
                        playerState = PlayerState.PLAYING;
                    }
                    break;
                case Player.STATE_ENDED:
                    isPlayerReady = false;
                    break;
            }
        }
    }

    private void getVideoType() {
        // Refreshed on every poll; the playback-seconds timer counts only while this is CONTENT.
        if (player != null && player.isPlayingAd()) {
            videoType = VideoType.AD;
        } else {
            videoType = VideoType.CONTENT;
        }
    }

    /**
     * ExoPlayer reports an unknown duration as a negative constant, and these helpers map any
     * negative value to 0.
     */
    private long getDuration() {
        if (player != null && player.getDuration() >= 0) {
            return player.getDuration();
        }
        return 0;
    }

    private long getCurrentPosition() {
        if (player != null && player.getCurrentPosition() >= 0) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Clears the stored app session through DZAppSessionManager as well as the playback state.
     */
    public void resetStorageData() {
        DZAppSessionManager.resetAppSession(context);
        reset();
    }

    /**
     * Only resets state; the listeners stay attached to the player.
     */
    public void releasePlayer() {
        reset();
    }

    /**
     * Also detaches the collector from its player and stops the polling loop and its timers.
     */
    @Override
    public void release() {
        super.release();
        if (player != null) {
            player.removeListener(this);
            player.removeAnalyticsListener(this);
        }
        reset();
        resetEngagementTimer();
        if (bufferTimer != null) {
            bufferTimer.cancel();
            bufferTimer = null;
        }
        if (adsDurationTimer != null) {
            adsDurationTimer.cancel();
            adsDurationTimer = null;
        }
    }

    /**
     * Playhead in seconds; for example, 83500 ms gives 83.5. Live content always reports 0.
     */
    private synchronized float getPlayheadPosition() {
        if (player != null) {
            if (this.isLiveContentPlaying) {
                return 0;
            } else {
                return player.getCurrentPosition() / 1000.0F;
            }
        }
        return 0;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (!isPlaying) {

            rejectHeartbeat = true;
            stopPlaybackTimer = true;
            pauseTriggered = true;
            resumeTriggered = false;
            EventMessage eventMessage = EventBuilder.build(EventType.PAUSE, playheadPosition);
            eventMessage.addMetadata(MetadataType.READY_STATE, false);
            eventMessage.addMetrics(FluxDataType.PLAYER_STATE, PlayerState.PAUSED.getValue());
            addEvent(eventMessage);
        } else {
            pauseTriggered = false;
            rejectHeartbeat = false;
            resumeTriggered = false;
            stopPlaybackTimer = false;
            if (player != null && player.getCurrentPosition() > 0)
                addEvent(EventBuilder.build(EventType.RESUME, playheadPosition));
        }
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        this.mPlayerHeight = height;
        this.mPlayerWidth = width;
    }


    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        String newSource = getSourceURL();
        if (isFirstResize && (newSource == null || newSource.isEmpty() || oldSource.equals(newSource))) {
            resolutioHeight = videoSize.height;
            resolutioWidth = videoSize.width;
            EventMessage eventMessage = EventBuilder.build(EventType.BITRATE_CHANGE, playheadPosition);
            addEvent(eventMessage);
        } else {
            resolutioHeight = videoSize.height;
            resolutioWidth = videoSize.width;
            isFirstResize = true;
            oldSource = newSource;
        }
    }

    @Override
    public void onVideoFrameProcessingOffset(EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {

    }

    @Override
    public void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {

    }

    /**
     * Returns an empty string when there is no source.
     */
    private String getSourceURL() {
        String source = "";
        if (getSource() != null && getSource().toString() != null) {
            source = getSource().toString();
        }
        return source;
    }

    /**
     * REPEAT_MODE_ALL and REPEAT_MODE_ONE both count as looping, and any other mode leaves mLoop
     * unchanged. Passing true for addEvent makes LOOP metadata part of every message from then on.
     */
    void getRepeatMode(int repeatMode, boolean addEvent) {
        switch (repeatMode) {
            case Player.REPEAT_MODE_ALL:
                mLoop = true;
                break;
            case Player.REPEAT_MODE_OFF:
                mLoop = false;
                break;
            case Player.REPEAT_MODE_ONE:
                mLoop = true;
                break;
        }
        if (addEvent) {
            mSendLoop = true;
        }
    }

}
