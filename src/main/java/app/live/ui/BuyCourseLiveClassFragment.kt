/*
 * Shows a centered, full-screen dialog that renders a course purchase offer from the
 * purchase-popup flow of the activity-scoped LiveSessionViewModel. Each tap on open course, view
 * coupons or buy now is tracked, then reported to the optional PopupActionListener, then navigated
 * to its deeplink. The session-over flag travels from newInstance through the arguments bundle
 * into onCreate. When the flag is set, the dialog becomes non-cancelable and its close icon is
 * hidden. The binding is created in onCreateView before initView runs, because every view access
 * goes through getBinding.
 */
package app.live.ui

import android.graphics.Color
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
import app.common.utils.TestConstants
import app.common.utils.ShareHelper
import app.common.utils.DeeplinkNavigator
import app.common.utils.ImageUtils
import app.dynamiccards.adapters.EmblemAdapter
import app.liveclass.viewmodel.LiveSessionViewModel
import app.ui.binding.DialogBuyCourseLiveClassBinding
import co.classplus.app.data.model.antmedia.createSessionRM.LivePurchasePopupModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.stan.xxnzg.R
import app.common.extensions.gone
import app.common.extensions.isNotNullAndNotEmpty
import app.common.extensions.isTrue
import app.common.extensions.toVisibility
import app.common.extensions.visible
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import tracking.ChatTracker

class BuyCourseLiveClassFragment : DialogFragment() {

    /**
     * Assigned in onCreateView. Reading it earlier through getBinding throws.
     */
    private var binding: DialogBuyCourseLiveClassBinding? = null


    // Deeplink opened by the "open course" action, taken from the popup data
    private var redirectDeeplink: DeeplinkModel? = null
    private var callback: PopupActionListener? = null

    /**
     * Scoped to the activity, so this dialog shares the host's instance and its popup and tracking
     * data. The first access must happen while the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[LiveSessionViewModel::class.java]
    }

    /**
     * Nullable because onCreate reads it through a safe call on arguments.
     */
    private var isSessionOver: Boolean? = false

    private fun initView() {
        // Together with the non-cancelable dialog set in onCreateView, hiding the close icon
        // leaves only the action buttons once the session is over.
        if(isSessionOver.isTrue()) getBinding().ivDialogClose.gone()

        // Bind the purchase popup whenever the view model emits it
        lifecycleScope.launch {
            // The collector is tied to the fragment's lifecycleScope rather than the view's
            // lifecycle. Every non-null emission rebinds the views, and null emissions are
            // skipped.
            viewModel.getPurchasePopupFlow().collect { popupData ->
                popupData?.let { bindData(it) }
            }
        }
        getBinding().tvViewCourse.setOnClickListener { onOpenCourseClicked() }
        getBinding().ivDialogClose.setOnClickListener { onCloseClicked() }
    }

    /**
     * The non-null assertion fails if a view is touched before inflation.
     */
    private fun getBinding() = binding!!

