/*
 * A no-argument function that fetches FeedAnalyticsInteractor from the component's Koin scope,
 * forwarding the optional qualifier and parameter supplier as given.
 */
package com.qp.feed.vertical

import android.content.ComponentCallbacks
import com.qp.presentation.analytics.FeedAnalyticsInteractor
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class FeedAnalyticsLookup(
    private val callbacks: ComponentCallbacks, 
    private val qualifier: Qualifier?, 
    private val parameters: (() -> ParametersHolder)?
) : Function0<FeedAnalyticsInteractor> {
    /**
     * Nothing is cached here, so every call repeats the scope lookup.
     */
    override fun invoke(): FeedAnalyticsInteractor = this.callbacks.getDefaultScope().get<FeedAnalyticsInteractor>(FeedAnalyticsInteractor::class, qualifier, parameters)
}
