/*
 * Provides extension functions that delegate Base64 encoding and decoding to _Base64, and strings
 * are encoded as UTF-8 bytes unless another charset is given.
 */
package com.ixletor.vstb7.util

import java.nio.charset.Charset

import kotlin.text.Charsets

fun String.toBase64(charset: Charset = Charsets.UTF_8): String =
	_Base64.encodeBase64(this.toByteArray(charset))

fun ByteArray.toBase64(): String = _Base64.encodeBase64(this)

fun String.decodeBase64(): ByteArray = _Base64.decodeBase64ToArray(this)
