/*
 * Shows a paged, searchable list of live-stream recordings for one course or batch, and sends taps
 * on an item to a video player, the PDF viewer, a test, a download flow or a delete flow. The
 * injected presenter does all loading. The fragment calls getLiveClasses with the current query,
 * courseId and sourceType, and the presenter answers through onLiveClassesLoaded, which fills the
 * ContentAdapter and recomputes the empty state. Reloads come from swipe-to-refresh, a debounced
 * search, scrolling to the last item, bus and socket events, activity results and the
 * refreshOnResume flag. Reactive subscriptions are kept in subscriptions and busSubscription, and
 * both are disposed in onDestroy.
 */
package app.livestream.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.analytics.AnalyticsTracker
import app.base.ui.BasePermissionFragment
import app.base.ui.ResourceStatus
import app.course.content.ContentAdapter
import credits.CreditsMessageBinder
import app.ui.binding.LiveStreamContentBinding
import app.dialog.ImageMessageDialog
import app.dialog.MessageDialogFragment
import events.BatchCodeChangedEvent
import events.BatchUpdatedEvent
import app.common.extensions.isInvalid
import app.common.extensions.isNotNullAndNotEmpty
import app.common.extensions.isValid
import app.common.extensions.isYes
import app.common.extensions.matches
import app.common.extensions.toVisibility
import app.batch.detail.showVideoCoursePurchaseSheet
import app.liveinfo.LiveInfoAdapter
import player.Content
import app.common.utils.ShareHelper
import app.common.utils.DateTimeUtils
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.TestBookHelper
import app.common.utils.TestConstants
import utils.VideoUtils

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.chatV2.events.DownloadSocketEvent
import co.classplus.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.liveClasses.LiveClassInfoDataModel
import co.classplus.app.data.model.liveClasses.LiveClassListingResponse
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.ui.base.Resource
import co.classplus.app.ui.common.offline.manager.OfflineManager
import co.classplus.app.ui.common.offline.player.ExoPlayerActivity
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.classplus.app.ui.student.cms.instructions.InstructionsActivity
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.stan.xxnzg.R

import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Serves as the adapter's ContentListener for per-item actions and as the presenter's
 * LiveStreamView for results. Create it through newInstance so the arguments carry the course id
 * and type that every reload needs.
 */
