/*
 * Names an action whose sealed target is either a link URL or a deep-link path.
 */
package feed

data class NavigationAction (

    val name: String,

    val type: ActionTarget
) {

    sealed interface ActionTarget {
        data class Link (val url: String): ActionTarget

        data class Navigation (val deepLinkPath: String): ActionTarget
    }
}
