/*
 * Kotlin one-argument function that unboxes its Float argument, discards the value and returns
 * Unit; a non-Float argument throws ClassCastException and null throws NullPointerException.
 */
package garsanex;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FloatIgnoreLambda implements Function1 {
  public FloatIgnoreLambda() {}

  @Override
  public final Object invoke(Object value) {
    ((Float) value).floatValue();
    return Unit.INSTANCE;
  }

  public FloatIgnoreLambda(int i) {}
}
