/*
 * Neighbors callback with no state, shared through the static instance. It casts each node to
 * EventNode and returns OptionsBase.neighborsOf for that node.
 */
package eldania;

import events.EventNode;
import graph.Traversal.Neighbors;

public class IterableWrapperA implements Neighbors {
	public static final IterableWrapperA instance = new IterableWrapperA(0);

	public IterableWrapperA() {
	}

	@Override
	public Iterable getNeighbors(Object obj) {
		return OptionsBase.neighborsOf(((EventNode) obj));
	}

	// Unused argument; only distinguishes this constructor.
	public IterableWrapperA(int i) {
	}

}
