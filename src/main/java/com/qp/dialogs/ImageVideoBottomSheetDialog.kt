/*
 * Shows a bottom sheet where the user picks image, video or text content, and reports the pick to
 * a listener as a ContentType string value. onCreateView inflates the binding, then onViewCreated
 * styles the sheet from the shared DataHolder.isVerticalPlayer flag and wires the click handlers.
 * Tapping a label forwards to its icon through performClick, so every choice runs through the icon
 * handlers, which notify the listener and then dismiss. setSelectionType has to be called before
 * the user picks, otherwise a choice only closes the sheet.
 */
package com.qp.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qp.base.presentation.constants.DataHolder
import com.qp.home.R
import com.qp.home.databinding.HomeImageVideoSheetBinding
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.extensions.getAppName
import com.qp.presentation.utils.ui.buttonBackgroundTintColor
import com.qp.presentation.utils.ui.textColorTextView

class ImageVideoBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, and every later access uses safe calls, so work on a null binding
     * does nothing.
     */
    private var binding: HomeImageVideoSheetBinding? = null
    /**
     * Stays null until setSelectionType is called, and the safe calls below then skip the
     * callback.
     */
    private var listener: OnSelectContentTypeListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeImageVideoSheetBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the assertion returns the root that was
        // just inflated.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureSheet()
        bindClickListeners()
    }

    private fun configureSheet() {
        // The title joins the post-to string, a space and the app name read from the fragment's
        // context.
        val appName = context?.getAppName()
        val title = StringBuilder().append(getString(R.string.qp_common_post_to_qp))
            .append(" ")
            .append(appName)
        binding?.textViewBtmSheetTitle?.text = title.toString()
        // In vertical-player mode the sheet uses a black background with white text and icons.
        if (DataHolder.isVerticalPlayer) {
            binding?.qpHomeParentContainerConstraint?.setBackgroundResource(R.drawable.presentation_bg_black)
            // The four colors are set only when the view bound as view has a context, and all of
            // them resolve to the same white.
            binding?.view?.context?.let {
                binding?.view?.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        com.qp.presentation.R.color.qp_presentation_white
                    )
                )
                binding?.textViewBtmSheetTitle?.setTextColor(
                    ContextCompat.getColor(
                        it,
                        com.qp.presentation.R.color.qp_presentation_white
                    )
                )
                binding?.qpHomeVideoText?.setTextColor(
                    ContextCompat.getColor(
                        it,
                        com.qp.presentation.R.color.qp_presentation_white
                    )
                )
                binding?.qpHomeImageText?.setTextColor(
                    ContextCompat.getColor(
                        it,
                        com.qp.presentation.R.color.qp_presentation_white
                    )
                )

            }
            binding?.qpHomeVideoImg?.setImageResource(R.drawable.home_ic_video_creator_white)
            binding?.qpHomeImageImg?.setImageResource(R.drawable.home_ic_image_creator_white)
            // Hiding both the text label and its icon leaves only the image and video choices in
            // this mode.
            binding?.qpHomeTextText?.visibility = View.GONE
            binding?.qpHomeTextImg?.visibility = View.GONE


        } else {
            // Otherwise the shared theming helpers are applied with argument 1, and the title is
            // hidden with INVISIBLE, which keeps its layout space.
            textColorTextView(binding?.textViewBtmSheetTitle, 1)
            textColorTextView(binding?.qpHomeVideoText, 1)
            textColorTextView(binding?.qpHomeImageText, 1)
            textColorTextView(binding?.qpHomeTextText, 1)
            buttonBackgroundTintColor(binding?.qpHomeCancelImg, 1)
            binding?.textViewBtmSheetTitle?.visibility = View.INVISIBLE
        }
    }

    private fun bindClickListeners() {
        // Every handler reports the click to ViewInstrumentation before it acts.
        binding?.qpHomeCancelImg?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            onCancelClick()
        }
        binding?.qpHomeImageImg?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            selectImageContent()
        }
        // A label click forwards to its icon, so ViewInstrumentation sees a second click when the
        // icon's handler runs.
        binding?.qpHomeImageText?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            triggerImageClick()
        }
        binding?.qpHomeVideoImg?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            selectVideoContent()
        }
        binding?.qpHomeTextImg?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            selectTextContent()
        }
        binding?.qpHomeVideoText?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            triggerVideoClick()
        }
        binding?.qpHomeTextText?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            triggerTextClick()
        }
    }

    /**
     * performClick runs the image icon's listener, so the selection logic exists only in the icon
     * handlers.
     */
    private fun triggerImageClick() {
        binding?.qpHomeImageImg?.performClick()
    }

    private fun triggerVideoClick() {
        binding?.qpHomeVideoImg?.performClick()
    }

    private fun triggerTextClick() {
        binding?.qpHomeTextImg?.performClick()
    }

    private fun selectTextContent() {
        // The listener receives the enum's string value before the sheet is dismissed.
        listener?.onSelectContent(ContentType.TEXT.value)
        dismiss()
    }

    private fun selectVideoContent() {
        listener?.onSelectContent(ContentType.VIDEO.value)
        dismiss()
    }

    private fun selectImageContent() {
        listener?.onSelectContent(ContentType.IMAGE.value)
        dismiss()
    }

    /**
     * Cancel closes the sheet without notifying the listener.
     */
    private fun onCancelClick() {
        dismiss()
    }

    /**
     * Replaces any earlier listener, and only the last one set receives selections.
     */
    fun setSelectionType(onSelectContentTypeListener: OnSelectContentTypeListener) {
        this.listener = onSelectContentTypeListener
    }

    /**
     * Receives the ContentType value of the chosen option.
     */
    interface OnSelectContentTypeListener {
        fun onSelectContent(type: String)
    }
}
