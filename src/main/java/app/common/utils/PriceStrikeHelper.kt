package app.common.utils

import android.content.Context
import android.graphics.Paint
import android.os.Vibrator
import android.widget.TextView

/** Strikes a price through (an original price beside the discounted one), or clears the strike. */
object PriceStrikeHelper {
    @JvmStatic
    fun applyStrike(strike: Boolean, textView: TextView) {
        textView.paintFlags = if (strike) textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        else textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    @JvmStatic fun setStrike(strike: Boolean, textView: TextView) = applyStrike(strike, textView)
    @JvmStatic fun setStrikeThrough(strike: Boolean, textView: TextView) = applyStrike(strike, textView)

    /** Vibrates for ms milliseconds (a tap on a locked live-class panel). */
    @JvmStatic
    fun applyStrike(context: Context, ms: Long) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(ms)
    }

    /** --- livechat --- the same buzz, as the chat panel names it. */
    @JvmStatic
    fun vibrate(context: Context, millis: Long) {
        applyStrike(context, millis)
    }
}
