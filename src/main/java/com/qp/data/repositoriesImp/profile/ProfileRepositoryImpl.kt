/*
 * Adapts each profile, account and timeline request of UserProfileApi to the ProfileRepository
 * contract, turning network responses into domain ResultFromApi values. Almost every method
 * follows the same path: call one api endpoint, match the returned NetworkResponse, run that
 * endpoint's mapper on a success body, and rebuild a Success with the original status code and
 * headers before toResult and flatten reduce it to one ResultFromApi. Failures skip the mapper and
 * go straight through toResult and flatten. The only shared state is the api and the dispatcher,
 * both fixed at construction, and the dispatcher is only handed on to mapper calls. No method
 * depends on another having run first.
 */
package com.qp.data.repositoriesImp.profile

import com.qp.data.mappers.ObjectToStringMapper
import com.qp.data.mappers.profile.AboutUsResMapper
import com.qp.data.mappers.profile.BlockedUserDetailMapper
import com.qp.data.mappers.profile.BlockedUserResMapper
import com.qp.data.mappers.profile.CommonResMapper
import com.qp.data.mappers.profile.DeleteAccountMapper
import com.qp.data.mappers.profile.EditProfileImageResMapper
import com.qp.data.mappers.profile.IsUserNameAvailableMapper
import com.qp.data.mappers.profile.ReportResMapper
import com.qp.data.mappers.profile.SuggestedUserNameMapper
import com.qp.data.mappers.profile.TimeLineDetailsMapper
import com.qp.data.mappers.profile.UserDetailsMapper
import com.qp.data.mappers.profile.UserFollowMapper
import com.qp.data.mappers.profile.UserFollowersMapper
import com.qp.data.mappers.profile.UserFollowingsMapper
import com.qp.data.mappers.profile.UserVideoListMapper
import com.qp.data.mappers.profile.UserVideosMapper
import com.qp.data.network.api.UserProfileApi
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.domain.ResultFromApi
import com.qp.domain.flatten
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
import com.qp.domain.entities.profile.deleteContent.DeletePostReqDto
import com.qp.domain.repositories.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Keeps no mutable state of its own; each method issues exactly one api request and at most one
 * mapping step, so methods can be called in any order.
 */
