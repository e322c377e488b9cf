/*
 * Shows an image-topped message dialog in the same layout as the HTML dialog, with plain-text
 * description and info, plus an optional close icon. Constructor values are applied in onCreate
 * once the views are found. Done, close and cancel each dismiss first and then call the listener
 * with the constructor's index: done goes to onConfirm, close and cancel go to onCancel. If the
 * listener also implements DismissListener, it is then told whether the positive button closed the
 * dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.common.extensions.hasText
import app.common.extensions.toVisibility
import co.stan.xxnzg.R

class ImageMessageDialog @JvmOverloads constructor(
    context: Context,
    private val index: Int,
    private val imageRes: Int,
    private val titleText: String,
    private val descriptionText: String,
    private val doneText: String,
    private val listener: ImageMessageDialog.ImageDialogListener,
    private val showCancel: Boolean = true,
    private val cancelText: String = "",
    private val cancelable: Boolean = true,
    private val showInfo: Boolean = false,
    private val infoText: String = ""
) : Dialog(context) {

    private var topImage: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var infoView: TextView? = null
    private var doneButton: TextView? = null
    private var cancelButton: TextView? = null
    private var closeButton: ImageView? = null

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
        closeButton = findViewById(R.id.ic_close_dialog)

        // The close icon's visibility follows showInfo, not infoText. The info line itself is
        // shown or hidden from infoText further down.
        closeButton?.visibility = showInfo.toVisibility()
        // Button layout: with cancel, cancel sits at START and done at END. Without it, done is
        // centred. An empty cancelText falls back to cancel_caps.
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
        titleView?.visibility = hasText(titleText.trim()).toVisibility()
        descriptionView?.text = descriptionText
        // Description and info are both checked after trimming, so whitespace-only text in either
        // reaches hasText as an empty string.
        descriptionView?.visibility = hasText(descriptionText.trim()).toVisibility()
        infoView?.text = infoText
        infoView?.visibility = hasText(infoText.trim()).toVisibility()
        doneButton?.text = doneText

        doneButton?.setOnClickListener(View.OnClickListener { onDoneClicked(it) })
        closeButton?.setOnClickListener(View.OnClickListener { onCloseClicked(it) })
        cancelButton?.setOnClickListener(View.OnClickListener { onCancelClicked(it) })
    }

    private fun onDoneClicked(view: View) {
        dismiss()
        // onConfirm runs before onDismissClick. A DismissListener that overrides onConfirm
        // therefore gets both calls for one click, in that order.
        listener.onConfirm(index)
        (listener as? DismissListener)?.onDismissClick(this, true)
    }

    /**
     * The close icon reports exactly like the cancel button: onCancel, then onDismissClick with
     * false.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
        listener.onCancel(index)
        (listener as? DismissListener)?.onDismissClick(this, false)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        listener.onCancel(index)
        (listener as? DismissListener)?.onDismissClick(this, false)
    }

    interface ImageDialogListener {
        fun onConfirm(index: Int)
        fun onCancel(index: Int)
    }

    /** A listener told, with the dialog, whether the positive button closed it. */
    interface DismissListener : ImageDialogListener {
        /**
         * positiveBtn is true only when the done button was pressed. Close and cancel both pass
         * false.
         */
        fun onDismissClick(dialog: ImageMessageDialog, positiveBtn: Boolean)
        /**
         * The empty defaults let an implementer supply only onDismissClick while still being
         * accepted wherever an ImageDialogListener is required.
         */
        override fun onConfirm(index: Int) {}
        override fun onCancel(index: Int) {}
    }
}
