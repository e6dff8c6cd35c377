/*
 * Converts ReadableMap values to JSON and to Kotlin maps, and converts Kotlin maps back to bridge
 * maps. toMap and ArrayUtil.toArray call each other for nested values, so both must agree on which
 * bridge types they handle. toJsonArray builds JSON text by concatenation, one single-key object
 * per entry, and parses it with JSONArray at the end. As a result, a bad fragment surfaces there
 * as a JSONException.
 */
package com.ixletor.util

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableNativeMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MapUtil {
    companion object {
        @Throws(JSONException::class)
        fun toJsonArray(readableMap: ReadableMap): JSONArray {
            val iterator = readableMap.keySetIterator()
            var jsonString = "["
            while (iterator.hasNextKey()) {
                val key = iterator.nextKey()
                // Null, booleans and numbers are written as quoted strings, so an entry a=true
                // becomes {"a": "true"} and a null becomes the text "null". Nested map and array
                // entries are skipped.
                when (readableMap.getType(key)) {
                    ReadableType.Null -> jsonString += "{${JSONObject.quote(key)}: \"null\"},"
                    ReadableType.Boolean -> jsonString += "{${JSONObject.quote(key)}: \"${readableMap.getBoolean(key)}\"},"
                    ReadableType.Number -> jsonString += "{${JSONObject.quote(key)}: \"${readableMap.getDouble(key)}\"},"
                    ReadableType.String -> {
                        // A string starting with "{" is parsed with JSONObject and inlined as an
                        // object, and a parse failure propagates out of this method. Other strings
                        // are escaped with JSONObject.quote.
                        jsonString += if (readableMap.getString(key)?.startsWith("{") == true) {
                            "{${JSONObject.quote(key)}: ${readableMap.getString(key)?.let { JSONObject(it) }}},"
                        } else {
                            "{${JSONObject.quote(key)}: ${JSONObject.quote(readableMap.getString(key).toString())}},"
                        }
                    }
                    else -> {}
                }
            }
            jsonString = jsonString.removeSuffix(",") + "]"
            println("[MapUtil] Json String:")
            println(jsonString)
            return JSONArray(jsonString)
        }

        fun toMap(readableMap: ReadableMap) : Map<String, Any?> {
            var hashmap = HashMap<String, Any?>()
            val iterator = readableMap.keySetIterator()
            while (iterator.hasNextKey()) {
                val key = iterator.nextKey()
                when (readableMap.getType(key)) {
                    ReadableType.Null -> hashmap[key] = null
                    ReadableType.Boolean -> hashmap[key] = readableMap.getBoolean(key)
                    // Numbers become Double whatever their JavaScript form, matching
                    // ArrayUtil.toArray.
                    ReadableType.Number -> hashmap[key] = readableMap.getDouble(key)
                    ReadableType.String -> hashmap[key] = readableMap.getString(key)
                    ReadableType.Map -> hashmap[key] = readableMap.getMap(key)?.let { toMap(it) }
                    ReadableType.Array -> hashmap[key] = readableMap.getArray(key)?.let { ArrayUtil.toArray(it) }
                }
            }
            return hashmap
        }

        fun toReadableMap(hashmap: Map<String, Any?>) : ReadableMap {
            val readableMap = WritableNativeMap()

            for ((key, value) in hashmap) {
                // ArrayList is matched before Array. Values of any other type, including null and
                // nested maps, are not written, so their keys are absent from the result.
                when (value) {
                    is String -> {
                        readableMap.putString(key, value)
                    }
                    is ArrayList<*> -> {
                        readableMap.putArray(key, ArrayUtil.toWritableArray(value.toArray()))
                    }
                    is Array<*> -> {
                        // The unchecked cast is needed to pass Array<*> as Array<Any?>.
                        // toWritableArray then filters the elements by type.
                        readableMap.putArray(key, ArrayUtil.toWritableArray(value as Array<Any?>))
                    }
                    is Boolean -> {
                        readableMap.putBoolean(key, value)
                    }
                    is Number -> {
                        readableMap.putDouble(key, value.toDouble())
                    }
                }
            }
            return readableMap
        }
    }


}
