/*
 * Updates a coupon action label as the user types a code: when the text equals the expected code
 * the label shows the model's link text and color, otherwise it shows the apply text, blue while
 * anything is typed and gray when the field is empty.
 */
package app.overview

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.utils.ViewUtils
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.stan.xxnzg.R

class CouponTextWatcher(
    private val expectedText: String,
    private val textView: TextView,
    private val couponModel: CourseCouponsModel,
    private val fragment: CouponFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Not used
    }

    /**
     * The match is exact and case-sensitive; a null editable becomes the string "null". The
     * fragment must be attached, since getString and requireContext are called whenever the text
     * does not match.
     */
    override fun afterTextChanged(editable: Editable?) {
        val linkColor = "#009AE0"          // default link color
        val text = editable.toString()
        if (text == expectedText) {
            textView.text = couponModel.data?.label?.linkText
            // The model's color is used when present, otherwise linkColor; a null link text clears
            // the label.
            ViewUtils.setTextColorOrDefault(textView, couponModel.data?.label?.linkTextColor, linkColor)
        } else {
            textView.text = fragment.getString(R.string.apply_caps)
            if (text != "") textView.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.intercom_composer_blue
                )
            )
            else textView.setTextColor(
                ContextCompat.getColor(fragment.requireContext(), R.color.gray)
            )
        }
    }
}
