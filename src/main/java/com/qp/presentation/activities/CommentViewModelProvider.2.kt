/*
 * Resolves CommentViewModel from Koin into the store given by owner; because it implements () ->
 * ViewModel, an instance can be handed over as a provider lambda.
 */
package com.qp.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import android.os.Bundle
import com.qp.presentation.viewmodels.CommentViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the activity's [CommentViewModel] through Koin.
 */
internal class CommentViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * Once created, the view model stays in that store, so repeated calls with the same qualifier
     * reuse it; null state or parameters simply pass nothing extra.
     */
    override fun invoke(): ViewModel = activity.getViewModel(
        qualifier = qualifier,
        state = state,
        owner = owner,
        clazz = CommentViewModel::class,
        parameters = parameters,
    )
}
