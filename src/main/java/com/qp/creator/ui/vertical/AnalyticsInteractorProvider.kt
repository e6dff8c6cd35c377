/*
 * Lazily supplies the CreatorAnalyticsInteractor. Each call to invoke resolves it from the root
 * scope of the Koin instance reachable through the given ComponentCallbacks, and passes on the
 * optional qualifier and parameters. As a Function0, it can back a lazy delegate, so the lookup
 * waits until first use.
 */
package com.qp.creator.ui.vertical

import android.content.ComponentCallbacks
import com.qp.creator.analytics.CreatorAnalyticsInteractor
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AnalyticsInteractorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<CreatorAnalyticsInteractor>(0),
    Function0<CreatorAnalyticsInteractor> {

    override fun invoke(): CreatorAnalyticsInteractor {
        return callbacks.getKoin().scopeRegistry.rootScope
            .get<CreatorAnalyticsInteractor>(
                CreatorAnalyticsInteractor::class,
                qualifier,
                parameters,
            )
    }
}
