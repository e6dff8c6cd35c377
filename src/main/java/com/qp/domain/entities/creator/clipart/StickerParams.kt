/*
 * Offset and limit for paging sticker requests, both mutable after construction.
 */
package com.qp.domain.entities.creator.clipart

data class StickerParams(var offset: Int, var limit: Int)
