/*
 * Lists the kinds of sweeper that SweeperCuePointMetadata can report.
 */
package com.ixletor.vstb7.player.triton.model

enum class SweeperType {
    SWEEPER, BUMPER, PROMO, STATION_ID, LINER, JINGLE
}
