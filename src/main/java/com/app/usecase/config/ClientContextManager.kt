/*
 * Holds an Android Context that must be assigned before its first read, or lateinit access throws.
 */
package com.app.usecase.config

import android.content.Context

class ClientContextManager {
    lateinit var clientContext: Context
}
