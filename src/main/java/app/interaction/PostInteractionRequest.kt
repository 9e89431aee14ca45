package app.interaction

import feed.AllowReactionsRequest

/** Opens the post interaction sheet on what readers may do with the post now ([selected]; null: none chosen yet). */
data class PostInteractionRequest(val selected: AllowReactionsRequest?)
