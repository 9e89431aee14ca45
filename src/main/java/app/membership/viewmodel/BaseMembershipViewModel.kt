/*
 * Fetches the account's memberships once, when the view model is constructed, and exposes them as
 * a state flow. The flow starts at Loading and then moves to Empty or Content. Each fetched
 * membership becomes a display item with formatted start and end dates. The overridable
 * setHasMemberships hook runs before the list state is emitted.
 */
package app.membership.viewmodel

import account.repository.AccountRepository
import app.core.TimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import viewmodel.BaseSharedViewModel

open class BaseMembershipViewModel(
    private val accountRepository: AccountRepository,
    private val dateUtils: TimeFormatter
) : BaseSharedViewModel() {

    /**
     * Nothing else writes here, so the value stays Loading until initData emits.
     */
    private val memberships = MutableStateFlow<MembershipListState>(MembershipListState.Loading)
    /**
     * Does nothing by default; subclasses override it to learn whether the fetch returned any
     * memberships.
     */
    open fun setHasMemberships(hasMemberships: Boolean) = Unit

    init {
        initData()
    }

    fun getMemberships(): StateFlow<MembershipListState> = memberships

    private fun initData() = runSafely(showLoading = true) {
        val result = accountRepository.fetchMemberships()
        // Called before the emit, so the hook runs ahead of observers seeing Empty or Content.
        setHasMemberships(result.isNotEmpty())
        memberships.emit(
            if (result.isEmpty()) MembershipListState.Empty else {
                // Items keep the fetch order; for example, two memberships give a Content with two
                // items.
                MembershipListState.Content(
                    result = result.map {
                        MembershipListState.Content.ContentItem(
                            id = it.id,
                            title = it.name,
                            description = it.memberNumber,
                            startDate = dateUtils.formatSystemZonedDateTime(
                                it.startDate,
                                "MMM dd, yy"
                            ),
                            // A missing end date is shown as "-"
                            endDate = it.endDate?.let { endDate ->
                                dateUtils.formatSystemZonedDateTime(
                                    endDate,
                                    "MMM dd, yy"
                                )
                            } ?: "-"
                        )
                    }
                )
            }
        )
    }
}
