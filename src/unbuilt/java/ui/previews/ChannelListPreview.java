/*
 * Composable that passes RoundPreviews.list to Round.show, kept as a Function2 singleton that
 * ChannelPreviews wraps.
 */
package ui.previews;

import wk0.RoundPreviews;

import xq0.Unit;

import z1.Composable;
import z1.ComposableTarget;
import z1.Composer;

import app.util.functional.Function2;

public final class ChannelListPreview implements  Function2{

    public static final ChannelListPreview INSTANCE = new ChannelListPreview();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Preview(Composer composer, int $changed) {
        // Only when $changed & 3 equals 2 does composer.r() get a say: true leads to g0, and any
        // other outcome reaches Round.show, e.g. $changed 1 gives 1.
        if ((($changed & 3) == 2) && composer.r()) {
            composer.g0();
        } else {
            Round.show(RoundPreviews.list, null, composer, 6, 2);
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The second argument may be any Number; it is narrowed to int before Preview runs, and
        // Unit.a is returned.
        this.Preview((Composer)composer, ((Number)changed).intValue());
        return Unit.a;
    }
}
