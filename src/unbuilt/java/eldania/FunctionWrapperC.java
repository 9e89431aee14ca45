/*
 * Function adapter: invoke casts its argument to EventNode and returns OptionsBase.mapNode applied
 * with the stored options.
 */
package eldania;

import events.EventNode;
import functional.Function1;

public class FunctionWrapperC implements Function1 {
	public final OptionsBase options;

	public FunctionWrapperC(OptionsBase options) {
		this.options = options;
	}

	@Override
	public Object invoke(Object obj) {
		return OptionsBase.mapNode(this.options, (EventNode) obj);
	}

}
