/*
 * Empty interface extending ot0.p_2 and declaring nothing beyond it.
 */
package app.feed.scheduled;

public interface ScheduledFeedIntent extends ot0.p_2 {
}
