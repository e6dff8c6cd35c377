/*
 * Turns player state changes into collector events by walking a fixed graph of content and ad
 * playback states. The constructor registers the allowed transitions and the entry and exit
 * handlers on the State constants. After that, setState checks each requested move against the
 * graph, runs the old state's exit handler, switches state, and then runs the new state's entry
 * handler. A handler adds the same EventMessage to the collector once per milestone it detects, so
 * one transition can add it several times. Boolean flags carry context such as "content started",
 * "paused" and "stalling" from one handler to the next across transitions.
 */
package com.dz.collector.android.statemachine;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dz.collector.android.collector.DZEventCollector;
import com.dz.collector.android.v2.EventMessage;

import java.util.concurrent.atomic.AtomicReference;

public class StateMachine {
    private static final String TAG = "StateMachine";
    /**
     * Starts at IDLE and is changed only by setState.
     */
    private AtomicReference<State> mCurrentState = new AtomicReference<>();

    /**
     * Keeps the last non-null mPlayerStateName. Entering a state without a name leaves the
     * previous value in place.
     */
    AtomicReference<String> mPlayerState = new AtomicReference<>();
    /**
     * Read only by the delayed path in setState. The constructor's handlers call the constructor
     * parameter of the same name, which shadows this field inside the constructor.
     */
    private AtomicReference<DZEventCollector> dzEventCollector = new AtomicReference<>();
    /**
     * Set on the first CT_PLAYING entry and cleared by CT_REQUESTED. It decides whether
     * playback_start and media_loaded are emitted.
     */
    private boolean mIsContentStarted;
    private boolean mIsContentPaused;
    /**
     * Shared by content and ad buffering. It is true only when buffering was entered directly from
     * the matching playing state, and every buffering exit clears it.
     */
    private boolean mIsStalling;
    /**
     * The ad flags mirror the content flags. They are reset on ad request, completion, skip and
     * error.
     */
    private boolean mIsAdStarted;
    private boolean mIsAdPaused;


