/*
 * Resolves the CommentViewModel for a fragment through Koin, forwarding the qualifier, the
 * optional state bundle supplier, the owner supplier and the parameters. It is declared as a
 * function returning ViewModel, but invoke narrows the result to CommentViewModel.
 */
package com.qp.feed.vertical

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.qp.presentation.viewmodels.CommentViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CommentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): CommentViewModel {
        // The view model is kept in the owner's store, so repeated calls for the same owner return
        // the same instance.
        return fragment.getViewModel(
            qualifier,
            state,
            owner,
            CommentViewModel::class,
            parameters
        )
    }
}
