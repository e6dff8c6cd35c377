/*
 * Lets a host react when a top profile entry is clicked.
 */
package com.qp.feed

import com.qp.domain.entities.curation.Profile

interface ProfileItemClickListener {
    fun onTopProfileClick(profileInfo: Profile)
}
