/*
 * Recovers from unreadable DataStore data by passing the CorruptionException to a supplied factory
 * and using the value it returns as the replacement data.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

internal class ProduceNewDataCorruptionHandler<T : Any>(
    private val produceNewData: (CorruptionException) -> T,
) : CorruptionHandler<T> {
    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
