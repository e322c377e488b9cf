package app.common.extensions

/** The text has something besides blanks. */
fun String?.hasText(): Boolean = !this.isNullOrBlank()

/** A YesNo flag as a boolean: 1 is true; null or anything else false. */
fun Int?.orFalse(): Boolean = this == 1

/** A YesNo flag not set: anything but 1. */
fun Int?.isFalse(): Boolean = this != 1
