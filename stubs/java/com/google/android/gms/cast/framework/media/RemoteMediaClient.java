/*
 * Stand-in for the Cast framework's RemoteMediaClient (play-services-cast-framework; the real one talks to
 * a Cast receiver through Google Play services). Here the receiver is simulated in place: it keeps the
 * loaded media, the player state, the position (advancing with the clock while playing, ending at the
 * stream's duration), rate, volume and active tracks, answers every command with a MediaChannelResult,
 * and reports its media status (in the Cast media protocol's JSON, read by the served MediaStatus) and
 * progress to the registered callbacks and listeners on the main thread.
 */
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteMediaClient {
    private static final String[] STATES = {"UNKNOWN", "IDLE", "PLAYING", "PAUSED", "BUFFERING", "LOADING"};
    private static final String[] STREAM_TYPES = {"NONE", "BUFFERED", "LIVE"};
    private static final String[] TRACK_TYPES = {"UNKNOWN", "TEXT", "AUDIO", "VIDEO"};

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final Map<ProgressListener, Long> progressListeners = new ConcurrentHashMap<>();
    private ParseAdsInfoCallback parseAdsInfoCallback;

    private MediaInfo mediaInfo;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private String idleReason;
    private long positionMs;
    private long positionAt;
    private double playbackRate = 1.0;
    private double volume = 1.0;
    private boolean muted;
    private long[] activeTrackIds = new long[0];
    private long mediaSessionId;

    public RemoteMediaClient() {
    }

    // --- commands -------------------------------------------------------------------------------

    public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
        onRequest();
        mediaInfo = request.getMediaInfo();
        if (mediaInfo == null) return answer(new MediaError("ERROR", 0, 104, "INVALID_REQUEST", null));
        mediaSessionId++;
        positionMs = Math.max(0, request.getCurrentTime());
        positionAt = now();
        playbackRate = request.getPlaybackRate() > 0 ? request.getPlaybackRate() : 1.0;
        activeTrackIds = request.getActiveTrackIds() == null ? new long[0] : request.getActiveTrackIds();
        playerState = Boolean.FALSE.equals(request.getAutoplay()) ? MediaStatus.PLAYER_STATE_PAUSED : MediaStatus.PLAYER_STATE_PLAYING;
        idleReason = null;
        return answer(null);
    }

    public PendingResult<MediaChannelResult> play() {
        onRequest();
        if (mediaInfo == null) return answer(noMedia());
        positionMs = getApproximateStreamPosition();
        positionAt = now();
        playerState = MediaStatus.PLAYER_STATE_PLAYING;
        return answer(null);
    }

    public PendingResult<MediaChannelResult> pause() {
        onRequest();
        if (mediaInfo == null) return answer(noMedia());
        positionMs = getApproximateStreamPosition();
        positionAt = now();
        playerState = MediaStatus.PLAYER_STATE_PAUSED;
        return answer(null);
    }

    public PendingResult<MediaChannelResult> stop() {
        onRequest();
        if (mediaInfo == null) return answer(noMedia());
        positionMs = getApproximateStreamPosition();
        playerState = MediaStatus.PLAYER_STATE_IDLE;
        idleReason = "CANCELLED";
        return answer(null);
    }

    public PendingResult<MediaChannelResult> seek(MediaSeekOptions options) {
        onRequest();
        if (mediaInfo == null) return answer(noMedia());
        long duration = getStreamDuration();
        long target = options.isSeekToInfinite() && duration > 0 ? duration : options.getPosition();
        positionMs = duration > 0 ? Math.min(Math.max(0, target), duration) : Math.max(0, target);
        positionAt = now();
        if (options.getResumeState() == MediaSeekOptions.RESUME_STATE_PLAY) playerState = MediaStatus.PLAYER_STATE_PLAYING;
        else if (options.getResumeState() == MediaSeekOptions.RESUME_STATE_PAUSE) playerState = MediaStatus.PLAYER_STATE_PAUSED;
        return answer(null);
    }

    public PendingResult<MediaChannelResult> setPlaybackRate(double rate) {
        onRequest();
        if (mediaInfo == null) return answer(noMedia());
        positionMs = getApproximateStreamPosition();
        positionAt = now();
        playbackRate = rate;
        return answer(null);
    }

    public PendingResult<MediaChannelResult> setStreamVolume(double level) {
        onRequest();
        if (mediaInfo == null) return answer(noMedia());
        volume = level;
        return answer(null);
    }

    public PendingResult<MediaChannelResult> setStreamMute(boolean mute) {
        onRequest();
        if (mediaInfo == null) return answer(noMedia());
        muted = mute;
        return answer(null);
    }

    /** Activates the tracks of the loaded media with these ids; an unknown id is refused. */
    public PendingResult<MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        onRequest();
        if (mediaInfo == null) return answer(noMedia());
        for (long id : trackIds) {
            boolean known = false;
            if (mediaInfo.getMediaTracks() != null) {
                for (MediaTrack track : mediaInfo.getMediaTracks()) known |= track.getId() == id;
            }
            if (!known) return answer(new MediaError("INVALID_REQUEST", 0, 104, "INVALID_MEDIA_TRACK", null));
        }
        activeTrackIds = trackIds.clone();
        return answer(null);
    }

    public PendingResult<MediaChannelResult> requestStatus() {
        return answer(null);
    }

    // --- state ----------------------------------------------------------------------------------

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getPlayerState() {
        refresh();
        return playerState;
    }

    public boolean isLiveStream() {
        return mediaInfo != null && mediaInfo.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
    }

    public boolean isPlayingAd() {
        MediaStatus status = getMediaStatus();
        return status != null && parseAdsInfoCallback != null && parseAdsInfoCallback.parseIsPlayingAdFromMediaStatus(status);
    }

    /** 0 without media; the media's duration, MediaInfo.UNKNOWN_DURATION (-1) while the receiver doesn't know it. */
    public long getStreamDuration() {
        return mediaInfo == null ? 0 : mediaInfo.getStreamDuration();
    }

    public long getApproximateStreamPosition() {
        if (playerState != MediaStatus.PLAYER_STATE_PLAYING) return positionMs;
        long position = positionMs + (long) ((now() - positionAt) * playbackRate);
        long duration = getStreamDuration();
        return duration > 0 && !isLiveStream() ? Math.min(position, duration) : position;
    }

    /** The receiver's media status, or null before any media was loaded. */
    public MediaStatus getMediaStatus() {
        // Each call builds a new MediaStatus from the simulated state, with the position
        // extrapolated from the clock at that moment, whereas the real client hands back the last
        // status the receiver sent.
        refresh();
        if (mediaInfo == null) return null;
        try {
            JSONObject status = new JSONObject()
                    .put("mediaSessionId", mediaSessionId)
                    .put("playerState", STATES[playerState])
                    .put("currentTime", getApproximateStreamPosition() / 1000.0)
                    .put("playbackRate", playbackRate)
                    .put("volume", new JSONObject().put("level", volume).put("muted", muted))
                    .put("media", mediaJson(mediaInfo));
            JSONArray tracks = new JSONArray();
            for (long id : activeTrackIds) tracks.put(id);
            status.put("activeTrackIds", tracks);
            if (idleReason != null) status.put("idleReason", idleReason);
            return new MediaStatus(status);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // --- callbacks ------------------------------------------------------------------------------

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void setParseAdsInfoCallback(ParseAdsInfoCallback callback) {
        parseAdsInfoCallback = callback;
    }

    /** Tells the listener the position and duration every periodMs while there is media. */
    public boolean addProgressListener(ProgressListener listener, long periodMs) {
        progressListeners.put(listener, periodMs);
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!progressListeners.containsKey(listener)) return;
                if (mediaInfo != null) listener.onProgressUpdated(getApproximateStreamPosition(), getStreamDuration());
                main.postDelayed(this, periodMs);
            }
        }, periodMs);
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    // --- the receiver's side --------------------------------------------------------------------

    private static long now() {
        return SystemClock.elapsedRealtime();
    }

    /** Playback that reached the end of a buffered stream finishes: IDLE, reason FINISHED. */
    private void refresh() {
        // Playback ends only when getPlayerState or getMediaStatus runs this check, because
        // nothing here watches the clock. A registered Callback therefore hears the FINISHED
        // status only after one of those calls, whereas a real receiver sends that status itself
        // when the media ends.
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING && !isLiveStream()
                && getStreamDuration() > 0 && getApproximateStreamPosition() >= getStreamDuration()) {
            positionMs = getStreamDuration();
            playerState = MediaStatus.PLAYER_STATE_IDLE;
            idleReason = "FINISHED";
            main.post(this::statusUpdated);
        }
    }

    private void onRequest() {
        for (Callback callback : callbacks) callback.onSendingRemoteMediaRequest();
    }

    private MediaError noMedia() {
        return new MediaError("INVALID_REQUEST", 0, 104, "INVALID_MEDIA_SESSION_ID", null);
    }

    private PendingResult<MediaChannelResult> answer(MediaError error) {
        // The returned PendingResult is already complete, whereas the real client's result
        // completes only once the receiver answers. onStatusUpdated or onMediaError follows later,
        // posted to the main thread.
        if (error == null) {
            main.post(this::statusUpdated);
        } else {
            main.post(() -> {
                for (Callback callback : callbacks) callback.onMediaError(error);
            });
        }
        return PendingResults.immediatePendingResult(new ChannelResult(error));
    }

    private void statusUpdated() {
        for (Callback callback : callbacks) callback.onStatusUpdated();
    }

    private static JSONObject mediaJson(MediaInfo info) throws JSONException {
        JSONObject media = new JSONObject()
                .put("contentId", info.getContentId())
                .put("streamType", STREAM_TYPES[Math.max(0, Math.min(2, info.getStreamType()))])
                .put("contentType", info.getContentType());
        if (info.getContentUrl() != null) media.put("contentUrl", info.getContentUrl());
        if (info.getStreamDuration() >= 0) media.put("duration", info.getStreamDuration() / 1000.0);
        JSONArray tracks = new JSONArray();
        if (info.getMediaTracks() != null) {
            for (MediaTrack track : info.getMediaTracks()) {
                JSONObject json = new JSONObject().put("trackId", track.getId()).put("type", TRACK_TYPES[track.getType()]);
                if (track.getContentId() != null) json.put("trackContentId", track.getContentId());
                if (track.getName() != null) json.put("name", track.getName());
                if (track.getLanguage() != null) json.put("language", track.getLanguage());
                tracks.put(json);
            }
        }
        media.put("tracks", tracks);
        return media;
    }

    private static final class ChannelResult implements MediaChannelResult {
        private final MediaError error;

        ChannelResult(MediaError error) {
            this.error = error;
        }

        @Override
        public Status getStatus() {
            return error == null ? new Status(CommonStatusCodes.SUCCESS)
                    : new Status(CommonStatusCodes.ERROR, error.getReason());
        }

        @Override
        public MediaError getMediaError() {
            return error;
        }

        @Override
        public JSONObject getCustomData() {
            // Always null in this stub, whereas a real result carries the custom data of the
            // receiver's reply, if it sent any.
            return null;
        }
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }

        public void onQueueStatusUpdated() {
        }

        public void onPreloadStatusUpdated() {
        }

        public void onSendingRemoteMediaRequest() {
        }

        public void onAdBreakStatusUpdated() {
        }

        public void onMediaError(MediaError error) {
        }
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    public interface ParseAdsInfoCallback {
        List<AdBreakInfo> parseAdBreaksFromMediaStatus(MediaStatus status);

        boolean parseIsPlayingAdFromMediaStatus(MediaStatus status);
    }

    public interface MediaChannelResult extends com.google.android.gms.common.api.Result {
        MediaError getMediaError();

        JSONObject getCustomData();
    }
}
