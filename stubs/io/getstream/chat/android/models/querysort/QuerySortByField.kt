// Stands in for Stream Chat's QuerySortByField (io.getstream.chat.android.models.querysort), which is
// not served here: the order a channel query asks for (a field and its direction).
package io.getstream.chat.android.models.querysort

class QuerySortByField<T : Any> private constructor(val field: String, val descending: Boolean) {
    companion object {
        fun <T : Any> descByName(fieldName: String): QuerySortByField<T> = QuerySortByField(fieldName, true)
        fun <T : Any> ascByName(fieldName: String): QuerySortByField<T> = QuerySortByField(fieldName, false)
    }
}
