/*
 * Sealed set of four update states; an exhaustive when must handle each, and only AppUpdateError
 * carries an alert.
 */
package appupdate

import alerts.AlertUi

sealed interface AppUpdateState {
    data object AppUpdated: AppUpdateState
    data object OpenStore: AppUpdateState
    data object Idle: AppUpdateState
    data class AppUpdateError(val alertUI: AlertUi): AppUpdateState
}
