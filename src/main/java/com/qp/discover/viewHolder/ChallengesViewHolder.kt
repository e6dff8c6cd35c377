/*
 * Binds one trending challenge rail. The rail has a header with a cover image, hashtag title,
 * video count and join button, plus a three-column grid of the challenge's videos. Each bind
 * builds a fresh ChallengesItemAdapter from the challenge's videos and hashtag id, gives it the
 * click listener and installs it with a new GridLayoutManager. Join visibility comes from
 * isEnableDisableVerticalCreator, which combines the config response, the config model and the
 * stored user data. Clicks on the join button and on the whole item go through private companion
 * helpers to the DiscoverClickListener.
 */
package com.qp.discover.viewHolder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.usecase.config.ConfigModel
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.adapter.ChallengesItemAdapter
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.feed.config.ConfigResultData
import com.qp.presentation.discover.databinding.DiscoverTrendingChallengeItemBinding
import com.qp.presentation.utils.enums.UGCType
import com.qp.presentation.utils.extensions.createButtonGradientDrawable
import com.qp.presentation.utils.extensions.isEnableDisableVerticalCreator

class ChallengesViewHolder(val binding: DiscoverTrendingChallengeItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: RailItem,
        position: Int,
        context: Context?,
        listener: DiscoverClickListener?,
        userStorage: UserStorage?,
        configResponse: ConfigResultData?,
        configModel: ConfigModel?
    ) {

        // With a null context the safe call yields null, so the button receives no gradient
        // drawable.
        binding.qpDiscoverChallengeJoinBtn.setBackgroundDrawable(context?.createButtonGradientDrawable(50f))

        val videos=item.challenge.videos
        val coverImage=item.challenge.backgroundImage
        val title = item.challenge.title

        // An empty cover image or title sets nothing, so the reused view keeps its previous
        // values.
        if (coverImage.isNotEmpty()) {
            binding.qpDiscoverThumbnail.setImageURI(coverImage)
        }
        if (title.isNotEmpty()) {
            // The title gets a leading #, so "dance" shows as "#dance".
            binding.qpDiscoverChallengeTitle.setText("#${title}")
        }
        binding.qpDiscoverChallengeViewCount.setText("${item.challenge.videoCount}")
        // The adapter receives the challenge's hashtag id along with its videos.
        val adapter= ChallengesItemAdapter(videos.toMutableList(),item.challenge.hashtagId)
        val joinBtn = binding.qpDiscoverChallengeJoinBtn
        /**
         * The join button is only shown when full UGC is enabled.
         */
        val enabled=isEnableDisableVerticalCreator(configResponse, configModel, userStorage)
        if(UGCType.FULL_UGC==enabled){
            joinBtn.visibility = View.VISIBLE
        }else{
            joinBtn.visibility = View.GONE
        }
        adapter.setListener(listener)
        // Three columns mean a challenge with seven videos lays out in rows of 3, 3 and 1.
        val gridLayoutManager= GridLayoutManager(context,3)
        binding.qpDiscoverChallengeChildRecyclerView.layoutManager = gridLayoutManager
        binding.qpDiscoverChallengeChildRecyclerView.adapter=adapter

        // Both lambdas capture the position passed to this bind, not the position the holder has
        // when the click happens.
        binding.qpDiscoverChallengeJoinBtn.setOnClickListener {
            onJoinClicked(listener,position,item,it)
                    }
        binding.qpDiscoverItem.setOnClickListener {
            onChallengeClicked(item,listener,position,it)
        }

    }


    companion object {
        /**
         * Join reports the rail item's displayName, not the challenge's hashtag id. A null
         * listener drops the click.
         */
        private fun onJoinClicked(listener: DiscoverClickListener?, position: Int, item: RailItem, view: View) {
            listener?.onJoin(position, item.displayName)
        }
        /**
         * Opening a challenge reports the challenge's hashtagId together with the bound position.
         */
        private fun onChallengeClicked(item: RailItem, listener: DiscoverClickListener?, position: Int, view: View) {
            val hashtagId = item.challenge.hashtagId
            listener?.onChallenges(position, hashtagId)
        }
    }
}
