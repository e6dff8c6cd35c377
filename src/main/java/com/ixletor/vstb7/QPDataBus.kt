/*
 * A process-wide board where the React Native layer publishes its objects (players and their
 * configurations) under string keys.
 */
package com.ixletor.vstb7

import java.util.concurrent.ConcurrentHashMap

object QPDataBus {
    private val entries = ConcurrentHashMap<String, Any>()

    fun add(key: String, value: Any) {
        entries[key] = value
    }

    fun get(key: String): Any? = entries[key]

    fun remove(key: String): Any? = entries.remove(key)
}
