/*
 * Keeps three ChatAction lambdas in one shared object, each run with a row or column layout scope
 * as receiver.
 */
package app.chat.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import model.ChatAction

internal object RowColumnSingletons
{
    internal val rowScopeContent: @Composable RowScope.(ChatAction) -> Unit = { RowContent(it) }
    internal val columnScopeContent: @Composable ColumnScope.(ChatAction) -> Unit = { ColumnContent(it) }
    // Has the same type as rowScopeContent but calls SlotContent instead.
    internal val rowScopeSlot: @Composable RowScope.(ChatAction) -> Unit = { SlotContent(it) }
}
