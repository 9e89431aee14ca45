package localization

import com.evsara.admin.R

/** String ids that BaseSharedViewModel reads for its error alerts. */
object ResourceIds {
    object Strings {
        val networkError = R.string.error_network
        val genericError = R.string.error_generic
        val errorTitle = R.string.error_title
        val invalidCodeTitle = R.string.invalid_code_title
        val alertButton = R.string.alert_button
        val commentHint = R.string.Feed_Comments_Hint
        val post = R.string.Feed_Comments_Post
    }

    /** Strings of the golfer's shared view models (the callers name this group DimenIds). */
    object DimenIds {
        val scoring_gps_title = R.string.scoring_gps_title
        val scoring_manual_title = R.string.scoring_manual_title
        val scoring_default_subtitle = R.string.scoring_default_subtitle
        val scoring_active_round_subtitle = R.string.scoring_active_round_subtitle
        val emailSameAsCurrent = R.string.email_same_as_current
        val invalidValueError = R.string.invalid_value_error
        val roundDeletedTitle = R.string.round_deleted_title
        val roundDeletedMessage = R.string.round_deleted_message
        val viewAllComments = R.string.Feed_Post_ViewAllComments
        val addComment = R.string.Feed_Post_AddComment
    }

    /** The feed cards' icons. */
    object BankIconSet {
        val likeFilled = R.drawable.ic_like_filled
        val likeOutline = R.drawable.ic_like_outline
        val comment = R.drawable.ic_comment
        val share = R.drawable.ic_share
        val ic_reaction = R.drawable.ic_reaction
    }
}
