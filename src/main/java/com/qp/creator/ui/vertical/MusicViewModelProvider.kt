/*
 * Obtains the MusicViewModel for a fragment through Koin's getViewModel, so repeated invokes
 * against the same owner return the same ViewModel instance.
 */
package com.qp.creator.ui.vertical

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.qp.creator.viewModel.MusicViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MusicViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> MusicViewModel {
    override fun invoke(): MusicViewModel {
        // The owner lambda picks the ViewModelStore, and state, when given, supplies the
        // saved-state Bundle passed to Koin.
        return fragment.getViewModel<MusicViewModel>(qualifier, state, owner, MusicViewModel::class, parameters)
    }
}
