/*
 * Job completion handler that resumes a continuation with the job's final state. It resumes with a
 * failure carrying the recorded cause if the job completed exceptionally, and otherwise with the
 * unboxed result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.JobNode
import kotlinx.coroutines.unboxState

internal class ResumeOnCompletionHandler<T>(
    private val continuation: CancellableContinuationImpl<T>
) : JobNode() {
    override fun invoke(cause: Throwable?) {
        val state = job.state
        if (state is CompletedExceptionally) {
            continuation.resumeWith(Result.failure(state.cause))
        } else {
            // The cast is unchecked because of type erasure, so a wrong type only fails where the
            // caller uses the value.
            @Suppress("UNCHECKED_CAST")
            continuation.resumeWith(Result.success(state.unboxState() as T))
        }
    }
}
