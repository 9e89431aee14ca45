/*
 * Function with no state, shared through the static instance. invoke casts its argument to
 * EventData and returns Analytics.mapEvent for it.
 */
package eldania;

import events.EventData;
import functional.Function1;

public class ThunkB implements Function1 {
	public static final ThunkB instance = new ThunkB(0);

	public ThunkB() {
	}

	@Override
	public Object invoke(Object eventData) {
		return Analytics.mapEvent((EventData) eventData);
	}

	// Unused argument; only distinguishes this constructor.
	public ThunkB(int i) {
	}
}
