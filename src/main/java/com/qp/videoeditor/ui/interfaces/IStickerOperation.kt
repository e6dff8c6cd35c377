/*
 * Callbacks a sticker or text overlay uses to report edits, deletion and selection; deleted and
 * selected items are identified by tag.
 */
package com.qp.videoeditor.ui.interfaces

interface IStickerOperation {
    fun onEdit(
        isEdit: Boolean,
        text: String,
        textColor: Int,
        textSize: Float,
        id: Int,
        fontPosition: Int,
        positionX: Float,
        positionY: Float,
        sizeProgress: Int,
        rotation: Float
    )
    fun onDelete(tag: String, position: Int)
    fun onSelect(tag: String)
}
