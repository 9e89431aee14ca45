/*
 * Casts the argument to User and returns what ChatComposables.lookupUser produces for it; other
 * types throw ClassCastException.
 */
package app.chat.ui2;

import io.getstream.chat.android.models.User;

import functional.Function1;

public final class UserLookupFunction implements Function1 {
    public UserLookupFunction() {}

    @Override
    public final Object invoke(Object input) {
        return ChatComposables.lookupUser((User) input);
    }

    public UserLookupFunction(int ignored) {}
}
