/*
 * A hierarchical state machine. A machine has a set of state values, an optional initial value
 * and an optional transition handler; each of its values may own a sub-machine. Without an
 * initial value every value is active at once (parallel regions, as the player's playback,
 * buffering and seeking regions). A State holds the active values of one machine and, for each
 * value with a sub-machine, the State of that sub-machine. Transitioning from STATE_EMPTY enters
 * the initial states; any other transition offers the event to the handler for every active
 * value (when the event is of the machine's event class), moves to the value the handler names
 * (entering its sub-machine afresh) or, when it stays, passes the event down to the sub-machine.
 * The onTransitioned actions run after the new State is built, in the order of the values.
 */
package com.ixletor.vstb7.util

import kotlin.reflect.KClass

class TransitionInfo<S>(val state: S, val onTransitioned: () -> Unit = {})

data class State<S : Any>(private val values: List<S>, val valueMap: Map<Any, State<*>>) {

    fun activeValues(): List<S> = values

    companion object {
        @JvmField
        val STATE_EMPTY: State<*> = State<Any>(emptyList(), emptyMap())
    }
}

class StateMachine<C, S : Any, E : Any> private constructor(
    private val context: C,
    private val eventClass: KClass<E>,
    private val values: Array<S>,
    private val initial: S?,
    private val transitionHandler: ((C, S, E) -> TransitionInfo<S>?)?,
    private val subMachines: Map<S, StateMachine<C, *, *>>
) {

    fun transition(state: State<*>, event: Any): State<S> {
        if (state.activeValues().isEmpty()) return enter()
        @Suppress("UNCHECKED_CAST")
        val current = state as State<S>
        val newValues = mutableListOf<S>()
        val newValueMap = LinkedHashMap<Any, State<*>>()
        val actions = mutableListOf<() -> Unit>()
        for (value in current.activeValues()) {
            val info = transitionHandler?.takeIf { eventClass.isInstance(event) }
                ?.invoke(context, value, eventClass.java.cast(event))
            if (info == null || info.state == value) {
                newValues += value
                subMachines[value]?.let { subMachine ->
                    newValueMap[value] = subMachine.transition(current.valueMap[value] ?: State.STATE_EMPTY, event)
                }
            } else {
                newValues += info.state
                subMachines[info.state]?.let { newValueMap[info.state] = it.enter() }
            }
            info?.let { actions += it.onTransitioned }
        }
        val newState = State(newValues, newValueMap)
        actions.forEach { it() }
        return newState
    }

    private fun enter(): State<S> {
        val active = initial?.let { listOf(it) } ?: values.toList()
        val valueMap = LinkedHashMap<Any, State<*>>()
        active.forEach { value -> subMachines[value]?.let { valueMap[value] = it.enter() } }
        return State(active, valueMap)
    }

    class StateMachineBuilder<C, S : Any, E : Any> internal constructor(
        private val context: C,
        private val eventClass: KClass<E>,
        private val values: Array<S>
    ) {
        private var initial: S? = null
        private var transitionHandler: ((C, S, E) -> TransitionInfo<S>?)? = null
        private val subMachines = LinkedHashMap<S, StateMachine<C, *, *>>()

        fun initial(state: S) {
            initial = state
        }

        fun transitionHandler(handler: (C, S, E) -> TransitionInfo<S>?) {
            transitionHandler = handler
        }

        fun <T : Any, F : Any> subMachine(
            values: Array<T>,
            stateClass: KClass<T>,
            eventClass: KClass<F>,
            parentState: S,
            init: StateMachineBuilder<C, T, F>.() -> Unit
        ) {
            subMachines[parentState] = StateMachineBuilder(context, eventClass, values).apply(init).build()
        }

        internal fun build() = StateMachine(context, eventClass, values, initial, transitionHandler, subMachines)
    }

    companion object {
        fun <C, S : Any, E : Any> create(
            context: C,
            stateClass: KClass<S>,
            eventClass: KClass<E>,
            values: Array<S>,
            init: StateMachineBuilder<C, S, E>.() -> Unit
        ): StateMachine<C, S, E> = StateMachineBuilder(context, eventClass, values).apply(init).build()
    }
}
