/*
 * The Cast options the app's manifest names (com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME),
 * which CastContext reads when CastManager first asks for it: the receiver application to launch. The player's
 * receiver talks on CastManager's own namespace; its application id is the one the Cast console gives the
 * integrator, here the default media receiver's.
 */
package com.ixletor.cast

import android.content.Context
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions =
        CastOptions.Builder()
            .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
            .build()

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}
