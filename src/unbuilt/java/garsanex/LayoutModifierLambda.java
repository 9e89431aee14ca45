/*
 * One-argument function that forwards its argument, cast to p0_2, to
 * MessageComposables.layoutModifier and returns that call's result unchanged.
 */
package garsanex;

import androidx.compose.ui.layout.p0_2;

import functional.Function1;

public final class LayoutModifierLambda implements Function1 {
    public LayoutModifierLambda() {}

    @Override
    public final Object invoke(Object param) {
        return MessageComposables.layoutModifier((p0_2)param);
    }

    public LayoutModifierLambda(int i) {}
}
