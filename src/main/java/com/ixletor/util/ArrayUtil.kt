/*
 * Converts between React Native bridge arrays and plain Kotlin arrays. toArray switches on each
 * element's bridge type and recurses through itself and MapUtil.toMap for nested arrays and maps.
 * toLongArray reads integers, and toWritableArray goes the other way for flat arrays.
 */
package com.ixletor.util

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableNativeArray

class ArrayUtil {
    companion object {
        fun toArray(readableArray: ReadableArray) : Array<Any?> {
            val result = arrayOfNulls<Any?>(readableArray.size())
            for (i in 0 until readableArray.size()) {
                when (readableArray.getType(i)) {
                    ReadableType.Null -> {
                        result[i] = null
                    }
                    ReadableType.Boolean -> {
                        result[i] = readableArray.getBoolean(i)
                    }
                    ReadableType.Number -> {
                        // Every bridge number comes back as a Double, so 3 from JavaScript becomes
                        // 3.0 here. A later toWritableArray pushes it with pushDouble.
                        result[i] = readableArray.getDouble(i)
                    }
                    ReadableType.String -> {
                        result[i] = readableArray.getString(i)
                    }
                    ReadableType.Map -> {
                        result[i] = readableArray.getMap(i)?.let { MapUtil.toMap(it) }
                    }
                    ReadableType.Array -> {
                        result[i] = readableArray.getArray(i)?.let { toArray(it) }
                    }
                }
            }

            return result
        }

        fun toLongArray(readableArray: ReadableArray) : Array<Long> {
            var result = mutableListOf<Long>()
            for (i in 0 until readableArray.size()) {
                // Elements are read with getDouble and then converted, so values beyond the Int
                // range keep their magnitude.
                result.add(readableArray.getDouble(i).toLong())
            }

            return result.toTypedArray()
        }

        fun toWritableArray(array: Array<Any?>) : WritableArray {
            val result = WritableNativeArray()
            // Items are tested in the order String, Boolean, Int, Double. Anything else, including
            // null, nested arrays and maps, is skipped, so the result can be shorter than the
            // input and later items shift down.
            for (item in array) {
                if (item is String) {
                    result.pushString(item)
                } else if (item is Boolean) {
                    result.pushBoolean(item)
                } else if (item is Int) {
                    result.pushInt(item)
                } else if (item is Double) {
                    result.pushDouble(item)
                }
            }

            return result
        }
    }


}
