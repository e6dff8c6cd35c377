/*
 * Looks up a FeedAnalyticsInteractor in the root scope of the Koin instance reached through the
 * given component; because it implements () -> FeedAnalyticsInteractor, it can be passed wherever
 * a provider lambda is expected.
 */
package com.qp.presentation.activities

import android.content.ComponentCallbacks
import com.qp.presentation.analytics.FeedAnalyticsInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [FeedAnalyticsInteractor] from the root Koin scope.
 */
internal class FeedAnalyticsInteractorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FeedAnalyticsInteractor {
    /**
     * Every call does a fresh lookup; a null qualifier picks the unqualified definition.
     */
    override fun invoke(): FeedAnalyticsInteractor =
        callbacks.getKoin().scopeRegistry.rootScope.get(
            clazz = FeedAnalyticsInteractor::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
