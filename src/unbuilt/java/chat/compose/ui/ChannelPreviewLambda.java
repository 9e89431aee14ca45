/*
 * Captures the arguments of one ChannelPreviews.channelPreview call and replays them on each
 * invoke. The constructor stores fourteen values in final fields. invoke appends the two values it
 * receives, cast to z1.t_2 and Integer, as the last two arguments and returns the call's result
 * unchanged.
 */
package chat.compose.ui;

import androidx.compose.ui.graphics.f4_2;
import androidx.compose.ui.text.w0_2;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.User;

import app.util.functional.a_2;
import app.util.functional.q_2;

public final class ChannelPreviewLambda implements vr0.p_2 {

    public final Channel channel;
    public final User user;
    public final androidx.compose.ui.e_2 modifier;
    public final f4_2 shape;
    public final w0_2 textStyle;
    public final w0_2 secondTextStyle;
    public final boolean showIndicator;
    public final xk0.b_2 alignment;
    public final q_2 indicator;
    public final String description;
    public final a_2 onClick;
    /**
     * changed, changedExtra and defaults are fixed at construction and passed on untouched, so
     * every invoke sends the same values.
     */
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    public ChannelPreviewLambda(Channel channel, User user, androidx.compose.ui.e_2 modifier, f4_2 shape, w0_2 textStyle, w0_2 secondTextStyle, boolean showIndicator, xk0.b_2 alignment, q_2 indicator, String description, a_2 onClick, int changed, int changedExtra, int defaults) {
        this.channel = channel;
        this.user = user;
        this.modifier = modifier;
        this.shape = shape;
        this.textStyle = textStyle;
        this.secondTextStyle = secondTextStyle;
        this.showIndicator = showIndicator;
        this.alignment = alignment;
        this.indicator = indicator;
        this.description = description;
        this.onClick = onClick;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // A composer of any other type throws ClassCastException here; a null flags casts without
        // error and reaches channelPreview as null.
        z1.t_2 typedComposer = (z1.t_2) composer;
        Integer intValue = (Integer) flags;
        return ChannelPreviews.channelPreview(channel, user, modifier, shape, textStyle, secondTextStyle, showIndicator, alignment, indicator, description, onClick, changed, changedExtra, defaults, typedComposer, intValue);
    }
}
