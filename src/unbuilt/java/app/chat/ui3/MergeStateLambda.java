/*
 * Adapts ListState.merge to a two-argument function; arguments must be CanBeSaved then ListState,
 * or a cast throws ClassCastException.
 */
package app.chat.ui3;

import saveable.CanBeSaved;

import app.util.functional.Function2;

public final class MergeStateLambda implements Function2 {
    @Override
    public final Object invoke(Object a, Object b) {
        return ListState.merge((CanBeSaved) a, (ListState) b);
    }

    public MergeStateLambda() {
    }

    public MergeStateLambda(int i) {
    }
}
