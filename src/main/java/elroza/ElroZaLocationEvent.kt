/*
 * Sealed set of two events: a no-data start object and a completion carrying Feed2 values.
 */
package elroza

import feed.Feed2

sealed interface ElroZaLocationEvent {

    object Initial : ElroZaLocationEvent

    /**
     * Despite its name, selectedIds holds Feed2 objects, not plain ids.
     */
    data class Done(val selectedIds: List<Feed2>) : ElroZaLocationEvent
}
