/*
 * Two non-null lists of user records, one for each blocking direction named by the properties.
 */
package com.qp.domain.entities.profile

import com.qp.domain.entities.feed.UserInfo

data class BlockedUsersInfo  (
    val blockedByUser : List<UserInfo>,
    val blockedUser: List<UserInfo>
)
