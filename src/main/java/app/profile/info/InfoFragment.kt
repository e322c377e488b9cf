/*
 * Shows one tab of a user's profile as a list of expandable info sections and handles the actions
 * raised from that list. The presenter is injected and attached when the view is created, fetches
 * the data, and calls back into onInfoLoaded, which rebuilds the adapter and re-expands the
 * section saved in pendingPosition. Section taps, parent options, downloads and contact actions
 * start other screens. Results from those screens, under request codes 1001 and 101, either patch
 * one section in place or trigger a fresh fetch. The fragment also receives the OTP sheet's
 * callback through onEditClicked.
 */
package app.profile.info

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.base.ui.BaseFragment
import app.common.analytics.AnalyticsTracker
import app.common.utils.DocumentHelper
import app.common.utils.ErrorLogger
import app.common.utils.FileUtils
import app.common.utils.TestConstants
import app.dialog.ImageMessageDialog
import app.otp.OtpBottomSheet
import app.ui.binding.StudentInfoBinding
import co.classplus.app.data.model.chat.DbParticipant
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab
import co.classplus.app.data.model.studentprofile.info.InfoAdapterModel
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.data.model.studentprofile.info.InfoResponseModel
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.classplus.app.ui.common.edituserprofile.EditUserProfile
import co.classplus.app.ui.common.userprofile.UserProfileActivity
import co.classplus.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.stan.xxnzg.R
import app.common.utils.ViewUtils
import profileinfo.BottomSheetCallback
import javax.inject.Inject
import java.util.HashMap

/**
 * Acts as both the presenter's view and the adapter's callback, so the presenter and
 * InfoSectionAdapter both receive this instance.
 */
