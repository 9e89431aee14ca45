package dropdown

/** One entry of a drop-down list: [id] identifies it, [name] is the text shown. */
data class DropDownItem @JvmOverloads constructor(
    val id: Int,
    val name: String,
    val description: String? = null,
)
