/*
 * Dispatches one clicked action: an open action emits an item-open event carrying its id, and a
 * reply hands its text and the comment target to the action handler.
 */
package com.evsara.shared.presentation.ui.feed.list

import j10.ListEvent
import q90.ClickAction
import q90.ClickAction.Action
import q90.CommentTarget

class ActionClickCoroutine(
    private val click: ClickAction,
    private val model: BaseFeedViewModel,
    private val target: CommentTarget,
) {
    suspend operator fun invoke() {
        when (val action = click.action) {
            is Action.Open ->
                model.events.emit(ListEvent.OpenItem(action.id))
            is Action.Reply ->
                model.actionHandler.handle(target, action.text)
        }
    }
}
