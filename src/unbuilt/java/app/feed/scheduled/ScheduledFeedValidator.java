/*
 * Empty interface extending ot0.h_2.e_2, with no methods of its own.
 */
package app.feed.scheduled;

public interface ScheduledFeedValidator extends ot0.h_2.e_2 {
}
