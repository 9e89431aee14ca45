/*
 * Subclass of pd.b_2 whose sole addition is a constructor calling super(0).
 */
package app.legacy;

public class LegacyView extends pd.b_2 {
    public LegacyView() {
        super(0);
    }
}
