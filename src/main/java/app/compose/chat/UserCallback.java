/*
 * A one-argument callback that casts its argument to User, which throws for any other type, then
 * returns Unit.
 */
package app.compose.chat;

import io.getstream.chat.android.models.User;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class UserCallback implements Function1 {
    public UserCallback() {}

    @Override
    public final Object invoke(Object obj) {
        User it = (User) obj;
        return Unit.INSTANCE;
    }

    public UserCallback(int i) {}
}
