package app.yards.repository;

import app.yards4.DelayInfo;
import app.yards.spin.SpinResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import yards.CheckoutYardsStoreItemRequest;
import yards.Reward;
import yards.RewardClaim;
import yards.SpinHistory;
import yards.YardEvent;
import yards.YardStoreItem;
import yards.YardsHistoryItem;
import yards.YardsInfo;
import yards.YardsStoreItemDetails;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Methods taking a Continuation are Kotlin suspend functions. From Java, each returns either the
 * result or the coroutine suspension marker, which is why their return type is a nullable Object.
 * Methods returning Flow directly are not suspend and do no work until the flow is collected.
 * Where present, forceRefresh asks for fresh data instead of reuse.
 */
public interface YardsRepository {
    @Nullable
    Object getBalance(@NotNull Continuation<? super Integer> continuation);

    @Nullable
    Object getStreakCount(@NotNull Continuation<? super Integer> continuation);

    @Nullable
    Object fetchRewards(boolean forceRefresh, @NotNull Continuation<? super List<Reward>> continuation);

    /**
     * Flow version of getSpinHistory; it emits again when the history changes instead of returning
     * once.
     */
    @NotNull
    Flow<List<SpinHistory>> fetchSpinHistory(boolean forceRefresh);

    @Nullable
    Object markAsSeen(int id, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object fetchEvents(boolean forceRefresh, @NotNull Continuation<? super List<YardEvent>> continuation);

    @Nullable
    Object getSpinHistory(boolean forceRefresh, @NotNull Continuation<? super List<SpinHistory>> continuation);

    @Nullable
    Object getYardsInfo(int id, @NotNull Continuation<? super YardsInfo> continuation);

    @Nullable
    Object fetchStoreItems(boolean forceRefresh, @NotNull Continuation<? super List<YardStoreItem>> continuation);

    @Nullable
    Object getStoreItemDetails(int id, boolean forceRefresh, @NotNull Continuation<? super YardsStoreItemDetails> continuation);

    @Nullable
    Object getAvailableSpins(@NotNull Continuation<? super Integer> continuation);

    @Nullable
    Object findStoreItem(@NotNull String key, @NotNull Continuation<? super YardStoreItem> continuation);

    /**
     * A suspend call that resolves to a Flow, so the lookup runs before collection starts.
     */
    @Nullable
    Object observeEvents(boolean forceRefresh, @NotNull Continuation<? super Flow<? extends List<YardEvent>>> continuation);

    @Nullable
    Object checkoutStoreItem(@NotNull CheckoutYardsStoreItemRequest request, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object claimReward(int id, @NotNull RewardClaim rewardClaim, @NotNull Continuation<? super Unit> continuation);

    /**
     * Despite its name, it emits DelayInfo values, not a plain integer count.
     */
    @NotNull
    Flow<DelayInfo> getSpinCount();

    @Nullable
    Object getStoreItem(int id, boolean forceRefresh, @NotNull Continuation<? super YardStoreItem> continuation);

    @Nullable
    Object observeHistory(boolean forceRefresh, @NotNull Continuation<? super Flow<? extends List<YardsHistoryItem>>> continuation);

    @Nullable
    Object getSpinResult(int id, @NotNull Continuation<? super SpinResult> continuation);

    @NotNull
    Flow<List<YardStoreItem>> getStoreItems();
}
