/*
 * Ad controls a composed player offers: the content positions of its ad cues, skipping the
 * playing ad and dropping the current ad break. The defaults do nothing.
 */
package com.ixletor.vstb7.player.ad

interface AdsManager {
    var cuePoints: List<Long>

    fun skipAd() {}

    fun discardAdBreak() {}
}
