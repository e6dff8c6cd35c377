/*
 * Runs when the state machine enters a state, with the state it came from and the event message of
 * the transition.
 */
package com.dz.collector.android.statemachine;

import com.dz.collector.android.v2.EventMessage;

public interface StateEntryHandler {
    void onEntry(long time, State from, EventMessage eventMessage);
}
