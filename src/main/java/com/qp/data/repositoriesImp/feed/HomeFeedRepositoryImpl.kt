/*
 * Puts the home-feed HTTP API and a local feed table behind the HomeFeedRepository interface.
 * Almost every network method follows one path. It calls HomeFeedApi and, on success, runs the
 * payload through a feed mapper with the injected dispatcher. It then rewraps the mapped value in
 * a NetworkResponse.Success that keeps the original status code and headers, converts it with
 * toResult, and collapses the nested result with flatten. Failures skip the mapper and go through
 * toResult and flatten directly. The two string methods hand the raw response to
 * ObjectToStringMapper instead, and the FeedDao methods manage cached feed rows that carry a read
 * state.
 */
package com.qp.data.repositoriesImp.feed

import com.qp.data.mappers.ObjectToStringMapper
import com.qp.data.mappers.feed.ClientUserTokenVerifyMapper
import com.qp.data.mappers.feed.FeedVideoMapper
import com.qp.data.mappers.feed.MetaIdsMapper
import com.qp.data.mappers.feed.MetaVideoMapper
import com.qp.data.mappers.feed.ProductConversionMapper
import com.qp.data.mappers.feed.TopProfileMapper
import com.qp.data.mappers.feed.VideoEventByUserMapper
import com.qp.data.mappers.feed.comment.CommentByPostIdMapper
import com.qp.data.mappers.feed.comment.CommentListMapper
import com.qp.data.mappers.feed.comment.DeleteCommentMapper
import com.qp.data.mappers.feed.comment.EditCommentMapper
import com.qp.data.mappers.feed.comment.PostCommentMapper
import com.qp.data.mappers.feed.config.ConfigMapper
import com.qp.data.mappers.feed.like.VideoLikeUnlikeMapper
import com.qp.data.mappers.feed.like.VideosLikeByUserMapper
import com.qp.data.mappers.feed.report.PostReportMapper
import com.qp.data.mappers.feed.report.ReportDataMapper
import com.qp.data.mappers.notification.NotificationDetailsMapper
import com.qp.data.network.api.HomeFeedApi
import com.qp.data.network.dto.feed.comment.CommentByPostIdRequestDto
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.data.persistence.dao.FeedDao
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.database.FeedData
import com.qp.domain.entities.feed.ClientTokenVerifyReq
import com.qp.domain.entities.feed.ClientUserInfo
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.feed.MetaIds
import com.qp.domain.entities.feed.MetaIdsReqDto
import com.qp.domain.entities.feed.TopProfile
import com.qp.domain.entities.feed.comment.CommentByPostId
import com.qp.domain.entities.feed.comment.Comments
import com.qp.domain.entities.feed.comment.DeleteComment
import com.qp.domain.entities.feed.comment.EditComment
import com.qp.domain.entities.feed.comment.EditCommentReqDto
import com.qp.domain.entities.feed.comment.PostComment
import com.qp.domain.entities.feed.comment.PostCommentReqDto
import com.qp.domain.entities.feed.config.ConfigResponse
import com.qp.domain.entities.feed.conversion.ProductConversion
import com.qp.domain.entities.feed.event.VideoUserEvent
import com.qp.domain.entities.feed.like.VideoLikeList
import com.qp.domain.entities.feed.like.VideoLikeReqDto
import com.qp.domain.entities.feed.like.VideoLikeUnlike
import com.qp.domain.entities.feed.like.VideosLikeRequest
import com.qp.domain.entities.feed.report.PostReportReqDto
import com.qp.domain.entities.feed.report.PostVideoReport
import com.qp.domain.entities.feed.report.ReportVideo
import com.qp.domain.entities.feed.timeLine.MetaInfoRequest
import com.qp.domain.entities.feed.timeLine.ProductConversionRequest
import com.qp.domain.entities.feed.timeLine.ProductEventRequest
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.domain.entities.notification.NotificationDetail
import com.qp.domain.entities.subFeed.SubFeedParams
import com.qp.domain.repositories.HomeFeedRepository
import com.qp.domain.flatten

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds no mutable state of its own; everything goes through the three injected dependencies, and
 * the dispatcher is only ever forwarded to mappers, never used in this class to switch context.
 */
