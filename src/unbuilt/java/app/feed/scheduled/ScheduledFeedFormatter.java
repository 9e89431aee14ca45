/*
 * Empty interface extending ot0.h_2.e_2 with no members of its own.
 */
package app.feed.scheduled;

public interface ScheduledFeedFormatter extends ot0.h_2.e_2 {
}
