/*
 * Loads the account's memberships once, when the view model is built, and exposes them as a
 * read-only state flow. The flow starts at Loading and moves to Empty or to Content, whose items
 * carry formatted date ranges. Subclasses learn whether any memberships exist through an
 * overridable hook.
 */
package com.evsara.shared.presentation.ui.course.memberships

import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import cw.DateUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import s00.MembershipState
import t80.AccountRepository
import v80.MembershipResponse

open class BaseMembershipViewModel(
    private val accountRepository: AccountRepository,
    private val dateUtils: DateUtils
) : BaseSharedViewModel() {

    /**
     * Only initData writes this private flow; observers get the read-only view below.
     */
    private val _membershipState =
        MutableStateFlow<MembershipState>(MembershipState.Loading)

    val membershipState: StateFlow<MembershipState>
        get() = _membershipState

    init {
        initData()
    }

    private fun initData() {
        runSafely {
            val memberships = accountRepository.getMemberships()
            // The hook runs before the state is emitted, so a subclass has its flag set by the
            // time Empty or Content is published.
            setHasMemberships(memberships.isNotEmpty())
            _membershipState.emit(
                if (memberships.isEmpty()) MembershipState.Empty
                else MembershipState.Content(
                    memberships.map {
                        // Both dates use the "MMM dd, yy" pattern, and a membership with a null
                        // dateTo shows "-" instead of an end date.
                        MembershipState.Content.Item(
                            title = it.title,
                            description = it.description,
                            reference = it.reference,
                            dateFrom = dateUtils.formatDate(it.dateFrom, "MMM dd, yy"),
                            dateTo = it.dateTo?.let { date -> dateUtils.formatDate(date, "MMM dd, yy") } ?: "-"
                        )
                    }
                )
            )
        }
    }

    // Hook for subclasses, called once the memberships have been loaded.
    open fun setHasMemberships(value: Boolean) {}

}
