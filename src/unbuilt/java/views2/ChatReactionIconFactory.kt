/*
 * Maps five reaction type keys to pairs of drawable resources and builds Compose reaction icons
 * from them. One private map decides which types are supported, and the bulk creator calls the
 * single-icon creator once for each key in that map.
 */
package views2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import io.getstream.chat.android.compose.ui.util.ReactionDrawable
import io.getstream.chat.android.compose.ui.util.ReactionIcon
import views2.ReactionIconFactory
import resources.R

class ChatReactionIconFactory : ReactionIconFactory {

  /**
   * Each pair holds the unselected drawable first and the selected one second, the order
   * createReactionIcon destructures.
   */
  private val icons =
    mapOf(
      thumbsUpKey to ReactionDrawable(R.drawable.emoji_thumbs_up, R.drawable.emoji_thumbs_up_selected),
      surprisedKey to ReactionDrawable(R.drawable.emoji_surprised, R.drawable.emoji_surprised_selected),
      laughKey to ReactionDrawable(R.drawable.emoji_laugh, R.drawable.emoji_laugh_selected),
      heartKey to ReactionDrawable(R.drawable.emoji_heart, R.drawable.emoji_heart_selected),
      golfKey to ReactionDrawable(R.drawable.emoji_golf, R.drawable.emoji_golf_selected)
    )

  @Composable
  override fun createReactionIcons(): Map<String, ReactionIcon> {
    // Keys come from the map itself, so every lookup in createReactionIcon finds an entry.
    return icons.mapValues { createReactionIcon(it.key) }
  }

  override fun isReactionSupported(type: String): Boolean {
    return type in icons
  }

  @Composable
  override fun createReactionIcon(type: String): ReactionIcon {
    // An unknown type throws IllegalArgumentException; isReactionSupported tells callers
    // beforehand.
    val (notSelected, selected) = requireNotNull(icons[type])
    return ReactionIcon(
      painter = painterResource(notSelected),
      selectedPainter = painterResource(selected),
    )
  }

  companion object {
    /**
     * These strings are the exact type values matched by lookups.
     */
    const val thumbsUpKey = "emoji_thumbs_up"
    const val surprisedKey = "emoji_surprised"
    const val laughKey = "emoji_laugh"
    const val heartKey = "emoji_heart"
    const val golfKey = "emoji_golf"
  }
}
