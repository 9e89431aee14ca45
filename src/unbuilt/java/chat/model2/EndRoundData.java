package chat.model2;

import java.util.function.Function;

/**
 * Maps an {@link Analytics} instance to its value.
 */
public final class EndRoundData implements Function {

  /**
   * Unparameterised Function; apply throws ClassCastException for any input that is not an
   * Analytics.
   */
  public EndRoundData() {}

  @Override
  public final Object apply(Object config) {
    return ((Analytics) config).getValue();
  }

  /**
   * The int argument is ignored.
   */
  public EndRoundData(int i) {}

}
