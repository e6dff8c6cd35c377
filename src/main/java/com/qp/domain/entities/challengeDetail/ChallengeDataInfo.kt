/*
 * Holds a challenge's display data: images, text, video count, and start and end dates kept as
 * strings.
 */
package com.qp.domain.entities.challengeDetail

data class ChallengeDataInfo(
    val backgroundImage: String,
    val bannerImage: String,
    val description: String,
    val videoCount: Int,
    val title: String,
    val image: String,
    val startDate: String,
    val endDate: String
)
