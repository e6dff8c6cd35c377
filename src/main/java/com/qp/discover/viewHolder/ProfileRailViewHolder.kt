/*
 * Binds one profile card in a discover rail. Avatar, name and follower count each come from the
 * rail item's own fields first and from its nested profile second. Each field falls back on its
 * own, so one card can mix a rail display name with a profile follower count.
 */
package com.qp.discover.viewHolder

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.RecyclerView

import com.qp.domain.entities.curation.RailItem
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverProfileItemBinding

import kotlin.math.roundToInt

class ProfileRailViewHolder(val binding: DiscoverProfileItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        railItem: RailItem,
        position: Int,
        size: Int,
        marginStart: Int,
    ){
       binding.apply {
           // The thumbnail wins over profileImageUrl. When both are empty, the image is cleared.
           if (railItem.thumbnail.isNotEmpty()) {
               if (railItem.thumbnail.isNotEmpty()) {
                   qpDiscoverPlaceholder.setImageURI(railItem.thumbnail)
               }
           } else if (railItem.profile.profileImageUrl.isNotEmpty()) {
               qpDiscoverPlaceholder.setImageURI(railItem.profile.profileImageUrl)
           } else {
               qpDiscoverPlaceholder.setImageURI(null as String?)
           }
          // An empty displayName falls back to fullName, even if fullName is empty too.
          if (railItem.displayName.isNotEmpty()) {
              qpDiscoverUserName.text = railItem.displayName
          }else{
              qpDiscoverUserName.text = railItem.profile.fullName
          }

           // A followers value of -1 selects the profile's followersCount instead. Any other value
           // is shown as is, so 0 shows "0 " followed by the followers string.
           if (railItem.followers !=-1) {
               qpDiscoverFollowers.text =
                   railItem.followers.toString() + " " + qpDiscoverFollowers.context.getString(R.string.qp_common_followers)
           }else{
               qpDiscoverFollowers.text =
                   railItem.profile.followersCount.toString() + " " + qpDiscoverFollowers.context.getString(R.string.qp_common_followers)
           }
        }
    }

    /**
     * Scales dp by densityDpi divided by DisplayMetrics.DENSITY_DEFAULT (160) and rounds the result. On
     * a screen with densityDpi 320, 8 dp becomes 16 px.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        return (dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
    }

}
