/*
 * Shows a full-screen, non-cancelable coach-mark overlay whose image shakes until the user lifts a
 * finger on the clickToCreate view. The binding is held only between onCreateView and
 * onDestroyView. onViewCreated starts the animation and wires the touch listener, which on
 * ACTION_UP runs the optional touchCallback and then dismisses. show adds the fragment with a
 * commit that tolerates saved state.
 */
package com.qp.feed.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.qp.feed.R
import com.qp.feed.databinding.FeedCoachMarkBinding
import timber.log.Timber

class CreatorCoachMarkDialog(private val touchCallback: (() -> Unit)? = null) : DialogFragment() {

    /**
     * Non-null only while the view exists, and cleared in onDestroyView so the layout is not
     * referenced after teardown.
     */
    private var binding: FeedCoachMarkBinding? = null
    var shake: Animation? = null

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FeedCoachMarkBinding.inflate(inflater, container, false)
        .apply {
            binding = this
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }.root

    override fun onDestroyView() {
        // On API 28 and above, a dialog that is still visible is dismissed before its view is
        // destroyed.
        if (isVisible && Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1)
            dismiss()
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        startShakeAnimation()

        // Back presses and outside taps cannot close it, so the touch on clickToCreate is the only
        // way out.
        isCancelable = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Lets the add go through even after the host's state is saved; an
            // IllegalStateException that still escapes is only logged, and the dialog is not
            // shown.
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Timber.e("Error in HandCoachMarkDialog show() ${e.message}")
        }
    }

    private fun startShakeAnimation() {
        shake = AnimationUtils.loadAnimation(activity, R.anim.feed_shake)
        binding?.coachMarksImage?.startAnimation(shake)
        binding?.clickToCreate?.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            handleTouch(this, view, motionEvent)
        }
    }

    companion object {
        @SuppressLint("ClickableViewAccessibility")
        private fun handleTouch(dialog: CreatorCoachMarkDialog, v: View, event: MotionEvent): Boolean {
            // Returning true for every event keeps the gesture on this view until ACTION_UP, where
            // the callback runs before dismiss.
            if (event.action == MotionEvent.ACTION_UP) {
                dialog.touchCallback?.let { it() }
                dialog.dismiss()
            }

            return true
        }
    }
}
