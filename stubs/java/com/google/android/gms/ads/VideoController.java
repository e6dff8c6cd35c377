/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads is not served).
 * Ads come from an ad service that can't be reached here: every request ends as "no fill", so the
 * project's code takes its "ad failed to load" path and hides the slot. Only the members the code calls.
 */
package com.google.android.gms.ads;

/** Playback control of an ad's video; tracks the state it is put in and tells the callbacks. */
public final class VideoController {
    public static final int PLAYBACK_STATE_UNKNOWN = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ENDED = 3;

    private final boolean videoContent;
    private int playbackState = PLAYBACK_STATE_UNKNOWN;
    private VideoLifecycleCallbacks callbacks;

    public VideoController(boolean videoContent) {
        this.videoContent = videoContent;
    }

    public boolean hasVideoContent() {
        return videoContent;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void play() {
        if (!videoContent) return;
        playbackState = PLAYBACK_STATE_PLAYING;
        if (callbacks != null) callbacks.onVideoPlay();
    }

    public void pause() {
        if (!videoContent) return;
        playbackState = PLAYBACK_STATE_PAUSED;
        if (callbacks != null) callbacks.onVideoPause();
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return callbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {}

        public void onVideoPlay() {}

        public void onVideoPause() {}

        public void onVideoEnd() {}

        public void onVideoMute(boolean muted) {}
    }
}
