/*
 * Builds BookingRouteParams objects from eighteen cache data sources, through the get method of
 * FactoryInterface. Eight sources are FacilityCacheDataSource instances and ten are
 * CacheDataSource instances, each with its own payload type. The factory stores Provider wrappers
 * rather than the sources, so nothing is resolved when it is built; resolution happens inside get.
 * The same eighteen values pass in one fixed order through the constructor, create, newInstance
 * and the construction in get, and that order must stay identical in all four when a source is
 * added or removed.
 */
package resource;

import com.evsara.shared.networkservice.api.buddy.dto.BuddiesDto;
import com.evsara.shared.networkservice.api.buddy.dto.BuddyInviteUrlDto;
import com.evsara.shared.networkservice.api.buddy.dto.BuddyRequestsDto;
import com.evsara.shared.networkservice.api.buddy.dto.PayeesDto;
import com.evsara.shared.networkservice.api.customer.dto.CustomerInfoDto;
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioBalanceDto;
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioExpiringBalancesDto;
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioOptionsDto;
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioTransactionDto;
import com.evsara.shared.networkservice.api.notifications.dto.NotificationsDto;
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsDto;
import com.evsara.shared.networkservice.api.reservation.dto.BookingsDto;
import com.evsara.shared.networkservice.api.scoring.dto.CustomerRoundsDto;
import com.evsara.shared.networkservice.api.yards.dto.YardsHistoryDto;
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryDto;
import com.evsara.shared.networkservice.api.yards.dto.YardsWeeklyStreakDto;

import java.util.List;

import app.booking.BookingReward;
import app.cache.datasource.CacheDataSource;
import app.cache.datasource.FacilityCacheDataSource;
import app.model.membership.LinkedFacility;
import di.support.Provider;
import inject.FactoryInterface;
import inject.GeneratedAnnotation;
import inject.ProvidesAnnotation;
import inject.QualifierAnnotation;

@QualifierAnnotation
@ProvidesAnnotation
@GeneratedAnnotation
public final class RepositoryProvider implements FactoryInterface<BookingRouteParams> {

    /**
     * Provider of the CustomerInfoDto source; like every field here, it is only called from get.
     */
    public final Provider<CacheDataSource<CustomerInfoDto>> customerInfo;
    /**
     * Yields a facility-scoped source of BookingReward lists, passed second in every argument list
     * below.
     */
    public final Provider<FacilityCacheDataSource<List<BookingReward>>> courses;
    /**
     * This and the next three providers give facility-scoped sources for transaction lists,
     * balance, options and expiring balances, kept next to each other in every argument list.
     */
    public final Provider<FacilityCacheDataSource<List<BrasaVioTransactionDto>>> brasaVioTransactions;
    public final Provider<FacilityCacheDataSource<BrasaVioBalanceDto>> brasaVioBalance;
    public final Provider<FacilityCacheDataSource<BrasaVioOptionsDto>> brasaVioOptions;
    public final Provider<FacilityCacheDataSource<BrasaVioExpiringBalancesDto>> brasaVioExpiringBalances;
    /**
     * The booking list and booking details sources are plain CacheDataSource instances, not
     * facility-scoped ones.
     */
    public final Provider<CacheDataSource<BookingsDto>> bookings;
    public final Provider<CacheDataSource<BookingDetailsDto>> bookingDetails;
    /**
     * The three yards sources cover the weekly streak, the history and the store history, in that
     * order.
     */
    public final Provider<CacheDataSource<YardsWeeklyStreakDto>> yardsWeeklyStreak;
    public final Provider<CacheDataSource<YardsHistoryDto>> yardsHistory;
    public final Provider<CacheDataSource<YardsStoreHistoryDto>> yardsStoreHistory;
    /**
     * Yields a source of LinkedFacility lists, passed twelfth in each argument list.
     */
    public final Provider<CacheDataSource<List<LinkedFacility>>> listEntries;
    /**
     * The buddy list and buddy request sources are both plain CacheDataSource instances.
     */
    public final Provider<CacheDataSource<BuddiesDto>> buddies;
    public final Provider<CacheDataSource<BuddyRequestsDto>> buddyRequests;
    /**
     * Payees, notifications and customer rounds are the last three facility-scoped sources.
     */
    public final Provider<FacilityCacheDataSource<PayeesDto>> payees;
    public final Provider<FacilityCacheDataSource<NotificationsDto>> notifications;
    public final Provider<FacilityCacheDataSource<CustomerRoundsDto>> customerRounds;
    /**
     * The last of the eighteen providers and the last argument in every list below.
     */
    public final Provider<CacheDataSource<BuddyInviteUrlDto>> buddyInviteUrl;

