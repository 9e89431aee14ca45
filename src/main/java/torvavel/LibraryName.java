/*
 * Holds one compile-time String constant, libraryName, and has no methods.
 */
package torvavel;

import androidx.annotation.NonNull;

public final class LibraryName {
	
	/**
	 * The library's name.
	 */
	@NonNull
	public static final String libraryName = "fire-core-ktx";
}
