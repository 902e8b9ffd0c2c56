package com.mivavik.server

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * Reads tags sent as a list of strings, a list of objects carrying a "name", or one
 * comma-separated string. Objects without a name are skipped; other shapes give an empty list.
 */
class TagsDeserializer : JsonDeserializer<List<String>> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): List<String> {
        return when {
            json == null || json.isJsonNull -> emptyList()
            json.isJsonArray -> json.asJsonArray.filter { !it.isJsonNull }.mapNotNull {
                if (it.isJsonObject) it.asJsonObject.get("name")?.takeIf { name -> !name.isJsonNull }?.asString
                else it.asString
            }
            json.isJsonPrimitive -> json.asString.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            else -> emptyList()
        }
    }
}
