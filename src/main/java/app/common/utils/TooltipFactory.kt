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
import com.skydoves.balloon.Balloon

object TooltipFactory {

    fun createInfoBalloon(context: Context, tooltipText: String): Balloon {
        val builder = Balloon.Builder(context).apply {
            w1(1f)
            Z0(8f)
            r1(tooltipText)
            u1(14f)
            q1(12)
            m1(16)
            f1(32)
            U0(qv.c_2.ALIGN_ANCHOR)
            R0(true)
            t1(Gravity.START)
            T0(qv.a_2.TOP)
            X0(R.color.gray_deep_dark)
            s1(com.otpless.R.color.white)
            Y0(qv.m_2.FADE)
            e1(V())
        }.build()
        // The 4000 ms dismiss delay is set here on the newly built balloon, before it is handed
        // back to the caller.
        builder.dismissWithDelay(4000L)
        return builder
    }

    fun createOverlayBalloon(context: Context, tooltipText: String): Balloon {
        return Balloon.Builder(context).apply {
            v1(Int.MIN_VALUE)
            b1(Int.MIN_VALUE)
            w1(.8f)
            Z0(6f)
            S0(10)
            r1(tooltipText)
            u1(14f)
            q1(10)
            m1(28)
            U0(qv.c_2.ALIGN_ANCHOR)
            R0(false)
            t1(Gravity.START)
            i1(16f)
            j1(R.color.black_full_transparent)
            c1(true)
            k1(vv.b_2(28f))
            T0(qv.a_2.TOP)
            X0(com.otpless.R.color.white)
            s1(R.color.gray_deep_dark)
            Y0(qv.m_2.FADE)
            e1(V())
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
            d1(balloonView.tooltipLayout)
            v1(Int.MIN_VALUE)
            b1(Int.MIN_VALUE)
            V0(10)
            T0(qv.a_2.TOP)
            U0(qv.c_2.ALIGN_ANCHOR)
            Z0(2f)
            W0(ContextCompat.getColor(context, com.otpless.R.color.white))
            Y0(qv.m_2.ELASTIC)
            e1(V())
        }.build()

        // Closes the coach mark and moves on to the next step
        balloonView.primaryText.setOnClickListener {
            if (builder.l0()) builder.G()
            // stepIndex is fixed when the coach mark is created, so each tap stores stepIndex + 1.
            // For example, step 2 stores 3, and repeated taps store 3 again. The write happens
            // whether or not the check above was true.
            dataManager.setCoachMarkStep(stepIndex + 1)
        }
        return builder
    }

}
