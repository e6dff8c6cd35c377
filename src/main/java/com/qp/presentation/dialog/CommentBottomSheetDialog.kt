/*
 * Shows a bottom sheet of two comment options with an optional title, and hands taps to a
 * CommentOptionCallback. It inflates the same way as the image sheet. It also dims the screen
 * behind the sheet in onStart, once the dialog window exists. The title and listeners are applied
 * in onViewCreated, and onClick picks the callback method by view id. If no callback is set, taps
 * are ignored.
 */
package com.qp.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qp.presentation.R
import com.qp.presentation.databinding.PresentationCommentOptionSheetBinding

class CommentBottomSheetDialog(private val titleText: String? = null, private val isShowTitle: Boolean? = null) :
    BottomSheetDialogFragment(), View.OnClickListener{
    private var binding: PresentationCommentOptionSheetBinding? = null
    private var commentOptionCallback: CommentOptionCallback? = null
    private var optionOne:String?=null
    private var optionTwo:String?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PresentationCommentOptionSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after the dialog and its window are created, so dialog?.window is available
        // here; before that, the window would be null.
        dialog?.window?.let { window ->
            val windowParams = window.attributes

            // Set dim amount for background dimming
            windowParams?.dimAmount = 0.6f

            // Dim everything behind the dialog
            windowParams?.flags =
                windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND

            // Writing the params back through setAttributes is what applies the 0.6 dim to the
            // window; changing the fields alone may not take effect.
            window.attributes = windowParams
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is set by onCreateView before this call, so initializeVariable sees the inflated
        // views.
        initializeVariable()
    }

    private fun initializeVariable() {
        // A null isShowTitle counts as false, so the title stays hidden unless true is passed.
        if (isShowTitle == true) {
            binding?.textViewBtmSheetTitle?.visibility = View.VISIBLE
            binding?.textViewBtmSheetTitle?.text=titleText
        } else {
            binding?.textViewBtmSheetTitle?.visibility = View.GONE
        }
        // The words handed to the setters replace the layout's own.
        optionOne?.let { binding?.txtOptionOne?.text = it }
        optionTwo?.let { binding?.txtOptionTwo?.text = it }
        binding?.txtOptionOne?.setOnClickListener(this)
        binding?.txtOptionTwo?.setOnClickListener(this)
    }

    /**
     * The callback is read only when a tap happens, so it can be set at any time before the user
     * taps.
     */
    fun setCommentCallback(commentOptionCallback: CommentOptionCallback) {
        this.commentOptionCallback = commentOptionCallback
    }

    fun setOptionOneText(optionOne: String) {
        this.optionOne=optionOne
    }
    fun setOptionTwoText(optionTwo: String) {
        this.optionTwo=optionTwo
    }

    override fun getTheme(): Int {
        return R.style.PresentationCustomBottomSheet
    }

    override fun onClick(v: View) {
        ViewInstrumentation.onClick(v)
        when (v.id) {
            R.id.txtOptionOne -> {
                // it?. turns a tap with no callback set into a no-op.
                commentOptionCallback.let {
                    it?.onclickOptionOne()
                }
            }
            R.id.txtOptionTwo -> {
                commentOptionCallback.let {
                    it?.onclickOptionTwo()
                }
            }
        }
    }

    interface CommentOptionCallback {
        fun onclickOptionOne()
        fun onclickOptionTwo()
    }
}
