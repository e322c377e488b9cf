/*
 * Base for screens that have a navigation drawer. It fills the drawer header and its option list
 * according to the signed-in role, and it rebuilds both whenever view-model LiveData or app-wide
 * state flows emit. It also runs the APK self-update path, which covers version checks, the
 * storage permission, the unknown-sources settings screen and the update bottom sheets, and it
 * shows in-app messages and survey or terms prompts. setBinding must run before setupLayout,
 * because setupLayout reads the binding at once, loads the role details and only then builds the
 * header, list, observers and collectors. The role detail fields and the two sheet references
 * (apkBottomSheet and the view model's update sheet) are state shared across these callbacks.
 */
package app.drawer

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.analytics.AnalyticsTracker
import app.apkinstall.ApkInstallBottomSheet
import app.apkinstall.ApkInstallListener
import app.base.ui.ApiException
import app.base.ui.BaseHomeActivity
import app.base.ui.ResourceStatus
import app.common.extensions.isNotNullAndEmpty
import app.common.extensions.isOne
import app.common.extensions.isTrue
import app.common.extensions.isTrueValue
import app.common.extensions.isZero
import app.common.extensions.toVisibility
import app.common.utils.AppUtils
import app.common.utils.DateTimeUtils
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.PermissionState
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import app.config.AppSessionInfo
import app.dialog.TermsDialogFragment
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.common.listeners.DialogActionListener
import app.dialog.DeeplinkImageDialog
import app.dialog.HtmlMessageDialog
import app.dialog.OptionAltDialogFragment
import app.dialog.RoadblockDialogFragment
import co.classplus.app.data.model.common.InAppRoadblockDataModel
import com.bumptech.glide.Glide
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.state.AppStateFlows
import app.ui.binding.NavHeaderProfileBinding
import app.update.AppUpdateHelper
import app.viewmodel.DrawerViewModel
import co.classplus.app.ClassplusApplication
import co.stan.xxnzg.R
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.drawer.DrawerOptionsModel
import co.classplus.app.data.model.login_signup_otp.GuestLoginDetails
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.login_signup_otp.ParentLoginDetails
import co.classplus.app.data.model.login_signup_otp.StudentLoginDetails
import co.classplus.app.data.model.login_signup_otp.TutorLoginDetails
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.common.loginV2.LoginLandingActivity
import co.classplus.app.ui.common.offline.manager.OfflineManager
import co.classplus.app.ui.common.offline.player.ExoPlayerActivity
import co.classplus.app.ui.parent.linkstudent.SearchStudentActivity
import co.classplus.app.ui.tutor.feemanagement.PaymentsActivity
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.classplus.app.utils.RevolveTextView
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.launch

abstract class DrawerBaseActivity : BaseActivity(), ApkInstallListener {

