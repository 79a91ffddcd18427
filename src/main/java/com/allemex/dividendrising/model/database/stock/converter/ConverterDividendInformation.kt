package com.allemex.dividendrising.model.database.stock.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.allemex.dividendrising.analyzer.dividend.DividendInformation

class ConverterDividendInformation {

    @TypeConverter
    fun fromIexDividendList(list: List<DividendInformation>?): String? {
        // A null column stays null in both directions; an empty list is stored as "[]".
        if (list == null) {
            return null
        }
        val gson = Gson()
        // The TypeToken keeps the element type, so Gson reads elements back as DividendInformation
        // rather than plain maps.
        val type = object : TypeToken<List<DividendInformation>>() {
        }.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toIexDividendList(gson: String?): List<DividendInformation>? {
        if (gson == null) {
            return null
        }
        val gsons = Gson()
        val type = object : TypeToken<List<DividendInformation>>() {
        }.type
        return gsons.fromJson(gson, type)
    }
}
