package app.permission

import android.Manifest

/** A runtime permission group: the Android permissions requested together for one feature. */
enum class SystemPermission(val permissions: List<String>) {
    NOTIFICATIONS(listOf(Manifest.permission.POST_NOTIFICATIONS)),
    /**
     * Fine and coarse are listed together so the group is requested in one prompt.
     */
    LOCATION(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)),
    CAMERA(listOf(Manifest.permission.CAMERA)),
}
