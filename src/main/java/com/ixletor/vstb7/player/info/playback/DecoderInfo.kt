/*
 * The decoder in use for a track: its codec name and whether it runs in software or hardware.
 */
package com.ixletor.vstb7.player.info.playback

import android.os.Parcel
import android.os.Parcelable

data class DecoderInfo(
    val codecName: String,
    val codecType: CodecType
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "UNKNOWN",
        parcel.readParcelable(CodecType::class.java.classLoader) ?: CodecType.UNKNOWN
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codecName)
        parcel.writeParcelable(codecType, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DecoderInfo> {
        override fun createFromParcel(parcel: Parcel): DecoderInfo = DecoderInfo(parcel)
        override fun newArray(size: Int): Array<DecoderInfo?> = arrayOfNulls(size)
    }
}
