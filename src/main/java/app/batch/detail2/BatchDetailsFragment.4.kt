/*
 * Fills the batch details screen from view-model data: a faculty summary with up to three avatars,
 * and a live-session card whose subject, clock, call-to-action, emblems and timings views are each
 * shown or hidden from the card's fields. Both binders read the view model for mode, session and
 * permission flags and write straight into the view binding, so both lateinit fields must be
 * assigned before either is called. Clicks go to onEditClick, onGoLiveClick and onLiveCardClick. A
 * scheduled join callback is posted to a Handler so updateJoinButton runs at the time carried in
 * the card's deeplink.
 */
package app.batch.detail2

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.view.View
import app.base.ui.BasePermissionFragment
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.settings.BatchOwner
import co.classplus.app.data.model.common.deeplink.ParamList
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.stan.xxnzg.R
import app.common.utils.DateUtils3
import app.common.utils.colorWithFallback
import app.common.utils.logException
import app.common.utils.setImageDrawableFromUrl
import app.common.utils.setImageFromUrl
import app.common.utils.setImageWithName
import app.common.utils.tint
import app.dialog.ImageMessageDialog
import app.ui.binding.FragmentBatchDetailsBinding
import jc.isNotEmpty
import jc.isTrue
import jc.toVisibility
import jt.e_2
import java.util.Calendar

/**
 * Screen-level callbacks are reached through getListener(), which can return null, so every call
 * through it is null-safe and is skipped when no listener is attached.
 */
class BatchDetailsFragment : BasePermissionFragment() {

    // Callback interface
    interface BatchDetailsListener {
        fun navigateBack()
        fun onNoticeSelected(history: NoticeHistoryItem?)
        fun onAddStudents()
        fun clearList()
        fun dismiss()
        fun onDeleteBatch()
        fun isArchived(): Boolean
        fun updateStudentCount(count: Int, isExtra: Boolean)
        fun onDaysLoaded(days: ArrayList<Day>, isGroup: Boolean)
        fun onLoadingChanged(isLoading: Boolean)
        fun onRefreshToggled(isRefresh: Boolean)
        fun onAddStudentsClicked()
        fun canAddFaculty(): Boolean
    }

    /**
     * Reading this or binding before assignment throws UninitializedPropertyAccessException, so
     * updateFaculties and bindLiveCard must only run after both are set.
     */
    lateinit var viewModel: BatchDetailViewModel
    lateinit var binding: FragmentBatchDetailsBinding

    /**
     * Shows avatars for at most the first three faculties. Names and count come from the whole
     * list, so five faculties still show three icons with a count of five.
     */
    fun updateFaculties(faculties: ArrayList<BatchOwner>?, extraData: Int) {
        if (faculties != null && faculties.isNotEmpty()) {
            binding.facultiesLayout.visibility = View.VISIBLE
            binding.facultyAddedLayout.visibility = View.GONE

            binding.facultiesText.text = viewModel.formatFacultyNames(faculties, faculties.size)
            binding.facultyCountText.text = getString(R.string.faculties_and_size, faculties.size)

            binding.faculty1Icon.setImageWithName(faculties[0].imageUrl, faculties[0].name)
            binding.faculty1Icon.visibility = View.VISIBLE
            // For a size of 1, icons two and three are hidden. For 2, icon three is hidden. For 3
            // or more, all three show. The null check on the second entry hides icons two and
            // three even when a third entry exists.
            if (faculties.size >= 2 && faculties[1] != null) {
                binding.faculty2Icon.setImageWithName(faculties[1].imageUrl, faculties[1].name)
                binding.faculty2Icon.visibility = View.VISIBLE

                if (faculties.size >= 3) {
                    binding.faculty3Icon.setImageWithName(faculties[2].imageUrl, faculties[2].name)
                    binding.faculty3Icon.visibility = View.VISIBLE
                } else
                    binding.faculty3Icon.visibility = View.GONE

            } else {
                binding.faculty2Icon.visibility = View.GONE
                binding.faculty3Icon.visibility = View.GONE
            }
        } else {
            // A null or empty list shows a count of zero and swaps the faculty row for the layout
            // shown when no faculty has been added.
            binding.facultiesLayout.visibility = View.GONE
            binding.facultyCountText.text = getString(R.string.faculties_and_size, 0)
            binding.facultyAddedLayout.visibility = View.VISIBLE
        }

        // The listener is set in both branches, so tapping the row reaches onEditClick even when
        // it is hidden and later made visible again.
        binding.facultiesLayout.setOnClickListener {
            onEditClick(it)
        }

        // The add button is hidden whenever the view model reports offline mode, whatever the list
        // holds.
        binding.addFacultyButton.visibility =
            (!viewModel.isOfflineMode()).toVisibility()
    }

