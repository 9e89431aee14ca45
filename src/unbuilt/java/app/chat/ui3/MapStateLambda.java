/*
 * Adapts ListState.mapState to the one-argument function interface; a non-Map argument fails the
 * cast with ClassCastException.
 */
package app.chat.ui3;

import java.util.Map;

import app.util.functional.Function1;

public final class MapStateLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ListState.mapState((Map) obj);
    }

    public MapStateLambda() {
    }

    public MapStateLambda(int i) {
    }
}
