/*
 * Supplies a Koin ViewModelOwner that uses the given fragment as both its store owner and its
 * saved-state registry owner.
 */
package com.qp.feed.vertical

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class FragmentViewModelOwnerLookup(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {
    override fun invoke() = ViewModelOwner.from(fragment, fragment)
}
