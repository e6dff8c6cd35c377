/*
 * Defines the suspending data operations behind video creation. These cover paged lookups of
 * categories, music, taggable users and stickers, plus auto-suggestions, a repost check, getting
 * an S3 URL, uploading a video and saving a draft. Each network call returns a ResultFromApi
 * wrapping its entity. insertDraftVideo is the exception and returns nothing.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.CheckRepostVideoParams
import com.qp.domain.entities.creator.CreatorParams
import com.qp.domain.entities.creator.autoSuggestion.AutoSuggestionInfo
import com.qp.domain.entities.creator.category.CategoryList
import com.qp.domain.entities.creator.clipart.StickersList
import com.qp.domain.entities.creator.music.MusicList
import com.qp.domain.entities.creator.tagUser.TagFriendList
import com.qp.domain.entities.creator.upload.CheckRepostVideo
import com.qp.domain.entities.creator.upload.S3Url
import com.qp.domain.entities.creator.upload.SignedUrlParams
import com.qp.domain.entities.creator.upload.UploadVideo
import com.qp.domain.entities.creator.upload.UploadVideoParams
import com.qp.domain.entities.database.DraftVideo

interface CreatorRepository {

    suspend fun getCategoryList(search: String, limit: Int, offset: Int) : ResultFromApi<CategoryList>

    suspend fun getMusicList(search: String, limit: Int, offset: Int) : ResultFromApi<MusicList>

    suspend fun getTaggedUsers(limit: Int,offset: Int) : ResultFromApi<TagFriendList>

    /**
     * Unlike the other paged calls here, offset comes before limit, so positional arguments must
     * follow this order.
     */
    suspend fun getStickersList(offset: Int, limit: Int): ResultFromApi<StickersList>

    /**
     * The result type allows a null AutoSuggestionInfo.
     */
    suspend fun getAutoSuggestion(params: CreatorParams): ResultFromApi<AutoSuggestionInfo>

    suspend fun checkIsVideoReposted(req: CheckRepostVideoParams): ResultFromApi<CheckRepostVideo>

    suspend fun uploadVideo(uploadVideoParams: UploadVideoParams): ResultFromApi<UploadVideo>

    suspend fun getS3Url(signedUrlParams: SignedUrlParams): ResultFromApi<S3Url>

    /**
     * Returns Unit, so callers get no id or status back from saving a draft.
     */
    suspend fun insertDraftVideo(params: DraftVideo)

}
