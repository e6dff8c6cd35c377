/*
 * Lets callers that expect a plain (error, data) callback use the flow-based creator use cases.
 * Every public method passes its callback to two guards from BaseApiInteractor and goes on only
 * when both return true. It then blocks the calling thread in runBlocking while it collects the
 * use case's flow. A nested collector turns each emitted ResultFromApi into one callback call:
 * Success gives (null, cast value) and Failure gives (exception, null). All calls on an instance
 * share the same lazily injected use case fields.
 */
package com.app.usecase.creator

import com.app.usecase.base.BaseApiInteractor
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.CreatorParams
import com.qp.domain.entities.creator.autoSuggestion.AutoSuggestionInfo
import com.qp.domain.entities.creator.category.CategoryList
import com.qp.domain.entities.creator.category.CategoryParams
import com.qp.domain.entities.creator.music.MusicList
import com.qp.domain.entities.creator.music.MusicParams
import com.qp.domain.entities.creator.tagUser.TagFriendList
import com.qp.domain.entities.creator.upload.S3Url
import com.qp.domain.entities.creator.upload.SignedUrlParams
import com.qp.domain.entities.creator.upload.UploadVideo
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlInfo
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlParams
import com.qp.domain.entities.creator.upload.UploadVideoParams
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.inject

/**
 * Keeps no mutable state of its own, so each call depends only on its arguments and the injected
 * use cases.
 */
class CreatorInteractor : BaseApiInteractor() {

    /**
     * Koin's inject returns a Lazy, so each use case is resolved from the global Koin context on
     * first access and not at construction. Koin must therefore be started before any method here
     * runs.
     */
    private val musicListUseCase by inject<MusicListUseCase>(MusicListUseCase::class.java)
    private val categoryListUseCase by inject<CategoryListUseCase>(CategoryListUseCase::class.java)
    private val s3UrlUseCase by inject<S3UrlUseCase>(S3UrlUseCase::class.java)
    private val uploadVideoUseCase by inject<UploadVideoUseCase>(UploadVideoUseCase::class.java)
    private val tagFriendUseCase by inject<TagFriendUseCase>(TagFriendUseCase::class.java)
    private val autoSuggestionUseCase by inject<AutoSuggestionUseCase>(AutoSuggestionUseCase::class.java)
    private val uploadVideoOnSignedUrlUseCase by inject<UploadVideoOnSignedUrlUseCase>(UploadVideoOnSignedUrlUseCase::class.java)

