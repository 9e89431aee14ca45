package app.feed.course

import feed.repository.FeedRepository

/**
 * The feed of a facility (golf course) host: its timezone and courses come from the stored
 * facility info.
 */
interface CourseFeedRepository : FeedRepository
