/*
 * Holds one response of sound items for discovery and extends BaseResponse.
 */
package com.qp.domain.entities.discover.sounds

import com.qp.domain.entities.commonResponse.BaseResponse

data class DiscoverSoundsData(
    val data: List<DiscoverSoundsItem>
): BaseResponse()
