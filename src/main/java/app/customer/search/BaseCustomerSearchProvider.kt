/*
 * Runs a debounced search. onNewQuery sets the results to Searching and pushes the text into a
 * query StateFlow. A coroutine started at construction collects that flow, waits until the query
 * has been unchanged for one second, runs the subclass's search and publishes Data or Error to
 * resultsState. reset and initialize set the query back to null and the results back to Idle.
 */
package app.customer.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

abstract class BaseCustomerSearchProvider<T> {

    private var job: Job? = null
    private val queryFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Starts Idle. onNewQuery, reset, initialize and the collector all write to it, so the last
     * emit wins.
     */
    val resultsState: MutableStateFlow<SearchResult<T>> = MutableStateFlow(SearchResult.Idle())

    val resultsFlow: Flow<SearchResult<T>>
        get() = resultsState

    init {
        CoroutineScope(SupervisorJob()).launch {
            observeSearchQuery()
        }
    }

    suspend fun initialize() {
        queryFlow.emit(null)
        resultsState.emit(SearchResult.Idle())
    }

    // Searches once a query has stayed unchanged for a second.
    private suspend fun observeSearchQuery() {
        // A StateFlow drops repeats, so the same query sent twice in a row searches once.
        queryFlow
            .debounce(1000)
            .filterNotNull()
            .collect { query ->
                job?.cancel()
                // Any throwable from search or onResults becomes an Error state, so one failed
                // search does not end the collector or stop later queries.
                val newState: SearchResult<T> = try {
                    val result = search(query)
                    onResults(result)
                    SearchResult.Data(result)
                } catch (e: Throwable) {
                    SearchResult.Error(e)
                }
                resultsState.emit(newState)
            }
    }

    abstract suspend fun search(query: String): List<T>

    suspend fun onNewQuery(query: String) {
        when {
            query.length < 1 -> when {
                query.isBlank() -> {
                    // Nulls are filtered out after the debounce, so a null sent within the second
                    // replaces a pending query and stops it from being searched.
                    queryFlow.emit(null)
                    resultsState.emit(SearchResult.Idle())
                }
                else -> resultsState.emit(SearchResult.Data(emptyList()))
            }

            else -> {
                // Searching is shown at once, before the one-second debounce delay has passed.
                resultsState.emit(SearchResult.Searching())
                queryFlow.emit(query)
            }
        }
    }

    // Called with every successful search result; does nothing by default.
    open fun onResults(result: List<T>) {
    }

    suspend fun reset() {
        queryFlow.emit(null)
        resultsState.emit(SearchResult.Idle())
    }
}