    public StateMachine(DZEventCollector dzEventCollector) {
        this.dzEventCollector.set(dzEventCollector);
        // The state is set before mPlayerState is read from it, so mPlayerState starts as IDLE's
        // player state name.
        mCurrentState.set(State.IDLE);
        mPlayerState.set(mCurrentState.get().mPlayerStateName);

        // Each addTransition call returns a State, which is what lets the calls chain. If a target
        // is missing from a state's list, setState rejects that move with an "Invalid transition"
        // log and runs no handlers. IDLE accepts CT_PLAYING directly, so playback_start can be
        // reported without a prior CT_REQUESTED.
        State.IDLE
                .addTransition(State.CT_REQUESTED)
                .addTransition(State.CT_PLAYING)
                .addTransition(State.AD_REQUESTED)
                .addTransition(State.CT_PAUSED)
                .addTransition(State.AD_BREAK_STARTED)
                .addTransition(State.AD_PLAYING)
                .addTransition(State.AD_ERROR)
                .addTransition(State.CT_COMPLETED)
                .addTransition(State.CT_ERROR);

        State.CT_REQUESTED
                .addTransition(State.CT_BUFFERING)
                .addTransition(State.CT_SKIPPED)
                .addTransition(State.CT_ERROR)
                .addTransition(State.CT_PLAYING)
                .addTransition(State.CT_PAUSED)
                .addTransition(State.IDLE)
                .addTransition(State.AD_BREAK_STARTED);

        State.CT_BUFFERING
                .addTransition(State.CT_PLAYING)
                .addTransition(State.CT_PAUSED)
                .addTransition(State.CT_SEEKING)
                .addTransition(State.CT_SKIPPED)
                .addTransition(State.CT_ERROR)
                .addTransition(State.CT_REQUESTED);

        State.CT_PLAYING
                .addTransition(State.AD_ERROR)
                .addTransition(State.CT_BUFFERING)
                .addTransition(State.CT_PAUSED)
                .addTransition(State.CT_SEEKING)
                .addTransition(State.CT_COMPLETED)
                .addTransition(State.CT_SKIPPED)
                .addTransition(State.CT_ERROR)
                .addTransition(State.AD_REQUESTED)
                .addTransition(State.CT_REQUESTED)
                .addTransition(State.AD_BREAK_STARTED);

        State.CT_PAUSED
                .addTransition(State.IDLE)
                .addTransition(State.CT_BUFFERING)
                .addTransition(State.CT_PLAYING)
                .addTransition(State.CT_SEEKING)
                .addTransition(State.CT_SKIPPED)
                .addTransition(State.CT_ERROR)
                .addTransition(State.CT_REQUESTED);

        State.CT_SEEKING
                .addTransition(State.CT_BUFFERING)
                .addTransition(State.CT_PLAYING)
                .addTransition(State.CT_PAUSED)
                .addTransition(State.CT_SEEKED)
                .addTransition(State.CT_COMPLETED)
                .addTransition(State.CT_SKIPPED)
                .addTransition(State.CT_ERROR)
                .addTransition(State.CT_REQUESTED)
                .addTransition(State.AD_BREAK_STARTED);

        State.CT_SEEKED
                .addTransition(State.CT_BUFFERING)
                .addTransition(State.CT_PLAYING)
                .addTransition(State.CT_PAUSED)
                .addTransition(State.CT_COMPLETED)
                .addTransition(State.CT_SKIPPED)
                .addTransition(State.CT_ERROR)
                .addTransition(State.CT_REQUESTED)
                .addTransition(State.AD_BREAK_STARTED);

        // Completed, skipped and errored content can only lead back to CT_REQUESTED (completed can
        // also go to IDLE). The start flags are therefore reset before content is reported again.
        State.CT_COMPLETED
                .addTransition(State.IDLE)
                .addTransition(State.CT_REQUESTED);

        State.CT_SKIPPED
                .addTransition(State.CT_REQUESTED);

        State.CT_ERROR
                .addTransition(State.CT_REQUESTED);

        // The ad buffering, playing, paused, seeking and seeked states only lead to other ad
        // states. Leaving ads goes through AD_COMPLETED, AD_SKIPPED, AD_ERROR, AD_BREAK_ENDED or
        // the request and skip exits listed here.
        State.AD_REQUESTED
                .addTransition(State.AD_PLAYING)
                .addTransition(State.AD_BREAK_STARTED)
                .addTransition(State.IDLE)
                .addTransition(State.CT_PAUSED)
                .addTransition(State.AD_BUFFERING)
                .addTransition(State.AD_ERROR)
                .addTransition(State.AD_BREAK_ENDED);

        State.AD_BUFFERING
                .addTransition(State.AD_PLAYING)
                .addTransition(State.AD_PAUSED)
                .addTransition(State.AD_SEEKING)
                .addTransition(State.AD_SKIPPED)
                .addTransition(State.AD_ERROR);

        State.AD_PLAYING
                .addTransition(State.AD_BUFFERING)
                .addTransition(State.AD_PAUSED)
                .addTransition(State.AD_SEEKING)
                .addTransition(State.AD_COMPLETED)
                .addTransition(State.AD_SKIPPED)
                .addTransition(State.AD_ERROR);

        State.AD_PAUSED
                .addTransition(State.AD_BUFFERING)
                .addTransition(State.AD_PLAYING)
                .addTransition(State.AD_SEEKING)
                .addTransition(State.AD_SKIPPED)
                .addTransition(State.AD_ERROR);

        State.AD_SEEKING
                .addTransition(State.AD_BUFFERING)
                .addTransition(State.AD_PLAYING)
                .addTransition(State.AD_PAUSED)
                .addTransition(State.AD_SEEKED)
                .addTransition(State.AD_COMPLETED)
                .addTransition(State.AD_SKIPPED)
                .addTransition(State.AD_ERROR);

        State.AD_SEEKED
                .addTransition(State.AD_BUFFERING)
                .addTransition(State.AD_PLAYING)
                .addTransition(State.AD_PAUSED)
                .addTransition(State.AD_COMPLETED)
                .addTransition(State.AD_SKIPPED)
                .addTransition(State.AD_ERROR);

        // From AD_COMPLETED only AD_BUFFERING or AD_BREAK_ENDED is accepted, so a direct move to
        // AD_PLAYING is rejected as invalid.
        State.AD_COMPLETED
                .addTransition(State.AD_BUFFERING)
                .addTransition(State.AD_BREAK_ENDED);

        State.AD_SKIPPED
                .addTransition(State.CT_REQUESTED)
                .addTransition(State.IDLE)
                .addTransition(State.CT_PLAYING)
                .addTransition(State.AD_BUFFERING)
                .addTransition(State.AD_BREAK_ENDED);

        State.AD_ERROR
                .addTransition(State.AD_BUFFERING)
                .addTransition(State.AD_BREAK_ENDED);

        State.AD_BREAK_STARTED
                .addTransition(State.AD_PLAYING)
                .addTransition(State.AD_ERROR)
                .addTransition(State.AD_REQUESTED)
                .addTransition(State.AD_BREAK_ENDED);

        // AD_BREAK_ENDED is the main route back into content states, or to IDLE.
        State.AD_BREAK_ENDED
                .addTransition(State.CT_BUFFERING)
                .addTransition(State.CT_PLAYING)
                .addTransition(State.AD_ERROR)
                .addTransition(State.CT_REQUESTED)
                .addTransition(State.IDLE)
                .addTransition(State.CT_PAUSED)
                .addTransition(State.CT_COMPLETED);

        // Clearing both flags makes the next buffering exit emit media_loaded and the next
        // CT_PLAYING entry emit playback_start.
        State.CT_REQUESTED.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                mIsContentStarted = mIsContentPaused = false;
                Log.i(TAG, "DZ_EVENT: media_request @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        });

        State.CT_BUFFERING.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                // Stalling counts only when buffering interrupts playback. For example, CT_PLAYING
                // to CT_BUFFERING sets it to true, while CT_REQUESTED or CT_SEEKING to
                // CT_BUFFERING sets it to false.
                mIsStalling = from == State.CT_PLAYING;
                if (mIsStalling) {
                    Log.i(TAG, "DZ_EVENT: stall_start @ " + time);
                    dzEventCollector.addEvent(eventMessage);
                }

                // buffer_start is always emitted, so coming from CT_PLAYING adds the message
                // twice: stall_start, then buffer_start.
                Log.i(TAG, "DZ_EVENT: buffer_start @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        });

        // Exit handlers run before the state changes, so these events come before the next state's
        // entry events. For example, after a request, CT_BUFFERING to CT_PLAYING yields
        // buffer_end, media_loaded, playback_start and then playing.
        State.CT_BUFFERING.setExitHandler(new StateExitHandler() {
            @Override
            public void onExit(long time, State to, EventMessage eventMessage) {
                Log.i(TAG, "DZ_EVENT: buffer_end @ " + time);
                dzEventCollector.addEvent(eventMessage);
                if (mIsStalling) {
                    Log.i(TAG, "DZ_EVENT: stall_end @ " + time);
                    dzEventCollector.addEvent(eventMessage);
                }
                // Cleared unconditionally so a later buffering entry decides stalling afresh.
                mIsStalling = false;

                // media_loaded repeats on every buffering exit until content has started playing.
                // Once mIsContentStarted is true it is suppressed until the next CT_REQUESTED.
                if (!mIsContentStarted) {
                    Log.i(TAG, "DZ_EVENT: media_loaded @ " + time);
                    dzEventCollector.addEvent(eventMessage);
                }
            }
        });

        State.CT_PLAYING.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                // Only the first play after a request, or after construction, emits
                // playback_start. Later entries into CT_PLAYING emit only playing.
                if(!mIsContentStarted) {
                    mIsContentStarted = true;
                    Log.i(TAG, "DZ_EVENT: playback_start @ " + time);
                    dzEventCollector.addEvent(eventMessage);
                }
                Log.i(TAG, "DZ_EVENT: playing @ " + time);
                dzEventCollector.addEvent(eventMessage);
                // resume follows playing only if a pause has not yet been consumed. CT_PAUSED to
                // CT_BUFFERING to CT_PLAYING still emits resume, because buffering leaves this
                // flag alone.
                if (mIsContentPaused) {
                    mIsContentPaused = false;
                    Log.i(TAG, "DZ_EVENT: resume @ " + time);
                    dzEventCollector.addEvent(eventMessage);
                }
            }
        });

