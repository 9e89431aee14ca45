/*
 * Renders ChannelPreview for the shared preview channel and user in the Connected state, as a
 * stateless Function2 singleton. invoke unpacks the composer and the integer, calls Content, and
 * returns Unit. Content either draws the preview or calls composer.g0().
 */
package km0;

import androidx.compose.foundation.layout.c2_2;
import androidx.compose.ui.Modifier;

import io.getstream.chat.android.models.ConnectionState;

import app.util.functional.Function2;

import previewdata.PreviewChannels;
import previewdata.PreviewUsers;

import base.Unit;

import runtime.Composable;
import runtime.ComposableTarget;
import runtime.Composer;

public final class ConnectedPreview implements Function2 {
    public static final ConnectedPreview INSTANCE = new ConnectedPreview();

    public ConnectedPreview() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(Composer composer, int changed) {
        // Compose only when the inputs changed or the composer cannot skip
        if ((changed & 3) != 2 || !composer.r()) {
            // The modifier is built from Modifier.Companion through two c2_2 helpers. The later
            // optional arguments go as null, 0L or 0.0F.
            Modifier modifier = c2_2.F(c2_2.h(Modifier.Companion, 0.0F, 1, null), null, false, 3, null);
            ChannelPreviewKt.ChannelPreview(PreviewChannels.channel, PreviewUsers.user, ConnectionState.Connected.INSTANCE, modifier, null, null, 0L, null, 0.0F, null, null, null, null, null, null, composer, 3510, 0, 32752);
            return;
        }
        composer.g0();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Any boxed number is accepted as the second argument through intValue; a first argument
        // that is not a Composer throws ClassCastException.
        this.Content((Composer) p1, ((Number)p2).intValue());
        return Unit.INSTANCE;
    }
}
