/*
 * Composable that hands MessagePreviewData.messages, true and fixed other arguments to
 * MessageListView.show, kept as a Function2 singleton that MessageListPreviews wraps.
 */
package ui.previews;

import wk0.MessagePreviewData;

import xq0.Unit;

import z1.Composable;
import z1.ComposableTarget;
import z1.Composer;

import app.util.functional.Function2;

public final class MessageListPreview implements  Function2{

    public static final MessageListPreview INSTANCE = new MessageListPreview();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Preview(Composer composer, int $changed) {
        if ((($changed & 3) == 2) && composer.r()) {
            composer.g0();
        } else {
            // Reached whenever $changed & 3 is not 2, or composer.r() is false; for example
            // $changed 3 gives 3 and always gets here.
            MessageListView.show(MessagePreviewData.messages, true, null, 3, composer, 3126, 4);
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxing through Number accepts any numeric box for the change mask.
        this.Preview((Composer)composer, ((Number)changed).intValue());
        return Unit.a;
    }
}
