/*
 * Marks player API that may still change; callers opt in with @OptIn.
 */
package com.ixletor.vstb7.player

@RequiresOptIn(message = "This player API is experimental and may change.", level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class ExperimentalPlayerInterfaceApi
