/*
 * Empty interface that extends ot0.h_2.e_2 and adds nothing.
 */
package app.feed.scheduled;

public interface ScheduledFeedResponse extends ot0.h_2.e_2 {
}
