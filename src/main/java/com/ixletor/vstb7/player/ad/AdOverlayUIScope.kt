/*
 * A view laid over the ad and its purpose (0 controls, 1 close, 2 other, 3 not visible), so ad
 * measurement can tell it apart from the ad itself.
 */
package com.ixletor.vstb7.player.ad

import android.view.View

data class AdOverlayUIScope(
    val view: View,
    val purpose: Int
)
