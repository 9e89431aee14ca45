/*
 * Deferred call: invoke returns GetScoreOverParUseCase.computeDefault for the use case captured at
 * construction.
 */
package eldania;

import app.util.functional.Function0;

public class ThunkE implements Function0 {
	public final GetScoreOverParUseCase useCase;

	public ThunkE(GetScoreOverParUseCase useCase) {
		this.useCase = useCase;
	}

	@Override
	public Object invoke() {
		return GetScoreOverParUseCase.computeDefault(this.useCase);
	}

}
