/*
 * Shows a bottom-sheet styled dialog for confirming account deletion, with either one positive
 * button or a positive and negative pair, and an optional masked password box. The caller sets
 * texts and callbacks through the setters before the view is built, because onViewCreated copies
 * them into the layout only once. Button taps go through onClick to whichever callback was
 * registered. The hosting code then drives the dialog's feedback with showProgressBar,
 * hideProgressBar, showError and removeError, and reads the typed password through accountPass.
 * onDestroy drops the binding, texts and callbacks together.
 */
package com.qp.profile.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.presentation.R
import com.qp.presentation.utils.PasswordTransformationMethod
import com.qp.presentation.utils.extensions.createButtonGradientDrawable
import com.qp.profile.databinding.ProfileAlertDialogDeleteAccountBinding

/**
 * twoButtonEnable and textBoxEnable are only compared with true, so null behaves like false and
 * gives one button and no password box.
 */
class DeleteAccountDialog(private val twoButtonEnable: Boolean? = null, private val textBoxEnable: Boolean? = null) :
    DialogFragment(), View.OnClickListener {
    private var title: String? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var binding: ProfileAlertDialogDeleteAccountBinding? = null
    private var positiveCallback: PositiveCallback? = null
    private var negativeCallback: NegativeCallback? = null

    /**
     * Trimmed, so leading or trailing spaces the user typed are never part of the returned
     * password.
     */
    val accountPass: String get() = binding?.edtUserPassword?.text.toString().trim()

    override fun getTheme(): Int = R.style.PresentationCustomBottomSheet

    interface PositiveCallback { fun onclickPositive() }
    interface NegativeCallback { fun onclickNegative() }

    fun hideProgressBar() { binding?.qpProfileProgressBar?.visibility = View.GONE }

    /**
     * Clicks only invoke the matching callback and never dismiss the dialog, so closing it after
     * either button is left to the callback. Buttons are told apart by view id, so any other view
     * wired to this listener does nothing.
     */
    override fun onClick(v: View?) {
        ViewInstrumentation.onClick(v)
        when (v?.id) {
            R.id.buttonPositive -> positiveCallback?.onclickPositive()
            R.id.buttonNegative -> negativeCallback?.onclickNegative()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            /**
             * Back dismisses the dialog directly without calling the negative callback.
             */
            override fun onBackPressed() { dismiss() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ProfileAlertDialogDeleteAccountBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        positiveButtonText = null
        negativeButtonText = null
        positiveCallback = null
        negativeCallback = null
        title = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.edtUserPassword?.transformationMethod = PasswordTransformationMethod()
        // The negative button gets its generated background even in single-button mode, where it
        // stays hidden.
        binding?.buttonNegative?.background = requireContext().createButtonGradientDrawable(60f)
        if (twoButtonEnable == true) {
            binding?.buttonPositive?.visibility = View.VISIBLE
            binding?.buttonNegative?.visibility = View.VISIBLE
            binding?.buttonPositive?.text = positiveButtonText
            binding?.buttonNegative?.text = negativeButtonText
            binding?.buttonPositive?.setOnClickListener(this)
            binding?.buttonNegative?.setOnClickListener(this)
        } else {
            binding?.buttonPositive?.visibility = View.VISIBLE
            binding?.buttonNegative?.visibility = View.GONE
            binding?.buttonPositive?.text = positiveButtonText
            binding?.buttonPositive?.setOnClickListener(this)
        }
        binding?.layUserPassword?.visibility = if (textBoxEnable == true) View.VISIBLE else View.GONE
        binding?.textPassTitle?.text = title
    }

    fun removeError() {
        binding?.errorText?.visibility = View.GONE
        binding?.errorText?.text = ""
        // Restores the normal outline that showError swapped out. Because the error text is also
        // emptied, a later showError with no message shows an empty error line.
        binding?.layUserPassword?.setBackgroundResource(com.qp.profile.R.drawable.presentation_edit_strok)
    }

    fun setNegativeButtonText(negativeButtonText: String) {
        this.negativeButtonText = negativeButtonText
    }

    fun setNegativeCallback(negativeCallback: NegativeCallback) {
        this.negativeCallback = negativeCallback
    }

    fun setPositiveButtonText(positiveButtonText: String) {
        this.positiveButtonText = positiveButtonText
    }

    fun setPositiveCallback(positiveCallback: PositiveCallback) {
        this.positiveCallback = positiveCallback
    }

    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * A null message keeps whatever error text is already set. The typed password and hint are
     * cleared so the user has to enter the password again.
     */
    fun showError(message: String? = null) {
        binding?.edtUserPassword?.setText("")
        binding?.edtUserPassword?.hint = ""
        binding?.errorText?.visibility = View.VISIBLE
        message?.let { binding?.errorText?.text = message }
        binding?.layUserPassword?.setBackgroundResource(com.qp.profile.R.drawable.profile_delete_error_rectangle)
    }

    fun showProgressBar() { binding?.qpProfileProgressBar?.visibility = View.VISIBLE }
}
