/*
 * Gives each feed screen its own banner configuration, and a screen left unset gets a default
 * PlatformConfigurations.
 */
package com.qp.domain.entities.feed.config

data class BannerAds(
    val home: PlatformConfigurations = PlatformConfigurations(),
    val discover: PlatformConfigurations = PlatformConfigurations(),
    val challenge: PlatformConfigurations = PlatformConfigurations(),
    val hashtag: PlatformConfigurations = PlatformConfigurations()
)
