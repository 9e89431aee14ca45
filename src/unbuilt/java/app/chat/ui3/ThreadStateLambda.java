/*
 * Casts its argument to a no-argument function and returns whatever ComposeHelper.remember yields
 * for it; other types throw ClassCastException.
 */
package app.chat.ui3;

import app.util.functional.Function0;
import app.util.functional.Function1;

public final class ThreadStateLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposeHelper.remember((Function0) obj);
    }

    public ThreadStateLambda() {
    }

    public ThreadStateLambda(int i) {
    }
}
