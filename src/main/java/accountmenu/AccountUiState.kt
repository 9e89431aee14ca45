package accountmenu

/** The account menu's content: the app's version line ("v1.2.3 (build 45)"). */
data class AccountUiState(
    val appVersion: String = "",
)
