/*
 * Collects every cache data source for customer, reward, balance, booking, yards, buddy, payee,
 * notification and rounds data, so they can be emptied together. The eighteen sources are injected
 * through the constructor, and clear implements BookingRoute by calling clear on each one in turn.
 */
package resource

import app.booking.BookingReward
import app.cache.datasource.CacheDataSource
import app.cache.datasource.FacilityCacheDataSource
import app.model.membership.LinkedFacility
import com.evsara.shared.networkservice.api.buddy.dto.BuddiesDto
import com.evsara.shared.networkservice.api.buddy.dto.BuddyInviteUrlDto
import com.evsara.shared.networkservice.api.buddy.dto.BuddyRequestsDto
import com.evsara.shared.networkservice.api.buddy.dto.PayeesDto
import com.evsara.shared.networkservice.api.customer.dto.CustomerInfoDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioBalanceDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioExpiringBalancesDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioOptionsDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioTransactionDto
import com.evsara.shared.networkservice.api.notifications.dto.NotificationsDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingsDto
import com.evsara.shared.networkservice.api.scoring.dto.CustomerRoundsDto
import com.evsara.shared.networkservice.api.yards.dto.YardsHistoryDto
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryDto
import com.evsara.shared.networkservice.api.yards.dto.YardsWeeklyStreakDto
import di.support.a_2

/**
 * Eight sources are FacilityCacheDataSource and ten are CacheDataSource, and all are public vals.
 * Any source added to the constructor must also be added to clear, or it will survive a reset.
 */
class BookingRouteParams @a_2 constructor(
  val customerInfoDataSource: CacheDataSource<CustomerInfoDto>,
  val rewardsDataSource: FacilityCacheDataSource<List<BookingReward>>,
  val brasaVioTransactionDataSource: FacilityCacheDataSource<List<BrasaVioTransactionDto>>,
  val brasaVioBalanceDataSource: FacilityCacheDataSource<BrasaVioBalanceDto>,
  val brasaVioOptionsDataSource: FacilityCacheDataSource<BrasaVioOptionsDto>,
  val brasaVioExpiringBalanceDataSource: FacilityCacheDataSource<BrasaVioExpiringBalancesDto>,
  val bookingsDataSource: CacheDataSource<BookingsDto>,
  val bookingDetailsDataSource: CacheDataSource<BookingDetailsDto>,
  val yardsWeeklyStreakDataSource: CacheDataSource<YardsWeeklyStreakDto>,
  val yardsHistoryDataSource: CacheDataSource<YardsHistoryDto>,
  val yardsStoreHistoryDataSource: CacheDataSource<YardsStoreHistoryDto>,
  val linkedFacilitiesDataSource: CacheDataSource<List<LinkedFacility>>,
  val buddiesDataSource: CacheDataSource<BuddiesDto>,
  val buddyRequestsDataSource: CacheDataSource<BuddyRequestsDto>,
  val payeesDataSource: FacilityCacheDataSource<PayeesDto>,
  val notificationsDataSource: FacilityCacheDataSource<NotificationsDto>,
  val customerRoundsDataSource: FacilityCacheDataSource<CustomerRoundsDto>,
  val buddyInviteUrlDataSource: CacheDataSource<BuddyInviteUrlDto>
) : BookingRoute {
  /**
   * Clears the sources in declaration order with no error handling. If one clear call throws,
   * every source after it keeps its cached data.
   */
  override fun clear() {
    customerInfoDataSource.clear()
    rewardsDataSource.clear()
    brasaVioTransactionDataSource.clear()
    brasaVioBalanceDataSource.clear()
    brasaVioOptionsDataSource.clear()
    brasaVioExpiringBalanceDataSource.clear()
    bookingsDataSource.clear()
    bookingDetailsDataSource.clear()
    yardsWeeklyStreakDataSource.clear()
    yardsHistoryDataSource.clear()
    yardsStoreHistoryDataSource.clear()
    linkedFacilitiesDataSource.clear()
    buddiesDataSource.clear()
    buddyRequestsDataSource.clear()
    // Payees, notifications and customer rounds are facility-scoped sources. They are cleared
    // through the same call as the plain cache sources.
    payeesDataSource.clear()
    notificationsDataSource.clear()
    customerRoundsDataSource.clear()
    buddyInviteUrlDataSource.clear()
  }
}
