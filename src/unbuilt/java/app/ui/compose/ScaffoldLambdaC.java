/*
 * Function object that casts its argument to ScaffoldState and returns the result of
 * ScaffoldImpl.defaultStateListener. The int constructor ignores its argument.
 */
package app.ui.compose;

import app.util.functional.Function1;

public final class ScaffoldLambdaC implements Function1 {
  public ScaffoldLambdaC() {
  }

  @Override
  public final Object invoke(Object state) {
    return ScaffoldImpl.defaultStateListener((ScaffoldState) state);
  }

  public ScaffoldLambdaC(int i) {
  }
}
