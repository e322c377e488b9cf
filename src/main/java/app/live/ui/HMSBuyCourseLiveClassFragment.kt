/*
 * Shows a course purchase popup inside a live class as a full-screen dialog, filled from a
 * purchase model that a view model shared with the host activity emits. `newInstance` puts a
 * session-time-over flag into the arguments, and `onCreate` reads it back. `onCreateView` sets up
 * the window, inflates the binding and calls `initView`, which starts collecting the popup flow
 * and wires the close and open-course buttons. Each non-null model emitted refills the views and
 * rebinds the buy-now and coupon handlers. Button handlers track an event, notify the
 * `DismissListener`, then navigate to a deeplink if one is present.
 */
package app.live.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.extensions.isNotNullOrEmpty
import app.common.extensions.isTrue
import app.common.extensions.makeVisible
import app.common.extensions.show
import app.common.extensions.toVisibility
import app.common.utils.ShareHelper
import app.common.utils.DeeplinkNavigator
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import app.dynamiccards.adapters.EmblemAdapter
import tracking.ChatTracker
import app.liveclass.viewmodel.HMSLiveClassViewModel
import app.ui.binding.FragmentBuyCourseLiveClassBinding
import co.classplus.app.data.model.antmedia.createSessionRM.LivePurchasePopupModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.stan.xxnzg.R
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class HMSBuyCourseLiveClassFragment : DialogFragment() {

    private var _binding: FragmentBuyCourseLiveClassBinding? = null
    /**
     * Valid only after `onCreateView` has assigned `_binding`; any earlier access throws.
     */
    private val binding get() = _binding!!

    // Shared with the host activity
    private val viewModel: HMSLiveClassViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HMSLiveClassViewModel::class.java)
    }
    /**
     * Used by the open-course button; a popup model replaces it only when it carries its own
     * deeplink.
     */
    var redirectDeeplink: DeeplinkModel? = null
    private var dismissListener: DismissListener? = null
    /**
     * Null only when the fragment has no arguments bundle.
     */
    private var sessionTimeOver: Boolean? = false

    companion object {
        private const val PARAM_IS_LIVE_SESSION_TIME_OVER = "PARAM_IS_LIVE_SESSION_TIME_OVER"
        private val TAG = HMSBuyCourseLiveClassFragment::class.java.simpleName

        fun getTag() = TAG

        /**
         * The flag goes into the arguments so that Android restores it when it recreates the
         * fragment.
         */
        fun newInstance(isExpired: Boolean) = HMSBuyCourseLiveClassFragment().apply {
            arguments = Bundle().apply {
                putBoolean(PARAM_IS_LIVE_SESSION_TIME_OVER, isExpired)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key falls back to false.
        sessionTimeOver = arguments?.getBoolean(PARAM_IS_LIVE_SESSION_TIME_OVER, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // When the session time is over, back press and outside taps cannot close the dialog,
            // so the close icon shown in `initView` is the way out.
            if (sessionTimeOver.isTrue()) isCancelable = false
        }
        this.dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            // The edited attributes are assigned back so the window applies the full-screen size
            // and input mode.
            dialog?.window?.attributes = this
        }
        // `attachToRoot` is false because the dialog itself hosts the returned root view.
        _binding = FragmentBuyCourseLiveClassBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    fun setDismissListener(listener: DismissListener) {
        this.dismissListener = listener
    }

    fun initView() {
        if (sessionTimeOver.isTrue()) {
            // The close icon is made visible only in the time-over case; otherwise it keeps the
            // visibility set in the layout.
            binding.ivDialogClose.makeVisible()
        }
        lifecycleScope.launch {
            // Collection is tied to the fragment's lifecycle, null emissions are skipped, and each
            // non-null model re-renders the popup.
            viewModel.getLivePurchasePopup().collect { model ->
                model?.let { onLoadLivePurchasePopupSuccess(it) }
            }
        }
        // Order is track, notify the listener, then navigate; with no stored deeplink only the
        // first two happen.
        binding.btnOpenCourse.setOnClickListener {
            viewModel.chatTracker?.track(ChatTracker.Event.OPEN_COURSE, viewModel.trackingSource)
            dismissListener?.onDismiss()
            redirectDeeplink?.let {
                DeeplinkNavigator.navigate(requireContext(), it, null)
            }
        }
        binding.ivDialogClose.setOnClickListener {
            viewModel.chatTracker?.track(ChatTracker.Event.CLOSE, viewModel.trackingSource)
            dismiss()
        }
    }

    private fun onLoadLivePurchasePopupSuccess(model: LivePurchasePopupModel) {
        // If the new model lacks a deeplink, the one stored earlier is kept.
        model.redirectDeeplink?.let { redirectDeeplink = it }
        model.details?.let { detailModel ->
            binding.tvCourseName.text = detailModel.name
            if (detailModel.imageUrl.isNotNullOrEmpty()) {
                ViewUtils.loadImage(
                    binding.ivCourseImage, detailModel.imageUrl, ContextCompat.getDrawable(
                        requireContext(), R.drawable.course_placeholder
                    )
                )
            }
        }
        model.durationText?.let { durationText ->
            binding.tvCourseDuration.show()
            binding.tvCourseDuration.text = durationText.heading
        }
        model.resourseDataText?.let { resourseDataText ->
            binding.tvCourseMaterial.show()
            binding.tvCourseMaterial.text = resourseDataText.heading
        }
        model.priceDetails?.let { priceDetails ->
            val finalPrice = priceDetails.price - priceDetails.discount
            binding.tvCoursePrice.text = String.format(
                "%s/-",
                ShareHelper.instance.formatCurrency(
                    finalPrice.roundToInt().toString(), 0
                )
            )
            // The struck price and the percent label appear only for a positive discount.
            binding.tvStrikePrice.visibility = (priceDetails.discount > 0.0f).toVisibility()
            binding.tvDiscountPercent.visibility = (priceDetails.discount > 0.0f).toVisibility()
            // Requiring a positive price keeps the percent from dividing by zero; 250 / 1000 =
            // 0.25, which shows as 25 followed by the percent-off string.
            if (priceDetails.price > 0.0f && priceDetails.discount > 0) {
                binding.tvStrikePrice.text = String.format("%s/-",
                    ShareHelper.instance.formatCurrency(
                        priceDetails.price.roundToInt().toString(), 0
                    )
                )
                val discountPercent = (priceDetails.discount / priceDetails.price)
                binding.tvDiscountPercent.text = String.format(
                    "%s%s", (discountPercent * 100).roundToInt()
                        .toString(), getString(R.string.percent_off)
                )
            }
        }
        // An empty or null tag list leaves the list untouched, with no layout manager and no
        // adapter.
        model.courseTagList?.takeIf { it.isNotEmpty() }?.let { tagList ->
            binding.rvCourseTags.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.rvCourseTags.adapter = EmblemAdapter(
                tagList,
                TestConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_V2.value
            )
        }
        // The offer views are shown only when there is coupon text; otherwise they keep their
        // layout visibility.
        if (model.couponText.isNotNullOrEmpty()) {
            binding.tvCourseOffers.show()
            binding.llExcitingOffers.show()
            binding.tvCouponText.text = model.couponText
            // Each emission replaces this listener, so a click uses the coupon deeplink of the
            // latest model.
            binding.btnViewCoupon.setOnClickListener {
                viewModel.chatTracker?.track(ChatTracker.Event.VIEW_COUPON, viewModel.trackingSource)
                dismissListener?.onDismiss()
                model.couponDeeplink?.let {
                    DeeplinkNavigator.navigate(requireContext(), it, null)
                }
            }
        }
        // Until the first model arrives, buy-now has no click handler set here.
        binding.btnBuyNow.setOnClickListener {
            viewModel.chatTracker?.track(ChatTracker.Event.BUY_NOW, viewModel.trackingSource)
            dismissListener?.onDismiss()
            model.buyNowDeeplink?.let {
                DeeplinkNavigator.navigate(requireContext(), it, null)
            }
        }
    }

    /**
     * Called by the open-course, coupon and buy-now handlers before navigation, but not by the
     * close icon, which calls `dismiss()` directly.
     */
    interface DismissListener {
        fun onDismiss()
    }
}
