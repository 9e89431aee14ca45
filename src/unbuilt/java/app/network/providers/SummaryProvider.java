/*
 * Obtains a SummaryDto from SummaryModule.provideSummary and returns it through p_2.f. getSummary
 * and the raw-typed get() both go through the static provide, so each call asks the module again;
 * getSummary keeps the SummaryDto type that get() returns as Object.
 */
package app.network.providers;

import app.resources2.SummaryDto;

import sh0.e_2;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

@e_2
@t_2
@u_2("javax.inject.Singleton")
public final class SummaryProvider implements h_2 {
  public final SummaryModule source;

  public SummaryProvider(SummaryModule source) {
    this.source = source;
  }

  public static SummaryProvider create(SummaryModule source) {
    return new SummaryProvider(source);
  }

  public static SummaryDto provide(SummaryModule source) {
    SummaryDto instance = source.provideSummary();
    return p_2.f(instance);
  }

  public SummaryDto getSummary() {
    return provide(source);
  }

  @Override
  public Object get() {
    return provide(source);
  }
}
