// Stand-in for firebase-encoders-json's JsonValueObjectEncoderContext: writes values as JSON. The stand-in writes
// JSON values itself; a type that needs one of the registered encoders is refused, as for a type without one.
package app.json

import android.util.JsonWriter
import java.io.Writer

class JsonEncoderContext(
    writer: Writer, private val objectEncoders: Map<Class<*>, Any>, private val valueEncoders: Map<Class<*>, Any>,
    private val fallbackEncoder: Any?, private val ignoreNullValues: Boolean,
) {
    @JvmField
    val jsonWriter = JsonWriter(writer)

    fun add(value: Any?): JsonEncoderContext {
        // Collections, maps and arrays throw here too, while the library's context writes them as
        // JSON arrays and objects without a registered encoder.
        when (value) {
            null -> jsonWriter.nullValue()
            is String -> jsonWriter.value(value)
            is Boolean -> jsonWriter.value(value)
            is Number -> jsonWriter.value(value)
            else -> throw IllegalArgumentException("Couldn't find encoder for type ${value.javaClass.canonicalName}")
        }
        return this
    }

    fun close() {
        jsonWriter.flush()
    }
}
