/*
 * Converts three kinds of network response (a meta-video feed, a challenge detail and an
 * all-videos listing) into one domain HomeFeed wrapped in ResultFromApi. Each public map overload
 * switches to the caller's dispatcher, builds a VideoInfo for every video element by replacing
 * nulls with empty strings, zeros, false or empty lists, and then copies the response's status
 * fields onto the finished HomeFeed. Product lists go through the shared private getProduct
 * helper. Any Throwable raised while mapping is caught and returned as a failure result instead of
 * being thrown. No state is kept between calls, so the overloads can be called in any order and
 * concurrently.
 */
package com.qp.data.mappers.feed

import com.qp.data.network.dto.challengeDetail.ChallengeDetailDto
import com.qp.data.network.dto.discover.allVideos.AllVideoInfoDto
import com.qp.data.network.dto.feed.ProductDto
import com.qp.data.network.dto.feed.meta.MetaVideoDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.UserInfo
import com.qp.domain.entities.feed.VideoInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Stateless singleton: the three map overloads differ only in the input type and where the video
 * list and paging fields sit, while the per-video conversion is written out identically in each,
 * so a field mapping changed in one needs the same change in the other two for every feed to
 * produce matching VideoInfo objects.
 */
object MetaVideoMapper {

    /**
     * Flattens one ProductDto into a Product with no nullable fields: missing text becomes "",
     * missing prices become 0 and missing discount start and end values become 0L. Called for
     * every entry of a video's product list by all three overloads.
     */
    private fun getProduct(productDto: ProductDto): Product {
        return Product(
            productName = productDto.productName.orEmpty(),
            mrp = productDto.mrp ?: 0,
            imageUrl = productDto.imageUrl.orEmpty(),
            shoppableLink = productDto.shoppableLink.orEmpty(),
            discountPrice = productDto.discountPrice ?: 0,
            discountStartDate = productDto.discountStartDate ?: 0L,
            discountEndDate = productDto.discountEndDate ?: 0L,
            id = productDto.id.orEmpty(),
            callToAction = productDto.callToAction.orEmpty()
        )
    }

