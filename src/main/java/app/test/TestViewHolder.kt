/*
 * Row of the test list that shows one test's name, tutor, type label, schedule text and attempt
 * button. create inflates the binding, and bind fills the views from a TestItemUiModel and sends
 * button and row clicks to the TestInteractionListener. The schedule text depends on the test type
 * and the online test type. Whether the attempt button shows depends on the attempts left,
 * listener permission, whether the test is ongoing, and whether it is online or practice.
 */
package app.test

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import co.classplus.app.data.model.base.TestBaseModel
import co.stan.xxnzg.R
import app.common.extensions.isNotNullAndEmpty
import app.common.extensions.toVisibility
import app.ui.binding.BatchTestItemBinding
import app.common.utils.TestConstants
import java.util.Locale

class TestViewHolder(
    private val binding: BatchTestItemBinding
) : TestListViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): TestViewHolder {
            return TestViewHolder(
                binding = BatchTestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun bind(uiModel: TestUiModel, interactionListener: TestInteractionListener) {
        // Any model other than TestItemUiModel hides the row and stops.
        if (uiModel !is TestItemUiModel) {
            itemView.isVisible = false
            return
        }

        with(binding) {
            with(itemView) {

                val test = uiModel.test

                headerTextLayout.isVisible = false
                tvTestName.text = test.testName
                tvAssigneeName.text = context.getString(R.string.by_person, test.tutorName)

                // tvTestTime gets date text further down but stays hidden in this row.
                tvTestTime.isVisible = false

                tvTestDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_time_colorsecondarytext, 0, 0, 0)

                // One type label shows when testType matches one of the three values; an unknown
                // type hides all three.
                onlineLabelLayout.visibility = (test.testType == TestConstants.TestType.Online.value).toVisibility()
                offlineLabelLayout.visibility = (test.testType == TestConstants.TestType.Offline.value).toVisibility()
                practiceLabelLayout.visibility = (test.testType == TestConstants.TestType.Practice.value).toVisibility()

                if (test.testType != TestConstants.TestType.Offline.value) {
                    when (test.onlineTestType) {
                        // CMS online types show a start - end range, each part as date and time,
                        // or only the start when there is no end time.
                        TestConstants.OnlineTestType.CLP_CMS.value, TestConstants.OnlineTestType.TB_CMS.value -> {
                            if (test.endTime.isNotNullAndEmpty()) {
                                tvTestDate.text = String.format(
                                    Locale.getDefault(),
                                    "%s - %s",
                                    test.startTime.formatDateAndTime(context),
                                    test.endTime?.formatDateAndTime(context)
                                )
                            } else {
                                tvTestDate.text =
                                    String.format(Locale.getDefault(), "%s", test.startTime.formatDateAndTime(context))
                            }
                        }
                        else -> {
                            // Other online types show the end time after the ends-at label, or
                            // blank text when there is no end time.
                            if (test.endTime.isNotNullAndEmpty()) {
                                tvTestDate.text = String.format(
                                    Locale.getDefault(),
                                    "%s %s",
                                    context.getString(R.string.ends_at),
                                    test.endTime.formatDateAndTime(context)
                                )
                            } else {
                                tvTestDate.text = ""
                            }
                        }
                    }

                    if (test.endTime.isNotNullAndEmpty()) {
                        tvTestTime.text = test.endTime.formatDateOnly(context)
                    }
                } else {
                    // Offline tests always show the start time after the starts-at label, and
                    // tvTestTime gets the start date.
                    tvTestDate.text = String.format(
                        Locale.getDefault(), "%s %s",
                        context.getString(R.string.starts_at), test.startTime.formatDateAndTime(context)
                    )
                    tvTestTime.text = test.startTime.formatDateOnly(context)
                }

                // Both attempt views start hidden, so a reused row cannot keep a previous test's
                // button.
                tvAttemptsLeft.isVisible = false
                btnAttemptTest.isVisible = false
                // numberOfAttempts equal to Int.MIN_VALUE skips the attempt views entirely.
                // Otherwise the listener must allow attempts, the test must be ongoing (compared
                // by enum ordinal), and the type must be online or practice.
                if (test.numberOfAttempts != Int.MIN_VALUE.toLong()
                    && interactionListener.isAttemptAllowed()
                    && test.testDateType == TestBaseModel.TestDateType.OnGoing.ordinal
                    && (test.testType == TestConstants.TestType.Online.value || test.testType == TestConstants.TestType.Practice.value)
                ) {
                    // When isUnlimited holds, no count is shown, and the button reads reattempt
                    // once the test has been attempted.
                    if (test.numberOfAttempts.isUnlimited()) {
                        tvAttemptsLeft.isVisible = false
                        btnAttemptTest.isVisible = true
                        btnAttemptTest.setText(R.string.label_attempt_test)

                        if (test.isAttempted == TestConstants.YesNo.YES.value) {
                            btnAttemptTest.setText(R.string.label_reattempt_test)
                        }

                    } else if (test.numberOfAttempts == 0L) {
                        // Zero attempts left keeps both views hidden.
                        btnAttemptTest.isVisible = false
                        tvAttemptsLeft.isVisible = false
                    } else {
                        // Practice tests hide the count but still show the button.
                        if (test.testType == TestConstants.TestType.Practice.value) {
                            tvAttemptsLeft.isVisible = false
                        } else {
                            tvAttemptsLeft.isVisible = true
                        }
                        // For example, 3 attempts left on an online test gives "* 3" followed by
                        // the attempts-left string.
                        tvAttemptsLeft.text = String.format(
                            Locale.getDefault(),
                            "* %d ${context.getString(R.string.attempts_left)}",
                            test.numberOfAttempts
                        )
                        btnAttemptTest.isVisible = true
                        btnAttemptTest.setText(R.string.label_attempt_test)

                        if (test.isAttempted == TestConstants.YesNo.YES.value) {
                            btnAttemptTest.setText(R.string.label_reattempt_test)
                        }
                    }
                }

                // The button and the row itself call different listener callbacks, both with the
                // same test.
                btnAttemptTest.setOnClickListener { interactionListener.onTestClicked(test) }
                setOnClickListener { interactionListener.onItemClicked(uiModel.test) }

            }
        }
    }
}
