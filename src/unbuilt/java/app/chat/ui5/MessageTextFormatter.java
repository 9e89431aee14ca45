/*
 * Contract for turning a Message, plus a current User that may be null, into an e_2 value. The
 * companion's createDefault returns the object held in DefaultMessageTextFormatter.instance rather
 * than building a new one on each call.
 */
package app.chat.ui5;

import androidx.compose.ui.text.e_2;

import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import contracts.Nullable;

import contracts.NonNull;

public interface MessageTextFormatter {
	
	@NonNull
	Companion companion = Companion.instance;
	
	@NonNull
	e_2 formatText(@NonNull Message message, @Nullable User currentUser);
	
	public static final class Companion {
		public static final Companion instance = new Companion(0);
		
		public Companion() {
		}
		
		@NonNull
		public final MessageTextFormatter createDefault() {
			return DefaultMessageTextFormatter.instance;
		}
		
		public Companion(int i) {
		}
	}
}
