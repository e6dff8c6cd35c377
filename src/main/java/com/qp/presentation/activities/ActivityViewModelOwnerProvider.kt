/*
 * Builds a Koin ViewModelOwner whose view-model store and saved-state registry both come from the
 * activity.
 */
package com.qp.presentation.activities

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ActivityViewModelOwnerProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {

    override fun invoke() = ViewModelOwner.from(activity, activity)
}
