/*
 * Each invoke obtains PostVideoViewModel through Koin's fragment getViewModel extension,
 * forwarding the qualifier, the optional Bundle producer for initial state and the parameters. The
 * owner producer decides whose ViewModelStore holds the instance. The result is typed only as
 * ViewModel, so callers must cast it.
 */
package com.qp.creator.ui.vertical

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.qp.creator.viewModel.PostVideoViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PostVideoViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : Lambda<ViewModel>(0),
    Function0<ViewModel> {

    override fun invoke(): ViewModel {
        return fragment.getViewModel(
            qualifier,
            stateProducer,
            ownerProducer,
            PostVideoViewModel::class,
            parameters,
        )
    }
}
