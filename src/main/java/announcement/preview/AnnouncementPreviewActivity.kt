/*
 * Shows one announcement passed in as a serialized NoticeHistoryItem, with its text, author line
 * and a tappable list of its linked attachments. A presenter taken from the application graph is
 * attached in onCreate and detached in onDestroy. It formats what is shown, says whether the user
 * wrote the notice (only then are edit and delete visible) and carries out the edit or delete. The
 * presenter answers through the view methods: delete posts RefreshEvent and closes with RESULT_OK,
 * while edit updates the text in place, posts RefreshEvent and sets RESULT_OK but keeps the screen
 * open.
 */
package announcement.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ErrorLogger
import app.dialog.InputDialogFragment
import app.ui.binding.AnnouncementHistoryPreviewBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import events.RefreshEvent

/**
 * An announcement opened from its row: its text, author line and attachments; its author edits the
 * text or deletes it (AnnouncementPreviewPresenter). The lists reload (RefreshEvent) after either.
 */
class AnnouncementPreviewActivity : BaseActivity(), AnnouncementPreviewView {

    private lateinit var binding: AnnouncementHistoryPreviewBinding
    private lateinit var presenter: AnnouncementPreviewPresenterImpl<AnnouncementPreviewView>
    private lateinit var notice: NoticeHistoryItem
    /**
     * This view is looked up again on each read. Both the initial bind and the edit dialog read
     * through it.
     */
    private val text: TextView get() = findViewById(R.id.tv_announcement_text)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnnouncementHistoryPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The notice must come as the PARAM_NOTICE extra; without it this cast fails and the
        // screen does not open.
        notice = intent.getSerializableExtra(PARAM_NOTICE) as NoticeHistoryItem
        @Suppress("UNCHECKED_CAST")
        presenter = ClassplusApplication.getInstance().graph.get(AnnouncementPreviewPresenterImpl::class.java) as AnnouncementPreviewPresenterImpl<AnnouncementPreviewView>
        // The presenter is attached before it is asked for the title and the author line.
        presenter.onAttach(this)
        binding.toolbar.title = presenter.getAnnouncementTitle()
        text.text = notice.description
        findViewById<TextView>(R.id.tv_announcement_details).text = presenter.formatAuthorAndDate(notice.time, notice.tutorName)
        // Attachments with a null or empty url are dropped, so every row has a link to open. If
        // none remain, the "no attachments" text shows instead of the list.
        val files = notice.attachments.orEmpty().filter { !it.url.isNullOrEmpty() }
        binding.noAttachmentsText.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        binding.attachmentsRecycler.layoutManager = LinearLayoutManager(this)
        binding.attachmentsRecycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = files.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val url = files[position].url
                (holder.itemView as TextView).text = files[position].fileName ?: presenter.getAttachmentFileName(url)
                holder.itemView.setOnClickListener { ErrorLogger.openUrl(this@AnnouncementPreviewActivity, url) }
            }
        }
        // Edit and delete show only when the presenter finds that the current user wrote the
        // notice. Their click listeners are set in either case.
        findViewById<View>(R.id.ll_author_actions).visibility = if (presenter.isCurrentUserAnnouncement(notice.tutorUserId)) View.VISIBLE else View.GONE
        findViewById<View>(R.id.btn_delete).setOnClickListener { presenter.deleteAnnouncement(notice.id) }
        findViewById<View>(R.id.btn_edit).setOnClickListener { editText() }
    }

    private fun editText() {
        val dialog = InputDialogFragment.newInstance(getString(R.string.edit_announcement), getString(R.string.cancel), getString(R.string.save),
            getString(R.string.enter_message), true, text.text.toString())
        dialog.setListener(object : InputDialogFragment.InputDialogListener {
            override fun onConfirmation(inputValue: String) {
                // Blank input only shows the hint again as a toast, and nothing is sent.
                if (inputValue.isBlank()) return showToast(getString(R.string.enter_message))
                // -1 means the screen was opened without a course id, which the presenter receives
                // as null.
                val courseId = intent.getIntExtra(PARAM_COURSE_ID, -1).takeIf { it != -1 }
                // The text is trimmed and the notice's attachments are sent back as they are, so
                // an edit changes only the text.
                presenter.editOnlineCourseAnnouncement(courseId, notice.id, inputValue.trim(), notice.attachments)
            }
            override fun onCancel() {}
        })
        dialog.show(supportFragmentManager, InputDialogFragment.TAG)
    }

    override fun showProgress() = showLoading()
    override fun hideProgress() = hideLoading()
    override fun showError(resId: Int) = showToast(getString(resId))

    /**
     * After a delete the lists reload through RefreshEvent, and the caller gets RESULT_OK as the
     * screen closes.
     */
    override fun onAnnouncementDeleted() {
        ClassplusApplication.getInstance().getRxBus().post(RefreshEvent())
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The shown text and the held notice both take the new description, so a later edit starts
     * from it. The screen stays open.
     */
    override fun onAnnouncementEdited(description: String?) {
        text.text = description
        notice.description = description
        ClassplusApplication.getInstance().getRxBus().post(RefreshEvent())
        setResult(Activity.RESULT_OK)
    }

    /** The batch's (or course's) name the list was opened with, else "Announcement". */
    override fun getAnnouncementTitle(): String = intent.getStringExtra(PARAM_TITLE) ?: getString(R.string.announcement)

    override fun onDestroy() {
        // Detaching first stops the presenter from calling back into a screen that is being
        // destroyed.
        presenter.onDetach()
        super.onDestroy()
    }

    companion object {
        const val PARAM_NOTICE = "PARAM_NOTICE"
        const val PARAM_TITLE = "PARAM_TITLE"
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"

        @JvmStatic
        fun start(context: Context, notice: NoticeHistoryItem, title: String?, courseId: Int?) {
            context.startActivity(Intent(context, AnnouncementPreviewActivity::class.java).putExtra(PARAM_NOTICE, notice)
                .putExtra(PARAM_TITLE, title).apply { courseId?.let { putExtra(PARAM_COURSE_ID, it) } })
        }
    }
}
