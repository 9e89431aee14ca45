package app.lifecycle.viewmodel

/**
 * A key/value storage used by [androidx.lifecycle.ViewModelProvider.Factory] to pass arguments
 * to [androidx.lifecycle.ViewModelProvider.Factory.create].
 */
abstract class CreationExtras internal constructor() {
    /**
     * Kept in the base class so MutableCreationExtras can copy entries from any CreationExtras
     * instance. Null values are allowed.
     */
    internal val extras = mutableMapOf<CreationExtrasKey<*>, Any?>()

    /**
     * Key for the elements of [CreationExtras].
     */
    interface CreationExtrasKey<T>

    /**
     * Returns the stored element or `null`.
     */
    abstract operator fun <T> get(key: CreationExtrasKey<T>): T?

    /**
     * Empty extras to be used by those who don't have [CreationExtras].
     */
    object Empty : CreationExtras() {
        // Always null, whatever key is given.
        override operator fun <T> get(key: CreationExtrasKey<T>): T? = null
    }
}
