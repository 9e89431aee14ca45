/*
 * Has the same fields, order and casts as MessageItemLambda; the only difference is the target,
 * Round.messageList, which receives the eleven stored values followed by the cast composer and
 * flags.
 */
package chat.compose.ui;

import androidx.compose.ui.graphics.f4_2;
import androidx.compose.ui.text.w0_2;

import app.util.functional.a_2;

public final class MessageListLambda implements vr0.p_2 {

    public final String primaryText;
    public final String secondaryText;
    public final androidx.compose.ui.e_2 modifier;
    public final f4_2 shape;
    public final w0_2 textStyle;
    public final w2.e_2 painter;
    public final String description;
    public final long offset;
    public final a_2 onClick;
    /**
     * changed and defaults never change after construction, so each invoke passes identical
     * values.
     */
    public final int changed;
    public final int defaults;

    public MessageListLambda(String primaryText, String secondaryText, androidx.compose.ui.e_2 modifier, f4_2 shape, w0_2 textStyle, w2.e_2 painter, String description, long offset, a_2 onClick, int changed, int defaults) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.modifier = modifier;
        this.shape = shape;
        this.textStyle = textStyle;
        this.painter = painter;
        this.description = description;
        this.offset = offset;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // A wrong argument type throws ClassCastException before messageList runs; a null flags is
        // passed on as null.
        z1.t_2 typedComposer = (z1.t_2) composer;
        Integer intValue = (Integer) flags;
        return Round.messageList(primaryText, secondaryText, modifier, shape, textStyle, painter, description, offset, onClick, changed, defaults, typedComposer, intValue);
    }
}
