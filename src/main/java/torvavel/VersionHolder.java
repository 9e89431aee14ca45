package torvavel;

import androidx.navigation.NavController;
import androidx.annotation.NonNull;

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

	/** The signed-in graph's holder; the navigation controller is not kept. */
	public VersionHolder(NavController navController) {
	}
}
