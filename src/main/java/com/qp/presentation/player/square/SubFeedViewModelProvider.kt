/*
 * Obtains the SubFeedViewModel through Koin for the fragment, passing along the qualifier,
 * saved-state bundle supplier, owner supplier and parameters.
 */
package com.qp.presentation.player.square

import android.os.Bundle
import androidx.fragment.app.Fragment

import com.qp.presentation.player.viewmodel.SubFeedViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SubFeedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : () -> SubFeedViewModel {
    /**
     * The owner decides which ViewModelStore holds the instance, so repeated calls with the same
     * owner return the same ViewModel.
     */
    override fun invoke(): SubFeedViewModel =
        fragment.getViewModel(qualifier, state, owner, SubFeedViewModel::class, parameters)
}
