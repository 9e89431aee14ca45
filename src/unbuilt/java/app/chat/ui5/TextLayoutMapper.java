/*
 * A Function1 adapter that casts its argument to e_2.a_2 and returns TextLayouts.buildLayout's
 * result; an argument of any other type throws ClassCastException.
 */
package app.chat.ui5;

import androidx.compose.ui.text.e_2;

import functional.Function1;

public final class TextLayoutMapper implements Function1 {
	public TextLayoutMapper() {
	}
	
	@Override
	public final Object invoke(Object p1) {
		return TextLayouts.buildLayout((e_2.a_2) p1);
	}
	
	public TextLayoutMapper(int i) {
	}
}
