/*
 * Gson adapter that writes and reads java.util.Date as ISO 8601 text in UTC. Each call builds a
 * fresh formatter, because SimpleDateFormat keeps mutable state and is not thread-safe, while Gson
 * may run on several threads.
 */
package com.dalnevia.coaches.networking.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Reads and writes the coaching API's dates: ISO 8601 in UTC, e.g. 2024-05-01T09:30:00Z. */
class GsonDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
    /**
     * XXX writes Z for a zero offset and accepts offsets such as +02:00 when reading. The parsed
     * instant is therefore correct whatever zone the text uses.
     */
    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(format().format(src))

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date = try {
        // parse(String) either returns a Date or throws, so the !! cannot fire. Text after a valid
        // date is ignored. A ParseException is rethrown as Gson's JSON error type.
        format().parse(json.asString)!!
    } catch (e: ParseException) {
        throw JsonParseException(e)
    }
}
