/*
 * Immutable user profile summary that can be passed through Android Parcels, where writeToParcel
 * and Creator must agree on field order.
 */
package com.qp.domain.entities.feed

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(

    val email: String = "",
    val followersCount: Int = 0,
    val fullName: String = "",
    val profileImageUrl: String = "",
    val userId: String = "",
    val userName: String = ""
) : Parcelable {

    /**
     * Writes fields in constructor order; createFromParcel reads them back by position, so
     * reordering either side breaks decoding.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeInt(followersCount)
        dest.writeString(fullName)
        dest.writeString(profileImageUrl)
        dest.writeString(userId)
        dest.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Reads map by position to email, followersCount, fullName, profileImageUrl, userId,
            // userName; a null string read throws via !!.
            return UserInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }
}
