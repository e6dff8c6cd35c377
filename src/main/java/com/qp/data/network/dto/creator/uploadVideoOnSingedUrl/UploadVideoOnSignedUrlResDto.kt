package com.qp.data.network.dto.creator.uploadVideoOnSingedUrl

/** Answer of the PUT to a signed storage URL: the storage host sends no JSON body worth reading. */
class UploadVideoOnSignedUrlResDto
