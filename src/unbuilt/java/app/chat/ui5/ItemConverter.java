/*
 * A Function1 adapter that casts its argument to ImageState and returns
 * ReactionContent.convertItem's result; an argument of any other type throws ClassCastException.
 */
package app.chat.ui5;

import functional.Function1;

import app.ui.compose.ImageState;

public final class ItemConverter implements Function1 {
	public ItemConverter() {
	}
	
	@Override
	public final Object invoke(Object p1) {
		return ReactionContent.convertItem((ImageState) p1);
	}
	
	public ItemConverter(int i) {
	}
}
