/*
 * Shows leaderboard entries in a RecyclerView. add appends entries and redraws the list, and
 * onBindViewHolder passes each entry, the current click listener and its zero-based position to
 * bind. Positions 0 to 2 show a badge image instead of a number, and the row whose userId matches
 * the stored user gets a rounded background.
 */
package com.qp.leaderboard.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.leaderboard.LeaderboardVideoInfo
import com.qp.leaderboard.R
import com.qp.leaderboard.databinding.LeaderboardListviewBinding
import com.qp.leaderboard.interfaces.LeaderBoardClickListener

class LeaderBoardAdapter(private val userStorage: UserStorage) : RecyclerView.Adapter<LeaderBoardAdapter.LeaderBoardViewHolder>() {

	/**
	 * Only grows: add appends without clearing, so repeated calls keep the earlier entries.
	 */
	private val items = ArrayList<LeaderboardVideoInfo>()

	/**
	 * Read at bind time, so rows bound before setOnClickListener keep a null listener and ignore
	 * clicks until they are rebound.
	 */
	private var clickListener: LeaderBoardClickListener? = null

	fun add(data: List<LeaderboardVideoInfo>) {
		items.addAll(data)
		// Redraws every row, not only the appended range.
		notifyDataSetChanged()
	}

	/**
	 * Captures user profile and video thumbnail click triggered on LeaderBoard page.
	 */
	fun setOnClickListener(itemClickListener: LeaderBoardClickListener) {
		this.clickListener = itemClickListener
	}

	class LeaderBoardViewHolder(private val binding: LeaderboardListviewBinding, private val userStorage: UserStorage) : RecyclerView.ViewHolder(binding.root) {
		fun bind(item: LeaderboardVideoInfo, listener: LeaderBoardClickListener?, position: Int) {
			// One-based number shown for rows after the top three, e.g. position 3 shows 4.
			val pos = position + 1
			with(binding) {
				qpLeaderboardItemUserName.text = item.user.fullName
				qpLeaderboardItemUserProfileImg.setImageURI(item.user.profileImageUrl)
				qpLeaderboardItemUserProfileImg.setOnClickListener {
					ViewInstrumentation.onClick(it)
					// Reports the zero-based adapter position rather than the displayed number,
					// plus the entry's userId.
					listener?.onProfileClick(position, item.userId)
				}
				qpLeaderboardItemVideoThumb.setImageURI(item.thumbnailUrl)
				qpLeaderboardItemVideoThumb.setOnClickListener {
					ViewInstrumentation.onClick(it)
					listener?.onVideoItemClick(position, item.userId)
				}
				qpLeaderboardItemVideoThumbLikeCount.text = item.likeCount.toString()
				qpView.visibility = if (position == 2) View.VISIBLE else View.GONE
				when (position) {
					0 -> {
						qpLeaderboardItemViewSnoPos.setImageResource(R.drawable.leaderboard_ic_badge_top_one)
					}
					1 -> {
						qpLeaderboardItemViewSnoPos.setImageResource(R.drawable.leaderboard_ic_badge_top_two)
					}
					2 -> {
						qpLeaderboardItemViewSnoPos.setImageResource(R.drawable.leaderboard_ic_badge_top_three)
					}
				}

				// Both branches use INVISIBLE rather than GONE, so the hidden slot still keeps its
				// layout space.
				if (position in 0..2) {
					qpLeaderboardItemViewSno.visibility = View.INVISIBLE
					qpLeaderboardItemViewSnoPos.visibility = View.VISIBLE
				} else {
					qpLeaderboardItemViewSno.text = pos.toString()
					qpLeaderboardItemViewSno.visibility = View.VISIBLE
					qpLeaderboardItemViewSnoPos.visibility = View.INVISIBLE
					qpLeaderboardParentCardView.setBackgroundColor(Color.TRANSPARENT)
				}

				// Reads the stored user on every bind; when getUserDataInfo returns null, the
				// right side is null.
				if (item.userId == userStorage.userDataInfo?.userId) {
					qpLeaderboardItemView.setBackgroundResource(R.drawable.leaderboard_round_card_view)
				} else {
					qpLeaderboardItemView.setBackgroundColor(Color.TRANSPARENT)
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderBoardViewHolder {
		val binding: LeaderboardListviewBinding = LeaderboardListviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		// Each holder gets the adapter's UserStorage so bind can compare entries against the
		// current user.
		return LeaderBoardViewHolder(binding, userStorage)
	}

	override fun onBindViewHolder(holder: LeaderBoardViewHolder, position: Int) {
		holder.bind(items[position], clickListener, position)
	}

	override fun getItemCount(): Int = items.size
}
