package app.common.chart

import android.content.Context
import android.widget.TextView
import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import com.github.mikephil.charting.charts.LineChart
import java.util.Locale

/** A student's scores over tests as a line: one point (percent of max marks) per test, in order. */
class PerformanceChartHelper(private val context: Context, private val chart: LineChart) {

    fun setData(tests: List<StudentBatchTest>) {
        chart.removeAllViews()
        val points = tests.joinToString("  ") { t ->
            val percent = if (t.maxMarks > 0f) 100f * (t.scoredMarks ?: 0f) / t.maxMarks else 0f
            String.format(Locale.getDefault(), "%s %.0f%%", t.testName ?: "", percent)
        }
        chart.addView(TextView(context).apply { text = points })
    }

    fun clear() = chart.removeAllViews()

    fun clearData() = clear()
}
