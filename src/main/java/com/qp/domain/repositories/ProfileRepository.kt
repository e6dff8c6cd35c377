/*
 * Declares suspending profile and account operations, each returning its entity inside
 * ResultFromApi. Many mutating calls share BaseResponse as their result, so their outcomes can be
 * handled uniformly. Listing calls take an id or event with limit and offset. Two of them have
 * String-returning twins with identical parameters, and these leave parsing to the caller.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.profile.AboutUsDetails
import com.qp.domain.entities.profile.BlockUserReqDto
import com.qp.domain.entities.profile.BlockedUserDetail
import com.qp.domain.entities.profile.BlockedUserInfo
import com.qp.domain.entities.profile.ChangePasswordReqDto
import com.qp.domain.entities.profile.EditProfileImage
import com.qp.domain.entities.profile.EditProfileImageReqDto
import com.qp.domain.entities.profile.EditProfileReqDto
import com.qp.domain.entities.profile.ReportReqDto
import com.qp.domain.entities.profile.ReportResponse
import com.qp.domain.entities.profile.SuggestedUseName
import com.qp.domain.entities.profile.TimelineUserDetails
import com.qp.domain.entities.profile.TimelineVideoList
import com.qp.domain.entities.profile.UserFollow
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.domain.entities.profile.UserFollowers
import com.qp.domain.entities.profile.UserFollowings
import com.qp.domain.entities.profile.UserProfile
import com.qp.domain.entities.profile.UserVideos
import com.qp.domain.entities.profile.checkUserNameAvailable.IsUserNameAvailable

interface ProfileRepository {
    suspend fun getUserDetails(userId: String): ResultFromApi<UserProfile>
    /**
     * Same name as HomeFeedRepository.getUserVideoList but with three parameters and a UserVideos
     * result, so a class implementing both overloads by parameter list.
     */
    suspend fun getUserVideoList(userId: String, limit: Int, offset: Int): ResultFromApi<UserVideos>
    suspend fun timelineUserDetails(): ResultFromApi<TimelineUserDetails>
    suspend fun timelineVideoList(
        event: String,
        limit: Int,
        offset: Int
    ): ResultFromApi<TimelineVideoList>

    suspend fun editProfile(editProfileReqDto: EditProfileReqDto): ResultFromApi<UserProfile>
    suspend fun editProfileImage(editProfileImageReqDto: EditProfileImageReqDto): ResultFromApi<EditProfileImage>
    suspend fun changePassword(changePasswordReqDto: ChangePasswordReqDto): ResultFromApi<BaseResponse>
    suspend fun userFollow(userFollowReqDto: UserFollowReqDto): ResultFromApi<UserFollow>
    suspend fun getUserFollowersList(
        userId: String,
        limit: Int,
        offset: Int
    ): ResultFromApi<UserFollowers>

    suspend fun getUserFollowingList(
        userId: String,
        limit: Int,
        offset: Int
    ): ResultFromApi<UserFollowings>

    /**
     * Mirrors timelineVideoList's parameters but returns the payload as a String.
     */
    suspend fun timelineVideoToStringList(
        event: String,
        limit: Int,
        offset: Int
    ): ResultFromApi<String>

    /**
     * The String twin of getUserVideoList, taking identical parameters.
     */
    suspend fun getUserVideoListInString(
        userId: String,
        limit: Int,
        offset: Int
    ): ResultFromApi<String>

    suspend fun reportUser(reportReqDto: ReportReqDto): ResultFromApi<ReportResponse>
    /**
     * Takes no argument, so the account it acts on is not chosen by the caller.
     */
    suspend fun deleteAccount(): ResultFromApi<BaseResponse>
    suspend fun deleteContent(videoId: String): ResultFromApi<BaseResponse>
    suspend fun blockUser(reqBody: BlockUserReqDto): ResultFromApi<BaseResponse>
    suspend fun getBlockedUserList(): ResultFromApi<BlockedUserInfo>
    suspend fun getBlockedUserDetail(): ResultFromApi<BlockedUserDetail>
    /**
     * Takes a raw email String, while SignInSignUpRepository.getForgotPassword takes a
     * ForgotPasswordRequest. Both return BaseResponse.
     */
    suspend fun forgotPassword(email: String): ResultFromApi<BaseResponse>
    /**
     * This call and the next two share one signature (appId to AboutUsDetails), so one renderer
     * can display any of the three results.
     */
    suspend fun getAboutUs(appId: String): ResultFromApi<AboutUsDetails>
    suspend fun getPrivacyPolicy(appId: String): ResultFromApi<AboutUsDetails>
    suspend fun getTermsAndCondition(appId: String): ResultFromApi<AboutUsDetails>
    suspend fun getSuggestedUserName(email: String): ResultFromApi<SuggestedUseName>
    suspend fun isUserNameAvailable(keyword: String): ResultFromApi<IsUserNameAvailable>
}