    /**
     * Maps a MetaVideoDto, whose videos sit under result, into ResultFromApi<HomeFeed>; the caller
     * supplies the dispatcher, so the mapping work runs wherever the caller chooses.
     */
    suspend fun map(metaVideoDto: MetaVideoDto, dispatcher: CoroutineDispatcher): ResultFromApi<HomeFeed> {
        // withContext suspends the caller until the block finishes on the given dispatcher and
        // returns the block's last expression, which is either the success or the failure result
        // built below.
        return withContext(dispatcher){
            // Everything that builds the feed is inside this try, so an exception from any field
            // access, regex or nested map call becomes a failure result rather than escaping the
            // suspend call.
            try {
                // Missing page, perPage or total become -1 rather than 0, so a real page 0 or
                // total 0 can be told apart from an absent value; if result or its videos list is
                // null the feed gets an empty video list instead of failing.
                val homefeedModel= HomeFeed(page = metaVideoDto.page?: -1, perPage = metaVideoDto.perPage?: -1, total = metaVideoDto.total?: -1, listVideo = metaVideoDto.result?.videos?.map {videoDto->
                    val videoId=videoDto.videoId.orEmpty()
                    val videoOwnerName=videoDto.videoOwnerName.orEmpty()
                    val title=videoDto.title.orEmpty()
                    // Collapses every run of whitespace, including tabs and newlines, into one
                    // space; for example "Hi\n\n  there" becomes "Hi there". Leading or trailing
                    // runs are collapsed but not trimmed, so "  a " becomes " a ".
                    val description = videoDto.description.orEmpty().replace(Regex("\\s+"), " ")
                    val userId=videoDto.userId.orEmpty()
                    // View, comment and like counts default to 0 when absent, so a missing count
                    // and a real zero look the same downstream.
                    val viewsCount=videoDto.viewsCount?:0
                    val commentCount=videoDto.commentCount?: 0
                    val likeCount=videoDto.likeCount?: 0
                    val topicId=videoDto.topicId?:""
                    val thumbnailUrl=videoDto.thumbnailUrl?:""
                    // When user is null every field falls back through the safe call, giving a
                    // UserInfo with empty strings and 0 followers instead of a null owner.
                    val userInfo= UserInfo(
                        email = videoDto.user?.email?:"",
                        followersCount = videoDto.user?.followersCount?:0,
                        fullName =  videoDto.user?.fullName?: "",
                        profileImageUrl = videoDto.user?.profileImageUrl?: "",
                        userId = videoDto.user?.userId?: "",
                        userName = videoDto.user?.userName?: ""
                    )
                    // Tagged users are built with followersCount always 0, whatever the DTO holds;
                    // only the owner's UserInfo above carries a real follower count.
                    val taggedUsers=videoDto.taggedUsers?.map { taggedUser->
                        UserInfo(
                            email = taggedUser.email?:"",
                            followersCount = 0,
                            fullName =  taggedUser.fullName?: "",
                            profileImageUrl = taggedUser.profileImageUrl?: "",
                            userId = taggedUser.userId?: "",
                            userName = taggedUser.userName?: ""

                        )
                    }?: emptyList()
                    // isChallenge is kept as a number, with 0 when absent, and passed through as
                    // the challenge value without being turned into a boolean.
                    val hashtags=videoDto.hashtags?.map { hashtag->
                        HashtagInfo(
                            hashtagId = hashtag.hashtagId?:"",
                            isChallenge = hashtag.isChallenge?: 0,
                            title = hashtag.title?: "",
                            videoCount = hashtag.videoCount?:0
                        )
                    }?: emptyList()
                    val hashTagTitles=videoDto.hashtagTitles?: emptyList()
                    val status=videoDto.status?:""
                    // Every mapped video starts with isInSequence false; nothing in this mapper
                    // ever sets it to true.
                    val inSequence = false
                    // Each content URL entry keeps its type and urls, with width and height
                    // defaulting to 0 when the server omits them; a null list becomes an empty
                    // list.
                    val contentUrlList = videoDto.contentUrlDto?.map { contentUrlDto ->
                        ContentUrl(
                           type = contentUrlDto.type.orEmpty(),
                           urls = contentUrlDto.urls.orEmpty(),
                            width = contentUrlDto.width ?: 0,
                            height = contentUrlDto.height ?: 0
                       )
                   }?: emptyList()
                    val contentType = videoDto.contentType.orEmpty()
                    // Comparing with true turns both null and false into false, so shoppable is
                    // only true when the DTO explicitly says true; the four enabled flags below
                    // follow the same rule.
                    val shoppable =  videoDto.shoppable == true
                    val category = videoDto.categoryName.orEmpty()
                    val categoryId = videoDto.categoryId.orEmpty()
                    val createdDate = videoDto.createdTimestamp.orEmpty()
                    val shareThumbnailUrl=videoDto.shareThumbnail.orEmpty()
                    val allowedRegions=videoDto.allowedRegions?: emptyList()
                    val labels=videoDto.labels?: emptyList()
                    // Unlike the other lists, productDto is mapped with no null fallback; each
                    // entry goes through getProduct, and anything thrown there lands in the catch
                    // below.
                    val products=videoDto.productDto.map { productDto -> getProduct(productDto) }
                    val commentEnabled = videoDto.commentEnabled == true
                    val shareEnabled = videoDto.shareEnabled == true
                    val likeEnabled = videoDto.likeEnabled == true
                    val downloadEnabled = videoDto.downloadEnabled == true
                    val soundId=videoDto.soundId.orEmpty()
                    val soundName=videoDto.soundName.orEmpty()
                    val soundThumbnail=videoDto.soundThumbnail.orEmpty()
                    // mainUrl is taken from s3Url, separate from the content URL list built above.
                    val mainUrl = videoDto.s3Url.orEmpty()
                    val repostCount=videoDto.repostCount?: 0
                    // A missing repost flag counts as not a repost, and originalVideoId below
                    // becomes "" in that case.
                    val isRepost=videoDto.repost?: false
                    val originalVideoId=videoDto.originalVideoId.orEmpty()

                    // userName here comes from videoOwnerName, not from userInfo.userName, so the
                    // two can differ; videoExpiryDate is read straight from contentExpiry with the
                    // same empty-string fallback as the other text fields.
                    VideoInfo(
                        commentCount = commentCount,
                        description = description,
                        likeCount = likeCount,
                        thumbnailUrl = thumbnailUrl,
                        title = title,
                        topicId = topicId,
                        user = userInfo,
                        userId = userId,
                        videoId = videoId,
                        viewsCount = viewsCount,
                        taggedUsers = taggedUsers,
                        hashtagTitles = hashTagTitles,
                        hashtags = hashtags,
                        status = status,
                        contentUrl = contentUrlList,
                        contentType = contentType,
                        products = products,
                        shoppable = shoppable ,
                        categoryName = category,
                        categoryId = categoryId,
                        createdAt = createdDate,
                        videoOwnerName = videoOwnerName,
                        shareThumbnail = shareThumbnailUrl,
                        contentExpiry = videoDto.contentExpiry.orEmpty(),
                        allowedRegions=allowedRegions,
                        labels = labels,
                        commentEnabled = commentEnabled,
                        shareEnabled = shareEnabled,
                        likeEnabled = likeEnabled,
                        downloadEnabled = downloadEnabled,
                        soundId = soundId,
                        soundName = soundName,
                        soundThumbnail = soundThumbnail,
                        s3Url = mainUrl,
                        repostCount = repostCount,
                        repost = isRepost,
                        originalVideoId = originalVideoId,
                        )

                } ?: emptyList()).apply {
                    // The status fields are copied as they are, null included, after construction
                    // through apply, so they get no defaults unlike the paging values.
                    status=metaVideoDto.status
                    statusMessage=metaVideoDto.statusMessage
                    statusCode=metaVideoDto.statusCode

                }
                // Reached only when every video mapped without throwing; one bad element fails the
                // whole feed rather than being skipped.
                ResultFromApi.success(homefeedModel)

            }catch (e:Throwable){
                // Any Throwable, not just parsing errors, is wrapped here and handed back as the
                // result of withContext.
                ResultFromApi.failure<HomeFeed>(e)
            }
        }

    }

