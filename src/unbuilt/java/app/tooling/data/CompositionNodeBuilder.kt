/*
 * Builds a tree of T from a composition group tree by depth-first recursion, keeping the groups on
 * the current path in a stack. Each group's children are built first, then the builder lambda is
 * called with this object as the Group. During that call, name, parameters, sourceLocation and
 * isInline read the group on top of the stack. Parsed source-info entries are stored in the shared
 * cache once for each distinct string.
 */
package app.tooling.data

import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.unit.IntRect

@ToolingDataApi
class CompositionNodeBuilder<T>(
    private val builder: (CompositionGroup, Group, List<T>) -> T?,
    private val cache: MutableMap<String, Any>
) : Group {
    private val stack = ArrayDeque<CompositionGroup>()
    private var depth: Int = 0
    override var bounds: IntRect = emptyBounds()
        private set

    /**
     * getOrPut parses each string once. If the cache holds a value of another type under this key,
     * the result is null.
     */
    private fun String.getCachedEntry(): SessionInfo? {
        return cache.getOrPut(this) { this.createEntry() } as? SessionInfo
    }

    /**
     * The node is pushed before its children, so during the builder call every ancestor is below
     * it on the stack.
     */
    fun buildTree(node: CompositionGroup, depth: Int, list: MutableList<T>): IntRect {
        val children = mutableListOf<T>()
        var bounds = emptyBounds()
        push(node)
        var i = 0
        for (child in node.compositionGroups) {
            // Each child gets the index i as its depth, and i advances only after wrapper frames.
            bounds = bounds.merge(buildTree(child, i, children))
            if (child.isWrapperFrame()) {
                i++
            }
        }

        // A layout node's own bounds replace the ones gathered from its children
        (node.node as? LayoutInfo)?.boundsOf()?.let {
            bounds = it
        }

        // Set only after the loop, because the recursive calls overwrite these shared fields.
        this.depth = depth
        this.bounds = bounds
        // A null result drops this node and its built children, since they live only in the local
        // list.
        builder(node, this, children)?.let {
            list.add(it)
        }
        // Popping after the builder keeps this node current while the builder runs.
        pop()
        return bounds
    }

    private fun CompositionGroup.isWrapperFrame(): Boolean = sourceInfo?.startsWith("") ?: false

    /**
     * Throws on an empty stack, so the Group members work only inside a builder call.
     */
    private fun current() = stack.last()

    override val name: String?
        get() {
            val curr = current()
            val callName = curr.sourceInfo ?: return null
            val joinStart = when {
                callName.startsWith("") -> 3
                callName.startsWith("") -> 2
                else -> return null
            }
            val par = callName.indexOf(')')
            // The name is the text from the prefix up to the first ')'. If that parenthesis is at
            // index 2 or earlier, the result is null.
            return if (par > 2) callName.substring(joinStart, par) else null
        }

    override val parameters: List<ParameterInformation>
        get() {
            val curr = current()
            return curr.sourceInfo?.getCachedEntry()?.let {
                val data = mutableListOf<Any?>()
                // The group's data is copied into a new mutable list before it is matched against
                // the parsed entry.
                data.addAll(curr.data)
                data.parameters(it)
            } ?: emptyList()
        }

    override fun sourceLocation(): SourceLocation? {
        // Starts at the parent of the current group, not at the group itself.
        val curr = getParentAt(1)?: return null
        val start = 2
        val stackSize = stack.size
        val callName = curr.sourceInfo?: return null
        val entry = callName.getCachedEntry()?: return null
        var parentEntry: SessionInfo? = entry
        // Climbs to ancestors until an entry has a source file. An ancestor without source info
        // sets parentEntry to null, and the loop goes on to the next ancestor.
        for (parentIndex in start until stackSize) {
            if(parentEntry?.sourceFile != null)
                break
            val parent = getParentAt(parentIndex)
            val parentEntryName = parent?.sourceInfo
            parentEntry = if(parent != null && parentEntryName != null) {
                parentEntryName.getCachedEntry()
            }else{
                null
            }
        }
        return entry.toSourceLocation(depth, parentEntry)
    }

    override fun stackSize(): Int = stack.size

    override fun isInline(): Boolean = current().sourceInfo?.startsWith("CC") == true

    private fun getParentAt(i: Int): CompositionGroup? {
        // Counts from the top: 0 is the current group and 1 its parent. For a stack of size 4 and
        // i = 1, this reads stack[2].
        return if (stack.size > i) stack[stack.size - i - 1] else null
    }

    private fun pop(): CompositionGroup = stack.removeLast()

    private fun push(node: CompositionGroup) {
        stack.addLast(node)
    }
}
