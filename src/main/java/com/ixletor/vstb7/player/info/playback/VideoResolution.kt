/*
 * Pairs a video width and height, both defaulting to zero, and carries them through a Parcel. The
 * width and height are written in that order and read back in the same order.
 */
package com.ixletor.vstb7.player.info.playback

import android.os.Parcel
import android.os.Parcelable

/**
 * This class contains the video width/height
 * <p>Plases note that this class is immutable.</p>
 */
data class VideoResolution(
    val width: Int = 0,
    val height: Int = 0
) : Parcelable {
    /**
     * Reads width first, then height, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Companion named CREATOR so Android can find it when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<VideoResolution> {
        override fun createFromParcel(parcel: Parcel): VideoResolution {
            return VideoResolution(parcel)
        }

        override fun newArray(size: Int): Array<VideoResolution?> {
            return arrayOfNulls(size)
        }
    }
}
