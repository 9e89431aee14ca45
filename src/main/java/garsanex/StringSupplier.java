/*
 * Kotlin zero-argument function that returns the String captured at construction on every call,
 * null included.
 */
package garsanex;

import kotlin.jvm.functions.Function0;

public final class StringSupplier implements Function0 {
  public final String value;

  public StringSupplier(String value) {
    this.value = value;
  }

  @Override
  public final Object invoke() {
    return this.value;
  }
}
