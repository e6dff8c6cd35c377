/*
 * Callback fired when a tagged friend is added from a dialog.
 */
package com.qp.creator.ui

import com.qp.domain.entities.creator.tagUser.TagFriendInfo

interface DialogItemClickListener {
    fun onAddClick(profileInfo: TagFriendInfo)
}
