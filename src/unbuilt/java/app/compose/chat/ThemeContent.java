/*
 * Composable content that draws a single icon, using a painter and a description string loaded
 * from app resources. The runtime calls invoke with a Composer and a boxed int of flags. invoke
 * unboxes the int, passes both to render, and returns Unit.
 */
package app.compose.chat;

import androidx.compose.foundation.layout.c2_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.graphics.x1_2;

import material.IconKt;

import resources.PainterResources;
import resources.StringResources;

import res.R;

import app.util.functional.Function2;

import lang.Unit;

import runtime.Composable;
import runtime.ComposableTarget;
import runtime.Composer;

public final class ThemeContent implements Function2 {
    public static final ThemeContent INSTANCE = new ThemeContent(0);

    public ThemeContent() {}

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void render(Composer composer, int i) {
        // The composer's previous output is kept only when the low two bits of i are exactly 2 and
        // the composer reports skipping. For example, i=2 or i=6 can skip, while i=0, 1 or 3
        // always draws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon(
                    PainterResources.painterResource(R.drawable.icon, composer, 0),
                    StringResources.stringResource(R.string.icon_description, composer, 0),
                    c2_2.H(e_2.c, null, false, 3, null),
                    x1_2.l(),
                    composer,
                    3456,
                    0
            );
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The flags arrive as a boxed Object, so they are read through Number.
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public ThemeContent(int i) {}
}
