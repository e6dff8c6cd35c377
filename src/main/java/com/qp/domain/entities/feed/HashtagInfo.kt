/*
 * Parcelable hashtag record; isChallenge is an Int rather than a Boolean, and videoCount defaults
 * to zero.
 */
package com.qp.domain.entities.feed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HashtagInfo(
    val hashtagId: String,
    val isChallenge: Int,
    val title: String,
    val videoCount: Int = 0
) : Parcelable
