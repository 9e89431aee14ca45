/*
 * Immutable state for a sign-on code entry screen, with empty texts and a code length of four by
 * default.
 */
package app.scoring2

import app.texts.AnnotatedTextViewData

/**
 * Every field has a default, so SignOnCodeViewState() gives a blank state with Next disabled.
 */
internal data class SignOnCodeViewState(
    val data: Data = Data(),
    val code: String = "",
    val isCodeInvalid: Boolean = false,
    val codeMaxLength: Int = 4,
    val isNextEnabled: Boolean = false
) {
    data class Data(
        val title: String = "",
        val subtitle: AnnotatedTextViewData = AnnotatedTextViewData(""),
        val otherAction: AnnotatedTextViewData = AnnotatedTextViewData("")
    )
}
