/*
 * Supplies a Koin ViewModelOwner in which the fragment acts as both the view model store owner and
 * the saved-state registry owner.
 */
package com.qp.profile.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
