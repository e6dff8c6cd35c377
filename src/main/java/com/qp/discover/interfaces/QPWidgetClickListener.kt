/*
 * Lets the host observe QPWidget item clicks, with one callback per content kind, each receiving
 * the clicked rail item and its position.
 */
package com.qp.discover.interfaces

import com.qp.domain.entities.curation.RailItem

interface QPWidgetClickListener {
    fun onVideoItemClick(data: RailItem, position: Int)
    fun onProfileItemClick(data: RailItem, position: Int)
    fun onCategoryItemClick(data: RailItem, position: Int)
    fun onHashtagItemClick(data: RailItem, position: Int)
    fun onChallengeItemClick(data: RailItem, position: Int)
}
