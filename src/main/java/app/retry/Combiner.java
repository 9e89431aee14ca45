package app.retry;

import androidx.annotation.Nullable;

/**
 * A combiner function to combiner the input and result together,
 * which checks the retry logic before each retry.
 * If the combiner returns null value, the retries will be aborted.
 * @param <TInput> Input type.
 * @param <TResult> Result type.
 */
public interface Combiner<TInput, TResult> {
    /**
     * Combine the input and result, and determine if the current retry is needed.
     * @param input Input.
     * @param result Result.
     * @return Input or null.
     */
    @Nullable
    TInput combine(TInput input, TResult result);
}
