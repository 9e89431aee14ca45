/*
 * Builds EnumEntries values: unsupportedEntries always throws, and the other two wrap an array in
 * EnumEntriesList.
 */
package enums.entries

@SinceKotlin("2.0")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T : Enum<T>> unsupportedEntries(): EnumEntries<T> {
    throw NotImplementedError()
}

/**
 * Calls entriesProvider once, eagerly, and keeps the array it returns.
 */
@SinceKotlin("1.8")
@PublishedApi
internal fun <E : Enum<E>> enumEntriesFromProvider(entriesProvider: () -> Array<E>): EnumEntries<E> =
    EnumEntriesList(entriesProvider())

@SinceKotlin("1.8")
@PublishedApi
internal fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntries<E> =
    EnumEntriesList(entries)
