/*
 * Holds a user's profile, counters and follow state as mutable properties, with hand-written
 * equality and hashing in place of the data-class defaults.
 */
package com.qp.domain.entities.profile

data class UserDetails(
    var businessId: String,
    var description: String ,
    var deviceDetailDto: List<DeviceDetails>,
    var email: String,
    var follow : Int,
    var followersCount: Int,
    var followingCount: Int,
    var fullName: String ,
    var profileImageUrl: String ,
    var userId: String ,
    var userName: String ,
    var videoCount: Int,
    var isFollowing: Boolean ,
    var metaKeys: String ,
    var rewardPoints: Int
) {
    /**
     * Compares the listed properties one by one with ==, so String fields are compared by content
     * and the first mismatch ends the check.
     */
    override fun equals(other: Any?): Boolean {
        // A null argument, or one that is not a UserDetails, is never equal.
        if (other == null || other !is UserDetails) {
            return false
        }
        return businessId == other.businessId &&
                description == other.description &&
                email == other.email &&
                follow == other.follow &&
                followersCount == other.followersCount &&
                deviceDetailDto == other.deviceDetailDto &&
                fullName == other.fullName &&
                profileImageUrl == other.profileImageUrl &&
                userId == other.userId &&
                userName == other.userName &&
                videoCount == other.videoCount &&
                isFollowing == other.isFollowing &&
                followingCount == other.followingCount &&
                metaKeys == other.metaKeys &&
                rewardPoints == other.rewardPoints
    }

    /**
     * Folds each property's hash into the result with the multiplier 31, using Int arithmetic that
     * wraps on overflow; for example, hashes of 2 and then 5 give 31*2+5 = 67.
     */
    override fun hashCode(): Int {
        var result = businessId.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + deviceDetailDto.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + follow.hashCode()
        // An Int's hashCode is its own value, so adding followersCount directly gives the same
        // result as the other lines.
        result = 31 * result + followersCount
        result = 31 * result + followingCount.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + profileImageUrl.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + videoCount.hashCode()
        result = 31 * result + isFollowing.hashCode()
        result = 31 * result + metaKeys.hashCode()
        result = 31 * result + rewardPoints.hashCode()
        return result
    }
}
