/*
 * Room type converters that store a list of DividendInformation in one text column as Gson JSON
 * and read it back; a null list or null column passes through as null.
 */
package com.allemex.dividendrising.model.database.stock.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.allemex.dividendrising.analyzer.dividend.DividendInformation

class ConverterDividendInformation {

    @TypeConverter
    fun fromDividendInformationList(list: List<DividendInformation>?): String? {
        if (list == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<DividendInformation>>() {
        }.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toDividendInformationList(json: String?): List<DividendInformation>? {
        if (json == null) {
            return null
        }
        val gson = Gson()
        // Without this TypeToken, Gson would not know the element type and would return plain maps
        // instead of DividendInformation objects.
        val type = object : TypeToken<List<DividendInformation>>() {
        }.type
        return gson.fromJson(json, type)
    }
}
