/*
 * Collects a practice paper's question files and marking scheme inside a host that implements
 * PaperListener, and reports each change to that host. Files arrive through a bottom sheet whose
 * choices lead to the camera, a photo picker or a document picker. Where the Android version
 * requires it, storage or camera permission is requested first. Picker results pass through
 * mergeSelectedUris and camera results through onActivityResult into one of two lists, photos or
 * documents, which exclude each other and are capped at 10. Text watchers keep the question count,
 * the signed correct and incorrect marks and the derived total in step and push them to the
 * listener. onViewReady must build the attachment lists before edit state is restored, and
 * submission reaches the host only once questions, marks and at least one file are present.
 */
package batch.dpp.upload

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.analytics.AnalyticsTracker
import app.base.ui.BaseFragment
import app.common.utils.TestConstants
import app.common.utils.DateTimeUtils
import app.common.utils.ErrorLogger
import app.common.utils.FileUtils
import app.ui.binding.FragmentPracticeTestQuestionPaperBinding
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.ui.tutor.testdetails.testupdate.UpdateTestActivity
import co.classplus.app.utils.picker.PickerUtil
import co.stan.xxnzg.R
import app.common.utils.ViewUtils
import java.io.File
import java.util.Calendar

/**
 * Acts as the UploadQuePaperBottomSheet listener, so the sheet's three choices land in
 * onUploadPdfClicked, onTakePicturesClicked and onAddImagesClicked.
 */
