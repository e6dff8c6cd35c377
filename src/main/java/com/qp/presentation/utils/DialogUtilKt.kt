/*
 * Extension shortcuts forwarding to DialogUtil. The Fragment versions show nothing when the
 * fragment is detached, because its context is then null.
 */
@file:JvmName("DialogUtilKt")

package com.qp.presentation.utils

import android.content.Context

import androidx.fragment.app.Fragment

fun Context.showShortToast(msg: String?) = DialogUtil.showToast(this, msg)

fun Fragment.showShortToast(msg: String?) {
    context?.let {
        DialogUtil.showToast(it, msg)
    }
}

fun Fragment.showLongToast(msg: String?) {
    context?.showLongToast(msg)
}
fun Context.showLongToast(msg: String?) = DialogUtil.showLongToast(this, msg)
