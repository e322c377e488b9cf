/*
 * Renders a batch's live-class card, routes its clicks, builds date text and opens deeplinks from
 * card or CTA actions. bindLiveCard picks one of two card layouts and shows, hides and fills each
 * part from the nullable card fields, wiring clicks to handlers that share one "no students"
 * dialog. The formatting helpers join optional epoch values and texts into display strings using
 * the comma_separated_full_date_time resource. handleCta leads either to the credits dialog or to
 * openDeeplink, which picks an activity launch or plain navigation by user type, screen and stack
 * type. The fields batch, coownerSettings, liveCards, viewModel and binding are shared state read
 * by these methods, and the lateinit ones must be assigned before any of them runs.
 */
package app.batch.detail2

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.ui.BaseFragment
import app.common.utils.DeeplinkNavigator
import app.common.utils.DateUtils3
import app.common.utils.ErrorLogger
import app.common.utils.loadImage
import app.common.utils.loadImageWithPlaceholder
import app.common.utils.setDrawableTint
import app.common.utils.setTextColorOrDefault
import app.dialog.ImageMessageDialog
import app.ui.binding.FragmentBatchDetailsBinding
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.common.deeplink.ParamList
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.wellenia.CTAModel
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.stan.xxnzg.R
import com.google.gson.Gson
import credits.CreditsMessageBinder
import app.common.utils.ViewUtils.isNotEmpty
import app.common.utils.ViewUtils.isTrue

// This excerpt shows part of the BatchDetailsFragment class. It covers binding live cards,
// click routing, date text formatting, deeplink navigation and the co-owner permission check.
// Members used here and declared elsewhere in the class:
// fun getListener(fragment: BatchDetailsFragment): BatchDetailsListener?
// fun onZoomGoLiveClick(fragment: BatchDetailsFragment, card: BatchList.LiveCard?, isZoomCardV2: Boolean, dialog: ImageMessageDialog, view: View)
// fun onZoomClick(fragment: BatchDetailsFragment, card: BatchList.LiveCard?, isZoomCardV2: Boolean, dialog: ImageMessageDialog, view: View)
// fun onLiveCardRowClick(fragment: BatchDetailsFragment, card: BatchList.LiveCard?, view: View)
// fun hideBannerView()
// fun showCreditsExhaustedDialog(model: CTAModel, message: CreditsExhaustedMessage?)
class BatchDetailsFragment : BaseFragment() {

    /**
     * Reading this before it is assigned throws, as it does for binding below.
     */
    lateinit var viewModel: BatchDetailViewModel
    lateinit var binding: FragmentBatchDetailsBinding

    /**
     * When null, tracking params carry no batch keys, deeplink launches get a null batch name and
     * the ownership part of hasBatchPermission is false.
     */
    var batch: BatchList? = null
    /**
     * Its attendancePermission lets a user who is not the owner pass hasBatchPermission.
     */
    var coownerSettings: BatchCoownerSettings? = null

    /**
     * Only its size is read here: with more than one card, the Go Live button shows the
     * start_class string instead of the CTA text.
     */
    var liveCards: ArrayList<BatchList.LiveCard> = ArrayList()
    /**
     * Set to true at the start of every openDeeplink call, whatever branch follows; nothing here
     * sets it back to false.
     */
    var deeplinkHandled = false

    /**
     * Callbacks to the host; the code here reaches it only through getListener, and only
     * onAddStudentsClicked is called.
     */
    interface BatchDetailsListener {
        fun onVisibilityChanged(isVisible: Boolean)

        fun onCountUpdated(count: Int, isUpdated: Boolean)

        fun onDaysUpdated(days: ArrayList<Day>, isUpdated: Boolean)

        fun onRefreshRequired(refresh: Boolean)

        fun isOwnerView(): Boolean

        fun onAddStudentsClicked()

        fun onBatchDetailsChanged()

        fun onBatchDeleted()

        fun onNoticeClicked(notice: NoticeHistoryItem)

        fun onEditBatchClicked()

        fun onShareBatchClicked()

