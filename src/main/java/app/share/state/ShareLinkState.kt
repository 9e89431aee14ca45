/*
 * Either Loading or Data holding the link, a copied flag and two reward amounts as text.
 */
package app.share.state

sealed interface ShareLinkState {
    data object Loading : ShareLinkState

    data class Data(
        val link: String,
        val isCopied: Boolean,
        val newCustomerRewardAmount: String,
        val addBuddyRewardAmount: String
    ) : ShareLinkState

}
