/*
 * Turns Branch session callbacks, either JSON link data or an error string, into a DeepLinkResult
 * that is published on a StateFlow, and signals readiness on a second StateFlow. onBranchData
 * parses the JSON into BranchRawData, and toLink maps it to an ActionItem by action type;
 * onNewData then emits the result and marks the handler ready. A 4-second timer started at
 * construction also marks it ready, so observers stop waiting even when no link arrives.
 * acknowledgeData resets the result to null once it has been consumed. Every emission runs in a
 * newly launched coroutine, so it takes effect after the calling method returns.
 */
package app.branch

import app.action.ActionItem
import app.action.ActionType
import app.core.JsonStore
import marketing.LinkType
import com.evsara.shared.presentation.ui.app.deeplink.models.BranchRawData
import di.support.InjectableMember
import di.support.ScopeAnnotation
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

@ScopeAnnotation
class BranchLinkHandler @InjectableMember constructor(
    private val serializerUtils: JsonStore
) {

    /**
     * Starts false and is set true by the timer or by any published result; no code here sets it
     * back to false.
     */
    private val readyFlow = MutableStateFlow(false)
    /**
     * Null means there is no unconsumed result; it starts null and acknowledgeData restores it to
     * null.
     */
    private val resultFlow: MutableStateFlow<DeepLinkResult?> = MutableStateFlow(null)

    /**
     * Reads the current value synchronously, so right after onNewData it can still be false until
     * the launched emission runs.
     */
    val hasResult: Boolean
        get() = resultFlow.value != null

    val result: StateFlow<DeepLinkResult?>
        get() = resultFlow
    val ready: StateFlow<Boolean>
        get() = readyFlow

    init {
        // Report ready after a timeout even if no Branch data arrives
        CoroutineScope(SupervisorJob()).launch {
            delay(4000L)
            readyFlow.emit(true)
        }
    }

    /**
     * After this emission, hasResult is false and collectors of result receive null.
     */
    fun acknowledgeData() {
        CoroutineScope(SupervisorJob()).launch {
            resultFlow.emit(null)
        }
    }

    fun onBranchData(data: JSONObject?, error: String?) {
        AppLogger.debug("Branch data: $data")

        // The force-new-session error is checked first, so that message is dropped even when data
        // is also present.
        val result = if (
            error != null && error.contains("To force a new session, set intent extra, \"branch_force_new_session\"", false)
        ) {
            null // Not treated as an error; no result is published
        } else if (data != null) {
            // The JSON is turned back into a string and deserialized into BranchRawData.
            val urlType = serializerUtils.getValue(
                value = data.toString(),
                serializeTo = BranchRawData::class.java
            )

            val item = urlType.toLink()
            // The item is null for UNKNOWN types or missing required fields; for example, SIGN_ON
            // without a code gives this Failure.
            if (item == null) {
                DeepLinkResult.Failure(message = "No branch data")
            } else {
                // On success, the whole JSON is also handed on as a string-keyed map.
                DeepLinkResult.Success(map = serializerUtils.getMap(
                    value = data.toString(),
                    serializeTo = String::class.java,
                    serializeMapValue = Any::class.java
                ), data = item)
            }
        } else if (error != null) {
            AppLogger.debug("Branch error: $error")
            DeepLinkResult.Failure(message = error)
        } else {
            DeepLinkResult.Failure(message = "No branch data")
        }

        // A null result publishes nothing, so ready stays false until the 4-second timer fires.
        result?.let { onNewData(it) }
    }

    fun onNewData(result: DeepLinkResult) {
        CoroutineScope(SupervisorJob()).launch {
            // The result is emitted before ready, so a collector that reacts to ready already sees
            // this result in the result flow.
            resultFlow.emit(result)
            readyFlow.emit(true)
        }
    }

    fun BranchRawData?.toLink(): ActionItem? = when (this) {
        null -> null
        else -> ActionType.fromValue(urlType).let { type ->
            when (type) {
                // Each case yields null when a required field is absent, and onBranchData turns
                // that null into a Failure.
                ActionType.SIGN_ON -> {
                    code?.let { ActionItem.SignOnCode(code = it) }
                }

                ActionType.RESET_PASSWORD -> {
                    resetPasswordId?.let { resetPasswordId ->
                        emailAddress?.let { emailAddress ->
                            ActionItem.ResetPassword(
                                resetPasswordId = resetPasswordId,
                                emailAddress = emailAddress
                            )
                        }
                    }
                }

                ActionType.FEED_ITEM -> {
                    feedItemId?.let { feedItemId ->
                        ActionItem.FeedItem(
                            feedItemId = feedItemId
                        )
                    }
                }

                // This case has no required field, so it never returns null by itself.
                ActionType.MARKETING_LINK -> {
                    ActionItem.MarketingLink(
                        linkType = LinkType.fromValue(marketingLinkType)
                    )
                }

                ActionType.BUDDY_INVITE -> {
                    buddyId?.let { buddyId ->
                        buddyGuid?.let { buddyGuid ->
                            ActionItem.BuddyInvite(
                                buddyId = buddyId,
                                buddyGuid = buddyGuid
                            )
                        }
                    }
                }

                // buddyId, buddyGuid and reservationId must all be present, while facilityId is
                // passed on without a check.
                ActionType.RESERVATION_INVITE -> {
                    buddyId?.let { buddyId ->
                        buddyGuid?.let { buddyGuid ->
                            reservationId?.let { reservationId ->
                                ActionItem.ReservationInvite(
                                    buddyId = buddyId,
                                    buddyGuid = buddyGuid,
                                    reservationId = reservationId,
                                    facilityId = facilityId
                                )
                            }
                        }
                    }
                }

                ActionType.UNKNOWN -> null
            }
        }
    }

}
