/*
 * Keeps at most one app-wide progress dialog in a singleton field. showProgressDialog builds and
 * shows it unless one is already visible, and dismissProgressDialog closes it and clears the
 * field. Both methods catch and print any exception instead of throwing it.
 */
package com.qp.base.presentation.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ProgressBar
import com.qp.base.presentation.R
import com.qp.base.presentation.utils.getTabBarColor

object CommonProgressDialog {
    private var progressDialog: Dialog? = null
    fun dismissProgressDialog(): Boolean {
        // Returns true only when a dialog was showing and has been cleared; a dialog that exists
        // but is not showing stays in the field and false is returned.
        if (progressDialog != null && progressDialog?.isShowing == true) {
            try {
                progressDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            progressDialog = null
            return true
        }
        return false
    }

    fun showProgressDialog(context: Context?) {
        try {
            // Avoids stacking a second dialog over a visible one; a null context leaves
            // progressDialog null, so every later step is skipped.
            if(progressDialog?.isShowing == true) return
            progressDialog = context?.let { Dialog(it, R.style.QPBasePresentationProgressDialogTheme) }
            progressDialog?.setContentView(R.layout.qp_base_presentation_dialog_progress)
            val pb = progressDialog?.findViewById<ProgressBar>(R.id.progressBar)
            val drawable = pb?.indeterminateDrawable
            // Tints the indeterminate spinner with the tab bar colour string; if parseColor cannot
            // read that string it throws, and the catch skips show().
            drawable?.colorFilter = PorterDuffColorFilter(Color.parseColor(context?.getTabBarColor()), PorterDuff.Mode.SRC_IN)
            progressDialog?.setCancelable(false)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
