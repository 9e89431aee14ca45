/*
 * Kotlin no-argument function that does nothing and returns Unit.INSTANCE; the int constructor
 * ignores its argument.
 */
package app.chat.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyResultLambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyResultLambda() {
    }

    public EmptyResultLambda(int i) {
    }
}
