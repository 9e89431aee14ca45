/*
 * Defers a call. The use case and context are captured at construction. Each invoke passes both to
 * ThunkTargets.resolveWithContext and returns its result, so the work is repeated on every
 * invocation.
 */
package app.eldania;

import app.util.functional.Function0;

import resolution.ThunkContext;

public class ResultThunk implements Function0 {
    public final GetScoreOverParUseCase source;
    public final ThunkContext context;

    public ResultThunk(GetScoreOverParUseCase source, ThunkContext context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public Object invoke() {
        return ThunkTargets.resolveWithContext(source, context);
    }
}
