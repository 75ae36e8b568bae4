// Stand-in for the Analytics connector's constant lists: the excluded origins, the excluded events and
// the reserved parameter keys. The connector is not served, so the stand-in lists none.
package app.analytics

object AnalyticsConnectorFilters {
    @JvmField
    val excludedOrigins: Set<String> = emptySet()
    @JvmField
    val excludedEvents: Set<String> = emptySet()
    @JvmField
    val reservedParamKeys: List<String> = emptyList()
}
