/*
 * Two-argument composable callback that captures fourteen values at construction. On each invoke
 * it passes them in a fixed order, followed by the composer and the change value, to
 * MessageComposables.messageCompose and returns its result. All fields are final, so every call
 * renders from the same captured values.
 */
package garsanex;

import androidx.compose.foundation.layout.x1_2;

import io.getstream.chat.android.models.Message;

import java.util.List;

import functional.ArrangementFunction;
import functional.ContentFunction;
import functional.Function1;
import functional.Function2;

import composition.Composer;

public final class MessageComposeFunction implements Function2 {
  public final x1_2 layoutModifier;
  public final List items;
  public final int columns;
  public final float spacing;
  public final int padding;
  public final Message message;
  public final boolean enabled;
  public final Function1 onClick;
  public final Function1 onLongClick;
  public final ContentFunction content;
  public final ArrangementFunction arrangement;
  public final int width;
  public final int height;
  public final int flags;

  /**
   * Stores each argument as given, with no checks; references are not copied, so null is kept and
   * later changes to the list or message are seen on invoke.
   */
  public MessageComposeFunction(x1_2 layoutModifier, List items, int columns, float spacing, int padding, Message message, boolean enabled, Function1 onClick, Function1 onLongClick, ContentFunction content, ArrangementFunction arrangement, int width, int height, int flags) {
    this.layoutModifier = layoutModifier;
    this.items = items;
    this.columns = columns;
    this.spacing = spacing;
    this.padding = padding;
    this.message = message;
    this.enabled = enabled;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.content = content;
    this.arrangement = arrangement;
    this.width = width;
    this.height = height;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // The second argument is cast to Integer, not narrowed from Number, so it must be a boxed
    // Integer or null. The captured fields go first and the composer and changed value last.
    return MessageComposables.messageCompose(this.layoutModifier, this.items, this.columns, this.spacing, this.padding,
        this.message, this.enabled, this.onClick, this.onLongClick, this.content, this.arrangement,
        this.width, this.height, this.flags, (Composer)composer, (Integer)changed);
  }
}
