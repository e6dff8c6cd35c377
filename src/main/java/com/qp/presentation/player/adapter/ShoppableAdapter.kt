/*
 * Shows products in a RecyclerView, one inflated row per product. Each row hides its thumbnail,
 * title, price or action button when the matching field is empty or the price is zero. It then
 * moves layout constraints so the remaining views close the gap. Tapping a row reports the product
 * and its bound position to the callback. Items are only ever appended.
 */
package com.qp.presentation.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.domain.entities.feed.Product
import com.qp.presentation.databinding.FeedShoppableViewBinding
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.presentation.utils.extensions.createButtonGradientDrawable

class ShoppableAdapter(
    private val shoppableCallback: ShoppableCallback,
    private val context: Context,
) :
    RecyclerView.Adapter<ShoppableAdapter.ShoppableViewHolder>() {

    /**
     * Grows only through add. Nothing in the adapter removes or replaces items.
     */
    private var itemList = mutableListOf<Product>()

    class ShoppableViewHolder(private val binding: FeedShoppableViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val actionBtnBottomToBottom =
            (binding.qpFeedActionBtn.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom
        private val actionBtnTopToTop =
            (binding.qpFeedActionBtn.layoutParams as ConstraintLayout.LayoutParams).topToTop
        private val titleBottomToBottom =
            (binding.qpFeedTitle.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom

        fun bind(
            product: Product,
            shoppableCallback: ShoppableCallback?,
            position: Int,
            context: Context,
        ) {
            // The background is rebuilt on every bind with a corner radius of 30f.
            binding.qpFeedActionBtn.setBackgroundDrawable(context.createButtonGradientDrawable(radius = 30f))
            if (product.imageUrl.isNotEmpty()) {
                binding.qpFeedThumbnail.setImageURI(product.imageUrl)
                binding.qpFeedThumbnail.visibility = View.VISIBLE
            } else {
                binding.qpFeedThumbnail.visibility = View.GONE
            }
            if (product.productName.isNotEmpty()) {
                binding.qpFeedTitle.text = product.productName
                binding.qpFeedTitle.visibility = View.VISIBLE
            } else {
                binding.qpFeedTitle.visibility = View.GONE
            }
            // Only a zero mrp hides the price. For example, mrp 499 shows "Rs. 499".
            if (product.mrp.toString().isNotEmpty() && product.mrp != 0) {
                binding.qpFeedPrice.text = "Rs. " + product.mrp
                binding.qpFeedPrice.visibility = View.VISIBLE
                val layoutParams =
                    binding.qpFeedActionBtn.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomToBottom = actionBtnBottomToBottom
                layoutParams.topToTop = actionBtnTopToTop
                binding.qpFeedActionBtn.layoutParams = layoutParams
            } else {
                binding.qpFeedPrice.visibility = View.GONE
                // With the price hidden, the button drops its bottom constraint and is pinned to
                // the top of the hidden price view.
                val layoutParams =
                    binding.qpFeedActionBtn.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                layoutParams.topToTop = binding.qpFeedPrice.id
                binding.qpFeedActionBtn.layoutParams = layoutParams
            }
            if (product.callToAction.isNotEmpty()) {
                binding.qpFeedActionBtn.text = product.callToAction
                binding.qpFeedActionBtn.visibility = View.VISIBLE
            } else {
                binding.qpFeedActionBtn.visibility = View.GONE
            }
            // A row that has only a title pins the title's bottom to the parent's bottom.
            if (product.mrp == 0 && product.callToAction.isEmpty() && product.productName.isNotEmpty()) {
                val layoutParams =
                    binding.qpFeedTitle.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                binding.qpFeedTitle.layoutParams = layoutParams
            } else {
                val layoutParams =
                    binding.qpFeedTitle.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomToBottom = titleBottomToBottom
                binding.qpFeedTitle.layoutParams = layoutParams
            }
            // The click handler keeps the position passed at bind time, not the holder's current
            // adapter position.
            binding.root.setOnClickListener { view ->
                ViewInstrumentation.onClick(view)
                shoppableCallback?.onShoppableItemClick(product, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppableViewHolder {
        val binding = FeedShoppableViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShoppableViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShoppableViewHolder, position: Int) {
        holder.bind(itemList[position], shoppableCallback, position, context)
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Appends and notifies only the new range. For example, 3 existing items plus 2 new ones
     * inserts at positions 3 and 4.
     */
    fun add(data: List<Product>) {
        val listSize = itemList.size
        itemList.addAll(data)
        notifyItemRangeInserted(listSize, data.size)
    }
}
