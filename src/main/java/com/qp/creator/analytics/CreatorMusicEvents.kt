/*
 * The add-music screen's two analytics requests, which CreatorAnalyticsInteractor.execute turns into events: the
 * screen was viewed, and a sound was added (by its title). Both carry the signed-in user's data for the user fields.
 */
package com.qp.creator.analytics

import com.qp.domain.entities.profile.UserDataInfo

class MusicScreenViewedEvent(val userDataInfo: UserDataInfo?)

class CreatorMusicAddedEvent(val userDataInfo: UserDataInfo?, val title: String)
