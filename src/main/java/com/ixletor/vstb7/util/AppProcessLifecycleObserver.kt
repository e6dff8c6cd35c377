/*
 * Relays process-wide lifecycle events from ProcessLifecycleOwner to registered
 * AppLifecycleEventCallback instances. The singleton subscribes itself on first use through a
 * main-thread coroutine, so no events arrive before that coroutine has run. Each handler logs the
 * event and then notifies every callback in a snapshot of the set.
 */
package com.ixletor.vstb7.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.ixletor.vstb7.internal.FoundationInternals

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AppProcessLifecycleObserver : LifecycleObserver {

	/**
	 * Because this is a set, a callback registered twice is notified once per event, and a single
	 * unregister call removes it.
	 */
	private val appLifeCycleEventCallbacks: MutableSet<AppLifecycleEventCallback> = mutableSetOf()

	init {
		// The process lifecycle has to be observed from the main thread
		MainScope().launch {
			ProcessLifecycleOwner.get().lifecycle.addObserver(this@AppProcessLifecycleObserver)
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	private fun onLastActivityStopped() {
		FoundationInternals.logger.info { "onAppBackground" }
		// Iterating a toSet copy lets a callback register or unregister during dispatch without a
		// ConcurrentModificationException on the live set.
		appLifeCycleEventCallbacks.toSet().forEach {
			it.onAppBackground()
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	private fun onFirstActivityStarted() {
		FoundationInternals.logger.info { "onAppForeground" }
		appLifeCycleEventCallbacks.toSet().forEach {
			it.onAppForeground()
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	private fun onLastActivityPaused() {
		FoundationInternals.logger.info { "onAppPaused" }
		appLifeCycleEventCallbacks.toSet().forEach {
			it.onAppPaused()
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	private fun onFirstActivityResumed() {
		FoundationInternals.logger.info { "onAppResumed" }
		appLifeCycleEventCallbacks.toSet().forEach {
			it.onAppResumed()
		}
	}

	fun registerAppLifecycleEventCallback(callback: AppLifecycleEventCallback) {
		appLifeCycleEventCallbacks.add(callback)
	}

	fun unregisterAppLifecycleEventCallback(callback: AppLifecycleEventCallback) {
		appLifeCycleEventCallbacks.remove(callback)
	}
}
