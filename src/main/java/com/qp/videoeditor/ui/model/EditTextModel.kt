/*
 * Holds one editable text item's content, colour, size, font index, position, size slider value
 * and rotation, and lets it travel through an Android Parcel. The secondary constructor reads the
 * fields back in exactly the order writeToParcel writes them, and CREATOR uses that constructor to
 * rebuild an instance from a parcel.
 */
package com.qp.videoeditor.ui.model

import android.os.Parcel
import android.os.Parcelable

data class EditTextModel(
    val isEdit: Boolean,
    val text: String,
    val textColor: Int,
    val textSize: Float,
    val id: Int,
    val fontPosition: Int,
    val positionX: Float,
    val positionY: Float,
    val sizeProgress: Int,
    val rotation: Float
):Parcelable{

    /**
     * Each read must match writeToParcel in both order and type; a null string read back becomes
     * an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readFloat()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as a single byte, 1 or 0, and the constructor treats any nonzero
        // byte as true.
        parcel.writeByte(if (isEdit) 1 else 0)
        parcel.writeString(text)
        parcel.writeInt(textColor)
        parcel.writeFloat(textSize)
        parcel.writeInt(id)
        parcel.writeInt(fontPosition)
        parcel.writeFloat(positionX)
        parcel.writeFloat(positionY)
        parcel.writeInt(sizeProgress)
        parcel.writeFloat(rotation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditTextModel> {
        override fun createFromParcel(parcel: Parcel): EditTextModel {
            return EditTextModel(parcel)
        }

        override fun newArray(size: Int): Array<EditTextModel?> {
            return arrayOfNulls(size)
        }
    }
}
