/*
 * Deferred call that fixes an EventData and a flag at construction. Each invoke passes both to
 * GetScoreOverParUseCase.computeForEvent.
 */
package eldania;

import events.EventData;
import app.util.functional.Function0;

public class ThunkD implements Function0 {
	public final EventData event;
	public final boolean enabled;

	public ThunkD(EventData eventData, boolean bl) {
		this.event = eventData;
		this.enabled = bl;
	}

	@Override
	public Object invoke() {
		return GetScoreOverParUseCase.computeForEvent(this.event, this.enabled);
	}
}
