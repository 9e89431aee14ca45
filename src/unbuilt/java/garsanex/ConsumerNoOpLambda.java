/*
 * One-argument function that casts its argument to CallbackItem, ignores it and returns Unit; an
 * argument of another type throws ClassCastException, while null passes.
 */
package garsanex;

import functional.Function1;

import core.Unit;

import callbacks.CallbackItem;

public final class ConsumerNoOpLambda implements Function1 {
  public ConsumerNoOpLambda() {}

  @Override
  public final Object invoke(Object value) {
    CallbackItem item = (CallbackItem) value;
    return Unit.INSTANCE;
  }

  public ConsumerNoOpLambda(int i) {}
}
