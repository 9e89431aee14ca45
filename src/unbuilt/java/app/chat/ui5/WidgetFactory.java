/*
 * Contract for building an Analytics object from an Android Context. The companion's createDefault
 * returns the object stored in DefaultWidgetFactory.instance instead of constructing a new one.
 */
package app.chat.ui5;

import android.content.Context;

import analytics.Analytics;

import contracts.NonNull;

public interface WidgetFactory {
	
	@NonNull
	Companion companion = Companion.instance;
	
	@NonNull
	Analytics createLoader(@NonNull Context context);
	
	public static final class Companion {
		public static final Companion instance = new Companion(0);
		
		public Companion() {
		}
		
		@NonNull
		public final WidgetFactory createDefault() {
			return DefaultWidgetFactory.instance;
		}
		
		public Companion(int i) {
		}
	}
}
