/*
 * Zero-argument function that captures a message, its callbacks and display options at
 * construction. When invoked, it hands all eight values to MessageComposables.content and returns
 * that result. Each invoke repeats the call with the same captured values.
 */
package garsanex;

import io.getstream.chat.android.models.Message;

import functional.ContentFunction;
import app.util.functional.Function0;
import functional.Function1;

import back.BackCallback;

import options.MessageOptions;

public final class MessageComposeSupplier implements Function0 {
  public final Message message;
  public final ContentFunction channelType;
  public final BackCallback callback;
  public final int index;
  public final boolean flag;
  public final MessageOptions options;
  public final boolean enabled;
  public final Function1 handler;

  /**
   * References are stored without copying, so changes made later to these objects are visible when
   * invoke runs.
   */
  public MessageComposeSupplier(Message message, ContentFunction channelType, BackCallback callback,
      int index, boolean flag, MessageOptions options, boolean enabled, Function1 handler) {
    this.message = message;
    this.channelType = channelType;
    this.callback = callback;
    this.index = index;
    this.flag = flag;
    this.options = options;
    this.enabled = enabled;
    this.handler = handler;
  }

  @Override
  public final Object invoke() {
    return MessageComposables.content(message, this.channelType, this.callback, this.index,
        this.flag, this.options, this.enabled, this.handler);
  }
}
