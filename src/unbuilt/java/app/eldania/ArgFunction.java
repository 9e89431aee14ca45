/*
 * Adapts a ThunkModel into a one-argument function by passing the model and the argument to
 * ThunkModel.applyModelArg.
 */
package app.eldania;

import app.util.functional.Function1;

import args.ModelArg;

public class ArgFunction implements Function1 {
	public final ThunkModel model;

	public ArgFunction(ThunkModel model) {
		this.model = model;
	}

	@Override
	public Object invoke(Object arg) {
		// An argument that is not a ModelArg fails here with a ClassCastException.
		return ThunkModel.applyModelArg(model, (ModelArg) arg);
	}
}
