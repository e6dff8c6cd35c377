/*
 * Builds a Koin ViewModelOwner that uses the fragment as both ViewModel store owner and
 * saved-state registry owner.
 */
package com.qp.presentation.player.square

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelOwnerProvider(
    private val fragment: Fragment,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(fragment, fragment)
}
