/*
 * Shows one student's purchased courses in a profile tab, and lets the user open a course or
 * download its payment receipt. onCreateView injects the presenter, attaches this fragment as its
 * view and inflates the binding. Loading goes through presenter.loadCourses with metaData's userId
 * and the tab's category, and the result comes back through showLoading, hideLoading, showCourses
 * or showEmptyState. The isDataRequested and hasPendingAction flags make sure the first load
 * starts only once, whether the tab is selected before or after its view exists.
 */
package app.studentcourses

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseFragment
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab
import co.classplus.app.data.model.studentprofile.course.CourseModel
import co.classplus.app.data.model.studentprofile.course.CoursesTabResponse
import co.classplus.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.StudentCoursesBinding
import com.google.gson.Gson
import app.common.utils.DeeplinkNavigator
import javax.inject.Inject

class StudentCoursesFragment : BaseFragment(), StudentCoursesView {

    /**
     * Assigned in onCreateView; every method that touches views must run only after that.
     */
    private lateinit var binding: StudentCoursesBinding
    @Inject
    lateinit var presenter: StudentCoursesPresenter<StudentCoursesView>

    /**
     * Built in setupViews with an empty list; it stays empty until showCourses hands it data.
     */
    private var adapter: CoursesAdapter? = null
    /**
     * Built on the first receipt request and reused afterwards; the two option views point into
     * its content.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var downloadOptionView: TextView? = null
    private var cancelOptionView: TextView? = null

    companion object {
        /**
         * metaData is stored as a Parcelable, while the Tab is stored as a JSON string made by
         * Gson. Both go under keys taken from BaseFragment.
         */
        fun newInstance(metaData: MetaData?, tab: Tab) = StudentCoursesFragment().apply {
            val args = Bundle().apply {
                putParcelable(BaseFragment.metaDataKey(), metaData)
                putString(BaseFragment.tabKey(), Gson().toJson(tab, Tab::class.java))
            }
            arguments = args
        }
    }

    override fun setupViews(view: View) {
        adapter = CoursesAdapter(requireContext(), arrayListOf(), object :
            CoursesAdapter.CourseItemListener {
            override fun onMoreClick(courseBaseModel: CourseModel) {
                // The receipt URL may be null or empty; downloadReceipt handles that case.
                showReceiptBottomSheet(courseBaseModel.receiptUrl)
            }

            override fun onItemClick(courseBaseModel: CourseModel) {
                // In demo mode, tapping a course does nothing.
                if (presenter.isDemoMode()) return
                // The course id goes in as text, so course id 42 becomes paramOne "42".
                val deeplinkData = DeeplinkModel().apply {
                    screen = "COURSE_DETAILS"
                    paramOne = courseBaseModel.id.toString()
                    paramTwo = courseBaseModel.name
                    paramSource = "courseListing"
                }
                DeeplinkNavigator.openDeeplink(requireContext(), deeplinkData)
            }
        })
        binding.rvCourses.adapter = adapter
        binding.rvCourses.layoutManager = LinearLayoutManager(requireContext())
        binding.swipeRefreshLayout.setOnRefreshListener {
            // A pull-to-refresh always reloads, even after the first load, and it leaves
            // isDataRequested unchanged.
            metaData?.let { presenter.loadCourses(metaData?.userId, tab?.tabCategory) }
        }
        // A first load runs here only if the tab is visible or a selection arrived early, and only
        // if nothing has been requested yet.
        if ((isVisibleToUser || hasPendingAction) && !isDataRequested) {
            fetchCourses()
        }
    }

    /** The profile's pager selected this tab: its courses load now (or once its view exists). */
    override fun onPauseAction() {
        setPermissionRequested(true)
        // With no view yet, loading is put off; setupViews later sees hasPendingAction and
        // fetches.
        if (view == null) hasPendingAction = true
        else if (!isDataRequested) fetchCourses()
    }

    override fun fetchCourses() {
        metaData?.let {
            presenter.loadCourses(metaData?.userId, tab?.tabCategory)
            // The flag is set only when metaData exists and the call really went out. If metaData
            // is missing, a later selection or setupViews can try again.
            isDataRequested = true
        }
    }

    override fun hideLoading() {
        // The refreshing state is changed only when it differs, so repeated calls have no effect.
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun showLoading() {
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    override fun showCourses(responseData: CoursesTabResponse.Data.ResponseData?) {
        // The list is made visible before the adapter gets the new courses, which may be null.
        showCourseList()
        adapter?.updateCourses(responseData?.courses)
    }

    override fun showEmptyState() {
        binding.layoutEmptyState.root.visibility = View.VISIBLE
        binding.rvCourses.visibility = View.GONE
        // The presenter's name check comes before the demo-mode check, and the store prompt is
        // shown only when both are false.
        if (presenter.showsNameMessage()) {
            // The name is joined straight onto the string resource with no separator added. A null
            // name leaves only the resource text.
            val message = "${metaData?.name ?: ""}${getString(R.string.has_not_purchased_any_courses)}"
            binding.layoutEmptyState.tvEmptyStateMessage.text = message
            binding.layoutEmptyState.emptyStateDetail.visibility = View.GONE
            binding.layoutEmptyState.emptyStateAction.visibility = View.GONE
        } else if (presenter.isDemoMode()) {
            binding.layoutEmptyState.tvEmptyStateMessage.text = getString(R.string.no_course_purchased)
            binding.layoutEmptyState.emptyStateDetail.visibility = View.GONE
            binding.layoutEmptyState.emptyStateAction.visibility = View.GONE
        } else {
            binding.layoutEmptyState.emptyStateImage.setBackgroundResource(R.drawable.store_no_course)
            binding.layoutEmptyState.tvEmptyStateMessage.setText(R.string.student_courses_empty_heading)
            binding.layoutEmptyState.emptyStateAction.visibility = View.VISIBLE
            // This deeplink is built once for each empty-state call and captured by the click
            // listener below.
            val deeplinkModel: DeeplinkModel = DeeplinkModel().apply {
                screen = "SCREEN_STORE"
            }
            binding.layoutEmptyState.emptyStateAction.setOnClickListener {
                // If the fragment is no longer attached to an activity, the click does nothing.
                activity?.run {
                    DeeplinkNavigator.openDeeplink(this, deeplinkModel, null)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection and attachView run before inflation, so the presenter is ready by the time the
        // views are set up.
        attachPresenter()
        binding = StudentCoursesBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun downloadReceipt(receiptUrl: String?) {
        // A null or empty URL shows a toast and stops; no service is started.
        if (TextUtils.isEmpty(receiptUrl)) {
            showToast(getString(R.string.receipt_not_generated_yet))
            return
        }
        // Below Android Q the storage permission is checked before starting the download
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The URL goes into an inner Bundle under "param_download_url", and that Bundle is
                // sent as the "param_bundle" extra.
                Bundle().apply {
                    putString("param_download_url", receiptUrl)
                }.let {
                    requireContext().startService(
                        Intent(
                            requireContext(),
                            DownloadPaymentReceiptService::class.java
                        ).putExtra("param_bundle", it)
                    )
                }
                showMessage(R.string.receipt_being_downloaded_check_notification)
            } else {
                // Without the permission, a request is made with code 69 for the permissions the
                // presenter supplies. The download is not started from this path.
                requestPermissionsLegacy(
                    69, *presenter.getPermissionRequests(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }
        } else {
            // On Q and above, the service starts with no permission check.
            Bundle().apply {
                putString("param_download_url", receiptUrl)
            }.let {
                requireContext().startService(
                    Intent(requireContext(), DownloadPaymentReceiptService::class.java).putExtra(
                        "param_bundle", it
                    )
                )
            }
            showMessage(R.string.receipt_being_downloaded_check_notification)
        }
    }

    private fun attachPresenter() {
        getComponent().inject(this)
        presenter.attachView(this)
    }

    private fun showCourseList() {
        binding.layoutEmptyState.root.visibility = View.GONE
        binding.rvCourses.visibility = View.VISIBLE
    }

    /**
     * The dialog and its views are made only once, but the download listener is set again on every
     * call. Without that, the cached listener would keep the receipt URL of the first course
     * tapped.
     */
    private fun showReceiptBottomSheet(receiptUrl: String?) {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            val bottomSheet = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
            downloadOptionView = bottomSheet.findViewById(R.id.tv_option_1)
            downloadOptionView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_download, 0, 0, 0)
            downloadOptionView?.text = getString(R.string.download_receipt)
            downloadOptionView?.visibility = View.VISIBLE
            cancelOptionView = bottomSheet.findViewById(R.id.tv_cancel)
            cancelOptionView?.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }
            bottomSheetDialog?.setContentView(bottomSheet)
        }
        downloadOptionView?.setOnClickListener {
            // The sheet is closed before the download or the permission request begins.
            bottomSheetDialog?.dismiss()
            downloadReceipt(receiptUrl)
        }
        bottomSheetDialog?.show()
    }
}
