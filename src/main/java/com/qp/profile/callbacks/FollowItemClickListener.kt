/*
 * Callbacks for a follow list row that keep a tap on the profile apart from a tap on follow.
 */
package com.qp.profile.callbacks

import com.qp.domain.entities.profile.UserDetails

interface FollowItemClickListener {
    fun onProfileClick(position: Int, userDetails: UserDetails)
    fun onFollowClick(position: Int, userDetails: UserDetails)
}
