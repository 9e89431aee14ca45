package app.bind;

import entries.Entry;

public final class ListenerBinder implements Binding.Listener {
	public ListenerBinder() {
	}

	@Override
	public final void onEntry(Entry entry) {
		// Every entry received goes straight to the shared Binding registry.
		Binding.Registry.register(entry);
	}

	// Unused argument; only distinguishes this constructor.
	public ListenerBinder(int i) {
	}
}
