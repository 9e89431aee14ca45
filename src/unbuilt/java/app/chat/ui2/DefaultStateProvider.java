/*
 * Calls ChatComposables.defaultState anew on each invocation and returns its result; nothing is
 * cached here.
 */
package app.chat.ui2;

import app.util.functional.Function0;

public final class DefaultStateProvider implements Function0 {
    public DefaultStateProvider() {}

    @Override
    public final Object invoke() {
        return ChatComposables.defaultState();
    }

    public DefaultStateProvider(int ignored) {}
}
