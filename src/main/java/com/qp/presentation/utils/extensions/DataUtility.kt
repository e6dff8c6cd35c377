/*
 * Copies a VideoInfo's fields into a MetakeyData and picks the like or unlike label from
 * resources.
 */
package com.qp.presentation.utils.extensions

import android.content.Context
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.timeLine.MetakeyData
import com.qp.presentation.R

/**
 * A null topicId becomes an empty string; every other field passes through unchanged.
 */
fun VideoInfo.getMetakeys() = MetakeyData(commentCount,description,likeCount,thumbnailUrl,title,topicId?:"",user,userId,videoId,viewsCount,
    hashtagTitles = hashtagTitles, taggedUsers = taggedUsers, hashtags =  hashtags, status = status, isVideoLike = isVideoLike, shoppable = shoppable, products = products)


/**
 * Only true gives the like label; false and null both give unlike.
 */
fun Context.isLikeOrUnLikeVideo(isVideoLike: Boolean?): String {
return   if (isVideoLike == true) resources.getString(R.string.qp_common_like) else resources.getString(R.string.qp_common_unlike)

}