    companion object {

        val TAG: String = BuyCourseLiveClassFragment::class.java.simpleName

        fun newInstance(
            isSessionOver: Boolean
        ): BuyCourseLiveClassFragment {
            return BuyCourseLiveClassFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in onCreate.
                    putBoolean("PARAM_IS_LIVE_SESSION_TIME_OVER", isSessionOver)

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isSessionOver = arguments?.getBoolean("PARAM_IS_LIVE_SESSION_TIME_OVER", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Inside run, isCancelable resolves to the DialogFragment property, not to the window.
            if (isSessionOver.isTrue()) isCancelable = false
        }

        dialog?.window?.attributes.apply {
            this?.width = WindowManager.LayoutParams.MATCH_PARENT
            this?.height = WindowManager.LayoutParams.MATCH_PARENT
            this?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            // Writing the modified attributes back to the window applies the full-screen size and
            // keyboard mode.
            dialog?.window?.attributes = this
        }
        binding = DialogBuyCourseLiveClassBinding.inflate(inflater, container, false)
        // initView runs after the binding is assigned, since it reads views through getBinding.
        initView()
        return getBinding().root
    }

    fun setCallback(callback: PopupActionListener) {
        this.callback = callback
    }

    /**
     * Each section is filled only when its field is present. Otherwise the view keeps its state
     * from the layout or from an earlier emission. A null redirectDeeplink leaves the earlier
     * value in place.
     */
    private fun bindData(data: LivePurchasePopupModel) {

        data.redirectDeeplink?.let {
            redirectDeeplink = it
        }
        data.details?.let { details ->

            getBinding().tvCourseTitle.text = details.name

            if (details.imageUrl.isNotNullAndNotEmpty()) {
                ImageUtils.loadImage(
                    getBinding().ivCourseImage,
                    details.imageUrl,
                    ContextCompat.getDrawable(requireContext(), R.drawable.course_placeholder)
                )
            }
        }
        data.durationText?.let {


            getBinding().tvCourseDuration.visible()
            getBinding().tvCourseDuration.text = it.heading
        }
        data.resourseDataText?.let {
            getBinding().tvCourseMaterial.visible()
            getBinding().tvCourseMaterial.text = it.heading
        }

        data.priceDetails?.let {
            val discount = it.discount
            val price = it.price
            // Example: price 1000 and discount 250 give a discounted price of 750, shown as the
            // formatted currency followed by "/-".
            val discountPrice = price - discount

            getBinding().tvDiscPrice.text = String.format(
                "%s/-",
                ShareHelper.Companion.getInstance3()
                    .formatCurrency(discountPrice.roundToInt().toString(), 0)
            )
            getBinding().tvPrice.visibility = (discount > 0).toVisibility()
            getBinding().tvDiscount.visibility = (discount > 0).toVisibility()

            // Requiring price > 0 keeps the percentage calculation below from dividing by zero.
            if (price > 0 && discount > 0) {
                val priceTxt = String.format(
                    "%s/-",
                    ShareHelper.Companion.getInstance3()
                        .formatCurrency(price.roundToInt().toString(), 0)
                )

                getBinding().tvPrice.text = priceTxt
                // Continuing the example, 250 / 1000 = 0.25. The label then reads "25" followed by
                // the percent_off string.
                val percentage = discount / price

                getBinding().tvDiscount.text = String.format(
                    "%s%s",
                    (percentage * 100).roundToInt().toString(),
                    getString(R.string.percent_off)
                )
            }

        }

        // The tag list gets a horizontal RecyclerView only when it is non-empty.
        if (data.courseTagList?.isNotEmpty() == true) {
            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            getBinding().rvTags.apply {
                setLayoutManager(layoutManager)

                val emblemAdapter = EmblemAdapter(
                    data.courseTagList,
                    TestConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_V2.value
                )

                setAdapter(emblemAdapter)
            }
        }


        if (data.couponText.isNotNullAndNotEmpty()) {
            getBinding().tvCourseOffers.visible()

            getBinding().llExcitingOffers.visible()

            getBinding().tvExcitingOffers.text = data.couponText

            // This listener is attached only when coupon text exists, so the view-all tap has no
            // effect otherwise.
            getBinding().tvCouponViewAll.setOnClickListener {
                onViewCouponClicked(data)
            }

        }

        // The listener is reattached on every emission, so it always captures the latest popup
        // data.
        getBinding().btnBuyNow.setOnClickListener {
            onBuyNowClicked(data)
        }
    }

    private fun onOpenCourseClicked() {
        // The order is fixed: track, notify the listener, then navigate. This action does not
        // dismiss the dialog.
        viewModel.getChatTracker()?.track(ChatTracker.Event.OPEN_COURSE, viewModel.getTrackingData())

        callback?.onActionTaken()

        redirectDeeplink?.let {
            DeeplinkNavigator.navigate(requireContext(), it, null)
        }
    }

    /**
     * Close is the only action that dismisses the dialog, and it does not notify the listener.
     */
    private fun onCloseClicked() {
        viewModel.getChatTracker()?.track(ChatTracker.Event.CLOSE, viewModel.getTrackingData())
        dismiss()
    }

    private fun onViewCouponClicked(data: LivePurchasePopupModel) {
        viewModel.getChatTracker()?.track(ChatTracker.Event.VIEW_COUPON, viewModel.getTrackingData())

        callback?.onActionTaken()
        data.couponDeeplink?.let {
            DeeplinkNavigator.navigate(requireContext(), it, null)
        }
    }

    private fun onBuyNowClicked(data: LivePurchasePopupModel) {

        viewModel.getChatTracker()?.track(ChatTracker.Event.BUY_NOW, viewModel.getTrackingData())

        callback?.onActionTaken()

        data.buyNowDeeplink?.let {
            DeeplinkNavigator.navigate(requireContext(), it, null)
        }
    }

    /**
     * Called before deeplink navigation by the open course, view coupon and buy now actions.
     */
    interface PopupActionListener {
        fun onActionTaken()
    }

}
