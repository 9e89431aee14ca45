package icons

import com.evsara.admin.R

/** Badge icons of a hole's status (the round's hole navigation): completed, or needing attention. */
val CompletedIcon: Int = R.drawable.checked
/**
 * Drawable resource ids, for use wherever an Int resource is expected.
 */
val WarningIcon: Int = R.drawable.ic_warning
