/*
 * Maps one JSON configuration object through Gson into feature flags, link strings and nested ad,
 * distribution and reward DTOs.
 */
package com.qp.data.network.dto.feed.config

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Kotlin emits a no-argument constructor for Gson, so a missing
 * key keeps its default; an explicit JSON null still overrides it, leaving rewardDefinition null
 * instead of empty.
 */
data class ConfigResultDto(
    @SerializedName("share") val share: String? = null,
    @SerializedName("download") val download: String? = null,
    @SerializedName("ads") val ads: AdsDto? = null,
    @SerializedName("inviteOnlyCreation") val inviteOnlyCreation: Boolean? = null,
    @SerializedName("distributionLinks") val distributionLinks: DistributionLinksDto? = null,
    @SerializedName("rewardDefinition") val rewardDefinition: List<RewardDefinitionDto>? = emptyList(),
    @SerializedName("rewards") val rewards: RewardDto? = null,
    @SerializedName("liveStreamEnable") val liveStreamEnable: Boolean? = null,
    @SerializedName("dmEnable") val dmEnable: Boolean? = null,
    @SerializedName("partialUgcEnabled") val partialUgcEnabled: Boolean? = null,
    @SerializedName("ugcEnabled") val ugcEnabled: Boolean? = null,
    @SerializedName("like") val like: Boolean? = null,
    @SerializedName("comment") val comment: Boolean? = null
)
