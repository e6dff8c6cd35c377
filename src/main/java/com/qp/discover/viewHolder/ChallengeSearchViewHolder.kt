/*
 * Binds one challenge search result. It styles and labels a join button, shows the hashtag title,
 * video count and an optional image, and connects two click areas to the listener. The join
 * button's visibility follows the user's inviteOnlyCreation flag. Both click handlers report to
 * ViewInstrumentation before calling the listener with this row's position.
 */
package com.qp.discover.viewHolder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.domain.entities.discover.challenges.Data
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverChallengeSearchItemBinding
import com.qp.presentation.utils.extensions.createButtonGradientDrawable

class ChallengeSearchViewHolder(private val binding: DiscoverChallengeSearchItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: Data,
        position: Int,
        context: Context,
        listener: DiscoverClickListener,
        userStorage: UserStorage
    ) {
        binding.qpDiscoverJoinBtn.setBackgroundDrawable(context.createButtonGradientDrawable(50.0f))
        // A title of "summer" is shown as "#summer".
        binding.qpDiscoverTitle.text = String.format("#%s", item.title)
        binding.qpDiscoverJoinBtn.text = context.getString(R.string.qp_common_join)

        // INVISIBLE rather than GONE keeps the button's space, so the row's layout does not shift
        // when the flag is false.
        if (userStorage.inviteOnlyCreation) {
            binding.qpDiscoverJoinBtn.visibility =View.VISIBLE
        } else {
            binding.qpDiscoverJoinBtn.visibility = View.INVISIBLE
        }
        binding.qpDiscoverViewsCount.text = item.videoCount.toString()
        // The image is loaded only when it is non-null and non-empty; otherwise the view keeps its
        // previous image.
        if (item.image != null) {
            if (item.image!!.isNotEmpty()) {
                binding.qpDiscoverSearchImg.setImageURI(item.image)
            }
        }
        binding.qpDiscoverJoinBtn.setOnClickListener {
            ViewInstrumentation.onClick(it)
            // The join callback receives the raw title, without the '#' prefix that is shown on
            // screen.
            listener.onJoin(position, item.title)
        }
        binding.qpDiscoverItem.setOnClickListener {
            ViewInstrumentation.onClick(it)
            // The row click is dropped when hashtagId is null, while the join click always fires
            // with the title.
            item.hashtagId?.let { hashtagId -> listener.onChallenges(position, hashtagId) }
        }
    }
}
