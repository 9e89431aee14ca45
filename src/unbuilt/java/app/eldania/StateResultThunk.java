/*
 * Defers a call. The use case and state handler are captured at construction. Each invoke passes
 * both to ThunkTargets.resolveWithHandler and returns what it gives, with no caching between
 * calls.
 */
package app.eldania;

import app.util.functional.Function0;

import state.StateHandler;

public class StateResultThunk implements Function0 {
    public final GetScoreOverParUseCase source;
    public final StateHandler handler;

    public StateResultThunk(GetScoreOverParUseCase source, StateHandler handler) {
        this.source = source;
        this.handler = handler;
    }

    @Override
    public Object invoke() {
        return ThunkTargets.resolveWithHandler(source, handler);
    }
}
