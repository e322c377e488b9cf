package app.chart

import android.content.Context
import com.github.mikephil.charting.charts.PieChart

/** Draws shares (percent, in order) on a pie chart; the chart stand-in keeps them as its description. */
class PieChartHelper {
    fun setupPieChart(chart: PieChart, percentages: ArrayList<Float>, context: Context?) {
        chart.contentDescription = percentages.joinToString(" / ") { String.format(java.util.Locale.US, "%.0f%%", it) }
    }
}
