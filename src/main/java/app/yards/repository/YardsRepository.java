/*
 * Declares the data contract for yards balance, streak, rewards, events, spin history, store
 * items, checkout and reward claims; implementations decide how each value is fetched or reused,
 * and callers depend only on these signatures.
 */
package app.yards.repository;

import app.yards4.DelayInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import yards.CheckoutYardsStoreItemRequest;
import yards.RewardClaim;
import yards.YardEvent;
import yards.YardStoreItem;
import yards.YardsHistoryItem;
import app.yards4.YardsInfo;
import yards.YardsStoreItemDetails;

import org.jetbrains.annotations.NotNull;

/**
 * Methods taking a Continuation are Kotlin suspend functions. From Java, each returns either the
 * result or the coroutine suspension marker (an Object), never null: Kotlin callers get the result.
 * Methods returning Flow directly are not suspend and do no work until the flow is collected.
 * Where present, forceRefresh asks for fresh data instead of reuse.
 */
public interface YardsRepository {
    @NotNull
    Object getBalance(@NotNull Continuation<? super Integer> continuation);

    @NotNull
    Object getStreakCount(@NotNull Continuation<? super Integer> continuation);

    /**
     * Has the same result type as fetchEvents; both yield a list of YardEvent.
     */
    @NotNull
    Object fetchRewards(boolean forceRefresh, @NotNull Continuation<? super List<YardEvent>> continuation);

    /**
     * Non-suspending counterpart of getSpinHistory that returns the history as a Flow instead of
     * one list.
     */
    @NotNull
    Flow<List<YardsHistoryItem>> fetchSpinHistory(boolean forceRefresh);

    /**
     * Completes with Unit, so callers learn only of success or of an exception thrown from the
     * call.
     */
    @NotNull
    Object markAsSeen(int id, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Object fetchEvents(boolean forceRefresh, @NotNull Continuation<? super List<YardEvent>> continuation);

    @NotNull
    Object getSpinHistory(boolean forceRefresh, @NotNull Continuation<? super List<YardsHistoryItem>> continuation);

    @NotNull
    Object getYardsInfo(int id, @NotNull Continuation<? super YardsInfo> continuation);

    @NotNull
    Object fetchStoreItems(boolean forceRefresh, @NotNull Continuation<? super List<YardStoreItem>> continuation);

    @NotNull
    Object getStoreItemDetails(int id, boolean forceRefresh, @NotNull Continuation<? super YardsStoreItemDetails> continuation);

    @NotNull
    Object getAvailableSpins(@NotNull Continuation<? super Integer> continuation);

    /**
     * Looks up by String key, whereas getStoreItem takes an int id and a refresh flag.
     */
    @NotNull
    Object findStoreItem(@NotNull String key, @NotNull Continuation<? super YardStoreItem> continuation);

    /**
     * Suspends to produce the Flow itself, unlike fetchSpinHistory, so it needs a coroutine before
     * any collecting starts.
     */
    @NotNull
    Object observeEvents(boolean forceRefresh, @NotNull Continuation<? super Flow<? extends List<YardEvent>>> continuation);

    @NotNull
    Object checkoutStoreItem(@NotNull CheckoutYardsStoreItemRequest request, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Object claimReward(int id, @NotNull RewardClaim rewardClaim, @NotNull Continuation<? super Unit> continuation);

    /**
     * Emits DelayInfo values rather than an Integer like getAvailableSpins, and takes no refresh
     * flag.
     */
    @NotNull
    Flow<DelayInfo> getSpinCount();

    @NotNull
    Object getStoreItem(int id, boolean forceRefresh, @NotNull Continuation<? super YardStoreItem> continuation);

    @NotNull
    Object observeHistory(boolean forceRefresh, @NotNull Continuation<? super Flow<? extends List<YardsHistoryItem>>> continuation);

    /**
     * Has the same parameter and result shapes as getYardsInfo: an int id in, a YardsInfo out.
     */
    @NotNull
    Object getSpinResult(int id, @NotNull Continuation<? super YardsInfo> continuation);

    /**
     * Flow variant of the store items with no refresh flag; fetchStoreItems is the suspending
     * one-shot form.
     */
    @NotNull
    Flow<List<YardStoreItem>> getStoreItems();
}
