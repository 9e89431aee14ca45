package app.chat.ui2;

import functional.Function1;

/**
 * Adapter that casts its argument to String and hands it to ChatComposables.parseString; a
 * non-String input throws ClassCastException.
 */
public final class ParseStringFunction implements Function1 {
    public ParseStringFunction() {}

    @Override
    public final Object invoke(Object input) {
        return ChatComposables.parseString((String) input);
    }

    public ParseStringFunction(int ignored) {}
}
