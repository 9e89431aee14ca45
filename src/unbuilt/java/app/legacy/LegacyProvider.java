/*
 * Empty subclass of pd.e_2; its implicit constructor calls the no-arg super constructor.
 */
package app.legacy;

public class LegacyProvider extends pd.e_2 {
}
