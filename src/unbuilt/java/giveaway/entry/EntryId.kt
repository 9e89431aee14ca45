/*
 * Wraps an `EntryToken` and exposes its parts as strings; equality, hashing and printing all use
 * only `body()`, so ids with equal bodies act as one key in sets and maps.
 */
package giveaway.entry

class EntryId(
    @Suppress("PropertyName")
    val `value`: EntryToken
) {
    val word: String
        get() = `value`.word()
    val head: String
        get() = `value`.head()
    val tail: String
        get() = `value`.tail()
    val body: String
        get() = `value`.body()

    /**
     * Parses the string through the shared factory, then hands the token to the primary
     * constructor.
     */
    constructor(token: String): this(EntryTokenFactory.instance().parse(token))

    /**
     * Only `body()` is compared, which keeps equality consistent with `hashCode`.
     */
    override fun equals(other: Any?): Boolean {
        return other != null
            && other is EntryId
            && (this === other
            || `value`.body() == other.`value`.body())
    }

    companion object {
        // First id the factory provides.
        fun getEmpty(): EntryId {
            return EntryTokenFactory.instance().ids().get(0)
        }
    }

    override fun hashCode(): Int {
        return `value`.body().hashCode()
    }

    override fun toString(): String {
        return `value`.body()
    }
}
