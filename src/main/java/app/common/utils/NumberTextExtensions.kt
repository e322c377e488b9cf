package app.common.utils

/** A number written with leading zeros, without them ("007" is "7"; "000" is "0"). */
fun String.stripLeadingZeros(): String = trimStart('0').ifEmpty { if (isEmpty()) this else "0" }
