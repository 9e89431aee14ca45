/*
 * Holds one shared Function2, lambda, made by wrapping UserMemberPreview.INSTANCE in a b_2 with a
 * fixed integer and false; getLambda returns its current value.
 */
package ui.previews;

import k2.b_2;

import contracts.l_2;

import xq0.Unit;

import z1.Composer;

import app.util.functional.Function2;

public final class UserMemberPreviews {
    @l_2
    public static final UserMemberPreviews INSTANCE = new UserMemberPreviews();
    @l_2
    public static Function2<Composer, Integer, Unit> lambda =
            (Function2<Composer, Integer, Unit>) (Function2) new b_2(744852732, false, UserMemberPreview.INSTANCE);

    @l_2
    public final Function2<Composer, Integer, Unit> getLambda() {
        return lambda;
    }
}
