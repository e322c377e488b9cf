/*
 * Shows a course's recent content updates in a paged list with counts of videos, files and tests,
 * and opens each item in the matching player, viewer or test screen. The course id is read in
 * onAttach, pages are fetched through CourseUpdatesViewModel, and LiveData observers render the
 * results into the binding and a ContentAdapter. Pages load first from onViewReady, then on swipe,
 * on the refresh button, and whenever the nested scroll view reaches the bottom of the list. The
 * adapter calls back through CourseUpdatesContentListener, and saved playback progress goes out
 * through the host activity's FragmentListener.
 */
package courseupdates

import app.common.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BasePermissionFragment
import app.base.ui.ResourceStatus
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.classplus.app.ui.base.Resource
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.classplus.app.ui.student.cms.instructions.InstructionsActivity
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.stan.xxnzg.R
import app.course.content.ContentAdapter
import databinding.CourseUpdatesBinding
import app.common.utils.ViewUtils
import utils.ConversionUtils
import app.common.utils.DateTimeUtils
import app.common.utils.TestBookHelper
import app.common.utils.TestConstants
import app.common.utils.ShareHelper
import utils.YoutubeUtils
import app.common.ui.RecyclerViewUtils

class CourseUpdatesFragment : BasePermissionFragment(), CourseUpdatesContentListener {

    lateinit var viewModel: CourseUpdatesViewModel
    var courseName: String = ""
    /**
     * Stays -1 when no arguments were set, and loadUpdates then skips every fetch; a bundle
     * without the key gives 0 from getInt.
     */
    var courseId: Int? = -1

