/*
 * Holds a session and an argument bundle. invoke hands both to ThunkSession.resolveArgs on each
 * call and returns its result.
 */
package app.eldania;

import app.util.functional.Function0;

import args.ArgBundle;

public class StateArgThunk implements Function0 {
	public final ThunkSession session;
	public final ArgBundle args;

	public StateArgThunk(ThunkSession session, ArgBundle args) {
		this.session = session;
		this.args = args;
	}

	@Override
	public Object invoke() {
		return ThunkSession.resolveArgs(session, args);
	}
}
