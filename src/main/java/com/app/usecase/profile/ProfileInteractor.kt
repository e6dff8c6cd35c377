/*
 * Exposes profile features as callback-style calls backed by injected use cases. Each public
 * method hands its callback to isSDKValidated and, for every operation except getUserDetails and
 * getUserContentList, also to isUserLoggedInInternal. Only when these guards return true does it
 * run a use case and collect its flow with a collector that turns each emitted result into one
 * callback invocation. The work runs inside runBlocking, so the calling thread waits until the
 * flow completes and the callbacks fire on that thread before the method returns. Where an
 * isJsonResponse flag exists, it selects either a typed result or a JSON string delivered in the
 * callback's String slot.
 */
package com.app.usecase.profile

import com.app.usecase.base.BaseApiInteractor
import com.app.usecase.profile.deletePost.DeletePostUseCase
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.database.DraftResponse
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.profile.BlockUserReqDto
import com.qp.domain.entities.profile.BlockedUserDetail
import com.qp.domain.entities.profile.CommonResponse
import com.qp.domain.entities.profile.EditProfileImage
import com.qp.domain.entities.profile.EditProfileImageReqDto
import com.qp.domain.entities.profile.EditProfileReqDto
import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.entities.profile.TimelineProfileParams
import com.qp.domain.entities.profile.TimelineVideoList
import com.qp.domain.entities.profile.UserFollow
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.domain.entities.profile.UserFollowers
import com.qp.domain.entities.profile.UserFollowings
import com.qp.domain.entities.profile.UserProfile
import com.qp.domain.entities.profile.UserVideos
import com.qp.domain.entities.profile.checkUserNameAvailable.IsUserNameAvailable
import java.io.File
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent

/**
 * Keeps no mutable state besides the lazily resolved use-case references, and is open so it can be
 * subclassed.
 */