    /**
     * Get Hashtag Suggestion
     * @param creatorParams
     */
    @Throws(InterruptedException::class)
    fun getHashtagSuggestion(
        creatorParams: CreatorParams,
        result: (Throwable?, AutoSuggestionInfo?) -> Unit
    ) {
        // If user isn't logged in then we can't fetch the data from api
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            // runBlocking keeps the caller waiting until the flow completes. Collection runs in
            // its context, so the callback fires on the calling thread before this method returns.
            // If that thread is interrupted, this surfaces as the declared InterruptedException.
            runBlocking {
                // The callback runs once per emitted result. A flow that emits nothing leaves it
                // uncalled, and a flow that emits several results calls it several times.
                autoSuggestionUseCase.execute(creatorParams).collect(AutoSuggestionCollector(result))
            }
        }
    }

    /**
     * Get TagFriendList
     * @param creatorParams
     */
    @Throws(InterruptedException::class)
    fun getTagFriendList(
        creatorParams: CreatorParams,
        result: (Throwable?, TagFriendList?) -> Unit
    ) {
        // If user isn't logged in then we can't fetch the data from api
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {
                // Same guard-then-block path as the hashtag lookup; only the use case and the
                // collector differ, so the callback receives a TagFriendList.
                tagFriendUseCase.execute(creatorParams).collect(TagFriendListCollector(result))
            }
        }
    }

    /**
     * Get Sound List
     * @param limit, offset,
     */
    @Throws(InterruptedException::class)
    fun getSoundList(limit: Int, offset: Int, result: (Throwable?, MusicList?) -> Unit) {
        // The && short-circuits: when the SDK check returns false, the login check is never run
        // and no use case is touched.
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {
                // limit and offset are forwarded without any range check in this method.
                musicListUseCase.execute(MusicParams("", limit, offset))
                    .collect(MusicListCollector(result))

            }
        }
    }

    /**
     * Get Content Upload Categories
     * @param limit, offset,
     */
    @Throws(InterruptedException::class)
    fun getContentUploadCategories(
        limit: Int,
        offset: Int,
        result: (Throwable?, CategoryList?) -> Unit
    ) {
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {
                // Example: getContentUploadCategories(20, 40, cb) builds CategoryParams("", 20,
                // 40); only the two paging numbers change between calls.
                categoryListUseCase.execute(CategoryParams("", limit, offset))
                    .collect(CategoryListCollector(result))

            }
        }
    }

    /**
     * Get Content Upload Url
     */
    @Throws(InterruptedException::class)
    fun getContentUploadUrl(result: (Throwable?, S3Url?) -> Unit) {
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {
                // Takes no caller input, so every call sends identical params and only the
                // collected S3Url result can differ.
                s3UrlUseCase.execute(SignedUrlParams("video", 1))
                    .collect(S3UrlCollector(result))

            }
        }
    }


    /**
     * Upload Content on a signed url
     * @param uploadVideoOnSignedUrlParams
     */
    @Throws(InterruptedException::class)
    fun uploadContent(
        uploadVideoOnSignedUrlParams: UploadVideoOnSignedUrlParams,
        result: (Throwable?, UploadVideoOnSignedUrlInfo?) -> Unit
    ) {
        // If user isn't logged in then we can't fetch the data from api
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {
                // The caller stays blocked for the whole upload, until this use case's flow
                // completes.
                uploadVideoOnSignedUrlUseCase.execute(uploadVideoOnSignedUrlParams)
                    .collect(
                        UploadVideoOnSignedUrlCollector(result)
                    )
            }
        }
    }

    /**
     * Upload Content Meta Data
     * @param uploadVideoParams
     */
    @Throws(InterruptedException::class)
    fun uploadContentMetaData(
        uploadVideoParams: UploadVideoParams,
        result: (Throwable?, UploadVideo?) -> Unit
    ) {
        // If user isn't logged in then we can't fetch the data from api
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {
                // Results go through UploadVideoCollector, the only collector whose success branch
                // casts to a non-null type.
                uploadVideoUseCase.execute(uploadVideoParams).collect(
                    UploadVideoCollector(
                        result
                    )
                )
            }
        }
    }

    /**
     * Adapts one ResultFromApi flow to the callback. Every collector below uses this same
     * two-branch mapping and differs only in the type it casts to.
     */
    class TagFriendListCollector(private val function: (Throwable?, TagFriendList?) -> Unit) :
        FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(value: ResultFromApi<*>) {
            when (value) {
                is ResultFromApi.Success -> {
                    // The nullable cast lets a null success value through as (null, null). A value
                    // of another type throws ClassCastException from emit, which ends the flow and
                    // propagates out of runBlocking and the public method.
                    function(null, value.value as TagFriendList?)
                }
                is ResultFromApi.Failure -> {
                    // The error always comes first and the data is null here, so callers can
                    // branch on the first argument alone.
                    function(value.exception, null)
                }
            }
        }
    }

    class MusicListCollector(private val function: (Throwable?, MusicList?) -> Unit) :
        FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(value: ResultFromApi<*>) {
            when (value) {
                is ResultFromApi.Success -> {
                    // Same nullable cast rule: null passes through, and a value of the wrong type
                    // throws from emit.
                    function(null, value.value as MusicList?)
                }
                is ResultFromApi.Failure -> {
                    function(value.exception, null)
                }
            }
        }
    }

    class CategoryListCollector(private val function: (Throwable?, CategoryList?) -> Unit) :
        FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(value: ResultFromApi<*>) {
            when (value) {
                is ResultFromApi.Success -> {
                    // Same nullable cast rule as the other list collectors.
                    function(null, value.value as CategoryList?)
                }
                is ResultFromApi.Failure -> {
                    function(value.exception, null)
                }
            }
        }
    }

    class UploadVideoCollector(private val function: (Throwable?, UploadVideo?) -> Unit) :
        FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(value: ResultFromApi<*>) {
            when (value) {
                is ResultFromApi.Success -> {
                    // Unlike the other collectors, this cast is to non-null UploadVideo, so a null
                    // success value throws NullPointerException instead of reaching the callback.
                    val uploadVideo = value.value as UploadVideo
                    function(null, uploadVideo)
                }
                is ResultFromApi.Failure -> {
                    function(value.exception, null)
                }
            }
        }
    }

    class S3UrlCollector(private val function: (Throwable?, S3Url?) -> Unit) :
        FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(value: ResultFromApi<*>) {
            when (value) {
                is ResultFromApi.Success -> {
                    // Nullable cast, so a Success carrying null reaches the callback as (null,
                    // null).
                    function(null, value.value as S3Url?)
                }
                is ResultFromApi.Failure -> {
                    function(value.exception, null)
                }
            }
        }
    }

    class UploadVideoOnSignedUrlCollector(private val function: (Throwable?, UploadVideoOnSignedUrlInfo?) -> Unit) :
        FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(value: ResultFromApi<*>) {
            when (value) {
                is ResultFromApi.Success -> {
                    // Nullable cast: the upload's success info may arrive as null without an
                    // exception.
                    function(null, value.value as UploadVideoOnSignedUrlInfo?)
                }
                is ResultFromApi.Failure -> {
                    function(value.exception, null)
                }
            }
        }
    }

    class AutoSuggestionCollector(private val function: (Throwable?, AutoSuggestionInfo?) -> Unit) :
        FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(value: ResultFromApi<*>) {
            when (value) {
                is ResultFromApi.Success -> {
                    // Nullable cast matching the AutoSuggestionInfo? parameter of
                    // getHashtagSuggestion's callback.
                    function(null, value.value as AutoSuggestionInfo?)
                }
                is ResultFromApi.Failure -> {
                    // Failure forwards only the exception; no partial suggestion data is passed
                    // along.
                    function(value.exception, null)
                }
            }
        }
    }
}
