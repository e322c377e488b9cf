package app.common.collections

/** The list's first element; null for a null or empty list. */
fun <T> List<T>?.elementOrNull(): T? = this?.firstOrNull()
