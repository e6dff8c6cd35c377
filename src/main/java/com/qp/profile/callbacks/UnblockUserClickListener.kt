/*
 * Callbacks for a blocked users list: opening a profile by id, or blocking a row's user.
 */
package com.qp.profile.callbacks

import com.qp.domain.entities.feed.UserInfo

interface UnblockUserClickListener {
    fun onProfileClick(userId: String)
    fun onBlockUser(
        position: Int, userInfo: UserInfo
    )
}
