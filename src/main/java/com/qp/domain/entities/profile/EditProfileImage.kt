/*
 * Extends BaseResponse with one field: the nested ProfileImageUrl that holds the image address.
 */
package com.qp.domain.entities.profile

import com.qp.domain.entities.commonResponse.BaseResponse

data class EditProfileImage(
    val profileImageUrl: ProfileImageUrl
): BaseResponse()
