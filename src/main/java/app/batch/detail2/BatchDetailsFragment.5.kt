/*
 * Shows the details of one batch: it reads the batch, the user role and role-specific extras from
 * the fragment arguments, then fills the binding with timings, students, notices, live cards and a
 * scoreboard card. onViewReady does the one-time setup in a fixed order. First it hides edit
 * controls, then configures the list, reads the arguments, binds the data and wires the click
 * handlers. onBatchDetailsFetched passes a newly fetched BatchList to the view model and redraws
 * the card sections from it. The host screen is reached through BatchDetailsListener, and binding
 * and viewModel are lateinit, so no method here may run before both are assigned.
 */
package app.batch.detail2

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BasePermissionFragment
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.data.model.peerchallenge.ScoreBoardSummary
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.LiveBatchBinding
import decoration.SpacingItemDecoration
import app.common.extensions.toVisibility
import app.common.utils.TestConstants.UserRole
import app.common.utils.ViewUtils

class BatchDetailsFragment : BasePermissionFragment() {

    /**
     * The two public keys let callers build the argument Bundle; the coowner-settings and timings
     * keys are private, so they can only be referenced from inside this class.
     */
    companion object {
        const val PARAM_BATCH_DETAILS = "param_batch_details"
        const val PARAM_USER_TYPE = "param_user_type"
        private const val PARAM_COOWNER_SETTINGS = "param_coowner_settings"
        private const val PARAM_TIMINGS_LIST = "param_timings"
    }

    /**
     * Read from the arguments in onViewReady; these stay null until then, and stay null if the
     * argument is absent.
     */
    private var userType: UserRole? = null
    private var batch: BatchList? = null
    private var listener: BatchDetailsListener? = null
    /**
     * Filled only when userType is TUTOR; for any other role timings is read instead, so after
     * onViewReady at most one of the two holds a value.
     */
    private var coownerSettings: BatchCoownerSettings? = null
    private var timings: ArrayList<Timing>? = null

    private lateinit var binding: LiveBatchBinding

    private lateinit var viewModel: BatchDetailViewModel

