/*
 * Empty interface that extends ot0.h_2.e_2 with nothing declared.
 */
package app.feed.scheduled;

public interface ScheduledFeedModel extends ot0.h_2.e_2 {
}
