package com.evsara.admin.presentation.ui.feed.post

import alerts.AlertUi
import androidx.lifecycle.viewModelScope
import app.image.key.ImageKey
import com.evsara.admin.R
import dagger.hilt.android.lifecycle.HiltViewModel
import datetime.DateUtils2
import dialog.DialogState
import feed.AllowReactionsRequest
import feed.FeedItem
import input.ActionUrl
import interaction.stringRes
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import newpost.NewFeedPostEvent
import newpost.NewFeedPostUiState
import viewmodel.BaseSharedViewModel

@HiltViewModel
class NewFeedPostViewModel @Inject constructor(
    private val dateUtils: DateUtils2,
) : BaseSharedViewModel() {
    private var currentFeed: FeedItem? = null
    private val uiState = MutableStateFlow(NewFeedPostUiState())
    private val linkEvents = MutableStateFlow<NewFeedPostEvent>(emptyEvent())

    fun onAddPictureClick() {
        viewModelScope.launch {
            // A post holds at most 10 pictures
            if (uiState.value.pictures.size == 10) {
                linkEvents.emit(NewFeedPostEvent.PictureLimitReached(10))
            } else
                linkEvents.emit(NewFeedPostEvent.PickPicture)
        }
    }

    fun onDescriptionChange(description: String) {
        viewModelScope.launch {
            uiState.value.run {
                val limitError = resourceProvider.getFormattedString(
                    R.string.Feed_NewPost_DescriptionLimitError, 1024
                )
                // Descriptions longer than 1024 characters are flagged with an error
                val errorMessage =
                    if (description.length > 1024) limitError else null

                uiState.emit(
                    copy(
                        description = ActionUrl(description, errorMessage),
                    )
                )
            }
        }
    }

    fun onPictureOptionsClick(position: Int) {
        viewModelScope.launch {
            linkEvents.emit(NewFeedPostEvent.PictureOptions(position))
        }
    }

    /**
     * Only the picture whose key matches is swapped for a remote image with the same key; if no
     * key matches, the list comes back unchanged and is still emitted.
     */
    suspend fun updatePictureUrl(key: Int, url: String) {
        uiState.value.run {
            uiState.emit(
                copy(
                    pictures = uiState.value.pictures.map { picture ->
                        if (picture.key == key) ImageKey.RemoteImageKey(key, url) else picture
                    },
                )
            )
        }
    }

    fun onMovePicture(from: Int, to: Int) {
        viewModelScope.launch {
            uiState.value.run {
                val list = uiState.value.pictures.toMutableList().also {
                    // removeAt runs first, so `to` indexes the list already shortened by one;
                    // moving index 0 to 2 in [a,b,c,d] gives [b,c,a,d]. Either index outside the
                    // list throws.
                    it.add(to, it.removeAt(from))
                }

                uiState.emit(copy(pictures = list))
            }
        }
    }

    fun onPostClick() {
        viewModelScope.launch {
            if (uiState.value.description.text.isBlank()) {
                uiState.emit(
                    uiState.value.copy(
                        description = uiState.value.description.copy(
                            error = resourceProvider.getString(R.string.Feed_NewPost_DescriptionRequiredError),
                        ),
                    )
                )
                // A blank description stops here with a required-field error, so the dialog below
                // only shows for errors already on the field, such as the length limit.
                return@launch
            }

            uiState.value.description.error.let {
                if (it != null) {
                    uiEvents.emit(DialogState.ErrorDialog(AlertUi(it, "")))
                    return@launch
                }
            }
            // With no current feed item a new post is created; otherwise the existing one is
            // updated.
            if (currentFeed == null) {
                createPost()
            } else {
                updatePost()
            }
        }
    }

    fun onPostInteractionSelect(selected: AllowReactionsRequest) {
        viewModelScope.launch {

            uiState.value.run {
                uiState.emit(
                    copy(
                        interactions = uiState.value.interactions.map {
                            // Only the interactions entry gets the selected label; other kinds
                            // pass through unchanged.
                            when (it.kind) {
                                NewFeedPostUiState.Interaction.Kind.INTERACTIONS -> {
                                    it.copy(
                                        label = resourceProvider.getString(stringRes(selected))
                                    )
                                }

                                else -> it
                            }
                        }
                    )
                )
            }
            // Runs after the state is emitted, so the label change lands before the event is
            // acknowledged.
            acknowledgeEvent()
        }
    }
}
