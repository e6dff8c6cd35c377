/*
 * Gathers every screen's analytics callback into one interface. Methods with the same signature,
 * such as screenView and thumbnailClick, merge into a single implementation.
 */
package com.qp.config.analytics

interface QPAnalyticsCallback : FeedAnalyticsCallback,DiscoverAnalyticsCallback,CreatorAnalyticsCallback,
    ProfileAnalyticsCallback,NotificationAnalyticsCallback,HashtagAnalyticsCallback,ChallengesAnalyticsCallback,
    LeaderBoardAnalyticsCallback,SignupAnalyticsCallback,HomeAnalyticsCallback,CommonAnalyticsCallback
