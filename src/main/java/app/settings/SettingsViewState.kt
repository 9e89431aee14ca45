/*
 * The settings view state holds an optional time string that defaults to null.
 */
package app.settings

data class SettingsViewState(
    val time: String? = null,
)
