/*
 * Deferred call that captures an Analytics and a Lock; nothing runs until invoke passes both to
 * Analytics.compute.
 */
package eldania;

import app.util.functional.Function0;
import locks.Lock;

public class ThunkA implements Function0 {
	public final Analytics analytics;
	public final Lock lock;

	public ThunkA(Analytics analytics, Lock lock) {
		this.analytics = analytics;
		this.lock = lock;
	}

	@Override
	public Object invoke() {
		return Analytics.compute(this.analytics, this.lock);
	}
}
