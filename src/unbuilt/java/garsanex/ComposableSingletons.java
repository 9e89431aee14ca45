/*
 * Holds one shared Compose lambda that wraps ComposableLambdaHolder.INSTANCE. It is created once
 * when the class is initialised and returned by getLambda.
 */
package garsanex;

import lambdas.ComposableLambda;

import functional.Function2;

import contracts.NonNull;

import core.Unit;

import composition.Composer;

public final class ComposableSingletons {
  @NonNull
  public static final ComposableSingletons INSTANCE = new ComposableSingletons();
  /**
   * Static and not final, so assigning it changes what every later getLambda call returns.
   */
  @NonNull
  public static Function2<Composer, Integer, Unit> lambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambda(1443790160, false, ComposableLambdaHolder.INSTANCE);

  public ComposableSingletons() {}

  @NonNull
  public final Function2<Composer, Integer, Unit> getLambda() {
    return lambda;
  }

  public ComposableSingletons(int i) {}
}
