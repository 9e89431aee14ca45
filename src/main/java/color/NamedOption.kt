/*
 * Holds a display name paired with a fixed on/off flag.
 */
package color

class NamedOption(
    val name: String,
    val enabled: Boolean
)
