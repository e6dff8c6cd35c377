/*
 * Sets up a toolbar for a fragment by inflating the vertical-player layout or the standard layout
 * into the given container. It keeps the back, title and more views in nullable fields. setHeader
 * colors the title, sets its text and sends back clicks to the host activity. setToolbar must run
 * first so those fields are filled. onDestroy sets all of them to null.
 */
package com.qp.presentation.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.qp.base.presentation.constants.DataHolder
import com.qp.presentation.R
import com.qp.presentation.utils.extensions.getPrimaryColor

open class ToolbarFragment : Fragment() {

    var imgBack: ImageView? = null
    var signupToolbarBackImage: ConstraintLayout? = null
    var txtHeader: TextView? = null
    var moreView: ImageView? = null

    fun setToolbar(toolbar: ConstraintLayout) {
        // Removing the existing children means each call leaves exactly one toolbar in the
        // container.
        toolbar.removeAllViews()

        val toolbarView = LayoutInflater.from(context)
            .inflate(
                if (DataHolder.isVerticalPlayer) R.layout.discover_toolbar_layout else
                    R.layout.presentation_toolbar_layout, toolbar, false
            )
        try {
            if (DataHolder.isVerticalPlayer) {
                signupToolbarBackImage =
                    toolbarView.findViewById(R.id.qp_signup_toolbar_back_image)
                txtHeader = toolbarView.findViewById(R.id.qp_discover_appBar_title)
            } else {
                imgBack = toolbarView.findViewById(R.id.img_back)
                txtHeader = toolbarView.findViewById(R.id.txt_header)
                txtHeader = toolbarView.findViewById(R.id.txt_header)
            }
            // img_more is looked up whichever layout was inflated, so moreView stays null if that
            // layout has no such view.
            moreView = toolbarView.findViewById(R.id.img_more)

            toolbar.addView(toolbarView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun setHeader(msg: String) {
        // The title color comes from getPrimaryColor for the host activity.
        txtHeader?.setTextColor(Color.parseColor(activity?.let { it.getPrimaryColor() }))
        txtHeader?.text = msg
        // Only the standard layout sets imgBack, so back clicks are handled only in that mode.
        imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Clearing the view fields when the fragment is destroyed keeps it from holding on to the
     * toolbar views.
     */
    override fun onDestroy() {
        super.onDestroy()
        imgBack = null
        signupToolbarBackImage = null
        txtHeader = null
        moreView = null
    }
}
