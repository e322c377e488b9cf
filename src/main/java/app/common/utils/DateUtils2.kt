package app.common.utils

/** Text helpers for lists and search. */
object DateUtils2 {
    /** Whether the text contains the query, ignoring case; an empty query matches everything. */
    @JvmStatic
    fun matchesQuery(text: String?, query: String?): Boolean =
        query.isNullOrEmpty() || (text != null && text.contains(query, ignoreCase = true))
}
