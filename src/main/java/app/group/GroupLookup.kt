package app.group

import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

/**
 * Throws UnsupportedOperationException unless this is a MatchNamedGroupCollection; otherwise indexes it by name.
 */
@SinceKotlin("1.2")
fun MatchGroupCollection.findGroupByName(name: String): MatchGroup? = (this as? MatchNamedGroupCollection
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform."))[name]
