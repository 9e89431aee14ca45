package chat.newchannel.views

import androidx.compose.runtime.Composable

/**
 * A class for Compose lambda singleton instances.
 */
object ComposableSingletons {
    /**
     * Holds one lambda instance so every caller reuses it instead of allocating a new one per
     * composition.
     */
    val groupNameLambda = @Composable {
        GroupNameLayoutContent.Content()
    }
}
