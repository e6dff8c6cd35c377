/*
 * Resolves VideoDetailViewModel through Koin's activity extension and keeps it in the store that
 * owner supplies; because it implements () -> ViewModel, it can serve as a provider lambda.
 */
package com.qp.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.qp.presentation.viewstate.VideoDetailViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import android.os.Bundle

/**
 * Resolves the activity's [VideoDetailViewModel] through Koin.
 */
internal class VideoDetailViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * The store retains the instance, so later calls with the same owner and qualifier get the
     * existing view model; a non-null state supplies saved-state arguments.
     */
    override fun invoke(): ViewModel = activity.getViewModel(
        qualifier = qualifier,
        state = state,
        owner = owner,
        clazz = VideoDetailViewModel::class,
        parameters = parameters,
    )
}
