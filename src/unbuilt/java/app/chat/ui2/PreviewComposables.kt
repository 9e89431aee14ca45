/*
 * Holds composable lambdas that pass a chat item's data, or a chat action, on to ItemContent and
 * RowContent.
 */
package app.chat.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.chat.actions.ChatAction
import app.chat.items.ChatItem

public object PreviewComposables {

  public val itemContent: @Composable (ChatItem) -> Unit = {
    ItemContent(it.data)
  }

  /**
   * Same body as actionContent: the action is passed on as channelItem.
   */
  public val rowContent: @Composable RowScope.(ChatAction) -> Unit = {
    RowContent(channelItem = it)
  }

  public val actionContent: @Composable RowScope.(ChatAction) -> Unit = {
    RowContent(channelItem = it)
  }
}
