/*
 * A Function1 adapter that casts its argument to ImageState and returns
 * ReactionContent.mapReaction's result; an argument of any other type throws ClassCastException.
 */
package app.chat.ui5;

import functional.Function1;

import app.ui.compose.ImageState;

public final class ReactionMapper implements Function1 {
	public ReactionMapper() {
	}
	
	@Override
	public final Object invoke(Object p1) {
		return ReactionContent.mapReaction((ImageState) p1);
	}
	
	public ReactionMapper(int i) {
	}
}
