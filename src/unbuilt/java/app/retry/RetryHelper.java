package app.retry;

/**
 * RetryHelper includes simple helper method to execute an operation and retries the operation.
 */
public final class RetryHelper {
    /**
     * Execute the operation and retries the operation when needed.
     * A combiner will be passed to the retries, so that the behavior of retries can be determined.
     * If the combiner returns null value, the retries will be aborted.
     * @param retries Maximum number of times the operation is invoked; values below 1 mean one invocation.
     * @param input Input parameters for the operation.
     * @param operation Operation delegate to be invoked.
     * @param retryCombiner Combiner to combiner the input and result together,
     * which checks the retry logic before each retry.
     * @param <TInput> Input type.
     * @param <TResult> Result type.
     * @return Result of the operation invocation.
     */
    public static <TInput, TResult, TException extends Throwable> TResult retry(
        final int retries,
        TInput input,
        final Operation<TInput, TResult, TException> operation,
        final Combiner<TInput, TResult> retryCombiner
    ) throws TException {
        // With zero or negative retries the operation runs once and the combiner is never
        // consulted.
        if (retries < 1) {
            return operation.apply(input);
        }

        TResult result;

        int retry = retries;

        // Example: retries = 3 runs the operation at most three times; a null from the combiner
        // stops earlier. The last result is returned even if the combiner rejected it.
        do {
            result = operation.apply(input);

            input = retryCombiner.combine(input, result);
        } while (input != null && --retry >= 1);

        return result;
    }
}
