/*
 * Holds optional consent choices for four Firebase Analytics consent types and turns them into a
 * map keyed by consent type. Lombok generates getters, setters and a no-argument constructor, so
 * every field starts as null until set.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Getter
@Setter
@NoArgsConstructor
public final class ConsentSettings {

  /// Ads
  @Nullable public FirebaseAnalytics.ConsentStatus adStorage;
  @Nullable public FirebaseAnalytics.ConsentStatus adUserData;
  @Nullable public FirebaseAnalytics.ConsentStatus adPersonalization;

  /// Analytics
  @Nullable public FirebaseAnalytics.ConsentStatus analyticsStorage;

  @NotNull
  public final Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> toConsentMap() {
    // A LinkedHashMap keeps insertion order, so entries come out as ad storage, analytics storage,
    // ad user data, then ad personalization, which is not the field order.
    Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentMap = new LinkedHashMap<>();

    // Null fields are left out rather than mapped; with every field null the result is an empty
    // map.
    if (this.adStorage != null) {
      consentMap.put(FirebaseAnalytics.ConsentType.AD_STORAGE, this.adStorage);
    }
    if (this.analyticsStorage != null) {
      consentMap.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, this.analyticsStorage);
    }
    if (this.adUserData != null) {
      consentMap.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, this.adUserData);
    }
    if (this.adPersonalization != null) {
      consentMap.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, this.adPersonalization);
    }

    return consentMap;
  }
}
