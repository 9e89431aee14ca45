/*
 * Function adapter: invoke casts its argument to Pair and passes it, with the stored options, to
 * OptionsBase.mapPair.
 */
package eldania;

import functional.Function1;
import lang.Pair;

public class FunctionWrapperA implements Function1 {
	public final OptionsBase options;

	public FunctionWrapperA(OptionsBase options) {
		this.options = options;
	}

	@Override
	public Object invoke(Object info) {
		return OptionsBase.mapPair(this.options, (Pair) info);
	}

}
