/*
 * Kotlin zero-argument function that returns the object captured at construction, the same
 * reference on every call.
 */
package garsanex;

import kotlin.jvm.functions.Function0;

public final class ObjectSupplier implements Function0 {
  public final Object value;

  public ObjectSupplier(Object value) {
    this.value = value;
  }

  @Override
  public final Object invoke() {
    return this.value;
  }
}
