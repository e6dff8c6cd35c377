/*
 * Finds the application's service class that extends AudioBrowserService by scanning the services
 * declared in the app's own package. getAudioBrowserServiceClass caches the result in
 * musicServiceClass, so the PackageManager lookup runs only on the first call. If nothing matches
 * or the package lookup fails, the base AudioBrowserService class is returned and cached instead.
 */
package com.ixletor.vstb7.player.audio.browser.service

import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import com.ixletor.vstb7.util.getApplicationContext

class ServiceUtil {
    companion object{
        //This will search for the AudioBrowserService extended class of the application,
        //this should be the class exposed and defined in the reference project's Manifest
        private lateinit var musicServiceClass : Class<*>

        fun getAudioBrowserServiceClass() : Class<*> {
            if (!::musicServiceClass.isInitialized) {
                musicServiceClass = retrieveAudioBrowserServiceClass()
            }
            return musicServiceClass
        }

        private fun retrieveAudioBrowserServiceClass(): Class<*> {
            try {
                val packageInfo = getApplicationContext().getPackageManager()
                    .getPackageInfo(getApplicationContext().packageName, PackageManager.GET_SERVICES)
                // Services are checked in manifest order and the first subclass wins, so if two
                // subclasses are declared only the earlier one is used.
                for (serviceInfo in packageInfo.services.orEmpty()) {
                    if (isAudioBrowserService(serviceInfo)) {
                        return Class.forName(serviceInfo.name)
                    }
                }

            } catch (e: PackageManager.NameNotFoundException) {
				audioServiceLogger.trace { "Exception Occurred while retrieving the Application's Service class ${e.printStackTrace()}" }
            }

            //If none of the class is extending the AudioBrowserService(Base)
            return AudioBrowserService::class.java
        }

        private fun isAudioBrowserService(serviceInfo: ServiceInfo): Boolean {
            // Class.forName loads each declared service class to test it; the base class itself
            // also matches if it is declared.
            return AudioBrowserService::class.java.isAssignableFrom(Class.forName(serviceInfo.name))
        }
    }
}
