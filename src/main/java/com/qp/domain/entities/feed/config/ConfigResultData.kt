/*
 * Holds the config payload: ad setup, download and share strings, feature toggles, a following
 * list and rewards. Toggles default to false, and the var fields can be reassigned after
 * construction.
 */
package com.qp.domain.entities.feed.config

data class ConfigResultData(
    val adsData: AdsData = AdsData(),
    val download: String = "",
    val share: String = "",
    var inviteOnlyCreation: Boolean = false,
    var followingList: List<String> = listOf(),
    var rewards: Rewards = Rewards(),
    var rewardDefinition: List<RewardDefinition> = listOf(),
    var dmEnable: Boolean = false,
    var partialUgcEnabled: Boolean = false,
    var ugcEnabled: Boolean = false,
    val like: Boolean = false,
    val comment: Boolean = false,
)
