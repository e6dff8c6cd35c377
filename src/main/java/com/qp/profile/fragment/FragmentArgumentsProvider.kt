/*
 * Supplies the fragment's arguments bundle on demand and throws IllegalStateException, naming the
 * fragment, when it has none.
 */
package com.qp.profile.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return checkNotNull(fragment.arguments) {
            "Fragment $fragment has null arguments"
        }
    }
}
