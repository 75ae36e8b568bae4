package app.events

/**
 * Metadata attached to an event: session id, timestamp and additional custom keys.
 */
data class EventMetadata(val sessionId: String, val timestamp: Long,
						 val additionalCustomKeys: Map<*, *>)
