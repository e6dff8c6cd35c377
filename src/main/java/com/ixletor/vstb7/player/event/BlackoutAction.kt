/*
 * The verdict of a blackout check: play, play after an upgrade, or refuse.
 */
package com.ixletor.vstb7.player.event

enum class BlackoutAction {
    ALLOW,
    ALLOW_WITH_UPGRADE,
    DENY
}
