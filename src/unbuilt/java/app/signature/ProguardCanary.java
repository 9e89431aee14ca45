package app.signature;

import sdk.SdkApi;

@SdkApi
public final class ProguardCanary {

  @SdkApi
  public static final String proguardCanary = "gms_proguard_canary";
}
