/*
 * Holds a single public string constant with a fixed literal value.
 */
package app.signature;

public final class ProguardCanary {

  public static final String proguardCanary = "gms_proguard_canary";
}
