/*
 * Public entry point that builds the favourites service from an endpoint URL and an authorizer,
 * hiding the internal implementation class.
 */
package com.ixletor.vstb7.favourites

import com.ixletor.vstb7.favourites.internal.FavouritesServiceImpl
import com.ixletor.vstb7.platform.PlatformAuthorizer

class FavouritesServiceFactory {

  companion object {
    @JvmStatic
    fun createFavouritesService(favouritesEndPointURL: String, platformAuthorizer: PlatformAuthorizer) : FavouritesService =
        FavouritesServiceImpl(favouritesEndPointURL, platformAuthorizer)
  }
}
