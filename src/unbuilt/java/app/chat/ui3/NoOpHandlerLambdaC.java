/*
 * Do-nothing Event handler returning Unit.INSTANCE; because of the cast, a non-Event argument
 * throws ClassCastException while null goes through.
 */
package app.chat.ui3;

import app.chat.event.Event;

import app.util.functional.Function1;
import app.util.lang.Unit;

public final class NoOpHandlerLambdaC implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Event event = (Event) obj;
        return Unit.INSTANCE;
    }

    public NoOpHandlerLambdaC() {

    }

    public NoOpHandlerLambdaC(int i) {
    }
}
