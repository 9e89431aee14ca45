package navigation

/** Moves between the signed-in graph's screens by route. */
interface Navigator {
    /** Opens [route] on top of the current screen. */
    fun navigate(route: String)

    /** Opens [route] in place of the current screen. */
    fun replace(route: String)

    fun back()
}
