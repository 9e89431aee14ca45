package torvavel;

import contracts.NonNull;

/**
 * Holds no state, so every instance behaves the same.
 */
public final class VersionHolder {
	
	/**
	 * Shared instance.
	 */
	@NonNull
	public static final VersionHolder instance = new VersionHolder(0);
	
	public VersionHolder() {
	}
	
	public VersionHolder(int i) {
	}
}
