/*
 * Shows a message bottom sheet with an optional title, the message text and either one or two
 * buttons, colored from the app's color helpers. The constructor fixes the title, message and
 * layout flags. Button texts must be set with the setters before the view is created, because
 * initializeVariable reads them only once, in onViewCreated. Taps go through onClick, which sends
 * the positive and negative buttons to two separate callback interfaces; either callback may be
 * missing, and a tap on its button then does nothing.
 */
package com.qp.presentation.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qp.base.presentation.utils.getTabBarColor
import com.qp.presentation.R
import com.qp.presentation.databinding.PresentationBottomSheetBinding
import com.qp.presentation.utils.extensions.createButtonGradientDrawable
import com.qp.presentation.utils.extensions.getDefaultColor
import com.qp.presentation.utils.extensions.getPrimaryColor

class CommonBottomSheetDialog(private val titleText: String? = null, private val messageText: String? = null, private val twoButtonEnable: Boolean? = null, private val isShowTitle: Boolean? = null) :
    BottomSheetDialogFragment(), View.OnClickListener {
    private var binding: PresentationBottomSheetBinding? = null
    private var positiveCallback: PositiveCallback? = null
    private var negativeCallback: NegativeCallback? = null

    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null

    private var okButtonText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PresentationBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeVariable()
    }

    private fun initializeVariable() {
        // The positive button's background is replaced with a gradient drawable built from the
        // context, so its look comes from that helper rather than from the layout.
        binding?.buttonPositive?.setBackgroundDrawable(requireContext().createButtonGradientDrawable(50f))

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each
        // color helper must return a valid color string such as "#RRGGBB".
        binding?.textViewBtmSheetTitle?.setTextColor(Color.parseColor(requireContext().getPrimaryColor()))
        binding?.textViewBtmSheetMessage?.setTextColor(Color.parseColor(requireContext().getPrimaryColor()))
        binding?.buttonNegative?.setTextColor(Color.parseColor(requireContext().getTabBarColor()))
        binding?.buttonPositive?.setTextColor(Color.parseColor(requireContext().getDefaultColor()))


        // Only an explicit true shows the title; null or false hide it and leave titleText unused.
        if (isShowTitle == true) {
            binding?.textViewBtmSheetTitle?.visibility = View.VISIBLE
            binding?.textViewBtmSheetTitle?.text=titleText
        } else {
            binding?.textViewBtmSheetTitle?.visibility = View.GONE
        }
        // The message is always set, even when it is null; a null message gives an empty text
        // view.
        binding?.textViewBtmSheetMessage?.text=messageText

        // null and false both lead to the single-button branch. For example, twoButtonEnable =
        // null shows only the positive button, and the negative button gets neither text nor a
        // listener.
        if (twoButtonEnable == true) {
            binding?.buttonPositive?.visibility = View.VISIBLE
            binding?.buttonNegative?.visibility = View.VISIBLE
            // If setPositiveButtonText was not called before the view was created,
            // positiveButtonText is still null and the button shows no text.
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
    }

    /**
     * Callbacks are looked up only when a tap happens, so setting them after show() still works,
     * as long as it happens before the tap.
     */
    fun setPositiveCallback(positiveCallback: PositiveCallback) {
        this.positiveCallback = positiveCallback
    }

    fun setNegativeCallback(negativeCallback: NegativeCallback) {
        this.negativeCallback = negativeCallback
    }

    fun setPositiveButtonText(positiveButtonText: String) {
        this.positiveButtonText=positiveButtonText
    }

    fun setNegativeButtonText(negativeButtonText: String) {
        this.negativeButtonText=negativeButtonText
    }

    override fun getTheme(): Int {
        return R.style.PresentationCustomBottomSheet
    }


    /**
     * A click is reported to ViewInstrumentation first and then dispatched by view id. The
     * negative branch can only fire when two-button mode attached its listener.
     */
    override fun onClick(v: View) {
        ViewInstrumentation.onClick(v)
        when (v.id) {
            R.id.buttonPositive -> {
                positiveCallback.let {
                    it?.onclickPositive()
                }
            }
            R.id.buttonNegative -> {
                negativeCallback.let {
                    it?.onclickNegative()
                }
            }
        }
    }

    /**
     * Positive and negative are separate interfaces, so a one-button caller only has to implement
     * PositiveCallback.
     */
    interface PositiveCallback {
        fun onclickPositive()
    }
    interface NegativeCallback {
        fun onclickNegative()
    }
}
