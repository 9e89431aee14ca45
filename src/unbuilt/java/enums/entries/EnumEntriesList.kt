package enums.entries

import java.io.Serializable

@SinceKotlin("1.8")
internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        // Throws IndexOutOfBoundsException unless index is in 0 until size.
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // Constant-time lookup by ordinal; the identity check rejects an element whose ordinal is
        // out of range or does not match this array.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int {
        return indexOf(element) // last is the same as first
    }

    // Stand-in object that only keeps the enum class of these entries
    private fun serialProxy(): Any = EnumEntriesSerialized(entries)
}
