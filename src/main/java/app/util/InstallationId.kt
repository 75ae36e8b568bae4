package app.util

/**
 * A Firebase installation ID together with its auth token.
 */
data class InstallationId(
    @JvmField val fid: String?,
    @JvmField val authToken: String?
) {
    /**
     * Prints under the FirebaseInstallationId name rather than the class name.
     */
    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
