package app.giveaway3

/**
 * A giveaway's winner as shown to golfers; [isCurrentUser] marks the signed-in golfer.
 */
data class Winner(val name: String, val isCurrentUser: Boolean, val image: String)
