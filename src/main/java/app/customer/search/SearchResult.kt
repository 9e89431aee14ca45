/*
 * Models each search state: idle, searching, results or failure.
 */
package app.customer.search

sealed interface SearchResult<out T> {
    data class Data<T>(val items: List<T>) : SearchResult<T>
    data class Error<T>(val throwable: Throwable) : SearchResult<T>
    class Idle<T> : SearchResult<T>
    class Searching<T> : SearchResult<T>
}
