package text

/** Joins the items' texts with the separator. */
object StringUtils {
    @JvmStatic
    fun join(items: Collection<*>, separator: String): String = items.joinToString(separator)

    // --- batches ---
    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()
}
