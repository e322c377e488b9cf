package app.common.utils

import android.graphics.Paint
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

    /** --- livechat --- a short buzz (a tap on the locked chat), where the device has a vibrator. */
    @JvmStatic
    fun vibrate(context: android.content.Context, millis: Long) {
        val vibrator = context.getSystemService(android.content.Context.VIBRATOR_SERVICE) as? android.os.Vibrator ?: return
        vibrator.vibrate(android.os.VibrationEffect.createOneShot(millis, android.os.VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
