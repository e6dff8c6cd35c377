/*
 * Builds the ViewModelOwner used when resolving the comment view model, keeping it in the
 * activity's store and saved state registry.
 */
package com.qp.presentation.activities

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Uses the activity as both the view model store owner and the saved state registry owner.
 */
internal class CommentViewModelOwnerProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelOwner {
    /**
     * Passing the activity twice works because ComponentActivity owns both a store and a registry.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        activity,
        activity,
    )
}
