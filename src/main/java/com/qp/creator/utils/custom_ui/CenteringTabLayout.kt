package com.qp.creator.utils.custom_ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/**
 * Tab strip of the square creator (video / image / text): scrollable tabs whose first and last
 * tab can sit in the middle, by padding the strip with half the width left over at each end.
 */
class CenteringTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val strip = getChildAt(0) as? ViewGroup ?: return
        if (strip.childCount == 0) return
        val first = strip.getChildAt(0)
        val last = strip.getChildAt(strip.childCount - 1)
        val start = (width - first.width) / 2
        val end = (width - last.width) / 2
        if (strip.paddingStart != start || strip.paddingEnd != end) {
            strip.setPaddingRelative(start.coerceAtLeast(0), 0, end.coerceAtLeast(0), 0)
        }
    }
}
