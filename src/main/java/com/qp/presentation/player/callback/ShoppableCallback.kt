/*
 * Reports a tap on a shoppable product along with its list position.
 */
package com.qp.presentation.player.callback

import com.qp.domain.entities.feed.Product

interface ShoppableCallback {
    fun onShoppableItemClick(product: Product, position: Int)
}
