/*
 * No-argument function object whose invoke delegates to DefaultContent.createEmptyContent and so
 * returns null. The int constructor ignores its argument.
 */
package app.ui.compose;

import app.util.functional.Function0;

public final class DefaultContentFactory implements Function0 {
  public DefaultContentFactory() {
  }

  @Override
  public final Object invoke() {
    return DefaultContent.createEmptyContent();
  }

  public DefaultContentFactory(int i) {
  }
}
