/*
 * Deferred call that pairs an Adapter with an EventSource. Both are fixed at construction and
 * handed to OptionsBase.adapt on each invoke.
 */
package eldania;

import adapters.Adapter;
import events.EventSource;
import app.util.functional.Function0;

public class ThunkI implements Function0 {
	public final Adapter adapter;
	public final EventSource source;
	public ThunkI(Adapter adapter, EventSource eventSource) {
		this.adapter = adapter;
		this.source = eventSource;
	}

	@Override
	public Object invoke() {
		return OptionsBase.adapt(this.adapter, this.source);
	}

}