    @SuppressLint("Range")
    fun bindLiveCard(liveCard: BatchList.LiveCard?) {
        // The dialog is built on every call, even for a null card. It is only handed to
        // onGoLiveClick, which decides whether to show it.
        val alertDialog = ImageMessageDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.no_students_added),
            getString(R.string.there_are_no_students_in_batch),
            getString(R.string.add_students),
            object : ImageMessageDialog.ImageDialogListener {
                // Confirming forwards to the listener's onAddStudentsClicked. Cancel does nothing
                // beyond the dialog's own dismissal.
                override fun onConfirm(id: Int) {
                    getListener()?.onAddStudentsClicked()
                }

                override fun onCancel(id: Int) {

                }

            },
            true,
            getString(R.string.cancel_caps),
            true
        )
        if (liveCard != null) {
            binding.liveStream.batchCodeIcon.visibility = View.VISIBLE
            if (liveCard.imageUrl.isNotEmpty()) {
                binding.liveStream.editBatchDetailsButton.visibility = View.VISIBLE
                binding.liveStream.editBatchDetailsButton.setImageDrawableFromUrl(
                    liveCard.imageUrl, x3.b_2.e(requireContext(), R.drawable.ic_go_live)
                )
            } else {
                binding.liveStream.editBatchDetailsButton.visibility = View.GONE
            }

            // When text1, text2 and scheduledTime are all null, the plain text field is used. If
            // any of the three is set, the subject shows text1 alone, or text1 joined with the
            // scheduled time and text2 when a session is active.
            if (liveCard.text1 == null && liveCard.text2 == null && liveCard.scheduledTime == null) {
                if (liveCard.text != null) {
                    binding.liveStream.subjectText.visibility = View.VISIBLE
                    binding.liveStream.subjectText.text = liveCard.text
                } else {
                    binding.liveStream.subjectText.visibility = View.GONE
                }
            } else {
                binding.liveStream.subjectText.visibility = View.VISIBLE
                if (viewModel.isSessionActive()) {
                    binding.liveStream.subjectText.text =
                        formatTextWithDate(liveCard.text1, liveCard.scheduledTime, liveCard.text2)
                } else {
                    binding.liveStream.subjectText.text =
                        liveCard.text1 ?: ""
                }
            }

            showCreditsWarning(liveCard.creditsExhaustedMessage)

            // Timings
            if (liveCard.canEdit.isTrue()) {
                // The timings block further down sets this visibility again from canEdit,
                // canDelete and canStartnew, and that later result is the one left on screen.
                binding.liveStream.timingsText.visibility = View.VISIBLE
            } else {
                binding.liveStream.timingsText.visibility = View.GONE
            }

            // Clock Icon
            if (liveCard.text2.isNotEmpty() && viewModel.isPermissionGranted()) {
                binding.liveStream.clockIcon.visibility = View.VISIBLE
                binding.liveStream.clockIcon.text = liveCard.text2
            } else {
                binding.liveStream.clockIcon.visibility = View.GONE
            }

            // Batch Code
            if (liveCard.cta != null) {

                if (liveCard.cta?.text.isNotEmpty()) {
                    binding.liveStream.batchCodeText.visibility = View.VISIBLE
                    binding.liveStream.batchCodeText.text = liveCard.cta?.text

                    // Only a deeplink whose screen is exactly AGORA_SCHEDULED schedules the
                    // join-button refresh.
                    if(liveCard.cta?.deeplink!=null && liveCard.cta?.deeplink?.screen=="AGORA_SCHEDULED") {
                        try {
                            var paramList=e_2().i(liveCard.cta?.deeplink?.paramList, ParamList::class.java)

                            val cal = Calendar.getInstance()
                            val currentTimeInMillis = cal.timeInMillis
                            // paramOne is read as an epoch-millisecond time. If it is 60000 ms
                            // ahead of now, the delay is 60000. A past time gives a negative diff
                            // and is clamped to 1 ms. A non-numeric or missing paramOne gives
                            // null, and nothing is posted.
                            val diffMillis = liveCard.cta?.deeplink?.paramOne?.toLongOrNull()?.minus(currentTimeInMillis)

                            // Schedule a callback for the time given in paramOne (at least 1 ms ahead)
                            if (diffMillis != null) {
                                val delayMillis = if (diffMillis < 0) 1L else diffMillis
                                var runnable = Runnable {
                                    updateJoinButton()
                                }
                                // Each call to bindLiveCard posts another callback, so rebinding
                                // the same card several times runs updateJoinButton once per bind.
                                Handler().postDelayed(runnable, delayMillis)
                            }
                        }catch (e: Exception) {
                            // Any failure while parsing or scheduling is only logged, and the rest
                            // of the card still binds.
                            e.logException()
                        }
                    }

                }

                // The click listener is set whenever cta exists. With empty cta text, the view
                // keeps whatever visibility it had before.
                binding.liveStream.batchCodeText.setOnClickListener {
                    onGoLiveClick(liveCard, alertDialog, it)
                }
            } else {
                binding.liveStream.batchCodeText.visibility = View.GONE
            }
            if (liveCard.emblem != null) {
                binding.liveStream.classIcon.visibility = View.VISIBLE
                when {
                    // Both epochs set gives a time-format range. Both missing falls back to the
                    // emblem text, or hides the view if that text is null. Exactly one set goes to
                    // formatDateTimeRange with the other as null.
                    liveCard.emblem?.startDateEpoch != null && liveCard.emblem?.endDateEpoch != null -> binding.liveStream.classIcon.text =
                        formatDateRange(
                            liveCard.emblem?.startDateEpoch,
                            liveCard.emblem?.endDateEpoch,
                            DateUtils3.TIME_FORMAT
                        )
                    liveCard.emblem?.startDateEpoch == null && liveCard.emblem?.endDateEpoch == null -> {
                        if (liveCard.emblem?.text != null) {
                            binding.liveStream.classIcon.text = liveCard.emblem?.text
                        } else {
                            binding.liveStream.classIcon.visibility = View.GONE
                        }
                    }
                    else -> binding.liveStream.classIcon.text =
                        formatDateTimeRange(liveCard.emblem?.startDateEpoch, liveCard.emblem?.endDateEpoch)
                }

                // Without an icon URL the done button is hidden, even though the emblem text may
                // still show.
                if (liveCard.emblem?.iconUrl.isNotEmpty()) {
                    binding.liveStream.doneButton.visibility = View.VISIBLE
                    binding.liveStream.doneButton.setImageFromUrl(
                        liveCard.emblem?.iconUrl, R.drawable
                            .ic_clock_time_colorsecondarytext
                    )
                } else {
                    binding.liveStream.doneButton.visibility = View.GONE
                }
            } else {
                binding.liveStream.classIcon.visibility = View.GONE
                binding.liveStream.doneButton.visibility = View.GONE
            }


            if (liveCard.emblem2 != null && liveCard.emblem2?.text.isNotEmpty()) {
                // Attendance Icon
                binding.liveStream.attendanceIcon.visibility = View.VISIBLE
                binding.liveStream.classText.text = liveCard.emblem2?.text
                // A missing or unusable text color falls back to white.
                binding.liveStream.classText.colorWithFallback(liveCard.emblem2?.color, "#FFFFFF")
                try {
                    // Color.parseColor throws IllegalArgumentException for a malformed or null
                    // bgColor. The catch keeps the text visible and only leaves the background
                    // untinted.
                    binding.liveStream.attendanceIcon.background.tint(
                        Color.parseColor(liveCard.emblem2?.bgColor)
                    )
                } catch (e: Exception) {
                    e.logException()
                }
            } else {
                binding.liveStream.attendanceIcon.visibility = View.GONE
            }

            // Book Icon
            if (!liveCard.canEdit.isTrue() && liveCard.emblem2 == null) {
                binding.liveStream.bookIcon.visibility = View.GONE
            } else {
                binding.liveStream.bookIcon.visibility = View.VISIBLE
            }

            // Timings
            if(liveCard.canEdit.isTrue() || liveCard.canDelete.isTrue() || liveCard.canStartnew.isTrue()) {
                binding.liveStream.timingsText.visibility = View.VISIBLE
            } else {
                binding.liveStream.timingsText.visibility = View.GONE
            }
            binding.liveStream.timingsText.setOnClickListener {
                onLiveCardClick(liveCard, it)
            }
        } else {
            // A null card hides only this icon. Every other live-stream view keeps the state from
            // the previous bind.
            binding.liveStream.batchCodeIcon.visibility = View.GONE
        }
    }
}