        State.CT_PAUSED.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                // Stays true until the next CT_PLAYING entry consumes it or CT_REQUESTED clears
                // it.
                mIsContentPaused = true;
                Log.i(TAG, "DZ_EVENT: pause @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        });

        // The handler setters chain here too. seek_end is emitted on any exit from CT_SEEKING,
        // whether the move goes to CT_SEEKED, CT_PLAYING or CT_ERROR.
        State.CT_SEEKING.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                Log.i(TAG, "DZ_EVENT: seek_start @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        }).setExitHandler(new StateExitHandler() {
            @Override
            public void onExit(long time, State to, EventMessage eventMessage) {
                Log.i(TAG, "DZ_EVENT: seek_end @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        });

        State.CT_COMPLETED.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                Log.i(TAG, "DZ_EVENT: playback_complete @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        });

        // The flags are not reset here. The only way out of CT_ERROR is CT_REQUESTED, which resets
        // them.
        State.CT_ERROR.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                Log.i(TAG, "DZ_EVENT: error @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        });

        State.AD_REQUESTED.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                // Same reset as CT_REQUESTED, but for the ad flags, so each requested ad reports
                // its own load and start.
                mIsAdStarted = mIsAdPaused = false;
                Log.i(TAG, "DZ_EVENT: media_request (ad) @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        });

        State.AD_BUFFERING.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                // Overwrites the shared stalling flag. It is true only when ad buffering directly
                // follows AD_PLAYING.
                mIsStalling = from == State.AD_PLAYING;
                if (mIsStalling) {
                    Log.i(TAG, "DZ_EVENT: stall_start (ad) @ " + time);
                    dzEventCollector.addEvent(eventMessage);
                }

                Log.i(TAG, "DZ_EVENT: buffer_start (ad) @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        });

        State.AD_BUFFERING.setExitHandler(new StateExitHandler() {
            @Override
            public void onExit(long time, State to, EventMessage eventMessage) {
                Log.i(TAG, "DZ_EVENT: buffer_end (ad) @ " + time);
                dzEventCollector.addEvent(eventMessage);
                if (mIsStalling) {
                    Log.i(TAG, "DZ_EVENT: stall_end (ad) @ " + time);
                    dzEventCollector.addEvent(eventMessage);
                }
                // Cleared on every ad buffering exit, mirroring the content handler.
                mIsStalling = false;

                // Emitted on each ad buffering exit until the ad first enters AD_PLAYING.
                if (!mIsAdStarted) {
                    Log.i(TAG, "DZ_EVENT: media_loaded (ad) @ " + time);
                    dzEventCollector.addEvent(eventMessage);
                }
            }
        });

        State.AD_PLAYING.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                // The first AD_PLAYING entry after a reset emits playback_start (ad). Later
                // entries emit only playing (ad), plus resume (ad) if a pause is pending.
                if(!mIsAdStarted) {
                    mIsAdStarted = true;
                    Log.i(TAG, "DZ_EVENT: playback_start (ad) @ " + time);
                    dzEventCollector.addEvent(eventMessage);
                }
                Log.i(TAG, "DZ_EVENT: playing (ad) @ " + time);
                dzEventCollector.addEvent(eventMessage);

                if (mIsAdPaused) {
                    mIsAdPaused = false;
                    Log.i(TAG, "DZ_EVENT: resume (ad) @ " + time);
                    dzEventCollector.addEvent(eventMessage);
                }
            }
        });

        State.AD_PAUSED.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                // Consumed on the next AD_PLAYING entry, and also cleared by ad request,
                // completion, skip or error.
                mIsAdPaused = true;
                Log.i(TAG, "DZ_EVENT: pause (ad) @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        });

        // Unlike CT_SEEKING, the ad seek handlers are registered in two separate statements. The
        // effect is the same: seek_start (ad) on entry and seek_end (ad) on any exit.
        State.AD_SEEKING.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                Log.i(TAG, "DZ_EVENT: seek_start (ad) @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        });

        State.AD_SEEKING.setExitHandler(new StateExitHandler() {
            @Override
            public void onExit(long time, State to, EventMessage eventMessage) {
                Log.i(TAG, "DZ_EVENT: seek_end (ad) @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        });

        State.AD_COMPLETED.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                // Resetting here means a following AD_COMPLETED to AD_BUFFERING sequence reports
                // media_loaded (ad) on buffer exit and playback_start (ad) on the first play of
                // the next ad.
                mIsAdStarted = mIsAdPaused = false;
                Log.i(TAG, "DZ_EVENT: playback_complete (ad) @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        });

        State.AD_SKIPPED.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                mIsAdStarted = mIsAdPaused = false;
                mIsAdStarted = mIsAdPaused = false;
                Log.i(TAG, "DZ_EVENT: ad_skip @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        });

        State.AD_ERROR.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                // Clears the ad flags so a later AD_BUFFERING, which AD_ERROR allows, treats what
                // follows as a fresh ad.
                mIsAdStarted = mIsAdPaused = false;
                Log.i(TAG, "DZ_EVENT: error (ad) @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        });

        State.AD_BREAK_STARTED.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                // No flags change here. Ad flags are reset only by request, completion, skip and
                // error.
                Log.i(TAG, "DZ_EVENT: ad_break_start @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        });

        State.AD_BREAK_ENDED.setEntryHandler(new StateEntryHandler() {
            @Override
            public void onEntry(long time, State from, EventMessage eventMessage) {
                Log.i(TAG, "DZ_EVENT: ad_break_end @ " + time);
                dzEventCollector.addEvent(eventMessage);
            }
        });
    }

    /**
     * Synchronized on this instance, so transitions and their handler events run one at a time and
     * in order. The time and message are passed unchanged to the exit and entry handlers.
     */
    synchronized public void setState(State state, final long time, final EventMessage eventMessage, boolean delaying) {
        // The state argument is ignored on this path, and no transition check or handler runs. The
        // message is added once, about 10 ms later, on the main thread and outside this method's
        // lock.
        if (delaying) {
            // Deliver the event on the main thread after a short delay, without changing state
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    dzEventCollector.get().addEvent(eventMessage);
                }
            }, 10);
            return;
        }

        // A repeated report of the current state is dropped without running handlers, so
        // re-sending CT_PLAYING does not emit another playing event.
        if (state == mCurrentState.get()) {
            return;
        }

        // Looks up the current state's flags at the target's mIndex. For example, CT_SKIPPED
        // allows only CT_REQUESTED, so CT_SKIPPED to CT_PLAYING is logged and ignored.
        if (!mCurrentState.get().mTransitionFlags[state.mIndex]) {
            Log.i(TAG, "Invalid transition: " + mCurrentState.get().mName + " => " + state.mName);
            return;
        }

        // The old state's exit handler runs while mCurrentState still holds the old state, and it
        // receives the target state.
        if (mCurrentState.get().mExitHandler != null) {
            mCurrentState.get().mExitHandler.onExit(time, state, eventMessage);
        }

        // The previous state is kept for the entry handler's from argument and for the log line.
        State fromState = mCurrentState.get();
        mCurrentState.set(state);
        // A null player state name leaves the last reported name unchanged.
        if (state.mPlayerStateName != null) {
            mPlayerState.set(state.mPlayerStateName);
        }

        if (mCurrentState.get().mEntryHandler != null) {
            mCurrentState.get().mEntryHandler.onEntry(time, fromState, eventMessage);
        }

        // mPlayerState is an AtomicReference, and its string form is the held value, so the log
        // shows the current player state name.
        Log.i(TAG, "state: " + fromState.mName + " => " + state.mName + " (" + mPlayerState + ")");
    }
}
