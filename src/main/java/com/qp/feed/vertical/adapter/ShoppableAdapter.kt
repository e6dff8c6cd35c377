/*
 * Lists products in a RecyclerView, and each row shows a gradient button, an optional thumbnail, a
 * trimmed name and a rupee price. Tapping a row passes the product and its position to the
 * callback. Products only grow through add, and nothing removes or replaces them.
 */
package com.qp.feed.vertical.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.domain.entities.feed.Product
import com.qp.presentation.databinding.FeedShoppableViewBinding
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.presentation.utils.extensions.createButtonGradientDrawable

class ShoppableAdapter constructor(
    private val callback: ShoppableCallback,
    private val context : Context
) : RecyclerView.Adapter<ShoppableAdapter.ShoppableViewHolder>() {

    /**
     * Owned by the adapter, and callers can only append to it through add.
     */
    private val products = arrayListOf<Product>()

    fun add(data: List<Product>) {
        // Marks where the new products begin: with 3 existing items and 2 new ones, insertion
        // starts at index 3.
        val oldSize = products.size
        products.addAll(data)
        notifyItemRangeInserted(oldSize, data.size)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ShoppableViewHolder, position: Int) {
        holder.bind(products[position], callback, position, context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppableViewHolder {
        val binding = FeedShoppableViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShoppableViewHolder(binding)
    }

    class ShoppableViewHolder(private val binding: FeedShoppableViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(product: Product, callback: ShoppableCallback?, pos: Int, context: Context) {
            // A new drawable is built on every bind, so rows do not share one background instance.
            binding.qpFeedActionBtn.background = context.createButtonGradientDrawable(8f)
            // An empty URL hides the thumbnail with GONE so the row collapses. Visibility is set
            // in both branches because recycled holders keep whatever state they last had.
            if (product.imageUrl.isNotEmpty()) {
                binding.qpFeedThumbnail.setImageURI(product.imageUrl)
                binding.qpFeedThumbnail.visibility = View.VISIBLE
            } else {
                binding.qpFeedThumbnail.visibility = View.GONE
            }

            binding.qpFeedTitle.apply {
                text = product.productName.trim()
                // A name that is blank after trimming hides the title.
                visibility = if (product.productName.trim().isEmpty()) View.GONE else View.VISIBLE
            }

            binding.qpFeedPrice.apply {
                // Shows the rupee sign followed by mrp, so mrp 499 shows "₹499". An mrp of 0 hides
                // the price.
                text = "₹${product.mrp}".trim()
                visibility = if (product.mrp.toString().trim().isEmpty() || product.mrp == 0) View.GONE else View.VISIBLE
            }

            binding.root.setOnClickListener {
                ViewInstrumentation.onClick(it)
                // pos was captured at bind time, so the callback gets the position the row had
                // when it was last bound.
                callback?.onShoppableItemClick(product, pos)
            }
        }
    }
}
