/*
 * Wraps the details of one sound in a response type that extends BaseResponse.
 */
package com.qp.domain.entities.soundDetail

import com.qp.domain.entities.commonResponse.BaseResponse

data class SoundDetailData(val data: SoundDetailItem) : BaseResponse()
