package com.qp.data.network.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads an Int that the server may send either as a JSON number or as a string ("3"); anything
 * that is not a number gives null.
 */
class IntOrStringDeserializer : JsonDeserializer<Int?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Int? {
        if (json == null || json.isJsonNull || !json.isJsonPrimitive) return null
        val primitive = json.asJsonPrimitive
        return if (primitive.isNumber) primitive.asInt else primitive.asString.trim().toIntOrNull()
    }
}