class InfoFragment : BaseFragment(), FeedbackInputViewHolder,
    BottomSheetCallback {

    /**
     * Holds the current list of sections. It is only assigned in onInfoLoaded, so expandSection
     * and onActivityResult must not run before the first load.
     */
    lateinit var options: ArrayList<InfoAdapterModel>
    lateinit var binding: StudentInfoBinding
    lateinit var adapter: InfoSectionAdapter

    @Inject
    lateinit var presenter: InfoPresenter<FeedbackInputViewHolder>
    /**
     * Created once and reused, while showOptionsSheet replaces its content on every call.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * The section and index from the last onSectionClicked call. They are kept so onEditClicked
     * can open the editor after the OTP sheet reports back.
     */
    private var selectedItem: InfoAdapterModel? = null
    private var selectedIndex: Int = -1
    private var option1View: TextView? = null
    private var option2View: TextView? = null
    private var cancelView: TextView? = null
    /**
     * Set by onSectionClicked when the section has a beneficiary_name entry with an empty value.
     * It later decides whether a success toast follows a section-3 save.
     */
    private var beneficiaryNameMissing = false

    companion object {

        /**
         * The Tab is stored as a Gson JSON string next to the parcelable metadata; getTab and
         * getMetaData in BaseFragment read these same argument keys.
         */
        fun newInstance(data: MetaData?, tab: Tab): InfoFragment {
            val args = Bundle()
            args.putParcelable(BaseFragment.metaDataKey, data)
            args.putString(BaseFragment.tabKey, Gson().toJson(tab, Tab::class.java))
            val fragment = InfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var hintLayout: LinearLayout? = null
    var hintCloseIcon: ImageView? = null

    interface OnFragmentInteractionListener {

        fun onUserNameUpdated(name: String)
    }

    private var listener: OnFragmentInteractionListener? = null

    /**
     * The host must implement OnFragmentInteractionListener. Any other host fails at attach time
     * rather than losing name updates silently.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection comes before inflation so the presenter is attached before any view callback
        // can reach it.
        injectDependencies()
        binding = StudentInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the presenter before the view goes away, so late presenter callbacks do not
        // touch a dead binding.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View) {
        // A pull-to-refresh reloads the same user and tab category, using -1 when no tab is
        // present. The non-null assertion throws if the metadata or userId is missing.
        binding.swipeRefresh.setOnRefreshListener {
            presenter.fetchUserInfo(
                getMetaData()?.userId!!,
                getTab()?.tabCategory ?: -1
            )
        }

        hintLayout = view.findViewById(R.id.ll_hint)
        hintCloseIcon = view.findViewById(R.id.iv_close_hint)

        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)
        // Loads only when the fragment is visible and nothing has been loaded yet, so lazily shown
        // tabs do not all fetch at once.
        if (isFragmentVisible && !isDataLoaded()) {
            refreshInfo()
        }
    }

    override fun onInfoLoaded(infoResponseModel: InfoResponseModel) {

        // The hint appears only when a tutor with hints enabled views a student profile. Closing
        // it stores the disabled flag, so it stays hidden on later loads.
        if (presenter.isTutor() && presenter.isHintEnabled() && getMetaData()?.type == TestConstants.UserRole.STUDENT.value) {
            hintLayout?.visibility = View.VISIBLE
            hintCloseIcon?.setOnClickListener {
                presenter.setHintEnabled(false)
                hintLayout?.visibility = View.GONE
            }
        }
        if (infoResponseModel.data.responseData.size > 0) {
            // Section id 1 is the one scanned for a case-insensitive "name" subsection, whose
            // value is passed to the host so it can update the shown name.
            if (infoResponseModel.data.responseData[0].sectionId == 1) {
                infoResponseModel.data.responseData[0].subSections?.let {
                    if (it.size > 0) {
                        for (model in it) {
                            if (model.subSectionName?.equals(
                                    "name",
                                    true
                                ) == true
                            ) {
                                model.value?.let { name -> listener?.onUserNameUpdated(name) }
                            }

                        }
                    }
                }
            }
        }
        this.options = infoResponseModel.data.responseData
        // The adapter is rebuilt on every load with three flags: edit rights, tutor role, and
        // whether the profile shown is the current user's own.
        adapter = InfoSectionAdapter(canEdit(), presenter.isTutor(), getMetaData()?.userId == presenter.getCurrentUser().id, this.options, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Restores the section chosen before the reload. The range check skips it when the new
        // list is shorter, for example pendingPosition 3 with only 2 sections.
        if (pendingPosition in options.indices) {
            expandSection(pendingPosition)
        }


    }

    /**
     * Editing needs both a tutor role and edit access from the presenter.
     */
    fun canEdit(): Boolean {
        return presenter.isTutor() && presenter.hasEditAccess()
    }

    override fun onEmptyStateShown() {
    }

    override fun onErrorDismissed() {

    }

    /**
     * loadDefault picks the full-screen loader. Otherwise the swipe spinner is used, and it is
     * only switched on when it is not already showing.
     */
    override fun onLoadingStarted(loadDefault: Boolean) {
        if (loadDefault)
            super.showLoading()
        else if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
    }

    /**
     * Mirrors onLoadingStarted: the same flag decides whether the full-screen loader or the swipe
     * spinner is stopped.
     */
    override fun onLoadingFinished(loadDefault: Boolean) {
        if (loadDefault)
            super.hideLoading()
        else if (binding.swipeRefresh != null) {
            if (binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    fun injectDependencies() {
        getActivityComponent()!!.inject(this)
        presenter.onAttach(this)
    }

    /**
     * Every event from this screen carries screen_name = user_profile_screen as its only
     * attribute.
     */
    fun trackEvent(event: String) {
        val map = HashMap<String, Any?>()
        map.put("screen_name","user_profile_screen")
       AnalyticsTracker.logEvent(event, map,requireContext())
    }

    /**
     * Index of the section to expand once data is (re)loaded. It starts at 0, is set to 1 after
     * parent or profile saves, and follows the last expanded section.
     */
    var pendingPosition = 0

    override fun onSectionClicked(
        item: InfoAdapterModel,
        i1: Int
    ) {
        // Organisations flagged international skip the beneficiary check and OTP step and go
        // straight to the editor.
        if (ViewUtils.isTrue(
                presenter.getOrganizationDetails()?.isInternational
            )
        ) {
            openEditProfile(item, i1)
            return
        }
        // The selection must be stored before the OTP sheet opens, because onEditClicked reads it
        // back once verification completes.
        selectedItem = item
        selectedIndex = i1
        beneficiaryNameMissing = false
        item.subSections?.let {
            for (subInfo in it) {
                if (subInfo.key.equals(
                        "beneficiary_name",
                        true
                    )
                ) {
                    if (subInfo.value.isNullOrEmpty()) {
                        beneficiaryNameMissing = true
                    }
                }
            }
        }
        var mobile: String? = null
        try {
            // Longer numbers lose their first three characters before being sent to the OTP sheet.
            // For example, a 13-character number that passes the length check becomes 10
            // characters. Any exception leaves mobile empty, which then fails the hasText check
            // below.
            mobile = if (ViewUtils.isGreaterThan(
                    presenter.getUserMobile()?.length,
                    12
                )
            ) {
                presenter.getUserMobile()?.removeRange(0, 3)
            } else {
                presenter.getUserMobile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mobile = ""
        }

        // OTP is required only for the section named exactly "Bank Details" (a case-sensitive
        // match), when the beneficiary name is present, a mobile number exists and the
        // organisation is not international. Every other case opens the editor directly.
        if (!beneficiaryNameMissing && (item.sectionName.equals("Bank Details")) && ViewUtils.hasText(
                mobile
            ) && ViewUtils.isFalse(
                presenter.getOrganizationDetails()?.isInternational
            )
        ) {
            OtpBottomSheet(vmFactory, null, this, "bank_update", mobile).show(
                childFragmentManager,
                "OtpVerifyBottomSheet"
            )
            return
        }
        openEditProfile(item, i1)
    }

    override fun openUserProfile(id: Int) {
        val a = Intent(
            activity,
            UserProfileActivity::class.java
        )
        a.putExtra(
            "EXTRA_USER_ID",
            id.toString()
        )
        startActivity(a)
    }

    /**
     * Works as a toggle with at most one expanded section. Tapping the open section collapses it
     * and returns early, leaving pendingPosition unchanged. Tapping another, for example 3 while 2
     * is open, collapses 2, expands 3 and records 3 as pendingPosition.
     */
    override fun expandSection(sectionPos: Int) {

        options.firstOrNull { it.isExpended }?.let { next ->
            val oldSelected = options.indexOf(next)
            options[oldSelected].isExpended = false

            if (oldSelected == sectionPos) {
                adapter.notifyDataSetChanged()
                return
            }
        }

        options[sectionPos].isExpended = true
        adapter.notifyDataSetChanged()
        pendingPosition = sectionPos
            binding.recyclerView.scrollToPosition(sectionPos)

    }

    override fun chat(infoItemModel: InfoItemModel) {
        trackEvent("profile_chat_click")
        openChat(infoItemModel.subSectionName ?: "", infoItemModel.id, infoItemModel.iconUrl ?: "")
    }

    /**
     * After a save the data is fetched again, and section 1 is marked to be expanded when
     * onInfoLoaded runs.
     */
    override fun refreshAfterSave() {
        presenter.fetchUserInfo(
            getMetaData()?.userId!!,
            getTab()?.tabCategory ?: -1
        )
        pendingPosition = 1
    }

    override fun onItemMenuClicked(
        infoItemModel: InfoItemModel
    ) {
        showOptionsSheet(infoItemModel)
    }

    override fun openAddParent() {
        val a = Intent(
            requireContext(),
            AddEditParentActivity::class.java
        )
        a.putExtra("EXTRA_STUDENT_ID", getMetaData()?.studentId)

        // Request code 101 is handled in onActivityResult with a reload that re-expands section 1.
        startActivityForResult(
            a,
            101
        )
    }

    override fun downloadItem(position: Int, model: InfoItemModel) {
        // Below Android Q, writing to shared storage needs WRITE_EXTERNAL_STORAGE. Without it,
        // permission is requested with code 1002 and the item is not opened on this call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !hasPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            val permissions =
                presenter.buildPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            askPermissions(
                1002,
                *permissions
            )
        } else {
            handleItemClick(model, position)
        }
    }

    fun handleItemClick(model: InfoItemModel, position: Int) {
        if (!model.value.isNullOrEmpty()) {
            val downloadFolder = DocumentHelper.getDownloadFolder(requireContext())
            // The local file name is the text after the last slash. For example, a value ending in
            // /docs/a.pdf gives a.pdf.
            val fileName = model.value.toString().substring(model.value.toString().lastIndexOf("/") + 1)
            var file = DocumentHelper.getFile(requireContext(), fileName)
            // A missing local file is downloaded and then opened. An existing one is opened
            // directly. If getFile returns null, this test is false and the else branch does
            // nothing, and nothing happens either when the download folder is null.
            if (file?.exists() == false) {
                if (downloadFolder != null) {
                    onLoadingStarted(true)
                    PRDownloader.download(model.value.toString(), downloadFolder, fileName).build().start(
                        object : OnDownloadListener {
                            override fun onError(error: Error) {
                                onLoadingFinished(true)
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.error_while_downloading_file),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            override fun onDownloadComplete() {
                                onLoadingFinished(true)
                                // The file is looked up again after the download, because the
                                // earlier lookup was made before the file existed.
                                file = DocumentHelper.getFile(requireContext(), fileName)
                                file?.let { FileUtils.openFile(requireContext(), it) }
                            }
                        }
                    )
                }
            } else {
                file?.let { FileUtils.openFile(requireContext(), it) }
            }
        } else {
            // An empty value hands over to the adapter to select the section when the field is
            // editable. Otherwise a permission message is shown.
            if (model.isValueEditable == TestConstants.YesNo.YES.value) {
                adapter.selectSection(position)
            } else {
                showMessage(R.string.you_dont_have_permission)
            }
        }
    }

    /**
     * Called by the OTP bottom sheet and reuses the selection saved in onSectionClicked. Nothing
     * happens if no section was selected.
     */
    override fun onEditClicked() {
        selectedItem?.let { item ->
            val index = selectedIndex
            openEditProfile(item,index)
        }
    }

    fun showOptionsSheet(model: InfoItemModel) {
        if (bottomSheetDialog == null)
            bottomSheetDialog = BottomSheetDialog(requireContext())

        // A fresh layout is inflated each time, and its views are rebound to the current model so
        // the click handlers refer to the right parent.
        val view = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
        option1View = view.findViewById(R.id.tv_option_1)
        option1View?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_pencil_grey, 0, 0, 0)
        option1View?.text = getString(R.string.edit_parent)
        option1View?.visibility = View.VISIBLE
        option2View = view.findViewById(R.id.tv_option_2)
        option2View?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new, 0, 0, 0)
        option2View?.text = getString(R.string.delete_parent_alert_msg)
        option2View?.visibility = View.VISIBLE
        cancelView = view.findViewById(R.id.tv_cancel)

        cancelView?.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        bottomSheetDialog?.setContentView(view)
        option1View?.setOnClickListener{
            bottomSheetDialog?.dismiss()

            // Edit parent sends the parent's id, name, number, email and signed-up flag, and uses
            // request code 101 so a successful save reloads the data.
            val a = Intent(
                requireContext(),
                AddEditParentActivity::class.java
            )
            a.putExtra(
                "EXTRA_STUDENT_ID",
                getMetaData()?.studentId
            )
            a.putExtra(
                "EXTRA_PARENT_ID",
                model.id
            )
            a.putExtra(
                "EXTRA_USER_NAME",
                model.subSectionName
            )
            a.putExtra(
                "EXTRA_USER_NUMBER",
                model.value
            )
            a.putExtra(
                "EXTRA_USER_EMAIL",
                model.value2
            )
            a.putExtra(
                "SIGNED_UP_KEY",
                model.signedUp
            )
            startActivityForResult(
                a,
                101
            )
        }
        option2View?.setOnClickListener {
            context?.let { it1 ->
                bottomSheetDialog?.dismiss()
                ImageMessageDialog(
                    it1,
                    1,
                    R.drawable.ic_delete_dialog,
                    getString(R.string.delete_confirmation),
                    String.format(getString(R.string.you_are_about_to_remove_name), model.subSectionName ?: ""),
                    getString(R.string.remove_caps),
                    object : ImageMessageDialog.DismissListener {
                        override fun onDismissClick(
                            dialog: ImageMessageDialog,
                            positiveBtn: Boolean
                        ) {
                            // The parent is removed only on confirmation and only when the
                            // metadata has a student id. The data-loaded flag is set whichever
                            // button was pressed.
                            if (positiveBtn) {
                                getMetaData()?.studentId?.let { models -> presenter.deleteParent(models, model.id) }
                            }
                            dialog.dismiss()
                            setDataLoaded(true)
                        }
                    }
                ).show()
            }
        }


        bottomSheetDialog?.show()
    }

    fun openChat(name: String, id: Int, imageUrl: String) {
            val intent = Intent(requireContext(), ChatWindowActivity::class.java)
            val dbParticipant = DbParticipant()
            dbParticipant.name = name
            dbParticipant.userId = id
            dbParticipant.imageUrl = imageUrl
            intent.putExtra("Participant_Parcel", dbParticipant)
            startActivity(intent)

    }

    /**
     * The section travels inside a nested Bundle under infoModelKey, together with its list index.
     * onActivityResult reads both back with code 1001 to know which row to replace.
     */
    fun openEditProfile(item: InfoAdapterModel, index: Int) {
        val a = Intent(
            requireContext(),
            EditUserProfile::class.java
        )
        val args = Bundle()
        args.putParcelable(EditUserProfile.infoModelKey, item)
        a.putExtra(EditUserProfile.infoModelKey, args)
        a.putExtra(EditUserProfile.userIdKey, getMetaData()?.userId)
        a.putExtra(EditUserProfile.positionKey, index)

        startActivityForResult(
            a,
            1001
        )
    }

    override fun refreshInfo() {
        // Can be called before onCreateView has injected the presenter, so it does nothing until
        // the presenter exists.
        if (this::presenter.isInitialized) {
            presenter.fetchUserInfo(
                getMetaData()?.userId!!,
                getTab()?.tabCategory ?: -1
            )
            setDataLoaded(true)
        }
    }

    override fun contactApp(
        type: String,
        value: String?
    ) {
        // The type string chooses email, call or SMS. A null value or an unknown type does
        // nothing.
        if (type == TestConstants.FieldType.EMAIL.value) value?.let {
            ErrorLogger.sendEmail(
                requireContext(),
                value
            )
        }
        else if (type == TestConstants.FieldType.MOBILE.value) value?.let {
            ErrorLogger.callNumber(
                requireContext(),
                value
            )
        }
        else if (type == TestConstants.FieldType.SMS.value) value?.let {
            ErrorLogger.sendSms(
                requireContext(),
                value
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )

        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            val returnedData = data.getBundleExtra(EditUserProfile.infoModelKey)
            var infoAdapterModel =
                returnedData?.getParcelable<InfoAdapterModel?>(EditUserProfile.infoModelKey)
            val callingPosition =
                data.getIntExtra(
                    EditUserProfile.positionKey,
                    -1
                )
            // Section id 3 is reloaded from the server rather than patched locally, and the edited
            // index is kept so it expands again after the reload. Without metadata, the code falls
            // through to the local patch below.
            if ((infoAdapterModel?.sectionId == 3)) {
                if(beneficiaryNameMissing) {
                    showToast(getString(R.string.information_updated_successfully))
                }
                val metaData = getMetaData()
                if (metaData != null) {
                    presenter.fetchUserInfo(
                        metaData.userId,
                        getTab()?.tabCategory ?: -1
                    )

                    pendingPosition = callingPosition
                    return
                }
            }
            if (infoAdapterModel != null) {
                // Other sections are replaced in place at the returned index and marked expanded,
                // with no reload. An index of -1, the default when none is returned, skips the
                // update.
                if ((callingPosition > -1)) {
                    infoAdapterModel.isExpended = true
                    options[callingPosition] = infoAdapterModel
                    adapter.notifyItemChanged(callingPosition)

                    infoAdapterModel.subSections?.let {
                        for (model in it) {
                            // Only section 1 pushes changes outward. A non-empty name is always
                            // sent to the host, but the stored name and about text are only
                            // updated when the profile belongs to the current user.
                            if (infoAdapterModel.sectionId == 1) {
                                if (model.subSectionName?.equals("name", true) == true && !TextUtils.isEmpty(
                                        model.value
                                    )
                                ) {
                                    listener?.onUserNameUpdated(model.value!!)
                                    val metaData = getMetaData()
                                    if (metaData != null && metaData.userId == presenter.getCurrentUser().id) {
                                        presenter.updateUserName(model.value!!)
                                    }
                                }
                                if (model.subSectionName?.equals("about", true) == true) {
                                    val metaData = getMetaData()
                                    if (metaData != null && metaData.userId == presenter.getCurrentUser().id && !TextUtils.isEmpty(
                                            model.value
                                        )
                                    ) {
                                        presenter.updateAbout(model.value!!)
                                    }
                                }
                            }
                        }
                    }

                }
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {

            // A parent was added or edited, so the data is reloaded and section 1 is expanded
            // again.
            presenter.fetchUserInfo(
                getMetaData()?.userId!!,
                getTab()?.tabCategory ?: -1
            )

            pendingPosition = 1
        }
    }


}
