/*
 * Gathers resource ids into nested objects named for the code that reads them, so that code names
 * an id through this object rather than R. Each entry is a plain val holding an R id, set when its
 * object is first used. Several names point at the same resource, so editing that resource changes
 * every place any of those names is shown.
 */
package localization

import com.evsara.admin.R

/** String ids that BaseSharedViewModel reads for its error alerts. */
object ResourceIds {
    /**
     * After the error alert ids come the feed comment input, buddy list, feedback and giveaway
     * texts. The snake_case names stand as the callers use them, so renaming any entry means
     * changing each caller.
     */
    object Strings {
        val networkError = R.string.error_network
        val genericError = R.string.error_generic
        val errorTitle = R.string.error_title
        val invalidCodeTitle = R.string.invalid_code_title
        val alertButton = R.string.alert_button
        val commentHint = R.string.Feed_Comments_Hint
        val post = R.string.Feed_Comments_Post
        val successTitle = R.string.success_title
        val buddyRequestAccepted = R.string.buddy_request_accepted
        val buddyRequestDeclined = R.string.buddy_request_declined
        val buddyListTitle = R.string.buddy_list_title
        val addBuddy = R.string.add_buddy
        val sendFeedbackTitle = R.string.send_feedback_title
        val sendFeedbackConfirm = R.string.send_feedback_confirm
        val sendFeedbackMessageHint = R.string.send_feedback_message_hint
        /**
         * These three point at giveaway_ strings; need_more_buck resolves to
         * giveaway_need_more_yards.
         */
        val get_product = R.string.giveaway_get_product
        val win_for_price = R.string.giveaway_win_for_price
        val need_more_buck = R.string.giveaway_need_more_yards
        val noActiveGiveaways = R.string.giveaway_no_active
        val viewAll = R.string.giveaway_view_all
        val viewAllButton = R.string.giveaway_view_all_button
    }

