/*
 * Supplier usable as a () -> FeedAnalyticsInteractor: each invoke resolves the interactor from
 * Koin through the given ComponentCallbacks, passing on the optional qualifier and parameters.
 */
package com.qp.presentation.activities

import android.content.ComponentCallbacks

import com.qp.presentation.analytics.FeedAnalyticsInteractor

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectFeedAnalyticsInteractor(private val callbacks: ComponentCallbacks,
                                    private val qualifier: Qualifier?,
                                    private val parameters: (() -> ParametersHolder)?): (() -> FeedAnalyticsInteractor) {
  override fun invoke(): FeedAnalyticsInteractor {
    // Always resolves against Koin's root scope, so a null qualifier selects the default
    // FeedAnalyticsInteractor definition there.
    return callbacks.getKoin().scopeRegistry.rootScope.get(FeedAnalyticsInteractor::class, qualifier, parameters)
  }
}
