/*
 * Extends BaseResponse with one field holding the nested repost-check result.
 */
package com.qp.domain.entities.creator.upload

import com.qp.domain.entities.commonResponse.BaseResponse

data class CheckRepostVideo(
    val checkRepostVideoInfo: CheckRepostVideoInfo,
): BaseResponse()
