/*
 * Abstract node of a composition tree holding identity, key, source, data, bounds, values and
 * children. Modifier info and parameter lists are empty unless a subclass overrides them.
 */
package app.tooling.data

import androidx.compose.ui.layout.ModifierInfo
import androidx.compose.ui.unit.IntRect

@ToolingDataApi
abstract class CompositionNode(
    val identity: Any?,
    val key: String?,
    val source: SourceLocation?,
    val data: Any?,
    val bounds: IntRect,
    val values: Collection<Any?>,
    val children: Collection<CompositionNode>,
    isInline: Boolean
) {
    val isInlineNode = isInline
    open val modifierInfo: List<ModifierInfo> get() = emptyList()
    open val parameterList: List<ParameterInformation> get() = emptyList()
}
