/*
 * Turns a map into a Bundle, storing each non-null value as its toString() text.
 */
package com.app.usecase.extensions

import android.os.Bundle

fun Map<String, Any?>.toBundle(): Bundle = Bundle().apply {
    // Null values are dropped, so mapOf("a" to 1, "b" to null) gives a Bundle holding only "a" =
    // "1".
    this@toBundle.filterValues { it != null }.forEach { (key, value) ->
        putString(key, value.toString())
    }
}
