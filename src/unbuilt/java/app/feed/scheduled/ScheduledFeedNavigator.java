/*
 * Empty interface extending ot0.p_2, with no members added here.
 */
package app.feed.scheduled;

public interface ScheduledFeedNavigator extends ot0.p_2 {
}
