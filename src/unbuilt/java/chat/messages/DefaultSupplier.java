/*
 * Kotlin no-argument function that returns ChatSupplier.get() on each invoke, for callers that
 * expect a Function0.
 */
package chat.messages;

import kotlin.jvm.functions.Function0;

public final class DefaultSupplier implements Function0 {

  public DefaultSupplier() {}

  @Override
  public final Object invoke() {
    return ChatSupplier.get();
  }
}
