/*
 * Platform helpers for players: the default DRM delegate, which fetches licences with the
 * platform authorization and refreshes the licence through the content authorizer when a refresh
 * asset is given.
 */
package com.ixletor.vstb7.platform.player

import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.platform.ContentAuthorizer
import com.ixletor.vstb7.platform.model.LicenseRefreshAsset
import com.ixletor.vstb7.platform.player.internal.defaultPlatformPlayerLogger
import com.ixletor.vstb7.platform.player.internal.drm.DefaultDRMDelegate
import com.ixletor.vstb7.player.drm.DRMDelegate

object PlatformPlayer {
    @JvmStatic
    @JvmOverloads
    fun defaultDRMDelegate(
        logger: Logger = defaultPlatformPlayerLogger,
        contentAuthorizer: ContentAuthorizer? = null,
        licenseRefreshAsset: LicenseRefreshAsset? = null,
        licenseExpiryTimeMs: Long? = null
    ): DRMDelegate = DefaultDRMDelegate(logger, contentAuthorizer, licenseRefreshAsset, licenseExpiryTimeMs)
}