class LiveStreamFragment :
	BasePermissionFragment(),
	ContentAdapter.ContentListener,
	LiveStreamView {

	/**
	 * Assigned in onCreateView. Every view access goes through it, so nothing may touch it before
	 * then.
	 */
	private lateinit var binding: LiveStreamContentBinding

	/**
	 * Injected in initPresenter. onPauseAction and refreshIfReady check isInitialized because they
	 * can run before injection has happened.
	 */
	@Inject
	lateinit var presenter: LiveStreamMvpPresenter<LiveStreamView>

	/**
	 * Created in setupSearch. It holds the debounced search subscription and the socket-event
	 * subscription, and onDestroy disposes it.
	 */
	var subscriptions: CompositeDisposable? = null

	/**
	 * Shared by the details sheet and the options sheet. Each show replaces the reference, so the
	 * close buttons only ever dismiss the most recently built sheet.
	 */
	var bottomSheetDialog: BottomSheetDialog? = null

	private var adapter: ContentAdapter? = null

	private var downloadManager: OfflineManager? = null

	/**
	 * Set in onAttach only when the host implements Callback. When it is null, the add-students
	 * button in the dialog does nothing.
	 */
	private var listener: Callback? = null

	/**
	 * Receives every change to the query text. setupSearch debounces it before any reload happens.
	 */
	private var searchSubject: PublishSubject<String>? = null

	var busSubscription: Disposable? = null

	/**
	 * Set before leaving the screen through a deeplink or the add-students dialog. onResume then
	 * reloads the first page once and clears the flag.
	 */
	private var refreshOnResume = false

	/**
	 * Seeded from PARAM_NO_OF_STUDENTS in onCreate. Each loaded response then overwrites it with
	 * its totalStudents check, and showAddStudentsDialog reads it to pick a branch.
	 */
	private var hasNoStudents: Boolean = false
	/**
	 * The last debounced query. It is passed on every reload, so refreshes and paging stay
	 * filtered; an empty string means no filter.
	 */
	private var searchQuery: String = ""

	companion object {

		/**
		 * Packs the arguments read later by onCreate, onViewReady and showAddStudentsDialog. A
		 * null noOfStudents is stored as 0.
		 */
		fun newInstance(id: Int, `classType`: Int, batchName: String? = null, addStudentsNeeded: Boolean = false, noOfStudents: Int? = 0): LiveStreamFragment {

			val myBundle = Bundle()
			myBundle.putInt("PARAM_ID", id)
			myBundle.putInt("PARAM_TYPE", classType)
			myBundle.putString("PARAM_BATCH_NAME", batchName)
			myBundle.putBoolean("PARAM_HAS_STUDENT_MANAGEMENT_PERMISSION", addStudentsNeeded)
			myBundle.putInt("PARAM_NO_OF_STUDENTS", noOfStudents ?: 0)
			val myFragment = LiveStreamFragment()
			myFragment.arguments = myBundle
			return myFragment
		}
	}

	/**
	 * Implemented by the host activity to handle the add-students action from the dialog.
	 */
	interface Callback {
		fun onAddStudentsRequested()
	}

	/**
	 * Both stay -1 until onViewReady reads the arguments. refreshIfReady will not reload while
	 * either one is still -1.
	 */
	private var courseId = -1
	private var sourceType = -1

	/**
	 * Non-external tests follow the attempt counts. With totalAttempts of -1, an unscored test
	 * opens and a scored one shows stats. Example: totalAttempts 3 and 1 remaining gives 1 < 3, so
	 * tutors reopen the test while others see stats; with 3 remaining the test opens for everyone.
	 */
	override fun onTestResultRequested(model: ContentBaseModel, fromTestBook: Boolean) {
		if (model.typeOfTest != TestConstants.TestBookTestType.TESTBOOK.value && !fromTestBook) {
			if (model.totalAttempts == -1) {
				if (model.scoredMarks == null) {
					openTest(model)
				} else {
					openTestStats(model)
				}
			} else if (model.numberOfAttemptsRemaining < model.totalAttempts) {
				if (presenter.isTutor()) {
					openTest(model)
				} else {
					openTestStats(model)
				}
			} else {
				openTest(model)
			}
		} else if (presenter.isFaculty()) {
			// Faculty fetch the test through the helper, and each load state arrives
			// asynchronously in handleResourceState.
			TestBookHelper.checkTestBook(presenter.getDataManager().getAccessToken(), model.courseId, model) {
				handleResourceState(it)
			}
		} else {
			openTest(model)
		}
	}

	/**
	 * Uses the swipe-refresh spinner as the progress indicator. SUCCESS opens the returned model
	 * only when both data and its second element are non-null.
	 */
	private fun handleResourceState(it: Resource<Pair<Boolean, ContentBaseModel?>>) {
		when (it.status) {
			ResourceStatus.LOADING -> showProgressDialog()
			ResourceStatus.SUCCESS -> {
				dismissProgressDialog()
				it.data?.second?.let { data ->
					openTest(data)
				}
			}
			ResourceStatus.ERROR -> dismissProgressDialog()
			else -> {
			}
		}
	}

	override fun onContentOptionsClicked(model: ContentBaseModel) {
		showContentOptionsSheet(model)
	}

	/**
	 * Reloads only after a deeplink or dialog set refreshOnResume. The flag is cleared so later
	 * resumes do not reload again.
	 */
	override fun onResume() {
		super.onResume()
		if (refreshOnResume) {
			presenter.getLiveClasses(true, searchQuery, courseId, sourceType)
			refreshOnResume = false
		}
	}

	/**
	 * Reloads the first page and marks permissions as requested. It also runs when a socket event
	 * reports a deleted download.
	 */
	override fun onPauseAction() {
		if (::presenter.isInitialized) {
			presenter.getLiveClasses(true, searchQuery, courseId, sourceType)
		}
		setPermissionRequested(true)
	}

	/**
	 * A credits-exhausted prompt takes precedence over the CTA's deeplink. If there is neither,
	 * nothing happens.
	 */
	private fun handleCtaClick(ctaModel: CTAModel, creditsExhaustedMessage: CreditsExhaustedMessage?) {
		if (ctaModel.creditsExhaustedPrompt != null) {
			showCreditsExhaustedPrompt(ctaModel, creditsExhaustedMessage)
		} else {
			ctaModel.deeplink?.let(::openDeeplink)
		}
	}

	private fun openDeeplink(deeplink: DeeplinkModel) {
		refreshOnResume = true
		DeeplinkNavigator.openDeeplink(
			requireContext(),
			deeplink
		)
	}

	/**
	 * Returns silently when the prompt or its title is missing. The positive button opens the
	 * deeplink intent with the credits message attached as an extra, and sets refreshOnResume so
	 * the list reloads on return.
	 */
	private fun showCreditsExhaustedPrompt(
		ctaModel: CTAModel,
		creditsExhaustedMessage: CreditsExhaustedMessage?
	) {
		val prompt = ctaModel.creditsExhaustedPrompt ?: return
		val title = prompt.title ?: return
		ImageMessageDialog(
			requireContext(),
			0,
			R.drawable.ic_live_session_warning,
			title,
			prompt.message.orEmpty(),
			prompt.buttonText.orEmpty(),
			object : ImageMessageDialog.ImageDialogListener {
				override fun onConfirm(requestCode: Int) {
					refreshOnResume = true
					ctaModel.deeplink?.let { deeplink ->
						startActivity(
							DeeplinkNavigator.getDeeplinkIntent(
								requireContext(),
								deeplink
							).putExtra(
								"PARAM_CREDIT_EXHAUST_MESSAGE",
								creditsExhaustedMessage
							)
						)
					}
				}

				override fun onCancel(requestCode: Int) = Unit
			},
			false,
			"",
			true
		).show()
	}

	/**
	 * Acts only when the presenter reports no students, a non-faculty user and no permission to
	 * add students. Non-faculty users with hasNoStudents false then get the dialog if the
	 * PARAM_HAS_STUDENT_MANAGEMENT_PERMISSION argument is true, and a toast otherwise. Every other
	 * case goes to the live card's CTA.
	 */
	private fun showAddStudentsDialog(message: CreditsExhaustedMessage?) {
		if (!presenter.hasStudents() && !presenter.isFaculty() && !presenter.canAddStudents()) {
			refreshOnResume = true
			val dialog = ImageMessageDialog(
				requireContext(),
				4,
				R.drawable.ic_delete_dialog,
				getString(R.string.no_students_added),
				getString(R.string.there_are_no_students_in_batch),
				getString(R.string.add_students),
				object : ImageMessageDialog.ImageDialogListener {
					override fun onConfirm(requestCode: Int) {
						listener?.onAddStudentsRequested()
					}

					override fun onCancel(requestCode: Int) {
					}
				},
				true,
				getString(R.string.cancel_caps),
				true
			)
			// The presenter must also implement LiveCardState; if it does not, this cast throws
			// ClassCastException.
			val liveStreamPresenter = presenter as LiveCardState<*>
			if (!presenter.isFaculty() && !hasNoStudents) {
				if (arguments?.getBoolean("PARAM_HAS_STUDENT_MANAGEMENT_PERMISSION") == true) {
					if (!dialog.isShowing)
						dialog.show()
				} else {
					showToast(getString(R.string.faculty_access_error))
				}
			} else {
				// An eligible card whose CTA has a deeplink goes through handleCtaClick, and an
				// ineligible card shows its bottom sheet. A card with no CTA does nothing.
				val liveCard = liveStreamPresenter.getLiveCard()
				liveCard?.cta?.also { cta ->
					if (liveCard?.isLiveClassEligible.isYes()) {
						cta.deeplink?.let {
							handleCtaClick(cta, liveCard?.creditsExhaustedMessage)
						}
					} else {
						liveCard?.let {
							showVideoCoursePurchaseSheet(it, requireContext(), layoutInflater)
						}
					}
				}
			}
		}
	}

	/**
	 * Only switches the spinner on when it is off, so repeated calls are harmless.
	 */
	override fun showProgressDialog() {
		if (binding.swipeRefreshLayout != null)
			if (!binding.swipeRefreshLayout.isRefreshing)
				binding.swipeRefreshLayout.isRefreshing = true
	}


	/**
	 * Mirrors showProgressDialog and only switches the spinner off when it is on.
	 */
	override fun dismissProgressDialog() {
		if (binding.swipeRefreshLayout != null)
			if (binding.swipeRefreshLayout.isRefreshing)
				binding.swipeRefreshLayout.isRefreshing = false
	}

	/**
	 * Called with the result of fetchLiveClassInfo, which the "view details" option starts.
	 */
	override fun onLiveClassInfoLoaded(
		classInfo: LiveClassInfoDataModel,
		isFromTileDetails: Boolean
	) {
		showLiveClassSheet(classInfo)
	}

	/**
	 * Returns before building anything when the fragment is detached. The trial label shows only
	 * when the emblem has text. Its background colour goes through Color.parseColor, which throws
	 * IllegalArgumentException on a string it cannot parse.
	 */
	private fun showLiveClassSheet(classInfo: LiveClassInfoDataModel?) {
		(activity ?: return).let {
			bottomSheetDialog = BottomSheetDialog(it)
		}
		val sheetView: View = layoutInflater.inflate(R.layout.layout_bottomsheet_live_details, null)

		val liveClassName = sheetView.findViewById<TextView>(R.id.tv_live_class_name)
		val trialLabel = sheetView.findViewById<TextView>(R.id.tv_trial_label)
		val liveStreamDate = sheetView.findViewById<TextView>(R.id.tv_live_date)
		val liveStreamTime = sheetView.findViewById<TextView>(R.id.tv_live_time)
		val studentsEnrolledMessageTv = sheetView.findViewById<TextView>(R.id.tv_student_info_text)
		trialLabel.visibility =
			(classInfo?.emblem != null && classInfo.emblem.text.isNotNullAndNotEmpty()).toVisibility()
		if (trialLabel.visibility == View.VISIBLE) {
			trialLabel.text = classInfo?.emblem?.text
			ShareHelper.setTextColor(trialLabel, classInfo?.emblem?.color, "#FFFFFF")
			if (classInfo?.emblem?.bgColor.isNotNullAndNotEmpty())
				ShareHelper.setDrawableColor(trialLabel.background, Color.parseColor(classInfo?.emblem?.bgColor))
		}
		liveClassName.text = classInfo?.classTitle
		studentsEnrolledMessageTv.text = classInfo?.studentsEnrolledMessage
		studentsEnrolledMessageTv.visibility =
			classInfo?.studentsEnrolledMessage.isNotNullAndNotEmpty().toVisibility()
		// The date is turned into a Long and formatted twice, once as a date and once as a time.
		classInfo?.date?.let {
			val time = it.toLong()
			liveStreamDate.text = DateTimeUtils.formatDate(time, DateTimeUtils.DATE_FORMAT)
			liveStreamTime.text = DateTimeUtils.formatDate(time, DateTimeUtils.TIME_FORMAT)
		}
		val infoList = sheetView.findViewById<RecyclerView>(R.id.rv_live_info)
		// Info entries are laid out in two columns. When liveInfo is null the grid has no adapter.
		infoList.layoutManager = GridLayoutManager(requireContext(), 2)
		if (classInfo?.liveInfo != null)
			infoList.adapter = LiveInfoAdapter(classInfo.liveInfo)
		sheetView.findViewById<ImageView>(R.id.iv_close_live_sheet).setOnClickListener {
			bottomSheetDialog?.dismiss()
		}
		bottomSheetDialog?.setContentView(sheetView)
		bottomSheetDialog?.show()
	}

	/**
	 * Injection has to happen before attaching, and both must finish before onViewReady, which
	 * reads the presenter immediately.
	 */
	private fun initPresenter(view: View) {
		val activityComponent = buildComponent()
		activityComponent.inject(this)
		presenter.onAttach(this)

		setParentView2(view as ViewGroup)

		// Casts the application to read the shared offline download manager that the adapter and
		// the download flow use.
		downloadManager =
			(activity?.application as ClassplusApplication).getOfflineManager()
	}

	/**
	 * Opens the PDF viewer with the document's url, name and description as extras.
	 */
	override fun openPdf(model: ContentBaseModel) {
		val launchIntent = Intent(context, PdfViewerActivity::class.java)
		launchIntent.putExtra("PARAM_DOC_URL", model.url)
		launchIntent.putExtra("PARAM_DOC_NAME", model.name)
		launchIntent.putExtra("PARAM_DOC_DESCRIPTION", model.description)

		startActivity(launchIntent)
	}

	/**
	 * When viewSetter is true, it asks before cancelling the download. Otherwise the local file
	 * and the presenter's status decide what happens. If nothing is stored and the status is
	 * invalid or 3, it clears the old entry and downloads again. If a file exists but the status
	 * is invalid, it records status 3. If the status is 0, it starts a download. Any other
	 * combination does nothing.
	 */
	override fun onDownloadClicked(model: ContentBaseModel, viewSetter: Boolean) {
		val renderersFactory =
			(activity?.application as ClassplusApplication).renderersFactory(true)
		(getApplicationInstance() as ClassplusApplication).setSecuredDownloads(
			model.securedDownloads ?: -1
		)
		(getApplicationInstance() as ClassplusApplication).setDownloadMode(2)
		val contentId = model.id
		val isDownloaded =
			downloadManager?.isAvailableOffline(Uri.parse(model.url))!!
		// The status is read once, before any branch runs, so the updates below do not change
		// which branch is taken.
		val videoDownloadStatus = presenter.getVideoStatus(contentId.toString())
		if (viewSetter) {
			val child =
				MessageDialogFragment.newInstance(
					getString(R.string.no),
					getString(R.string.yes),
					getString(R.string.are_you_sure_wanna_cancel_offline_download),
					null
				)
			child.setListener(object : MessageDialogFragment.ConfirmListener {
				override fun onConfirm() {
					presenter.cancelDownloadingItem(contentId.toString())
					presenter.updateVideoDownloadStatus(model, courseId)
				}
			})
			child.show(childFragmentManager, "DD")
		} else {
			if (!isDownloaded && videoDownloadStatus.isInvalid()
			) {
				presenter.cancelDownloadingItem(contentId.toString())
				presenter.updateVideoDownloadStatus(model, courseId)
				downloadManager?.startOfflineDownload(
					childFragmentManager, model.name,
					Uri.parse(model.url),
					".m3u8",
					renderersFactory,
					false,
					model.host,
					contentId.toString(),
					model.courseId,
					model.type
				)
			} else if (isDownloaded && videoDownloadStatus.isInvalid()
			) {
				model.status = 3
				presenter.updateVideoDownloadStatus(model, courseId)
			} else if (!isDownloaded && videoDownloadStatus == 3
			) {
				presenter.cancelDownloadingItem(contentId.toString())
				presenter.updateVideoDownloadStatus(model, courseId)
				downloadManager?.startOfflineDownload(
					childFragmentManager, model.name,
					Uri.parse(model.url),
					".m3u8",
					renderersFactory,
					false,
					model.host,
					contentId.toString(),
					model.courseId,
					model.type
				)
			} else if (videoDownloadStatus == 0) {
				presenter.updateVideoDownloadStatus(model, courseId)
				downloadManager?.startOfflineDownload(
					childFragmentManager, model.name,
					Uri.parse(model.url),
					".m3u8",
					renderersFactory,
					false,
					model.host,
					contentId.toString(),
					model.courseId,
					model.type
				)
			}
		}
	}

	/**
	 * Branches on presenter.isTutor(). Tutors refresh the timestamp and see either the list or the
	 * action group, and the flag decides whether the add-students button is offered. Example: a
	 * tutor with 0 items and a true flag sees the action group and the button. Other users never
	 * get that button.
	 */
	private fun updateEmptyState(canDownloadOnceAvailable: Boolean) {
		val studentsPresent = presenter.isTutor()
		if (studentsPresent) {
			presenter.updateRefreshTime()
			if (adapter?.itemCount!! > 0) {
				binding.emptyStateLayout.visibility = View.GONE
				binding.dataLayout.visibility = View.VISIBLE
				if (canDownloadOnceAvailable) binding.fabLive.show() else binding.fabLive.hide()
			} else {
				binding.dataLayout.visibility = View.GONE
				binding.emptyStateLayout.visibility = View.VISIBLE
				binding.fabLive.hide()
				if (canDownloadOnceAvailable) {
					binding.goLiveEmptyStateButton.visibility = View.VISIBLE
					binding.goLiveEmptyStateButton.setOnClickListener {
						showAddStudentsDialog(presenter.getCreditsExhaustedMessage())
					}
				} else binding.goLiveEmptyStateButton.visibility = View.GONE
			}

		} else {
			binding.fabLive.hide()
			binding.textInfo.visibility = View.GONE
			binding.emptyDescriptionText.text =
				getString(R.string.your_tutor_hasnt_done_any_live_streaming)
			binding.goLiveEmptyStateButton.visibility = View.GONE

			if (adapter?.itemCount!! > 0) {
				binding.emptyStateLayout.visibility = View.GONE
				binding.dataLayout.visibility = View.VISIBLE
			} else {
				binding.dataLayout.visibility = View.GONE
				binding.emptyStateLayout.visibility = View.VISIBLE
			}
		}

		// The empty-state title differs while a search query is active
		binding.emptyTitleText.text =
			getString(if (searchQuery.isNotEmpty()) R.string.no_live_recording_found else R.string.you_dont_have_any_live_recordings_yet)
	}

	/**
	 * setupSearch must run before the socket subscription below, because it creates subscriptions;
	 * without it the ?. call would skip that subscription silently.
	 */
	override fun onViewReady(view: View) {
		courseId = arguments?.getInt("PARAM_ID", -1) ?: -1
		sourceType = arguments?.getInt("PARAM_TYPE", -1) ?: -1

		adapter = ContentAdapter(
			ArrayList(),
			this,
			true,
			presenter.isTutor(),
			-1
		)

		setupSearch()

		binding.listRecyclerView.let {
			it.layoutManager = LinearLayoutManager(requireContext())
			it.adapter = adapter
		}
		adapter?.setOfflineManager(downloadManager)
		// Example: with 20 items the last visible position 19 gives 19 + 1 == 20, so the next page
		// loads unless a page is already loading or the presenter reports no more.
		binding.listRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				val llm = recyclerView.layoutManager as LinearLayoutManager
				val lastVisiblePosition = llm.findLastVisibleItemPosition()
				val adapterSize = binding.listRecyclerView.adapter ?: return
				// Load the next page once the last item becomes visible
				if ((lastVisiblePosition + 1 == adapterSize.itemCount)) {
					if (!presenter.isPagedDataLoading && presenter.canLoadMore()) {
						presenter.getLiveClasses(false, searchQuery, courseId, sourceType)
					}
				}
			}
		})
		// The adapter is still empty here, so the empty state shows without the action button
		// until the first response arrives.
		updateEmptyState(false)
		binding.fabLive.setOnClickListener {
			showAddStudentsDialog(presenter.getCreditsExhaustedMessage())
		}
		binding.goLiveEmptyStateButton.setOnClickListener {
			showAddStudentsDialog(presenter.getCreditsExhaustedMessage())
		}

		// The spinner is cleared right away; the presenter can show it again through
		// showProgressDialog.
		binding.swipeRefreshLayout.setOnRefreshListener {
			presenter.getLiveClasses(true, searchQuery, courseId, sourceType)
			binding.swipeRefreshLayout.isRefreshing = false
		}

		// Tapping the search row expands the SearchView and hides the header. ivSearch below does
		// the same.
		binding.layoutSearch.setOnClickListener {
			if (binding.searchView.isIconified) {
				binding.layoutSearchContainer.visibility = View.GONE
				binding.searchView.isIconified = false
			}
		}
		binding.searchText.setOnClickListener {
			if (binding.searchView.isIconified) {
				binding.layoutSearchContainer.visibility = View.GONE
				binding.searchView.isIconified = false
			}
		}
		binding.searchView.setOnSearchClickListener {
			binding.layoutSearchContainer.visibility = View.GONE
		}
		// Losing focus with an empty query collapses the search and brings the header back. A
		// non-empty query keeps it open.
		binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
			if (!hasFocus) {
				if (binding.searchView.query.toString().isEmpty()) {
					binding.searchView.onActionViewCollapsed()
					binding.layoutSearchContainer.visibility = View.VISIBLE
				}
			}
		}

		// A DownloadSocketEvent with an id redraws the list. A DownloadUpdateSocketEvent reloads
		// the list when deleted and only redraws it otherwise. Exceptions from the reload are
		// logged, not thrown.
		subscriptions?.add(
			(getApplicationInstance() as ClassplusApplication).eventBus().toObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ baseSocketEvent ->
					if (baseSocketEvent is DownloadSocketEvent) {
						if (baseSocketEvent.id != null) {
							adapter?.notifyDataSetChanged()
						}
					} else if (baseSocketEvent is DownloadUpdateSocketEvent) {
						if (baseSocketEvent.isDeleted) {
							try {
								onPauseAction()
							} catch (e: Exception) {
								ErrorLogger.logException(e)
							}
						} else {
							adapter?.notifyDataSetChanged()
						}
					}
				}
				) { throwable -> ErrorLogger.logException(throwable) }
		)

		subscribeToBus()
	}

	/**
	 * Whitens the search plate and wires the search views. It also creates the composite that the
	 * socket subscription is later added to.
	 */
	private fun setupSearch() {
		val searchPlate = binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
		searchPlate.setBackgroundColor(resources.getColor(R.color.white))
		binding.searchText.setOnClickListener {
			if (binding.searchView.isIconified) {
				binding.layoutSearchContainer.visibility = View.GONE
				binding.searchView.isIconified = false
			}
		}

		searchSubject = PublishSubject.create<String>()
		val compositeDisposable = CompositeDisposable()
		subscriptions?.dispose()
		subscriptions = compositeDisposable
		// Example: typing "abc" quickly emits a single "abc" 750 ms after the last keystroke,
		// which stores it and reloads the first page. Clearing the box emits "", which removes the
		// filter.
		compositeDisposable.add(
			searchSubject!!.debounce(750, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{ s ->
						searchQuery = s
						presenter.getLiveClasses(true, searchQuery, courseId, sourceType)
					},
					{ throwable -> ErrorLogger.logException(throwable) }
				)
		)

		// Returning false lets SearchView perform its default close after the header is restored.
		binding.searchView.setOnCloseListener {
			binding.layoutSearchContainer.visibility = View.VISIBLE
			false
		}

		binding.searchView.setOnQueryTextListener(object :
			SearchView.OnQueryTextListener {
			override fun onQueryTextChange(newText: String): Boolean {
				searchSubject?.onNext(newText)
				return true
			}

			// Returning false leaves submit to SearchView's default handling; the query already
			// flows in through onQueryTextChange.
			override fun onQueryTextSubmit(query: String): Boolean {
				return false
			}
		})
	}

	/**
	 * Binds the credits message into textInfo. For non-tutors, updateEmptyState hides that view.
	 */
	override fun showCreditsExhaustedInfo(creditsExhaustedMessage: CreditsExhaustedMessage) {
		CreditsMessageBinder.bind(
			binding.textInfo,
			creditsExhaustedMessage,
			requireContext()
		)
	}

	/**
	 * Reloads the first page and clears the swipe spinner right away.
	 */
	override fun onReloadRequested() {
		presenter.getLiveClasses(true, searchQuery, courseId, sourceType)
		binding.swipeRefreshLayout.isRefreshing = false
	}

	/**
	 * Marks paging as finished before any other step, so the scroll listener can request the next
	 * page. A refresh clears the old items first. A null totalCount becomes -1, which hides the
	 * count. Example: totalCount 12 shows the formatted count.
	 */
	override fun onLiveClassesLoaded(response: LiveClassListingResponse, isRefresh: Boolean) {
		hasNoStudents = response.totalStudents.matches(0)
		presenter.isPagedDataLoading = false
		if (isRefresh) {
			adapter?.clearContent()
		}
		val totalCount = response.totalCount ?: -1
		if (totalCount > 0) {
			binding.totalCountText.text =
				String.format(getString(R.string.total_count), response.totalCount)
			binding.totalCountText.visibility = View.VISIBLE
		} else {
			binding.totalCountText.visibility = View.GONE
		}
		response.list?.let {
			adapter?.addContent(it)
		}
		// The flag passed on is true only when canGoLive equals the YES constant.
		updateEmptyState(response.canGoLive == TestConstants.YesNo.YES.value)
	}

	/**
	 * BatchCodeChangedEvent always reloads. BatchUpdatedEvent reloads only through
	 * refreshIfReady's guard.
	 */
	private fun subscribeToBus() {
		busSubscription?.dispose()
		busSubscription = (requireActivity().applicationContext as ClassplusApplication).eventBus().toObservable()
			.subscribe { eventBus ->
				if (eventBus is BatchCodeChangedEvent) {
					presenter.getLiveClasses(true, searchQuery, courseId, sourceType)
				}
				if (eventBus is BatchUpdatedEvent) {
					refreshIfReady()
				}
			}
	}

	/**
	 * Asks for confirmation, and deletes through the presenter only when the user confirms.
	 */
	private fun showDeleteConfirmation(model: ContentBaseModel) {
		val dialog = MessageDialogFragment.newInstance(
			getString(R.string.no), getString(R.string.yes),
			getString(R.string.delete_live_video), null
		)
		dialog.setListener(object : MessageDialogFragment.ConfirmListener {
			override fun onConfirm() {
				presenter.deleteContent(model)
			}
		})
		dialog.show(childFragmentManager, "DD")
	}

	/**
	 * The isSubscribed flag plays no part in the confirmation.
	 */
	override fun showDeleteConfirmation(model: ContentBaseModel, isSubscribed: Boolean) {
		showDeleteConfirmation(model)
	}

	override fun onContentEdited(model: ContentBaseModel) {
	}

	override fun onDownloadStatusChanged(model: ContentBaseModel, status: Int, errorMessage: String?) {}

	override fun onContentRemoved(model: ContentBaseModel) {
	}

	/**
	 * Skips the reload until injection is done and both arguments have been read.
	 */
	private fun refreshIfReady() {
		if (::presenter.isInitialized && courseId != -1 && sourceType != -1) presenter.getLiveClasses(
			true,
			searchQuery,
			courseId,
			sourceType
		)
	}


	override fun onContentLocked(model: ContentBaseModel) {
	}


	/**
	 * Returns when the fragment is detached. Each option dismisses the sheet before acting. "View
	 * details" fetches info that comes back in onLiveClassInfoLoaded, and "delete" opens the
	 * confirmation.
	 */
	private fun showContentOptionsSheet(contentBaseModel: ContentBaseModel) {
		(activity ?: return).let {
			bottomSheetDialog = BottomSheetDialog(it)
		}

		val sheetView: View = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)

		val firstOptionTv = sheetView.findViewById<TextView>(R.id.tv_option_1)
		firstOptionTv.apply {
			visibility = View.VISIBLE
			text = getString(R.string.view_details)
			setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.ic_info_secondary_new,
				0,
				0,
				0
			)
			setOnClickListener {
				bottomSheetDialog?.dismiss()
				presenter.fetchLiveClassInfo(true, contentBaseModel.id, contentBaseModel.isAgora())
			}
		}
		val secondOptionTv = sheetView.findViewById<TextView>(R.id.tv_option_2)
		secondOptionTv.apply {
			visibility = View.VISIBLE
			text = getText(R.string.delete_live_class)
			setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.ic_chat_delete_new2,
				0,
				0,
				0
			)
			setOnClickListener {
				bottomSheetDialog?.dismiss()
				showDeleteConfirmation(contentBaseModel, true)
			}
		}

		sheetView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
			bottomSheetDialog?.dismiss()
		}

		bottomSheetDialog?.setContentView(sheetView)

		bottomSheetDialog?.show()
	}

	/**
	 * A host that does not implement Callback leaves listener null instead of throwing.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		listener = (context as? Callback)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Seeds hasNoStudents before any response arrives, so showAddStudentsDialog can use it
		// early.
		hasNoStudents = arguments?.getInt("PARAM_NO_OF_STUDENTS").matches(0)
	}

	/**
	 * The binding must exist before initPresenter, which builds the loading layout on its root
	 * view.
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = LiveStreamContentBinding.inflate(inflater, container, false)
		initPresenter(binding.root)
		return binding.root
	}

	/**
	 * Disposes both subscriptions if they are still live, so socket, search and bus events stop
	 * calling this fragment.
	 */
	override fun onDestroy() {
		super.onDestroy()
		presenter.onDetach()
		if (subscriptions != null && !subscriptions?.isDisposed!!) {
			subscriptions?.dispose()
		}

		if (busSubscription != null && !busSubscription?.isDisposed!!) {
			busSubscription?.dispose()
		}
	}

	/**
	 * Reloads the first page only for request code 565 with RESULT_OK.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == 565 && resultCode == Activity.RESULT_OK) {
			presenter.getLiveClasses(true, searchQuery, courseId, sourceType)
			binding.swipeRefreshLayout.isRefreshing = false
		}
	}

	/**
	 * Does nothing when the URL is empty. The host-type checks run in order and the first matching
	 * type wins.
	 */
	private fun playVideo(model: ContentBaseModel) {
		if (model.videoMaxCount != null) {
			model.videoMaxCount?.toInt()
		}
		if (model.videoMaxDuration != null) {
			model.videoMaxDuration?.toLong()
		}

		if (!TextUtils.isEmpty(model.url)) {
			model.sourceType = ShareHelper.getSourceType(sourceType)
			if (model.videoType.contains(ShareHelper.VideoHostType.YOUTUBE.type)) {
				startActivity(
					Intent(context, PlayVideoActivity::class.java)
						.putExtra("PARAM_SOURCE", "Course")
						.putExtra("PARAM_SOURCE_ID", courseId.toString())
						.putExtra("PARAM_IS_HIDE_SUGGESTION", true)
						.putExtra(
							"PARAM_VIDEO_ID",
							VideoUtils.extractYoutubeVideoId(model.url)
						)
				)
			} else if (model.videoType.contains(ShareHelper.VideoHostType.AGORA.type)) {
				val content = Content(
					model.id.toString(),
					model.name,
					"",
					-1,
					"",
					model.url,
					courseId,
					model.vidKey,
					-1L,
					model.courseName,
					model.expiryDate,
					0,
					0L,
					model.originalCourseId,
					model.subscriberId
				)
				content.setPosition(-1)
				content.setParentPosition(-1)
				startActivity(
					ExoPlayerActivity.createIntent(
						requireContext(),
						content,
						1,
						presenter.getOrgDetails()?.isWatermarkImg
					)
				)
			} else if (model.videoType.contains(ShareHelper.VideoHostType.JW_PLAYER.type)) {

				// A position equal to the full duration is reset to 0, so playback starts from the
				// beginning instead of at the end.
				if (model.lastSeek == model.durationInMiliSecond) model.lastSeek = 0L

				model.courseId = courseId

				// A playlist id is passed only when liveSessionId is valid, and the result comes
				// back under request code 71.
				startActivityForResult(
					OnlineExoPlayerActivity.createIntent(
						requireContext(),
						model,
						1,
						ytPlaylistId = if (model.liveSessionId.isValid()) model.contentHashId else null
					),
					71
				)
			} else if (model.videoType.contains(ShareHelper.VideoHostType.EXO_HOSTED.type)) {

				// Same rewind and course assignment as the branch above, this time for the
				// exo-hosted type.
				if (model.lastSeek == model.durationInMiliSecond) model.lastSeek = 0L

				model.courseId = courseId

				startActivityForResult(
					OnlineExoPlayerActivity.createIntent(
						requireContext(),
						model,
						1,
						ytPlaylistId = if (model.liveSessionId.isValid()) model.contentHashId else null
					),
					71
				)
			}
		}
	}


	/**
	 * Sends the analytics event first; the course and test names are added only when they are
	 * non-null. Native tests open the instructions screen, and all other tests open in the web
	 * view.
	 */
	private fun openTest(model: ContentBaseModel) {
		val hashMap = HashMap<String, Any>()

		hashMap["course_id"] = model.courseId
		model.courseName?.also { hashMap["course_name"] = it }

		model.name?.also { hashMap["test_name"] = it }
		hashMap["screen_name"] = "course_live_stream"

		AnalyticsTracker.trackEvent("attempt_test_click", hashMap, requireContext())

		if (model.isTestNative() == TestConstants.YesNo.YES.value) {
			startActivityForResult(
				Intent(context, InstructionsActivity::class.java)
					.putExtra("PARAM_TEST_ID", model.testId)
					.putExtra("PARAM_CMS_ACT", model.cmsAccessToken),
				69
			)
		} else {
			// The solution URL replaces the test URL only when all three conditions hold:
			// typeOfTest matches the constant, numberOfAttemptsRemaining equals the NO value, and
			// solutionUrl is non-empty.
			val testUrl = if (model.typeOfTest == TestConstants.TestBookTestType.TESTBOOK.value
				&& model.numberOfAttemptsRemaining == TestConstants.YesNo.NO.value && model.solutionUrl.isNotNullAndNotEmpty()
			) {
				model.solutionUrl
			} else {
				model.testUrl
			}
			startActivityForResult(
				Intent(
					context,
					CMSWebviewActivity::class.java
				).putExtra("PARAM_CMS_URL", testUrl),
				70
			)
		}
	}

	override fun onContentPlayRequested(model: ContentBaseModel) {
		playVideo(model)
	}

	override fun onContentShareClicked(context: Context, model: ContentBaseModel) {

	}

	/**
	 * Passes the emblem only when it is Parcelable; otherwise the extra is null.
	 */
	private fun openTestStats(data: ContentBaseModel) {
		startActivity(
			Intent(context, StoreTestStatsActivity::class.java)
				.putExtra(
					"PARAM_COURSE_ID", courseId
				)
				.putExtra("PARAM_BATCH_TEST_ID", data.testId)
				.putExtra("PARAM_CONTENT_ID", data.id).putExtra(
					"PARAM_TEST_NAME",
					data.name
				)
				.putExtra(
					"PARAM_NO_OF_ATTEMPTS",
					data.numberOfAttemptsRemaining
				)
				.putExtra(
					"IS_SUBJECTIVE_TEST",
					data.typeOfTest.isYes()
				)
				.putExtra("PARAM_EMBLEM", data.emblem as? Parcelable)
		)
	}

}
