/*
 * Stand-in for Firebase Realtime Database (not served here): an immutable copy of one node of the
 * tree read from the JSON data file.
 */
package com.google.firebase.database

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

class DataSnapshot internal constructor(
    /** The node's name; null for the root. */
    val key: String?,
    private val value: JsonElement?,
) {
    /** True when the node holds a value (JSON null counts as absent). */
    fun exists(): Boolean = value != null && !value.isJsonNull

    /** The direct children in file order (an array's children are keyed "0", "1", ...). */
    val children: Iterable<DataSnapshot>
        get() = when {
            value == null -> emptyList()
            value.isJsonObject -> value.asJsonObject.entrySet().map { DataSnapshot(it.key, it.value) }
            value.isJsonArray -> value.asJsonArray.mapIndexed { i, element -> DataSnapshot(i.toString(), element) }
            else -> emptyList()
        }

    /** The node at [path] ("a/b") below this one; a snapshot that does not exist when absent. */
    fun child(path: String): DataSnapshot {
        var node: JsonElement? = value
        var name = key
        for (segment in path.split('/').filter { it.isNotEmpty() }) {
            name = segment
            node = when {
                node == null -> null
                node.isJsonObject -> node.asJsonObject.get(segment)
                node.isJsonArray -> segment.toIntOrNull()?.let { i -> node.asJsonArray.takeIf { i in 0 until it.size() }?.get(i) }
                else -> null
            }
        }
        return DataSnapshot(name, node)
    }

    /**
     * The value converted to [type] (String, Long, Int, Boolean, Double, or a class with matching
     * fields); null when the node is absent or its value does not convert.
     */
    fun <T> getValue(type: Class<T>): T? {
        if (!exists()) return null
        return try {
            gson.fromJson(value, type)
        } catch (e: JsonSyntaxException) {
            null
        } catch (e: NumberFormatException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }

    override fun toString(): String = "DataSnapshot { key = $key, value = $value }"

    private companion object {
        val gson = Gson()
    }
}
