/*
 * Opens a shoppable product's link; an empty link, or one nothing can open, shows the invalid-URL toast instead.
 * Answers whether the link was opened. The timelines and the For You feed share it.
 */
package com.qp.feed.vertical

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.qp.domain.entities.feed.Product
import com.qp.feed.R

internal fun Context.openProductLink(product: Product): Boolean {
    if (product.shoppableLink.isNotEmpty()) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(product.shoppableLink)))
            return true
        } catch (e: Exception) {
        }
    }
    Toast.makeText(this, R.string.qp_common_invalid_url, Toast.LENGTH_SHORT).show()
    return false
}
