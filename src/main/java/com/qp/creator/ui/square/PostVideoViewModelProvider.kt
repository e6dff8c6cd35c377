/*
 * Acts as a deferred factory for the fragment's PostVideoViewModel. Invoking it passes the
 * qualifier, the optional saved-state bundle producer, the owner provider and the optional
 * parameter producer to Koin's getViewModel for that class.
 */
package com.qp.creator.ui.square

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.qp.creator.viewModel.PostVideoViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
Resolves the PostVideoViewModel for the fragment through Koin
 */
private class PostVideoViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val vmOwnerProvider: () -> ViewModelOwner,
    private val paramsProducer: (() -> ParametersHolder)?
) :
    () -> ViewModel {
    /**
     * The store picked through the owner provider holds the view model, so repeated calls on the
     * same store return the cached instance.
     */
    override fun invoke(): ViewModel {
        return fragment.getViewModel(
            qualifier,
            stateProducer,
            vmOwnerProvider,
            PostVideoViewModel::class,
            paramsProducer
        )
    }
}
