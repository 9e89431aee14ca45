/*
 * Deprecated final subclass of AdDimensions that forwards its three ints unchanged.
 */
package mediation;

import ads.AdDimensions;

@Deprecated
public final class LegacyAdSize extends AdDimensions {
    public LegacyAdSize(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
