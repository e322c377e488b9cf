package app.common.utils

/** List helpers. */
object ListUtils {
    /** A new list holding the same items. */
    @JvmStatic fun <T> copyList(list: List<T>?): ArrayList<T> = ErrorLogger.copyList(list)
}
