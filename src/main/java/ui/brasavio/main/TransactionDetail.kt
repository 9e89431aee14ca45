package ui.brasavio.main

import app.texts.AnnotatedTextViewData

/** A tapped transaction's details: the title with the person's name in bold, amount, date and its texts. */
data class TransactionDetail(
    val title: AnnotatedTextViewData,
    val amount: String,
    val date: String,
    val subtitle: String,
    val notesSubtitle: String,
    val messageSubtitle: String,
)
