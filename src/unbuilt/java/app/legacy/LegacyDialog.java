/*
 * Subclass of pd.i_2 that declares no members, so it inherits everything unchanged.
 */
package app.legacy;

public class LegacyDialog extends pd.i_2 {
}
