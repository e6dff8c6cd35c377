/*
 * Reports screen changes from AndroidX Navigation to a single registered callback. Two
 * process-wide atomic flags gate the reporting. instrument attaches a destination listener to a
 * NavController only if Compose tracking was already enabled. setUserVisibleHint forwards fragment
 * visibility only while fragment tracking is on. For each composable destination, the route is
 * read by reflection, its {name} placeholders are filled from the arguments, and the display name
 * is used when no route is found; failures are printed and swallowed rather than thrown.
 */
package com.conviva.instrumentation.tracker

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import java.util.concurrent.atomic.AtomicBoolean

class NavigationInstrumentation {
    companion object {
        /**
         * Holds one receiver at a time; a new one replaces the old, and events that arrive while
         * it is null are dropped.
         */
        private var navigationCallbacks: NavigationCallbacks? = null
        @JvmStatic
        fun setComposeNavigationEnabled(enabled: Boolean) {
            composeNavigationEnabled.set(enabled)
        }

        @JvmStatic
        fun setFragmentNavigationEnabled(enabled: Boolean) {
            fragmentNavigationEnabled.set(enabled)
        }

        @JvmStatic
        fun isFragmentNavigationEnabled(): Boolean {
            return fragmentNavigationEnabled.get()
        }

        @JvmStatic
        fun instrument(navController: Any?) {
            // The flag is read once, when the listener is attached, so enabling Compose tracking
            // later does not affect controllers already passed in, and disabling it does not
            // remove listeners already added.
            if (composeNavigationEnabled.get()) {
                try {
                    if (navController is NavController) {
                        navController.addOnDestinationChangedListener { controller, destination, arguments ->
                            if (destination.navigatorName == "composable") {
                                val route = getRoute(destination, arguments)
                                // Null or empty routes are never passed to the callback.
                                if (!route.isNullOrEmpty()) {
                                    navigationCallbacks?.onDestinationChanged(route)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun getRoute(destination: NavDestination, args: Bundle?): String? {
            var route: String? = null
            try {
                // A null result, for example when the destination has no getRoute method, leads to
                // the display-name fallback below.
                route = getAbsoluteRoute(getRouteFromMethod(destination), args)
                if (route.isNullOrEmpty()) {
                    try {
                        route = destination.displayName
                    } catch (e2: java.lang.Exception) {
                        e2.printStackTrace()
                        // label may be null, and toString then gives the text "null".
                        route = destination.label.toString()
                    }
                }
            } catch (e3: java.lang.Exception) {
                e3.printStackTrace()
            }
            return route
        }

        // Replaces each "{name}" segment of the route with the matching string argument
        private fun getAbsoluteRoute(route: String?, args: Bundle?): String? {
            if (route == null) {
                return null
            }
            var absoluteRoute = route
            try {
                // For example, route "detail/{id}" with id = "42" in args becomes "detail/42"; a
                // placeholder whose argument is missing or is not a String stays as written.
                for (part in route.split("/").toTypedArray()) {
                    if (part.startsWith("{") && part.endsWith("}")) {
                        val argName = part.replace("{", "").replace("}", "")
                        val value = args?.getString(argName)
                        if (value != null) {
                            absoluteRoute = absoluteRoute!!.replace("{$argName}", value)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return absoluteRoute
        }

        @JvmStatic
        fun setNavigationCallbacks(callback: NavigationCallbacks) {
            navigationCallbacks = callback
        }

        @JvmStatic
        fun setUserVisibleHint(fragment: Any?, isVisible: Boolean) {
            if (fragmentNavigationEnabled.get()) {
                navigationCallbacks?.onUserVisibleHint(fragment, isVisible)
            }
        }

        @JvmStatic
        private fun getRouteFromMethod(instance: Any?): String? {
            return try {
                // Looked up by reflection, so a missing method or a failed invoke yields null
                // instead of an error.
                val method = instance?.javaClass?.getMethod("getRoute")
                val result = method?.invoke(instance)
                result?.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        private val composeNavigationEnabled = AtomicBoolean(false)
        private val fragmentNavigationEnabled = AtomicBoolean(false)


    }
    interface NavigationCallbacks {
        fun onDestinationChanged(route: String?)
        fun onUserVisibleHint(fragment: Any?, isVisible: Boolean)
    }
}
