/*
 * Single-method callback interface receiving a t30_2 value and a custom data string.
 */
package ads;

import com.google.android.gms.internal.ads.t30_2;

public interface AdMetadataCallback {
  void onMetadata(t30_2 interstitialAdData, String customData);
}
