/*
 * Which content a player is playing: the MAIN content, an AD or a PROMO.
 */
package com.ixletor.vstb7.player.model

enum class PlayerContext {
    MAIN,
    AD,
    PROMO
}