    /** Strings of the golfer's shared view models (the callers name this group DimenIds). */
    object DimenIds {
        /**
         * Every entry of this group is an R.string id, whatever the group's name, so read them
         * with getString or getFormattedString.
         */
        val discountFormat = R.string.midazo_discount_format
        val midaZoButton = R.string.midazo_book_button
        val courseFilterHint = R.string.course_filter_hint
        val confirmPolicyTitle = R.string.confirm_policy_title
        val acceptPolicyLabel = R.string.accept_policy_label
        val dismissPolicyLabel = R.string.dismiss_policy_label
        val singlePlayerButtonText = R.string.single_player_button
        val allPlayersButtonText = R.string.all_players_button
        val somePlayersButtonText = R.string.some_players_button
        /**
         * Four scoring texts: the GPS and manual titles, then the default and active-round
         * subtitles.
         */
        val scoring_gps_title = R.string.scoring_gps_title
        val scoring_manual_title = R.string.scoring_manual_title
        val scoring_default_subtitle = R.string.scoring_default_subtitle
        val scoring_active_round_subtitle = R.string.scoring_active_round_subtitle
        val emailSameAsCurrent = R.string.email_same_as_current
        val invalidValueError = R.string.invalid_value_error
        val roundDeletedTitle = R.string.round_deleted_title
        val roundDeletedMessage = R.string.round_deleted_message
        val solriNoLabel = R.string.solri_no_label
        val amountExceedsBalance = R.string.amount_exceeds_balance
        val transactionSentTitle = R.string.transaction_sent_title
        val transactionReceivedTitle = R.string.transaction_received_title
        val todayLabel = R.string.today_label
        val pastLabel = R.string.past_label
        val viewAllComments = R.string.Feed_Post_ViewAllComments
        val addComment = R.string.Feed_Post_AddComment
        val selectCourseTitle = R.string.select_course_title
        /**
         * cancelLabel and cancel both hold R.string.cancel, as does StringIds.cancel.
         */
        val cancelLabel = R.string.cancel
        val cancel = R.string.cancel
        val howToEarnTitle = R.string.yards_how_to_earn_title
        /**
         * Five resend-code strings in a row: the title, the wait and available messages, the
         * action and the email message.
         */
        val resendCodeTitle = R.string.resend_code_title
        val resendCodeWaitMessage = R.string.resend_code_wait_message
        val resendCodeAvailableMessage = R.string.resend_code_available_message
        val resendCode = R.string.resend_code
        val resendCodeEmailMessage = R.string.resend_code_email_message
        val codeLoadingMessage = R.string.code_loading_message
        val close = R.string.close
        val first_name = R.string.first_name
        val last_name = R.string.last_name
        val search = R.string.search
        val search_by_email = R.string.search_by_email
        val search_by_name = R.string.search_by_name
        val email_hint = R.string.email_hint
        val no_results = R.string.no_results
        /**
         * The payment success title, message and done label, beside paymentSuccessIcon in
         * BankIconSet.
         */
        val paymentSuccessTitle = R.string.payment_success_title
        val paymentSuccessMessage = R.string.payment_success_message
        val paymentSuccessDone = R.string.payment_success_done
        /**
         * The three par titles line up with BankIconSet's underPar, evenPar and overPar icons.
         */
        val underParTitle = R.string.under_par_title
        val evenParTitle = R.string.even_par_title
        val overParTitle = R.string.over_par_title
        val inviteShareMessage = R.string.invite_share_message
        val linkRevokedTitle = R.string.link_revoked_title
        val linkRevokedMessage = R.string.link_revoked_message
        val activeTabTitle = R.string.giveaways_active_tab
        val endedTabTitle = R.string.giveaways_ended_tab
        val timeLeftFormat = R.string.giveaway_time_left_format
        val startDateFormat = R.string.giveaway_start_date_format
        val endDateFormat = R.string.giveaway_end_date_format
        val descriptionLabel = R.string.giveaway_description_label
        val valueLabel = R.string.giveaway_value_label
        val datesLabel = R.string.giveaway_dates_label
        /**
         * addCardTitle holds the same id as StringIds.addCardTitle.
         */
        val addCardTitle = R.string.add_card_title
        val payAmountButton = R.string.add_card_pay_amount
        val saveCardButton = R.string.add_card_save
        val expiryDateError = R.string.card_expiry_date_error
        val cardAddedMessage = R.string.card_added_message
        /**
         * cardAddedAction resolves to card_added_title, not to an action-named string.
         */
        val cardAddedAction = R.string.card_added_title
        val cardNumberError = R.string.card_number_error
        val parLabel = R.string.par_label
        val multipleInviteMessage = R.string.multiple_invite_message
        val singleInviteMessage = R.string.single_invite_message
        val greenFee = R.string.green_fee
        val amountDueOnline = R.string.amount_due_online
        val amountDueAtCourse = R.string.amount_due_at_course
        val selectPriceTitle = R.string.select_price_title
        /**
         * The low-balance title and message, then reloadBrasaVioLabel, whose id
         * StringIds.reloadBrasaVio also holds.
         */
        val lowBrasaVioTitle = R.string.low_brasavio_title
        val lowBrasaVioMessage = R.string.low_brasavio_message
        val reloadBrasaVioLabel = R.string.reload_brasavio_label
        val dismissLabel = R.string.dismiss_label
        val velleVexHeader = R.string.vellevex_header
        val velleVexFooter = R.string.vellevex_footer
        val scoreLimitExceeded = R.string.score_limit_exceeded
        val invalidPromoCode = R.string.invalid_promo_code
        val reloadAmountLabel = R.string.reload_amount_label
        val reloadBonusLabel = R.string.reload_bonus_label
        val initialBonusLabel = R.string.initial_bonus_label
        val cscMissingTitle = R.string.csc_missing_title
        val cscMissingMessage = R.string.csc_missing_message
        val redeemSuccessTitle = R.string.redeem_success_title
        val redeemSuccessButton = R.string.redeem_success_button
        /**
         * The upper-case names are ordinary vals like the rest; GOLF_CASH_BALANCE resolves to
         * redeem_brasavio_balance.
         */
        val FACILITY_NAME_FORMAT = R.string.redeem_facility_name_format
        val FACILITY_LABEL = R.string.redeem_facility_label
        val GOLF_CASH_BALANCE = R.string.redeem_brasavio_balance
        val ORDER_DATE_FORMAT = R.string.yards_order_date_format
        val ORDER_DATE_FALLBACK = R.string.yards_order_date_fallback
    }

