/*
 * Neighbors callback that holds an OptionsBase. getNeighbors casts the node to EventSource and
 * returns OptionsBase.sourcesOf for it.
 */
package eldania;

import events.EventSource;
import graph.Traversal.Neighbors;

public class IterableWrapperB implements Neighbors {
	public final OptionsBase repository;

	public IterableWrapperB(OptionsBase repository) {
		this.repository = repository;
	}

	@Override
	public Iterable getNeighbors(Object obj) {
		return OptionsBase.sourcesOf(this.repository, (EventSource) obj);
	}

}
