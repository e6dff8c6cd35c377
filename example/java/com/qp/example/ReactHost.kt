/*
 * The React Native host's side, as far as this machine can run it: React's JS engine is native code,
 * so the host here is the real ReactApplicationContext with its real message-queue threads, a
 * bridge (CatalystInstance) that hands the modules a device-event emitter printing and recording
 * every event they emit (and handing it to the host's JavaScript handlers), and the native modules
 * and view managers of the project's ReactPackages. Calls with a promise wait, as the host's
 * JavaScript does, until the module settles it.
 */
package com.qp.example

import android.app.Activity
import android.app.Application
import com.cyvonor.xplay.NavigatePackage
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactBridge
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.queue.ReactQueueConfigurationImpl
import com.facebook.react.bridge.queue.ReactQueueConfigurationSpec
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.ViewManager
import com.ixletor.QpNxgPlayerPackage
import com.ixletor.vstb7.player.runUntil
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** [packages]: the ReactPackages the host app registers, by default every ReactPackage of the project in the build. */
open class ReactHost(app: Application, packages: List<ReactPackage> = listOf(NavigatePackage(), QpNxgPlayerPackage())) {

    /** Every event the modules emitted, in order: name and payload. */
    val events = CopyOnWriteArrayList<Pair<String, Any?>>()

    private val handlers = ConcurrentHashMap<String, (Any?) -> Unit>()
    private val js = ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())

    val context = ReactApplicationContext(app)

    val modules: Map<String, NativeModule>
    val viewManagers: Map<String, ViewManager<*, *>>

    init {
        val queues = ReactQueueConfigurationImpl.create(ReactQueueConfigurationSpec.createDefault()) { e -> throw e }
        val emitter = proxy(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java) { name, args ->
            if (name == "emit") {
                events += (args!![0] as String) to args[1]
                println("[host] event ${args[0]} ${args[1] ?: ""}")
                handlers[args[0]]?.let { handler -> js.execute { handler(args[1]) } }
            }
            null
        }
        val bridge = proxy(CatalystInstance::class.java) { name, _ ->
            when (name) {
                "getReactQueueConfiguration" -> queues
                "getJSModule" -> emitter
                else -> null
            }
        }
        context.initializeWithInstance(bridge)
        modules = packages.flatMap { it.createNativeModules(context) }.associateBy { it.name }
        viewManagers = packages.flatMap { it.createViewManagers(context) }.associateBy { it.name }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> module(name: String): T = modules.getValue(name) as T

    /** The host's JavaScript answers this event (later, on its own thread). */
    fun on(name: String, handler: (Any?) -> Unit) {
        handlers[name] = handler
    }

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

    /** The host's own activity comes to the foreground, as React's activity does. */
    fun resume(activity: Activity) = context.onHostResume(activity)

    fun eventNames(): List<String> = events.map { it.first }

    protected fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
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
 * The bridge's native library (libreactnativejni) is Android code a JVM can't load; the host loads
 * none, and the modules get Java-only maps and arrays (ShadowArguments).
 */
@Implements(ReactBridge::class)
class ShadowReactBridge {
    companion object {
        @JvmStatic
        @Implementation
        fun staticInit() = Unit
    }
}

/**
 * React's Arguments builds maps and arrays in native memory (libreactnativejni), which a JVM can't
 * load: the host gives the modules React's Java-only map and array instead.
 */
@Implements(Arguments::class)
class ShadowArguments {
    companion object {
        @JvmStatic
        @Implementation
        fun createMap(): WritableMap = JavaOnlyMap()

        @JvmStatic
        @Implementation
        fun createArray(): WritableArray = JavaOnlyArray()
    }
}
