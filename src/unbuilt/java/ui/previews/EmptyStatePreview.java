/*
 * Composable that calls EventSender.send with 200 and fixed remaining arguments, kept as a
 * Function2 singleton that LoadingPreviews wraps.
 */
package ui.previews;

import xq0.Unit;

import z1.Composable;
import z1.ComposableTarget;
import z1.Composer;

import app.util.functional.Function2;

public final class EmptyStatePreview implements  Function2{

    public static final EmptyStatePreview INSTANCE = new EmptyStatePreview();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Preview(Composer composer, int $changed) {
        // When $changed & 3 is 2 and composer.r() is true, g0 runs instead; otherwise send runs,
        // e.g. $changed 0 always sends.
        if ((($changed&3) == 2) && composer.r()) {
            composer.g0();
        } else {
            EventSender.send(200, null, 0L, composer, 6, 6);
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the first argument to Composer and unboxes the second through Number before
        // calling Preview.
        this.Preview((Composer)composer, ((Number)changed).intValue());
        return Unit.a;
    }

}
