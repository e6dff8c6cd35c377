/*
 * Builds a toolbar inside an activity by inflating one of two layouts, chosen by
 * DataHolder.isVerticalPlayer, and keeps its back and title views in nullable fields. Call
 * setToolbar before setHeader, because setHeader only acts on the views that setToolbar found.
 * onDestroy clears the references.
 */
package com.qp.presentation.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.qp.base.presentation.constants.DataHolder
import com.qp.presentation.R
import com.qp.presentation.utils.BaseActivity
import com.qp.presentation.utils.extensions.getPrimaryColor

open class ToolbarActivity : BaseActivity() {

    var imgBack: ImageView? = null
    var plusSawSignupToolbarBackImage: ConstraintLayout? = null
    var txtHeader: TextView? = null
    fun setToolbar(toolbar: ConstraintLayout) {
        // Clearing the container first means a repeated call replaces the old toolbar instead of
        // stacking a second one.
        toolbar.removeAllViews()

        // The layout is inflated with attachToRoot false, so it is only attached by the addView
        // call further down.
        val toolbarView = LayoutInflater.from(this)
            .inflate(
                if (DataHolder.isVerticalPlayer) R.layout.discover_toolbar_layout else
                    R.layout.presentation_toolbar_layout, toolbar, false
            )
        try {
            if (DataHolder.isVerticalPlayer) {
                // In vertical-player mode imgBack is never set, so setHeader adds no back click
                // handler.
                plusSawSignupToolbarBackImage =
                    toolbarView.findViewById(R.id.qp_signup_toolbar_back_image)
                txtHeader = toolbarView.findViewById(R.id.qp_discover_appBar_title)
            } else {
                imgBack = toolbarView.findViewById(R.id.img_back)
                txtHeader = toolbarView.findViewById(R.id.txt_header)
            }

            toolbar.addView(toolbarView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun setHeader(title: String) {
        txtHeader?.visibility = View.VISIBLE
        txtHeader?.text = title
        txtHeader?.setTextColor(Color.parseColor(getPrimaryColor()))
        // The back click handler is registered here, so it only exists after setHeader has been
        // called.
        setListener()
    }

    private fun setListener() {
        imgBack?.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The view references are dropped so they do not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        imgBack = null
        plusSawSignupToolbarBackImage = null
        txtHeader = null
    }
}
