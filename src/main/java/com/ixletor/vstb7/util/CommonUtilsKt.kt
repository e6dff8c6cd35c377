/*
 * Holds small shared helpers for stack-trace text, building a Result from an optional value or
 * error, reflective access to the Application context, and conversion between epoch milliseconds
 * and second-precision UTC ISO-8601 strings. Both date functions use the same pattern, so their
 * outputs parse back.
 */
package com.ixletor.vstb7.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import com.ixletor.vstb7.async.Result

import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Throwable.stackTraceString(): String {
	val sw = StringWriter()
	printStackTrace(PrintWriter(sw))
	return sw.toString()
}

/**
 * Data takes precedence when both are given, and with neither, an IllegalArgumentException is
 * thrown.
 */
fun <T, R> convertToResult(data: T? = null, error: R? = null): Result<T, R> = when {
	data != null -> Result.Success(data)
	error != null -> Result.Failure(error)
	else -> throw IllegalArgumentException("Required value was null.")
}

/**
 * Obtains the application context through the hidden ActivityThread.currentApplication() API.
 */
@SuppressLint("PrivateApi")
fun getApplicationContext(): Context {
	// invoke receives null because currentApplication is static.
	return (Class.forName("android.app.ActivityThread")
		.getMethod("currentApplication").invoke(null) as Application).applicationContext
}

fun iso8601UTCDateToEpochTime(iso8601Date: String): Long {
	val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
	dateFormat.timeZone = TimeZone.getTimeZone("UTC")
	// A non-matching string makes parse throw ParseException, and for example 1970-01-01T00:00:10Z
	// gives 10000.
	return checkNotNull(dateFormat.parse(iso8601Date)).time
}

/**
 * The pattern "yyyy-MM-dd'T'HH:mm:ss'Z'" requires UTC as a time zone
 */
fun epochTimeToIso8601UTCDate(epochTime: Long): String {
	val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
	dateFormat.timeZone = TimeZone.getTimeZone("UTC")
	return dateFormat.format(Date(epochTime))
}
