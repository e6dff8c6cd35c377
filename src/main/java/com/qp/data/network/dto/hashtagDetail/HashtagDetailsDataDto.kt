/*
 * Holds one hashtag's detail record as parsed by Gson from a JSON object, with each property bound
 * to its JSON key through @SerializedName and the "_id" key landing in id. Every property is
 * nullable and defaults to null, so a key missing from the payload leaves that property null.
 */
package com.qp.data.network.dto.hashtagDetail

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor. taggedVideos
 * may itself be null or hold null entries, and isChallenge arrives as an Int rather than a
 * Boolean.
 */
data class HashtagDetailsDataDto(
    @SerializedName("taggedVideos")
    val taggedVideos: List<String?>?= null,

    @SerializedName("status")
    val status: String?= null,

    @SerializedName("videoCount")
    val videoCount: Int?= null,

    @SerializedName("createdBy")
    val createdBy: String?= null,

    @SerializedName("backgroundImage")
    val backgroundImage: String?= null,

    @SerializedName("bannerImage")
    val bannerImage: String?= null,

    @SerializedName("image")
    val image: String?= null,

    @SerializedName("description")
    val description: String?= null,

    @SerializedName("title")
    val title: String?= null,

    @SerializedName("_id")
    val id: String?= null,

    @SerializedName("hashtagId")
    val hashtagId: String?= null,

    @SerializedName("createdAt")
    val createdAt: String?= null,

    @SerializedName("updatedAt")
    val updatedAt: String?= null,

    @SerializedName("createdTimestamp")
    val createdTimestamp: String?= null,

    @SerializedName("updatedTimestamp")
    val updatedTimestamp: String?= null,

    @SerializedName("isChallenge")
    val isChallenge: Int?= null,

    @SerializedName("projectId")
    val projectId: String?= null,

    @SerializedName("businessId")
    val businessId: String?= null,
)