    lateinit var binding: CourseUpdatesBinding
    /**
     * Set in onAttach to the host context, which must implement FragmentListener.
     */
    private var listener: FragmentListener? = null
    private var adapter: ContentAdapter? = null
    /**
     * Kept so that onDestroyView can remove the same instance from the view tree observer.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    interface FragmentListener {
        fun getSavedPosition(): Long
        fun onContentProgress(contentId: Int, savedTime: Long, courseId: Int, name: String)
    }

    companion object {
        /**
         * Only the id is read back, in onAttach; the name is stored under its own key.
         */
        fun newInstance(courseId: Int, courseName: String): CourseUpdatesFragment {
            val bundle = Bundle()
            bundle.putInt("course_id", courseId)
            bundle.putString("PARAM_COURSE_NAME", courseName)

            val fragment = CourseUpdatesFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here means that onSaveContent can dereference listener later without a null
        // check.
        if (context !is FragmentListener)
            throw RuntimeException(context.toString() + " must implement CourseUpdatesFragment.FragmentListener")

        listener = context
        arguments?.let {
            courseId = it.getInt("course_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CourseUpdatesBinding.inflate(inflater, container, false)
        val view = binding.root
        injectDependencies(view)
        // Scoped to the fragment rather than to its view, so the model and its paging state
        // outlive view recreation.
        viewModel = ViewModelProvider(this, vmFactory).get(CourseUpdatesViewModel::class.java)
        return view
    }

    override fun onViewReady(view: View?) {
        binding.swipeRefresh.setOnRefreshListener { loadUpdates() }
        // A new view's list is empty, so it loads from the first page even when the view model is kept
        loadUpdates(true)
        observeViewModel()
        initAdapter()
    }

    private fun observeViewModel() {
        // SUCCESS passes the page to handleCourseUpdates, which fills the adapter; ERROR also
        // stops the swipe spinner so the user can pull again.
        viewModel.getCourseUpdates().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    handleCourseUpdates(it.data)
                }
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    binding.swipeRefresh.isRefreshing = false
                }
                else -> {}
            }
        })

        // Result of the refresh button: only a success that carries data reloads the list and
        // notifies other screens.
        viewModel.getRefreshContentResult().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    it.data?.let { sendRefreshBroadcast() }
                }
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                }
                else -> {}
            }
        })
    }

    private fun sendRefreshBroadcast() {
        loadUpdates()
        // A local broadcast stays inside this app's process, so only receivers registered here for
        // this action see it.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("INTENT_FILTER_REFRESH_CONTENT"))
    }

    /**
     * An empty page switches to the empty layout, while a null model leaves all three views as
     * they were; the swipe spinner is cleared in both cases.
     */
    private fun handleCourseUpdates(model: GetCourseUpdatesModel.CourseUpdateBaseModel?) {
        if (binding.swipeRefresh.isRefreshing)
            binding.swipeRefresh.isRefreshing = false
        if (model != null) {
            if (model.contentUpdates.isNotEmpty()) {
                binding.refreshLayout.refreshView.visibility = View.GONE
                binding.emptyLayout.visibility = View.GONE
                binding.layoutContent.visibility = View.VISIBLE
                bindMetaData(model)
            } else {
                binding.refreshLayout.refreshView.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
                binding.layoutContent.visibility = View.GONE
            }
        }
    }

    private fun initAdapter() {
        RecyclerViewUtils.setNestedScrollingEnabled(binding.rvContentUpdates, false)
        // With a null id no adapter is set, so the list stays blank and bindMetaData's addContent
        // is skipped.
        adapter = if (courseId != null) {
            ContentAdapter(ArrayList(), this, true, viewModel.isDownloadEnabled(), courseId!!)
        } else {
            null
        }
        binding.rvContentUpdates.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvContentUpdates.adapter = adapter

        // Loads the next page once the list has been scrolled to its end
        val onScroll = ViewTreeObserver.OnScrollChangedListener {
            // The list's bottom edge within the scroll content, minus the visible height, is the
            // largest possible scrollY. For example, a bottom of 2400 and a height of 800 give
            // 1600, so a scrollY of 1600 gives an offset of 0.
            val height = binding.nestedScrollView.findViewById<View>(R.id.rv_content_updates).bottom - binding.nestedScrollView.height
            val scrollY = binding.nestedScrollView.scrollY
            val offset = height - scrollY
            if (offset == 0) {
                // The scroll event can fire many times at the end; the loading check skips it
                // while a fetch is running, and hasMore stops paging after the last page.
                if (!viewModel.isLoading() && viewModel.hasMore())
                    loadUpdates()
            }
        }
        scrollListener = onScroll
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener(onScroll)
    }

    override fun onDestroyView() {
        // Removed before super so that the binding still points at this view; otherwise the
        // observer would keep a listener that refers to a destroyed view.
        scrollListener?.let { binding.nestedScrollView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollListener = null
        super.onDestroyView()
    }

    private fun loadUpdates(fromStart: Boolean = false) {
        // Starts from the first page when fromStart is true, otherwise continues from the view
        // model's position; an id of -1 means no course was passed and nothing is fetched.
        courseId?.let { id ->
            if (courseId != null && courseId!! == -1) {
                return
            }
            viewModel.fetchCourseUpdates(id, fromStart)
            // Re-bound on each load with the current id; a tap asks the view model to refresh
            // content, and the second observer handles the result.
            binding.btnRefresh.setOnClickListener { viewModel.refreshCourseContent(id) }
        }
    }

    /**
     * Receives the callback state from TestBookHelper.launchTest; only the second part of the pair
     * is used, and its solution or test URL opens in the web view.
     */
    private fun handleContentState(resource: Resource<Pair<Boolean, ContentBaseModel?>>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showProgressDialog()
            ResourceStatus.SUCCESS -> {
                dismissProgressDialog()
                resource.data?.let { it.second?.let { cmsData -> openCmsWebview(null, cmsData) } }
            }
            ResourceStatus.ERROR -> dismissProgressDialog()
            else -> {}
        }
    }

    private fun openCmsWebview(url: String?, model: ContentBaseModel? = null) {
        var mUrl = url
        // Without a URL, fall back to the solution URL and then to the test URL
        if (mUrl.isNullOrEmpty()) {
            mUrl = model?.solutionUrl ?: model?.testUrl
        }
        startActivity(
            Intent(context, CMSWebviewActivity::class.java)
                .putExtra("PARAM_CMS_URL", mUrl)
        )
    }

    /**
     * Logs the click, then picks a screen. Native tests open instructions with the test id and
     * access token. Testbook tests go through TestBookHelper when the view model enables it, and
     * otherwise to the solution URL or the test URL. All other tests open the test URL.
     */
    override fun onTestClicked(cmsDataModel: ContentBaseModel, isPerformingAction: Boolean) {
        val eventProps = hashMapOf<String, Any>()
        eventProps["course_id"] = cmsDataModel.courseId
        cmsDataModel.courseName?.let { eventProps["course_name"] = it }
        cmsDataModel.name?.let { eventProps["test_name"] = it }
        eventProps["screen_name"] = "course_updates"
        AnalyticsTracker.trackEvent("attempt_test_click", eventProps, requireContext())
        if(cmsDataModel.isTestNative == TestConstants.YesNo.YES.value)
            startActivity(Intent(context, InstructionsActivity::class.java)
                .putExtra("PARAM_TEST_ID", cmsDataModel.testId)
                .putExtra("PARAM_CMS_ACT", cmsDataModel.cmsAccessToken))
        else {
            if (cmsDataModel.typeOfTest ==  TestConstants.TestType2.TESTBOOK.value) {
                if (viewModel.isTestBookEnabled() == true) {
                    courseId?.let { it1 ->
                        TestBookHelper.launchTest(
                            viewModel.testBookItems(),
                            it1, cmsDataModel) { handleContentState(it) }
                    }
                } else {
                    openCmsWebview(cmsDataModel.solutionUrl ?: cmsDataModel.testUrl, null)
                }
            } else {
                openCmsWebview(cmsDataModel.testUrl, null)
            }
        }
    }

    override fun onContentClicked(cmsDataModel: ContentBaseModel) {
        openContent(cmsDataModel)
    }

    override fun openContent(cmsDataModel: ContentBaseModel) {
        // Marked as course content before it is passed to any player.
        cmsDataModel.sourceType = ConversionUtils.toSourceType(TestConstants.SourceType.COURSE.value)

        if (cmsDataModel.videoType.equals(ShareHelper.VideoHostType.YOUTUBE.type)) {
            startActivity(Intent(context, PlayVideoActivity::class.java)
                .putExtra("PARAM_SOURCE", "Course")
                .putExtra("PARAM_SOURCE_ID", courseId.toString())
                .putExtra("PARAM_IS_HIDE_SUGGESTION", true)
                .putExtra("PARAM_VIDEO_ID", YoutubeUtils.getVideoId(cmsDataModel.url)))
        } else if (cmsDataModel.videoType.equals(ShareHelper.VideoHostType.EXO_HOSTED.type)) {
            // Content watched to the end restarts: with durationInMiliSecond 60000 and lastSeek
            // 60000, lastSeek becomes 0.
            if(cmsDataModel.lastSeek != null && (cmsDataModel.lastSeek == cmsDataModel.durationInMiliSecond)) cmsDataModel.lastSeek = 0
            cmsDataModel.courseId = courseId ?: -1
            val intent = OnlineExoPlayerActivity.createIntent(requireContext(), cmsDataModel, 1,
                contentHashId = if (ViewUtils.isValidId(cmsDataModel.liveSessionId)) cmsDataModel.contentHashId else null)
            // Request code 71 marks this player launch if a result comes back.
            startActivityForResult(intent, 71)
        }
        else {
            // Any other video type takes the same player path as hosted videos.
            if(cmsDataModel.lastSeek != null && (cmsDataModel.lastSeek == cmsDataModel.durationInMiliSecond)) cmsDataModel.lastSeek = 0
            cmsDataModel.courseId = courseId ?: -1
            val intent = OnlineExoPlayerActivity.createIntent(requireContext(), cmsDataModel, 1,
                contentHashId = if (ViewUtils.isValidId(cmsDataModel.liveSessionId)) cmsDataModel.contentHashId else null)
            startActivityForResult(intent, 71)
        }
    }


    override fun onContentShared(cmsDataModel: ContentBaseModel) {}

    override fun onSaveContent(content: ContentBaseModel) {
        // Reports progress using the position the host activity saved, not one taken from the
        // content.
        listener!!.onContentProgress(content.id, listener!!.getSavedPosition(), courseId!!, content.name!!)
    }

    override fun onContentDownloaded(context: Context, content: ContentBaseModel) {}

    override fun onContentStatusChanged(content: ContentBaseModel, savedTime: Int, status: String?) {}

    override fun onContentUpdated(content: ContentBaseModel, showMsg: Boolean) {
    }

    override fun onContentModified(content: ContentBaseModel, showMsg: Boolean) {
        onContentUpdated(content, showMsg)
    }

    override fun onContentRemoved(cmsDataModel: ContentBaseModel) {}

    override fun openPdf(cmsDataModel: ContentBaseModel) {
        startActivity(Intent(context, PdfViewerActivity::class.java)
            .putExtra("PARAM_DOC_URL", cmsDataModel.url))
    }

    private fun bindMetaData(model: GetCourseUpdatesModel.CourseUpdateBaseModel) {
        val lastModified = model.metaData?.lastModified
        if (!TextUtils.isEmpty(lastModified)) {
            // The server timestamp is GMT with a literal Z; it is converted to the app's date
            // format, and the label is left unchanged when the timestamp is missing.
            binding.tvLastUpdated.text = DateTimeUtils.convertFromGmt(lastModified, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.DATE_FORMAT)
        }

        // A missing count is shown as the text null, because the format receives a null argument.
        binding.tvVideos.text = String.format("%d\nVideo(s)", model.metaData?.resources?.videos)
        binding.tvFiles.text = String.format("%d\nFile(s)", model.metaData?.resources?.files)
        binding.tvTests.text = String.format("%d\nTest(s)", model.metaData?.resources?.tests)
        // Only non-empty pages reach this point, so the adapter never receives an empty list from
        // here.
        adapter?.addContent(model.contentUpdates)
    }

    private fun injectDependencies(view: View) {
        // Injection must run before onCreateView reads vmFactory to build the view model.
        buildComponent().inject(this)
        this.setParentView2(view as ViewGroup)
    }

}