class HomeFeedRepositoryImpl(
    private val homeFeedApi: HomeFeedApi,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val feedDao: FeedDao
) : HomeFeedRepository {


    override suspend fun verifyClientToken(req: ClientTokenVerifyReq): ResultFromApi<ClientUserInfo> {
        // Rebuilding Success with the same statusCode and headers lets toResult treat the mapped
        // value like any network response. The mapper's output is itself a result, so flatten is
        // what turns the nested value into a single ResultFromApi<ClientUserInfo>. Every mapped
        // method below repeats this shape.
        return when (val response = homeFeedApi.verifyClientToken(req)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                ClientUserTokenVerifyMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getCarouselFeed(
        limit: Int,
        offset: Int,
        type: String,
        id: String
    ): ResultFromApi<HomeFeed> {
        // type and id are forwarded unchanged, null included, in the order limit, offset, type, id
        // that HomeFeedApi.getCarouselFeed expects.
        return when (val response = homeFeedApi.getCarouselFeed(
            limit,
            offset,
            type,
            id
        )) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                FeedVideoMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getRecentVideos(input: FeedParams): ResultFromApi<HomeFeed> {
        // Only the paging values are read from FeedParams. This is the same getVideos endpoint
        // used by getFeedVideo and by the default branch of getSubFeedVideo.
        return when (val response = homeFeedApi.getVideos(
            input.limit,
            input.offset
        )) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                FeedVideoMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }

    }

    override suspend fun videoLikeUnlike(videoLikeReqDto: VideoLikeReqDto): ResultFromApi<VideoLikeUnlike> {
        // The like request DTO goes to the API as given; the reply is shaped by
        // VideoLikeUnlikeMapper into VideoLikeUnlike.
        return when (val response = homeFeedApi.videoLikeUnlike(videoLikeReqDto)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                VideoLikeUnlikeMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getUserVideoList(
        userId: String,
        limit: Int,
        offset: Int,
        type: String
    ): ResultFromApi<HomeFeed> {
        // This is the same API call as the Profile branch of getSubFeedVideo, and both map through
        // FeedVideoMapper, so a profile grid and a profile sub feed get identical HomeFeed data
        // for the same user and page.
        return when (val response = homeFeedApi.getUserVideoList(userId, limit, offset)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                FeedVideoMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getFeedVideo(limit: Int, offset: Int): ResultFromApi<HomeFeed> {
        // Sends the same request as getRecentVideos and the else branch of getSubFeedVideo, so
        // changing getVideos affects all three.
        return when (val response = homeFeedApi.getVideos(limit, offset)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                FeedVideoMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getVideoDetails(
        videoId: String,
        limit: Int,
        offset: Int
    ): ResultFromApi<NotificationDetail> {
        // The response is mapped with NotificationDetailsMapper, so a single video's details come
        // back as a NotificationDetail rather than a HomeFeed.
        return when (val response = homeFeedApi.getVideoDetail(videoId)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                NotificationDetailsMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getTopProfiles(): ResultFromApi<TopProfile> {
        // Takes no input; the whole result comes from one call mapped by TopProfileMapper.
        return when (val response = homeFeedApi.getTopProfiles()) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                TopProfileMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getFollowingFeed(limit: Int, offset: Int): ResultFromApi<HomeFeed> {
        // The following feed has its own endpoint but shares FeedVideoMapper, so callers receive
        // the same HomeFeed shape as the main feed.
        return when (val response = homeFeedApi.getFollowingVideos(
            limit,
            offset
        )) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                FeedVideoMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getVideoLikeByUser(req: VideosLikeRequest): ResultFromApi<VideoLikeList> {
        // The VideosLikeRequest is forwarded unchanged, and VideosLikeByUserMapper produces the
        // VideoLikeList.
        return when (val response = homeFeedApi.getVideoLikeByUser(req)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                VideosLikeByUserMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    // The endpoint depends on the page the sub feed was opened from
    override suspend fun getSubFeedVideo(input: SubFeedParams): ResultFromApi<HomeFeed> {
        // Matching is an exact, case-sensitive string comparison. For example, "hashtagDetail" or
        // a null pageType falls to the else branch, which loads the general feed and does not use
        // input.id. In every other branch input.id is the first argument of that branch's
        // endpoint. All five branches map through FeedVideoMapper, so the result is HomeFeed
        // whichever endpoint answered.
        return when (input.pageType) {
            "HashtagDetail" -> when (val response =
                homeFeedApi.getHashtagVideoList(input.id, input.limit, input.offset)) {
                is NetworkResponse.Success -> NetworkResponse.Success(
                    response.statusCode,
                    response.headers,
                    FeedVideoMapper.map(response.value, coroutineDispatcher)
                ).toResult().flatten()
                is NetworkResponse.Failure -> response.toResult().flatten()
            }
            "Profile" -> when (val response =
                homeFeedApi.getUserVideoList(input.id, input.limit, input.offset)) {
                is NetworkResponse.Success -> NetworkResponse.Success(
                    response.statusCode,
                    response.headers,
                    FeedVideoMapper.map(response.value, coroutineDispatcher)
                ).toResult().flatten()
                is NetworkResponse.Failure -> response.toResult().flatten()
            }
            "ChallengeDetail" -> when (val response =
                homeFeedApi.getChallengeDetail(input.id, input.limit, input.offset)) {
                is NetworkResponse.Success -> NetworkResponse.Success(
                    response.statusCode,
                    response.headers,
                    FeedVideoMapper.map(response.value, coroutineDispatcher)
                ).toResult().flatten()
                is NetworkResponse.Failure -> response.toResult().flatten()
            }
            "searchPost" -> when (val response =
                homeFeedApi.getAllVideos(input.id, input.limit, input.offset)) {
                is NetworkResponse.Success -> NetworkResponse.Success(
                    response.statusCode,
                    response.headers,
                    FeedVideoMapper.map(response.value, coroutineDispatcher)
                ).toResult().flatten()
                is NetworkResponse.Failure -> response.toResult().flatten()
            }
            else -> when (val response = homeFeedApi.getVideos(input.limit, input.offset)) {
                is NetworkResponse.Success -> NetworkResponse.Success(
                    response.statusCode,
                    response.headers,
                    FeedVideoMapper.map(response.value, coroutineDispatcher)
                ).toResult().flatten()
                is NetworkResponse.Failure -> response.toResult().flatten()
            }
        }
    }

    override suspend fun getHashtagVideoList(
        hashtagName: String,
        limit: Int,
        offset: Int,
        type: String
    ): ResultFromApi<HomeFeed> {
        // Calls the same endpoint with the same argument order as the HashtagDetail branch of
        // getSubFeedVideo.
        return when (val response = homeFeedApi.getHashtagVideoList(hashtagName, limit, offset)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                FeedVideoMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun postVideoReport(req: PostReportReqDto): ResultFromApi<PostVideoReport> {
        // The report DTO is sent as given, and PostReportMapper turns the reply into
        // PostVideoReport.
        return when (val response = homeFeedApi.postReport(req)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                PostReportMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getReportData(): ResultFromApi<ReportVideo> {
        // Takes no input; ReportDataMapper turns the response into ReportVideo.
        return when (val response = homeFeedApi.getReportData()) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                ReportDataMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }


    override suspend fun productConversion(req: ProductConversionRequest): ResultFromApi<ProductConversion> {
        // The conversion request is forwarded unchanged, and ProductConversionMapper builds the
        // ProductConversion result.
        return when (val response = homeFeedApi.productConversion(req)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                ProductConversionMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getMetaInfo(input: MetaInfoRequest): ResultFromApi<HomeFeed> {
        // Unlike the other HomeFeed methods, this one maps with MetaVideoMapper, so changes to
        // FeedVideoMapper do not affect meta-info results even though the return type is the same.
        return when (val response = homeFeedApi.getMetaInfo(input)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                MetaVideoMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun videoEventByUser(req: VideoEventByUserReq): ResultFromApi<VideoUserEvent> {
        // The request is sent unchanged and mapped by VideoEventByUserMapper, the same mapper
        // productEvent uses.
        return when (val response = homeFeedApi.videoEventByUser(req)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                VideoEventByUserMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun productEvent(req: ProductEventRequest): ResultFromApi<VideoUserEvent> {
        // Reuses VideoEventByUserMapper, so product events and video events both return
        // VideoUserEvent, and a change to that mapper alters both.
        return when (val response = homeFeedApi.productEvent(req)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                VideoEventByUserMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getMetaIds(req: MetaIdsReqDto): ResultFromApi<MetaIds> {
        // The MetaIdsReqDto goes through unchanged, and MetaIdsMapper produces MetaIds.
        return when (val response = homeFeedApi.getMetaIds(req)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                MetaIdsMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getRecentVideosInString(input: FeedParams): ResultFromApi<String> {
        // There is no Success/Failure split here. The whole NetworkResponse, failures included, is
        // handed to ObjectToStringMapper, which alone decides what each outcome becomes in the
        // ResultFromApi<String>.
        return ObjectToStringMapper.map(
            homeFeedApi.getRecentVideosInString(
                input.limit,
                input.offset
            ), coroutineDispatcher
        )
    }

    override suspend fun postComment(postCommentReqDto: PostCommentReqDto): ResultFromApi<PostComment> {
        // The comment DTO is posted as given, and PostCommentMapper builds the PostComment result.
        return when (val response = homeFeedApi.postComment(postCommentReqDto)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                PostCommentMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getComments(
        topicId: String,
        limit: Int,
        offset: Int,
        sort: Boolean
    ): ResultFromApi<Comments> {
        // sort is forwarded as a Boolean without interpretation. CommentListMapper also serves
        // getCommentReply, so top-level comments and replies both come back as Comments.
        return when (val response = homeFeedApi.getCommentList(topicId, limit, offset, sort)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                CommentListMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun deleteComment(editCommentReqDto: EditCommentReqDto): ResultFromApi<DeleteComment> {
        // Deletion takes the same EditCommentReqDto type as editComment, but its reply goes
        // through DeleteCommentMapper and yields DeleteComment.
        return when (val response = homeFeedApi.deleteComment(editCommentReqDto)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                DeleteCommentMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun editComment(editCommentReqDto: EditCommentReqDto): ResultFromApi<EditComment> {
        // Same request type as deleteComment, mapped by EditCommentMapper into EditComment.
        return when (val response = homeFeedApi.editComment(editCommentReqDto)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                EditCommentMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getCommentReply(
        postId: String,
        limit: Int,
        offset: Int,
        deleted: Int
    ): ResultFromApi<Comments> {
        // deleted is an Int passed straight to the API. Replies share CommentListMapper with
        // getComments, so both lists have the same shape.
        return when (val response = homeFeedApi.getCommentReply(postId, limit, offset, deleted)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                CommentListMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getMetaInfoInString(input: MetaInfoRequest): ResultFromApi<String> {
        // Like getRecentVideosInString, the raw response goes to ObjectToStringMapper with no
        // branching in this class.
        return ObjectToStringMapper.map(homeFeedApi.getMetaInfoInString(input), coroutineDispatcher)
    }

    override suspend fun getConfigData(): ResultFromApi<ConfigResponse> {
        // Takes no input; ConfigMapper turns the response into ConfigResponse.
        return when (val response = homeFeedApi.getConfigData()) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                ConfigMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getCommentById(
        parentCommentId: String,
        replyCommentId: String
    ): ResultFromApi<CommentByPostId> {
        // CommentByPostIdRequestDto is built with the reply id first and the parent id second, the
        // reverse of this method's parameter order. Keep that order when editing either side.
        return when (val response =
            homeFeedApi.getCommentByPostId(CommentByPostIdRequestDto(replyCommentId, parentCommentId))) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                CommentByPostIdMapper.map(response.value, coroutineDispatcher)
            ).toResult().flatten()
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }

    override suspend fun getAvailableReadFeed(): Int? {
        // Returns the DAO value as is, so a null stays null and is not treated as zero here.
        return feedDao.isAvailableRead()
    }

    override suspend fun clearFeed() {
        // Delegates straight to the DAO. Nothing in this class keeps feed rows in memory, so there
        // is no other state to reset.
        feedDao.clearFeed()
    }

    override suspend fun updateReadStatus() {
        // At most one row is marked: the one getUnReadFeed returns. When it returns null, nothing
        // is written.
        feedDao.getUnReadFeed()?.let {
            feedDao.updateRead(it.id)
        }
    }

    override suspend fun getFeedData(isFirstIndex: Boolean): FeedData? {
        // The unread row is looked up first; the later branches depend on whether this is null.
        var feedData = feedDao.getUnReadFeed()
        // Three outcomes. If an unread row is found, it is marked read and returned. If none is
        // found and isFirstIndex is true, the last feed is returned without being marked. If none
        // is found and isFirstIndex is false, null is returned.
        if (feedData == null && isFirstIndex) {
            // The fallback row is returned as it is; updateRead is not called for it, so its
            // stored read state is untouched.
            feedData = feedDao.getLastFeed()
        } else if (feedData != null) {
            // Marking happens before the row is returned, so updateRead has already run by the
            // time the caller sees the row.
            feedDao.updateRead(feedData.id)
        }
        return feedData
    }

    override suspend fun saveFeedData(request: FeedData?) {
        // The insert runs before the size check, so the new row counts toward the limit. For
        // example, two cached rows plus this insert gives 3, which is greater than 2 and triggers
        // one removeItem call.
        request?.let { feedDao.insert(it) }
        // Only the latest two feeds are kept cached
        val feedSize = feedDao.getFeedSize()
        // A null size skips trimming. removeItem is called at most once per save, whatever the
        // size reported.
        if (feedSize != null && feedSize > 2) {
            feedDao.removeItem()
        }
        Result.success(true)
    }

}
