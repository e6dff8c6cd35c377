/*
 * Where an ad break sits against the content: before, within or after it.
 */
package com.ixletor.vstb7.player.ad

enum class AdContentTimePosition {
    PREROLL,
    MIDROLL,
    POSTROLL,
    UNKNOWN
}