  /** Shows or hides the scoreboard section of the batch view. */
    fun showScoreboard(scoreBoardSummary: ScoreBoardSummary?) {
        // The whole section depends on whether the summary is null: a null summary hides both the
        // title text and the scoreboard layout.
        val isScoreboardAvailable = scoreBoardSummary != null
        binding.apply {
            challengesText.visibility = if (isScoreboardAvailable) View.VISIBLE else View.GONE
            challenges.scoreboardLayout.visibility = if (isScoreboardAvailable) View.VISIBLE else View.GONE
            if (isScoreboardAvailable) {
                // The !! cannot throw here, because isScoreboardAvailable was computed from this
                // same value being non-null.
                challengesText.text = scoreBoardSummary!!.title
                val scoreBoardCard = scoreBoardSummary.scoreboardCard
                // If the summary exists but its card is null, the layout is shown, but none of the
                // card views below are updated on this call.
                if (scoreBoardCard != null) {
                    // Each image load passes a bundled drawable next to the remote icon URL, and
                    // the URL may be null through the safe calls.
                    ViewUtils.loadImage(
                        challenges.rankIcon,
                        scoreBoardCard.info?.icon,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_rank)
                    )
                    challenges.rankSubHeadingText.text = scoreBoardCard.info?.subHeading
                    challenges.rankHeadingText.text = scoreBoardCard.info?.heading
                    ViewUtils.loadImage(
                        challenges.priceCutIcon,
                        scoreBoardCard.info2?.icon,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_price_cut)
                    )
                    challenges.priceSubHeadingText.text = scoreBoardCard.info2?.subHeading
                    challenges.priceSubHeadingText.text = scoreBoardCard.info2?.heading
                    ViewUtils.loadBackground(
                        challenges.backgroundImage,
                        scoreBoardCard.backgroundUrl
                    )
                    challenges.ctaText.text = scoreBoardCard.cta?.text
                    // The last argument is a literal colour string handed to ViewUtils together
                    // with the server-supplied colour.
                    ViewUtils.setTextColor(
                        challenges.ctaText,
                        scoreBoardCard.cta?.textColor,
                        "#009AE0"
                    )
                    challenges.ctaText.setOnClickListener {
                        onScoreBoardCtaClick(scoreBoardCard)
                    }
                    // Footer visibility is set on every call, so a card without a footer hides a
                    // footer that an earlier call showed.
                    if (scoreBoardCard.footer != null) {
                        challenges.footerLayout.visibility = View.VISIBLE
                        ViewUtils.loadImage(
                            challenges.footerLeftIcon,
                            scoreBoardCard.footer?.leftIcon,
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_win_points)
                        )
                        ViewUtils.loadImage(
                            challenges.footerRightIcon,
                            scoreBoardCard.footer?.rightIcon,
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_navigate_next_black
                            )
                        )
                        challenges.footerText.text = scoreBoardCard.footer?.text
                        ViewUtils.setTextColor(
                            challenges.footerText,
                            scoreBoardCard.footer?.textColor,
                            "#000000"
                        )
                        challenges.footerLayout.setOnClickListener {
                            onFooterClick(scoreBoardCard)
                        }
                    } else challenges.footerLayout.visibility = View.GONE
                }
            }
        }
    }

    /** Called when the view is ready; sets up RecyclerView, listeners, and UI. */
    override fun onViewReady(view: View) {
        with(viewModel) {
            // The edit and timing buttons are hidden for an active session or student mode;
            // nothing in this method shows them again.
            if (isSessionActive() || isStudentMode()) {
                binding.apply {
                    addBatchTimingsButton.visibility = View.GONE
                    editBatchDetailsButton.visibility = View.GONE
                }
            }
        }
        binding.batchesRecyclerView.apply {
            // A horizontal list; the spacing comes from a dimension resource, and toInt truncates
            // its fractional pixel value.
            layoutManager = LinearLayoutManager(
                this@BatchDetailsFragment.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext().resources.getDimension(R.dimen.ayp_16dp).toInt(),
                    0
                )
            )
        }

        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key only yields null.
        batch = requireArguments().getParcelable(PARAM_BATCH_DETAILS)
        // The nullable cast gives null for a missing role and throws ClassCastException if the
        // stored value is not a UserRole.
        userType = requireArguments().getSerializable(PARAM_USER_TYPE) as UserRole?

        if (userType == UserRole.TUTOR) {
            coownerSettings = requireArguments().getParcelable(PARAM_COOWNER_SETTINGS)
        } else {
            // Non-tutors get the timings list and have their optional views hidden; tutors skip
            // both.
            timings = requireArguments().getParcelableArrayList(PARAM_TIMINGS_LIST)
            hideOptionalViews()
        }

        updateBatchInfo()

        binding.apply {
            swipeRefreshLayout.setOnRefreshListener { onBatchRefresh() }
        }

        listener?.dismiss()

        updateShareIcon()
        // batch is read from the arguments above this call, so bindBatchDetails gets the parcelled
        // value, or null if it was not supplied.
        bindBatchDetails(batch)
        observeBatchEvents()

        binding.apply {
            markReviewAttendanceText.setOnClickListener { onSectionOneClick() }

            doneButton.setOnClickListener { onSectionTwoClick() }

            shareLayout.shareButton.setOnClickListener { onSectionThreeClick() }

            editBatchDetailsButton.setOnClickListener { onSectionFourClick() }

            addBatchTimingsButton.setOnClickListener { onEditIconClick() }

            addFacultyButton.setOnClickListener { onScheduleClick() }

            addStudentButton.setOnClickListener { onScheduleRetryClick() }

            viewAllBatchText.setOnClickListener { onNoticeClick() }

            viewAllText.setOnClickListener { onShareClick() }

            viewAnnouncementsText.setOnClickListener { onReportClick() }

            shareWhatsappIcon.setOnClickListener { onSectionOneRetryClick() }
        }
        hideBannerView()
        with(viewModel) {
            // Offline mode swaps the timing button and header strings to the class wording. The
            // faculty note's visibility follows the same flag through the toVisibility extension.
            if (isOfflineMode()) {
                binding.apply {
                    addBatchTimingsButton.text = getString(R.string.edit_class_timings)
                    batchTimingsText.text = getString(R.string.offline_class)
                }
            } else {
                binding.apply {
                    addBatchTimingsButton.text = getString(R.string.edit_batch_timings)
                    batchTimingsText.text = getString(R.string.batch_timings)
                }
            }
            binding.facultyNoteText.apply {
                visibility = isOfflineMode().toVisibility()
            }
        }
    }

    /** Called when new batch details are available. */
    fun onBatchDetailsFetched(batchDetails: BatchList) {
        with(viewModel) {
            // The view model receives the new batch before any section is redrawn from it.
            setBatchList(batchDetails)

            showNotices(batchDetails.announcements)
            bindLiveCard(batchDetails.liveCard)
            // Both live-card variants go through the same binder, and the boolean tells the V2
            // card apart from the older one.
            bindZoomLiveCard(batchDetails.zoomLiveCard, false)
            bindZoomLiveCard(batchDetails.zoomLiveCardV2, true)
            showScoreboard(batchDetails.scoreboardSummary)
        }
    }

    fun showStudents(students: ArrayList<StudentBaseModel>?, totalStudents: Int) {

        with(binding) {

            // A null or empty list hides the whole studentsLayout. In that case the three icons
            // keep whatever visibility they had before.
            val isValid = (students != null) && (students.size > 0)

            studentsLayout.visibility = if (isValid) View.VISIBLE else View.GONE

            if (isValid) {

                // The !! cannot throw because isValid already excluded null. The summary text
                // comes from the view model using both the list and totalStudents, so it can
                // differ from the list size.
                val topThreeStudentNames = viewModel.formatStudentNames(students!!, totalStudents)

                studentsText.text = topThreeStudentNames

                with(students[0]) {
                    ViewUtils.loadProfileImage(student1Icon, imageUrl, name)
                }
                student1Icon.visibility = View.VISIBLE

                // The icons follow the list size. With one student only icon 1 shows and icons 2
                // and 3 are hidden. With two, icons 1 and 2 show and icon 3 is hidden. Three or
                // more show all three, and any entries past the third are not drawn.
                if (students.size >= 2) {

                    with(students[1]) {
                        ViewUtils.loadProfileImage(student2Icon, imageUrl, name)
                    }
                    student2Icon.visibility = View.VISIBLE

                    if (students.size >= 3) {

                        with(students[2]) {
                            ViewUtils.loadProfileImage(student3Icon, imageUrl, name)
                        }
                        student3Icon.visibility = View.VISIBLE
                    } else {
                        student3Icon.visibility = View.GONE
                    }
                } else {
                    student2Icon.visibility = View.GONE
                    student3Icon.visibility = View.GONE
                }
            }
        }
    }

    fun showAddFacultyOptions() {
        // Returns silently when there is no listener, when it refuses faculty additions, or when
        // the batch is archived. Short-circuiting means isArchived is only asked after
        // canAddFaculty returned true.
        if ((listener == null || !listener!!.canAddFaculty()) || listener!!.isArchived()) {
            return
        }
        // Only the batch owner gets the sheet: a null batch or ownerId counts as false, and every
        // non-owner gets the owner-only message.
        val canAddFaculty = batch?.ownerId?.let { viewModel.isCurrentUser(it) } ?: false
        if (canAddFaculty) {
            val bottomSheetDialog = BottomSheetDialog(requireContext())

            // Inflated with a null parent because the view is handed to the dialog through
            // setContentView below.
            val sheetView = layoutInflater.inflate(R.layout.layout_bottomsheet_2_option_new, null)

            // init views
            val tvOptionHeader = sheetView.findViewById<TextView>(R.id.tv_option_header)
            val tvOption1 = sheetView.findViewById<TextView>(R.id.tv_option_1)
            val tvOption2 = sheetView.findViewById<TextView>(R.id.tv_option_2)
            val tvCancel = sheetView.findViewById<TextView>(R.id.tv_cancel)

            // set values
            tvOptionHeader.text = getString(R.string.add_new_faculty)
            tvOption1.setText(R.string.add_manually)
            tvOption2.text = getString(R.string.add_from_contacts)

            tvOption1.visibility = View.VISIBLE
            tvOption2.visibility = View.VISIBLE
            tvOptionHeader.visibility = View.VISIBLE

            // Each option handler is given the dialog instance it belongs to.
            tvOption1.setOnClickListener { onZoomSheetFirstOption(bottomSheetDialog) }

            tvOption2.setOnClickListener { onZoomSheetSecondOption(bottomSheetDialog) }

            tvCancel.setOnClickListener { onSheetDismissClick(bottomSheetDialog) }

            bottomSheetDialog.setContentView(sheetView)
            bottomSheetDialog.show()
        } else {
            onMessageAction(getString(R.string.this_activity_can_performed_by_owner))
        }
    }

    /**
     * Callbacks the host screen implements; showAddFacultyOptions queries canAddFaculty and
     * isArchived, and onViewReady calls dismiss.
     */
    interface BatchDetailsListener {
        fun clearList()
        fun onAddStudents()
        fun onLoadingChanged(loadingStatus: Boolean)
        fun dismiss()
        fun navigateBack()
        fun updateStudentCount(studentCount: Int, floating: Boolean)
        fun isArchived(): Boolean
        fun canAddFaculty(): Boolean
        fun onDeleteBatch()
        fun onDaysLoaded(days: ArrayList<Day>, floating: Boolean)
        fun onAddStudentsClicked()
        fun onRefreshToggled(status: Boolean)
        fun onNoticeSelected(item: NoticeHistoryItem)
    }
}
