/*
 * Casts the input to Command and returns ChatComposables.lookupCommand's result for it; a null
 * input passes the cast unchanged.
 */
package app.chat.ui2;

import io.getstream.chat.android.models.Command;

import functional.Function1;

public final class CommandLookupFunction implements Function1 {
    public CommandLookupFunction() {}

    @Override
    public final Object invoke(Object input) {
        return ChatComposables.lookupCommand((Command) input);
    }

    public CommandLookupFunction(int ignored) {}
}
