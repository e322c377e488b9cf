/*
 * Draws a line chart of up to ten tests in a RecyclerView row. bind copies the first ten entries
 * of the list it is given into its own list, sorts that copy and hands it to
 * PerformanceChartHelper, or clears the chart when there is nothing to draw.
 */
package app.student.tests

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.chart.PerformanceChartHelper
import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import co.stan.xxnzg.R
import com.github.mikephil.charting.charts.LineChart

class PerformanceChartHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val chart: LineChart = itemView.findViewById(R.id.lcPerformance)
    private var chartRenderer: PerformanceChartHelper? = null

    private val tests = arrayListOf<StudentBatchTest>()

    fun bind(data: ArrayList<StudentBatchTest>) {

        // Created on the first bind and reused on later binds of this holder.
        if (chartRenderer == null) {
            chartRenderer = PerformanceChartHelper(itemView.context, chart)
        }
        tests.clear()
        if (data.size > 10) {
            for (i in 0 until 10) { // take the first 10
                tests.add(data[i])
            }
        } else {
            for (test in data) {
                tests.add(test)
            }
        }
        if (tests.size > 0) {
            tests.sort()
            chartRenderer?.setData(tests)
        } else {
            chartRenderer?.clear()
        }
    }

}
