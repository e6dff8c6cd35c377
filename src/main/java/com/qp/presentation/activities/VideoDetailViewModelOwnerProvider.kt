/*
 * Builds the ViewModelOwner used when resolving the video detail view model, binding it to the
 * activity's store and saved state.
 */
package com.qp.presentation.activities

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Uses the activity as both the view model store owner and the saved state registry owner.
 */
internal class VideoDetailViewModelOwnerProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelOwner {
    /**
     * The activity fills both roles, as a ViewModelStoreOwner and a SavedStateRegistryOwner.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        activity,
        activity,
    )
}
