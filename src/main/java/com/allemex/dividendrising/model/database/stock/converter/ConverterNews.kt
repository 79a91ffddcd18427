/*
 * Room type converters that turn a list of UnitNews into one JSON string for a single column and
 * parse it back with Gson; null stays null both ways.
 */
package com.allemex.dividendrising.model.database.stock.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.allemex.dividendrising.model.unit.UnitNews

class ConverterNews {
    @TypeConverter
    fun fromUnitNews(list: List<UnitNews>?): String? {
        if (list == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<UnitNews>>() {
        }.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toUnitNews(json: String?): List<UnitNews>? {
        if (json == null) {
            return null
        }
        val gson = Gson()
        // The anonymous subclass keeps the generic List<UnitNews> type at runtime, so Gson can
        // rebuild each element as UnitNews.
        val type = object : TypeToken<List<UnitNews>>() {
        }.type
        return gson.fromJson(json, type)
    }
}
