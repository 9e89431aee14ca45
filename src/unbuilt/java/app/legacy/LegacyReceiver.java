/*
 * Empty subclass of pd.d_2 that adds no fields, methods or overrides.
 */
package app.legacy;

public class LegacyReceiver extends pd.d_2 {
}
