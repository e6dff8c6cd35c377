/*
 * Wraps fragment transactions for an activity. Each fragment is tagged and stacked under its
 * class's canonical name, so popTillFragment can later find it by that same name. Replace swaps
 * out the container's current fragments, whereas add stacks the new one on top of them. A null
 * activity makes every call do nothing.
 */
package com.qp.presentation.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object FragmentUtils {
    fun replaceFragment(
        activity: AppCompatActivity?,
        fragment: Fragment,
        id: Int,
        addToBackStack: Boolean
    ) {
        if (activity == null) return
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.canonicalName)
        }
        transaction.replace(id, fragment, fragment.javaClass.canonicalName)
        // commit() schedules the transaction and does not run it immediately.
        transaction.commit()
    }

    /**
     * Pops entries from the top until one named tag is on top, comparing without case. The bottom
     * entry, at index 0, is never examined or popped.
     */
    fun popTillFragment(tag: String, activity: FragmentActivity?) {
        val fm = activity?.supportFragmentManager
        var i = fm?.backStackEntryCount?.minus(1) ?: 0
        // popBackStack() is asynchronous, so the entries are read by a falling index rather than
        // by re-reading the top of the stack.
        while (i > 0) {
            val frag = fm?.getBackStackEntryAt(i)?.name
            if (frag.equals(tag, ignoreCase = true)) {
                break
            }
            fm?.popBackStack()
            i--
        }
    }

    fun addFragment(
        activity: AppCompatActivity?,
        fragment: Fragment,
        id: Int,
        addToBackStack: Boolean
    ) {
        if (activity == null) return
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.canonicalName)
        }
        transaction.add(id, fragment, fragment.javaClass.canonicalName)
        transaction.commit()
    }
}
