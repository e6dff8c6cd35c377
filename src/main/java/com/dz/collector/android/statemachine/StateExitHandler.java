/*
 * Runs when the state machine leaves a state, with the state it goes to and the event message of the
 * transition.
 */
package com.dz.collector.android.statemachine;

import com.dz.collector.android.v2.EventMessage;

public interface StateExitHandler {
    void onExit(long time, State to, EventMessage eventMessage);
}
