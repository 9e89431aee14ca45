package dialog

/** Title and message of a dialog a view model asks its screen to show. */
data class DialogData(
    val title: String,
    val message: String,
    val type: DialogType = DialogType.Info,
    val canceledOnTouchOutside: Boolean = true,
) {
    /**
     * The only type, and the default of every DialogData.
     */
    enum class DialogType { Info }
}
