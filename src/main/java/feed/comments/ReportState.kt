/*
 * Models the options flow as idle, options for an id, a delete confirmation, report success, or a
 * profile to open.
 */
package feed.comments

import feed.EntityType

sealed interface ReportState {

    data object Idle : ReportState

    data class Options(
        val id: Int,
        val canModify: Boolean,
        val reportLoading: Boolean,
    ) : ReportState

    data class DeleteConfirmation(
        val id: Int,
        val isLoading: Boolean
    ) : ReportState

    data object ReportSuccess : ReportState

    data class CustomerProfileDetails(
        val guid: String,
        val isFromGenericFeed: Boolean
    ) : ReportState

    /**
     * Course profiles are keyed by numeric id plus EntityType, while customer profiles use a
     * string guid.
     */
    data class CourseProfileDetails(
        val id: Int,
        val authorType: EntityType
    ) : ReportState
}
