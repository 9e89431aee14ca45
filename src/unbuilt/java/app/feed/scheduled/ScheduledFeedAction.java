/*
 * Empty interface extending ot0.p_2 and declaring no members of its own.
 */
package app.feed.scheduled;

public interface ScheduledFeedAction extends ot0.p_2 {
}
