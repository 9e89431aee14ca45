/*
 * Models the kinds of marker a map can show as a closed set of immutable data classes, so a when
 * expression over MapMarker can be exhaustive without an else branch. Each kind forwards its id,
 * title and status to the base, so callers can read them without knowing the kind.
 */
package golf.model

import locationtypes.LocationType as GreenPosition

sealed class MapMarker(open val id: Int?, open val title: String, open val status: NameState) {

    data class Spot(
        override val id: Int?,
        override val title: String,
        override val status: NameState,
    ) : MapMarker(
        id = id,
        title = title,
        status = status,
    )

    /**
     * isVisible is computed in the constructor, so copy() recomputes it from the new status and
     * isTextSet.
     */
    data class Pin(
        override val id: Int?,
        override val title: String,
        override val status: NameState,
        val isTextSet: Boolean,
    ) : MapMarker(
        id = id,
        title = title,
        status = status,
    ) {
        // Shown unless the name is not set yet and no text was entered.
        val isVisible: Boolean = status !is NameState.NotSet || isTextSet
    }

    /**
     * Unlike the other kinds, a tee box always has a non-null id.
     */
    data class TeeBox(
        override val id: Int,
        override val title: String,
        override val status: NameState,
    ) : MapMarker(
        id = id,
        title = title,
        status = status,
    )

    data class Green(
        override val id: Int?,
        override val title: String,
        override val status: NameState,
        val type: GreenPosition,
    ) : MapMarker(
        id = id,
        title = title,
        status = status,
    )

    /**
     * A photo never has an id and always passes null to the base.
     */
    data class Photo(
        override val title: String,
        override val status: NameState,
        val photoUrl: String?,
    ) : MapMarker(
        id = null,
        title = title,
        status = status,
    )
}
