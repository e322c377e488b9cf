/*
 * Shows a modal message dialog with a top image, an optional title, an HTML-formatted description,
 * an optional info line and one or two buttons, and reports the choice through HtmlDialogListener.
 * All settings come in through the constructor and are applied once in onCreate, after the layout
 * is set and the views are looked up, so the view fields stay null until then. Either button
 * dismisses the dialog and then passes the constructor's index to the listener, which lets one
 * listener serve several dialogs.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.extensions.hasText
import app.common.extensions.toVisibility
import co.stan.xxnzg.R

class HtmlMessageDialog @JvmOverloads constructor(
    context: Context,
    private val index: Int,
    private val imageRes: Int,
    private val titleText: String,
    private val descriptionText: String,
    private val doneText: String,
    private val listener: HtmlMessageDialog.HtmlDialogListener,
    private val showCancel: Boolean = true,
    private val cancelText: String = "",
    private val cancelable: Boolean = true,
    private val infoText: String? = "",
    private val showIcon: Boolean = true
) : Dialog(context) {

    private var topImage: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var infoView: TextView? = null
    private var doneButton: TextView? = null
    private var cancelButton: TextView? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_message_image)

        topImage = findViewById(R.id.iv_dialog_top)
        titleView = findViewById(R.id.tv_dialog_title)
        descriptionView = findViewById(R.id.tv_dialog_description)
        infoView = findViewById(R.id.tv_dialog_info)
        doneButton = findViewById(R.id.tv_done)
        cancelButton = findViewById(R.id.tv_no)

        infoView?.text = infoText
        // Info visibility comes from the untrimmed infoText, which may be null, unlike the trimmed
        // title check below.
        infoView?.visibility = hasText(infoText).toVisibility()

        // The info icon is drawn at the start of the info text, and the text shrinks to 12sp only
        // when the icon is shown.
        if (showIcon) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_info_blue)
            infoView?.textSize = 12F
            infoView?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }

        // With a cancel button the two buttons sit at opposite ends, cancel at START and done at
        // END. Without one, the done button is centred. An empty cancelText falls back to the
        // cancel_caps string.
        if (showCancel) {
            cancelButton?.visibility = View.VISIBLE
            doneButton?.gravity = Gravity.END
            cancelButton?.gravity = Gravity.START
            if (!TextUtils.isEmpty(cancelText)) {
                cancelButton?.text = cancelText
            } else {
                cancelButton?.text = context.getString(R.string.cancel_caps)
            }
        } else {
            cancelButton?.visibility = View.GONE
            doneButton?.gravity = Gravity.CENTER_HORIZONTAL
        }

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(cancelable)
        topImage?.setImageResource(imageRes)
        titleView?.text = titleText
        // Title visibility uses the trimmed text, so a whitespace-only title reaches hasText as an
        // empty string. The description check below uses the raw text.
        titleView?.visibility = hasText(titleText.trim()).toVisibility()
        descriptionView?.visibility = hasText(descriptionText).toVisibility()
        // From API 24 (N) the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used. Older
        // versions take the one-argument form.
        descriptionView?.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                descriptionText,
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(descriptionText)
        doneButton?.text = doneText

        doneButton?.setOnClickListener(View.OnClickListener { onDoneClicked(it) })
        cancelButton?.setOnClickListener(View.OnClickListener { onCancelClicked(it) })
    }

    /**
     * Dismisses before notifying, so the listener runs while the dialog is already closing.
     */
    private fun onDoneClicked(view: View) {
        dismiss()
        listener.onConfirm(index)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        listener.onCancel(index)
    }

    interface HtmlDialogListener {
        fun onConfirm(index: Int)
        fun onCancel(index: Int)
    }
}
