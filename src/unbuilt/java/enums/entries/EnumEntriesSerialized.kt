package enums.entries

import java.io.Serializable

// Keeps only the enum class; the entries are rebuilt from its constants.
internal class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {

    /**
     * The array's component type gives the enum class even when the array is empty.
     */
    private val entryClass: Class<E> = entries.javaClass.componentType as Class<E>

    private fun restoreEntries(): Any = enumEntriesOf(entryClass.enumConstants)

    companion object {
        const val SERIAL_VERSION = 0L
    }
}