    /**
     * Only stores the providers; no Provider.get runs here, so building the factory creates no
     * data source. A null provider is accepted here and fails only later, when get calls it.
     */
    public RepositoryProvider(
        final Provider<CacheDataSource<CustomerInfoDto>> customerInfo,
        final Provider<FacilityCacheDataSource<List<BookingReward>>> courses,
        final Provider<FacilityCacheDataSource<List<BrasaVioTransactionDto>>> brasaVioTransactions,
        final Provider<FacilityCacheDataSource<BrasaVioBalanceDto>> brasaVioBalance,
        final Provider<FacilityCacheDataSource<BrasaVioOptionsDto>> brasaVioOptions,
        final Provider<FacilityCacheDataSource<BrasaVioExpiringBalancesDto>> brasaVioExpiringBalances,
        final Provider<CacheDataSource<BookingsDto>> bookings,
        final Provider<CacheDataSource<BookingDetailsDto>> bookingDetails,
        final Provider<CacheDataSource<YardsWeeklyStreakDto>> yardsWeeklyStreak,
        final Provider<CacheDataSource<YardsHistoryDto>> yardsHistory,
        final Provider<CacheDataSource<YardsStoreHistoryDto>> yardsStoreHistory,
        final Provider<CacheDataSource<List<LinkedFacility>>> listEntries,
        final Provider<CacheDataSource<BuddiesDto>> buddies,
        final Provider<CacheDataSource<BuddyRequestsDto>> buddyRequests,
        final Provider<FacilityCacheDataSource<PayeesDto>> payees,
        final Provider<FacilityCacheDataSource<NotificationsDto>> notifications,
        final Provider<FacilityCacheDataSource<CustomerRoundsDto>> customerRounds,
        final Provider<CacheDataSource<BuddyInviteUrlDto>> buddyInviteUrl
    ) {
        this.customerInfo = customerInfo;
        this.courses = courses;
        this.brasaVioTransactions = brasaVioTransactions;
        this.brasaVioBalance = brasaVioBalance;
        this.brasaVioOptions = brasaVioOptions;
        this.brasaVioExpiringBalances = brasaVioExpiringBalances;
        this.bookings = bookings;
        this.bookingDetails = bookingDetails;
        this.yardsWeeklyStreak = yardsWeeklyStreak;
        this.yardsHistory = yardsHistory;
        this.yardsStoreHistory = yardsStoreHistory;
        this.listEntries = listEntries;
        this.buddies = buddies;
        this.buddyRequests = buddyRequests;
        this.payees = payees;
        this.notifications = notifications;
        this.customerRounds = customerRounds;
        this.buddyInviteUrl = buddyInviteUrl;
    }

    /**
     * Returns a new factory on every call, holding exactly the given providers; it adds nothing
     * beyond the constructor.
     */
    public static RepositoryProvider create(
        final Provider<CacheDataSource<CustomerInfoDto>> customerInfo,
        final Provider<FacilityCacheDataSource<List<BookingReward>>> courses,
        final Provider<FacilityCacheDataSource<List<BrasaVioTransactionDto>>> brasaVioTransactions,
        final Provider<FacilityCacheDataSource<BrasaVioBalanceDto>> brasaVioBalance,
        final Provider<FacilityCacheDataSource<BrasaVioOptionsDto>> brasaVioOptions,
        final Provider<FacilityCacheDataSource<BrasaVioExpiringBalancesDto>> brasaVioExpiringBalances,
        final Provider<CacheDataSource<BookingsDto>> bookings,
        final Provider<CacheDataSource<BookingDetailsDto>> bookingDetails,
        final Provider<CacheDataSource<YardsWeeklyStreakDto>> yardsWeeklyStreak,
        final Provider<CacheDataSource<YardsHistoryDto>> yardsHistory,
        final Provider<CacheDataSource<YardsStoreHistoryDto>> yardsStoreHistory,
        final Provider<CacheDataSource<List<LinkedFacility>>> listEntries,
        final Provider<CacheDataSource<BuddiesDto>> buddies,
        final Provider<CacheDataSource<BuddyRequestsDto>> buddyRequests,
        final Provider<FacilityCacheDataSource<PayeesDto>> payees,
        final Provider<FacilityCacheDataSource<NotificationsDto>> notifications,
        final Provider<FacilityCacheDataSource<CustomerRoundsDto>> customerRounds,
        final Provider<CacheDataSource<BuddyInviteUrlDto>> buddyInviteUrl
    ) {
        // Forwards the arguments unchanged and in the same order to the constructor.
        return new RepositoryProvider(customerInfo, courses, brasaVioTransactions, brasaVioBalance, brasaVioOptions, brasaVioExpiringBalances, bookings, bookingDetails, yardsWeeklyStreak, yardsHistory, yardsStoreHistory, listEntries, buddies, buddyRequests, payees, notifications, customerRounds, buddyInviteUrl);
    }

