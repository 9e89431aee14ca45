/*
 * Property delegate that builds one DataStore the first time it is read and then returns that same
 * store for every later read. The store's file sits under the app's datastore folder, migrations
 * come from the application context, and the store runs in the supplied scope.
 */
package app.datastore2

import android.content.Context
import androidx.annotation.GuardedBy
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreDelegate<T : Any>(
    private val fileName: String,
    private val serializer: Serializer<T>,
    private val corruptionHandler: ReplaceFileCorruptionHandler<T>?,
    private val produceMigrations: (Context) -> List<DataMigration<T>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<T>> {

    /**
     * Volatile so the unlocked first read in getValue sees a store that another thread has already
     * published.
     */
    @GuardedBy("lock")
    @Volatile
    private var cachedStore: DataStore<T>? = null
    private val lock = Any()

    // The store is created once, lazily, under the lock (double-checked).
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<T> {
        return cachedStore ?: synchronized(lock) {
            if (cachedStore == null) {
                // The application context is used in place of thisRef, so the store and migrations
                // don't depend on the caller's Context.
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                cachedStore = DataStoreFactory.create(
                    serializer = serializer,
                    corruptionHandler = corruptionHandler,
                    migrations = migrations,
                    scope = scope
                ) {
                    // This file producer runs inside DataStore and resolves to
                    // filesDir/datastore/fileName.
                    applicationContext.getDataStoreFile(fileName)
                }
            }
            cachedStore!!
        }
    }
}
