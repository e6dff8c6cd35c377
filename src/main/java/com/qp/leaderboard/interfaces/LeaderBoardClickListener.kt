/*
 * Callback contract for leaderboard taps, giving the tapped position and an id.
 */
package com.qp.leaderboard.interfaces

interface LeaderBoardClickListener {

    fun onVideoItemClick(position: Int, videoId: String)
    fun onProfileClick(position: Int, userId: String)
}
