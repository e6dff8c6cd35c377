/*
 * Builds a Koin ViewModelOwner that uses the fragment as both its store owner and its state
 * registry owner.
 */
package com.qp.creator.ui.vertical

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
