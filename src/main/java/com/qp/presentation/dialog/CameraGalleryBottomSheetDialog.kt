/*
 * Shows a bottom sheet with an optional title and two tappable options, and passes each tap to an
 * EditImageCallback that the caller supplies. The title and click listeners are applied once, in
 * onViewCreated, after onCreateView has inflated the binding. The title appears only when
 * isShowTitle is exactly true. Both options share the fragment's one onClick, which picks the
 * callback method by view id, so the caller should set the callback before the user can tap.
 */
package com.qp.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qp.presentation.R
import com.qp.presentation.databinding.PresentationCameraGallerySheetBinding

class CameraGalleryBottomSheetDialog(private val titleText: String? = null, private val isShowTitle: Boolean? = null) :
    BottomSheetDialogFragment(), View.OnClickListener{
    private var binding: PresentationCameraGallerySheetBinding? = null
    private var editImageCallback: EditImageCallback? = null
    private var optionOne:String?=null
    private var optionTwo:String?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PresentationCameraGallerySheetBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the !! cannot fail here; other methods use ?.
        // because binding is null before this runs.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so binding is already set and the title and listeners
        // reach the inflated views.
        initializeVariable()
    }

    private fun initializeVariable() {
        // Comparing with true treats the null default the same as false, so the title is hidden
        // unless asked for.
        if (isShowTitle == true) {
            binding?.textViewBtmSheetTitle?.visibility = View.VISIBLE
            binding?.textViewBtmSheetTitle?.text=titleText
        } else {
            binding?.textViewBtmSheetTitle?.visibility = View.GONE
        }
        // The fragment itself is the listener, so taps on both options go through onClick.
        // The words handed to the setters replace the layout's own.
        optionOne?.let { binding?.txtOptionOne?.text = it }
        optionTwo?.let { binding?.txtOptionTwo?.text = it }
        binding?.txtOptionOne?.setOnClickListener(this)
        binding?.txtOptionTwo?.setOnClickListener(this)
    }

    fun setEditImageCallback(editImageCallback: EditImageCallback) {
        this.editImageCallback = editImageCallback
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
                // If no callback was set, it?. makes the tap do nothing instead of throwing.
                editImageCallback.let {
                    it?.onclickOptionOne()
                }
            }
            R.id.txtOptionTwo -> {
                editImageCallback.let {
                    it?.onclickOptionTwo()
                }
            }
        }
    }

    interface EditImageCallback {
        fun onclickOptionOne()
        fun onclickOptionTwo()
    }
}
