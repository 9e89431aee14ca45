/*
 * Deferred call that, when invoked, returns OptionsBase.computeDefault for its captured options.
 */
package eldania;

import app.util.functional.Function0;

public class ThunkH implements Function0 {
	public final OptionsBase options;

	public ThunkH(OptionsBase options) {
		this.options = options;
	}

	@Override
	public Object invoke() {
		return OptionsBase.computeDefault(this.options);
	}

}
