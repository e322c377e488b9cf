/*
 * Fills a text view with a credits-exhausted message. When the message has a recharge action with
 * text, that text is appended as an underlined, accent-coloured link that opens the action's
 * deeplink. The object wraps the TextView extension in two static entry points with identical
 * behaviour. The view is hidden only when there is no action and the message text is empty.
 */
package credits

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.stan.xxnzg.R
import app.common.utils.ViewUtils
import app.common.utils.DeeplinkNavigator

/** The callers' form of the extension below: CreditsMessageBinder.showCreditsExhausted(view, message, context). */
object CreditsMessageBinder {
    @JvmStatic
    fun showCreditsExhausted(view: TextView, message: CreditsExhaustedMessage, context: Context) =
        view.showCreditsExhausted(message, context)

    /**
     * Same behaviour as showCreditsExhausted.
     */
    @JvmStatic
    fun bind(view: TextView, message: CreditsExhaustedMessage, context: Context) =
        view.showCreditsExhausted(message, context)
}

/**
 * A null message text is treated as empty. The view is made visible first and is hidden later only
 * in the case with no action and no text.
 */
fun TextView.showCreditsExhausted(message: CreditsExhaustedMessage, context: Context) {
    visibility = View.VISIBLE
    val staticText = message.text ?: ""

    if (message.rechargeCta != null) {
        val actionText = message.rechargeCta.text

        // Action text without content leaves displayString null, and the plain message text is
        // shown with no link.
        val displayString = if (actionText != null && ViewUtils.hasContent(actionText)) {
            SpannableString("$staticText $actionText")
        } else {
            null
        }

        val cs = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Clicks do nothing when the action has no deeplink.
                if (message.rechargeCta.deeplink != null)
                    DeeplinkNavigator.openDeeplink(context, message.rechargeCta.deeplink!!, null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = context.resources.getColor(R.color.colorAccent)
            }
        }
        displayString?.apply {
            // The span skips the joining space. For message text Credits over (12 chars) and
            // action Recharge (8 chars), it covers indices 13 to 21, exactly the action word.
            setSpan(
                cs,
                staticText.length + 1,
                staticText.length + 1 + actionText!!.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (displayString == null) {
            text = staticText
        } else {
            text = displayString
            // LinkMovementMethod is what makes the clickable span respond to taps, and the
            // transparent highlight avoids a coloured box over the link while it is pressed.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    } else {
        if (ViewUtils.hasContent(staticText))
            text = staticText
        else
            visibility = View.GONE
    }
}
