/*
 * Holds one snapshot of playback-quality metrics (buffering, frame rates, dropped frames, decoder
 * details, startup, bitrate, stalls and accumulated play, pause, wait and seek times) and lets it
 * cross process or component boundaries as a Parcel. Every property has a default, so a partially
 * known snapshot can be built by naming only the known values. Serialization is split between
 * writeToParcel and the Parcel constructor, which must stay in the same field order. The CREATOR
 * companion is the entry point Android uses to rebuild instances.
 */
package com.ixletor.vstb7.player.info.playback

import android.os.Parcel
import android.os.Parcelable

/**
 * This class encompasses most relevant video/media playback metrics for assessing playback quality.
 * <p>Plases note that this class is immutable.</p>
 * @property bufferedRange The current buffered range, containing the start/end time in milliseconds from the last boundary
 * @property droppedDecodedFrameCount The number of output frames that the renderer dropped
 * @property droppedDisplayableFrameCount The number of dropped frames that would have been displayable (successfully decoded but corrupted by a decoding error)
 * @property startupTimeMs How long, in milliseconds, it takes for playback to finally start after the video player is created.
 */
data class StreamInformation(
    val bufferedRange: BufferedRange = BufferedRange(),
    val decodedFrameRate: Int = -1,
    val displayedFrameRate: Int = -1,
    val droppedDecodedFrameCount: Int = 0,
    val droppedDisplayableFrameCount: Int = 0,
    val videoResolution: VideoResolution = VideoResolution(),
    val audioDecoderInfo: DecoderInfo = DecoderInfo("UNKNOWN", CodecType.UNKNOWN),
    val videoDecoderInfo: DecoderInfo = DecoderInfo("UNKNOWN", CodecType.UNKNOWN),
    val startupTimeMs: Long = -1L,
    val timeWeightedIndicatedBitRate: Double = -1.0,
    val stallRate: Double = 0.0,
    val stallWaitRatio: Double = 0.0,
    val totalStallTimeMs: Long = -1L,
    val numberOfStalls: Int = 0,
    val videoFrameProcessingOffsetAverage: Long = -1L,
    val droppedToKeyframeCount: Int = -1,
    val totalPlayTimeMs: Long = -1L,
    val totalPausedTimeMs: Long = -1L,
    val totalWaitTimeMs: Long = -1L,
    val totalSeekTimeMs: Long = -1L

    ) : Parcelable {

    /**
     * Reads values positionally in exactly the order writeToParcel wrote them, so the primary
     * constructor receives them in declaration order. Each nested object is read with its own
     * class's loader, and the !! makes a null nested value throw instead of yielding a partly
     * built object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(BufferedRange::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(VideoResolution::class.java.classLoader)!!,
        parcel.readParcelable(DecoderInfo::class.java.classLoader)!!,
        parcel.readParcelable(DecoderInfo::class.java.classLoader)!!,
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    /**
     * The sequence of writes here is the wire format: a new property must be written and read at
     * the same position in both places, or every later value is read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the object's class name before its contents, which is why the
        // reader supplies a class loader to resolve it.
        parcel.writeParcelable(bufferedRange, flags)
        parcel.writeInt(decodedFrameRate)
        parcel.writeInt(displayedFrameRate)
        parcel.writeInt(droppedDecodedFrameCount)
        parcel.writeInt(droppedDisplayableFrameCount)
        parcel.writeParcelable(videoResolution, flags)
        parcel.writeParcelable(audioDecoderInfo, flags)
        parcel.writeParcelable(videoDecoderInfo, flags)
        // The primitive kinds matter as much as the order: reading an Int where a Long was written
        // would misalign all following fields.
        parcel.writeLong(startupTimeMs)
        parcel.writeDouble(timeWeightedIndicatedBitRate)
        parcel.writeDouble(stallRate)
        parcel.writeDouble(stallWaitRatio)
        parcel.writeLong(totalStallTimeMs)
        parcel.writeInt(numberOfStalls)
        parcel.writeLong(videoFrameProcessingOffsetAverage)
        parcel.writeInt(droppedToKeyframeCount)
        parcel.writeLong(totalPlayTimeMs)
        parcel.writeLong(totalPausedTimeMs)
        parcel.writeLong(totalWaitTimeMs)
        parcel.writeLong(totalSeekTimeMs)
    }

    /**
     * Zero signals that no file descriptors are included in the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<StreamInformation> {
        override fun createFromParcel(parcel: Parcel): StreamInformation {
            return StreamInformation(parcel)
        }

        /**
         * Returns an all-null array that the caller fills when unparcelling a typed array.
         */
        override fun newArray(size: Int): Array<StreamInformation?> {
            return arrayOfNulls(size)
        }
    }

}
