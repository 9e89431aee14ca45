/*
 * Immutable state holding a list of rows, each keyed by an Int id.
 */
package elroza

data class ElroZaLocationViewState(
        val items: List<Item>
) {

    /**
     * isSelected marks whether this row counts as chosen.
     */
    data class Item(
            val id: Int,
            val name: String,
            val description: String,
            val isSelected: Boolean
    )
}
