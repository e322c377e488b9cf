/*
 * Shows a bottom sheet for a live card that explains the card's eligibility and offers either a
 * recharge action or a plain acknowledgement. The choice depends on the card's showRechargeButton
 * flag. showVideoCoursePurchaseSheet builds and shows the dialog. Its main button calls
 * onPurchaseClicked, which checks the same flag, starts the recharge screen when it is set, and
 * dismisses the dialog in both cases.
 */
package app.batch.detail

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialog

fun showVideoCoursePurchaseSheet(
    liveCard: BatchList.LiveCard?,
    context: Context,
    layoutInflater: LayoutInflater
) {
    // A null card shows nothing.
    if (liveCard == null) return
    val bottomSheetDialog = BottomSheetDialog(context)
    val view: View = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)

    val buyNowBtn: Button = view.findViewById(R.id.btn_purchase)
    val cancelBtn: TextView = view.findViewById(R.id.btn_go_back)
    val titleTv: TextView = view.findViewById(R.id.title_tv)
    val descriptionTv: TextView = view.findViewById(R.id.description_tv)

    titleTv.setText(R.string.live_classes)
    descriptionTv.setText(liveCard.eligibilityText)

    // Only the value 1 shows the recharge and later buttons. Any other value, such as 0, shows a
    // single OK button and hides the cancel one.
    if (liveCard.showRechargeButton == 1) {
        buyNowBtn.setText(R.string.recharge_now)
        cancelBtn.setText(R.string.do_it_later)
        cancelBtn.visibility = View.VISIBLE
        buyNowBtn.visibility = View.VISIBLE

    } else {
        buyNowBtn.setText(R.string.ok)
        cancelBtn.visibility = View.GONE
        buyNowBtn.visibility = View.VISIBLE
    }

    cancelBtn.setOnClickListener { bottomSheetDialog.dismiss() }
    buyNowBtn.setOnClickListener { onPurchaseClicked(liveCard, context, bottomSheetDialog) }
    bottomSheetDialog.setContentView(view)
    bottomSheetDialog.show()
}

private fun onPurchaseClicked(
    liveCard: BatchList.LiveCard,
    context: Context,
    bottomSheetDialog: BottomSheetDialog
) {
    // When the flag is 1, the recharge screen opens with a "live" extra set to true. Otherwise the
    // button only closes the sheet.
    if (liveCard.showRechargeButton == 1) {
        val intent = Intent(context, SmsRechargeActivity::class.java)
        intent.putExtra("live", true)
        context.startActivity(intent)
    }
    bottomSheetDialog.dismiss()
}
