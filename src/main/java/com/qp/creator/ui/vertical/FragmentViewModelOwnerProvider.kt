/*
 * Each invoke builds a Koin ViewModelOwner that uses the given fragment both as its ViewModelStore
 * owner and as its saved-state owner.
 */
package com.qp.creator.ui.vertical

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelOwnerProvider(
    private val fragment: Fragment,
) : Lambda<ViewModelOwner>(0),
    Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
