/*
 * Resolves DiscoverAnalyticsInteractor from Koin's root scope via the component's Koin instance,
 * with the optional qualifier and parameter supplier.
 */
package com.qp.discover.fragment

import android.content.ComponentCallbacks

import com.qp.discover.analytics.DiscoverAnalyticsInteractor

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * As a Function0, it can be passed wherever a no-argument factory is expected, such as Kotlin's
 * lazy.
 */
internal class DiscoverAnalyticsInteractorProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
) : Function0<DiscoverAnalyticsInteractor> {
    /**
     * The lookup runs on each invoke, not once at construction.
     */
    override fun invoke(): DiscoverAnalyticsInteractor {
        return callbacks
                .getKoin()
                .scopeRegistry
                .rootScope
                .get(DiscoverAnalyticsInteractor::class, qualifier, parameters)
    }
}
