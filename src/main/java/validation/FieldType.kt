package validation

import com.evsara.admin.R

/** An input field kind: the regex its whole value must match and the message shown otherwise. */
enum class FieldType(val pattern: String, val errorMessageRes: Int?) {
    EMAIL("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", R.string.SignIn_EmailError),
    /**
     * ".+" only needs one character and no line break. A failure here has no message of its own.
     */
    PASSWORD(".+", null),
    FIRST_NAME(".+", null),
    LAST_NAME(".+", null),
    PHONE("\\+?[0-9 ()-]{7,20}", R.string.phone_error),
    USERNAME("[A-Za-z0-9._]{3,30}", R.string.username_error),
    POSTAL_CODE("[A-Za-z0-9 -]{3,10}", R.string.postal_code_error),
    URL("https?://[^\\s/$.?#][^\\s]*\\.[^\\s]+", R.string.Feed_CallToAction_UrlError),
}
