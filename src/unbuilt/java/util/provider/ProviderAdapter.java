/*
 * Wraps one e2_2 object; each invoke call returns whatever DateUtils.d gives for that object.
 */
package util.provider;

import du0.e2_2;
import app.util.functional.a_2;

public class ProviderAdapter implements a_2 {
    public final e2_2 provider;

    public ProviderAdapter(e2_2 provider) {
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return util.provider.DateUtils.d(provider);
    }
}
