/*
 * Shows one folder of a course's content as a paged, searchable list, or in detail mode the header
 * of one content item, and sends taps on videos, PDFs, tests and downloads to the matching screen
 * or purchase prompt. The injected presenter loads pages and keeps search, pagination and download
 * state. The fragment asks for data through fetchContent, and the presenter answers through
 * ContentView callbacks such as onContentListLoaded and showError. The host activity must
 * implement ContentListener and supplies purchase status, price, checkout and navigation. Setup
 * runs in a fixed order: onAttach takes the host, onCreateView injects and attaches the presenter,
 * then onViewReady reads arguments and wires the list, the search box and the event bus.
 */
package app.course.content

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.RenderersFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.ui.BasePermissionFragment
import app.base.ui.ResourceStatus

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.chatV2.events.DownloadSocketEvent
import co.classplus.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.content.GetBatchContentModel
import co.classplus.app.ui.base.Resource
import co.classplus.app.ui.common.offline.manager.OfflineManager
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.classplus.app.ui.student.cms.instructions.InstructionsActivity
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.stan.xxnzg.R

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.common.utils.ShareHelper
import app.common.utils.DateUtils
import app.common.utils.ErrorLogger
import app.common.utils.TestBookHelper
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import app.ui.binding.ContentBinding
import app.dialog.MessageDialogFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import analytics.AnalyticsEvent
import app.common.analytics.AnalyticsTracker

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

/**
 * Acts as the presenter's view, the adapter's callback target and the app bar's offset listener,
 * so list rows, presenter results and header collapse all come back through this one object.
 */
