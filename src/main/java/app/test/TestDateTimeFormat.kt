/*
 * String extensions that turn a GMT timestamp with milliseconds into display text through
 * DateTimeUtils; each returns null when the receiver is null.
 */
package app.test

import android.content.Context
import co.stan.xxnzg.R
import app.common.utils.DateTimeUtils

fun String?.formatFullDateTime(context: Context): String? = this?.let {

    // Puts the date part first and the time part second into the comma-separated resource
    // template.
    String.format(
        context.getString(R.string.comma_separated_full_date_time),
        DateTimeUtils.convertFromGmt(this, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.DATE_FORMAT),
        DateTimeUtils.convertFromGmt(this, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.TIME_FORMAT)
    )
}

fun String?.formatDateAndTime(context: Context): String? = this?.let {

    String.format(
        context.getString(R.string.comma_separated_full_date_time),
        DateTimeUtils.convertFromGmt(this, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.DATE_FORMAT),
        DateTimeUtils.convertFromGmt(this, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.TIME_FORMAT)
    )
}

fun String?.formatDateOnly(context: Context): String? = this?.run {
    // Gives only the date part, which run returns as the result.
    val date = DateTimeUtils.convertFromGmt(this, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.DATE_FORMAT)
    date
}
