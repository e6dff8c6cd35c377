/*
 * Supplies a CreatorAnalyticsInteractor on demand by resolving it from Koin's root scope through
 * the given ComponentCallbacks, which suits lazy injection.
 */
package com.qp.creator.ui.vertical

import android.content.ComponentCallbacks
import com.qp.creator.analytics.CreatorAnalyticsInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CreatorAnalyticsProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CreatorAnalyticsInteractor {
    override fun invoke(): CreatorAnalyticsInteractor {
        // Each invoke performs a fresh lookup, and the qualifier and parameters are passed through
        // unchanged.
        return componentCallbacks.getKoin().scopeRegistry.rootScope.get<CreatorAnalyticsInteractor>(CreatorAnalyticsInteractor::class, qualifier, parameters)
    }
}
