/*
 * Single-method callback interface receiving one t30_2 value.
 */
package ads;

import com.google.android.gms.internal.ads.t30_2;

public interface ResultCallback {
  void onResult(t30_2 loadAdResult);
}
