/*
 * Wraps an about-us link object in the shared base response type.
 */
package com.qp.domain.entities.profile

import com.qp.domain.entities.commonResponse.BaseResponse

data class AboutUsDetails (
    var aboutUsUrl : AboutUsUrl
) : BaseResponse()
