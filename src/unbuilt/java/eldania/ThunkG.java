/*
 * Deferred call: invoke returns OptionsBase.computeAll for the options captured at construction.
 */
package eldania;

import app.util.functional.Function0;

public class ThunkG implements Function0 {
	public final OptionsBase options;

	public ThunkG(OptionsBase options) {
		this.options = options;
	}

	@Override
	public Object invoke() {
		return OptionsBase.computeAll(this.options);
	}

}
