/*
 * The lookup runs on each invoke, not at construction, through the Koin instance reachable from
 * the given ComponentCallbacks. The optional qualifier picks among several ConfigStorage
 * definitions, and the optional parameters are handed to the definition.
 */
package com.qp.creator.ui.vertical

import android.content.ComponentCallbacks
import com.qp.data.persistence.user.ConfigStorage
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [ConfigStorage] from the root Koin scope.
 */
class ConfigStorageProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<ConfigStorage>(0),
    Function0<ConfigStorage> {

    override fun invoke(): ConfigStorage {
        return callbacks.getKoin().scopeRegistry.rootScope
            .get<ConfigStorage>(
                ConfigStorage::class,
                qualifier,
                parameters,
            )
    }
}
