package helpers

/** Small checks of server values. */
object ValueHelper {
    @JvmStatic fun isNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()
    @JvmStatic fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
    /** A message's deleted flag (YesNo). */
    @JvmStatic fun isDeleted(flag: Int): Boolean = flag == 1
}
