/*
 * Subclass of pd.a_2 whose only addition is a no-arg constructor passing 0 upward.
 */
package app.legacy;

public class LegacyAdapter extends pd.a_2 {
    public LegacyAdapter() {
        super(0);
    }
}
