/*
 * Lazily resolves a CreatorAnalyticsInteractor from Koin's root scope each time it is invoked. It
 * uses the Koin instance reached from the given component callbacks, together with an optional
 * qualifier and parameter producer.
 */
package com.qp.creator.ui.square

import android.content.ComponentCallbacks
import com.qp.creator.analytics.CreatorAnalyticsInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class AnalyticsInteractorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val defaultParameters: (() -> ParametersHolder)?,
) :
    () -> CreatorAnalyticsInteractor {
    override fun invoke(): CreatorAnalyticsInteractor {
        return callbacks.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = defaultParameters)
    }
}
