/*
 * An object that owns the coroutine scope its background work runs in.
 */
package com.ixletor.vstb7.platform

import kotlinx.coroutines.CoroutineScope

interface CoroutineScopeContainer {
    val coroutineScope: CoroutineScope
}
