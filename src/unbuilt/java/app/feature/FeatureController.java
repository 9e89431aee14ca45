/*
 * Contract for checking availability against a Context, configuring through a callback that
 * receives a FeatureConfig, and releasing.
 */
package app.feature;

import android.content.Context;

import ux0.NotNull;
import app.util.functional.Function1;
import xq0.Unit;

public interface FeatureController {

  boolean isAvailable(@NotNull Context context);

  void configure(@NotNull Function1<? super FeatureConfig, Unit> request);

  void release();
}
