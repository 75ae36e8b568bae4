// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder configuration: the registered encoders.
package app.json

class JsonConfig(
    @JvmField val objectEncoders: Map<Class<*>, Any>,
    @JvmField val valueEncoders: Map<Class<*>, Any>,
    @JvmField val fallbackEncoder: Any?,
    @JvmField val ignoreNullValues: Boolean,
)
