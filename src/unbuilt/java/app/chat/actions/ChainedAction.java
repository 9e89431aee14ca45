package app.chat.actions;

import io.getstream.chat.android.models.User;

/**
 * Takes a User argument, ignores it, and runs the wrapped callback.
 */
public final class ChainedAction implements vr0.l_2 {
    public final vr0.a_2 action;

    public ChainedAction(final vr0.a_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        vr0.a_2 callback = this.action;
        // The cast only checks the argument type; the user is never read.
        User user = (User) obj;
        // A null action fails here with NullPointerException.
        callback.invoke();
        return xq0.g2_2.a;
    }
}
