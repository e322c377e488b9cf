package app.profile.adapters

import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CourseModel

/** The profile's Assignments tab as its presenter sees it. */
interface AssignmentsView : AssignmentAdapter.AssignmentClickListener, app.base.ui.BaseFragment.LoadOnShow {
    fun showRefreshing()
    fun onStopRefresh()
    fun showBatches(batchesList: ArrayList<BatchProgressModel>)
    fun showCourses(courses: ArrayList<CourseModel>)
    /** The tab's whole list. */
    fun showAssignments(list: ArrayList<AssignmentModel>)
    /** The list that the applied filters give. */
    fun showAssignmentsList(list: ArrayList<AssignmentModel>)
    fun onNoAssignments()
    fun reloadAssignments()
    fun openAssignmentDeeplink(model: AssignmentModel)

    /** A tapped row opens its assignment. */
    override fun onAssignmentClicked(assignment: AssignmentModel) = openAssignmentDeeplink(assignment)

    override fun loadWhenShown() = reloadAssignments()
}
