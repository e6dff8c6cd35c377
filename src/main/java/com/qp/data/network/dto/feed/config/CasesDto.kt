/*
 * Gson model of two boolean case flags and an integer value; absent keys stay null, not false or
 * zero.
 */
package com.qp.data.network.dto.feed.config

import com.google.gson.annotations.SerializedName

data class CasesDto(
	@SerializedName("bring_to_foreground")
	val bringToForeground: Boolean? = null,

	@SerializedName("screen_switch")
	val screenSwitch: Boolean? = null,

	@SerializedName("value")
	val value: Int? = null
)
