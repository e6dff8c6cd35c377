/*
 * Lazily resolves ProfileAnalyticsInteractor from Koin's root scope, passing along the optional
 * qualifier and optional parameters supplier.
 */
package com.qp.profile.fragment

import android.content.ComponentCallbacks
import com.qp.profile.analytics.ProfileAnalyticsInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ProfileAnalyticsInteractorInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ProfileAnalyticsInteractor {
    override fun invoke(): ProfileAnalyticsInteractor {
        // Each call performs a fresh lookup, so the result follows whatever Koin definition
        // governs the interactor.
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            ProfileAnalyticsInteractor::class,
            qualifier,
            parameters,
        )
    }
}
