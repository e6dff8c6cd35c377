/*
 * Wraps one HashtagDetailsData record under hashtags; HashtagDetailInfo nests this as its data
 * field.
 */
package com.qp.domain.entities.hashtagDetail

data class HashtagDetailDataInfo(
    val hashtags: HashtagDetailsData
)