    /** Strings of the kit's dialogs (app.ui.payment.DeleteCardDialog). */
    object StringIds {
        /**
         * Dialog strings, starting with the delete card dialog's title and message.
         */
        val deleteCardTitle = R.string.delete_card_title
        val deleteCardMessage = R.string.delete_card_message
        val yardsRewardAmount = R.string.yards_reward_amount
        val earnYardsHeader = R.string.earn_yards_header
        val confirm = R.string.confirm
        val cancel = R.string.cancel
        val yardsNeededFootnote = R.string.yards_needed_footnote
        val giveaway_terms = R.string.giveaway_terms
        val giveaway_terms_link = R.string.giveaway_terms_link
        // The profile's contact dialog (app.profile.views.ContactDialog)
        val contact = R.string.contact
        val sendCourseFeedback = R.string.send_course_feedback
        val chat = R.string.contact_chat
        val sendAppFeedback = R.string.send_app_feedback
        val dismiss = R.string.dismiss
        val paymentMethodsTitle = R.string.payment_methods_title
        val cscHint = R.string.csc_hint
        val changeCard = R.string.change_card
        /**
         * reloadBrasaVio and addCardTitle reuse the ids DimenIds holds as reloadBrasaVioLabel and
         * addCardTitle.
         */
        val reloadBrasaVio = R.string.reload_brasavio_label
        val addCardTitle = R.string.add_card_title
        /**
         * addCard resolves to the generic R.string.add.
         */
        val addCard = R.string.add
    }

    /** Icons of the checkout's payment method rows (paymentMethodsSectionLayout). */
    object DrawableIds {
        /**
         * Drawable ids, unlike the string groups above.
         */
        val infoIcon = R.drawable.ic_info
        val cardIcon = R.drawable.ic_card
    }

    /** The feed cards' icons. */
    object BankIconSet {
        /**
         * likeFilled and likeOutline are two drawables of the like icon. Besides feed icons, the
         * group holds the par badges, card network logos, the yards image, a more icon, the
         * payment success icon and stepper signs.
         */
        val likeFilled = R.drawable.ic_like_filled
        val likeOutline = R.drawable.ic_like_outline
        val comment = R.drawable.ic_comment
        val share = R.drawable.ic_share
        val ic_reaction = R.drawable.ic_reaction
        /**
         * Match DimenIds' underParTitle, evenParTitle and overParTitle.
         */
        val underPar = R.drawable.ic_under_par
        val evenPar = R.drawable.ic_even_par
        val overPar = R.drawable.ic_over_par
        /**
         * Logos of four card networks, one drawable each.
         */
        val visa = R.drawable.ic_card_visa
        val mastercard = R.drawable.ic_card_mastercard
        val amex = R.drawable.ic_card_amex
        val discover = R.drawable.ic_card_discover
        /**
         * defaultYardsImage is R.drawable.yards.
         */
        val defaultYardsImage = R.drawable.yards
        val moreIcon = R.drawable.ic_more
        val paymentSuccessIcon = R.drawable.ic_payment_success
        /**
         * plus resolves to ic_add, not an ic_plus drawable.
         */
        val minus = R.drawable.ic_minus
        val plus = R.drawable.ic_add
        // The profile picture's edit badge and its empty-avatar icon (app.profile.views)
        val editIcon = R.drawable.ic_edit
        val avatarPlaceholder = R.drawable.ic_avatar_placeholder
    }

    /** Plurals of the golfer's booking texts. */
    object PluralIds {
        /**
         * R.plurals ids: read them with getQuantityString, which picks the form from the count.
         */
        val players = R.plurals.players
        val activeGiveaways = R.plurals.active_giveaways
    }

    /** The profile editor's confirmations. */
    object ToastIds {
        /**
         * Despite the group's name these are string ids: an alert title and three confirmation
         * messages.
         */
        val alertTitle = R.string.profile_alert_title
        val pictureUpdatedMessage = R.string.profile_picture_updated
        val pictureRemovedMessage = R.string.profile_picture_removed
        val profileSavedMessage = R.string.profile_saved
    }

    /** The feed's mark (the empty list's and the cards' decoration). */
    object Drawable {
        /**
         * Three more drawable ids; brasaVioIcon resolves to R.drawable.brasavio.
         */
        val mark = R.drawable.ic_mark
        val brasaVioIcon = R.drawable.brasavio
        val icGiveaway = R.drawable.ic_giveaway
    }
}
