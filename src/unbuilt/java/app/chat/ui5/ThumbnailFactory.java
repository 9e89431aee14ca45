/*
 * Contract for turning a ThumbnailRequest into a Thumbnail. The companion's createDefault builds a
 * new DefaultThumbnailFactory on every call, so each caller gets its own instance.
 */
package app.chat.ui5;

import contracts.NonNull;

import requests.ThumbnailRequest;

import thumbnails.Thumbnail;

public interface ThumbnailFactory {

	@NonNull
	Companion companion = Companion.instance;

	@NonNull
	Thumbnail process(@NonNull ThumbnailRequest request);

	public static final class Companion {
		public static final Companion instance = new Companion(0);

		public Companion() {
		}

		@NonNull
		public final ThumbnailFactory createDefault() {
			return new DefaultThumbnailFactory(0);
		}

		public Companion(int i) {
		}
	}
}