class PracticePaperUploadFragment : BaseFragment(),
    UploadQuePaperBottomSheet.Listener {

    companion object Factory {

        /**
         * Stores only the batch, so onCreate reads Bundle defaults for everything else: isEdit
         * false, both marks 0.0 and totalQuestions 0. These replace the INVALID initialisers on
         * the fields.
         */
        fun createForBatch(batch: BatchBaseModel?): PracticePaperUploadFragment {
            val fragment = PracticePaperUploadFragment()
            val bundle = Bundle()
            bundle.putParcelable("param_batch_details", batch)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Builds arguments for reopening an existing test; a null isPracticeTestEditable leaves
         * PARAM_IS_EDIT out of the bundle, which onCreate then reads as false.
         */
        @JvmStatic
        fun newInstance(batchModel : BatchBaseModel?, test : TestBaseModel , isPracticeTestEditable : Boolean?,
                        attachmentSize: Int?, attachments: ArrayList<Attachment>, correctMarks: Double ,inCorrectMarks : Double, totalQuestion: Int) : PracticePaperUploadFragment {
            val fragment = PracticePaperUploadFragment()
            val bundle = Bundle()
            bundle.putParcelable("param_batch_details", batchModel)
            bundle.putParcelable("param_test",test)
            if (attachmentSize != null) {
                bundle.putInt("PARAM_IS_PRACTICE_TEST_EDITABLE",attachmentSize)
            }
            if (isPracticeTestEditable != null) {
                bundle.putBoolean("PARAM_IS_EDIT",isPracticeTestEditable)
            }

            bundle.putDouble("PARAM_PRACTICE_TEST_COORECT_MARKS",correctMarks)
            bundle.putDouble("PARAM_PRACTICE_TEST_INCOORECT_MARKS",inCorrectMarks)
            bundle.putInt("PARAM_PRACTICE_TEST_TOTAL_QUES",totalQuestion)

            // An empty list is not stored, so initialAttachments is null rather than empty in that
            // case, and restoreEditState then leaves the file heading blank.
            if (attachments.isNotEmpty())
                bundle.putParcelableArrayList(UpdateTestActivity.PARAM_ATTACHMENTS, attachments)

            fragment.arguments = bundle
            return fragment
        }
    }
    private lateinit var viewModel: PracticePaperUploadViewModel
    private lateinit var binding: FragmentPracticeTestQuestionPaperBinding
    private var attachmentAdapter: AdapterCallback? = null
    private var listener: PaperListener? = null
    var batch: BatchBaseModel? = null
    var isEdit = false
    /**
     * True when images were chosen last and false after documents; mergeSelectedUris uses it to
     * pick its extension filter, and the removal handler uses it to decide which emptied list
     * restores the hint.
     */
    private var isPhotoPicked = false
    var initialAttachments: ArrayList<Attachment>? = null
    /**
     * Both lists are created in setupAttachmentList; until then they are null and most callers
     * quietly skip their work.
     */
    private var photoAttachments: ArrayList<Attachment>? = null
    private var documentAttachments: ArrayList<Attachment>? = null
    /**
     * These initial values hold only until onCreate, which overwrites them whenever arguments
     * exist.
     */
    var initialCorrectMarks: Double = TestConstants.DefaultValue.INVALID.value.toDouble()
    var initialIncorrectMarks: Double = TestConstants.DefaultValue.INVALID.value.toDouble()
    var totalQuestions:Int = TestConstants.DefaultValue.INVALID.value

    /**
     * Set in beforeTextChanged, so afterTextChanged knows the field was empty before this edit and
     * should prepend the sign.
     */
    private var correctMarksWasEmpty = true
    private var incorrectMarksWasEmpty = true
    /**
     * Correct marks text without its leading plus, read by the question count watcher to compute
     * the total.
     */
    private var correctMarksInput: String? = null
    /**
     * Parsed correct marks, set only by the correct marks watcher once a question count exists;
     * onSubmitClicked refuses a value of 0.0.
     */
    private var correctMarks: Double? = null
    /**
     * Set by launchCamera and read back in onActivityResult, so the value has to last from
     * launching the camera until its result arrives.
     */
    var cameraImageUri: Uri? = null
    private var cameraImageFile: File? = null
    /**
     * Reset to 0 when a picker opens outside edit mode, set from initialAttachments on restore,
     * and decremented on each removal.
     */
    private var attachmentCount = 0


    private lateinit var pickerUtil: PickerUtil

    /**
     * Sends an analytics event with the batch id and name, the upload medium when given and, for
     * tutors, the tutor id. Any Exception, such as an uninitialised viewModel or a missing
     * context, is logged and not rethrown.
     */
    private fun trackUploadEvent(
        eventName: String,
        uploadMedium: String? = null
    ) {
        try {
            val properties = HashMap<String, Any>()

            batch?.let {
                properties["batch_id"] = it.batchId
                properties["batch_name"] = it.name
            }

            uploadMedium?.let {
                properties["file_upload_medium"] = it
            }

            if (viewModel.isTutor()) {
                properties["tutor_id"] = viewModel.userDetails.tutorId
            }

            AnalyticsTracker.trackEvent(
                eventName,
                properties,
                requireContext()
            )
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /**
     * Implemented by the host context, which onAttach requires; every value the user edits reaches
     * the host only through these callbacks.
     */
    interface PaperListener {
        fun onTotalMarksChanged(totalMarks: Double)
        fun onSubmitRequested()
        fun onAttachmentsChanged(attachments: ArrayList<Attachment>)
        fun onQuestionCountChanged(count: Int)
        fun onCorrectMarksChanged(correctMarks: Double)
        fun onIncorrectMarksChanged(incorrectMarks: Double)
    }
    /**
     * Reads the arguments once; keys absent from the bundle fall back to false, 0.0, 0 or null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            isEdit = getBoolean("PARAM_IS_EDIT")
            batch = getParcelable("param_batch_details")
            initialAttachments =
                getParcelableArrayList(UpdateTestActivity.PARAM_ATTACHMENTS)

            initialCorrectMarks = getDouble("PARAM_PRACTICE_TEST_COORECT_MARKS")
            initialIncorrectMarks = getDouble("PARAM_PRACTICE_TEST_INCOORECT_MARKS")
            totalQuestions = getInt("PARAM_PRACTICE_TEST_TOTAL_QUES")
        }
    }

    /**
     * Inflates the binding and sets up the picker first. For a new paper the upload sheet opens at
     * once, while edit mode waits until the user taps add files.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentPracticeTestQuestionPaperBinding.inflate(inflater, container, false)
        val view = binding.root
        // Runs component injection and hands the freshly inflated root to setParentView2 before
        // the picker is built.
        initPickerUtil(view)
        if (!isEdit) {
            showUploadBottomSheet()
        }
        viewModel = ViewModelProvider(this
            , vmFactory).get(PracticePaperUploadViewModel::class.java)
        return view

    }
    private fun setupSubmitListener() {
        binding.doneButton.setOnClickListener { onSubmitClicked(it) }

    }

    /**
     * Records the click with its medium before any permission check, so the click is tracked even
     * if the picker never opens.
     */
    override fun onUploadPdfClicked() {
        trackUploadEvent(
            "batch_dpp_upload_question_paper_click",
            "upload_pdf_paper"
        )
        // On Android 10 (API 29) and below, reading shared storage needs READ_EXTERNAL_STORAGE.
        // When it is missing the request uses code 3124, and onPermissionResult reopens the
        // document picker after a grant. Newer versions go straight to the picker.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                checkAndOpenDocumentPicker()
            } else {
                requestPermissionsLegacy(
                    3124,
                    *viewModel.getPermissionRequests(Manifest.permission.READ_EXTERNAL_STORAGE)
                )
            }
        } else {
            checkAndOpenDocumentPicker()
        }

    }

    /**
     * Photos and documents cannot be mixed, so with any document already attached only a toast is
     * shown. While documentAttachments is still null, nothing happens at all.
     */
    override fun onTakePicturesClicked() {  // Logic for fetching images from camera.
        trackUploadEvent(
            "batch_dpp_upload_question_paper_click",
            "take_pictures"
        )
        documentAttachments?.let {
            if (it.size > 0) {
                showToast(getString(R.string.only_similar_filetype_allowed))
            } else {
                checkAndOpenCamera()
            }
        }
    }

    /**
     * Mirrors onUploadPdfClicked for the gallery, using request code 2134 so that a grant reopens
     * the photo picker.
     */
    override fun onAddImagesClicked() {  // Logic for fetching images from gallery
        trackUploadEvent(
            "batch_dpp_upload_question_paper_click",
            "add_images"
        )
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                checkAndOpenPhotoPicker()
            } else {
                requestPermissionsLegacy(
                    2134,
                    *viewModel.getPermissionRequests(Manifest.permission.READ_EXTERNAL_STORAGE)
                )
            }
        } else {
            checkAndOpenPhotoPicker()
        }

    }

    /**
     * Code 1234 serves both the camera permission here and the capture result in onActivityResult;
     * the two arrive through different callbacks.
     */
    private fun checkAndOpenCamera() {
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            launchCamera()
        } else {
            requestPermissionsLegacy(
                1234,
                *viewModel.getPermissionRequests(
                    Manifest.permission.CAMERA
                )
            )
        }
    }

    /**
     * setupAttachmentList must run before restoreEditState, which adds to the photo and document
     * lists with !!.
     */
    override fun onViewReady(view: View) {
        binding.addFilesLayout.setOnClickListener { onAddFileClicked(it) }
        setupAttachmentList()
        binding.disableAddFilesLayout.setOnClickListener { onMaxFilesClicked(it) }
        binding.collapsingButtonShow.setOnClickListener { showUploadOptions(it) }
        binding.collapsingButtonHide.setOnClickListener { hideUploadOptions(it) }
        binding.headingFileCount.text=resources.getQuantityString(R.plurals.x_question_paper,0,0)

        // Latest number of questions, shared with the correct marks watcher
        var question: String? = null

        // The question variable is captured by both watchers: this one stores it, and the correct
        // marks watcher computes a total only once it is set. A valid count and marks give the
        // total; for example, 25 questions at +4 show 100.0.
        binding.noOfQuestionsInput.addTextChangedListener(object : TextWatcher {

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                question = binding.noOfQuestionsInput.text.toString()
                // Non-numeric text is not reported, so the listener keeps the last valid count.
                question?.toIntOrNull()?.let { listener?.onQuestionCountChanged(it) }
                binding.noQuestionsError.visibility = View.GONE
                binding.noOfQuestionsLayout.background =
                    context?.resources?.getDrawable(R.drawable.shape_rectangle_gray_outline_r8)
                val questionText = question
                val marksText = correctMarksInput
                // Until correct marks have been entered, marksText is null and neither branch
                // runs, so the label keeps whatever it showed.
                if (questionText != null && marksText != null) {
                    if (ViewUtils.isNotEmpty(questionText) && ViewUtils.isNotEmpty(marksText)) {
                        val noOfQues = questionText.toIntOrNull()
                        val correctMarks = marksText.toDoubleOrNull()
                        if (noOfQues != null && correctMarks != null) {
                            //Calculate and set the total marks based on the input
                            val totalMarks = noOfQues * correctMarks
                            //Display the result in setMaxMarksLabel
                            binding.setMaxMarksLabel.text = totalMarks.toString()
                            listener?.onTotalMarksChanged(totalMarks)
                        }
                    }else{
                        // An empty question count or empty marks clears the total.
                        binding.setMaxMarksLabel.setText("")
                    }
                }

                updateSubmitButton()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        binding.correctMarksInput.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                // Typing into an empty field makes setText add a plus sign, which re-enters this
                // watcher. That nested pass sees a non-empty field in beforeTextChanged, so it
                // does not prepend again. For example, typing 4 shows +4 and stores 4 in
                // correctMarksInput.
                if (correctMarksWasEmpty) {
                    binding.correctMarksInput.setText("+$s")
                    binding.correctMarksInput.setSelection(binding.correctMarksInput.text.length)
                }
                // Runs in both the nested pass and the outer pass after a sign is added, so the
                // listener can be told twice for one keystroke.
                if (ViewUtils.isNotEmpty(binding.correctMarksInput.text.toString())) {
                    // Drops the sign when present, so "+4" is stored as "4".
                    correctMarksInput =
                        binding.correctMarksInput.text.toString().removePrefix("+")
                    val questionText = question
                    if (questionText != null) {
                        val marksText = correctMarksInput
                        if (marksText != null && ViewUtils.isNotEmpty(
                                questionText
                            ) && ViewUtils.isNotEmpty(
                                marksText
                            )
                        ) {
                            correctMarks = marksText.toDoubleOrNull()
                            val noOfQues = questionText.toIntOrNull()
                            val marks = correctMarks
                            if (noOfQues != null && marks != null) {
                                //Calculate and set the total marks based on the input
                                val totalMarks = noOfQues * marks
                                //Display the result in setMaxMarksLabel
                                binding.setMaxMarksLabel.text = totalMarks.toString()
                                listener?.onTotalMarksChanged(totalMarks)
                                listener?.onCorrectMarksChanged(marks)

                            }
                        }
                    }
                    binding.correctMarksError.visibility = View.GONE
                    binding.correctMarksLayout.background =
                        context?.resources?.getDrawable(R.drawable.shape_rectangle_gray_outline_r8)
                }
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Records the state before the change for the next afterTextChanged.
                correctMarksWasEmpty = TextUtils.isEmpty(s)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A lone plus means the digits were deleted, so both the field and the total are
                // cleared rather than leaving a bare sign.
                if (s.toString() == "+") {
                    binding.correctMarksInput.setText("")
                    binding.setMaxMarksLabel.setText("")
                }
            }
        })

        // Same sign handling with a minus: typing 1 shows -1 and reports 1.0 through
        // onIncorrectMarksChanged. Unlike the other watchers, it neither recalculates the total
        // nor updates the submit button.
        binding.incorrectMarksInput.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                if (incorrectMarksWasEmpty) {
                        binding.incorrectMarksInput.setText("-$s")
                        binding.incorrectMarksInput.setSelection(binding.incorrectMarksInput.text.length)
                }
                if (ViewUtils.isNotEmpty(binding.incorrectMarksInput.text.toString())){
                  val imm=binding.incorrectMarksInput.text.toString().removePrefix("-")
                  imm.toDoubleOrNull()?.let{listener?.onIncorrectMarksChanged(it)}
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                incorrectMarksWasEmpty= TextUtils.isEmpty(s)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A lone minus is cleared just as a lone plus is.
                if (s.toString() == "-") {
                    binding.incorrectMarksInput.setText("")
                }
            }
        })

        if (isEdit) {
            restoreEditState()
        } else {
            binding.headingFileCount.text = resources.getQuantityString(R.plurals.x_question_paper, 0, 0)
            // setText on the empty field passes through the watcher, which turns 4 into +4, so
            // substring(1) gives 4. The watcher reports nothing while no question count exists,
            // hence the explicit onCorrectMarksChanged call here. The incorrect field likewise
            // becomes -1 and reports 1.0.
            binding.correctMarksInput.setText("4")
            correctMarksInput = binding.correctMarksInput.text.toString().substring(1)
            correctMarksInput?.toDoubleOrNull()?.let { listener?.onCorrectMarksChanged(it) }
            binding.incorrectMarksInput.setText("1")
            val incorrectMarks  = binding.incorrectMarksInput.text.toString().substring(1).toDoubleOrNull()
            incorrectMarks?.let { listener?.onIncorrectMarksChanged(it) }

        }

        // Registered last, after the default or restored values are in place.
        setupSubmitListener()
    }

    /**
     * Fills the inputs from the arguments. Each setText passes through its watcher, so marks gain
     * their signs (4.0 becomes +4.0). The total is then written directly, for example 25 questions
     * at 4.0 give 100.0.
     */
    private fun restoreEditState() {
        binding.noOfQuestionsInput.setText(totalQuestions.toString())
        binding.correctMarksInput.setText(initialCorrectMarks.toString())
        binding.incorrectMarksInput.setText(initialIncorrectMarks.toString())
        binding.setMaxMarksLabel.setText((totalQuestions * initialCorrectMarks).toString())

        // Restore the file count and attachments
        val size = initialAttachments?.size
        binding.headingFileCount.text = size?.let {
            resources.getQuantityString(
                R.plurals.x_question_paper,
                it,
                it
            )
        }
        binding.userHintMessage.visibility = View.GONE

        // Each saved attachment is sorted by the format of its url into the photo or document
        // list, and the adapter ends up showing the list updated last. A format that is neither
        // goes into no list but still counts toward attachmentCount.
        initialAttachments?.let { attachments ->
            attachments.forEach { attachment ->
                val format = FileUtils.getFileFormat(attachment.url)
                if (FileUtils.isImageFile(format)) {
                    isPhotoPicked = true
                    photoAttachments!!.add(attachment)
                    attachmentAdapter?.updateList(photoAttachments!!)

                } else if (FileUtils.isDocumentFile(format)) {
                    documentAttachments!!.add(attachment)
                    attachmentAdapter?.updateList(documentAttachments!!)
                }
            }
            attachmentCount = attachments.size
        }

        // Update the submit button state
        updateSubmitButton()
    }

    /**
     * Creates both attachment lists empty, along with the adapter, which receives the batch code
     * or an empty string when there is none.
     */
    private fun setupAttachmentList() {
        binding.attachmentList.setHasFixedSize(true)
        binding.attachmentList.layoutManager = LinearLayoutManager(baseActivity)
        photoAttachments = ArrayList()
        documentAttachments = ArrayList()

        if (batch != null && batch?.batchCode != null) {
            attachmentAdapter =
                AdapterCallback(baseActivity, ArrayList(), batch!!.batchCode)
        } else {
            attachmentAdapter =
                AdapterCallback(baseActivity, ArrayList(), "")
        }
        binding.attachmentList.adapter = attachmentAdapter
        attachmentAdapter?.setListener(object : AdapterCallback.Listener {
            // The removed item is looked up in both lists and only non-empty ones are touched.
            // Each change reports the remaining list to the host and shows the add-files row
            // again, since that list now holds fewer files.
            override fun onItemRemoved(attachment: Attachment?) {
                photoAttachments?.let {
                    if (it.isNotEmpty()) {
                        (it as MutableCollection<Attachment?>).remove(attachment)
                        attachmentCount-- // Decrement the attachment count
                        attachmentAdapter?.notifyDataSetChanged()
                        binding.headingFileCount.text =
                            resources.getQuantityString(R.plurals.x_question_paper, it.size, it.size)
                        listener?.onAttachmentsChanged(it)
                        updateSubmitButton()
                        binding.disableAddFilesLayout.visibility = View.GONE
                        binding.addFilesLayout.visibility = View.VISIBLE
                    }
                    // When the last photo goes, the hint returns and the button turns grey;
                    // isPhotoPicked selects which list's emptying counts.
                    if (it.size == 0 && isPhotoPicked) {
                        binding.headingFileCount.text = resources.getQuantityString(
                            R.plurals.x_question_paper,
                            it.size,
                            it.size
                        )
                        binding.userHintMessage.visibility = View.VISIBLE
                        binding.doneButton.background =
                            context?.resources?.getDrawable(R.drawable.rounded_corner_bg)
                        binding.disableAddFilesLayout.visibility = View.GONE
                        binding.addFilesLayout.visibility = View.VISIBLE

                    }
                }
                documentAttachments?.let {
                    if (it.isNotEmpty()) {
                        (it as MutableCollection<Attachment?>).remove(attachment)
                        attachmentAdapter?.notifyDataSetChanged()
                        attachmentCount--
                        binding.headingFileCount.text =
                            resources.getQuantityString(R.plurals.x_question_paper, it.size, it.size)
                        listener?.onAttachmentsChanged(it)
                        updateSubmitButton()
                        binding.disableAddFilesLayout.visibility = View.GONE
                        binding.addFilesLayout.visibility = View.VISIBLE
                    }
                    if (it.size == 0 && !isPhotoPicked) {
                        binding.headingFileCount.text = resources.getQuantityString(R.plurals.x_question_paper, it.size, it.size)
                        binding.userHintMessage.visibility = View.VISIBLE
                        binding.doneButton.background =
                            context?.resources?.getDrawable(R.drawable.rounded_corner_bg)
                        binding.disableAddFilesLayout.visibility = View.GONE
                        binding.addFilesLayout.visibility = View.VISIBLE
                    }
                }
            }

            override fun onAttachmentsEmptied() {
                enableAttachmentAdapter()
            }
        })
    }

    /**
     * Runs component injection and registers the root view, then builds the picker. Its image and
     * document results are copied into ArrayLists and handed to addPhotos or addDocuments.
     */
    private fun initPickerUtil(view: View) {
        buildComponent().inject(this)
        setParentView2(view as ViewGroup)
        val context = requireContext()

        // Called with the image uris returned by the photo picker
        val imagesSelectedCallback: (List<Uri>) -> Unit = { imageUris ->
            addPhotos(ArrayList(imageUris))
        }

        // Called with the document uris returned by the document picker
        val documentsSelectedCallback: (List<Uri>) -> Unit = { documentUris ->
            addDocuments(ArrayList(documentUris))
        }

        pickerUtil = PickerUtil(
            context, 10, this,
            imagesSelectedCallback,
            documentsCallback = documentsSelectedCallback
        )
    }

    /**
     * The flag must be set before merging, because mergeSelectedUris filters by it.
     */
    private fun addPhotos(uriList: ArrayList<Uri>) {
        isPhotoPicked = true
        mergeSelectedUris(uriList, photoAttachments)
    }

    private fun addDocuments(uriList: ArrayList<Uri>) {
        isPhotoPicked = false
        mergeSelectedUris(uriList, documentAttachments)
    }

    /**
     * Refuses while documents exist; a null list means setup has not run yet, and nothing happens.
     */
    private fun checkAndOpenPhotoPicker() {
        hideKeyboard()
        documentAttachments?.let {
            if (it.size > 0) {
                showToast(getString(R.string.only_similar_filetype_allowed))
            } else {
                openPhotoPicker()
            }
        }
    }
    private fun checkAndOpenDocumentPicker() {
        hideKeyboard()
        photoAttachments?.let {
            if (it.size > 0) {
                showToast(getString(R.string.only_similar_filetype_allowed))
            } else {
                openDocumentPicker()
            }
        }
    }
    /**
     * Treats uriList as the user's whole current selection. An existing attachment with a local
     * path is kept if its uri was selected again, and taken out of the set so it is not added
     * twice. Otherwise it is dropped. Attachments without a local path stay untouched. For
     * example, list A,B and selection B,C end as B,C.
     */
    private fun mergeSelectedUris(uriList: ArrayList<Uri>?, attachments: ArrayList<Attachment>?) {
        val selectedImageUris: MutableSet<Uri> = HashSet<Uri>()
        if (uriList != null) {
            for (uri in uriList) {
                val photoPath = FileUtils.getPathFromUri(requireContext(), uri.toString())
                // The extension is taken from the last dot of the file name, so "scan.v2.pdf"
                // gives ".pdf".
                val extension = extensionOf(photoPath)
                // Uris of the wrong kind for the current picker are ignored.
                if (isPhotoPicked) {
                    if (FileUtils.isImageFile(extension)) {
                        selectedImageUris.add(uri)
                    }
                } else {
                    if (FileUtils.isDocumentFile(extension)){
                        selectedImageUris.add(uri)
                    }
                }
            }
        }

        val removedImages: MutableList<Attachment> = ArrayList()
        attachments?.let {
            for (attachment in attachments) {
                if (attachment.localPath.isNotEmpty()) {
                    if (selectedImageUris.contains(attachment.pathUri)) {
                        selectedImageUris.remove(attachment.pathUri)
                    } else {
                        removedImages.add(attachment)
                    }
                }
            }
        }
        attachments?.removeAll(removedImages)

        attachments?.let {
            // The cap is checked after removals, so a refusal keeps those removals and adds
            // nothing; for example, 8 kept plus 3 new is 11 and is refused.
            if (it.size + selectedImageUris.size > 10) {
                showMaxFilesReached()
                return
            } else {
                binding.disableAddFilesLayout.visibility = View.GONE
                binding.addFilesLayout.visibility = View.VISIBLE
            }
        }

        // New files are appended in HashSet iteration order, which is not the order they were
        // picked.
        for (uri in selectedImageUris) {
            attachments?.add(FileUtils.createAttachment(uri.toString(), requireContext()))
        }

        attachments?.let {
            binding.userHintMessage.visibility=View.GONE
            attachmentAdapter?.updateList(it)
        }

    }

    /**
     * At 10 photos the picker stays closed and the add-files row is swapped for its disabled twin.
     * Outside edit mode, attachmentCount is reset each time the picker opens.
     */
    private fun openPhotoPicker() {

        photoAttachments?.let {
            if (it.size >= 10) {
                showMaxFilesReached()
            } else {
                binding.disableAddFilesLayout.visibility = View.GONE
                binding.addFilesLayout.visibility = View.VISIBLE
                if (!isEdit) {
                    attachmentCount = 0
                }
                pickerUtil.openPicker("photo", true)
            }
        }
    }

    /**
     * Swaps the add-files row for the disabled one, whose click repeats the same message.
     */
    private fun showMaxFilesReached() {
        binding.disableAddFilesLayout.visibility = View.VISIBLE
        binding.addFilesLayout.visibility = View.GONE
        onMessageAction(getString(R.string.max_10_files_can_be_added))
    }

    /**
     * Document counterpart of openPhotoPicker, with the same cap of 10.
     */
    private fun openDocumentPicker() {
        documentAttachments?.let {
            if (it.size >= 10) {
                showMaxFilesReached()
            } else {
                binding.disableAddFilesLayout.visibility = View.GONE
                binding.addFilesLayout.visibility = View.VISIBLE
                if (!isEdit) {
                    attachmentCount = 0
                }
                pickerUtil.openPicker("document", true)
            }
        }

    }

    /**
     * Names the capture from the current date and time. Up to Android 10 it targets a file in the
     * external storage root, shared through the FileProvider authority from resources. Above that
     * it inserts a MediaStore image row, named by dateString alone, and passes its content uri.
     * The read and write grants let the camera app write to that uri.
     */
    private fun launchCamera() {
        val calendar = Calendar.getInstance()
        val nowDate = calendar.time

        val dateStringFormat = getString(R.string.comma_separated_full_date_time)
        val dateString = String.format(
            dateStringFormat,
            DateTimeUtils.formatDate(nowDate, DateTimeUtils.DATE_FORMAT),
            DateTimeUtils.formatDate(nowDate, DateTimeUtils.TIME_FORMAT)
        )
        val cameraImageName = "practiceTest $dateString.png"
        cameraImageFile =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) File(
                Environment.getExternalStorageDirectory(), cameraImageName
            ) else null
        cameraImageUri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val resolver = requireContext().contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, dateString)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        } else {
            if (cameraImageFile != null) FileProvider.getUriForFile(
                requireContext(),
                resources.getString(R.string.classplus_provider_authority),
                cameraImageFile!!
            ) else null
        }

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)

        // The result comes back to onActivityResult under the same code 1234.
        startActivityForResult(intent, 1234)
    }
    /**
     * Shows the sheet as a child fragment, with this fragment as its listener.
     */
    fun showUploadBottomSheet() {
        // Show BottomSheetFragment
        val bottomSheetFragment = UploadQuePaperBottomSheet.newInstance()

        // Set the listener
        bottomSheetFragment.setListener(this)
        bottomSheetFragment.show(childFragmentManager, "UploadQuePaperBottomSheet")
    }
    /**
     * Returns the text from the last dot, dot included, but only when that dot lies in the last
     * path segment. For example, scan.v2.pdf gives .pdf, while /dir.v1/scan, or a name with no
     * dot, gives an empty string.
     */
    private fun extensionOf(path: String): String {
        val dot = path.lastIndexOf('.')
        return if (dot > path.lastIndexOf('/')) path.substring(dot) else ""
    }
    /**
     * Replaces the adapter row whose localPath matches, but only for image extensions. Photos are
     * searched first, and documents only when no photos exist; the index found is used as the
     * adapter position. Nothing happens if either list is null or no path matches.
     */
    fun updateAttachmentInList(attachment: Attachment) {
        val extension = extensionOf(attachment.localPath)
        if (FileUtils.isImageFile(extension)) {
            photoAttachments?.let { photoAttachments ->
                documentAttachments?.let {
                    if (photoAttachments.size > 0) {
                        for (i in photoAttachments.indices) {
                            if (photoAttachments[i].localPath == attachment.localPath) {
                                attachmentAdapter?.updateAttachment(i, attachment)
                                break
                            }
                        }
                    } else if (it.size > 0) {
                        for (i in it.indices) {
                            if (it[i].localPath == attachment.localPath) {
                                attachmentAdapter?.updateAttachment(i, attachment)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only granted results act, with each code resuming the action that asked for it; a denial
     * does nothing here.
     */
    override fun onPermissionResult(permission: Int, granted: Boolean) {
        super.onPermissionResult(permission, granted)
        if (granted) {
            when (permission) {
                2134 ->
                    checkAndOpenPhotoPicker()
                3124 -> checkAndOpenDocumentPicker()
                4123 -> enableAttachmentAdapter()
                1234 -> launchCamera()
            }
        }
    }
    private fun enableAttachmentAdapter() {
        attachmentAdapter?.setEnabled(true)
    }

    /**
     * Marks missing fields in red and shows messages, but only the final combined check decides.
     * The host gets onSubmitRequested, and the analytics event is sent, only with questions,
     * correct marks, a total, at least one file and correctMarks not equal to 0.0.
     */
    fun onSubmitClicked(view: View?) {

        // This message does not stop the method; the final check repeats the attachment test.
        if (documentAttachments != null || photoAttachments != null) {
            if (documentAttachments?.size == 0 && photoAttachments?.size == 0) {
                onMessageAction(getString(R.string.please_select_one_attachment))
            }
        }
        if (binding.noOfQuestionsInput.text.toString().isEmpty()) {
            onMessageAction(getString(R.string.please_fill_no_of_questions))
            binding.noQuestionsError.visibility = View.VISIBLE
            binding.noOfQuestionsLayout.background =
                context?.resources?.getDrawable(R.drawable.shape_rectangle_red_outline)
        }else{
            binding.noQuestionsError.visibility = View.GONE
            binding.noOfQuestionsLayout.background = context?.resources?.getDrawable(R.drawable.shape_rectangle_gray_outline_r8)
        }
        // Correct marks count as missing only when questions are filled in; with both fields
        // empty, only the question error shows.
        val quesMark = binding.correctMarksInput.text.toString().isEmpty() && ViewUtils.isNotEmpty(binding.noOfQuestionsInput.text.toString())
        if (quesMark || correctMarks == 0.0) {
            binding.correctMarksError.visibility = View.VISIBLE
            binding.correctMarksLayout.background =
                context?.resources?.getDrawable(R.drawable.shape_rectangle_red_outline)
        }else{
            binding.correctMarksError.visibility = View.GONE
            binding.correctMarksLayout.background = context?.resources?.getDrawable(R.drawable.shape_rectangle_gray_outline_r8)
        }
        if (photoAttachments != null && documentAttachments != null) {
            if (ViewUtils.isNotEmpty(binding.noOfQuestionsInput.text.toString()) && ViewUtils.isNotEmpty(
                    binding.correctMarksInput.text.toString()) && ViewUtils.isNotEmpty(
                    binding.setMaxMarksLabel.text.toString()) && (photoAttachments!!.size > 0 || documentAttachments!!.size > 0) && correctMarks != 0.0) {
                binding.doneButton.background =
                    context?.resources?.getDrawable(R.drawable.rounded_blue_corner_bg)
                listener?.onSubmitRequested()
                if (isEdit) {
                    trackUploadEvent("batch_dpp_edit_save_paper")
                } else {
                    trackUploadEvent("batch_dpp_save_paper")
                }
            }else{
                binding.doneButton.background =
                    context?.resources?.getDrawable(R.drawable.rounded_corner_bg)
            }
        }
    }

    /**
     * Tracks edit and create separately, then reopens the upload sheet.
     */
    fun onAddFileClicked(view: View?) {
        if (isEdit) {
            trackUploadEvent("batch_dpp_edit_files_added")
        } else {
            trackUploadEvent("batch_dpp_add_file")
        }
        showUploadBottomSheet()
    }

    fun onMaxFilesClicked(view: View?) {
        onMessageAction(getString(R.string.max_10_files_can_be_added))
    }

    /**
     * Swaps the toggle buttons and hides the attachment list; hideUploadOptions does the reverse
     * and shows the list again.
     */
    fun showUploadOptions(view: View?) {
        binding.collapsingButtonHide.visibility = View.VISIBLE
        binding.collapsingButtonShow.visibility = View.GONE
        binding.attachmentList.visibility = View.GONE
    }

    fun hideUploadOptions(view: View?) {
        binding.collapsingButtonHide.visibility = View.GONE
        binding.collapsingButtonShow.visibility = View.VISIBLE
        binding.attachmentList.visibility = View.VISIBLE
    }
    /**
     * Only recolours the button. onSubmitClicked still runs its own checks, including the 0.0
     * marks test that this method does not make.
     */
    private fun updateSubmitButton() {
        // Only update once both attachment lists exist
        val documentAttachments = this.documentAttachments
        val photoAttachments = this.photoAttachments

        if (documentAttachments != null && photoAttachments != null) {
            // Validate all required fields
            val isQuestionsValid = ViewUtils.isNotEmpty(binding.noOfQuestionsInput.text.toString())
            val isCorrectMarksValid = ViewUtils.isNotEmpty(binding.correctMarksInput.text.toString())
            val isMaxMarksValid = ViewUtils.isNotEmpty(binding.setMaxMarksLabel.text.toString())
            val hasAttachments = photoAttachments.size > 0 || documentAttachments.size > 0

            // Check if all conditions for enabling the submit button are met
            if (isQuestionsValid && isCorrectMarksValid && isMaxMarksValid && hasAttachments) {
                binding.doneButton.background = context?.resources?.getDrawable(R.drawable.rounded_blue_corner_bg)
            } else {
                binding.doneButton.background = context?.resources?.getDrawable(R.drawable.rounded_corner_bg)
            }
        }
    }
    /**
     * A successful capture adds one photo unless that would exceed 10. Then, for any result, the
     * heading shows the document count if documents exist and the photo count otherwise, and the
     * host is told which list it is. With both lists empty the heading is left as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("onActivityResult", "resultCode : $resultCode")

        // Handle the camera capture result
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            // Above Android 10 the MediaStore content uri is kept; otherwise a file uri is built
            // from the file, not the FileProvider uri given to the camera.
            val capturedImageUri: Uri? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                cameraImageUri
            } else {
                if (cameraImageFile != null) Uri.fromFile(cameraImageFile) else null
            }

            // Add the new photo attachment
            photoAttachments?.let {
                // Refusing returns early, which skips the heading and submit button updates below.
                if (it.size + 1 > 10) {
                    showMaxFilesReached()
                    return
                } else {
                    binding.disableAddFilesLayout.visibility = View.GONE
                    binding.addFilesLayout.visibility = View.VISIBLE
                }
            }
            photoAttachments?.add(FileUtils.createAttachment(capturedImageUri.toString(), requireContext()))
            // Update the adapter
            photoAttachments?.let {
                binding.userHintMessage.visibility = View.GONE
                attachmentAdapter?.updateList(it)
            }

        }

        // Update the file count and the add-files state
        photoAttachments?.let { photoList ->
            documentAttachments?.let { docList ->
                when {
                    docList.size > 0 -> {
                        binding.headingFileCount.text = resources.getQuantityString(
                            R.plurals.x_question_paper, docList.size, docList.size
                        )
                        listener?.onAttachmentsChanged(docList) // Notify listener
                    }

                    photoList.size > 0 -> {
                        binding.headingFileCount.text = resources.getQuantityString(
                            R.plurals.x_question_paper, photoList.size, photoList.size
                        )
                        listener?.onAttachmentsChanged(photoList) // Notify listener
                    }
                }
                // Adding stays disabled while either list holds 10 or more files.
                if (docList.size >= 10) {
                    binding.disableAddFilesLayout.visibility = View.VISIBLE
                    binding.addFilesLayout.visibility = View.GONE
                } else if (photoList.size >= 10) {
                    binding.disableAddFilesLayout.visibility = View.VISIBLE
                    binding.addFilesLayout.visibility = View.GONE
                } else {
                    binding.disableAddFilesLayout.visibility = View.GONE
                    binding.addFilesLayout.visibility = View.VISIBLE
                }
            }
        }

        // Check and update the submit button state
        updateSubmitButton()
    }

    /**
     * The host context must implement PaperListener; otherwise attaching fails with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PaperListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }
}
