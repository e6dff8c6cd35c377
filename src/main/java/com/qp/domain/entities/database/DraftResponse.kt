/*
 * Stores a saved video draft and makes it Parcelable so it can pass between Android components.
 * writeToParcel and CREATOR.createFromParcel must use the same field order and types, because a
 * Parcel holds no field names; adding a field means changing both in step.
 */
package com.qp.domain.entities.database

import android.os.Parcel
import android.os.Parcelable

data class DraftResponse(
    var id: Int = 0,
    var multiVideoUrl: String,
    var title: String,
    var videoDescription: String,
    var categoryId: String,
    var taggedUser: String?,
    var hashtags: String?,
    var videoSource: String?,
    var categoryName: String,
    var modifiedAt: Long,
    var allowComments: Boolean,
    var allowShares: Boolean,
    var videoCoverImage: String?
) : Parcelable {

    /**
     * Nullable strings are written as they are, and the two Booleans are written as ints, 1 for
     * true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(multiVideoUrl)
        dest.writeString(title)
        dest.writeString(videoDescription)
        dest.writeString(categoryId)
        dest.writeString(taggedUser)
        dest.writeString(hashtags)
        dest.writeString(videoSource)
        dest.writeString(categoryName)
        dest.writeLong(modifiedAt)
        dest.writeInt(if (allowComments) 1 else 0)
        dest.writeInt(if (allowShares) 1 else 0)
        dest.writeString(videoCoverImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable mechanism can find it to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DraftResponse> {
        /**
         * multiVideoUrl, title, videoDescription, categoryId and categoryName use !!, so reading
         * null for any of them throws; any nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel): DraftResponse {
            // Fields are read in the same order writeToParcel writes them
            return DraftResponse(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DraftResponse?> {
            return arrayOfNulls(size)
        }
    }
}
