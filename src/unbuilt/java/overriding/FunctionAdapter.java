/*
 * Wraps a Function so it can be used as an l_2. Each invoke forwards its argument to
 * Functions.apply together with the wrapped function and returns that result.
 */
package overriding;

import functional.Function;

import app.util.functional.l_2;

public class FunctionAdapter implements l_2 {
  public final Function function;

  public FunctionAdapter(Function function) {
    this.function = function;
  }

  @Override
  public Object invoke(Object obj) {
    return Functions.apply(function, obj);
  }
}
