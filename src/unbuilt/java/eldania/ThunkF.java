/*
 * Deferred call that captures an OptionsBase and a Lock. invoke forwards both to
 * OptionsBase.compute and returns its result.
 */
package eldania;

import app.util.functional.Function0;
import locks.Lock;

public class ThunkF implements Function0 {
	public final OptionsBase options;
	public final Lock lock;

	public ThunkF(OptionsBase options, Lock lock) {
		this.options = options;
		this.lock = lock;
	}

	@Override
	public Object invoke() {
		return OptionsBase.compute(this.options, this.lock);
	}

}
