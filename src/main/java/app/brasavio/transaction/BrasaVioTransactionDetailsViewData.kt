/*
 * Carries the annotated title and preformatted strings for the details of one transaction.
 */
package app.brasavio.transaction

import app.texts.AnnotatedTextViewData

data class BrasaVioTransactionDetailsViewData(
    val title: AnnotatedTextViewData,
    val amount: String,
    val date: String,
    val message: String,
    val description: String,
    val notes: String
)
