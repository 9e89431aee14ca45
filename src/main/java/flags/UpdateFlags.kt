package flags

/**
 * Whether the version check also asks Play's in-app update service. This build has no Play Store,
 * so it stays off; the backend's minimum and optional versions still apply.
 */
object UpdateFlags {
    @JvmStatic
    fun isUpdateCheckEnabled(): Boolean = false
}
