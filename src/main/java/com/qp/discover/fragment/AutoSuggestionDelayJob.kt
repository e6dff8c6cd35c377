/*
 * Waits 500 ms, then marks the fragment as auto-searching, stores the text as its keyword,
 * requests suggestions for it and hides the clear button.
 */
package com.qp.discover.fragment

import android.view.View

import kotlinx.coroutines.delay

internal class AutoSuggestionDelayJob(
    private val fragment: DiscoverFragment,
    private val sequence: CharSequence
) {
    suspend fun execute() {
        delay(500)
        fragment.autoSearch = true
        fragment.searchKeyword = sequence.toString()
        fragment.autoSuggestionApi(fragment.searchKeyword)
        fragment.binding?.qpDiscoverClear?.visibility = View.GONE
    }
}