    /**
     * Same conversion for a ChallengeDetailDto, whose videos sit under data instead of result; the
     * lambda parameter named videoDto is each video element of that list.
     */
    suspend fun map(challengeDetailDto: ChallengeDetailDto, dispatcher: CoroutineDispatcher): ResultFromApi<HomeFeed> {
        return withContext(dispatcher){
            try {
                // Paging fields again default to -1, and a null data or videos list gives an empty
                // feed.
                val homefeedModel= HomeFeed(page = challengeDetailDto.page?: -1, perPage = challengeDetailDto.perPage?: -1, total = challengeDetailDto.total?: -1, listVideo = challengeDetailDto.data?.videos?.map {videoDto->
                    val videoId=videoDto.videoId.orEmpty()
                    val videoOwnerName=videoDto.videoOwnerName.orEmpty()
                    val title=videoDto.title.orEmpty()
                    // Same whitespace collapse as in the first overload, so descriptions look the
                    // same whichever endpoint supplied them.
                    val description = videoDto.description.orEmpty().replace(Regex("\\s+"), " ")
                    val userId=videoDto.userId.orEmpty()
                    val viewsCount=videoDto.viewsCount?:0
                    val commentCount=videoDto.commentCount?: 0
                    val likeCount=videoDto.likeCount?: 0
                    val topicId=videoDto.topicId?:""
                    val thumbnailUrl=videoDto.thumbnailUrl?:""
                    // Null user gives an owner with empty strings and 0 followers, as in the first
                    // overload.
                    val userInfo= UserInfo(
                        email = videoDto.user?.email?:"",
                        followersCount = videoDto.user?.followersCount?:0,
                        fullName =  videoDto.user?.fullName?: "",
                        profileImageUrl = videoDto.user?.profileImageUrl?: "",
                        userId = videoDto.user?.userId?: "",
                        userName = videoDto.user?.userName?: ""
                    )
                    // Tagged users again get followersCount 0 regardless of the DTO.
                    val taggedUsers=videoDto.taggedUsers?.map { taggedUser->
                        UserInfo(
                            email = taggedUser.email?:"",
                            followersCount = 0,
                            fullName =  taggedUser.fullName?: "",
                            profileImageUrl = taggedUser.profileImageUrl?: "",
                            userId = taggedUser.userId?: "",
                            userName = taggedUser.userName?: ""

                        )
                    }?: emptyList()
                    val hashtags=videoDto.hashtags?.map { hashtag->
                        HashtagInfo(
                            hashtagId = hashtag.hashtagId?:"",
                            isChallenge = hashtag.isChallenge?: 0,
                            title = hashtag.title?: "",
                            videoCount = hashtag.videoCount?:0
                        )
                    }?: emptyList()
                    val hashTagTitles=videoDto.hashtagTitles?: emptyList()
                    val status=videoDto.status?:""
                    // isInSequence is fixed at false here too.
                    val inSequence = false
                    val contentUrlList = videoDto.contentUrlDto?.map { contentUrlDto ->
                        ContentUrl(
                            type = contentUrlDto.type.orEmpty(),
                            urls = contentUrlDto.urls.orEmpty(),
                            width = contentUrlDto.width ?: 0,
                            height = contentUrlDto.height ?: 0
                        )
                    }?: emptyList()
                    val contentType = videoDto.contentType.orEmpty()
                    // Null and false both map to false for shoppable and the four enabled flags
                    // that follow.
                    val shoppable =  videoDto.shoppable == true
                    val category = videoDto.categoryName.orEmpty()
                    val categoryId = videoDto.categoryId.orEmpty()
                    val createdDate = videoDto.createdTimestamp.orEmpty()
                    val shareThumbnailUrl=videoDto.shareThumbnail.orEmpty()
                    val allowedRegions=videoDto.allowedRegions?: emptyList()
                    val labels=videoDto.labels?: emptyList()
                    // Products are mapped with no null fallback, exactly as in the first overload.
                    val products=videoDto.productDto.map { productDto -> getProduct(productDto) }
                    val commentEnabled = videoDto.commentEnabled == true
                    val shareEnabled = videoDto.shareEnabled == true
                    val likeEnabled = videoDto.likeEnabled == true
                    val downloadEnabled = videoDto.downloadEnabled == true
                    val soundId=videoDto.soundId.orEmpty()
                    val soundName=videoDto.soundName.orEmpty()
                    val soundThumbnail=videoDto.soundThumbnail.orEmpty()
                    val mainUrl = videoDto.s3Url.orEmpty()
                    val repostCount=videoDto.repostCount?: 0
                    val isRepost=videoDto.repost?: false
                    val originalVideoId=videoDto.originalVideoId.orEmpty()

                    // Field assignments match the first overload one for one, including userName
                    // taken from videoOwnerName.
                    VideoInfo(
                        commentCount = commentCount,
                        description = description,
                        likeCount = likeCount,
                        thumbnailUrl = thumbnailUrl,
                        title = title,
                        topicId = topicId,
                        user = userInfo,
                        userId = userId,
                        videoId = videoId,
                        viewsCount = viewsCount,
                        taggedUsers = taggedUsers,
                        hashtagTitles = hashTagTitles,
                        hashtags = hashtags,
                        status = status,
                        contentUrl = contentUrlList,
                        contentType = contentType,
                        products = products,
                        shoppable = shoppable ,
                        categoryName = category,
                        categoryId = categoryId,
                        createdAt = createdDate,
                        videoOwnerName = videoOwnerName,
                        shareThumbnail = shareThumbnailUrl,
                        contentExpiry = videoDto.contentExpiry.orEmpty(),
                        allowedRegions=allowedRegions,
                        labels = labels,
                        commentEnabled = commentEnabled,
                        shareEnabled = shareEnabled,
                        likeEnabled = likeEnabled,
                        downloadEnabled = downloadEnabled,
                        soundId = soundId,
                        soundName = soundName,
                        soundThumbnail = soundThumbnail,
                        s3Url = mainUrl,
                        repostCount = repostCount,
                        repost = isRepost,
                        originalVideoId = originalVideoId,
                    )

                } ?: emptyList()).apply {
                    // Status, message and code are copied from the challenge response itself, not
                    // from any individual video.
                    status=challengeDetailDto.status
                    statusMessage=challengeDetailDto.statusMessage
                    statusCode=challengeDetailDto.statusCode

                }
                // Success only when every element mapped; otherwise the catch below supplies the
                // failure.
                ResultFromApi.success(homefeedModel)

            }catch (e:Throwable){
                ResultFromApi.failure<HomeFeed>(e)
            }
        }

    }

