package search

/** How the golfer looks up a payee: by email or by name. */
enum class SearchType { EMAIL, NAME }
