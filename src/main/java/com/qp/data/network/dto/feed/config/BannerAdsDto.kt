/*
 * Gson model holding one platform configuration per screen key (home, discover, challenge,
 * hashtag); any key absent from the JSON stays null.
 */
package com.qp.data.network.dto.feed.config

import com.google.gson.annotations.SerializedName

data class BannerAdsDto(
	@SerializedName("home")
	val home: PlatformConfigurationsDto? = null,
	@SerializedName("discover")
	val discover: PlatformConfigurationsDto? = null,
	@SerializedName("challenge")
	val challenge: PlatformConfigurationsDto? = null,
	@SerializedName("hashtag")
	val hashtag: PlatformConfigurationsDto? = null
)
