package com.qp.domain.entities.creator.upload

import com.qp.domain.entities.commonResponse.BaseResponse

/** Answer of the signed-upload-URL request: where to PUT the video and where it will be served from. */
class S3Url(val s3UrlInfo: S3UrlInfo) : BaseResponse()
