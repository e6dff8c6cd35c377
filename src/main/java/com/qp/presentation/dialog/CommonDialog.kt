/*
 * Shows a modal, non-cancelable dialog with an optional title, a message and up to two optional
 * buttons. Fragment lifecycle sets it up in order: onCreateView inflates and keeps the
 * binding, onViewCreated fills the views and wires clicks, and onStart widens the window. Pressing
 * back dismisses the dialog and, by default, finishes the host activity. The positive button
 * either opens the app's home screen through a view intent built from the injected config, or runs
 * the caller's callback, depending on activeInactive.
 */
package com.qp.presentation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.app.usecase.config.ConfigManager
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.presentation.R
import com.qp.presentation.databinding.PresentationAlertDilogBinding

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * This is class used for common dialog
 */
class CommonDialog(
    private val titleText: String? = null,
    private val messageText: String = "",
    private val positiveButtonText: String? = null,
    private val negativeButtonText: String? = null,
    private val positiveButtonCallback: (() -> Unit)? = null,
    private val negativeButtonCallback: (() -> Unit)? = null,
    private val finishActivity: Boolean = true,
    private val activeInactive: Boolean = true
) : DialogFragment(), View.OnClickListener {

    //region <<<----------------<<<< View objects >>>>---------------->>>

    private var binding: PresentationAlertDilogBinding? = null

    //endregion

    //region <<<----------------<<<< Dependencies >>>>---------------->>>

    private val configManager by KoinJavaComponent.inject<ConfigManager>(
        ConfigManager::class.java, named("config_module")
    )

    //endregion

    //region <<<----------------<<<< Override Method >>>>---------------->>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost its texts and callbacks, so it closes; the user
        // can take the step that showed it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built with the theme from getTheme. Back press calls dismiss directly
        // rather than cancel, so it still closes the dialog even though isCancelable is later set
        // to false.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                dismiss()
                if (finishActivity) activity?.finish()
            }

            /**
             * Any key listener set on this dialog is dropped, so back-key handling stays with the
             * onBackPressed override above.
             */
            override fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener?) {
                // Do not set custom key
            }
        }
    }

    override fun onStart() {
        super.onStart()
        //Get dialog
        val window = dialog?.window
        //Set dialog width fill_parent
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PresentationAlertDilogBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion cannot fail here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeVariable()
        // This blocks cancel by outside touch, leaving the buttons and the back override as the
        // only ways to close the dialog.
        isCancelable = false
    }

    //endregion

    //region <<<----------------<<<< Helper Methods >>>>---------------->>>

    private fun initializeVariable() {
        // Each optional view is made visible only when its text is given; otherwise it keeps the
        // layout's default visibility. Click listeners are wired only for buttons that get text,
        // so onClick can only fire for those.
        if (titleText != null) {
            binding?.textViewBtmSheetTitle?.visibility = View.VISIBLE
            binding?.textViewBtmSheetTitle?.text = titleText
        }
        binding?.textViewBtmSheetMessage?.text = messageText
        if (positiveButtonText != null) {
            binding?.buttonPositive?.visibility = View.VISIBLE
            binding?.buttonPositive?.text = positiveButtonText
            binding?.buttonPositive?.setOnClickListener(this)
        }
        if (negativeButtonText != null) {
            binding?.buttonNegative?.visibility = View.VISIBLE
            binding?.buttonNegative?.text = negativeButtonText
            binding?.buttonNegative?.setOnClickListener(this)
        }
    }

    //endregion

    //region <<<----------------<<<< OnClickListener >>>>---------------->>>

    /* Get the theme */
    override fun getTheme(): Int {
        return R.style.PresentationCustomBottomSheet
    }

    /* Called when a view has been clicked */
    override fun onClick(v: View) {
        ViewInstrumentation.onClick(v)
        // The dialog is dismissed before any action runs, so callbacks and the new activity start
        // after it closes.
        dismiss()
        when (v.id) {
            R.id.buttonPositive -> {
                // When activeInactive is true, positiveButtonCallback is never called; the intent
                // is limited to this app's own package and starts in a new task.
                if (activeInactive) {
                    val leadActivityIntent =
                        Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(
                                Uri.parse(
                                    getString(R.string.qp_presentation_scheme_home)?.getRedirectionUri(
                                        configManager.configModel.appContext
                                    )
                                )
                            )
                    startActivity(leadActivityIntent)
                } else positiveButtonCallback?.invoke()
            }

            // A null negative callback means the button only dismisses the dialog.
            R.id.buttonNegative -> negativeButtonCallback?.invoke()
        }
    }

    //endregion
}
