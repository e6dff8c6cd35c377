/*
 * Supplies a ViewModelOwner that uses the same fragment as both the store owner and the
 * saved-state owner.
 */
package com.qp.creator.ui.square

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

private class ViewModelOwnerProvider(private val owner: Fragment) :
    () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(owner, owner)
    }
}
