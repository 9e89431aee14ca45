/*
 * Defines a closed set of method variants, each carrying a title, subtitle and icon resource: a
 * card with an id and optional csc ActionUrl, an empty placeholder, and BrasaVio.
 */
package delivery.method

import fielddata.ActionUrl
import localization.ResourceIds

sealed class DeliveryMethod(open val title: String, open val subtitle: String, open val iconRes: Int) {
    data class Card(override val title: String, override val subtitle: String, override val iconRes: Int, val id: Int, val csc: ActionUrl?) : DeliveryMethod(title, subtitle, iconRes)
    /**
     * Has an empty title and subtitle and icon 0, so it has no display values of its own.
     */
    data object NoCardAdded : DeliveryMethod("", "", 0)
    /**
     * The title is always the brasaVioName.
     */
    data class BrasaVio(override val subtitle: String, val brasaVioName: String) : DeliveryMethod(brasaVioName, subtitle, ResourceIds.Drawable.brasaVioIcon)
}
