/*
 * Shows a student's profile: a header with name and picture, and a ViewPager whose pages are built
 * from a tabs response. onAttach reads the host listener, user id and requested tab name;
 * onCreateView inflates the binding and attaches the presenter; onViewReady creates the pager
 * adapter and may call onPauseAction, which asks the presenter to fetch the profile. setupTabs
 * then builds one child fragment per tab, attaches the pager and selects the requested tab.
 * Changing the picture runs from onClick through the bottom sheet, picker, permission check, size
 * check and upload, ending in onImageUpdated or onImageRemoved, which notify the host.
 */
package app.ui.studentprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.ui.BasePermissionFragment
import app.calendar.ui.TopicPagerAdapter
import app.common.utils.AppUtils
import app.common.utils.FileUploadTask
import app.common.utils.FileUtils
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import app.profile.info.InfoFragment
import app.profile.payments.FeeTransactionsFragment
import app.studentcourses.StudentCoursesFragment
import app.ui.binding.FragmentStudentProfileBinding
import app.userprofile.batch.BatchesFragment
import app.profile.adapters.ProfileAssignmentFragment
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.TabsResponseModel
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.classplus.app.ui.common.userprofile.ProfilePictureViewingActivity
import co.stan.xxnzg.R
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sorting.SortingTypes
import app.student.tests.PerformanceFragment
import java.io.File
import java.util.Locale
import javax.inject.Inject
import ui.bottomsheet.ItemSheetListener
import ui.bottomsheet.MyBottomSheet
import callbacks.UploadCallback

/**
 * Acts as the presenter's view, the click handler for the header and the bottom sheet's item
 * listener; the hosting context must implement OnProfileImageChangeListener or onAttach throws.
 */
class StudentProfileFragment : BasePermissionFragment(), StudentProfileView, View.OnClickListener, ItemSheetListener {

