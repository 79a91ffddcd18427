/*
 * Converts a list of UnitSplit to and from a JSON string with Gson so Room can keep the whole list
 * in one column; null maps to null.
 */
package com.allemex.dividendrising.model.database.stock.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.allemex.dividendrising.model.unit.UnitSplit

class ConverterSplits {
    @TypeConverter
    fun fromUnitSplit(list: List<UnitSplit>?): String? {
        if (list == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<UnitSplit>>() {
        }.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toUnitSplit(json: String?): List<UnitSplit>? {
        if (json == null) {
            return null
        }
        val gson = Gson()
        // Reading and writing use the same list type, so a stored string parses back to a list of
        // UnitSplit.
        val type = object : TypeToken<List<UnitSplit>>() {
        }.type
        return gson.fromJson(json, type)
    }
}
