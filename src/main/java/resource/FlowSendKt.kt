/*
 * Resumes a continuation only while it is active, and drops values that arrive after cancellation
 * or completion.
 */
package resource

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

inline fun <T> CancellableContinuation<T>.sendIfOpen(value: T) {
  if (isActive) {
    resume(value)
  }
}
