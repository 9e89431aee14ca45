package com.evsara.admin.presentation.ui.feed.post

import events.FeedPostErrorEvent
import app.image.key.ImageKey
import imaging.toBase64
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.AppLogger
import newpost.NewFeedPostEvent
import app.feed.request.AddPictureToFeedItemRequest

private suspend fun NewFeedPostViewModel.uploadLocalPictures(
    images: List<ImageKey>,
    feedItemIndex: Int
) {
    // Only locally picked images are uploaded; already remote keys are skipped, and all uploads
    // run concurrently and are awaited together.
    awaitAll(*images.filterIsInstance<ImageKey.LocalImageKey>().mapIndexed { index, image ->
        uploadScope.async {
            // A failed picture is logged, reported and tracked without cancelling the other
            // uploads.
            runCatching {
                postRepository.addPicture(
                    AddPictureToFeedItemRequest(
                        accountId = accountId,
                        feedId = feedItemIndex,
                        image = toBase64(appContext, image.bitmap),
                        // Picture order starts at 1
                        order = index + 1
                    )
                ).run {
                    // On success the returned value is stored under the image's key.
                    invokeFetchPicture(
                        key = image.key,
                        value = this
                    )
                }
            }.onFailure {
                AppLogger.logError(it)
                linkEvents.emit(NewFeedPostEvent.PictureUploadFailed)

                handleError(it).let { errorMetaData ->
                    analyticsTracker.track(
                        event = FeedPostErrorEvent(
                            errorTitle = errorMetaData.title,
                            action = it.message,
                            source = FeedPostErrorEvent.Source.LOCAL
                        )
                    )
                }
            }
        }
    }.toTypedArray())
}
