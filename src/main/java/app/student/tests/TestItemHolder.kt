/*
 * Binds one row of the tests list and serves both the header row and the test rows; the adapter
 * picks bindHeader or bind by position. The header shows a count title and an optional dot, and
 * passes filter taps on with the row's adapter position. A test row shows the name, the author, a
 * badge for the test type, timings or a batch or course name depending on isCourse, and the scored
 * over the maximum marks. Taps on a test row go to the ItemClickListener.
 */
package app.student.tests

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import co.stan.xxnzg.R
import app.common.utils.TestConstants
import app.test.formatDateAndTime
import app.test.formatFullDateTime
import app.common.utils.ViewUtils
import java.util.Locale

class TestItemHolder(
    private val root: View,
    private val viewType: Int,
    private val isCourse: Boolean,
    private val listener: TestsAdapter.ItemClickListener?
) : RecyclerView.ViewHolder(root) {

    /**
     * title arrives already formatted, and showDot switches the indicator between VISIBLE and
     * GONE.
     */
    fun bindHeader(title: String, clickListener: ((Int) -> Unit), showDot: Boolean) {
        val llFilter = root.findViewById<RelativeLayout>(R.id.ll_filter)
        val testsCount = root.findViewById<AppCompatTextView>(R.id.testsCount)
        val ivDot = root.findViewById<ImageView>(R.id.iv_dot)

        testsCount.text = title

        if (showDot) {
            ivDot.visibility = View.VISIBLE
        } else {
            ivDot.visibility = View.GONE
        }
        llFilter.setOnClickListener { onFilterClick(clickListener, it) }
    }

    @SuppressLint("SetTextI18n")
    fun bind(test: StudentBatchTest, context: Context?) {
        // Views are looked up on every bind rather than kept in fields.
        itemView.setOnClickListener { onTestClick(test, it) }

        val name = root.findViewById<AppCompatTextView>(R.id.name)
        val createdByName = root.findViewById<AppCompatTextView>(R.id.createdByName)

        val bullet = root.findViewById<View>(R.id.bullet)

        val testTypeOnline = root.findViewById<AppCompatTextView>(R.id.testTypeOnline)
        val testTypeOffline = root.findViewById<AppCompatTextView>(R.id.testTypeOffline)
        val testTypePractice = root.findViewById<AppCompatTextView>(R.id.testTypePractice)
        val testTypeSubjective = root.findViewById<AppCompatTextView>(R.id.testTypeSubjective)

        val llTimings = root.findViewById<LinearLayout>(R.id.ll_timings)
        val tvTimings = root.findViewById<AppCompatTextView>(R.id.tv_timings)

        val marks = root.findViewById<AppCompatTextView>(R.id.marks)
        val batchName = root.findViewById<AppCompatTextView>(R.id.batchName)

        val testName = test.testName
        name.text = testName

        val tutorName = test.tutorName
        // createdByName is written only when there is a tutor name.
        if (ViewUtils.isNotEmpty(tutorName)) {
            createdByName.text = context?.getString(R.string.by) + tutorName
        }

        // Each badge is set on every bind and is visible only when testType equals its constant.
        testTypeOnline.visibility = ViewUtils.visibilityOf(test.testType == TestConstants.TestType.Online.value)
        testTypeOffline.visibility = ViewUtils.visibilityOf(test.testType == TestConstants.TestType.Offline.value)
        testTypePractice.visibility = ViewUtils.visibilityOf(test.testType == TestConstants.TestType.Practice.value)
        testTypeSubjective.visibility = ViewUtils.visibilityOf(test.testType == TestConstants.TestType.Subjective.value)

        // Course rows hide the timing line and show the course name with no bullet, and batch rows
        // show the bullet only when a batch name is present.
        llTimings.visibility = ViewUtils.visibilityOf(!isCourse)

        if (isCourse) {
            val courseName = test.courseName
            if (ViewUtils.isNotEmpty(courseName)) {
                batchName.text = courseName
            } else {
                batchName.text = ""
            }
            bullet.visibility = View.GONE
        } else {
            val testBatchName = test.batchName
            if (ViewUtils.isNotEmpty(testBatchName)) {
                bullet.visibility = View.VISIBLE
                batchName.text = testBatchName
            } else {
                bullet.visibility = View.GONE
                batchName.text = ""
            }
            // Online tests of type CLP_CMS or TB_CMS show a start to end range, and other online
            // tests show only the end; practice and all other types show the start time.
            if (test.testType == TestConstants.TestType.Online.value) {
                if (test.onlineTestType == TestConstants.OnlineTestType.CLP_CMS.value ||
                    test.onlineTestType == TestConstants.OnlineTestType.TB_CMS.value
                ) {
                    tvTimings.text = String.format(
                        Locale.getDefault(),
                        "%s - %s",
                        test.startTime.formatFullDateTime(tvTimings.context),
                        test.endTime.formatFullDateTime(tvTimings.context)
                    )
                } else {
                    tvTimings.text = String.format(
                        Locale.getDefault(),
                        "%s %s",
                        context?.getString(R.string.ends_at),
                        test.endTime.formatDateAndTime(tvTimings.context)
                    )
                }
            } else if (test.testType == TestConstants.TestType.Practice.value) {
                tvTimings.text = String.format(
                    Locale.getDefault(),
                    "%s %s",
                    context?.getString(R.string.starts_at),
                    test.startTime.formatDateAndTime(tvTimings.context)
                )
            } else {
                tvTimings.text = String.format(
                    Locale.getDefault(),
                    "%s %s",
                    context?.getString(R.string.starts_at),
                    test.startTime.formatDateAndTime(tvTimings.context)
                )
            }
        }

        marks.setTextColor(Color.BLACK)
        // A missing score is written back into the test object as 0, so the marks line reads 0.00.
        if(test.scoredMarks == null) {
            test.scoredMarks = 0f
        }
        // Both values get two decimals and the score is bold: 7.5 and 10 give 7.50/10.00, with the
        // decimal mark taken from the default locale.
        marks.text = Html.fromHtml(String.format(Locale.getDefault(), "<b>%.2f</b>/%.2f", test.scoredMarks, test.maxMarks))
    }

    private fun onTestClick(test: StudentBatchTest, view: View) {
        listener?.onItemClick(test)
    }

    private fun onFilterClick(clickListener: ((Int) -> Unit), view: View) {
        // Sends the holder's current adapter position, which is 0 for the header row in
        // TestsAdapter.
        clickListener.invoke(adapterPosition)
    }
}
