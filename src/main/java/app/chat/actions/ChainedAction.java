/*
 * Adapts the stored no-argument action into a one-argument callback: invoke casts its argument to
 * User, ignores it, runs action and returns kotlin.Unit.INSTANCE.
 */
package app.chat.actions;

import io.getstream.chat.android.models.User;

public final class ChainedAction implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 action;

    public ChainedAction(final kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.functions.Function0 callback = this.action;
        User user = (User) obj;
        callback.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
