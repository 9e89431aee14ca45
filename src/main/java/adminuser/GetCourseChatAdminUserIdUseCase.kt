package adminuser

import javax.inject.Inject

/** The chat user that speaks for a facility (course) in its chats: one per facility id. */
class GetCourseChatAdminUserIdUseCase @Inject constructor() {
    /**
     * Facility 7 gives "facility-7"; the prefix keeps it apart from aggregator 7's chat user.
     */
    operator fun invoke(facilityId: Int): String = "facility-$facilityId"
}
