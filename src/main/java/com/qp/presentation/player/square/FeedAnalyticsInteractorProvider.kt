/*
 * Fetches the FeedAnalyticsInteractor from Koin's root scope each time it is called, so the lookup
 * waits until analytics are actually needed.
 */
package com.qp.presentation.player.square

import android.content.ComponentCallbacks

import com.qp.presentation.analytics.FeedAnalyticsInteractor

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FeedAnalyticsInteractorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> FeedAnalyticsInteractor {
    /**
     * The root scope is used regardless of which component the callbacks belong to, and no result
     * is stored between calls.
     */
    override fun invoke(): FeedAnalyticsInteractor =
        callbacks
            .getKoin()
            .scopeRegistry
            .rootScope
            .get(FeedAnalyticsInteractor::class, qualifier, parameters)
}
