/*
 * Packs the arguments for Koin's getViewModel into a function object, so a CommentViewModel can be
 * fetched later by a plain call.
 */
package com.qp.presentation.activities

import androidx.activity.ComponentActivity
import android.os.Bundle
import com.qp.presentation.viewmodels.CommentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CommentViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> CommentViewModel {

    /**
     * The owner function picks the store that holds the view model, so repeated calls against one
     * store return the existing instance.
     */
    override fun invoke() = activity.getViewModel<CommentViewModel>(qualifier, state, owner, parameters)
}
