/*
 * Declares the Retrofit endpoints behind the profile features: user details, paged video, follower
 * and following lists, the activity timeline, following, blocking, reporting, profile, image and
 * password edits, username checks, company pages and account deletion. Retrofit generates the
 * implementation. Every method is a suspend call whose parsed result is wrapped in
 * NetworkResponse, except the two raw variants, which return Response<ResponseBody> unparsed.
 * Paths are relative, so the base URL and any shared headers come from whichever Retrofit and
 * OkHttp client builds this interface. Paged lists pass limit and offset straight through as query
 * parameters.
 */
package com.qp.data.network.api

import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.data.network.dto.profile.AboutUsResDto
import com.qp.data.network.dto.profile.BlockedUserDetailResDto
import com.qp.data.network.dto.profile.BlockedUserResDto
import com.qp.data.network.dto.profile.EditProfileImageResDto
import com.qp.data.network.dto.profile.ReportResDto
import com.qp.data.network.dto.profile.SuggestedUseNameDto
import com.qp.data.network.dto.profile.UserDetailsResDto
import com.qp.data.network.dto.profile.UserFollowResDto
import com.qp.data.network.dto.profile.UserFollowerResDto
import com.qp.data.network.dto.profile.UserFollowingResDto
import com.qp.data.network.dto.profile.UserUserDetailsDto
import com.qp.data.network.dto.profile.UserVideoListDto
import com.qp.data.network.dto.profile.UserVideoResDto
import com.qp.data.network.dto.profile.checkUserNameAvailable.IsUserNameAvailableDto
import com.qp.data.network.response.NetworkResponse
import com.qp.domain.entities.profile.BlockUserReqDto
import com.qp.domain.entities.profile.ChangePasswordReqDto
import com.qp.domain.entities.profile.EditProfileImageReqDto
import com.qp.domain.entities.profile.EditProfileReqDto
import com.qp.domain.entities.profile.ReportReqDto
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.domain.entities.profile.deleteContent.DeletePostReqDto
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Being internal, the interface is visible only inside its own module, so other modules must go
 * through the data layer to reach these endpoints.
 */
internal interface UserProfileApi {

    /**
     * The email travels in the query string of a GET rather than in a request body.
     */
    @GET("v1/user/email/forgot-password")
    suspend fun forgotPassword(@Query("email") email: String): NetworkResponse<BaseResponseDto>

    @GET("v1/user/profile/userDetails")
    suspend fun getUserDetails(
        @Query("userId") userId: String
    ): NetworkResponse<UserDetailsResDto>

    @GET("v1/user/profile/videoList")
    suspend fun getUserVideoList(
        @Query("userId") userId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<UserVideoResDto>

    /**
     * Hits the same endpoint as getUserVideoList but skips DTO parsing. The caller gets the raw
     * Retrofit Response, reads the status and body itself, and is responsible for closing the
     * ResponseBody.
     */
    @GET("v1/user/profile/videoList")
    suspend fun getUserVideoListInString(
        @Query("userId") userId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<ResponseBody>


    @GET("v1/user/profile/following")
    suspend fun getUserFollowingList(
        @Query("userId") userId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<UserFollowingResDto>


    @GET("v1/user/profile/followers")
    suspend fun getUserFollowersList(
        @Query("userId") userId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<UserFollowerResDto>


    /**
     * Timeline entries are filtered by the event query value. This path takes no userId, unlike
     * the profile list endpoints above.
     */
    @GET("v1/activity-timeline/lists")
    suspend fun userVideoList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("event") event: String
    ): NetworkResponse<UserVideoListDto>

    /**
     * Raw-body counterpart of userVideoList, with identical query parameters; the JSON is left for
     * the caller to parse.
     */
    @GET("v1/activity-timeline/lists")
    suspend fun userVideoListToString(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("event") event: String
    ): Response<ResponseBody>

    @POST("v1/user/follow")
    suspend fun userFollow(@Body reqBody: UserFollowReqDto): NetworkResponse<UserFollowResDto>


    @GET("v1/user/blocked/list")
    suspend fun getBlockedList(): NetworkResponse<BlockedUserResDto>


    /**
     * Separate endpoint from getBlockedList, and its response maps to the detailed
     * BlockedUserDetailResDto rather than BlockedUserResDto.
     */
    @GET("v1/user/blockdetail/list")
    suspend fun getBlockedUserDetailList(): NetworkResponse<BlockedUserDetailResDto>

    @GET("v1/user/username/suggest")
    suspend fun getSuggestedUserName(@Query("email") email: String): NetworkResponse<SuggestedUseNameDto>


    /**
     * The candidate username is sent as the keyword parameter, and the verdict comes back in
     * IsUserNameAvailableDto.
     */
    @GET("v1/user/username")
    suspend fun isAvailableUserName(@Query("keyword") keyword: String): NetworkResponse<IsUserNameAvailableDto>


    /**
     * The reply uses the same UserDetailsResDto as getUserDetails, so the caller can refresh
     * profile state straight from the response.
     */
    @PUT("v1/user/profile")
    suspend fun editProfile(@Body reqBody: EditProfileReqDto): NetworkResponse<UserDetailsResDto>


    @HTTP(method = "DELETE", path = "v1/creator/deletePost", hasBody = true)
    suspend fun deletePost(@Body deletePostReqDto: DeletePostReqDto): NetworkResponse<BaseResponseDto>


    @POST("v1/user/editProfileImage")
    suspend fun editProfileImage(@Body reqBody: EditProfileImageReqDto): NetworkResponse<EditProfileImageResDto>


    @POST("v1/user/changePassword")
    suspend fun changePassword(@Body reqBody: ChangePasswordReqDto): NetworkResponse<BaseResponseDto>


    @POST("v1/creator/report")
    suspend fun reportUser(@Body reportReqDto: ReportReqDto): NetworkResponse<ReportResDto>

    /**
     * aboutUs, termsCondition and privacyPolicy all parse into AboutUsResDto and differ only in
     * path; appId selects whose content is returned.
     */
    @GET("v1/company/aboutUs")
    suspend fun aboutUs(@Query("appId") appId: String): NetworkResponse<AboutUsResDto>

    @GET("v1/company/termsAndConditions")
    suspend fun termsCondition(@Query("appId") appId: String): NetworkResponse<AboutUsResDto>

    @GET("v1/company/privacyPolicy")
    suspend fun privacyPolicy(@Query("appId") appId: String): NetworkResponse<AboutUsResDto>

    /**
     * Takes no arguments, so the account being deleted is identified only by whatever headers the
     * HTTP client attaches.
     */
    @DELETE("v1/user")
    suspend fun deleteAccount(): NetworkResponse<BaseResponseDto>

    @POST("v1/user/block")
    suspend fun blockUser(@Body reqBody: BlockUserReqDto): NetworkResponse<BaseResponseDto>

    @GET("v1/activity-timeline/userDetails")
    suspend fun userUserDetails(): NetworkResponse<UserUserDetailsDto>

}