    /**
     * Same conversion for an AllVideoInfoDto, whose videos also sit under data.
     */
    suspend fun map(allVideoInfoDto: AllVideoInfoDto, dispatcher: CoroutineDispatcher): ResultFromApi<HomeFeed> {
        return withContext(dispatcher){
            try {
                // page, perPage and total are passed through as they are, with no -1 substitution,
                // unlike the other two overloads; a null data or videos list still gives an empty
                // video list.
                val homefeedModel= HomeFeed(page = allVideoInfoDto.page, perPage = allVideoInfoDto.perPage, total = allVideoInfoDto.total, listVideo = allVideoInfoDto.data?.videos?.map {videoDto->
                    val videoId=videoDto.videoId.orEmpty()
                    val videoOwnerName=videoDto.videoOwnerName.orEmpty()
                    val title=videoDto.title.orEmpty()
                    // Whitespace runs collapse to one space, as in the other overloads.
                    val description = videoDto.description.orEmpty().replace(Regex("\\s+"), " ")
                    val userId=videoDto.userId.orEmpty()
                    val viewsCount=videoDto.viewsCount?:0
                    val commentCount=videoDto.commentCount?: 0
                    val likeCount=videoDto.likeCount?: 0
                    val topicId=videoDto.topicId?:""
                    val thumbnailUrl=videoDto.thumbnailUrl?:""
                    // A missing owner again yields empty strings and 0 followers.
                    val userInfo= UserInfo(
                        email = videoDto.user?.email?:"",
                        followersCount = videoDto.user?.followersCount?:0,
                        fullName =  videoDto.user?.fullName?: "",
                        profileImageUrl = videoDto.user?.profileImageUrl?: "",
                        userId = videoDto.user?.userId?: "",
                        userName = videoDto.user?.userName?: ""
                    )
                    // Tagged users get followersCount 0 here as well.
                    val taggedUsers=videoDto.taggedUsers?.map { taggedUser->
                        UserInfo(
                            email = taggedUser.email?:"",
                            followersCount = 0,
                            fullName =  taggedUser.fullName?: "",
                            profileImageUrl = taggedUser.profileImageUrl?: "",
                            userId = taggedUser.userId?: "",
                            userName = taggedUser.userName?: ""

                        )
                    }?: emptyList()
                    val hashtags=videoDto.hashtags?.map { hashtag->
                        HashtagInfo(
                            hashtagId = hashtag.hashtagId?:"",
                            isChallenge = hashtag.isChallenge?: 0,
                            title = hashtag.title?: "",
                            videoCount = hashtag.videoCount?:0
                        )
                    }?: emptyList()
                    val hashTagTitles=videoDto.hashtagTitles?: emptyList()
                    val status=videoDto.status?:""
                    // isInSequence stays false for every video from this response too.
                    val inSequence = false
                    val contentUrlList = videoDto.contentUrlDto?.map { contentUrlDto ->
                        ContentUrl(
                            type = contentUrlDto.type.orEmpty(),
                            urls = contentUrlDto.urls.orEmpty(),
                            width = contentUrlDto.width ?: 0,
                            height = contentUrlDto.height ?: 0
                        )
                    }?: emptyList()
                    val contentType = videoDto.contentType.orEmpty()
                    // Only an explicit true makes shoppable or the enabled flags true.
                    val shoppable =  videoDto.shoppable == true
                    val category = videoDto.categoryName.orEmpty()
                    val categoryId = videoDto.categoryId.orEmpty()
                    val createdDate = videoDto.createdTimestamp.orEmpty()
                    val shareThumbnailUrl=videoDto.shareThumbnail.orEmpty()
                    val allowedRegions=videoDto.allowedRegions?: emptyList()
                    val labels=videoDto.labels?: emptyList()
                    // Products are mapped per entry through getProduct with no null fallback on
                    // the list.
                    val products=videoDto.productDto.map { productDto -> getProduct(productDto) }
                    val commentEnabled = videoDto.commentEnabled == true
                    val shareEnabled = videoDto.shareEnabled == true
                    val likeEnabled = videoDto.likeEnabled == true
                    val downloadEnabled = videoDto.downloadEnabled == true
                    val soundId=videoDto.soundId.orEmpty()
                    val soundName=videoDto.soundName.orEmpty()
                    val soundThumbnail=videoDto.soundThumbnail.orEmpty()
                    val mainUrl = videoDto.s3Url.orEmpty()
                    val repostCount=videoDto.repostCount?: 0
                    val isRepost=videoDto.repost?: false
                    val originalVideoId=videoDto.originalVideoId.orEmpty()

                    // Builds the same VideoInfo shape as the other overloads, so screens fed by
                    // this listing see identical defaults.
                    VideoInfo(
                        commentCount = commentCount,
                        description = description,
                        likeCount = likeCount,
                        thumbnailUrl = thumbnailUrl,
                        title = title,
                        topicId = topicId,
                        user = userInfo,
                        userId = userId,
                        videoId = videoId,
                        viewsCount = viewsCount,
                        taggedUsers = taggedUsers,
                        hashtagTitles = hashTagTitles,
                        hashtags = hashtags,
                        status = status,
                        contentUrl = contentUrlList,
                        contentType = contentType,
                        products = products,
                        shoppable = shoppable ,
                        categoryName = category,
                        categoryId = categoryId,
                        createdAt = createdDate,
                        videoOwnerName = videoOwnerName,
                        shareThumbnail = shareThumbnailUrl,
                        contentExpiry = videoDto.contentExpiry.orEmpty(),
                        allowedRegions=allowedRegions,
                        labels = labels,
                        commentEnabled = commentEnabled,
                        shareEnabled = shareEnabled,
                        likeEnabled = likeEnabled,
                        downloadEnabled = downloadEnabled,
                        soundId = soundId,
                        soundName = soundName,
                        soundThumbnail = soundThumbnail,
                        s3Url = mainUrl,
                        repostCount = repostCount,
                        repost = isRepost,
                        originalVideoId = originalVideoId,
                    )

                } ?: emptyList()).apply {
                    // Response-level status fields are copied raw onto the feed after it is built.
                    status=allVideoInfoDto.status
                    statusMessage=allVideoInfoDto.statusMessage
                    statusCode=allVideoInfoDto.statusCode

                }
                // Wraps the completed feed; reached only if no element threw.
                ResultFromApi.success(homefeedModel)

            }catch (e:Throwable){
                // Any Throwable from this overload's mapping becomes a failure result rather than
                // propagating to the caller.
                ResultFromApi.failure<HomeFeed>(e)
            }
        }

    }
}
