/*
 * The buffered part of the stream: where it starts (ms) and how long it is (ms).
 */
package com.ixletor.vstb7.player.info.playback

import android.os.Parcel
import android.os.Parcelable

data class BufferedRange(
    val startTime: Long = 0L,
    val duration: Double = 0.0
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readDouble())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startTime)
        parcel.writeDouble(duration)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BufferedRange> {
        override fun createFromParcel(parcel: Parcel): BufferedRange = BufferedRange(parcel)
        override fun newArray(size: Int): Array<BufferedRange?> = arrayOfNulls(size)
    }
}
