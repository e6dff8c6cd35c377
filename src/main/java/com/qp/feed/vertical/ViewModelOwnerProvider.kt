/*
 * Supplies a Koin view model owner that uses the same fragment as both the store owner and the
 * state registry owner.
 */
package com.qp.feed.vertical

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(private val fragment: Fragment): () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
