/*
 * Helpers that create a CompletableDeferred, either already completed or optionally tied to a
 * parent Job, and complete one from a Result.
 */
package app.coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

fun <T> completedDeferred(value: T): CompletableDeferred<T> = CompletableDeferred<T>().apply { complete(value) }

fun <T> createDeferred(parent: Job? = null): CompletableDeferred<T> = CompletableDeferred(parent)

/**
 * Returns the Boolean from complete or completeExceptionally, which is false if the deferred was
 * already completed, so only the first completion takes effect.
 */
fun <T> CompletableDeferred<T>.completeWith(result: Result<T>): Boolean {
    return result.fold(
        onSuccess = { value -> this.complete(value) },
        onFailure = { cause -> this.completeExceptionally(cause) }
    )
}
