package app.lifecycle.viewmodel

/**
 * Mutable [CreationExtras].
 * To construct a [MutableCreationExtras]
 * - Pass another instance of [CreationExtras] directly to the constructor. At that point extras
 * will be copied over.
 * - Default, empty [CreationExtras] will be used if no parameters are passed
 *
 * @param[initialExtras] set of extras to start with. The behavior is the same as [set],
 * but that can be useful if new extras are created as mutable under the hood and then returned
 * in an immutable form.
 */
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) :
    CreationExtras() {
    init {
        // Entries are copied once, here. Later changes to initialExtras are not seen by this
        // instance.
        extras += initialExtras.extras
    }

    /**
     * The cast is unchecked. A value whose type differs from the key's T fails only where the
     * caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: CreationExtrasKey<T>): T? = extras[key] as T?

    /**
     * Associates the [key] with the given [t]. If [CreationExtras]
     * previously contained a mapping for the key, the old value is replaced by the specified value.
     */
    fun <T> set(key: CreationExtrasKey<T>, t: T) {
        // Replaces any earlier value for the same key.
        extras.put(key, t)
    }
}
