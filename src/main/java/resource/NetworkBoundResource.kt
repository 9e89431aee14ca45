/*
 * Serves data from a local store and a remote source: asFlow emits the mapped cached value and
 * then a freshly fetched one, while asOutput returns one value, falling back to a default or
 * throwing ResourceNotFoundException. Subclasses supply the five abstract steps, which proceed
 * chains as fetch, map, save, then mapLocal.
 */
package resource

import com.evsara.shared.repository.common.utils.ResourceNotFoundException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.AppLogger.logError

abstract class NetworkBoundResource<LocalType, RemoteType, OutputType> {

    fun asFlow(
        shouldFetch: Boolean,
        forceRefresh: Boolean = shouldFetch
    ): Flow<OutputType> = flow {

        val localData = loadFromDb()
        if (localData != null) {
            val mapped = try {
                mapLocal(localData)
            } catch (e: Throwable) {
                logError(e)
                null
            }
            // A failed mapping only skips this early emission; the fetch still follows.
            if (mapped != null) emit(mapped)
        }
        // Returns early only when fetching is off and a cache exists; an empty cache always goes
        // to the network.
        if (!shouldFetch && localData != null) return@flow
        // Brief pause before the remote request
        delay(300L)

        // A null result ends the flow with ResourceNotFoundException, even after a cached value
        // was already emitted.
        val output = proceed(forceRefresh)
        if (output != null) emit(output)
        else throw ResourceNotFoundException()
    }

    suspend fun asOutput(
        shouldFetch: Boolean,
        forceRefresh: Boolean = shouldFetch,
        default: (() -> OutputType)? = null
    ): OutputType? {
        var output: OutputType? = null
        when {
            shouldFetch -> {
                output = proceed(forceRefresh)
            }

            else -> {
                val dbData = loadFromDb()
                if (dbData == null) {
                    // Nothing cached, so a refresh is forced.
                    output = proceed(true)
                } else {
                    output = try {
                        mapLocal(dbData)
                    } catch (e: Throwable) {
                        logError(e)
                        null
                    }
                    if (output == null) {
                        // Cached data that maps to null or fails is refetched without forcing.
                        output = proceed(false)
                    }
                }
            }
        }
        if (output == null) {
            if (default != null) output = default()
            else throw ResourceNotFoundException()
        }
        return output
    }

    abstract suspend fun loadFromDb(): LocalType?

    abstract suspend fun fetchFromNetwork(forceRefresh: Boolean): RemoteType?

    abstract suspend fun mapLocal(data: LocalType): OutputType?

    abstract suspend fun mapRemote(data: RemoteType): LocalType

    abstract suspend fun saveResult(data: LocalType)

    suspend fun proceed(shouldFetch: Boolean): OutputType? {
        val remoteData = fetchFromNetwork(shouldFetch) ?: return null
        val localData = mapRemote(remoteData)
        // Saving comes before mapLocal, so a throwing mapLocal still leaves the data stored.
        saveResult(localData)
        return mapLocal(localData)
    }
}
