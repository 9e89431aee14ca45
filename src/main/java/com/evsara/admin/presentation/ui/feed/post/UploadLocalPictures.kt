/*
 * Uploads only the locally held pictures of a feed item, each in its own coroutine, and waits
 * until every upload has finished or failed. A successful upload replaces the local key's picture
 * with the returned URL. A failure is logged, reported as an upload error action and tracked as an
 * error event, and runCatching keeps it from stopping the other uploads.
 */
package com.evsara.admin.presentation.ui.feed.post

import analytics.events.ErrorEvent
import app.feed.request.AddPictureToFeedItemRequest
import app.image.key.ImageKey
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.AppLogger
import state.NewFeedPostAction

internal suspend fun NewFeedPostViewModel.uploadLocalPictures(
    images: List<ImageKey>,
    feedItemIndex: Int
) {
    awaitAll(*images.filterIsInstance<ImageKey.Local>().map { image ->
        viewModelScope.async {
            runCatching {
                // For images [Remote a, Local b, Local c], b uploads with order 2 and c with order
                // 3.
                feedRepository.addPictureToItem(
                    AddPictureToFeedItemRequest(
                        facilityId = accountId,
                        feedItemId = feedItemIndex,
                        picture = bitmapUtils.toBytes(image.bitmap),
                        // Picture order starts at 1 and counts every picture, remote ones too
                        order = images.indexOfFirst { it.key == image.key } + 1
                    )
                ).run {
                    updatePictureUrl(
                        key = image.key,
                        url = this
                    )
                }
            }.onFailure {
                AppLogger.logError(it)
                actions.emit(NewFeedPostAction.UploadError)

                // The error event is named from resolveErrorMessage after handleError has run.
                handleError(it).let { _ ->
                    analyticsTracker.track(
                        event = ErrorEvent(
                            name = resolveErrorMessage(it),
                            revenue = it.message,
                            source = ErrorEvent.Source.LOCAL
                        )
                    )
                }
            }
        }
    }.toTypedArray())
}
