/*
 * Holds a user's id, name, follower and following counts and a selected tab index as a Parcelable,
 * so it can be passed between Android components. writeToParcel and the Parcel constructor must
 * handle the five fields in the same order, userId, tab, userName, followers, followings. CREATOR
 * rebuilds instances from that stream.
 */
package com.qp.profile.viewstate

import android.os.Parcel
import android.os.Parcelable

class FollowersFollowingDetail(
    var userId: String? = null,
    var tab: Int? = null,
    var userName: String? = null,
    var followers: Int? = null,
    var followings: Int? = null
) :
    Parcelable {
    /**
     * readValue with a cast keeps nulls for the Int fields, so a tab or count written as null
     * comes back as null rather than zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    // The selected tab is not part of equality.
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is FollowersFollowingDetail) {
            userId == other.userId && userName == other.userName && followers == other.followers && followings == other.followings
        } else {
            false
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeValue(tab)
        parcel.writeString(userName)
        parcel.writeValue(followers)
        parcel.writeValue(followings)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FollowersFollowingDetail> {
        override fun createFromParcel(parcel: Parcel): FollowersFollowingDetail {
            return FollowersFollowingDetail(parcel)
        }

        override fun newArray(size: Int): Array<FollowersFollowingDetail?> {
            return arrayOfNulls(size)
        }
    }
}