internal open class ProfileInteractor :
    BaseApiInteractor() {

    /**
     * Each use case comes from Koin as a Lazy, so it is resolved only on the first .value access
     * inside a method; a missing definition surfaces then rather than when the interactor is
     * built.
     */
    private val userDetailsUseCase: Lazy<UserDetailsUseCase> =
        KoinJavaComponent.inject(UserDetailsUseCase::class.java)
    private val userVideosUseCase: Lazy<UserVideosUseCase> = KoinJavaComponent.inject(UserVideosUseCase::class.java)
    /**
     * Variant of userVideosUseCase whose flow emits the content list as a JSON string, consumed by
     * UserVideosStringCollector.
     */
    private val userVideosInStringUseCase: Lazy<UserVideosInStringUseCase> =
        KoinJavaComponent.inject(UserVideosInStringUseCase::class.java)
    private val userFollowUseCase: Lazy<UserFollowUseCase> = KoinJavaComponent.inject(UserFollowUseCase::class.java)
    private val editProfileUseCase: Lazy<EditProfileUseCase> = KoinJavaComponent.inject(EditProfileUseCase::class.java)
    private val editProfileImageUseCase: Lazy<EditProfileImageUseCase> =
        KoinJavaComponent.inject(EditProfileImageUseCase::class.java)
    private val isUserNameAvailableUseCase: Lazy<IsUserNameAvailableUseCase> =
        KoinJavaComponent.inject(IsUserNameAvailableUseCase::class.java)
    private val userFollowerUseCase: Lazy<UserFollowersUseCase> = KoinJavaComponent.inject(UserFollowersUseCase::class.java)
    private val userFollowingsUseCase: Lazy<UserFollowingsUseCase> =
        KoinJavaComponent.inject(UserFollowingsUseCase::class.java)
    private val blockUserDetailUseCase: Lazy<BlockUserDetailUseCase> =
        KoinJavaComponent.inject(BlockUserDetailUseCase::class.java)

    private val blockUserUseCase: Lazy<BlockUserUseCase> = KoinJavaComponent.inject(BlockUserUseCase::class.java)
    private val reportResUseCase: Lazy<ReportResUseCase> = KoinJavaComponent.inject(ReportResUseCase::class.java)

    private val draftVideoUseCase: Lazy<ProfileDraftVideoUseCase> =
        KoinJavaComponent.inject(ProfileDraftVideoUseCase::class.java)
    /**
     * Given a draft id, it returns the JSON text that deleteDraftContent parses as a ContentUrl
     * list to find the files on disk.
     */
    private val profileRemoveDraftVideoUseCase: Lazy<ProfileRemoveDraftVideoUseCase> =
        KoinJavaComponent.inject(ProfileRemoveDraftVideoUseCase::class.java)

    private val timelineVideoListUseCase: Lazy<TimelineVideoListUseCase> =
        KoinJavaComponent.inject(TimelineVideoListUseCase::class.java)
    /**
     * String-emitting counterpart of timelineVideoListUseCase, chosen when the caller asks for
     * JSON.
     */
    private val timelineVideoListToStringUseCase: Lazy<TimelineVideoListToStringUseCase> =
        KoinJavaComponent.inject(TimelineVideoListToStringUseCase::class.java)

    private val deletePostUseCase: Lazy<DeletePostUseCase> =
        KoinJavaComponent.inject(DeletePostUseCase::class.java)


    /**
     * Only the SDK guard applies here, so details can be requested without a logged-in user.
     */
    fun getUserDetails(userId: String, result: (Throwable?, UserProfile?) -> Unit) {
        if (isSDKValidated(result)) {
            runBlocking {

                userDetailsUseCase.value.execute(userId).collect(UserDetailsCollector(result))
            }
        }
    }

    fun getFollowerList(profileParams: ProfileParams, result: (Throwable?, UserFollowers?) -> Unit) {
        // && short-circuits: when SDK validation fails, the login check is never evaluated and no
        // request is made.
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {

                userFollowerUseCase.value.execute(profileParams)
                    .collect(FollowerListCollector(result))
            }
        }
    }

    fun getFollowingList(profileParams: ProfileParams, result: (Throwable?, UserFollowings?) -> Unit) {
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {

                userFollowingsUseCase.value.execute(profileParams)
                    .collect(FollowingListCollector(result))
            }
        }
    }

    /**
     * Like getUserDetails, this needs no login. With isJsonResponse false the parsed UserVideos
     * fills the second slot; with true the JSON string fills the third; the unused slot is null
     * either way.
     */
    fun getUserContentList(
        profileParams: ProfileParams,
        isJsonResponse: Boolean = false,
        result: (Throwable?, UserVideos?, String?) -> Unit
    ) {
        if (isSDKValidated(result)) {
            runBlocking {
                if (!isJsonResponse) {
                    userVideosUseCase.value.execute(profileParams)
                        .collect(UserVideosCollector(result))
                } else {
                    userVideosInStringUseCase.value.execute(profileParams)
                        .collect(UserVideosStringCollector(result))
                }
            }
        }
    }

    fun followUnFollowUser(followParams: UserFollowReqDto, result: (Throwable?, UserFollow?) -> Unit) {
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {

                userFollowUseCase.value.execute(followParams).collect(FollowUserCollector(result))
            }
        }
    }

    fun updateUserProfile(editProfileParams: EditProfileReqDto, result: (Throwable?, UserProfile?) -> Unit) {
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {

                // UpdateProfileCollector passes back the UserProfile the use case emits.
                editProfileUseCase.value.execute(editProfileParams).collect(UpdateProfileCollector(result))
            }
        }
    }

    fun updateProfileImage(
        uploadParams: EditProfileImageReqDto,
        result: (Throwable?, EditProfileImage?) -> Unit
    ) {
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {

                editProfileImageUseCase.value.execute(uploadParams)
                    .collect(ProfileImageCollector(result))
            }
        }
    }

    /**
     * Checking a user name requires a logged-in user, not just a validated SDK.
     */
    fun checkUserNameAvailability(userName: String, result: (Throwable?, IsUserNameAvailable?) -> Unit) {
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {

                isUserNameAvailableUseCase.value.execute(userName)
                    .collect(UserNameAvailabilityCollector(result))
            }
        }
    }

    fun getUserListBlockedByMe(result: (Throwable?, BlockedUserDetail?) -> Unit) {
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {

                blockUserDetailUseCase.value.execute().collect(BlockedUserListCollector(result))
            }
        }
    }


    fun blockUnblockUser(request: BlockUserReqDto, result: (Throwable?, CommonResponse?) -> Unit) {
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {
                // BlockUserCollector receives the response as BaseResponse and delivers it to this
                // callback.
                blockUserUseCase.value.execute(request).collect(BlockUserCollector(result))
            }
        }
    }


    fun fetchDraftContent(
        isJsonResponse: Boolean = false,
        result: (Throwable?, List<DraftResponse>?, String?) -> Unit
    ) {
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {
                // The collector writes a thumbnail for every draft and replies once with the whole
                // list, so no drafts yields an empty list or the JSON text [].
                draftVideoUseCase.value.execute("").collect(DraftContentCollector(isJsonResponse, result))

            }
        }
    }

    fun deleteDraftContent(
        draftId: Int,
        isJsonResponse: Boolean = false,
        result: (Throwable?, Boolean?, String?) -> Unit
    ) {
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {

                //delete the video content such as thumbnail and original video
                val jsonString = profileRemoveDraftVideoUseCase.value.execute(draftId)
                val gson = GsonBuilder().create()

                //converting json string into item
                val itemType = object : TypeToken<ArrayList<ContentUrl>>() {}.type
                // The use case's text must be a JSON array of ContentUrl; malformed text makes
                // Gson throw, and that exception leaves this method through runBlocking without
                // reaching the callback.
                val finalObjectList: List<ContentUrl> = gson.fromJson(jsonString, itemType)
                // Only the first URL of the first entry is used; an empty array or an empty urls
                // list throws IndexOutOfBoundsException.
                val originalUrl: String = finalObjectList[0].urls[0]

                val file = File(originalUrl)
                val thumbFileName = file.nameWithoutExtension
                // Rebuilds the thumbnail path exactly as DraftContentCollector does, keeping the
                // same folder and base name with a .png extension, so /x/drafts/clip.mp4 maps to
                // /x/drafts/clip.png.
                val filePath = "${file.parentFile}/$thumbFileName.png"

                // fdelete, videoPath and vdelete all point at originalUrl, so the second delete
                // removes the video itself.
                val fdelete = File(originalUrl)
                val videoPath = fdelete.path
                val thumblsVideo = File(filePath)
                //delete thumb url
                thumblsVideo.delete()
                val vdelete = File(videoPath)
                //delete original video
                vdelete.delete()
                //final send the boolean value

                if (isJsonResponse) {
                    // The results of both deletes are not consulted: JSON mode always sends the
                    // text true in the third slot, otherwise Boolean true goes in the second.
                    result(null, null, "true")
                } else {
                    result(null, true, null)
                }

            }
        }
    }

    fun deleteUserBit(
        bitId: String,
        isJsonResponse: Boolean = false,
        result: (Throwable?, BaseResponse?, String?) -> Unit
    ) {
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {
                // DeleteUserBitCollector fills the BaseResponse slot on success and the error slot
                // on failure.
                deletePostUseCase.value.execute(bitId).collect(DeleteUserBitCollector(result))
            }
        }
    }

    fun getUserFavouriteVideosList(
        params: TimelineProfileParams,
        isJsonResponse: Boolean = false,
        result: (Throwable?, TimelineVideoList?, String?) -> Unit
    ) {
        // Unlike getUserContentList, this needs a logged-in user; the isJsonResponse split works
        // the same way, with a typed TimelineVideoList in the second slot or a JSON string in the
        // third.
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {
                if (!isJsonResponse) {
                    timelineVideoListUseCase.value.execute(params)
                        .collect(TimelineVideoListCollector(result))
                } else {
                    timelineVideoListToStringUseCase.value.execute(params)
                        .collect(TimelineVideoStringCollector(result))
                }
            }
        }
    }

}
