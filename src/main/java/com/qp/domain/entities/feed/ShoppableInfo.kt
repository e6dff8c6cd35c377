/*
 * Pairs a Product with an integer position, both fixed after construction.
 */
package com.qp.domain.entities.feed

data class ShoppableInfo(val product: Product,
						 val position: Int)
