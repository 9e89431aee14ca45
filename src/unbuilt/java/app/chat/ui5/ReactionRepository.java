package app.chat.ui5;

import java.util.Map;

import contracts.NonNull;

import contracts.Nullable;

import runtime.Composable;

import runtime.Composer;

/**
 * Provides the reactions and their metadata.
 */
public interface ReactionRepository {
	
	/**
	 * Shared companion, so createDefault is reachable without an existing repository.
	 */
	@NonNull
	Companion companion = Companion.instance;
	
	/**
	 * Checks if a reaction type is supported.
	 *
	 * @param reactionType The type of reaction.
	 * @return whether or not a reaction type is supported.
	 */
	boolean isSupported(@NonNull String reactionType);
	
	/**
	 * Fetches the metadata for the supplied reaction type.
	 *
	 * @param reactionType The type of reaction.
	 * @param composer The current composer.
	 * @param cachedHash Compose change flags.
	 * @return The metadata of the reaction.
	 */
	@NonNull
	@Composable
	ReactionMetadata getReaction(@NonNull String reactionType, @Nullable Composer composer, int cachedHash);
	
	/**
	 * Fetches a map that contains all these reactions and their metadata.
	 *
	 * @param composer The current composer.
	 * @param cachedHash Compose change flags.
	 * @return The map of all the supported reactions with their metadata.
	 */
	@NonNull
	@Composable
	Map<String, ReactionMetadata> getReactions(@Nullable Composer composer, int cachedHash);
	
	public static final class Companion {
		public static final Companion instance = new Companion(0);
		
		public Companion() {
		}
		
		/**
		 * Builds a new DefaultReactionRepository on every call. Callers never share one through
		 * this method, so state held by one is not seen by another.
		 */
		@NonNull
		public final ReactionRepository createDefault() {
			return new DefaultReactionRepository(null, 1, null);
		}
		
		public Companion(int i) {
		}
	}
}
