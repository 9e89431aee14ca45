/*
 * Kotlin zero-argument function with no side effects, returning the shared Unit instance on every
 * call.
 */
package garsanex;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitSupplierNoOp implements Function0 {
  public UnitSupplierNoOp() {}

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }

  public UnitSupplierNoOp(int i) {}
}
