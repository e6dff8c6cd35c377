/*
 * Pads the first and last items of a LinearLayoutManager list so each can sit centered in the
 * RecyclerView, with half the spacing on every inner edge. The edge item widths are cached. When a
 * width changes, a one-shot pre-draw listener invalidates the decorations so the offsets are
 * recomputed from the newly measured size.
 */
package com.qp.creator.utils.custom_ui

import android.graphics.Rect
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Each inner side gets spacing / 2, so two neighbours together leave a full spacing gap.
 */
class CenterDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    /**
     * -1 never matches a real width, so the first pass always schedules a recompute.
     */
    var firstItemWidth = -1
    var lastItemWidth = -1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position: Int = (view.layoutParams as RecyclerView.LayoutParams).absoluteAdapterPosition
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // In RTL, position 0 sits at the right edge, so the centering offset moves to the right
        // side.
        val isRtl: Boolean = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL

        if (position == 0) {
            // Width changed since last pass: recompute offsets once the new size is drawn
            if (view.width != firstItemWidth) {
                OneShotPreDrawListener.add(view) { parent.invalidateItemDecorations() }
            }
            firstItemWidth = view.width
            if (isRtl) {
                // For example, with parent 1080 and item 200, 540 - 100 = 440 places the item's
                // center at 540.
                outRect.right = parent.width / 2 - view.width / 2
                if (layoutManager.itemCount > 1) {
                    outRect.left = spacing / 2
                } else {
                    // A lone item gets equal padding on both sides, which centers it.
                    outRect.left = outRect.right
                }
            } else {
                outRect.left = parent.width / 2 - view.width / 2
                if (layoutManager.itemCount > 1) {
                    outRect.right = spacing / 2
                } else {
                    outRect.right = outRect.left
                }
            }
        } else if (position == layoutManager.itemCount - 1) {
            if (view.width != lastItemWidth) {
                OneShotPreDrawListener.add(view) { parent.invalidateItemDecorations() }
            }
            lastItemWidth = view.width
            if (isRtl) {
                // This mirrors the first item: the centering offset goes on the outer edge, which
                // is the left side in RTL.
                outRect.left = parent.width / 2 - view.width / 2
                outRect.right = spacing / 2
            } else {
                outRect.right = parent.width / 2 - view.width / 2
                outRect.left = spacing / 2
            }
        } else {
            outRect.right = spacing / 2
            outRect.left = spacing / 2
        }
    }
}
