package com.allemex.dividendrising.model.iex

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads IEX numbers into primitive double fields: a number or a numeric string gives its value;
 * null, an empty or a non-numeric string gives 0.0.
 */
class IexNumberAdapter : TypeAdapter<Double>() {

    override fun write(writer: JsonWriter, value: Double?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value)
        }
    }

    override fun read(reader: JsonReader): Double {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                0.0
            }
            JsonToken.STRING -> reader.nextString().trim().toDoubleOrNull() ?: 0.0
            else -> reader.nextDouble()
        }
    }
}
