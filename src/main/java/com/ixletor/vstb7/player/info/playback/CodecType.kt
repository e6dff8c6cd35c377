/*
 * Lists video codec kinds and passes them through Android Parcels by writing each constant's
 * ordinal as an int.
 */
package com.ixletor.vstb7.player.info.playback

import android.os.Parcel
import android.os.Parcelable

/**
 * Type of the video codec.
 */
enum class CodecType : Parcelable {
    /**
     * The software video codec.
     */
    SOFTWARE,

    /**
     * The hardware video codec.
     */
    HARDWARE,

    /**
     * The unknown video codec type.
     */
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordinal)
    }

    companion object CREATOR : Parcelable.Creator<CodecType> {
        /**
         * Indexes the constant array with the read ordinal, so both sides must share the same
         * constant order, and an out-of-range int throws.
         */
        override fun createFromParcel(parcel: Parcel) = values()[parcel.readInt()]
        override fun newArray(size: Int): Array<CodecType?> = arrayOfNulls(size)
    }
}