internal class ProfileRepositoryImpl(
    userProfileApi: UserProfileApi,
    coroutineDispatcher: CoroutineDispatcher
) : ProfileRepository {

    /**
     * Constructor argument kept as a private field; every endpoint below goes through this one
     * UserProfileApi instance.
     */
    private val api = userProfileApi
    /**
     * Never used here to switch context; it is only forwarded to the mappers, which receive it
     * together with the success body.
     */
    private val dispatcher = coroutineDispatcher

    /**
     * On success, statusCode and headers are copied from the network response and only the body is
     * replaced by the mapper's output, so the result built by toResult still carries the server's
     * status and headers; flatten then collapses what toResult produces into the single
     * ResultFromApi<BaseResponse> the interface declares.
     */
    override suspend fun blockUser(reqBody: BlockUserReqDto): ResultFromApi<BaseResponse> {
        // The failure branch never reaches CommonResMapper, so a failed call yields whatever
        // toResult and flatten make of the unchanged failure.
        return when (val response = api.blockUser(reqBody)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                CommonResMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * Same pattern as blockUser and shares CommonResMapper, so a change to that mapper also
     * changes the results of blockUser and forgotPassword.
     */
    override suspend fun changePassword(changePasswordReqDto: ChangePasswordReqDto): ResultFromApi<BaseResponse> {
        return when (val response = api.changePassword(changePasswordReqDto)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                CommonResMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * Takes no arguments, so the api call alone decides which account is affected; the reply goes
     * through DeleteAccountMapper rather than CommonResMapper.
     */
    override suspend fun deleteAccount(): ResultFromApi<BaseResponse> {
        return when (val response = api.deleteAccount()) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                DeleteAccountMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * The only method that builds its request body itself: the plain videoId is wrapped in
     * DeletePostReqDto before the call.
     */
    override suspend fun deleteContent(videoId: String): ResultFromApi<BaseResponse> {
        val dto = DeletePostReqDto(videoId)
        // The reply goes through DeleteAccountMapper, the same mapper deleteAccount uses, so both
        // methods yield BaseResponse in the same shape and change together if that mapper changes.
        return when (val response = api.deletePost(dto)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                DeleteAccountMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * Uses UserDetailsMapper, shared with getUserDetails, so the edited profile comes back as the
     * same UserProfile type that a details lookup returns.
     */
    override suspend fun editProfile(editProfileReqDto: EditProfileReqDto): ResultFromApi<UserProfile> {
        return when (val response = api.editProfile(editProfileReqDto)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                UserDetailsMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * EditProfileImageResMapper is used only here, so its output type EditProfileImage is specific
     * to this call.
     */
    override suspend fun editProfileImage(editProfileImageReqDto: EditProfileImageReqDto): ResultFromApi<EditProfileImage> {
        return when (val response = api.editProfileImage(editProfileImageReqDto)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                EditProfileImageResMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * The email string is passed to the api as given; no check for empty or malformed addresses
     * happens at this layer.
     */
    override suspend fun forgotPassword(email: String): ResultFromApi<BaseResponse> {
        return when (val response = api.forgotPassword(email)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                CommonResMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * getAboutUs, getPrivacyPolicy and getTermsAndCondition all map through AboutUsResMapper into
     * AboutUsDetails, differing only in which api endpoint they call with the same appId.
     */
    override suspend fun getAboutUs(appId: String): ResultFromApi<AboutUsDetails> {
        return when (val response = api.aboutUs(appId)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                AboutUsResMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * Calls getBlockedUserDetailList and maps with BlockedUserDetailMapper; distinct from
     * getBlockedUserList below, which calls getBlockedList and returns BlockedUserInfo.
     */
    override suspend fun getBlockedUserDetail(): ResultFromApi<BlockedUserDetail> {
        return when (val response = api.getBlockedUserDetailList()) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                BlockedUserDetailMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getBlockedUserList(): ResultFromApi<BlockedUserInfo> {
        return when (val response = api.getBlockedList()) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                BlockedUserResMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * Same mapper as getAboutUs; swapping endpoint and mapper pairs among these three would still
     * compile, so the correct pairing is kept only by this code.
     */
    override suspend fun getPrivacyPolicy(appId: String): ResultFromApi<AboutUsDetails> {
        return when (val response = api.privacyPolicy(appId)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                AboutUsResMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * The email is forwarded unchanged; the suggestions come entirely from the server reply via
     * SuggestedUserNameMapper.
     */
    override suspend fun getSuggestedUserName(email: String): ResultFromApi<SuggestedUseName> {
        return when (val response = api.getSuggestedUserName(email)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                SuggestedUserNameMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getTermsAndCondition(appId: String): ResultFromApi<AboutUsDetails> {
        return when (val response = api.termsCondition(appId)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                AboutUsResMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * userId is passed straight through with no validation here, and the result shares its
     * UserProfile type and mapper with editProfile.
     */
    override suspend fun getUserDetails(userId: String): ResultFromApi<UserProfile> {
        return when (val response = api.getUserDetails(userId)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                UserDetailsMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * limit and offset are forwarded unchanged and in the same order; this layer neither checks
     * for negative values nor computes the next offset, which stays with the caller.
     */
    override suspend fun getUserFollowersList(
        userId: String,
        limit: Int,
        offset: Int
    ): ResultFromApi<UserFollowers> {
        return when (val response = api.getUserFollowersList(userId, limit, offset)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                UserFollowersMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * Mirrors getUserFollowersList, using getUserFollowingList and UserFollowingsMapper with the
     * same argument order.
     */
    override suspend fun getUserFollowingList(
        userId: String,
        limit: Int,
        offset: Int
    ): ResultFromApi<UserFollowings> {
        return when (val response = api.getUserFollowingList(userId, limit, offset)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                UserFollowingsMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * Returns mapped UserVideos; getUserVideoListInString below takes the same parameters but
     * returns the reply as a string.
     */
    override suspend fun getUserVideoList(
        userId: String,
        limit: Int,
        offset: Int
    ): ResultFromApi<UserVideos> {
        return when (val response = api.getUserVideoList(userId, limit, offset)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                UserVideosMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * Unlike the other methods, the api result is not matched here: it is handed whole to
     * ObjectToStringMapper with the dispatcher, so both success and failure handling for this call
     * live in that mapper.
     */
    override suspend fun getUserVideoListInString(
        userId: String,
        limit: Int,
        offset: Int
    ): ResultFromApi<String> {
        return ObjectToStringMapper.map(api.getUserVideoListInString(userId,limit,offset),dispatcher)
    }

    /**
     * The only mapper call that receives a request argument besides the body: the keyword is
     * passed to IsUserNameAvailableMapper along with the response.
     */
    override suspend fun isUserNameAvailable(keyword: String): ResultFromApi<IsUserNameAvailable> {
        return when (val response = api.isAvailableUserName(keyword)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                IsUserNameAvailableMapper.map(response.value, keyword, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * ReportResMapper turns the reply into ReportResponse instead of the shared BaseResponse used
     * by the other write calls.
     */
    override suspend fun reportUser(reportReqDto: ReportReqDto): ResultFromApi<ReportResponse> {
        return when (val response = api.reportUser(reportReqDto)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                ReportResMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * Takes no user id; the api call userUserDetails alone selects whose details are returned, and
     * TimeLineDetailsMapper maps them.
     */
    override suspend fun timelineUserDetails(): ResultFromApi<TimelineUserDetails> {
        return when (val response = api.userUserDetails()) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                TimeLineDetailsMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * Parameters arrive as event, limit, offset but the api takes limit, offset, event; limit and
     * offset are both Int, so swapping them by mistake would still compile and silently change
     * paging.
     */
    override suspend fun timelineVideoList(
        event: String,
        limit: Int,
        offset: Int
    ): ResultFromApi<TimelineVideoList> {
        return when (val response = api.userVideoList(limit, offset, event)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                UserVideoListMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    /**
     * Same argument reordering as timelineVideoList, and like getUserVideoListInString the raw api
     * result goes unmatched into ObjectToStringMapper.
     */
    override suspend fun timelineVideoToStringList(
        event: String,
        limit: Int,
        offset: Int
    ): ResultFromApi<String> {
    return ObjectToStringMapper.map(api.userVideoListToString(limit,offset,event),dispatcher)
    }

    /**
     * The request dto is sent unchanged and the reply is mapped by UserFollowMapper into
     * UserFollow.
     */
    override suspend fun userFollow(userFollowReqDto: UserFollowReqDto): ResultFromApi<UserFollow> {
        return when (val response = api.userFollow(userFollowReqDto)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                UserFollowMapper.map(response.value, dispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

}
