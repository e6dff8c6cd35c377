package com.qp.data.network.dto.creator.uploadVideoOnSingedUrl

import com.google.gson.annotations.SerializedName

class UploadVideoOnSignedUrlResDto