        fun isTutorView(): Boolean

        fun onSettingsClicked()
    }

    /**
     * Fills either the V2 or the regular live-card layout from liveCard, and hides the whole card
     * when liveCard is null. Several views get visibility set twice (tvLiveText, ivDots), so the
     * later steps decide the final state and the order must be kept. Every click listener is
     * replaced on each call, so rebinding never stacks handlers.
     */
    @SuppressLint("Range")
    fun bindLiveCard(
        liveCard: BatchList.LiveCard?,
        isZoomCardV2: Boolean
    ) {

        // Both layouts are used through the same view ids below, so each must expose every view
        // this method touches.
        val zoom =
            if (isZoomCardV2)
                binding.llZoomLiveV2
            else
                binding.llZoomLive

        // Built on every call, even when liveCard is null, and handed to the Go Live and root
        // click handlers. Confirming it asks the host to add students.
        val dialog = ImageMessageDialog(
            context = requireContext(),
            type = 4,
            drawable = R.drawable.ic_delete_dialog,
            title = getString(R.string.no_students_added),
            message = getString(R.string.there_are_no_students_in_batch),
            btnText = getString(R.string.add_students),
            listener = object : ImageMessageDialog.ImageDialogListener {
                override fun onConfirm(type: Int) {
                    getListener(this@BatchDetailsFragment)?.onAddStudentsClicked()
                }

                // Cancel adds no action of its own; closing is left to the dialog.
                override fun onCancel(type: Int) {}
            },
            showSecondaryOption = true,
            secondaryBtnText = getString(R.string.cancel_caps),
            isCancelable = true
        )

        if (liveCard != null) {

            zoom.contentRoot.visibility = View.VISIBLE

            // Thumbnail
            if (isNotEmpty(liveCard.imageUrl)) {
                zoom.ivThumbnail.visibility = View.VISIBLE
                loadImage(
                    imageView = zoom.ivThumbnail,
                    url = liveCard.imageUrl,
                    placeholder = ContextCompat.getDrawable(requireContext(), R.drawable.ic_go_live)
                )
            } else {
                zoom.ivThumbnail.visibility = View.GONE
            }

            // Main text
            when {
                // This branch wins over text whenever any of text1, text2 or scheduled time is
                // set. With an active session, text1 "Class on ", a time and text2 "today" give
                // "Class on <date, time> today"; without one only text1 shows, or an empty string
                // if text1 is null.
                liveCard.text1 != null || liveCard.text2 != null || liveCard.getScheduledTime() != null -> {
                    zoom.tvLiveText.visibility = View.VISIBLE
                    if (viewModel.isSessionActive()) {
                        zoom.tvLiveText.text = formatTextWithDate(
                            liveCard.text1, liveCard.getScheduledTime(), liveCard.text2
                        )
                    } else {
                        zoom.tvLiveText.text = liveCard.text1 ?: ""
                    }
                }

                // Reached only when text1, text2 and scheduled time are all null.
                liveCard.text != null -> {
                    zoom.tvLiveText.visibility = View.VISIBLE
                    zoom.tvLiveText.text = liveCard.text
                }

                else -> {
                    zoom.tvLiveText.visibility = View.GONE
                }
            }

            // Menu
            if (isTrue(liveCard.canEdit)) zoom.ivDots.visibility = View.VISIBLE
            else zoom.ivDots.visibility = View.GONE

            // text2
            if (isNotEmpty(liveCard.text2)) {
                // The same text2 can also appear inside tvLiveText through formatTextWithDate;
                // this center copy needs the permission check.
                if (viewModel.isPermissionGranted()) {
                    zoom.tvCenter.visibility = View.VISIBLE
                    zoom.tvCenter.text = liveCard.text2
                } else {
                    zoom.tvCenter.visibility = View.GONE
                }
            } else {
                zoom.tvCenter.visibility = View.GONE
            }

            // Go Live
            if (liveCard.cta != null) {
                // With an empty CTA text, visibility is left as the previous bind set it, while
                // the click listener below is still attached.
                if (isNotEmpty(liveCard.cta.text)) {
                    zoom.tvGoLive.visibility = View.VISIBLE
                    // For example, with two live cards the button reads start_class even if
                    // cta.text is "Go Live".
                    zoom.tvGoLive.text =
                        if (liveCards.size > 1)
                            getString(R.string.start_class)
                        else
                            liveCard.cta.text
                }

                zoom.tvGoLive.setOnClickListener { v ->
                    onZoomGoLiveClick(
                        this@BatchDetailsFragment,
                        liveCard,
                        isZoomCardV2,
                        dialog,
                        v
                    )
                }
            } else {
                zoom.tvGoLive.visibility = View.GONE
            }

            // Root click
            zoom.contentRoot.setOnClickListener { v ->
                onZoomClick(this@BatchDetailsFragment, liveCard, isZoomCardV2, dialog, v)
            }

            // Bottom text (emblem)
            if (liveCard.emblem != null) {

                // Made visible first; the branch with no epochs and no emblem text hides it again.
                zoom.tvBottomText.visibility = View.VISIBLE

                when {
                    // Both epochs: times only, as "<start time> - <end time>" in TIME_FORMAT.
                    liveCard.emblem.startDateEpoch != null && liveCard.emblem.endDateEpoch != null -> {
                        zoom.tvBottomText.text = formatDateRange(
                            liveCard.emblem.startDateEpoch,
                            liveCard.emblem.endDateEpoch,
                            DateUtils3.TIME_FORMAT
                        )
                    }

                    // No epochs: the emblem's own text is the fallback.
                    liveCard.emblem.startDateEpoch == null &&
                            liveCard.emblem.endDateEpoch == null -> {

                        if (liveCard.emblem.text != null) {
                            zoom.tvBottomText.text = liveCard.emblem.text
                        } else {
                            zoom.tvBottomText.visibility = View.GONE
                        }
                    }

                    else -> {
                        // Exactly one epoch is set here. Only a start gives "<date, time>"; only
                        // an end gives " - <date, time>" with the leading separator.
                        zoom.tvBottomText.text =
                            formatDateTimeRange(
                                liveCard.emblem.startDateEpoch,
                                liveCard.emblem.endDateEpoch
                            )
                    }
                }

                // Icon
                if (isNotEmpty(liveCard.emblem.iconUrl)) {
                    zoom.ivBottomText.visibility = View.VISIBLE
                    // The clock drawable fills the view until the icon loads.
                    loadImageWithPlaceholder(
                        zoom.ivBottomText,
                        liveCard.emblem.iconUrl,
                        R.drawable.ic_clock_time_colorsecondarytext
                    )
                } else {
                    zoom.ivBottomText.visibility = View.GONE
                }

            } else {
                zoom.tvBottomText.visibility = View.GONE
                zoom.ivBottomText.visibility = View.GONE
            }

            // Emblem2 label
            if (liveCard.emblem2 != null && isNotEmpty(liveCard.emblem2.text)) {

                // This runs after the main-text step, so emblem2's text replaces whatever
                // tvLiveText was given there.
                zoom.llLabel.visibility = View.VISIBLE
                zoom.tvLiveText.text = liveCard.emblem2.text

                // The label text color comes from emblem2.color, falling back to white.
                setTextColorOrDefault(
                    zoom.tvLabel,
                    liveCard.emblem2.color,
                    "#FFFFFF"
                )

                // Color.parseColor throws on a malformed color string; catching and logging lets
                // the rest of the card still bind.
                try {
                    setDrawableTint(
                        zoom.llLabel.background,
                        Color.parseColor(liveCard.emblem2.bgColor)
                    )
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                }

            } else {
                zoom.llLabel.visibility = View.GONE
            }

            // Right actions
            if (!isTrue(liveCard.canEdit) && liveCard.emblem2 == null) {
                // The right-side area stays only when the card is editable or has an emblem2
                // label.
                zoom.llRightAction.visibility = View.GONE
            } else {
                zoom.llRightAction.visibility = View.VISIBLE
            }

            // This overrides the canEdit-only dots visibility set earlier: the menu shows if any
            // of edit, delete or start-new is allowed.
            if (!isTrue(liveCard.canEdit) &&
                !isTrue(liveCard.canDelete) &&
                !isTrue(liveCard.canStartnew)
            ) {
                zoom.ivDots.visibility = View.GONE
            } else {
                zoom.ivDots.visibility = View.VISIBLE
            }

            // Dots click
            zoom.ivDots.setOnClickListener { v ->
                onLiveCardRowClick(this@BatchDetailsFragment, liveCard, v)
            }

        } else {
            // No listeners are touched here, so ones from an earlier bind stay on the hidden
            // views.
            zoom.contentRoot.visibility = View.GONE
        }
    }

