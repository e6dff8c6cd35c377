/*
 * Request body of three boolean flags, which Gson writes under the JSON keys set by
 * SerializedName.
 */
package com.qp.domain.entities.feed

import com.google.gson.annotations.SerializedName

data class MetaIdsReqDto(@SerializedName("blockIds")
					   val blockIds: Boolean,
						@SerializedName("followingIds")
						val followingIds: Boolean,
						@SerializedName("couponIds")
					   val couponIds: Boolean)
