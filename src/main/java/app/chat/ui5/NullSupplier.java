/*
 * A no-argument Function0 whose invoke always returns null, and whose two constructors do nothing.
 */
package app.chat.ui5;

import kotlin.jvm.functions.Function0;

public final class NullSupplier implements Function0 {
	public NullSupplier() {
	}
	
	@Override
	public final Object invoke() {
		return null;
	}
	
	public NullSupplier(int i) {
	}
}
