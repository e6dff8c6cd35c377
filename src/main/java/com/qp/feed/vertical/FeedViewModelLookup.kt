/*
 * Obtains FeedViewModel through Koin's getViewModel on the given fragment, forwarding the
 * qualifier, the optional state Bundle supplier, the owner supplier and the parameter supplier.
 */
package com.qp.feed.vertical

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.qp.feed.viewmodel.FeedViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class FeedViewModelLookup(
    private val fragment: Fragment, 
    private val qualifier: Qualifier?, 
    private val state: (() -> Bundle)?, 
    private val owner: () -> ViewModelOwner, 
    private val parameters: (() -> ParametersHolder)?
) : Function0<FeedViewModel> {
    /**
     * owner decides which owner's store holds the view model, for example the fragment itself
     * via FragmentViewModelOwnerLookup.
     */
    override fun invoke(): FeedViewModel = fragment.getViewModel(qualifier, state, owner, FeedViewModel::class, parameters)
}