    /**
     * Builds BookingRouteParams straight from sources that are already resolved, with no factory
     * instance and no providers. Its argument order matches the construction in get, so both paths
     * call the constructor the same way for the same sources.
     */
    public static BookingRouteParams newInstance(
        final CacheDataSource<CustomerInfoDto> customerInfo,
        final FacilityCacheDataSource<List<BookingReward>> courses,
        final FacilityCacheDataSource<List<BrasaVioTransactionDto>> brasaVioTransactions,
        final FacilityCacheDataSource<BrasaVioBalanceDto> brasaVioBalance,
        final FacilityCacheDataSource<BrasaVioOptionsDto> brasaVioOptions,
        final FacilityCacheDataSource<BrasaVioExpiringBalancesDto> brasaVioExpiringBalances,
        final CacheDataSource<BookingsDto> bookings,
        final CacheDataSource<BookingDetailsDto> bookingDetails,
        final CacheDataSource<YardsWeeklyStreakDto> yardsWeeklyStreak,
        final CacheDataSource<YardsHistoryDto> yardsHistory,
        final CacheDataSource<YardsStoreHistoryDto> yardsStoreHistory,
        final CacheDataSource<List<LinkedFacility>> listEntries,
        final CacheDataSource<BuddiesDto> buddies,
        final CacheDataSource<BuddyRequestsDto> buddyRequests,
        final FacilityCacheDataSource<PayeesDto> payees,
        final FacilityCacheDataSource<NotificationsDto> notifications,
        final FacilityCacheDataSource<CustomerRoundsDto> customerRounds,
        final CacheDataSource<BuddyInviteUrlDto> buddyInviteUrl
    ) {
        return new BookingRouteParams(customerInfo, courses, brasaVioTransactions, brasaVioBalance, brasaVioOptions, brasaVioExpiringBalances, bookings, bookingDetails, yardsWeeklyStreak, yardsHistory, yardsStoreHistory, listEntries, buddies, buddyRequests, payees, notifications, customerRounds, buddyInviteUrl);
    }

    /**
     * Resolves each provider once per call, in field order, then builds a new BookingRouteParams.
     * No result is cached, so two calls give two distinct objects even when the providers return
     * the same sources.
     */
    @Override
    public BookingRouteParams get() {
        // If any provider is null or throws, the providers after it are never asked and no
        // BookingRouteParams is produced.
        final CacheDataSource<CustomerInfoDto> customerInfo = this.customerInfo.get();
        final FacilityCacheDataSource<List<BookingReward>> courses = this.courses.get();
        final FacilityCacheDataSource<List<BrasaVioTransactionDto>> brasaVioTransactions = this.brasaVioTransactions.get();
        final FacilityCacheDataSource<BrasaVioBalanceDto> brasaVioBalance = this.brasaVioBalance.get();
        final FacilityCacheDataSource<BrasaVioOptionsDto> brasaVioOptions = this.brasaVioOptions.get();
        final FacilityCacheDataSource<BrasaVioExpiringBalancesDto> brasaVioExpiringBalances = this.brasaVioExpiringBalances.get();
        final CacheDataSource<BookingsDto> bookings = this.bookings.get();
        final CacheDataSource<BookingDetailsDto> bookingDetails = this.bookingDetails.get();
        final CacheDataSource<YardsWeeklyStreakDto> yardsWeeklyStreak = this.yardsWeeklyStreak.get();
        final CacheDataSource<YardsHistoryDto> yardsHistory = this.yardsHistory.get();
        final CacheDataSource<YardsStoreHistoryDto> yardsStoreHistory = this.yardsStoreHistory.get();
        final CacheDataSource<List<LinkedFacility>> listEntries = this.listEntries.get();
        final CacheDataSource<BuddiesDto> buddies = this.buddies.get();
        final CacheDataSource<BuddyRequestsDto> buddyRequests = this.buddyRequests.get();
        final FacilityCacheDataSource<PayeesDto> payees = this.payees.get();
        final FacilityCacheDataSource<NotificationsDto> notifications = this.notifications.get();
        final FacilityCacheDataSource<CustomerRoundsDto> customerRounds = this.customerRounds.get();
        final CacheDataSource<BuddyInviteUrlDto> buddyInviteUrl = this.buddyInviteUrl.get();
        // The locals are passed in the same positional order as in newInstance; for example, the
        // sixteenth value is the notifications source in both.
        return new BookingRouteParams(customerInfo, courses, brasaVioTransactions, brasaVioBalance, brasaVioOptions, brasaVioExpiringBalances, bookings, bookingDetails, yardsWeeklyStreak, yardsHistory, yardsStoreHistory, listEntries, buddies, buddyRequests, payees, notifications, customerRounds, buddyInviteUrl);
    }
}