    /**
     * Reverses showProgressDialog: touches are allowed again and the refresh spinner stops.
     */
    override fun dismissProgressDialog() {
        enableTouch()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * A message shows the credits warning in the live-stream area; null hides the banner instead.
     */
    fun showCreditsWarning(message: CreditsExhaustedMessage?) {
        if (message != null) {
            CreditsMessageBinder.showCreditsExhausted(
                binding.llLiveStream.tvCreditsWarning, message, requireContext()
            )
        } else {
            hideBannerView()
        }
    }

    /**
     * Injection runs before the parent view is set. A null view or one that is not a ViewGroup
     * makes the cast throw.
     */
    fun setupRootView(view: View?) {
        buildComponent().inject(this)
        setParentView2(view as ViewGroup)
    }

    /**
     * The credits prompt takes precedence over the deeplink; with neither set, nothing happens.
     */
    fun handleCta(
        cta: CTAModel,
        creditsExhaustedMessage: CreditsExhaustedMessage?
    ) {
        if (cta.creditsExhaustedPrompt != null) {
            showCreditsExhaustedDialog(cta, creditsExhaustedMessage)
        } else if (cta.deeplink != null) {
            openDeeplink(cta.deeplink)
        }
    }

    /**
     * Each present epoch becomes "<date>, <time>"-style text through the resource pattern, with "
     * - " before the end part. Both null returns an empty string; both set gives "<start date,
     * time> - <end date, time>".
     */
    fun formatDateTimeRange(startEpoch: Long?, endEpoch: Long?): String {
        var result: String = ""
        startEpoch?.let {
            result += "" + String.format(
                getString(R.string.comma_separated_full_date_time),
                DateUtils3.formatMillisWithPattern(
                    startEpoch, DateUtils3.DATE_FORMAT
                ),
                DateUtils3.formatMillisWithPattern(
                    startEpoch, DateUtils3.TIME_FORMAT
                )
            )
        }

        endEpoch?.let {
            result += " - " + String.format(
                getString(R.string.comma_separated_full_date_time),
                DateUtils3.formatMillisWithPattern(
                    endEpoch, DateUtils3.DATE_FORMAT
                ),
                DateUtils3.formatMillisWithPattern(
                    endEpoch, DateUtils3.TIME_FORMAT
                )
            )
        }

        return result
    }

    /**
     * Joins the parts with no separator between text1 and the date, and one space before text2.
     * All three null returns an empty string.
     */
    fun formatTextWithDate(
        text1: String?,
        scheduledTime: Long?,
        text2: String?
    ): String {
        var result: String = ""
        text1?.let {
            result += "$text1"
        }
        scheduledTime?.let {
            result += String.format(
                getString(R.string.comma_separated_full_date_time),
                DateUtils3.formatMillisWithPattern(
                    scheduledTime, DateUtils3.DATE_FORMAT
                ),
                DateUtils3.formatMillisWithPattern(
                    scheduledTime, DateUtils3.TIME_FORMAT
                )
            )
        }
        text2?.let {
            result += " $text2"
        }

        return result
    }

    /**
     * Like formatDateTimeRange but with a single caller-given pattern for both epochs;
     * bindLiveCard passes TIME_FORMAT, so "10:00 - 11:00"-style text results.
     */
    fun formatDateRange(
        startEpoch: Long?,
        endEpoch: Long?,
        dateFormat: String?
    ): String {
        var result = ""
        startEpoch?.let {
            result += "" + DateUtils3.formatMillisWithPattern(
                startEpoch, dateFormat
            )
        }
        endEpoch?.let {
            result += " - " + DateUtils3.formatMillisWithPattern(
                endEpoch, dateFormat
            )
        }
        return result
    }

    /**
     * batch_id and batch_name are added only when batch is set; tutor_id, the current user's id,
     * only when the permission check passes.
     */
    fun buildTrackingParams(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        batch?.let {
            map["batch_id"] = it.batchId
            map["batch_name"] = it.name
        }
        if (viewModel.isPermissionGranted()) {
            map["tutor_id"] = viewModel.dataManager.userId
        }
        return map
    }

    override fun showProgressDialog() {
        disableTouch2()
        binding.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Stores the batch name in paramSeven, then for user type 1 picks the route by screen and the
     * stackType read from paramList JSON. For the MM_* screens, "agora" and "hms" launch the
     * deeplink intent with the batch name as PARAM_BATCH_NAME, and other stack types use
     * navigateToDeeplink, except MM_LIVE, which then does nothing. Unlisted screens do nothing.
     * Other user types launch the intent only for AGORA_NEW and AGORA_LIVE and navigate for the
     * rest.
     */
    fun openDeeplink(deeplinkModel: DeeplinkModel) {
        deeplinkHandled = true
        if (viewModel.dataManager.userType == 1) {
            // paramList is parsed even for screens that end in the empty else branch.
            val paramList = Gson().fromJson(
                deeplinkModel.paramList,
                ParamList::class.java
            )
            deeplinkModel.paramSeven = batch?.name
            when (deeplinkModel.screen) {
                "MM_NEW_SCHEDULED" -> if (paramList.stackType == "agora") {
                    startActivity(
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)
                            ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                    )
                } else if (paramList.stackType == "hms") {
                    startActivity(
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)
                            ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                    )
                } else {
                    DeeplinkNavigator.navigateToDeeplink(requireContext(), deeplinkModel)
                }

                "MM_SCHEDULED" -> if (paramList.stackType == "agora") {
                    startActivity(
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)
                            ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                    )
                } else if (paramList.stackType == "hms") {
                    // Only this branch skips starting an activity when no intent comes back.
                    DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)?.let {
                        startActivity(it.putExtra("PARAM_BATCH_NAME", batch?.name))
                    }
                } else {
                    DeeplinkNavigator.navigateToDeeplink(requireContext(), deeplinkModel)
                }

                "MM_LIVE" -> if (paramList.stackType == "agora") {
                    startActivity(
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)
                            ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                    )
                } else if (paramList.stackType == "hms") {
                    startActivity(
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)
                            ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                    )
                }

                "MM_LIVE_NEW" -> if (paramList.stackType == "agora") {
                    startActivity(
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)
                            ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                    )
                } else if (paramList.stackType == "hms") {
                    startActivity(
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)
                            ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                    )
                } else {
                    DeeplinkNavigator.navigateToDeeplink(requireContext(), deeplinkModel)
                }

                else -> {}
            }
        } else {
            // Same paramSeven assignment as the type 1 branch, so both routes carry the batch
            // name.
            deeplinkModel.paramSeven = batch?.name
            when (deeplinkModel.screen) {
                "AGORA_NEW", "AGORA_LIVE" -> startActivity(
                    DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)
                        ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                )

                else -> {
                    DeeplinkNavigator.navigateToDeeplink(requireContext(), deeplinkModel)
                }
            }
        }
    }

    /**
     * True when the current user owns the batch or the co-owner settings grant attendance
     * permission. A missing batch or owner id makes the ownership part false, so only
     * attendancePermission can grant access.
     */
    fun hasBatchPermission(): Boolean {
        val isOwner = batch?.ownerId?.let {
            viewModel.isCurrentUser(it)
        } ?: false

        return isOwner || isTrue(coownerSettings?.attendancePermission)
    }

}
