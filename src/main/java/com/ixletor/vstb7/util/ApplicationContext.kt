/*
 * The application's context, read when used.
 */
package com.ixletor.vstb7.util

import android.content.Context

val applicationContext: Context
    get() = getApplicationContext()
