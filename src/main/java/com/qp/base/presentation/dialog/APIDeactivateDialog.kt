/*
 * Shows a non-cancelable dialog whose single OK action runs a caller-supplied callback and then
 * dismisses itself. onCreateView inflates the binding, and onViewCreated blocks cancellation,
 * shows the message if one was given and wires the OK view, whose click goes through the
 * companion's onOkClicked.
 */
package com.qp.base.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.qp.base.presentation.databinding.QpBasePresentationApiDeactivateDialogLayoutBinding

class APIDeactivateDialog(private val msg: String = "", private val callback: (() -> Unit) = {}) : DialogFragment() {
    private var binding: QpBasePresentationApiDeactivateDialogLayoutBinding? = null

    companion object {
        const val TAG = "APIDeactivateDialog"

        /**
         * The callback runs before dismiss(), so the caller's code executes while the dialog is
         * still showing.
         */
        fun onOkClicked(dialog: APIDeactivateDialog, v: View?) {
            dialog.callback.invoke()
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost its callback, so it closes; the host shows a fresh
        // one when it is created again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = QpBasePresentationApiDeactivateDialogLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(false)
        // An empty msg keeps whatever text the layout itself defines.
        if (msg.isNotEmpty()) {
            binding?.qpPresentationTvMsg?.text = msg
        }
        bindOkButton()
    }

    fun bindOkButton() {
        binding?.qpPresentationTvOk?.setOnClickListener {
            onOkClicked(this, it)

        }
    }
}
