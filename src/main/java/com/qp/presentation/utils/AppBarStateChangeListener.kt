/*
 * Turns an AppBarLayout's offset changes into three states: fully expanded, fully collapsed and
 * in between. onStateChanged fires only when the state changes; onOffsetChanged fires on every
 * offset with the collapsed fraction (0 expanded, 1 collapsed).
 */
package com.qp.presentation.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= range -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
        onOffsetChanged(state, if (range == 0) 0f else abs(verticalOffset).toFloat() / range)
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)

    abstract fun onOffsetChanged(state: State?, offset: Float)
}
