/*
 * Declares the click callbacks that a discover rail adapter reports to its host, each carrying the
 * clicked position and the item's data. Every member except onItemClick has an empty default body,
 * so an implementer must override only onItemClick.
 */
package com.qp.discover.interfaces

import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.curation.WidgetData
import com.qp.domain.entities.discover.AllCategoriesRailItem
import com.qp.domain.entities.discover.AllCategoriesWidget
import com.qp.domain.entities.feed.VideoInfo

interface DiscoverClickListener {
     fun onJoin(position: Int,title: String){}
     fun onChallenges(position: Int,hashtag: String){}
     fun onVideoItemClick(position: Int,data: RailItem){}
     fun onHashtag(position: Int,hashtag: String){}
     fun onProfileClick(position: Int,userId: String){}
     fun onSoundClick(position: Int,soundId: String){}
     fun onChallengesVideo(position: Int,data: List<VideoInfo>,id:String){}
     fun onFreshArrival(position: Int,data: RailItem){}
     fun onVideoItemClick(position: Int, data: String) {}
     fun onVideoItemClick(position: Int, data: VideoInfo,size:Int){}
     fun onSeeMoreClick(position: Int,data: WidgetData){}
     fun onSeeALlCategoryClick(position: Int,data: AllCategoriesWidget){}
     fun onVideoItemClick(position: Int,data: AllCategoriesRailItem){}
     /**
      * This is the only member without a default body; contentType tells the implementer which
      * kind of item was clicked.
      */
     fun onItemClick(position: Int,data: RailItem,contentType:String,listOfRail:List<RailItem>)
}
