/*
 * Builds EndRoundData from a NumberFormatter: get() reads the formatter from the held c_2 and
 * hands it to the static provide, which constructs the object.
 */
package app.factories.session;

import app.core.NumberFormatter;

import sh0.e_2;
import sh0.h_2;
import sh0.t_2;
import sh0.u_2;

import di.support.c_2;

@e_2
@t_2
@u_2
public final class AccountModelFactory implements h_2<EndRoundData> {
  public final c_2<NumberFormatter> provider;

  public AccountModelFactory(c_2<NumberFormatter> provider) {
    this.provider = provider;
  }

  public static AccountModelFactory create(c_2<NumberFormatter> provider) {
    return new AccountModelFactory(provider);
  }

  /**
   * Creates a new EndRoundData on every call.
   */
  public static EndRoundData provide(NumberFormatter numberFormatter) {
    return new EndRoundData(numberFormatter);
  }

  @Override
  public EndRoundData get() {
    return provide(provider.get());
  }
}
