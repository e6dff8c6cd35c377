/*
 * Obtains UserProfileViewModel through Koin's getViewModel. It bundles the qualifier, optional
 * saved-state supplier, owner supplier and parameters into one provider that can be invoked.
 */
package com.qp.profile.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.qp.profile.viewmodel.UserProfileViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class UserProfileViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : () -> UserProfileViewModel {
    override fun invoke(): UserProfileViewModel {
        // The owner supplier picks the ViewModelStore that holds the instance, so repeated calls
        // with the same owner return the same view model.
        return fragment.getViewModel(
            qualifier,
            state,
            owner,
            UserProfileViewModel::class,
            parameters,
        )
    }
}
