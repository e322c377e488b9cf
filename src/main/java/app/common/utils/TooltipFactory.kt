/*
 * Builds three styled Balloon tooltips from a Context: an info balloon given a 4000 ms delayed
 * dismiss, an overlay balloon, and a coach mark. The coach mark's content is an inflated
 * TooltipLayoutBinding holding a message and a call-to-action. Each builder is configured with
 * chained calls and built at once. Nothing here shows a balloon, so the caller shows the returned
 * instance. The coach mark also saves the next step index to the DataManager when its
 * call-to-action text is tapped.
 */
package app.common.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import co.classplus.app.data.DataManager
import app.ui.binding.TooltipLayoutBinding
import co.stan.xxnzg.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayCircle

object TooltipFactory {

    fun createInfoBalloon(context: Context, tooltipText: String): Balloon {
        val builder = Balloon.Builder(context).apply {
            setWidthRatio(1f)
            setCornerRadius(8f)
            setText(tooltipText)
            setTextSize(14f)
            setPaddingVertical(12)
            setPaddingHorizontal(16)
            setMarginHorizontal(32)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setIsVisibleArrow(true)
            setTextGravity(Gravity.START)
            setArrowOrientation(ArrowOrientation.TOP)
            setBackgroundColorResource(R.color.gray_deep_dark)
            setTextColorResource(co.stan.xxnzg.R.color.white)
            setBalloonAnimation(BalloonAnimation.FADE)
            setLifecycleOwner(lifecycleOwner)
        }.build()
        // The 4000 ms dismiss delay is set here on the newly built balloon, before it is handed
        // back to the caller.
        builder.dismissWithDelay(4000L)
        return builder
    }

    fun createOverlayBalloon(context: Context, tooltipText: String): Balloon {
        return Balloon.Builder(context).apply {
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            setWidthRatio(.8f)
            setCornerRadius(6f)
            setArrowElevation(10)
            setText(tooltipText)
            setTextSize(14f)
            setPaddingVertical(10)
            setPaddingHorizontal(28)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setIsVisibleArrow(false)
            setTextGravity(Gravity.START)
            setOverlayPadding(16f)
            setOverlayColorResource(R.color.black_full_transparent)
            setIsVisibleOverlay(true)
            setOverlayShape(BalloonOverlayCircle(28f))
            setArrowOrientation(ArrowOrientation.TOP)
            setBackgroundColorResource(co.stan.xxnzg.R.color.white)
            setTextColorResource(R.color.gray_deep_dark)
            setBalloonAnimation(BalloonAnimation.FADE)
            setLifecycleOwner(lifecycleOwner)
        }.build()
    }

    fun createCoachMark(
        context: Context,
        coachMarkText: String,
        ctaText: String,
        stepIndex: Int,
        dataManager: DataManager
    ): Balloon {
        // Uses the passed context's inflater, so the layout picks up that context's theme. It is
        // inflated without a parent because the balloon hosts it.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val balloonView = TooltipLayoutBinding.inflate(inflater)
        // secondaryText carries the message, and primaryText carries the call-to-action and also
        // acts as the button.
        balloonView.secondaryText.text = coachMarkText
        balloonView.primaryText.text = ctaText
        val builder = Balloon.Builder(context).apply {
            setLayout(balloonView.tooltipLayout)
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            setArrowSize(10)
            setArrowOrientation(ArrowOrientation.TOP)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setCornerRadius(2f)
            setBackgroundColor(ContextCompat.getColor(context, co.stan.xxnzg.R.color.white))
            setBalloonAnimation(BalloonAnimation.ELASTIC)
            setLifecycleOwner(lifecycleOwner)
        }.build()

        // Closes the coach mark and moves on to the next step
        balloonView.primaryText.setOnClickListener {
            if (builder.isShowing) builder.dismiss()
            // stepIndex is fixed when the coach mark is created, so each tap stores stepIndex + 1.
            // For example, step 2 stores 3, and repeated taps store 3 again. The write happens
            // whether or not the check above was true.
            dataManager.setCoachMarkStep(stepIndex + 1)
        }
        return builder
    }

}
