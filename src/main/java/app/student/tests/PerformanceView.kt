/*
 * Declares what the performance tab's presenter can ask its screen to do: show batch progress,
 * offer batch or course filter choices, show performance data, toggle a refresh indicator, or show
 * an empty state.
 */
package app.student.tests

import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CourseModel
import co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO

/** The profile's performance tab. */
interface PerformanceView {
    fun showBatchProgress(batches: ArrayList<BatchProgressModel>)
    fun showBatchFilterOptions(itemlist: List<MyBottomSheetDTO>)
    fun showCourseFilterOptions(coursesData: ArrayList<CourseModel>)
    fun showPerformanceData(performanceResponseModel: PerformanceResponseModel)
    fun showRefreshing()
    fun hideRefreshing()
    fun showEmptyState()
}
