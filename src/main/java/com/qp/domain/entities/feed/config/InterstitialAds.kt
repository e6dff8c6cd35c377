/*
 * Interstitial ad settings, disabled by default, with cases, setting entries and platform
 * configuration.
 */
package com.qp.domain.entities.feed.config

data class InterstitialAds(
    val cases: Cases = Cases(),
    val configurationSettings: List<ConfigurationSetting> = emptyList(),
    val enabled: Boolean = false,
    val platformConfigurations: PlatformConfigurations = PlatformConfigurations()
)
