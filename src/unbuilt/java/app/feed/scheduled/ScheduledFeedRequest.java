/*
 * Empty interface extending ot0.h_2.e_2; it declares no members.
 */
package app.feed.scheduled;

public interface ScheduledFeedRequest extends ot0.h_2.e_2 {
}
