/*
 * The React Native host's side for the player package: example/java/com/qp/example/ReactHost.kt with
 * QpNxgPlayerPackage alone, its modules and view managers, plus what only the tests use.
 */
package com.ixletor

import android.app.Application
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeArray
import com.facebook.react.bridge.ReadableNativeMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.qp.example.ReactHost
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

class PlayerPackageHost(app: Application) : ReactHost(app, listOf(QpNxgPlayerPackage())) {
    /** A promise whose outcome the caller doesn't wait for. */
    fun ignored(): Promise = proxy(Promise::class.java) { _, _ -> null }
}

/**
 * Some modules build their answers as React's native maps and arrays (WritableNativeMap), whose
 * storage is native code (libreactnativejni) a JVM can't load: on this host they keep their entries
 * in Java, in the forms the native side hands back (numbers as Double, nested maps and arrays as
 * native ones).
 */
@Implements(ReadableNativeMap::class)
open class ShadowReadableNativeMap {
    val entries = LinkedHashMap<String, Any?>()

    @Implementation
    protected fun importKeys(): Array<String> = entries.keys.toTypedArray()

    @Implementation
    protected fun importValues(): Array<Any?> = entries.values.toTypedArray()

    @Implementation
    protected fun importTypes(): Array<Any?> = entries.values.map { typeOf(it) }.toTypedArray()
}

@Implements(WritableNativeMap::class)
class ShadowWritableNativeMap : ShadowReadableNativeMap() {
    @Implementation fun putBoolean(key: String, value: Boolean) { entries[key] = value }
    @Implementation fun putDouble(key: String, value: Double) { entries[key] = value }
    @Implementation fun putInt(key: String, value: Int) { entries[key] = value.toDouble() }
    @Implementation fun putNull(key: String) { entries[key] = null }
    @Implementation fun putString(key: String, value: String?) { entries[key] = value }
    @Implementation protected fun putNativeMap(key: String, value: ReadableNativeMap?) { entries[key] = value }
    @Implementation protected fun putNativeArray(key: String, value: ReadableNativeArray?) { entries[key] = value }
    @Implementation protected fun mergeNativeMap(source: ReadableNativeMap) {
        entries.putAll(Shadow.extract<ShadowReadableNativeMap>(source).entries)
    }
}

@Implements(ReadableNativeArray::class)
open class ShadowReadableNativeArray {
    val items = ArrayList<Any?>()

    @Implementation
    protected fun importArray(): Array<Any?> = items.toTypedArray()

    @Implementation
    protected fun importTypeArray(): Array<Any?> = items.map { typeOf(it) }.toTypedArray()
}

@Implements(WritableNativeArray::class)
class ShadowWritableNativeArray : ShadowReadableNativeArray() {
    @Implementation fun pushNull() { items += null }
    @Implementation fun pushBoolean(value: Boolean) { items += value }
    @Implementation fun pushDouble(value: Double) { items += value }
    @Implementation fun pushInt(value: Int) { items += value.toDouble() }
    @Implementation fun pushString(value: String?) { items += value }
    @Implementation protected fun pushNativeArray(value: ReadableNativeArray?) { items += value }
    @Implementation protected fun pushNativeMap(value: ReadableNativeMap?) { items += value }
}

private fun typeOf(value: Any?): ReadableType = when (value) {
    null -> ReadableType.Null
    is Boolean -> ReadableType.Boolean
    is Number -> ReadableType.Number
    is String -> ReadableType.String
    is ReadableMap -> ReadableType.Map
    else -> ReadableType.Array
}
