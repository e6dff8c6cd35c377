/*
 * The React Native host's side for the player package, as example/java/com/qp/example/ReactHost.kt
 * does it for the SDK's package: the real ReactApplicationContext with its message-queue threads, a
 * bridge whose device-event emitter records every event, and the modules and view managers of
 * QpNxgPlayerPackage. Calls go through the @ReactMethods with a promise, as the host's JavaScript
 * makes them.
 */
package com.ixletor

import android.app.Application
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeArray
import com.facebook.react.bridge.ReadableNativeMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.bridge.queue.ReactQueueConfigurationImpl
import com.facebook.react.bridge.queue.ReactQueueConfigurationSpec
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.ViewManager
import com.ixletor.vstb7.player.runUntil
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class PlayerPackageHost(app: Application) {
    val events = CopyOnWriteArrayList<Pair<String, Any?>>()
    private val handlers = ConcurrentHashMap<String, (Any?) -> Unit>()
    private val js = Executors.newSingleThreadExecutor()
    val context = ReactApplicationContext(app)
    val modules: Map<String, NativeModule>
    val viewManagers: Map<String, ViewManager<*, *>>

    init {
        val queues = ReactQueueConfigurationImpl.create(ReactQueueConfigurationSpec.createDefault()) { e -> throw e }
        val emitter = proxy(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java) { name, args ->
            if (name == "emit") {
                events += (args!![0] as String) to args[1]
                handlers[args[0]]?.let { handler -> js.execute { handler(args[1]) } }
            }
            null
        }
        context.initializeWithInstance(proxy(CatalystInstance::class.java) { name, _ ->
            when (name) {
                "getReactQueueConfiguration" -> queues
                "getJSModule" -> emitter
                else -> null
            }
        })
        val pkg = QpNxgPlayerPackage()
        modules = pkg.createNativeModules(context).associateBy { it.name }
        viewManagers = pkg.createViewManagers(context).associateBy { it.name }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> module(name: String): T = modules.getValue(name) as T

    /** The host's JavaScript answers this event (later, on its own thread). */
    fun on(name: String, handler: (Any?) -> Unit) {
        handlers[name] = handler
    }

    /** A promise whose outcome the caller doesn't wait for. */
    fun ignored(): Promise = proxy(Promise::class.java) { _, _ -> null }

    fun events(name: String): List<Any?> = events.filter { it.first == name }.map { it.second }

    /** Makes one call with a JS promise and waits until the module settles it; a rejection fails. */
    fun call(block: (Promise) -> Unit): Any? {
        val settled = mutableListOf<Pair<Boolean, Any?>>()
        block(proxy(Promise::class.java) { name, args ->
            synchronized(settled) { settled += (name == "resolve") to args?.toList() }
            null
        })
        runUntil { synchronized(settled) { settled.isNotEmpty() } }
        val (resolved, value) = settled.first()
        check(resolved) { "rejected: $value" }
        return (value as List<*>).firstOrNull()
    }

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            when (method.name) {
                "toString" -> "host ${type.simpleName}"
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                else -> answer(method.name, args)
            }
        })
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
