/*
 * Holds a user's profile details as nullable strings so they can be passed through an Android
 * Parcel. writeToParcel writes the eight fields in declaration order, and the Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same order, so the two
 * sequences must always change together. Equality looks at only four of the fields.
 */
package com.qp.profile.viewstate

import android.os.Parcel
import android.os.Parcelable

class UserDetailParcelable(
    var fullName: String? = null,
    var userId: String? = null,
    var description: String? = null,
    var profileImageUrl: String? = null,
    var userName: String? = null,
    var businessId: String? = null,
    var email: String? = null,
    var planType: String? = null
) : Parcelable {

    /**
     * Only fullName, description, userName and profileImageUrl are compared, so two instances
     * whose userId, email, businessId or planType differ still count as equal; the nullable equals
     * call treats two null image URLs as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null) {
            other is UserDetailParcelable && fullName == other.fullName &&
                    description == other.description &&
                    userName == other.userName &&
                    profileImageUrl.equals(other.profileImageUrl)
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = fullName?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (profileImageUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Each readString fills the next constructor parameter, so the order must match writeToParcel
     * exactly; swapping one write shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(userId)
        parcel.writeString(description)
        parcel.writeString(profileImageUrl)
        parcel.writeString(userName)
        parcel.writeString(businessId)
        parcel.writeString(email)
        parcel.writeString(planType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserDetailParcelable> {
        override fun createFromParcel(parcel: Parcel): UserDetailParcelable {
            return UserDetailParcelable(parcel)
        }

        /**
         * Slots start as null and are filled by the Parcel machinery.
         */
        override fun newArray(size: Int): Array<UserDetailParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
