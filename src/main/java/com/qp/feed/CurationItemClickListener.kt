/*
 * Click callback overloaded for a single Profile, or a RailItem list plus a position.
 */
package com.qp.feed

import com.qp.domain.entities.curation.Profile
import com.qp.domain.entities.curation.RailItem

interface CurationItemClickListener {
    fun onCurationItemClick(profile: Profile)
    fun onCurationItemClick(listOfRail: List<RailItem>, position: Int)
}
