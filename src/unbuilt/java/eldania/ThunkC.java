/*
 * Deferred call that captures a use case and a Lock. invoke hands both to
 * GetScoreOverParUseCase.compute and returns its result.
 */
package eldania;

import app.util.functional.Function0;
import locks.Lock;

public class ThunkC implements Function0 {
	public final GetScoreOverParUseCase useCase;
	public final Lock lock;

	public ThunkC(GetScoreOverParUseCase useCase, Lock lock) {
		this.useCase = useCase;
		this.lock = lock;
	}


	@Override
	public Object invoke() {
		return GetScoreOverParUseCase.compute(useCase, lock);
	}

}