    companion object {

        /**
         * Argument keys written by newInstance and read back in onAttach.
         */
        internal const val EXTRA_TAB_NAME = "EXTRA_TAB_NAME"
        internal const val EXTRA_USER_ID = "EXTRA_USER_ID"

        /**
         * @param userId id of the user whose profile tabs are fetched
         * @param tabName tab to select once the tabs are loaded
         */
        fun newInstance(userId: Int, tabName: String): StudentProfileFragment {
            // Values go into arguments rather than fields, so they are still there when the
            // fragment is recreated and onAttach reads them again.
            return StudentProfileFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_TAB_NAME, tabName)
                    putInt(EXTRA_USER_ID, userId)
                }
            }
        }
    }

    /**
     * Filled in by attachPresenter; using it before onCreateView throws because it is lateinit.
     */
    @Inject
    lateinit var presenter: StudentProfilePresenter<StudentProfileView>

    private lateinit var binding: FragmentStudentProfileBinding

    /**
     * Set in onAttach from the host context; told after the picture is updated or removed.
     */
    private var listener: OnProfileImageChangeListener? = null
    /**
     * Created in onViewReady; setupTabs dereferences it with !!, so tabs must not arrive before
     * onViewReady has run.
     */
    private var pagerAdapter: TopicPagerAdapter? = null
    private var bottomSheetHelper: MyBottomSheet? = null
    /**
     * Metadata from the last tabs response; its imageUrl decides which picture actions are
     * offered, and its userId is sent with picture updates. Null until setupTabs receives a
     * response.
     */
    private var metaData: MetaData? = null
    /**
     * -1 means no user id was given, in which case onPauseAction fetches nothing.
     */
    private var userId = -1
    /**
     * Main-looper handler used to run upload-failure handling on the UI thread; its pending posts
     * are dropped in onDestroy.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * True only while the Batches page is shown and the presenter has no cached data;
     * updateLoaderState reads it.
     */
    private var shouldShowPlaceholder = false
    /**
     * Last value passed to updateLoaderState, reused by updateBottomBar when the Batches page is
     * selected.
     */
    private var isLoading = false
    /**
     * Tab to open once tabs load; setupTabs may rewrite a singular name to its plural.
     */
    private var tabName: String? = null

    /**
     * With a null response no pages are built, but the adapter, page listener and tab layout are
     * still attached.
     */
    override fun setupTabs(tabsResponse: TabsResponseModel.TabsResponse?) {

        if (tabsResponse != null) {

            metaData = tabsResponse.metaData

            binding.name.text = tabsResponse.metaData.name
            ViewUtils.loadProfileImage(binding.profileImage, tabsResponse.metaData.imageUrl,
                tabsResponse.metaData.name)

            // Each known tab type first asks findFragment for the fragment at that tab's pager
            // position; only when it returns null is a new one built from metaData and the tab.
            for (tab in tabsResponse.tabs) {
                var fragment: Fragment? = null

                if (tab.tabName == TestConstants.TabType.INFO.value) {
                    fragment = TopicPagerAdapter.findFragment(childFragmentManager,
                        binding.viewPager.id,
                        pagerAdapter!!.getPositionOf(tab.tabNameToShow?.lowercase(Locale.getDefault()))) as
                            InfoFragment?

                    if (fragment == null) {
                        fragment = InfoFragment.newInstance(tabsResponse.metaData, tab)
                    }

                } else if (tab.tabName == TestConstants.TabType.BATCHES.value) {
                    fragment = TopicPagerAdapter.findFragment(
                        childFragmentManager,
                        binding.viewPager.id,
                        pagerAdapter!!.getPositionOf(tab.tabNameToShow?.lowercase(Locale.getDefault()))
                    ) as
                            BatchesFragment?

                    if (fragment == null) {
                        fragment = BatchesFragment.newInstance(tabsResponse.metaData, tab)
                    }

                } else if (tab.tabName == TestConstants.TabType.COURSES.value) {
                    fragment = TopicPagerAdapter.findFragment(
                        childFragmentManager,
                        binding.viewPager.id,
                        pagerAdapter!!.getPositionOf(tab.tabNameToShow?.lowercase(Locale.getDefault()))
                    ) as
                            StudentCoursesFragment?

                    if (fragment == null) {
                        fragment = StudentCoursesFragment.newInstance(tabsResponse.metaData, tab)
                    }

                } else if (tab.tabName == TestConstants.TabType.PERFORMANCE.value) {
                    fragment = TopicPagerAdapter.findFragment(
                        childFragmentManager,
                        binding.viewPager.id,
                        pagerAdapter!!.getPositionOf(
                            tab.tabNameToShow?.lowercase
                                (Locale.getDefault())
                        )
                    ) as
                            PerformanceFragment?

                    if (fragment == null) {
                        fragment = PerformanceFragment.newInstance(tabsResponse.metaData, tab)
                    }
                } else if (tab.tabName == TestConstants.TabType.PAYMENTS.value) {
                    fragment = TopicPagerAdapter.findFragment(
                        childFragmentManager,
                        binding.viewPager.id,
                        pagerAdapter!!.getPositionOf(tab.tabNameToShow?.lowercase(Locale.getDefault()))
                    ) as
                            FeeTransactionsFragment?

                    if (fragment == null) {
                        fragment = FeeTransactionsFragment.newInstance(tabsResponse.metaData, tab)
                    }
                } else if (tab.tabName == TestConstants.TabType.ASSIGNMENTS.value) {
                    fragment = TopicPagerAdapter.findFragment(
                        childFragmentManager,
                        binding.viewPager.id,
                        pagerAdapter!!.getPositionOf(
                            tab.tabNameToShow?.lowercase
                                (Locale.getDefault())
                        )
                    ) as
                            ProfileAssignmentFragment?

                    if (fragment == null) {
                        fragment = ProfileAssignmentFragment.newInstance(tabsResponse.metaData, tab)
                    }
                } else {
                    // Any tab name not matched above gets a new BatchesFragment, with no lookup of
                    // an existing one.
                    fragment = BatchesFragment.newInstance(tabsResponse.metaData, tab)
                }

                // Pages are keyed by the lowercased display name, the same key getPositionOf is
                // queried with below.
                pagerAdapter?.addFragment(fragment, tab.tabNameToShow?.lowercase(Locale.getDefault()))
            }
        }

        binding.viewPager.adapter = pagerAdapter
        // One offscreen page per page keeps every tab alive once created; with no adapter the
        // limit is 1.
        binding.viewPager.offscreenPageLimit = pagerAdapter?.count ?: 1
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Refreshes the loader for the new page, then runs the page's onPauseAction if its
            // isPermissionRequested flag is still false.
            override fun onPageSelected(position: Int) {
                updateBottomBar(pagerAdapter?.getItem(position))

                // Every page must be a BasePermissionFragment; a page of another type makes this
                // cast throw.
                val page = pagerAdapter?.getItem(position) as BasePermissionFragment?
                if (page != null && !page.isPermissionRequested) page.onPauseAction()
            }
        })

        // For example "course" becomes "courses"; any other name is used unchanged.
        if (!TextUtils.isEmpty(tabName)) {
            // Singular tab names are mapped to the plural names used by the pager
            when (tabName) {
                "course" -> {
                    tabName = "courses"
                }
                "payment" -> {
                    tabName = "payments"
                }
                "batch" -> {
                    tabName = "batches"
                }
                "assignment" -> {
                    tabName = "assignments"
                }
            }


            // When the name has no page (position -1) the pager stays on its current item.
            var isTabExist = true

            pagerAdapter?.apply {
                if (this.getPositionOf(tabName?.lowercase(Locale.getDefault())) == -1) {
                    isTabExist = false
                }
            }

            if (isTabExist) {
                binding.viewPager.setCurrentItem(
                    pagerAdapter?.getPositionOf(tabName?.lowercase(Locale.getDefault())) ?: 0
                )
            }

        }
        // setupWithViewPager builds one tab per page, and because pages were added in tab order,
        // index i of the layout matches tab i of the response.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The pager knows each page by its lowercased name; the tab shows the name as given.
        tabsResponse?.tabs?.forEachIndexed { i, tab -> binding.tabLayout.getTabAt(i)?.text = tab.tabNameToShow }


        // Applies the same check as onPageSelected to the page now shown, which also covers the
        // first page when no selection change was fired.
        pagerAdapter?.apply {
            if (count > 0) {
                val page = pagerAdapter?.getItem(binding.viewPager.currentItem) as BasePermissionFragment?
                if (page != null && !page.isPermissionRequested) page.onPauseAction()
            }
        }
    }

    /**
     * Shows the confirmation and lets the host refresh any picture it displays.
     */
    override fun onImageRemoved() {
        onProgressAction(R.string.profile_image_removed)
        listener?.onProfileImageChanged()
    }

    /**
     * The uploaded URL is not used here; the host is only told that the picture changed.
     */
    override fun onImageUpdated(url: String) {
        onProgressAction(R.string.profile_image_updated)
        listener?.onProfileImageChanged()
    }

    override fun onEmptyResult() {
    }

    /**
     * Runs after the view exists, so the adapter and bottom sheet use the child FragmentManager.
     * The profile is fetched now only if an action is pending or the fragment is visible, and it
     * has not been requested yet.
     */
    override fun onViewReady(view: View?) {
        pagerAdapter = TopicPagerAdapter(childFragmentManager)
        binding.editProfilePicture.setOnClickListener(this)
        binding.profileImage.setOnClickListener(this)
        bottomSheetHelper = MyBottomSheet(childFragmentManager, this@StudentProfileFragment)
        if ((hasPendingAction || isVisible) && !isPermissionRequested) onPauseAction()
    }

    override fun onTabsError(errorResId: Int) {
    }

    /**
     * Overwrites the header name; setupTabs sets it again when a response arrives.
     */
    fun setUserName(name: String) {
        binding.name.text = name
    }

    /**
     * Injection must come first because attachView reads the lateinit presenter.
     */
    private fun attachPresenter(view: View) {
        activityComponent?.inject(this)
        presenter.attachView(this)
        setParentView(view as ViewGroup)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStudentProfileBinding.inflate(inflater, container, false)
        attachPresenter(binding.root)
        return binding.root
    }

    /**
     * Drops pending posts so a queued upload-failure message does not run after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
    }


    /**
     * The view is detached before the views go away, so presenter callbacks do not reach a
     * destroyed binding.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * The loader is hidden only when the placeholder is wanted and loading has finished:
     * placeholder true and loading false hides it, every other pair shows it.
     */
    fun updateLoaderState(loading: Boolean) {
        if (binding.loaderView != null) {
            isLoading = loading
            if (shouldShowPlaceholder && !loading)
                binding.loaderView.hideLoader()
            else
                binding.loaderView.showLoader()
        }
    }

    /**
     * For example, selecting Batches while the presenter has no cached data sets the placeholder
     * flag, shows or hides the loader by isLoading, and makes a tap on it start the page's
     * add-batch action; any other page clears the flag and shows the loader.
     */
    fun updateBottomBar(f: Fragment?) {
        if (binding.loaderView != null) {
            if (f is BatchesFragment && !presenter.hasCachedData()) {
                shouldShowPlaceholder = true

                if (isLoading)
                    binding.loaderView.showLoader()
                else
                    binding.loaderView.hideLoader()

                binding.loaderView.setOnClickListener {
                    f.showAddBatchAction()
                }
            } else {
                shouldShowPlaceholder = false
                binding.loaderView.showLoader()
            }
        }

    }

    /**
     * Marks the request as made so the isPermissionRequested checks in setupTabs, onPageSelected
     * and onViewReady skip it afterwards.
     */
    override fun onPauseAction() {
        if (userId > -1) {
            presenter.fetchProfile(userId)
            isPermissionRequested = true
        }
    }

    /**
     * After a grant, pickProfileImage runs again and rechecks both permissions before opening the
     * picker.
     */
    override fun onPermissionResult(requestCode: Int, isGranted: Boolean) {
        if (!isGranted) showMessage(R.string.camera_storage_permission_alert)
        else pickProfileImage()
    }

    /**
     * Both storage and camera permissions are needed; if either is missing both are requested with
     * request code 1, and the answer returns through onPermissionResult.
     */
    fun pickProfileImage() {
        if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE") && hasPermission("android.permission.CAMERA")) {
            hideKeyboard()
            FilePickerBuilder.instance
                .setMaxCount(1)
                .setActivityTheme(R.style.FilePickerTheme)
                .enableCameraSupport(true)
                .sortDocumentsBy(SortingTypes.NAME)
                .pickPhoto(this)
        } else {
            val permissions = presenter.buildPermissionRequests(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"
            )
            askForPermissions(1, *permissions)
        }
    }

    /**
     * Only request code 233 with RESULT_OK and data is handled, and only the first selected Uri is
     * used, matching the picker's max count of 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == 233 && resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")?.isNotEmpty() == true) {
                val photoList = intent.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                val selectedPhotoUri = photoList!!.first()
                val photoPath = FileUtils.getFilePath(requireContext(), selectedPhotoUri.toString())
                // The local path is stored before the upload, so the view and delete actions see a
                // picture right away.
                metaData?.imageUrl = photoPath
                if (photoPath != null) {
                    ViewUtils.loadImage(binding.profileImage, photoPath)
                    handleSelectedImage(photoPath)
                }
            }
        }
    }

    /**
     * @param path path of image to be uploaded
     */
    private fun handleSelectedImage(path: String) {
        // The progress dialog opens before the size check; an invalid size is reported through
        // onProgressAction and no upload starts.
        val file = File(path)
        showProgressDialog()

        if (!FileUtils.isValidSize(file)) {
            onProgressAction(R.string.profile_pic_should_be_1_10mb)
            return
        }

        uploadProfilePic(file)
    }

    /**
     * Uploads to the presenter's upload URL; on success the returned URL is sent with metaData's
     * userId, since inside apply this.userId refers to metaData rather than this fragment.
     */
    private fun uploadProfilePic(file: File) {
        val uploadTask = FileUploadTask(file, presenter.getUploadUrl())

        uploadTask.setCallback(object : UploadCallback {
            override fun onSuccess(attachment: Attachment) {
                dismissProgressDialog()
                metaData?.apply { presenter.updateProfileImage(attachment.url, this.userId) }
            }

            override fun onFailure(e: Exception) {
                // Failure handling is posted to the main-looper handler so the dialog and message
                // are handled on the UI thread.
                handler?.post {
                    dismissProgressDialog()
                    e.printStackTrace()
                    onProgressAction(R.string.error_uploading_profile_pic)
                }
            }

            // Progress values are accepted but not shown.
            override fun onProgress(progress: Long) {
                updateProgress(progress)
            }

            fun updateProgress(progress: Long) {

            }
        })

        uploadTask.execute()
    }

    /**
     * Without arguments the user id falls back to -1 and the tab name to null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnProfileImageChangeListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        userId = arguments?.getInt(EXTRA_USER_ID) ?: -1
        tabName = arguments?.getString(EXTRA_TAB_NAME)
    }

    /**
     * Tapping the picture opens the full-screen viewer, with a shared-element transition named
     * user_image, only when an image URL exists. The edit action always offers upload (id 10) and
     * offers delete (id 11) only when a URL is present.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.profilePicture -> //Student profile picture clicked
            {
                if (!TextUtils.isEmpty(metaData?.imageUrl)) {
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), binding.profileImage, "user_image")

                    val intent = Intent(requireContext(), ProfilePictureViewingActivity::class.java)
                    intent.putExtra("USER_NAME", metaData?.name)
                    intent.putExtra("USER_PROFILE_IMAGE", metaData?.imageUrl)

                    startActivity(intent, options.toBundle())
                }
            }
            R.id.ediProfilePicture -> {
                val items = ArrayList<MyBottomSheetDTO>()
                items.add(MyBottomSheetDTO(getString(R.string.label_upload_photo), R.drawable.ic_upload_gray, 10))
                if (AppUtils.isTextNotEmpty(metaData?.imageUrl)) {
                    items.add(MyBottomSheetDTO(getString(R.string.label_delete_photo), R.drawable.ic_chat_delete_new, 11))
                }
                bottomSheetHelper?.showWithItems(items, "CHANGE_PHOTO_TAG")
            }
        }
    }

    /**
     * Ids match those built in onClick: 10 starts picking, 11 removes the picture.
     */
    override fun onItemSelected(item: MyBottomSheetDTO, tag: String?) {
        when (item.id) {
            10 -> {
                pickProfileImage()
            }
            11 -> {
                // Removal sends an empty URL with metaData's userId, redraws the placeholder from
                // the shown name, and clears imageUrl so delete is no longer offered.
                metaData?.apply { presenter.updateProfileImage("", this.userId) }
                ViewUtils.loadProfileImage(binding.profileImage, null, binding.name.text.toString())
                metaData?.imageUrl = null
            }
        }
    }


    /**
     * Implemented by the hosting context and called after a picture update or removal succeeds.
     */
    interface OnProfileImageChangeListener {
        fun onProfileImageChanged()
    }

}
