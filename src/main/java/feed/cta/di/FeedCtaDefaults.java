/*
 * Holds one compile-time long constant, which Java inlines into every class that reads it, so
 * those classes must be recompiled after it changes.
 */
package feed.cta.di;

public final class FeedCtaDefaults {
    public static final long VALUE = 3L;
}