class CourseContentFragment : BasePermissionFragment(), ContentView, ContentAdapter.ContentListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Injected in setupDependencies during onCreateView; fetchContent checks isInitialized so an
     * early call does nothing instead of crashing.
     */
    @Inject lateinit var presenter: ContentPresenter<ContentView>

    /**
     * Read from arguments in onViewReady. fetchContent unwraps it with !!, so it must be set
     * before any fetch; newDetailInstance stores -1 here.
     */
    private var folderId: Int? = null
    /**
     * When true, the search bar is hidden and onContentListLoaded binds the header from
     * contentModel instead of adding rows.
     */
    private var isDetailView: Boolean = false
    /**
     * The host activity, set in onAttach and cleared in onDestroy, which is why every use goes
     * through a safe call.
     */
    private var contentListener: ContentListener? = null
    private var offlineManager: OfflineManager? = null
    private var contentAdapter: ContentAdapter? = null
    private lateinit var binding: ContentBinding
    /**
     * Set only when the arguments hold PARAM_CONTENT_MODEL. Detail mode unwraps it with !! in
     * onContentListLoaded.
     */
    private var contentModel: ContentBaseModel? = null
    /**
     * Passed as the contentType of every fetchContent call; -1 is used when the argument is
     * missing.
     */
    private var freeContentStatus: Int? = null

    //Temp fields to hold test/pdf content before opening pdf or offline content
    private var pendingPdfContent: ContentBaseModel? = null
    /**
     * pendingTestContent and pendingTestFlag are stored before access is checked, so a granted
     * permission result with code 73 can replay handleContentAccess with the same item and online
     * flag.
     */
    private var pendingTestContent: ContentBaseModel? = null
    private var pendingTestFlag: Boolean? = null
    /**
     * Recreated in each onViewReady and disposed in onDestroy; it holds the event-bus and search
     * subscriptions.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * -1 means no course; fetchContent then sends null as the course id.
     */
    private var courseId = -1
    /**
     * Debounce timer for typed queries; it is replaced on each keystroke and cancelled in
     * onDestroy.
     */
    private var searchTimer: Timer? = null
    /**
     * scrollY and appBarOffset must both be 0 for pull-to-refresh to be enabled (see
     * updateRefreshEnabled).
     */
    private var scrollY = 0
    private var appBarOffset = 0
    private var searchQuery = ""
    /**
     * Carries the debounced query from the Timer thread to the main thread, where the subscription
     * in onViewReady starts the search fetch.
     */
    private var searchSubject: PublishSubject<String>? = null
    /**
     * Exposed through getHandler; onDestroy removes all of its pending callbacks and messages.
     */
    private val handler: Handler = Handler()
    /**
     * Records whether the latest fetch was a reset. onContentListLoaded binds the header video
     * only when this is true, so pages appended while scrolling leave the header as it is.
     */
    private var autoLoadEnabled = true

    /**
     * Runs once the binding exists. It reads the arguments, builds the adapter and listeners,
     * subscribes to download events and the search subject, then starts the first load.
     */
    override fun onViewReady(view: View) {
        folderId = requireArguments().getInt("PARAM_FOLDER_ID")
        courseId = requireArguments().getInt("PARAM_COURSE_ID")
        freeContentStatus = requireArguments().getInt("PARAM_IS_FREE_CONTENT", -1)
        isDetailView = arguments?.getBoolean("PARAM_IS_DETAIL_VIEW") ?: false
        searchSubject = PublishSubject.create()
        // Any earlier container is disposed before a new one is made, so a recreated view does not
        // keep the old bus and search subscriptions alive.
        disposables?.dispose()
        disposables = CompositeDisposable()

        val bundle: Bundle? = arguments
        if (bundle != null && bundle.containsKey("PARAM_CONTENT_MODEL")) {
            contentModel = bundle.getSerializable("PARAM_CONTENT_MODEL") as ContentBaseModel
        }

        binding.appBarLayout.addOnOffsetChangedListener(this)

        // The adapter starts empty and is filled by onContentListLoaded. Attempts are hidden for
        // non-paid users, and the course id is passed as its viewMode.
        contentAdapter = ContentAdapter(ArrayList(), this, isAttemptsHidden = presenter.isNonPaidUser(), viewMode = courseId)

        binding.rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvContent.adapter = contentAdapter

        contentAdapter?.setOfflineManager(offlineManager)

        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    scrollY = binding.rvContent.computeVerticalScrollOffset()
                    updateRefreshEnabled()
                    // Paging example: with 20 rows and the row at index 19 visible,
                    // lastVisibleCount is 20, which equals itemCount, so the next page is
                    // requested with reset false. The isLoading and hasMoreItems checks stop
                    // repeated requests while the list keeps scrolling.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val lastVisibleCount = layoutManager!!.findLastVisibleItemPosition() + 1
                    // Load the next page once the last item is visible
                    if (lastVisibleCount == recyclerView.adapter!!.itemCount && !presenter.isLoading() && presenter.hasMoreItems()) {
                        fetchContent(false, freeContentStatus ?: -1)
                    }
                } catch (e: Exception) {
                    // Any failure in this callback, such as a missing layout manager or adapter,
                    // is printed and scrolling goes on.
                    e.printStackTrace()
                }
            }
        })

        binding.swipeRefreshView.setOnRefreshListener { onRefreshRequested() }

        disposables?.let {

            // The bus is subscribed on the io scheduler but observed on the main thread, so
            // adapter refreshes and reloads run on the UI thread. A DownloadSocketEvent with an id
            // only redraws the rows. A DownloadUpdateSocketEvent for a deleted download reloads
            // the whole list through onPauseAction; otherwise it only redraws.
            it.add(
                (getApplicationInstance() as ClassplusApplication).eventBus().toObservable()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ busEvent ->
                        if (busEvent is DownloadSocketEvent) {
                            if (busEvent.id != null)
                                contentAdapter?.notifyDataSetChanged()
                        } else if (busEvent is DownloadUpdateSocketEvent) {
                            if (busEvent.isDeleted)
                                try {
                                    onPauseAction()
                                } catch (e: Exception) {
                                    ErrorLogger.log(e)
                                }
                            else
                                contentAdapter?.notifyDataSetChanged()
                        }
                    }, { error -> error.printStackTrace() })
            )
        }

        // First load: onPauseAction runs a reset fetch and marks the permission request as done.
        onPauseAction()

        binding.layoutSearch.root.setOnClickListener { onSearchBarClicked() }
        // Any earlier timer is cancelled before a new one is made, so a recreated view does not
        // leave a pending search task behind.
        searchTimer?.cancel()
        searchTimer = Timer()
        setupSearch()
        // A typed query (after the delay) narrows the list through the presenter's search.
        disposables?.add(searchSubject!!.observeOn(AndroidSchedulers.mainThread()).subscribe { query ->
            presenter.setSearchQuery(query)
            // A reset fetch, so search results replace the current list and start again from page
            // one.
            fetchContent(true, freeContentStatus ?: -1)
        })
    }

    /**
     * Expands a collapsed SearchView and hides the placeholder layout that sits over it.
     */
    private fun onSearchBarClicked() {
        if (binding.layoutSearch.searchView1.isIconified) {
            binding.layoutSearch.layoutSearch.visibility = View.GONE
            binding.layoutSearch.searchView1.isIconified = false
        }
    }

    private fun onSearchOpened() {
        binding.layoutSearch.layoutSearch.visibility = View.GONE
    }

    /**
     * Brings the placeholder back. Returning false lets SearchView carry out its own close
     * handling.
     */
    private fun onSearchClosed(): Boolean {
        binding.layoutSearch.layoutSearch.visibility = View.VISIBLE
        return false
    }

    /**
     * In detail mode the whole search bar is hidden and no listeners are set.
     */
    private fun setupSearch() {
        if (isDetailView) {
            binding.layoutSearch.root.visibility = View.GONE
            return
        }

        // Looks up the inner search plate through the appcompat id and paints it white.
        binding.layoutSearch.searchView1.findViewById<View>(androidx.appcompat.R.id.search_plate).setBackgroundColor(resources.getColor(R.color.white))
        binding.layoutSearch.searchView1.setOnSearchClickListener { onSearchOpened() }
        binding.layoutSearch.searchView1.setOnCloseListener { onSearchClosed() }
        binding.layoutSearch.searchView1.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Clearing the text drops the query and reloads the full list, but only while the
            // search view has a measured width above 0.
            override fun onQueryTextChange(newText: String): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    if (binding.layoutSearch.searchView1.width > 0) {
                        presenter.setSearchQuery(null)
                        fetchContent(true, freeContentStatus ?: -1)
                    }
                } else {
                    // Restart the delay on every keystroke
                    searchTimer?.cancel()
                    searchTimer = Timer()
                    searchTimer!!.schedule(object : TimerTask() {
                        override fun run() {
                            searchSubject?.onNext(newText)
                        }
                    }, 500)
                }
                // Returning true marks the change as handled by this listener.
                return true
            }

            // Submit is not handled here; typed text already searches through the debounce.
            override fun onQueryTextSubmit(query: String): Boolean = false
        })
    }

    /**
     * The spinner is switched off right after the request; the presenter's showProgressDialog and
     * dismissProgressDialog calls drive it from then on.
     */
    private fun onRefreshRequested() {
        fetchContent(true, freeContentStatus ?: -1)
        binding.swipeRefreshView.isRefreshing = false
    }

    /**
     * Access is granted when the course is purchased or the item is not locked. Granted items with
     * a non-empty thresholdText get the restriction sheet instead of the player. Because
     * isCoursePurchased can return null, with no host both "== true" and "== false" fail, so only
     * the lock flag decides.
     */
    override fun onVideoClicked(contentBaseModel: ContentBaseModel) {
        contentBaseModel.let {
            presenter.selectContent(courseId, it.id, it.type, folderId ?: -1)
            if (isCoursePurchased() == false && ViewUtils.isFalse(it.locked)) contentListener?.logEvent("viewed_course_free_video", false)
            if (isCoursePurchased() == true || !ViewUtils.isTrue(it.locked)) {
                if (TextUtils.isEmpty(it.thresholdText)) {
                    openVideoPlayer(it)
                } else {
                    showRestrictionSheet()
                }
            } else showBuySheet()
        }
    }

    /**
     * A locked item (locked equals YES) records the selection and shows the buy sheet. Otherwise,
     * when there is no threshold text, it is handed to the host together with the course price (0
     * when there is no host); name must not be null. An item with threshold text gets the
     * restriction sheet.
     */
    override fun onContentClicked(contentBaseModel: ContentBaseModel) {
        if (isCoursePurchased() == false && ViewUtils.isFalse(contentBaseModel.locked)) contentListener?.logEvent("viewed_course_free_video", false)
        if (contentBaseModel.locked == TestConstants.YesNo.YES.value) {
            presenter.selectContent(courseId, contentBaseModel.id, contentBaseModel.type, folderId ?: -1)
            showBuySheet()
        } else if (TextUtils.isEmpty(contentBaseModel.thresholdText)) {
            presenter.selectContent(courseId, contentBaseModel.id, contentBaseModel.type, folderId ?: -1)
            val price: Long = contentListener?.getCoursePrice() ?: 0L

            contentListener?.onLockedContentSelected(courseId, contentBaseModel, price, contentBaseModel.name!!)
        } else {
            showRestrictionSheet()
        }
    }

    /**
     * Used by the header's play button. It opens the player and then logs a CONTENT_VIEW event;
     * with threshold text it shows the restriction sheet and logs nothing.
     */
    private fun onVideoPlayClicked(contentBaseModel: ContentBaseModel) {
        if (TextUtils.isEmpty(contentBaseModel.thresholdText)) {
            openVideoPlayer(contentBaseModel)
            presenter.logContentEvent(AnalyticsEvent.CONTENT_VIEW.eventId, courseId, ViewUtils.booleanToInt(isCoursePurchased()), folderId, contentBaseModel.id, contentBaseModel.type, null, null)
        } else {
            showRestrictionSheet()
        }
    }

    private fun onBuyCourseClicked() {
        openCheckout()
    }

    /**
     * Retrying is handed to the host activity.
     */
    override fun onRetry() {
        contentListener?.onRetry3()
    }

    /**
     * These two view callbacks reuse the pull-to-refresh spinner as the progress indicator.
     */
    override fun dismissProgressDialog() {
        if (binding.swipeRefreshView != null) binding.swipeRefreshView.isRefreshing = false
    }

    override fun showProgressDialog() {
        if (binding.swipeRefreshView != null) binding.swipeRefreshView.isRefreshing = true
    }

    /**
     * The host must implement ContentListener; any other context throws at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ContentListener) {
            contentListener = context
        } else throw RuntimeException(context.toString() + " must implement ContentAdapter.ContentListener")
    }

    /**
     * Injection and presenter attach happen here, before the view is returned, so the presenter is
     * ready when onViewReady runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContentBinding.inflate(inflater, container, false)
        setupDependencies(binding.root)
        return binding.root
    }

    /**
     * Builds the component, injects this fragment, attaches it as the presenter's view, registers
     * the parent view with the base class and takes the offline manager from the application
     * object. The adapter receives that manager in onViewReady, so this must run first.
     */
    fun setupDependencies(view: View) {
        val fragmentComponent = buildComponent()
        fragmentComponent.inject(this)
        presenter.attachView(this)
        setParentView2(view as ViewGroup)
        offlineManager = (activity?.application as ClassplusApplication).getOfflineManager()
    }

    /**
     * With reset true, rows and pagination are cleared before the request, so the reply starts a
     * fresh list; with reset false, the reply is appended. Example: courseId -1 sends a null
     * course id, while courseId 42 sends 42.
     */
    fun fetchContent(reset: Boolean, contentType: Int) {
        if (::presenter.isInitialized) {
            autoLoadEnabled = reset

            if (reset) {
                // Pagination is reset only when the adapter already exists.
                contentAdapter?.let {
                    it.clearContent()
                    presenter.resetPagination()
                }
            }
            presenter.fetchContentList(folderId!!, if (courseId == -1) null else courseId, contentType)
        }
    }

    /**
     * Clears the list and hides the header and empty state, then shows the no-internet panel with
     * the message.
     */
    override fun showError(message: String) {
        contentAdapter?.clearContent()
        binding.llHeaderTags.visibility = View.GONE
        binding.llNoContent.visibility = View.GONE
        binding.llNoInternetConnection.llNoInternet.visibility = View.VISIBLE
        binding.llNoInternetConnection.tvNoInternet.text = message
    }

    /**
     * List mode appends the page. An empty list shows the no-content panel, and the search bar is
     * also hidden when the presenter reports no load error. For a non-empty reset load without
     * error, the header is bound to the first VIDEO item of this page. If the page has none, it
     * returns right after updating the buy button. Detail mode skips the list and binds
     * contentModel into a pinned header.
     */
    override fun onContentListLoaded(batchContentModel: GetBatchContentModel.BatchContentModel?) {
        if (!isDetailView) {
            batchContentModel!!.contentList?.let { contentAdapter!!.addContent(it) }
            if (contentAdapter!!.itemCount < 1) {
                binding.llNoContent.visibility = View.VISIBLE
                binding.llHeaderTags.visibility = View.GONE
                binding.llNoInternetConnection.llNoInternet.visibility = View.GONE
                if (presenter.getLoadError() == null) binding.layoutSearch.root.visibility = View.GONE
                return
            } else {
                binding.llNoContent.visibility = View.GONE
                binding.llNoInternetConnection.llNoInternet.visibility = View.GONE
                // Reached only for reset loads, so scrolling in more pages never rebinds the
                // header.
                if (presenter.getLoadError() == null && autoLoadEnabled) {
                    binding.llHeaderTags.visibility = View.GONE
                    val model: ContentBaseModel? = batchContentModel.contentList!!.find { it.type == TestConstants.ContentType.VIDEO.value }
                    if (model != null) bindContentDetails(model) else {
                        updateBuyNowButton()
                        return
                    }
                }
            }
        } else {
            binding.llNoContent.visibility = View.GONE
            binding.llHeaderTags.visibility = View.VISIBLE
            binding.llNoInternetConnection.llNoInternet.visibility = View.GONE
            (binding.llHeaderTags.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags = 0

            if (isDetailView) bindContentDetails(contentModel!!)
        }
        updateBuyNowButton()
    }

    /**
     * Fills the header for one item: thumbnail, title, tags, description, play or buy button,
     * limit texts and watch progress. It may be called again for another item, which is why every
     * indicator is reset before it is set.
     */
    fun bindContentDetails(contentBaseModel: ContentBaseModel) {
        binding.llHeaderTags.visibility = View.VISIBLE
        ViewUtils.loadImage(binding.ivThumbnail, contentBaseModel.thumbnailUrl, R.drawable.course_placeholder)
        binding.tvTitle.text = contentBaseModel.name

        // Emblem and tag colors go through Color.parseColor, which accepts forms such as #RRGGBB.
        if (contentBaseModel.emblem != null && !TextUtils.isEmpty(contentBaseModel.emblem?.text)) {
            binding.tvTag2.visibility = View.VISIBLE
            binding.tvTag2.text = contentBaseModel.emblem?.text
            if (!TextUtils.isEmpty(contentBaseModel.emblem?.color)) binding.tvTag2.setTextColor(Color.parseColor(contentBaseModel.emblem?.color))
            if (!TextUtils.isEmpty(contentBaseModel.emblem?.bgColor)) binding.tvTag2.setBackgroundColor(Color.parseColor(contentBaseModel.emblem?.bgColor))
        } else binding.tvTag2.visibility = View.GONE

        if (contentBaseModel.tag != null && !TextUtils.isEmpty(contentBaseModel.tag?.text)) {
            binding.tvTag1.visibility = View.VISIBLE
            binding.tvTag1.text = contentBaseModel.tag?.text
            if (!TextUtils.isEmpty(contentBaseModel.tag?.color)) binding.tvTag1.setTextColor(Color.parseColor(contentBaseModel.tag?.color))
            if (!TextUtils.isEmpty(contentBaseModel.tag?.bgColor)) binding.tvTag1.setBackgroundColor(Color.parseColor(contentBaseModel.tag?.bgColor))
        } else binding.tvTag1.visibility = View.GONE

        // An empty description hides the view. A trimmed length above 200 shows a collapsed
        // version with "read more"; anything else is shown as it is. Example: 250 characters show
        // the first 200 plus the link.
        if (TextUtils.isEmpty(contentBaseModel.description)) binding.tvDescription.visibility = View.GONE else if (contentBaseModel.description?.trim()?.length ?: 0 > 200) showCollapsedDescription(contentBaseModel.description
                ?: "") else binding.tvDescription.text = contentBaseModel.description

        // The button plays the video when the course is purchased or the item is explicitly
        // unlocked; otherwise it goes to checkout.
        if (isCoursePurchased() == true || ViewUtils.isFalse(contentBaseModel.locked)) {
            binding.ivPlay.visibility = View.VISIBLE
            binding.tvPlayBuy.text = getString(R.string.play_video)
            binding.llPlayBuy.setOnClickListener { onVideoPlayClicked(contentBaseModel) }
        } else {
            binding.ivPlay.visibility = View.GONE
            binding.tvPlayBuy.text = getString(R.string.buy_course)
            binding.llPlayBuy.setOnClickListener { onBuyCourseClicked() }
        }

        // All limit and progress indicators are hidden first, so nothing is left over from an item
        // bound earlier.
        binding.llViewsRemaining.visibility = View.GONE
        binding.llDurationRemaining.visibility = View.GONE
        binding.tvThreshold.visibility = View.GONE
        binding.pbViewProgress.visibility = View.GONE
        // Threshold text takes priority: when it is present, the view-count and duration limits
        // are not shown.
        if (!TextUtils.isEmpty(contentBaseModel.thresholdText)) {
            binding.tvThreshold.visibility = View.VISIBLE
            binding.tvThreshold.text = contentBaseModel.thresholdText
            if (!TextUtils.isEmpty(contentBaseModel.thresholdColor)) try {
                binding.tvThreshold.setTextColor(Color.parseColor(contentBaseModel.thresholdColor))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The view-count limit is shown only when a maximum is set, is not -1, and a label
            // exists. If its color can't be parsed, #E5E5E5 is used.
            if (contentBaseModel.videoMaxCount != null && contentBaseModel.videoMaxCount != -1 && !TextUtils.isEmpty(contentBaseModel.videoCountKey)) {
                binding.llViewsRemaining.visibility = View.VISIBLE
                binding.tvViewsRemaining.text = contentBaseModel.videoCountKey
                try {
                    binding.tvViewsRemaining.setTextColor(Color.parseColor(contentBaseModel.videoCountColor));
                } catch (e: Exception) {
                    binding.tvViewsRemaining.setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()
                }
            }

            // The duration limit follows the same rule with videoMaxDuration and the same fallback
            // color.
            if (contentBaseModel.videoMaxDuration != null && contentBaseModel.videoMaxDuration != -1L && !TextUtils.isEmpty(contentBaseModel.videoDurationKey)) {
                binding.llDurationRemaining.visibility = View.VISIBLE
                binding.tvDurationRemaining.text = contentBaseModel.videoDurationKey
                try {
                    binding.tvDurationRemaining.setTextColor(Color.parseColor(contentBaseModel.videoDurationColor))
                } catch (e: Exception) {
                    binding.tvDurationRemaining.setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()
                }
            }
        }

        // Progress is shown only when 0 < seek < duration, with the duration in milliseconds.
        // Example: seek 30000 and duration 120000 give (30000/120000)*100 = 25%. A seek equal to
        // the duration hides the bar.
        contentBaseModel.lastSeek?.let {
            val seek: Long = it.toLong()
            val duration: Long = ErrorLogger.durationToMillis(contentBaseModel.duration)
            if (seek in 1..(duration - 1)) {
                val percent: Int = ((seek.toFloat() / duration) * 100).toInt()
                binding.pbViewProgress.visibility = View.VISIBLE
                binding.pbViewProgress.progress = percent
            }
        }
    }

    /**
     * Asks the presenter to download the item, then updates its stored status for the same request
     * code.
     */
    override fun onContentDownloadRequested(contentData: ContentBaseModel, reqCode: Int, reqState: String?) {
        presenter.requestDownload(contentData, reqCode, reqState)
        presenter.updateContentStatus(reqCode, contentData.id, contentData.type)
    }

    override fun onDownloadRequested(contentData: ContentBaseModel, cancel: Boolean) {
        startDownload(contentData, cancel)
    }

    /**
     * The item is kept so a granted permission with code 72 can open it again.
     */
    override fun requestPdfDownload(context: Context, contentData: ContentBaseModel) {
        pendingPdfContent = contentData
        contentAdapter?.openContent(context, contentData, this)
    }

    override fun onTestActionRequested(contentData: ContentBaseModel, online: Boolean) {
        pendingTestContent = contentData
        pendingTestFlag = online
        handleContentAccess(contentData, online)
    }

    override fun onContentPreviewClicked(contentBaseModel: ContentBaseModel) {
    }

    /**
     * A contentCourseId other than -1 overrides this fragment's course id in the host's
     * onVideoSelected call; the price falls back to 0 when there is no host.
     */
    override fun onContentSelected(contentBaseModel: ContentBaseModel) {
        presenter.selectContent(courseId, contentBaseModel.id, contentBaseModel.type, folderId ?: -1)
        val coursePrice: Long = contentListener?.getCoursePrice() ?: 0L
        if (contentBaseModel.contentCourseId != -1) contentListener?.onVideoSelected(contentBaseModel.id, coursePrice, contentBaseModel.contentCourseId, contentBaseModel.name
                ?: "") else contentListener?.onVideoSelected(contentBaseModel.id, coursePrice, courseId, contentBaseModel.name ?: "")
    }

    /**
     * A folder logs its own id as the folder id; other items log the folder being shown.
     */
    override fun onContentViewed(contentBaseModel: ContentBaseModel) {
        if (contentBaseModel.type == TestConstants.ContentType.FOLDER.value) presenter.logContentEvent(AnalyticsEvent.CONTENT_VIEW.eventId, courseId, ViewUtils.booleanToInt(isCoursePurchased()), contentBaseModel.id, contentBaseModel.id, contentBaseModel.type, null, null)
        else presenter.logContentEvent(AnalyticsEvent.CONTENT_VIEW.eventId, courseId, ViewUtils.booleanToInt(isCoursePurchased()), folderId, contentBaseModel.id, contentBaseModel.type, null, null)
    }

    /**
     * Reloads the list from scratch and marks the permission request as done in the base class.
     */
    override fun onPauseAction() {
        fetchContent(true, freeContentStatus ?: -1)
        setPermissionRequested(true)
    }

    fun getHandler(): Handler = handler

    /**
     * With online set, the item opens directly. Otherwise access needs a purchased course or an
     * unlocked item. A locked item that still gets through shows a toast with its scheduled
     * message. Testbook tests go through a token check when purchase is enabled. Unlimited
     * attempts (-1) open the test if it has no score yet, or its stats if it does. Example: 3
     * total and 1 remaining means attempts were used, so paid users see stats and non-paid users
     * reopen it; 3 remaining opens it.
     */
    private fun handleContentAccess(contentData: ContentBaseModel, online: Boolean) {
        presenter.selectContent(courseId, contentData.id, contentData.type, folderId ?: -1)
        if (online) {
            openContent(contentData)
        } else if (isCoursePurchased() == true || !ViewUtils.isTrue(contentData.locked)) {
            if (ViewUtils.isTrue(contentData.locked)) {
                Toast.makeText(requireContext(), getString(R.string.content_locked_temporarily_msg) + " " + contentData.scheduledMessage, Toast.LENGTH_SHORT).show()
            } else if (contentData.typeOfTest == TestConstants.TestType.TESTBOOK.value) {
                // The helper reports through handleResourceState, which opens the returned item on
                // success.
                if (presenter.isPurchaseEnabled()) TestBookHelper.checkTestBook(presenter.getTestBookToken(), courseId, contentData) { handleResourceState(it) } else openContent(contentData)
            } else {
                if (contentData.totalAttempts == -1) {
                    if (contentData.scoredMarks == null) {
                        openContent(contentData)
                        return
                    } else {
                        openTestStats(contentData)
                        return
                    }
                }

                if (contentData.numberOfAttemptsRemaining < contentData.totalAttempts) {
                    if (presenter.isNonPaidUser()) {
                        openContent(contentData)
                    } else {
                        openTestStats(contentData)
                    }
                } else {
                    openContent(contentData)
                }
            }
        } else {
            showBuySheet()
        }
    }

    /**
     * Null when no host is attached, so callers compare with true or false instead of treating it
     * as a Boolean.
     */
    private fun isCoursePurchased(): Boolean? = contentListener?.isPurchased()

    /**
     * Request codes match the launches in this class: 69 and 70 from openContent reload the list,
     * 513 from openTestStats refreshes on OK, and 71 from the video player reloads and may show
     * the sampling sheet. A code of 6008 with OK forwards a retry to the host.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println(requestCode)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 69 || requestCode == 70) {
            fetchContent(true, freeContentStatus ?: -1)
        } else if (requestCode == 6008 && resultCode == RESULT_OK) {
            onRetry()
        } else if (requestCode == 513 && resultCode == RESULT_OK) {
            refresh()
        } else if (requestCode == 71) {
            fetchContent(true, freeContentStatus ?: -1)
            if (resultCode == RESULT_OK && data?.getBooleanExtra("PARAM_SAMPLING_ENABLED", false) == true) {
                // The duration defaults to 0 when the extra is missing; formatDuration then yields
                // an empty or seconds-only text.
                val formatedDurationBeforeSamplingEnded = formatDuration(data?.getLongExtra("PARAM_SAMPLING_DURATION", 0L))
                showSamplingSheet(formatedDurationBeforeSamplingEnded)
            }
        }
    }

    /**
     * Detaches the presenter, drops the host, clears pending handler work and the search timer,
     * and finally disposes the bus and search subscriptions so they no longer touch this fragment.
     */
    override fun onDestroy() {
        presenter.detachView()
        contentListener = null
        handler.removeCallbacksAndMessages(null)
        searchTimer?.cancel()
        super.onDestroy()
        disposables?.let { it.dispose() }
    }

    /**
     * An offset of 0 means the app bar is fully expanded.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
        appBarOffset = i
        updateRefreshEnabled()
    }

    /**
     * Pull-to-refresh works only when the list is at the top and the app bar is expanded, so the
     * pull gesture does not compete with normal scrolling.
     */
    fun updateRefreshEnabled() {
        binding.swipeRefreshView.isEnabled = scrollY == 0 && appBarOffset == 0
    }

    /**
     * Logs an attempt_test_click event, then opens native tests in InstructionsActivity (code 69)
     * and any other test in the web view (code 70).
     */
    private fun openContent(contentData: ContentBaseModel) {

        val props = hashMapOf<String, Any?>()
        props["course_id"] = contentData.courseId
        contentData.courseName?.let { props["course_name"] = it }
        contentData.name?.let { props["test_name"] = it }
        props["screen_name"] = "course_content"
        AnalyticsTracker.trackEvent("attempt_test_click", props, requireContext())

        if (contentData.isTestNative == TestConstants.YesNo.YES.value) {
            startActivityForResult(Intent(context, InstructionsActivity::class.java).putExtra("PARAM_TEST_ID", contentData.testId).putExtra("PARAM_CMS_ACT", contentData.cmsAccessToken), 69)
        } else {
            // The solution URL replaces the test URL only for Testbook tests whose remaining
            // attempts equal the NO value and that have a non-empty solution URL.
            val url: String? = if (contentData.typeOfTest == TestConstants.TestType.TESTBOOK.value && contentData.numberOfAttemptsRemaining == TestConstants.YesNo.NO.value && ViewUtils.isNotNullOrEmpty(contentData.solutionUrl)) contentData.solutionUrl else contentData.testUrl
            startActivityForResult(Intent(context, CMSWebviewActivity::class.java).putExtra("PARAM_CMS_URL", url), 70)
        }
    }

    /**
     * Opens the stats screen with the test's ids, attempts, emblem and CMS data; a result of OK
     * with code 513 refreshes the list.
     */
    private fun openTestStats(contentData: ContentBaseModel) {
        val intent: Intent = Intent(context, StoreTestStatsActivity::class.java).putExtra("PARAM_COURSE_ID", courseId).putExtra("PARAM_BATCH_TEST_ID", contentData.testId).putExtra("PARAM_CONTENT_ID", contentData.id).putExtra("PARAM_TEST_NAME", contentData.name).putExtra("PARAM_NO_OF_ATTEMPTS", contentData.numberOfAttemptsRemaining).putExtra("IS_SUBJECTIVE_TEST", ViewUtils.isTrue(contentData.typeOfTest)).putExtra("PARAM_EMBLEM", contentData.emblem as? Parcelable).putExtra("PARAM_IS_TEST_NATIVE", contentData.isTestNative).putExtra("PARAM_CMS_ACT", contentData.cmsAccessToken).putExtra("PARAM_CMS_URL", contentData.testUrl)
        startActivityForResult(intent, 513)
    }

    /**
     * A sampling flag of 0 notifies the host first. YouTube videos open PlayVideoActivity with no
     * result expected. Other videos open the in-app player with code 71, and the sampling flag and
     * duration are passed along so they come back in onActivityResult.
     */
    private fun openVideoPlayer(contentData: ContentBaseModel) {
        if (contentData.isSamplingEnabled == 0) contentListener?.onSamplingAccess()

        contentData.sourceType = TestConstants.SourceType.COURSE.value.toLong()

        if (contentData.videoMaxCount != null) {
            contentData.videoMaxCount?.toInt()
        }

        if (contentData.videoMaxDuration != null) {
            contentData.videoMaxDuration?.toLong()
        }

        if (contentData.videoType.equals(ShareHelper.VideoHostType.YOUTUBE.type)) {
            startActivity(Intent(context, PlayVideoActivity::class.java).putExtra("PARAM_SOURCE", "Course").putExtra("PARAM_SOURCE_ID", courseId.toString()).putExtra("PARAM_IS_HIDE_SUGGESTION", true).putExtra("PARAM_VIDEO_ID", DateUtils.getVideoIdFromUrl(contentData.url)))
        } else {
            // A video watched to its end starts again: for example, a lastSeek of 600000 equal to
            // durationInMiliSecond becomes 0.
            if (contentData.lastSeek != null && contentData.lastSeek!! == contentData.durationInMiliSecond) contentData.lastSeek = 0L

            contentData.courseId = courseId

            // The content hash id is passed only when the item has a valid live session id.
            val intent = OnlineExoPlayerActivity.createIntent(requireContext(), contentData, 1, contentHashId = if (ViewUtils.isValid(contentData.liveSessionId)) contentData.contentHashId else null).putExtra("PARAM_SAMPLING_ENABLED", ViewUtils.isTrue(contentData.isSamplingEnabled)).putExtra("PARAM_SAMPLING_DURATION", contentData.samplingDuration)
            startActivityForResult(intent, 71)
        }
    }

    /**
     * Reloads the list from the first page.
     */
    fun refresh() {
        fetchContent(true, freeContentStatus ?: -1)
    }

    /**
     * Opens the PDF viewer for a purchased or unlocked item that has a URL; a missing URL shows a
     * toast and a locked item shows the buy sheet.
     */
    override fun openPdfViewer(contentBaseModel: ContentBaseModel) {
        presenter.selectContent(courseId, contentBaseModel.id, contentBaseModel.type, folderId ?: -1)
        if (isCoursePurchased() == true || !ViewUtils.isTrue(contentBaseModel.locked)) {
            if (contentBaseModel.url != null) {
                startActivity(Intent(context, PdfViewerActivity::class.java).putExtra("PARAM_DOC_URL", contentBaseModel.url).putExtra("PARAM_DOC_NAME", contentBaseModel.name).putExtra("PARAM_DOC_DESCRIPTION", contentBaseModel.description))
            } else showToast(getString(R.string.couldnt_open_content))
        } else {
            showBuySheet()
        }
    }

    /**
     * If the host reports sampling as purchased, its own purchase dialog is used. Otherwise a
     * sheet shows the price, which is stored in hundredths: 49900 becomes 499.0, then is formatted
     * to 2 decimals.
     */
    fun showBuySheet() {
        if (contentListener?.isSamplingPurchased() == true) {
            contentListener?.showPurchaseDialog()
        } else {
            val bottomSheetDialog = BottomSheetDialog(requireContext())
            val dialogView = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)
            val btnPurchase = dialogView.findViewById<Button>(R.id.btn_purchase)
            val btnGoBack = dialogView.findViewById<View>(R.id.btn_go_back)
            val price = (contentListener?.getCoursePrice() ?: 0L)
            btnPurchase.text = String.format(getString(R.string.buy_now_price), ShareHelper.getInstance().formatCurrency((price / 100.0).toString(), 2))
            btnPurchase.setOnClickListener {
                bottomSheetDialog.dismiss()
                openCheckout()
            }

            btnGoBack.setOnClickListener { bottomSheetDialog.dismiss() }
            bottomSheetDialog.setContentView(dialogView)
            bottomSheetDialog.show()
        }
    }

    /**
     * Every checkout from this screen passes "course_content" as its source.
     */
    fun openCheckout() {
        contentListener?.onCheckoutRequested("course_content", false)
    }

    /**
     * Reuses the buy-sheet layout with a restriction title and text. The back button is hidden and
     * the main button only closes the sheet.
     */
    fun showRestrictionSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val dialogView = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)
        val btnOk = dialogView.findViewById<Button>(R.id.btn_purchase)
        val btnGoBack = dialogView.findViewById<View>(R.id.btn_go_back)
        val tvTitle = dialogView.findViewById<TextView>(R.id.title_tv)
        val tvDescription = dialogView.findViewById<TextView>(R.id.description_tv)
        tvTitle.text = resources.getString(R.string.video_restriction_title)
        tvDescription.text = resources.getString(R.string.video_restriction_text)

        btnGoBack.visibility = View.GONE

        btnOk.text = resources.getString(R.string.done)

        btnOk.setOnClickListener { bottomSheetDialog.dismiss() }

        bottomSheetDialog.setContentView(dialogView)
        bottomSheetDialog.show()
    }

    /**
     * Not shown when the host reports sampling as enabled; otherwise it offers checkout at the
     * course price, formatted as in showBuySheet.
     */
    fun showSamplingSheet(duration: String) {
        if (contentListener?.isSamplingEnabled() == true) return
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val dialogView = layoutInflater.inflate(R.layout.layout_bottom_sheet_sampling_purchase, null)
        val btnGoBack = dialogView.findViewById<ImageView>(R.id.iv_close)
        val btnPurchase = dialogView.findViewById<Button>(R.id.btn_purchase)
        val tvDescription = dialogView.findViewById<TextView>(R.id.tv_description)

        tvDescription.text = resources.getString(R.string.sampling_locked, duration)

        btnGoBack.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        val price = (contentListener?.getCoursePrice() ?: 0L)

        btnPurchase.text = resources.getString(R.string.buy_now_price, ShareHelper.getInstance().formatCurrency((price / 100.0).toString(), 2))

        btnPurchase.setOnClickListener {
            bottomSheetDialog.dismiss()
            openCheckout()
        }

        bottomSheetDialog.setContentView(dialogView)
        bottomSheetDialog.show()
    }

    /**
     * The application's secured-download and download-mode settings are set before any branch.
     * With cancel, a dialog asks first: the left option cancels through the offline manager and
     * the right option cancels the presenter's request.
     */
    override fun startDownload(content: ContentBaseModel, cancel: Boolean) {
        val offlineRendererFactory: RenderersFactory = (activity?.application as ClassplusApplication).renderersFactory(true)
        (getApplicationInstance() as ClassplusApplication).setSecuredDownloads(content.securedDownloads ?: -1)
        (getApplicationInstance() as ClassplusApplication).setDownloadMode(2)

        val id = content.id
        if (cancel) {
            val messageDialog = MessageDialogFragment.newInstance(getString(R.string.no), getString(R.string.yes), getString(R.string.are_you_sure_wanna_cancel_offline_download), null)
            messageDialog.setListener(object : listeners.DialogActionListener {
                override fun onLeftOptionSelected() {
                    offlineManager?.cancelDownload(id)
                    messageDialog.dismiss()
                }

                override fun onRightOptionSelected() {
                    presenter.cancelDownloadRequest(id)
                    messageDialog.dismiss()
                }
            })
            messageDialog.show(childFragmentManager, "DD")
        } else if (offlineManager?.isAvailableOffline(Uri.parse(content.url)) == false && presenter.getDownloadState(id.toString()) == -1) {
            presenter.markDownloadPending(id.toString())
            content.let { presenter.updateContentState(it, courseId) }
            offlineManager?.startOfflineDownload(childFragmentManager, content.name, Uri.parse(content.url), ".m3u8", offlineRendererFactory, false, content.host, id.toString(), courseId = content.courseId, contentType = content.type)
        } else if (offlineManager?.isAvailableOffline(Uri.parse(content.url)) == true && presenter.getDownloadState(id.toString()) == -1) {
            content.status = 3
            content.let { presenter.updateContentState(it, courseId) }
        } else if (offlineManager?.isAvailableOffline(Uri.parse(content.url)) == false && presenter.getDownloadState(id.toString()) == 3) {
            presenter.markDownloadPending(id.toString())
            content.let { presenter.updateContentState(it, courseId) }
            offlineManager?.startOfflineDownload(childFragmentManager, content.name, Uri.parse(content.url), ".m3u8", offlineRendererFactory, false, content.host, id.toString(), courseId = content.courseId, contentType = content.type)
        } else if (presenter.getDownloadState(id.toString()) == 0) {
            content.let { presenter.updateContentState(it, courseId) }
            offlineManager?.startOfflineDownload(childFragmentManager, content.name, Uri.parse(content.url), ".m3u8", offlineRendererFactory, false, content.host, id.toString(), courseId = content.courseId, contentType = content.type)
        }
    }

    /**
     * Replays the action that was waiting for the permission: code 72 opens the stored PDF, code
     * 73 reruns test access with the stored online flag. A denied permission shows a toast.
     */
    override fun onPermissionResult(requestCode: Int, granted: Boolean) {
        when (requestCode) {
            72 -> {
                if (granted) {
                    pendingPdfContent?.let { contentAdapter?.openContent(requireContext(), it, this) }
                } else {
                    showToast(getString(R.string.storage_permission_required_pdf_msg))
                }
            }

            73 -> {
                if (granted) {
                    pendingTestContent?.let {
                        pendingTestFlag?.let { isOnline ->
                            handleContentAccess(it, isOnline)
                        }
                    }
                } else {
                    showToast(getString(R.string.storage_permission_required_test_msg))
                }
            }

            else -> {}
        }
    }

    /**
     * Splits the helper's text on ":" and uses the first part as minutes and the second as
     * seconds, leaving out parts equal to "0". Example: "2:30" gives both parts, "0:45" gives only
     * seconds, and a null duration gives "".
     */
    private fun formatDuration(duration: Long?): String {
        var durationStr: String = ""
        duration?.let {
            val unsolvedDuration = DateUtils.getMillisToMinuteSeconds(duration, 1)
            val shortDuration: List<String> = unsolvedDuration.split(":")
            if (!shortDuration[0].equals("0", ignoreCase = true)) durationStr += String.format(getString(R.string.minutes), shortDuration[0])
            if (shortDuration.size > 1 && !shortDuration[1].equals("0", ignoreCase = true)) durationStr += String.format(getString(R.string.seconds), shortDuration[1])
        }
        return durationStr
    }

    /**
     * Hidden when the host reports sampling as enabled or the price is 0 or less. Otherwise it
     * shows the price divided by 100, opens checkout on tap and logs the checkout event when
     * purchase is enabled.
     */
    fun updateBuyNowButton() {
        if (contentListener?.isSamplingEnabled() == true) {
            binding.llPurchase.visibility = View.GONE
        } else {
            val coursePrice = contentListener?.getCoursePrice() ?: 0L

            if (coursePrice > 0L) {
                binding.llPurchase.visibility = View.VISIBLE
                binding.btnPurchase.text = String.format(getString(R.string.buy_now_for), ShareHelper.getInstance().formatCurrency((coursePrice / 100.0).toString(), 2))
                binding.btnPurchase.setOnClickListener {
                    openCheckout()
                    if (presenter.isPurchaseEnabled()) contentListener?.logEvent("fb_mobile_initiated_checkout", false)
                }
            } else {
                binding.llPurchase.visibility = View.GONE
            }
        }
    }

    /**
     * Adds a clickable "read less" suffix to the full text; tapping it switches back to the
     * collapsed form.
     */
    private fun showExpandedDescription(description: String) {
        val readLessText = getString(R.string.read_less)
        val fullText = description + readLessText
        val spannableString = SpannableString(fullText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showCollapsedDescription(description)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(requireContext(), R.color.blue_1E88F5)
            }
        }
        // The span covers only the suffix: it runs from the end of the description to the end of
        // fullText.
        spannableString.setSpan(clickableSpan, fullText.length - readLessText.length, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDescription.text = spannableString
        // LinkMovementMethod is needed for a TextView to pass taps to a ClickableSpan.
        binding.tvDescription.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }

    /**
     * Keeps the first 200 characters of the trimmed text and adds "read more", which expands the
     * text when tapped. substring needs a trimmed length of at least 200; bindContentDetails calls
     * this only above 200.
     */
    fun showCollapsedDescription(description: String) {
        val readMoreText = getString(R.string.read_more)
        val shortenedDescription = description.trim().substring(0, 200)
        val collapsedText = shortenedDescription + readMoreText
        val spannableString = SpannableString(collapsedText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showExpandedDescription(description)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(requireContext(), R.color.blue_1E88F5)
            }
        }
        // Example: if the "read more" string has 9 characters, the span covers indices 200 to 209.
        spannableString.setSpan(clickableSpan, collapsedText.length - readMoreText.length, collapsedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDescription.text = spannableString
        binding.tvDescription.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }

    /**
     * Handles the Testbook check: loading shows the spinner, success opens the returned item if
     * there is one, and error hides the spinner.
     */
    private fun handleResourceState(resource: Resource<Pair<Boolean, ContentBaseModel?>>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                showProgressDialog()
            }

            ResourceStatus.SUCCESS -> {
                resource.data?.second?.let {
                    openContent(it)
                }
            }

            ResourceStatus.ERROR -> {
                dismissProgressDialog()
            }

            else -> {}
        }
    }

    companion object {

        /**
         * Builds a list fragment for one folder; the free-content status defaults to -1.
         */
        fun newInstance(id: Int, courseId: Int, freeContentStatus: Int = -1) = CourseContentFragment().apply {
            arguments = Bundle().apply {
                putInt("PARAM_FOLDER_ID", id)
                putInt("PARAM_COURSE_ID", courseId)
                putInt("PARAM_IS_FREE_CONTENT", freeContentStatus)
            }
        }

        /**
         * Builds a detail fragment with folder id -1 and the given id as the course id. The model
         * is stored with putSerializable, so ContentBaseModel must be Serializable.
         */
        fun newDetailInstance(id: Int, model: ContentBaseModel) = CourseContentFragment().apply {
            arguments = Bundle().apply {
                putBoolean("PARAM_IS_DETAIL_VIEW", true)
                putInt("PARAM_FOLDER_ID", -1)
                putInt("PARAM_COURSE_ID", id)
                putBoolean("PARAM_IS_DETAIL_VIEW", true)
                putSerializable("PARAM_CONTENT_MODEL", model)
            }
        }
    }
}
