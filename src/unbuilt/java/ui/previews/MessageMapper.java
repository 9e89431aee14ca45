/*
 * Adapts MessageMapping.map to Function1; an argument that is not a ChannelAction throws
 * ClassCastException.
 */
package ui.previews;

import evsato.ChannelAction;

import app.util.functional.Function1;

public final class MessageMapper implements Function1 {
  @Override
  public final Object invoke(Object o) {
    return MessageMapping.map((ChannelAction) o);
  }
}
