package com.mivavik.server

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * Reads an int sent as a number, a numeric string ("2", "2.0") or a boolean (true is 1). null,
 * empty and non-numeric text give 0.
 */
class FlexibleIntDeserializer : JsonDeserializer<Int> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Int {
        if (json == null || !json.isJsonPrimitive) return 0
        val primitive = json.asJsonPrimitive
        return when {
            primitive.isBoolean -> if (primitive.asBoolean) 1 else 0
            primitive.isNumber -> primitive.asNumber.toInt()
            else -> primitive.asString.trim().toDoubleOrNull()?.toInt() ?: 0
        }
    }
}
