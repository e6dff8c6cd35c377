/*
 * Version constants. VERSION_INT packs major*1000000 + minor*1000 + patch, so 7.0.172 gives
 * 7000172.
 */
package com.ixletor.vstb7.favourites

object FavouritesServiceLibraryInfo
{
  const val MAJOR_VERSION = 7
  const val MINOR_VERSION = 0
  const val PATCH_VERSION = 172
  
  const val VERSION = "$MAJOR_VERSION.$MINOR_VERSION.$PATCH_VERSION"
  const val VERSION_INT = (MAJOR_VERSION * 1000000) + (MINOR_VERSION * 1000) + PATCH_VERSION
  const val VERSION_SLASHY = "FavouritesService/$VERSION"
}
