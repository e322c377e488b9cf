package charts

import android.widget.TextView
import com.github.mikephil.charting.charts.PieChart

/** Draws a test's grade counts into its chart: one "label: count" line per non-empty grade. */
class ChartHelper {
    fun drawChart(chart: PieChart, values: ArrayList<Float>, labels: ArrayList<String>) {
        chart.removeAllViews()
        val text = labels.indices.filter { it < values.size && values[it] > 0f }
            .joinToString("\n") { "${labels[it]}: ${values[it].toInt()}" }
        chart.addView(TextView(chart.context).apply { this.text = text })
    }
}
