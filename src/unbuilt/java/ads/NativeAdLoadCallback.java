/*
 * Single-method callback interface handed a NativeAd.
 */
package ads;

@Deprecated
public interface NativeAdLoadCallback {
  void onNativeAdLoaded(NativeAd loadedAd);
}
