package localization

import com.evsara.admin.R

/** String ids that BaseSharedViewModel reads for its error alerts. */
object ResourceIds {
    object Strings {
        val networkError = R.string.error_network
        val genericError = R.string.error_generic
        val errorTitle = R.string.error_title
    }
}
