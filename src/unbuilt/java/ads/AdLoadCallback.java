/*
 * Single-method callback interface handed a non-null LoadedAd.
 */
package ads;

import adloading.LoadedAd;

import androidx.annotation.NonNull;

public interface AdLoadCallback {
  void onAdLoaded(@NonNull LoadedAd ad);
}
