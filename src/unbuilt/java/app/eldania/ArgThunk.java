/*
 * Adapts a ThunkGraph into a one-argument function by passing the graph and the argument to
 * ThunkGraph.applyArg.
 */
package app.eldania;

import app.util.functional.Function1;

import args.ArgModel;

public class ArgThunk implements Function1 {
	public final ThunkGraph graph;

	public ArgThunk(ThunkGraph graph) {
		this.graph = graph;
	}

	@Override
	public Object invoke(Object arg) {
		// Any argument other than an ArgModel throws a ClassCastException at this cast.
		return ThunkGraph.applyArg(graph, (ArgModel) arg);
	}
}
