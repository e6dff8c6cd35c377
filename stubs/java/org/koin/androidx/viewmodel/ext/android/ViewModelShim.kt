/*
 * Stand-in (library mismatch shim): the getViewModel call forms this code uses with an explicit state supplier, which
 * Koin 3.1.2 offers only on Koin itself. Each hands on to org.koin.androidx.viewmodel.koin.getViewModel.
 */
package org.koin.androidx.viewmodel.ext.android

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel as koinGetViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

fun <T : ViewModel> ComponentActivity.getViewModel(
    qualifier: Qualifier? = null,
    state: (() -> Bundle)? = null,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>,
    parameters: ParametersDefinition? = null,
): T = getKoin().koinGetViewModel(qualifier, state, owner, clazz, parameters)

inline fun <reified T : ViewModel> ComponentActivity.getViewModel(
    qualifier: Qualifier?,
    noinline state: (() -> Bundle)?,
    noinline owner: () -> ViewModelOwner,
    noinline parameters: ParametersDefinition?,
): T = getViewModel(qualifier, state, owner, T::class, parameters)

fun <T : ViewModel> Fragment.getViewModel(
    qualifier: Qualifier? = null,
    state: (() -> Bundle)? = null,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>,
    parameters: ParametersDefinition? = null,
): T = getKoin().koinGetViewModel(qualifier, state, owner, clazz, parameters)
