/*
 * The content and ad playback states StateMachine walks. Each state has an index into every state's
 * transition flags, a name for the log, the player state it reports (null where the player state does
 * not change), the states it may move to (added with addTransition) and its entry and exit handlers.
 */
package com.dz.collector.android.statemachine;

import com.dz.collector.android.v2.enums.PlayerState;

/**
 * Instances exist only as the constants below, built during class initialization, since the
 * constructor is private.
 */
public final class State {
    /**
     * Must be at least the number of constants below (21 now); a state added beyond it would make
     * addTransition to it throw ArrayIndexOutOfBoundsException.
     */
    private static final int COUNT = 21;
    /**
     * Constructors take indices in declaration order, so IDLE gets 0, CT_PLAYING 3, CT_PAUSED 4
     * and AD_BREAK_ENDED 20; reordering the constants changes every index.
     */
    private static int nextIndex = 0;

    public static final State IDLE = new State("idle", PlayerState.IDLE);
    public static final State CT_REQUESTED = new State("content_requested", null);
    public static final State CT_BUFFERING = new State("content_buffering", PlayerState.BUFFERING);
    public static final State CT_PLAYING = new State("content_playing", PlayerState.PLAYING);
    public static final State CT_PAUSED = new State("content_paused", PlayerState.PAUSED);
    public static final State CT_SEEKING = new State("content_seeking", null);
    public static final State CT_SEEKED = new State("content_seeked", null);
    public static final State CT_SKIPPED = new State("content_skipped", PlayerState.IDLE);
    public static final State CT_COMPLETED = new State("content_completed", PlayerState.IDLE);
    public static final State CT_ERROR = new State("content_error", PlayerState.IDLE);
    public static final State AD_REQUESTED = new State("ad_requested", null);
    public static final State AD_BREAK_STARTED = new State("ad_break_started", null);
    public static final State AD_BUFFERING = new State("ad_buffering", PlayerState.BUFFERING);
    public static final State AD_PLAYING = new State("ad_playing", PlayerState.PLAYING);
    public static final State AD_PAUSED = new State("ad_paused", PlayerState.PAUSED);
    public static final State AD_SEEKING = new State("ad_seeking", null);
    public static final State AD_SEEKED = new State("ad_seeked", null);
    public static final State AD_SKIPPED = new State("ad_skipped", null);
    public static final State AD_COMPLETED = new State("ad_completed", null);
    public static final State AD_ERROR = new State("ad_error", null);
    public static final State AD_BREAK_ENDED = new State("ad_break_ended", null);

    final int mIndex;
    final String mName;
    final String mPlayerStateName;
    /**
     * Entry i is true when this state may move to the state whose mIndex is i; for example
     * CT_PLAYING.addTransition(CT_PAUSED) sets CT_PLAYING's flag 4.
     */
    final boolean[] mTransitionFlags = new boolean[COUNT];
    /**
     * Both handlers stay null until set, so code reading these fields must allow for a state with
     * no entry or exit action.
     */
    StateEntryHandler mEntryHandler;
    StateExitHandler mExitHandler;

    private State(String name, PlayerState playerState) {
        mIndex = nextIndex++;
        mName = name;
        mPlayerStateName = playerState == null ? null : playerState.getValue();
    }

    /**
     * Returns this so that a state's allowed targets can be chained in one expression; adding the
     * same target twice just sets the same flag again.
     */
    public State addTransition(State to) {
        mTransitionFlags[to.mIndex] = true;
        return this;
    }

    public State setEntryHandler(StateEntryHandler handler) {
        mEntryHandler = handler;
        return this;
    }

    public State setExitHandler(StateExitHandler handler) {
        mExitHandler = handler;
        return this;
    }
}