    companion object {
        /**
         * Runs once, when the class is first loaded. It turns on AppCompat vector drawables from
         * resources before any subclass inflates its layout.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Receives the result of the settings screen opened from showUnknownSourcesDialog. On
     * RESULT_OK it downloads the org's latest APK, passing the view model's update sheet and this
     * activity as the listener.
     */
    protected val apkInstallLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            AppUpdateHelper.downloadIfNeeded(viewModel.getOrgDetails()?.latestApkVersion, viewModel.getOrgDetails()?.apkURL, viewModel.getUpdateBottomSheet(), this, this)
        }
    }

    /**
     * Receives the result of the settings screen opened from onApkUpdateRequested while the
     * permission sheet is up. On RESULT_OK that sheet is dismissed and cleared, so
     * onApkUpdateDismissed no longer treats it as open.
     */
    protected val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && this.apkBottomSheet != null) {
            apkBottomSheet?.dismiss()
            apkBottomSheet = null
        }
    }

    /**
     * Assigned only by setupLayout when it is given a non-null layout. While this is null,
     * closeDrawer and the other close calls do nothing.
     */
    protected var drawerLayout: DrawerLayout? = null
    protected var toolbar: Toolbar? = null
    protected var rootView: View? = null
    protected var optionsAdapter: DrawerAdapter? = null

    /**
     * Set by loadRoleDetails from the user type. If the type matches none of the four roles, the
     * previous value stays. The header code and updateUserInfo branch on it.
     */
    protected var currentRole: TestConstants.UserRole? = null

    /**
     * loadRoleDetails refreshes only the field that matches the current role. The other three keep
     * whatever they held before.
     */
    protected var tutorLoginDetails: TutorLoginDetails? = null
    protected var studentLoginDetails: StudentLoginDetails? = null
    protected var parentLoginDetails: ParentLoginDetails? = null
    protected var guestLoginDetails: GuestLoginDetails? = null
    /**
     * The "allow install from this source" sheet created in checkApkUpdate. Whether it is non-null
     * is how the update callbacks tell it apart from the update sheet the view model holds.
     */
    private var apkBottomSheet: ApkInstallBottomSheet? = null
    /**
     * Must be set through setBinding before setupLayout or any header method runs. Reading a
     * lateinit property before it is set throws.
     */
    private lateinit var binding: NavHeaderProfileBinding
    abstract val viewModel: DrawerViewModel
    private var offlineManager: OfflineManager? = null

    fun setBinding(binding: NavHeaderProfileBinding) {
        this.binding = binding
    }

    /**
     * Refreshing on every resume makes the header, the option list and the watermark reflect
     * changes made on other screens.
     */
    override fun onResume() {
        super.onResume()
        refreshDrawerState()
    }

    /**
     * The permission sheet is checked first. Closing it records a declined auto-update. Closing
     * the update sheet after an automatic prompt turns prompting off and stores the current time.
     * In both cases the closed sheet's reference is cleared.
     */
    override fun onApkUpdateDismissed() {
        when {
            apkBottomSheet != null -> {
                viewModel.declineAutoUpdate()
                apkBottomSheet = null
            }
            viewModel.getUpdateBottomSheet() != null -> {
                if (viewModel.isAutoUpdate()) {
                    viewModel.getDataManager().setUpdatePromptEnabled(false)
                    viewModel.getDataManager().setLastUpdatePromptTime(System.currentTimeMillis())
                }
                viewModel.setUpdateBottomSheet(null)
            }
        }
    }

    override fun onApkUpdateRequested() {
        // Goes to settings only while the permission sheet is open and installs from unknown
        // sources are still blocked. Otherwise an open update sheet leads to the storage check. If
        // neither applies, nothing happens.
        if (apkBottomSheet != null && !AppUpdateHelper.canInstallUnknownApps()) {
            openUnknownSourcesSettings(settingsLauncher)
        } else if (viewModel.getUpdateBottomSheet() != null) viewModel.getCurrentOrgDetails()?.let { org -> checkStorageAndUpdate(org) }
    }

    /**
     * Only the WriteStorage request, which checkStorageAndUpdate starts with code 1028, is handled
     * here. A grant continues to the unknown-sources dialog for the saved org details, and a
     * denial shows a toast. Every state is still passed to super.
     */
    override fun handlePermissionUseCase(permissionUseCase: PermissionState) {
        if (permissionUseCase is PermissionState.WriteStorage) {
            if (permissionUseCase.isGranted()) {
                viewModel.getOrgDetails()?.let { showUnknownSourcesDialog(it) }
            } else {
                showToast(getString(R.string.storage_permission_required))
            }
        }
        super.handlePermissionUseCase(permissionUseCase)
    }

    /**
     * A null drawer layout keeps the earlier one, but the toolbar is always replaced, even by
     * null.
     */
    open fun setupLayout(drawerlayout: DrawerLayout?, toolbarNew: Toolbar?) {
        drawerlayout?.let {
            drawerLayout = it
        }
        toolbar = toolbarNew

        rootView = binding.root

        // Role details load first because updateHeaderVisibility and setupOptionsList read
        // currentRole and the login details.
        loadRoleDetails();setupDrawer();updateHeaderVisibility();setupOptionsList();setupClickListeners()

        // Observers and collectors are registered before initSetup starts any fetch, and initSetup
        // also assigns offlineManager, which the user-data observer later passes on.
        observeViewModel(); initCollectors(); initSetup()
    }

    private fun initSetup() {
        // When the config is not preloaded, only the flows that still have no value are fetched,
        // so a value already in AppStateFlows does not trigger a second fetch.
        if(!ClassplusApplication.isConfigPreloaded) {
            if (AppStateFlows.getUserConfigFlow().value == null) viewModel.fetchUserConfig()
            if (AppStateFlows.getAppSettingsFlow().value == null) viewModel.fetchAppSettings()
        }

        // Tutor info is fetched only for tutors, and only when the view model says a fetch is due.
        if (viewModel.isTutor() && viewModel.shouldFetchTutorInfo()) viewModel.fetchTutorInfo()

        offlineManager = (application as ClassplusApplication).getOfflineManager()
    }

    private fun observeViewModel() {
        // A successful load of all user data starts an offline-data sync, but only for students. A
        // loading status shows the loader, and an error hides it.
        viewModel.getAllUserDataLiveData().observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    if (viewModel.isStudent()) {
                        println("Offline Sync: Drawer Base Activity")
                        viewModel.syncOfflineData(offlineManager)
                    }
                }
                ResourceStatus.ERROR -> hideLoading()
                else -> {}
            }
        }

        viewModel.getRefreshDrawerLiveData().observe(this) {
            // Only an emission of true refreshes the drawer; false and null are ignored.
            if (it == true) refreshDrawerState()
        }

        viewModel.getOrgDetailsLiveData().observe(this) {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    // Org settings are fetched only while the application-wide flag says they have
                    // not been fetched yet.
                    if (!ClassplusApplication.isOrgSettingsFetched) viewModel.fetchOrgSettings()
                    it.data?.orgDetailsData?.organizationDetails?.let { org ->
                        val isWebSocketEnabled = org.isWebSocketEnabled
                        // The web socket starts when the org's initSocketOnLoad passes isOne() or
                        // when the user is a tutor. Its enabled flag comes from the org.
                        if (it.data?.orgDetailsData?.organizationDetails?.initSocketOnLoad.isOne() || viewModel.isTutor()) {
                            viewModel.initWebSocket(isWebSocketEnabled)
                        }
                    }
                    it.data?.orgDetailsData?.organizationDetails?.let { org ->
                        viewModel.saveOrgDetails(org)
                        checkApkUpdate(org)
                        viewModel.fetchInAppMessage()
                    }
                    if (viewModel.isStudent()) {
                        // Trial class requests open their own screen, so the survey is skipped for them
                        if (it.data?.orgDetailsData?.organizationDetails?.surveyEnabled.isOne() && !intent.hasExtra("OPEN_TRIAL_CLASS_REQUEST")) {
                            viewModel.fetchActiveSurvey()
                        }
                    }
                    // Tutors are checked for terms acceptance only when the org's
                    // showTCAcceptedDialog passes isOne().
                    if (viewModel.isTutor()) {
                        if (it.data?.orgDetailsData?.organizationDetails?.showTCAcceptedDialog.isOne()) {
                            viewModel.checkTermsAcceptance()
                        }
                    }
                }
                else -> {}
            }
        }

        viewModel.getActiveSurveyLiveData().observe(this) {
            when (it.status) {
                // The loader is shown only if it is not already showing, so repeated LOADING
                // emissions do not stack loaders.
                ResourceStatus.LOADING -> if (!isLoading()) showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    it.data?.deeplink?.let { deeplink ->
                        DeeplinkNavigator.openDeeplink(this, deeplink, viewModel.getUserType())
                    }
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    (it.error as? ApiException)?.retrofitException?.errorMessage?.let { message -> showToast(message) }
                }
                else -> {}
            }
        }

        // A tutor who hasn't accepted the org's terms is asked to; accepting stores it and closes the prompt.
        viewModel.getTermsLiveData().observe(this) { terms ->
            val shown = supportFragmentManager.findFragmentByTag(TermsDialogFragment::class.java.name) as? TermsDialogFragment
            // The dialog is looked up by its tag, so a repeated non-null emission does not open a
            // second copy. dismissAllowingStateLoss lets a null emission close it even after the
            // state has been saved.
            if (terms == null) shown?.dismissAllowingStateLoss()
            else if (shown == null) TermsDialogFragment(terms, object : TermsDialogFragment.TermsListener {
                override fun onAccept() = viewModel.acceptTerms()
            }).show(supportFragmentManager, TermsDialogFragment::class.java.name)
        }

        // Null messages are ignored.
        viewModel.getInAppMessageLiveData().observe(this) { message -> message?.let { showInAppMessage(it) } }

        viewModel.getDeeplinkLiveData().observe(this) { model ->
            if (model != null) DeeplinkNavigator.openDeeplink(this, model)
        }
    }

    /**
     * Home's in-app message in the dialog of its kind: a roadblock (once per category on this
     * device), an image whose tap opens its deeplink's paramTwo, an HTML note or a two-option choice
     * (Done / the right option opens the message's deeplink).
     */
    private fun showInAppMessage(message: JsonObject) {
        val gson = Gson()
        // Returns null both when the key is missing and when it holds JSON null.
        fun text(key: String) = message.get(key)?.takeIf { !it.isJsonNull }?.asString
        // The deeplink is parsed with Gson only when the key is present and not null. openDeeplink
        // below does nothing when there is no deeplink.
        val deeplink = message.get("deeplink")?.takeIf { !it.isJsonNull }?.let { gson.fromJson(it, DeeplinkModel::class.java) }
        val openDeeplink = { deeplink?.let { DeeplinkNavigator.openDeeplink(this, it, viewModel.getUserType()) } }
        // A missing or unrecognised kind shows nothing.
        when (text("kind")) {
            "roadblock" -> {
                val roadblock = gson.fromJson(message, InAppRoadblockDataModel::class.java)
                val app = application as ClassplusApplication
                // Skips the message while any roadblock is already showing app-wide, or when this
                // roadblock's category id is already a key in the stored category map.
                if (app.showingRoadBlock || viewModel.getDataManager().getRoadblockCategoryMap().containsKey(roadblock.roadblockCategoryId)) return
                // The flag is set before the asynchronous image load, so a second roadblock that
                // arrives during the load is skipped.
                app.showingRoadBlock = true
                val show = { bitmap: Bitmap? -> RoadblockDialogFragment.newInstance(roadblock, bitmap, viewModel.getDataManager()).show(supportFragmentManager, RoadblockDialogFragment::class.java.name) }
                // Without its image (none handed out, or it can't be had) the campaign shows the placeholder.
                Glide.with(this).asBitmap().load(text("imageUrl")).error(R.drawable.image_placeholder).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) { show(resource) }
                    // When loading fails, the error drawable is converted to a bitmap. If there is
                    // no error drawable, the dialog gets null.
                    override fun onLoadFailed(errorDrawable: Drawable?) { show(errorDrawable?.toBitmap()) }
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
            "image" -> DeeplinkImageDialog(this, deeplink).show()
            "message" -> HtmlMessageDialog(this, 0, R.drawable.ic_info_blue, text("title").orEmpty(), text("description").orEmpty(),
                text("doneText") ?: getString(R.string.okay), object : HtmlMessageDialog.HtmlDialogListener {
                    override fun onConfirm(index: Int) { openDeeplink() }
                    override fun onCancel(index: Int) {}
                }, infoText = text("info")).show()
            "choice" -> OptionAltDialogFragment.newInstance(text("leftOption"), text("rightOption"), text("message"), text("detail")).let { dialog ->
                dialog.listener = object : DialogActionListener {
                    override fun onLeftOptionClicked() = dialog.dismiss()
                    override fun onRightOptionClicked() { dialog.dismiss(); openDeeplink() }
                }
                dialog.show(supportFragmentManager, OptionAltDialogFragment::class.java.name)
            }
        }
    }

    /**
     * Each flow gets its own coroutine on lifecycleScope, and every emission rebuilds the whole
     * drawer. setupLayout calls this once; calling it again would add a second collector per flow.
     */
    fun initCollectors() {
        lifecycleScope.launch { AppStateFlows.getUserConfigFlow().collect { refreshDrawerState() } }

        lifecycleScope.launch { AppStateFlows.getAppSettingsFlow().collect { refreshDrawerState() } }

        lifecycleScope.launch {
            AppStateFlows.getUserUpdateFlow().collect {
                refreshDrawerState()
            }
        }

        lifecycleScope.launch {
            AppStateFlows.getOrgUpdateFlow().collect {
                refreshDrawerState()
            }
        }
    }

    fun setupDrawer() {
        // Ties the toolbar's navigation icon to the drawer. On open and close, the options menu is
        // invalidated and the indicator is synced again.
        val toggle = object : ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.drawer_open,
            R.string.drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                invalidateOptionsMenu()
                syncState()
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                invalidateOptionsMenu()
                syncState()
            }
        }
        drawerLayout?.addDrawerListener(toggle)

        // Syncs the icon with the drawer's current open or closed state when the drawer is first
        // set up.
        toggle.syncState()

        // Stops the option list from handling nested scrolling on its own.
        ViewCompat.setNestedScrollingEnabled(binding.rvDrawerOptions, false)
    }

    fun setupClickListeners() = with(binding) {
        rlShareOnFb.setOnClickListener { openAppPage() }
        llShareOnFbHyperlink.setOnClickListener { openAppPage() }
        llChangeStudent.setOnClickListener { showChildSelector() }
        // The purchase-premium row only closes the drawer.
        rlPurchasePremium.setOnClickListener { closeDrawer() }
        // The header's update button passes the current org's force flag with autoUpdate left
        // false, so this manual tap does not count as an automatic prompt.
        btUpdate.setOnClickListener { viewModel.getCurrentOrgDetails()?.let { handleUpdate(it.isForceUpdateAPKEnabled) } }
    }

    fun loadRoleDetails() {
        // The user type is compared with each role's value. If nothing matches, both currentRole
        // and the detail fields stay unchanged.
        val role = viewModel.getUserType()
        when {
            role == TestConstants.UserRole.TUTOR.value -> {
                currentRole = TestConstants.UserRole.TUTOR
                tutorLoginDetails = viewModel.getCurrentTutorDetails()
            }

            role == TestConstants.UserRole.STUDENT.value -> {
                currentRole = TestConstants.UserRole.STUDENT
                studentLoginDetails = viewModel.getCurrentStudentDetails()
            }

            role == TestConstants.UserRole.PARENT.value -> {
                currentRole = TestConstants.UserRole.PARENT
                parentLoginDetails = viewModel.getCurrentParentDetails()
            }

            role == TestConstants.UserRole.GUEST.value -> {
                currentRole = TestConstants.UserRole.GUEST
                guestLoginDetails = viewModel.getCurrentGuestDetails()
            }
        }
    }

    private fun checkApkUpdate(details: OrganizationDetails) {
        // Runs only when the is_apk string resource passes isTrueValue().
        if (getString(R.string.is_apk).isTrueValue()) {
            // The update path needs compareVersions of the org's latest version against the
            // running version name to pass isOne(), and a non-empty APK URL. It then shows the
            // header's update label and calls handleUpdate with autoUpdate set to true.
            if (AppUpdateHelper.compareVersions(details.latestApkVersion, AppSessionInfo.getVersionName()).isOne() && details.apkURL.isNotNullAndEmpty()) {
                binding.llUpdateLabel.visibility = View.VISIBLE
                handleUpdate(details.isForceUpdateAPKEnabled, true)
            } else if (!AppUpdateHelper.canInstallUnknownApps() && viewModel.shouldAskInstallPermission()) {
                apkBottomSheet = ApkInstallBottomSheet.newInstance(
                    getString(R.string.allow_to_auto_update),
                    getString(R.string.allow_app_install_from_this_source),
                    null,
                    R.raw.unknown_source,
                    this,
                    TestConstants.YesNo.NO.value,
                    true
                )
                apkBottomSheet?.showSheet(BaseHomeActivity::class.java.simpleName, this)
            }
        }
    }

    /**
     * The order matters: the role is reloaded before the header and the list are rebuilt, and the
     * list gets a new adapter on each call.
     */
    fun refreshDrawerState() {
        loadRoleDetails()
        updateHeaderVisibility()
        setupOptionsList()
        updateScreenRecording()
    }

    /**
     * Changes only the profile picture, and only for a tutor, student or parent who has a user
     * object. Without a profile image URL, the image is set with an empty string and the user's
     * name.
     */
    fun updateUserInfo() = with(binding) {
        val user = when (currentRole) {
            TestConstants.UserRole.TUTOR -> tutorLoginDetails?.user
            TestConstants.UserRole.STUDENT -> studentLoginDetails?.user
            TestConstants.UserRole.PARENT -> parentLoginDetails?.user
            else -> null
        }
        if (user != null) {
            if (viewModel.getProfileImageUrl().isNotNullAndEmpty()) {
                ViewUtils.setImage(civDp, viewModel.getProfileImageUrl(), user.name)
            } else {
                ViewUtils.setImage(civDp, "", user.name)
            }
        }
    }

    fun updateHeaderVisibility() = with(binding) {
        // The share row is visible when the org's share-on-Facebook flag passes isOne(). With no
        // org details, toVisibility receives null. Guests then get the hyperlink row in place of
        // the share row.
        binding.rlShareOnFb.visibility = viewModel.getOrgDetails()?.let { it.isShareOnFacebookVisible.isOne() }.toVisibility()
        if (currentRole == TestConstants.UserRole.GUEST) {
            binding.llShareOnFbHyperlink.visibility = View.VISIBLE
            binding.rlShareOnFb.visibility = View.GONE
        }

        // The role line under the name; a sub admin's is replaced below.
        tvLabel.text = when (currentRole) {
            TestConstants.UserRole.TUTOR -> getString(R.string.tutor)
            TestConstants.UserRole.STUDENT -> getString(R.string.student)
            TestConstants.UserRole.PARENT -> getString(R.string.parent)
            else -> ""
        }
        when (currentRole) {
            TestConstants.UserRole.TUTOR -> {
                val user = tutorLoginDetails?.user
                user?.let {
                    tvName.text = it.name
                    ViewUtils.setImage(civDp, it.imageUrl, it.name)
                }
                llChangeStudent.visibility = View.GONE
                if (user?.bio.isNullOrEmpty()) {
                    tvAboutUser.visibility = View.GONE
                } else {
                    tvAboutUser.visibility = View.VISIBLE
                    tvAboutUser.text = user?.bio
                }
                // A sub admin's label gets the purple background and the sub-admin text.
                if (user?.isSubAdmin.isOne()) {
                    tvLabel.background = ContextCompat.getDrawable(this@DrawerBaseActivity, R.drawable.bg_rounded_purple)
                    tvLabel.text = getString(R.string.sub_admin)
                }
                // The premium type is compared ignoring case, so "Faculty" also hides both premium
                // views. Otherwise a premiumStatus of 1 shows the pro info with its renewal date,
                // and any other status shows the purchase row.
                if (tutorLoginDetails?.premiumType.equals("faculty", true)) {
                    rlPurchasePremium.visibility = View.GONE
                    llTutorProInfo.visibility = View.GONE
                } else if (tutorLoginDetails?.premiumStatus == 1) {
                    llTutorProInfo.visibility = View.VISIBLE
                    // The expiry is converted to a Long and formatted with the date format. A null
                    // expiry leaves the text null.
                    tvRenewDate.text = tutorLoginDetails?.premiumExpiry?.toLong()?.let { AppUtils.formatTime(it, DateTimeUtils.DATE_FORMAT) }
                    rlPurchasePremium.visibility = View.GONE
                } else {
                    llTutorProInfo.visibility = View.GONE
                    rlPurchasePremium.visibility = View.VISIBLE
                }
            }

            TestConstants.UserRole.STUDENT -> {
                val user = studentLoginDetails?.user
                // The name is blanked when the user exists and the app-wide hideUserName flag
                // passes isOne(). Otherwise the name, or null, is shown.
                if (user != null && ClassplusApplication.hideUserName.isOne()) tvName.text = "" else tvName.text = user?.name
                user?.let {
                    ViewUtils.setImage(civDp, it.imageUrl, it.name)
                }
                llChangeStudent.visibility = View.GONE
                user?.let {
                    if (user.bio.isNullOrEmpty()) {
                        tvAboutUser.visibility = View.GONE
                    } else {
                        tvAboutUser.visibility = View.VISIBLE
                        tvAboutUser.text = user.bio
                    }

                }
                llTutorProInfo.visibility = View.GONE
                rlPurchasePremium.visibility = View.GONE
            }

            TestConstants.UserRole.PARENT -> {
                val user = parentLoginDetails?.user
                user?.let {
                    tvName.text = it.name
                    ViewUtils.setImage(civDp, it.imageUrl, it.name)
                }
                llChangeStudent.visibility = View.VISIBLE
                llTutorProInfo.visibility = View.GONE
                rlPurchasePremium.visibility = View.GONE

                // The children are read again from the view model here, not from
                // parentLoginDetails.
                val children = viewModel.getCurrentParentDetails().children
                // tvAboutUser is overwritten only when the selected child is found among the parent's
                // children.
                findSelectedChild(children)?.let { child ->
                    ViewUtils.setImage(binding.civStudentDp, child.imageUrl, child.name)
                    binding.tvAboutUser.text = getString(R.string.currently_viewing_student, child.name)
                    binding.tvAboutUser.visibility = View.VISIBLE
                }
            }

            TestConstants.UserRole.GUEST -> {
                guestLoginDetails?.user?.let {
                    tvName.text = it.name
                    ViewUtils.setImage(civDp, it.imageUrl, it.name)
                }
                llChangeStudent.visibility = View.GONE
                llGuestLogin.visibility  = View.VISIBLE
                // The listener is set again on each refresh, replacing the previous one.
                btSignUp.setOnClickListener { onGuestSignupClick() }
                if (guestLoginDetails?.user?.bio.isNullOrEmpty()) {
                    tvAboutUser.visibility = View.GONE
                } else {
                    tvAboutUser.visibility = View.VISIBLE
                    tvAboutUser.text = guestLoginDetails?.user?.bio
                }
                llTutorProInfo.visibility = View.GONE
                rlPurchasePremium.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * A selected id of -1 means no child is selected. Otherwise the first child with that student
     * id is returned. For example, with children whose ids are 17 and 42 and a selected id of 42,
     * the second child is returned; with a selected id of 5, the result is null.
     */
    private fun findSelectedChild(children: ArrayList<StudentBaseModel>): StudentBaseModel? {
        if (viewModel.getSelectedStudentId() == -1) {
            return null
        }
        return children.find { it.studentId == viewModel.getSelectedStudentId() }
    }

    fun setupOptionsList() {
        with(binding.rvDrawerOptions) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@DrawerBaseActivity)
        }
        // A new adapter is built on every call from the current org details, and it replaces the
        // one before.
        optionsAdapter = DrawerAdapter(this@DrawerBaseActivity, viewModel.getOrgDetails())
        optionsAdapter?.setDrawerItemClickListener(object : DrawerAdapter.OnDrawerItemClickListener {
            // Only options that have a deeplink are tracked and opened, with the option's display
            // name as the tab label. The drawer closes in every case.
            override fun onDrawerOptionSelected(option: DrawerOptionsModel?) {
                option?.deeplinkModel?.let {
                    trackTabClick("sidepanel_particular_tab_click", option.displayName)
                    DeeplinkNavigator.openDeeplink(
                        this@DrawerBaseActivity,
                        it,
                        viewModel.getUserType()
                    )
                }
                drawerLayout?.closeDrawers()
            }
        })
        binding.rvDrawerOptions.adapter = optionsAdapter
        // Loads the org's app icon into the update row, passing the launcher icon drawable as the
        // third argument.
        ViewUtils.loadImage(binding.ivUpdateIcon, viewModel.getOrgDetails()?.appIconUrl, ContextCompat.getDrawable(this@DrawerBaseActivity, R.mipmap.ic_launcher))
    }

    /**
     * Uses the org's app URL. When that is null or empty, it falls back to the store page built
     * from this app's package name.
     */
    fun openAppPage() = with(viewModel.getCurrentOrgDetails()?.appUrl) {
        ErrorLogger.openUrl(
            this@DrawerBaseActivity,
            if (isNullOrEmpty()) "https://play.google.com/store/apps/details?id=${applicationContext.packageName}" else this
        )
    }

    fun closeDrawer() {
        drawerLayout?.closeDrawers()
    }

    fun openPayments() {
        // A parent reaches payments only after linking a student and otherwise gets a toast. A
        // tutor goes straight in. Any other role gets nothing.
        if (viewModel.isParent()) {
            if (viewModel.hasLinkedStudent()) startActivity(
                Intent(
                    this,
                    PaymentsActivity::class.java
                )
            ) else showToast(getString(R.string.please_link_student_first))
        } else if (viewModel.isTutor()) {
            startActivity(Intent(this, PaymentsActivity::class.java))
        }
    }

    fun openSmsRecharge() {
        // Does nothing for roles other than tutor.
        if (viewModel.isTutor()) startActivity(
            Intent(
                this,
                SmsRechargeActivity::class.java
            )
        )
    }

    private fun trackTabClick(event: String, label: String?) {
        // Any exception while building or sending the event is logged and not rethrown, so the tap
        // still opens its deeplink.
        try {
            val map = HashMap<String, Any>()
            if (viewModel.isTutor()) {
                // The tutor id is added only for tutors. A null label leaves out tab_name.
                map["tutor_id"] = viewModel.currentUser.id
            }
            if (label != null) {
                map["tab_name"] = label
            }
            AnalyticsTracker.trackEvent(event, map, this)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    // Shows the user's shortened name and contact as a moving watermark over content and the player
    fun updateScreenRecording() {
        val recordingStatus = viewModel.getWatermarkStatus()
        // A status of exactly 1 turns the watermark on. Any other value turns it off, both on
        // RevolveTextView and on ExoPlayerActivity, which are set through their classes rather
        // than through an instance.
        if (recordingStatus == 1) {
            val phoneNumber: String
            // A name longer than 10 characters is cut to its first 9. For example, a 12-character
            // name keeps characters 0 to 8, while a 10-character name stays whole.
            val orgNameA =
                if (viewModel.currentUser.name.length > 10) viewModel.currentUser.name.substring(0, 9) else viewModel.currentUser.name
            // The mobile number is used when it is not empty, and the email otherwise. Either one
            // is prefixed with ":".
            if (viewModel.currentUser.mobile.isNotEmpty())
                phoneNumber = ":" + viewModel.currentUser.mobile
            else
                phoneNumber = ":" + viewModel.currentUser.email
            RevolveTextView.setWatermarkText(orgNameA + phoneNumber)
            RevolveTextView.setWatermarkEnabled(true)
            ExoPlayerActivity.setWatermarkEnabled(true)
        } else {
            RevolveTextView.setWatermarkEnabled(false)
            ExoPlayerActivity.setWatermarkEnabled(false)
        }
    }

    fun showChildSelector() = with(viewModel.getCurrentParentDetails()) {
        // When the parent has no children list, the selector is not shown.
        val childrenList = children ?: return@with
        // Every child in the list is marked as signed up before the list goes into the bundle.
        for (child in childrenList) child.signedUp = 1

        TestListAdapter().apply {
            val bundle = Bundle()
            bundle.putSerializable("param_list", childrenList)
            arguments = bundle
            // Inside apply, this is the selector, so the view model is reached through the
            // activity's label. Picking a different child stores its id and starts
            // LoginLandingActivity, while picking the current child only dismisses the selector.
            setCallbacks({ selectedChild ->
                if (this@DrawerBaseActivity.viewModel.getSelectedStudentId() != selectedChild.studentId) {
                    this@DrawerBaseActivity.viewModel.setSelectedStudentId(selectedChild.studentId)
                    this@DrawerBaseActivity.startActivity(LoginLandingActivity.createIntent(this@DrawerBaseActivity))
                } else this.dismiss()
            }, {
                this.dismiss()
                openSearchStudent()
            })
        }.show(supportFragmentManager, TestListAdapter.getFragmentTag())
    }
    /**
     * The search screen is started with param_can_go_back set to true.
     */
    fun openSearchStudent() =
        startActivity(Intent(this@DrawerBaseActivity, SearchStudentActivity::class.java).apply { putExtra("param_can_go_back", true) })

    private fun onGuestSignupClick() {
        // A failure while tracking is only logged, so sign-up continues.
        try {
            AnalyticsTracker.trackEvent(
                "guest_signup_click",
                HashMap(),
                this
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        drawerLayout?.closeDrawers()
        // Closes the drawer, then opens the login and registration screen through a deeplink with
        // paramOne "level_0" and the guest role.
        DeeplinkNavigator.openDeeplink(
            this,
            DeeplinkModel().apply {
                screen = "UTIL_LOGIN_REGISTRATION"
                paramOne = "level_0"
            },
            TestConstants.UserRole.GUEST.value
        )
    }

    fun checkStorageAndUpdate(org: OrganizationDetails) {
        // Up to Android 10 (API 29), WRITE_EXTERNAL_STORAGE is needed first. If it is missing,
        // request code 1028 is used, and handlePermissionUseCase shows the dialog once it is
        // granted. Later versions go straight to the dialog.
        when {
            (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) -> if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) showUnknownSourcesDialog(org) else requestPermission(PermissionState.WriteStorage(1028, viewModel.getPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)))
            else -> showUnknownSourcesDialog(org)
        }
    }

    private fun openUnknownSourcesSettings(launcher: ActivityResultLauncher<Intent>) {
        // On Android 8 (API 26) and later, this opens the per-app unknown-sources screen, and on
        // older versions the security settings. Both get this package's URI as data, and the
        // result goes to the given launcher.
        val intent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            else
                Intent(Settings.ACTION_SECURITY_SETTINGS, Uri.parse("package:$packageName"))
        intent.data = Uri.parse("package:$packageName")
        launcher.launch(intent)
    }

    fun showUnknownSourcesDialog(org: OrganizationDetails) {
        // The dialog is built every time but shown only while unknown-source installs are blocked.
        // Otherwise the org's APK is downloaded at once. The positive button routes through
        // apkInstallLauncher, whose OK result starts the download.
        val alertDialog = AlertDialog.Builder(this)
            .setCancelable(true)
            .setMessage(getString(R.string.enable_install_unknown_sources))
            .setPositiveButton(getString(R.string.settings_caps)) { _, _ -> openUnknownSourcesSettings(apkInstallLauncher) }
            .create()
        alertDialog.setOnCancelListener { alertDialog.dismiss() }
        if (!AppUpdateHelper.canInstallUnknownApps()) alertDialog.show() else AppUpdateHelper.downloadIfNeeded(org.latestApkVersion, org.apkURL, viewModel.getUpdateBottomSheet(), this, this)
    }
    fun handleUpdate(isForceUpdateAPKEnabled: Int, autoUpdate: Boolean = false) {
        // The stored flag is read later by onApkUpdateDismissed to decide whether to turn
        // prompting off.
        viewModel.setAutoUpdate(autoUpdate)
        // Becomes true only for an optional update (flag 0) that was raised automatically. A
        // forced update (flag 1) or a manual tap sets it to false.
        viewModel.getForceUpdateLiveData().value = isForceUpdateAPKEnabled.isZero() && autoUpdate
        // For an optional update with a saved pending APK, the saved version and URL are
        // downloaded directly when install permission, and storage permission up to Android 10,
        // are already held. The early return then skips the update sheet.
        if (isForceUpdateAPKEnabled.isZero() && viewModel.getDataManager().isApkUpdatePending()) {
            if (AppUpdateHelper.canInstallUnknownApps() && (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q || hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                AppUpdateHelper.downloadIfNeeded(viewModel.getDataManager().getSavedApkVersion(), viewModel.getDataManager().getSavedApkUrl(), viewModel.getUpdateBottomSheet(), this, this)
                return
            }
        }
        // The sheet shows for an optional update that shouldShowUpdateDialog allows, for any
        // forced update, or whenever autoUpdate is true. For example, flag 0 with autoUpdate false
        // and shouldShowUpdateDialog false shows nothing.
        if ((isForceUpdateAPKEnabled.isZero() && viewModel.shouldShowUpdateDialog()) || isForceUpdateAPKEnabled.isOne() || autoUpdate.isTrue()) {
            // The sheet is kept in the view model so that onApkUpdateDismissed and
            // onApkUpdateRequested can detect it and clear it.
            viewModel.setUpdateBottomSheet(AppUpdateHelper.buildUpdateDialog(isForceUpdateAPKEnabled, this, this, false))
            viewModel.getUpdateBottomSheet()?.showSheet(DrawerBaseActivity::class.java.name, this)
        }
    }

}
