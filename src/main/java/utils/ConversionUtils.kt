package utils

/** Conversions between the app's constants and the types its models keep them in. */
object ConversionUtils {
    /** A TestConstants.SourceType value as ContentBaseModel's sourceType (a Long). */
    @JvmStatic
    fun toSourceType(value: Int): Long = value.toLong()
}
