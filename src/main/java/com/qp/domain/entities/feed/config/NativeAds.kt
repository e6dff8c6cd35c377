/*
 * Native ad settings, disabled by default, using the same setting and platform types as
 * InterstitialAds.
 */
package com.qp.domain.entities.feed.config

data class NativeAds(
    val configurationSettings: List<ConfigurationSetting> = emptyList(),
    val enabled: Boolean = false,
    val platformConfigurations: PlatformConfigurations = PlatformConfigurations()
)
