/*
 * Shows a themed dialog with a title and a message, sized to fit its content. Callers set the text
 * with setTitle and setMessage before the view is created. onViewCreated then copies both strings
 * into the inflated binding once, and onStart shrinks the window to wrap that content.
 */
package com.qp.creator.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.qp.presentation.R
import com.qp.presentation.creator.databinding.CreatorProgressDialogBinding

/**
 * Progress Dialog
 */
class ProgressDialog : DialogFragment() {

    /**
     * Holds the layout inflated in onCreateView until onDestroy clears it, so every use goes
     * through a null-safe call.
     */
    private var binding: CreatorProgressDialogBinding? = null
    private var title: String = ""
    private var message: String = ""

    /**
     * False both before the dialog is created and after the dialog reference becomes null.
     */
    val isShowing: Boolean get() = dialog?.isShowing == true
    override fun getTheme(): Int = R.style.qp_presentation_DialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreatorProgressDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
    }

    /**
     * Show dialog in compact: width and height
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.qpCreatorTvTitle.text = title
            it.qpCreatorTvMsg.text = message
        }
    }

    /**
     * Takes effect only if called before onViewCreated, because later calls change the field but
     * not the text already shown.
     */
    fun setTitle(title: String) {
        this.title = title
    }

    fun setMessage(message: String) {
        this.message = message
    }

}
