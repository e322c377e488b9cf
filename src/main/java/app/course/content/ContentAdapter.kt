/*
 * Shows a mixed list of course content in a RecyclerView: folders, videos, documents, tests and
 * two kinds of live video rows. getItemViewType maps each item's type to a layout resource id.
 * onCreateViewHolder inflates that layout and picks the matching holder, and onBindViewHolder
 * sends the item to a bind method for its type, which fills the views from the ContentBaseModel.
 * User actions go to ContentListener, and holders that register clicks in init look up the item in
 * the shared contentList by absoluteAdapterPosition. For downloadable videos, the state from the
 * OfflineManager is copied into the model's status before icons are chosen. openContent starts pdf
 * or zip downloads, and a single adapter-wide flag lets only one zip download run at a time.
 */
package app.course.content

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.course.Label
import co.classplus.app.ui.common.offline.manager.OfflineManager
import co.classplus.app.ui.common.videostore.batchdetail.FileDownloadWorker
import co.stan.xxnzg.R
import java.io.File
import java.util.ArrayList
import app.common.utils.ViewUtils
import app.common.utils.ShareHelper
import app.common.utils.AppUtils
import app.common.utils.DocumentHelper
import app.common.utils.DownloadCallback
import app.common.utils.ErrorLogger
import app.common.utils.FileUtils
import app.common.utils.ImageUtils
import app.common.utils.TestConstants

/**
 * The constructor list becomes the private contentList. isUnlocked hides the per-item lock on
 * document, test and video rows but is not checked for live rows. isAttemptsHidden keeps bindTest
 * from showing the attempts-remaining and re-attempt views. viewMode is only stored here as a
 * public property.
 */
class ContentAdapter(
    contentList: ArrayList<ContentBaseModel>,
    val contentListener: ContentListener,
    private val isUnlocked: Boolean = false,
    private val isAttemptsHidden: Boolean = false,
    val viewMode: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the same ArrayList instance the caller passed in, so clearContent and addContent
     * change the caller's list too. Nullable, so every reader goes through ?. or !!.
     */
    private var contentList: ArrayList<ContentBaseModel>? = contentList

    /**
     * Set from the parent in every onCreateViewHolder call. The video bind methods read it for
     * formatDuration, so it must not be read before the first holder has been created, or the
     * lateinit access throws.
     */
    lateinit var context: Context
    /**
     * Stays null until setOfflineManager is called. While it is null, each getDownload lookup
     * yields null and the model's stored status is used unchanged.
     */
    private var offlineManager: OfflineManager? = null

    /**
     * Shared by every row. downloadZip sets it before enqueuing work and clears it only when the
     * observed WorkInfo reaches a finished state, so a second zip request in between is refused
     * with a toast.
     */
    private var isDownloadInProgress = false

    /**
     * Empties the list in place and rebinds everything; getItemCount then returns 0 until
     * addContent adds items.
     */
    fun clearContent() {
        contentList?.clear()
        notifyDataSetChanged()
    }
    /**
     * Binds a LIVE item whose getCourseLiveVideos flag passes ViewUtils.isTrue, in a
     * CourseLiveVideoViewHolder. Each emblem view is shown only when its emblem is non-null and
     * has text, and its text and color are set only in that case.
     */
    private fun bindCourseLiveVideo(holder: RecyclerView.ViewHolder, model: ContentBaseModel) {
        holder as CourseLiveVideoViewHolder

        ImageUtils.loadImage(holder.thumbnail, model.getThumbnailUrl(), R.drawable.course_placeholder)

        holder.title.text = model.getName()

        // Visibility is decided first and the text is written only when visible, so a recycled row
        // that hides the duration keeps stale text that is never shown.
        holder.duration.visibility =
            ViewUtils.toVisibility(ViewUtils.hasText(model.getDuration()))
        if (holder.duration.visibility == View.VISIBLE) {
            holder.duration.text = AppUtils.formatDuration(model.getDuration(), context)
        }

        holder.facultyName.text = model.getCreatedByText()
        // Hidden when the trial emblem is null or its text is empty. The text color falls back to
        // the white color resource when the emblem gives none.
        holder.trialLabel.visibility = ViewUtils.toVisibility(if (model.getEmblemTrial() != null) ViewUtils.hasText(model.getEmblemTrial()?.getText()) else false)
        if (holder.trialLabel.visibility == View.VISIBLE) {
            holder.trialLabel.text = model.getEmblemTrial()?.getText()
            ImageUtils.setTextColor(
                holder.trialLabel,
                model.getEmblemTrial()?.getColor(),
                ImageUtils.getHexColor(context, R.color.white)
            )
            // The background tint is applied only when a bgColor string is present. That string
            // must be accepted by Color.parseColor (for example "#RRGGBB"), since this call sits
            // outside any try block.
            if (ViewUtils.hasText(model.getEmblemTrial()?.getBgColor())) {
                ImageUtils.setDrawableColor(
                    holder.trialLabel.background,
                    Color.parseColor(model.getEmblemTrial()?.getBgColor())
                )
            }
        }

        // The date emblem uses the same null-or-empty rule. The visibility line inside the if sets
        // a value that was already VISIBLE.
        holder.dateLive.visibility = ViewUtils.toVisibility(if (model.getEmblem() != null) ViewUtils.hasText(model.getEmblem()?.getText()) else false)
        if (holder.dateLive.visibility == View.VISIBLE) {
            holder.dateLive.visibility = View.VISIBLE
            holder.dateLive.text = model.getEmblem()?.getText()

            ImageUtils.setTextColor(
                holder.dateLive,
                model.getEmblem()?.getColor(),
                ImageUtils.getHexColor(context, R.color.white)
            )
        }

        // joinedLive and the separator dot use the same condition, so the dot only shows together
        // with the second emblem's text.
        holder.joinedLive.visibility = ViewUtils.toVisibility(if (model.getEmblem2() != null) ViewUtils.hasText(model.getEmblem2()?.getText()) else false)
        holder.dot.visibility = ViewUtils.toVisibility(if (model.getEmblem2() != null) ViewUtils.hasText(model.getEmblem2()?.getText()) else false)
        if (holder.joinedLive.visibility == View.VISIBLE) {
            holder.joinedLive.visibility = View.VISIBLE
            holder.joinedLive.text = model.getEmblem2()?.getText()

            ImageUtils.setTextColor(
                holder.joinedLive,
                model.getEmblem2()?.getColor(),
                ImageUtils.getHexColor(context, R.color.white)
            )
        }

        // The third emblem fills the enrolled text under the same rule, with white as the fallback
        // color.
        holder.enrolled.visibility = ViewUtils.toVisibility(if (model.getEmblem3() != null) ViewUtils.hasText(model.getEmblem3()?.getText()) else false)
        if (holder.enrolled.visibility == View.VISIBLE) {
            holder.enrolled.visibility = View.VISIBLE
            holder.enrolled.text = model.getEmblem3()?.getText()
            ImageUtils.setTextColor(
                holder.enrolled,
                model.getEmblem3()?.getColor(),
                ImageUtils.getHexColor(context, R.color.white)
            )
        }

        // The menu is shown only when isDeletable equals the YES value. The click listener is
        // attached either way, but a GONE view receives no taps.
        holder.menuOption.visibility =
            if (model.isDeletable() == TestConstants.YesNo.YES.value) View.VISIBLE else View.GONE
        holder.menuOption.setOnClickListener {
            contentListener.onCourseLiveDelete(model)
        }

        // A row tap reports onItemOpen first and onContentChanged second, the same order used by
        // the other row types.
        holder.itemView.setOnClickListener {
            contentListener.onItemOpen(model)
            contentListener.onContentChanged(model)
        }

        // The download controls appear only when all three hold: the item is downloadable, its
        // video type is one of the two host types checked, and it has a non-empty URL. Otherwise
        // the whole downloading layout is hidden.
        if (model.isDownloadable() == TestConstants.YesNo.YES.value && (model.getVideoType() == ShareHelper.VideoHostType.JW_PLAYER.type || model.getVideoType() == ShareHelper.VideoHostType.EXO_HOSTED.type) && !TextUtils.isEmpty(
                model.getUrl()
            )
        ) {
            holder.downloadingLayout.visibility = View.VISIBLE
            // When the OfflineManager holds a download for this URL, its state is copied into the
            // model. A status of -200 is overwritten only by states 1, 3, 4 or 5. For example,
            // status -200 with state 2 stays -200, while status 0 with state 2 becomes 2.
            if (offlineManager?.getDownload(Uri.parse(model.getUrl())) != null) {
                // -1 is the default kept if the repeated lookup returns null.
                var state = -1
                val download = offlineManager?.getDownload(Uri.parse(model.getUrl()))
                if (download != null) {
                    state = download.state
                }
                if (model.getStatus() != -200) {
                    model.setStatus(state)
                }
                if (state == 1 || state == 3 || state == 4 || state == 5) {
                    model.setStatus(state)
                }
            }
            // The model status alone picks which of the button and the spinner is visible and
            // which icon the button shows.
            when (model.getStatus()) {
                // Statuses 2 and 0 show the spinner. The button becomes INVISIBLE rather than
                // GONE, so it keeps its space in the layout.
                2, 0 -> {
                    holder.downloadButton.visibility = View.INVISIBLE
                    holder.downloadProgress.visibility = View.VISIBLE
                }

                // Status 4 shows the button with the red cross icon. A click on it then passes
                // delete = true to onDownloadClick.
                4 -> {
                    holder.downloadButton.visibility = View.VISIBLE
                    holder.downloadProgress.visibility = View.GONE
                    holder.downloadButton.setImageDrawable(
                        ErrorLogger.getDrawable(
                            R.drawable.ic_close_cross_red,
                            holder.itemView.context
                        )
                    )
                }

                // Status 3 hides both views. The done icon is set but stays unseen while the
                // button is GONE.
                3 -> {
                    holder.downloadButton.visibility = View.GONE
                    holder.downloadProgress.visibility = View.GONE
                    holder.downloadButton.setImageDrawable(
                        ErrorLogger.getDrawable(
                            R.drawable.ic_offline_download_done,
                            holder.itemView.context
                        )
                    )
                }

                else -> {
                    // Every other status, including -200, -1, 1 and 5, shows the plain download
                    // icon.
                    holder.downloadButton.visibility = View.VISIBLE
                    holder.downloadProgress.visibility = View.GONE
                    holder.downloadButton.setImageDrawable(
                        ErrorLogger.getDrawable(
                            R.drawable.ic_offline_dowload,
                            holder.itemView.context
                        )
                    )
                }
            }
        } else {
            holder.downloadingLayout.visibility = View.GONE
        }
        // A tap on the spinner always reports delete = true, whatever the current status.
        holder.downloadProgress.setOnClickListener {
            contentListener.onDownloadClick(model, true)
        }

        // For statuses other than 4 and 3, the tap swaps the button for the spinner at once,
        // before the listener runs. The model status is not changed here, so the next bind
        // recomputes it from the OfflineManager.
        holder.downloadButton.setOnClickListener {
            if (!(model.getStatus() == 4 || model.getStatus() == 3)) {
                holder.downloadButton.visibility = View.GONE
                holder.downloadProgress.visibility = View.VISIBLE
            }
            contentListener.onDownloadClick(model, model.getStatus() == 4)
        }
    }

    /**
     * Binds a DOCUMENT item. Name, description, thumbnail, lock, update badge and student lock are
     * all set on every bind, so recycled rows carry no stale state. The download button then
     * follows the format rules in bindDownloadButton.
     */
    private fun bindDocument(holder: RecyclerView.ViewHolder, model: ContentBaseModel) {
        with(holder as DocumentViewHolder) {
            docName.text = model.getName()

            // TextUtils.isEmpty treats null and "" alike, so either one hides the description.
            if (TextUtils.isEmpty(model.getDescription())) {
                docDescription.visibility = View.GONE
            } else {
                docDescription.visibility = View.VISIBLE
                docDescription.text = model.getDescription()
            }

            // For image formats the file's own URL is loaded as a cropped thumbnail. Any other
            // format shows a static icon from FileUtils.getFormatIcon, centered without cropping.
            if (FileUtils.isImageFormat(model.getFormat())) {
                thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
                ImageUtils.loadImage(
                    thumbnail,
                    model.getUrl(),
                    R.drawable.course_placeholder
                )
            } else {
                thumbnail.scaleType = ImageView.ScaleType.CENTER_INSIDE
                thumbnail.setImageResource(FileUtils.getFormatIcon(model.getFormat()))
            }

            // The lock is hidden when the adapter is unlocked or the item's locked value is
            // anything other than YES.
            if (isUnlocked || model.getLocked() != TestConstants.YesNo.YES.value) {
                lockIcon.visibility = View.GONE
            } else {
                lockIcon.visibility = View.VISIBLE
            }

            // The badge is shown for any non-empty action type. ADD and DELETE are matched
            // ignoring case. The when has no else branch, so any other value leaves the text and
            // color from the view's previous bind.
            if (!TextUtils.isEmpty(model.getActionType())) {
                updateStatus.visibility = View.VISIBLE
                when {
                    model.getActionType()
                        ?.equals(TestConstants.UpdateStatusType.ADD.updateStatus, true) == true -> {
                        // The string comes from the application context, while the color is
                        // resolved against the row's own context.
                        updateStatus.text = ClassplusApplication.appContext.getString(R.string.plus_add)
                        updateStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.update_status_add
                            )
                        )
                    }

                    model.getActionType()
                        ?.equals(TestConstants.UpdateStatusType.DELETE.updateStatus, true) == true -> {
                        updateStatus.text =
                            ClassplusApplication.appContext.getString(R.string.minus_delete)
                        updateStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.update_status_delete
                            )
                        )
                    }
                }
            } else {
                updateStatus.visibility = View.GONE
            }

            // INVISIBLE rather than GONE keeps the student-lock slot's width, so the row layout
            // does not shift between locked and unlocked items.
            if (model.isLockedForStudent() == TestConstants.YesNo.YES.value) {
                studentLock.visibility = View.VISIBLE
            } else {
                studentLock.visibility = View.INVISIBLE
            }
            // Resolves to the holder's own method through the with receiver. It sets the
            // visibility and click listener of the download icon.
            bindDownloadButton(model)
        }
    }

    /**
     * Binds a FOLDER item. It chooses the icon, builds a summary of how many videos, files and
     * tests the folder holds, and sets the update badge and tag label. Opening the folder is
     * handled by the click listener in FolderViewHolder.
     */
    private fun bindFolder(holder: RecyclerView.ViewHolder, model: ContentBaseModel) {
        with(holder as FolderViewHolder) {
            folderName.text = model.getName()
            // A global course folder gets its own icon; any value that ViewUtils.isTrue rejects
            // gets the course folder icon.
            folderIcon.setImageResource(
                if (ViewUtils.isTrue(model.isGlobalCourse())) R.drawable.icon_global_folder else R.drawable.icon_course_folder
            )

            // With no resource counts, the description is INVISIBLE rather than GONE, so row
            // heights stay equal.
            if (model.getContentFolderResourceModel() == null) {
                folderDesc.visibility = View.INVISIBLE
            } else {
                // Joins the counts that are above zero with ", ". For example, 3 videos, 0 files
                // and 2 tests give "3" + videos string + ", 2" + test_with_space string. The file
                // count is skipped entirely.
                val desc = StringBuilder("")
                if (ViewUtils.isGreaterThan(
                        model.getContentFolderResourceModel()?.getVideos(),
                        0
                    )
                ) {
                    desc.append(model.getContentFolderResourceModel()?.getVideos())
                        .append(holder.itemView.context.getString(R.string.videos))
                }
                if (ViewUtils.isGreaterThan(
                        model.getContentFolderResourceModel()?.getFiles(),
                        0
                    )
                ) {
                    // The comma is added only when an earlier count has already written text, so
                    // the summary never starts with a separator.
                    if (desc.isNotEmpty()) {
                        desc.append(", ").append(model.getContentFolderResourceModel()?.getFiles())
                            .append(holder.itemView.context.getString(R.string.files))
                    } else {
                        desc.append(model.getContentFolderResourceModel()?.getFiles())
                            .append(holder.itemView.context.getString(R.string.files))
                    }
                }

                if (ViewUtils.isGreaterThan(
                        model.getContentFolderResourceModel()?.getTests(),
                        0
                    )
                ) {
                    if (desc.isNotEmpty()) {
                        desc.append(", ").append(model.getContentFolderResourceModel()?.getTests())
                            .append(holder.itemView.context.getString(R.string.test_with_space))
                    } else {
                        desc.append(model.getContentFolderResourceModel()?.getTests())
                            .append(holder.itemView.context.getString(R.string.test_with_space))
                    }
                }

                // When every count is zero or missing, the no_content_available string is shown
                // instead of an empty line.
                if (desc.isEmpty()) {
                    desc.append(holder.itemView.context.getString(R.string.no_content_available))
                }
                folderDesc.text = desc.toString()
                folderDesc.visibility = View.VISIBLE
            }

            // Same badge rule as for documents: visible for any non-empty action type, with ADD
            // and DELETE styled and other values left as the view last had them.
            if (!TextUtils.isEmpty(model.getActionType())) {
                updateStatus.visibility = View.VISIBLE
                when {
                    model.getActionType()
                        ?.equals(TestConstants.UpdateStatusType.ADD.updateStatus, true) == true -> {
                        updateStatus.text = ClassplusApplication.appContext.getString(R.string.plus_add)
                        updateStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.update_status_add
                            )
                        )
                    }

                    model.getActionType()
                        ?.equals(TestConstants.UpdateStatusType.DELETE.updateStatus, true) == true -> {
                        updateStatus.text =
                            ClassplusApplication.appContext.getString(R.string.minus_delete)
                        updateStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.update_status_delete
                            )
                        )
                    }
                }
            } else {
                updateStatus.visibility = View.GONE
            }

            // The folder's tag is drawn with the shared bindLabel rule.
            bindLabel(model.getTag(), labelLayout, labelText)
        }
    }

    /**
     * Binds a LIVE item that is not a course live video, in a LiveVideoViewHolder. It shows two
     * optional detail rows from emblems two and three, a lock overlay, a delete icon and the
     * emblem label, plus the same download controls as the other video rows.
     */
    private fun bindLiveVideo(holder: RecyclerView.ViewHolder, model: ContentBaseModel) {
        with(holder as LiveVideoViewHolder) {
            ImageUtils.loadImage(thumbnail, model.getThumbnailUrl(), R.drawable.course_placeholder)

            title.text = model.getName()

            // An empty or null duration hides the view. Otherwise the text comes from
            // AppUtils.formatDuration with the adapter-level context.
            if (!TextUtils.isEmpty(model.getDuration())) {
                duration.visibility = View.VISIBLE
                duration.text = AppUtils.formatDuration(model.getDuration(), context)
            } else {
                duration.visibility = View.GONE
            }

            // The first detail row needs the second emblem to have text. createdAt only needs to
            // be non-null to show together with its dot, so an empty string still shows the dot.
            if (model.getEmblem2() != null && !TextUtils.isEmpty(model.getEmblem2()?.getText())) {
                details1Layout.visibility = View.VISIBLE
                details1.text = model.getEmblem2()?.getText()

                val createdAt = model.getCreatedAt()
                if (createdAt != null) {
                    subDetails1.visibility = View.VISIBLE
                    dot.visibility = View.VISIBLE
                    subDetails1.text = createdAt
                } else {
                    subDetails1.visibility = View.GONE
                    dot.visibility = View.GONE
                }

                // The icon is loaded only when the emblem gives an icon URL, with the eye drawable
                // passed to loadIcon as its third argument.
                if (!TextUtils.isEmpty(model.getEmblem2()?.getIconUrl())) {
                    details1Icon.visibility = View.VISIBLE
                    ImageUtils.loadIcon(
                        details1Icon,
                        model.getEmblem2()?.getIconUrl(),
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ic_remove_red_eye_secondary
                        )
                    )
                } else {
                    details1Icon.visibility = View.GONE
                }
            } else {
                details1Layout.visibility = View.GONE
            }

            // A null third emblem and one with empty text both hide the second detail row.
            if (model.getEmblem3() != null) {
                if (!TextUtils.isEmpty(model.getEmblem3()?.getText())) {
                    details2Layout.visibility = View.VISIBLE
                    details2.text = model.getEmblem3()?.getText()

                    if (!TextUtils.isEmpty(model.getEmblem3()?.getIconUrl())) {
                        details2Icon.visibility = View.VISIBLE
                        ImageUtils.loadIcon(
                            details2Icon,
                            model.getEmblem3()?.getIconUrl(),
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.ic_remove_red_eye_secondary
                            )
                        )
                    } else {
                        details2Icon.visibility = View.GONE
                    }
                } else {
                    details2Layout.visibility = View.GONE
                }
            } else {
                details2Layout.visibility = View.GONE
            }

            // Deletion is offered only when isDeletable equals YES. The click later reports
            // onLiveDelete with delete = true.
            deleteIcon.visibility =
                if (model.isDeletable() == TestConstants.YesNo.YES.value)
                    View.VISIBLE
                else
                    View.GONE

            // The lock overlay depends only on the item's locked value; isUnlocked is not checked
            // here.
            if (model.getLocked() == TestConstants.YesNo.YES.value) {
                ViewUtils.show(lockLayer)
            } else {
                ViewUtils.hide(lockLayer)
            }

            // The first emblem is drawn as the corner label through bindLabel.
            bindLabel(model.getEmblem(), labelLayout, labelText)

            deleteIcon.setOnClickListener {
                contentListener.onLiveDelete(model, true)
            }

            // Same open-then-changed order as the other row taps.
            holder.itemView.setOnClickListener {
                contentListener.onItemOpen(model)
                contentListener.onContentChanged(model)
            }

            // Same three conditions as in bindCourseLiveVideo decide whether the download controls
            // appear.
            if (model.isDownloadable() == TestConstants.YesNo.YES.value && (
                    model.getVideoType() == ShareHelper.VideoHostType.JW_PLAYER.type || model.getVideoType() == ShareHelper.VideoHostType.EXO_HOSTED.type
                    ) && !TextUtils.isEmpty(model.getUrl())
            ) {
                downloadingLayout.visibility = View.VISIBLE
                // When a download exists for the URL, its state is folded into the model status
                // with the same -200 rule as bindCourseLiveVideo.
                val download = offlineManager?.getDownload(Uri.parse(model.getUrl()))
                if (download != null) {
                    var state = -1
                    val download = offlineManager?.getDownload(Uri.parse(model.getUrl()))
                    if (download != null) {
                        state = download.state
                    }
                    if (model.getStatus() != -200) {
                        model.setStatus(state)
                    }
                    if (state == 1 || state == 3 || state == 4 || state == 5) {
                        model.setStatus(state)
                    }
                }
                // Same status-to-view mapping as the other video rows. Here statuses 1 and 5 get
                // an explicit branch that draws the same download icon as else.
                when (model.getStatus()) {
                    2, 0 -> {
                        downloadButton.visibility = View.INVISIBLE
                        downloadProgress.visibility = View.VISIBLE
                    }

                    4 -> {
                        downloadButton.visibility = View.VISIBLE
                        downloadProgress.visibility = View.GONE
                        downloadButton.setImageDrawable(
                            ErrorLogger.getDrawable(
                                R.drawable.ic_close_cross_red,
                                holder.itemView.context
                            )
                        )
                    }

                    3 -> {
                        downloadButton.visibility = View.GONE
                        downloadProgress.visibility = View.GONE
                        downloadButton.setImageDrawable(
                            ErrorLogger.getDrawable(
                                R.drawable.ic_offline_download_done,
                                holder.itemView.context
                            )
                        )
                    }

                    1, 5 -> {
                        downloadButton.visibility = View.VISIBLE
                        downloadProgress.visibility = View.GONE
                        downloadButton.setImageDrawable(
                            ErrorLogger.getDrawable(
                                R.drawable.ic_offline_dowload,
                                holder.itemView.context
                            )
                        )
                    }

                    else -> {
                        downloadButton.visibility = View.VISIBLE
                        downloadProgress.visibility = View.GONE
                        downloadButton.setImageDrawable(
                            ErrorLogger.getDrawable(
                                R.drawable.ic_offline_dowload,
                                holder.itemView.context
                            )
                        )
                    }
                }
            } else
                downloadingLayout.visibility = View.GONE

            // A spinner tap always asks the listener to delete or cancel by passing true.
            downloadProgress.setOnClickListener {
                contentListener.onDownloadClick(model, true)
            }

            // A button tap shows the spinner at once unless the status is 4 or 3. delete is true
            // only for status 4.
            downloadButton.setOnClickListener {
                if (!(model.getStatus() == 4 || model.getStatus() == 3)) {
                    downloadButton.visibility = View.GONE
                    downloadProgress.visibility = View.VISIBLE
                }
                contentListener.onDownloadClick(model, model.getStatus() == 4)
            }
        }
    }

    /**
     * Binds a TEST item. It sets the lock, name, attempt counters, re-attempt link, marks or
     * attempts text, update badge, student lock and icon. Later steps override earlier ones, so
     * the order below decides what finally shows.
     */
    private fun bindTest(holder: RecyclerView.ViewHolder, model: ContentBaseModel) {
        with(holder as TestViewHolder) {

            // The lock icon follows the same rule as documents: the adapter's isUnlocked wins over
            // the item's locked value.
            if (isUnlocked || model.getLocked() != TestConstants.YesNo.YES.value) {
                lockIcon.visibility = View.GONE
            } else {
                lockIcon.visibility = View.VISIBLE
            }

            testName.text = model.getName()

            // A total of -1 means the unlimited branch. With no score yet, the unlimited_attempts
            // text is shown and re-attempt is hidden. Once scored, re-attempt is shown, and the
            // marks block below hides totalAttempts.
            if (model.getTotalAttempts() == -1) {
                attemptsRemaining.visibility = View.GONE
                if (model.getScoredMarks() == null) {
                    totalAttempts.text = holder.itemView.context.getString(R.string.unlimited_attempts)
                    totalAttempts.visibility = View.VISIBLE
                    reAttempt.visibility = View.GONE
                } else {
                    totalAttempts.visibility = View.GONE
                    reAttempt.visibility = View.VISIBLE
                }
            } else {
                // With a limited total, the remaining count is shown once at least one attempt is
                // used and attempts are not hidden. For example, total 3 and remaining 1 give the
                // plural for quantity 1. When isAttemptsHidden is true, this branch leaves the
                // view's visibility as it was.
                if (model.getNumberOfAttemptsRemaining() < model.getTotalAttempts()) {
                    if (!isAttemptsHidden) {
                        attemptsRemaining.visibility = View.VISIBLE
                        attemptsRemaining.text = ClassplusApplication.appContext.resources.getQuantityString(
                            R.plurals.x_attempts_remaining,
                            model.getNumberOfAttemptsRemaining(),
                            model.getNumberOfAttemptsRemaining()
                        )

                    }
                } else {
                    attemptsRemaining.visibility = View.GONE
                }

                // Re-attempt needs 0 < remaining < total. Total 3 with remaining 3 (none used) or
                // remaining 0 (all used) keeps it hidden.
                if (model.getNumberOfAttemptsRemaining() > 0 &&
                    model.getNumberOfAttemptsRemaining() < model.getTotalAttempts()
                ) {
                    if (!isAttemptsHidden) {
                        reAttempt.visibility = View.VISIBLE
                    }
                } else {
                    reAttempt.visibility = View.GONE
                }
            }

            // A non-null score shows the marks and hides totalAttempts. %.0f rounds half up in the
            // default locale: scored 42.6 shows "43", and max 50.0 shows "/50".
            if (model.getScoredMarks() != null) {
                marksLayout.visibility = View.VISIBLE
                totalAttempts.visibility = View.GONE
                scoredMarks.text = String.format("%.0f", model.getScoredMarks())
                maxMarks.text = String.format("/%.0f", model.getMaxMarks())
            } else {
                marksLayout.visibility = View.GONE
                totalAttempts.visibility = View.VISIBLE

                // Without a score, the attempts text is chosen in order. A subjective test with an
                // emblem shows submitted_s_caps. A negative total shows unlimited. Otherwise the
                // plural uses the total, so total 2 gives the form for quantity 2.
                if (model.getTypeOfTest() == TestConstants.TestType2.SUBJECTIVE.value && model.getEmblem() != null) {
                    totalAttempts.text = holder.itemView.context.getString(R.string.submitted_s_caps)
                } else if (model.getTotalAttempts() < 0) {
                    totalAttempts.text = holder.itemView.context.getString(R.string.unlimited_attempts)
                } else {
                    totalAttempts.text = holder.itemView.context.resources.getQuantityString(
                        R.plurals.x_attempts_allowed,
                        model.getTotalAttempts(),
                        model.getTotalAttempts()
                    )
                }
            }

            // A test of the TESTBOOK type with zero attempts left hides totalAttempts, even after
            // the branches above showed it.
            if (model.getNumberOfAttemptsRemaining() == 0 && model.getTypeOfTest() == TestConstants.TestType2.TESTBOOK.value) {
                totalAttempts.visibility = View.GONE
            }

            // Same update badge rule as for documents and folders.
            if (!TextUtils.isEmpty(model.getActionType())) {
                updateStatus.visibility = View.VISIBLE
                when {
                    model.getActionType()
                        ?.equals(TestConstants.UpdateStatusType.ADD.updateStatus, true) == true -> {
                        updateStatus.text = ClassplusApplication.appContext.getString(R.string.plus_add)
                        updateStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.update_status_add
                            )
                        )
                    }

                    model.getActionType()
                        ?.equals(TestConstants.UpdateStatusType.DELETE.updateStatus, true) == true -> {
                        updateStatus.text =
                            ClassplusApplication.appContext.getString(R.string.minus_delete)
                        updateStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.update_status_delete
                            )
                        )
                    }
                }
            } else {
                updateStatus.visibility = View.GONE
            }

            // INVISIBLE keeps the student-lock slot so the name does not move.
            if (model.isLockedForStudent() == TestConstants.YesNo.YES.value) {
                studentLock.visibility = View.VISIBLE
            } else {
                studentLock.visibility = View.INVISIBLE
            }

            // When ViewUtils.isTrue accepts the test-type value, the subjective icon is used and
            // the remaining count is hidden again, overriding the attempts branch above.
            if (ViewUtils.isTrue(model.getTypeOfTest())) {
                itemIcon.setImageDrawable(
                    ErrorLogger.getDrawable(
                        R.drawable.ic_subjective_test_logo,
                        holder.itemView.context
                    )
                )
                holder.attemptsRemaining.visibility = View.GONE
            } else {
                itemIcon.setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_test, holder.itemView.context))
            }
        }
    }

    /**
     * Binds a VIDEO item: thumbnail, title, duration, lock or play icon, badges, view and duration
     * limits, watch progress and download controls. SetTextI18n is suppressed for the text set on
     * this row.
     */
    @SuppressLint("SetTextI18n")
    private fun bindVideo(holder: RecyclerView.ViewHolder, model: ContentBaseModel) {
        with(holder as VideoViewHolder) {
            ImageUtils.loadImage(thumbnail, model.getThumbnailUrl(), R.drawable.course_placeholder)

            title.text = model.getName()

            if (!TextUtils.isEmpty(model.getDuration())) {
                duration.visibility = View.VISIBLE
                duration.text = AppUtils.formatDuration(model.getDuration(), context)
            } else {
                duration.visibility = View.GONE
            }

            // The lock and play icons are mutually exclusive: exactly one of them is visible.
            if (!isUnlocked && model.getLocked() == TestConstants.YesNo.YES.value) {
                lockIcon.visibility = View.VISIBLE
                playIcon.visibility = View.GONE
            } else {
                lockIcon.visibility = View.GONE
                playIcon.visibility = View.VISIBLE
            }

            if (!TextUtils.isEmpty(model.getActionType())) {
                updateStatus.visibility = View.VISIBLE
                when {
                    model.getActionType()
                        ?.equals(TestConstants.UpdateStatusType.ADD.updateStatus, true) == true -> {
                        updateStatus.text = ClassplusApplication.appContext.getString(R.string.plus_add)
                        updateStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.update_status_add
                            )
                        )
                    }

                    model.getActionType()
                        ?.equals(TestConstants.UpdateStatusType.DELETE.updateStatus, true) == true -> {
                        updateStatus.text =
                            ClassplusApplication.appContext.getString(R.string.minus_delete)
                        updateStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.update_status_delete
                            )
                        )
                    }
                }
            } else {
                updateStatus.visibility = View.GONE
            }


            if (model.isLockedForStudent() == TestConstants.YesNo.YES.value) {
                studentLock.visibility = View.VISIBLE
            } else {
                studentLock.visibility = View.INVISIBLE
            }

            // All optional views and the alpha are reset first because holders are recycled. Each
            // block below shows only what this item needs, so nothing left over from a previous
            // item can remain visible.
            viewsRemainingLayout.visibility = View.GONE
            durationRemainingLayout.visibility = View.GONE
            threshold.visibility = View.GONE
            viewProgress.visibility = View.GONE

            itemView.alpha = 1f

            // Threshold text takes precedence. When it is present, the views-remaining and
            // duration-remaining rows stay hidden.
            if (!TextUtils.isEmpty(model.getThresholdText())) {
                threshold.visibility = View.VISIBLE
                threshold.text = model.getThresholdText()
                if (!TextUtils.isEmpty(model.getThresholdColor())) {
                    try {
                        // The alpha is lowered before the color is parsed, so the row is dimmed
                        // even when parseColor throws and the error is only printed.
                        itemView.alpha = 0.75f
                        threshold.setTextColor(Color.parseColor(model.getThresholdColor()))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // The views-remaining row needs a non-null max count other than -1 and a non-empty
                // key text. A color that fails to parse falls back to a fixed hex color.
                if (model.getVideoMaxCount() != null && model.getVideoMaxCount() != -1 && !TextUtils.isEmpty(
                        model.getVideoCountKey()
                    )
                ) {
                    viewsRemainingLayout.visibility = View.VISIBLE
                    viewsRemaining.text = model.getVideoCountKey()
                    try {
                        viewsRemaining.setTextColor(Color.parseColor(model.getVideoCountColor()))
                    } catch (e: Exception) {
                        viewsRemaining.setTextColor(Color.parseColor("#E5E5E5"))
                        e.printStackTrace()
                    }
                }
                // The same rule applies to the duration limit, compared as a Long against -1L,
                // with the same fallback color.
                if (model.getVideoMaxDuration() != null && model.getVideoMaxDuration() != -1L && !TextUtils.isEmpty(
                        model.getVideoDurationKey()
                    )
                ) {
                    durationRemainingLayout.visibility = View.VISIBLE
                    durationRemaining.text = model.getVideoDurationKey()
                    try {
                        durationRemaining.setTextColor(Color.parseColor(model.getVideoDurationColor()))
                    } catch (e: Exception) {
                        durationRemaining.setTextColor(Color.parseColor("#E5E5E5"))
                        e.printStackTrace()
                    }
                }
            }


            // Progress is shown only when the last seek is non-null and 1 <= seek < total from
            // ErrorLogger.parseDuration. For example, seek 30 of total 120 gives (30/120)*100 =
            // 25. A seek of 0, or one at or past the total, leaves the bar hidden from the reset
            // above.
            val currentSeek = model.getLastSeek()?.toLong()
            if (currentSeek != null) {
                val totalDuration = ErrorLogger.parseDuration(model.getDuration())
                if (currentSeek in 1..<totalDuration) {
                    viewProgress.visibility = View.VISIBLE
                    viewProgress.progress = ((currentSeek.toFloat() / totalDuration.toFloat()) * 100).toInt()
                }
            }

            // The same three download conditions as the live rows apply. This row has no separate
            // downloading layout, so the else branch hides the button and the spinner directly.
            if (model.isDownloadable() == TestConstants.YesNo.YES.value
                && (model.getVideoType() == ShareHelper.VideoHostType.JW_PLAYER.type || model.getVideoType() == ShareHelper.VideoHostType.EXO_HOSTED.type)
                && !TextUtils.isEmpty(model.getUrl())
            ) {
                // Folds the OfflineManager state into the model status with the same -200 rule as
                // the live rows.
                if ((offlineManager?.getDownload(Uri.parse(model.getUrl()))) != null) {
                    var state = -1
                    offlineManager?.getDownload(Uri.parse(model.getUrl()))
                        ?.let { state = it.state }
                    if (model.getStatus() != -200) {
                        model.setStatus(state)
                    }
                    if (state == 1 || state == 3 || state == 4 || state == 5) {
                        model.setStatus(state)
                    }
                }
                // 2/0 show the spinner, 4 the red cross, 3 neither, and every other status the
                // download icon.
                when (model.getStatus()) {
                    2, 0 -> {
                        downloadButton.visibility = View.INVISIBLE
                        downloadProgress.visibility = View.VISIBLE
                    }

                    4 -> {
                        downloadButton.visibility = View.VISIBLE
                        downloadProgress.visibility = View.GONE
                        downloadButton.setImageDrawable(
                            ErrorLogger.getDrawable(
                                R.drawable.ic_close_cross_red,
                                holder.itemView.context
                            )
                        )
                    }

                    3 -> {
                        downloadButton.visibility = View.GONE
                        downloadProgress.visibility = View.GONE
                        downloadButton.setImageDrawable(
                            ErrorLogger.getDrawable(
                                R.drawable.ic_offline_download_done,
                                holder.itemView.context
                            )
                        )
                    }

                    else -> {
                        downloadButton.visibility = View.VISIBLE
                        downloadProgress.visibility = View.GONE
                        downloadButton.setImageDrawable(
                            ErrorLogger.getDrawable(
                                R.drawable.ic_offline_dowload,
                                holder.itemView.context
                            )
                        )
                    }
                }
            } else {
                downloadButton.visibility = View.GONE
                downloadProgress.visibility = View.GONE
            }
            holder.downloadProgress.setOnClickListener {
                contentListener.onDownloadClick(model, true)
            }

            // As in the live rows, but here the button becomes INVISIBLE rather than GONE while
            // the spinner shows.
            holder.downloadButton.setOnClickListener {
                if (!(model.getStatus() == 4 || model.getStatus() == 3)) {
                    downloadButton.visibility = View.INVISIBLE
                    downloadProgress.visibility = View.VISIBLE
                }
                contentListener.onDownloadClick(model, model.getStatus() == 4)
            }
        }
    }

    /**
     * Only "pdf" and "zip" formats do anything. The match is exact and case-sensitive, and every
     * other format is ignored.
     */
    fun openContent(context: Context, contentBaseModel: ContentBaseModel, lifecycleOwner: LifecycleOwner) {
        when (contentBaseModel.getFormat()) {
            "pdf" -> {
                downloadPdf(context, contentBaseModel)
            }

            "zip" -> {
                downloadZip(context, contentBaseModel, lifecycleOwner)
            }
        }
    }

    /**
     * Builds an Attachment from the item's name, URL and id so DocumentHelper can find or store
     * the file. A file that is already downloaded opens at once. Otherwise a toast is shown, the
     * download starts with the item's outside-app flag, and the callback opens the file when its
     * view is clicked.
     */
    private fun downloadPdf(context: Context, it: ContentBaseModel) {
        val attachment = Attachment()
        attachment.setFileName(it.getName())
        attachment.setUrl(it.getUrl())
        attachment.id = it.getId()
        if (DocumentHelper.isFileDownloaded(context, attachment)) {
            FileUtils.openFile(
                context,
                DocumentHelper.getDownloadedFile(context, attachment)
            )
        } else {
            Toast.makeText(context, context.getString(R.string.downloading), Toast.LENGTH_SHORT)
                .show()
            DocumentHelper.downloadFile(context, attachment, it.isAllowOutSideAppPdfDownload(),
                object : DownloadCallback {
                    override fun onDownloadStart(view: View?) {
                        // Do nothing
                    }

                    override fun onViewClick(file: File?) {
                        FileUtils.openFile(context, file)
                    }
                })
        }
    }

    /**
     * A null or empty URL returns without any message. A call while another zip is tracked shows
     * file_download_in_progress and starts nothing.
     */
    private fun downloadZip(context: Context, model: ContentBaseModel, lifecycleOwner: LifecycleOwner) {
        if (model.getUrl().isNullOrEmpty()) return
        if (isDownloadInProgress) {
            Toast.makeText(context, context.getString(R.string.file_download_in_progress), Toast.LENGTH_SHORT)
                .show()
            return
        }

        // Set before the work is enqueued, so a second tap before the first callback arrives is
        // already refused.
        isDownloadInProgress = true

        // startDownload returns a pair. first is used for getWorkInfoByIdLiveData and second
        // supplies the request id, so only this request's progress is observed.
        val downloadRequest = FileDownloadWorker.startDownload(context, model.getUrl(), model.getName())
        val workInfoLiveData = downloadRequest.first.getWorkInfoByIdLiveData(downloadRequest.second.id)
        // Tied to lifecycleOwner, so updates arrive only while that owner is at least STARTED, and
        // the observer is removed when it is destroyed.
        workInfoLiveData.observe(lifecycleOwner, object : Observer<WorkInfo?> {
            override fun onChanged(workInfo: WorkInfo?) {
                if (workInfo != null) {
                    // RUNNING and any other unfinished state (ENQUEUED, BLOCKED) return early.
                    // Only SUCCEEDED, FAILED and CANCELLED go on.
                    if (workInfo.state == WorkInfo.State.RUNNING)
                        return
                    if (!workInfo.state.isFinished)
                        return
                    // The flag is cleared on every finished state. SUCCEEDED gets the success
                    // toast; FAILED and CANCELLED both get the failure toast, each prefixed with
                    // the item's name.
                    isDownloadInProgress = false
                    if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                        Toast.makeText(
                            context,
                            model.getName() + " " + context.getString(R.string.downloaded_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            context,
                            model.getName() + " " + context.getString(R.string.download_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })
    }

    /**
     * Only stored. Rows already on screen pick up the new manager on their next bind, not at once.
     */
    fun setOfflineManager(offlineManager: OfflineManager?) {
        this.offlineManager = offlineManager
    }

    /**
     * Hides the label for a null model or empty text. A background color that fails to parse is
     * logged and the label still shows without the tint. The text color defaults to "#FFFFFF".
     */
    private fun bindLabel(model: Label?, llLabel: LinearLayout, tvLabel: TextView) {
        if (model == null || TextUtils.isEmpty(model.getText())) {
            llLabel.visibility = View.GONE
        } else {
            llLabel.visibility = View.VISIBLE
            try {
                model.getBgColor()
                    ?.let { color -> ImageUtils.setDrawableColor(llLabel.background, Color.parseColor(color)) }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            tvLabel.text = model.getText()
            ImageUtils.setTextColor(tvLabel, model.getColor(), "#FFFFFF")
        }
    }

    /**
     * Holds the folder row's views. Its click listener, set once in init, reads the item at the
     * current absoluteAdapterPosition, so it always matches the row's position at tap time rather
     * than at bind time.
     */
    inner class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val folderIcon: ImageView = itemView.findViewById(R.id.iv_folder_icon)
        val folderName: TextView = itemView.findViewById(R.id.tv_folder_name)
        val folderDesc: TextView = itemView.findViewById(R.id.tv_folder_desc)
        val updateStatus: TextView = itemView.findViewById(R.id.tv_update_status)
        val labelLayout: LinearLayout = itemView.findViewById(R.id.llLabel)
        val labelText: TextView = itemView.findViewById(R.id.tvLabel)

        init {
            itemView.setOnClickListener {
                // NO_POSITION occurs while the row is being removed or the layout is pending.
                // Returning here avoids indexing the list with -1.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                // Opening a folder reports onFolderOpen first and onContentChanged second.
                contentList?.let {
                    contentListener.onFolderOpen(it[absoluteAdapterPosition])
                    contentListener.onContentChanged(it[absoluteAdapterPosition])
                }
            }
        }

    }

    /**
     * A tap on the thumbnail is handled by its own listener and reports open plus changed. A tap
     * elsewhere on the row reports only onVideoSelected.
     */
    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val duration: TextView = itemView.findViewById(R.id.tv_duration)
        val studentLock: ImageView = itemView.findViewById(R.id.iv_student_locked)
        val lockIcon: ImageView = itemView.findViewById(R.id.iv_locked)
        val playIcon: ImageView = itemView.findViewById(R.id.iv_play)
        val updateStatus: TextView = itemView.findViewById(R.id.tv_update_status)
        val viewsRemainingLayout: LinearLayout = itemView.findViewById(R.id.ll_views_remaining)
        val viewsRemaining: TextView = itemView.findViewById(R.id.tv_views_remaining)
        val durationRemainingLayout: LinearLayout =
            itemView.findViewById(R.id.ll_duration_remaining)
        val durationRemaining: TextView = itemView.findViewById(R.id.tv_duration_remaining)
        val threshold: TextView = itemView.findViewById(R.id.tv_threshold)
        val viewProgress: ProgressBar = itemView.findViewById(R.id.pb_view_progress)
        val downloadButton: ImageView = itemView.findViewById(R.id.iv_download)
        val downloadProgress: ProgressBar = itemView.findViewById(R.id.pb_downloading)

        init {
            thumbnail.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                contentList?.let {
                    contentListener.onItemOpen(it[absoluteAdapterPosition])
                    contentListener.onContentChanged(it[absoluteAdapterPosition])
                }
            }

            itemView.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                contentList?.let {
                    contentListener.onVideoSelected(it[absoluteAdapterPosition])
                }
            }
        }
    }

    /**
     * A row tap opens the document unless its format is exactly "zip". Zip items are reached only
     * through the download icon set up in bindDownloadButton.
     */
    inner class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val docName: TextView = itemView.findViewById(R.id.tv_doc_name)
        val docDescription: TextView = itemView.findViewById(R.id.tv_doc_description)
        val lockIcon: ImageView = itemView.findViewById(R.id.iv_locked)
        val updateStatus: TextView = itemView.findViewById(R.id.tv_update_status)
        val studentLock: ImageView = itemView.findViewById(R.id.iv_student_locked)
        val downloadButton: ImageView = itemView.findViewById(R.id.iv_download_doc)

        init {
            itemView.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                contentList?.let {
                    if (it[absoluteAdapterPosition].getFormat() != "zip") {
                        contentListener.onDocumentOpen(it[absoluteAdapterPosition])
                        contentListener.onContentChanged(it[absoluteAdapterPosition])
                    }
                }
            }
        }

        /**
         * A pdf needs a URL and a downloadable value that ViewUtils.isTrue accepts. A zip needs a
         * URL and a locked value that ViewUtils.isFalse accepts. Any other case hides the icon.
         */
        fun bindDownloadButton(contentBaseModel: ContentBaseModel) {
            when {
                (contentBaseModel.getFormat() == "pdf") && !TextUtils.isEmpty(contentBaseModel.getUrl()) && ViewUtils.isTrue(
                    contentBaseModel.isDownloadable()
                ) -> {
                    showDownloadButton(contentBaseModel)
                }

                (contentBaseModel.getFormat() == "zip") && !TextUtils.isEmpty(contentBaseModel.getUrl()) && ViewUtils.isFalse(
                    contentBaseModel.getLocked()
                ) -> {
                    showDownloadButton(contentBaseModel)
                }

                else -> {
                    downloadButton.visibility = View.GONE
                }
            }
        }

        /**
         * Shows the download icon and replaces its click listener. The listener keeps the model
         * from this bind and passes it with the row's context to onDocumentDownload.
         */
        private fun showDownloadButton(model: ContentBaseModel) {
            downloadButton.visibility = View.VISIBLE
            downloadButton.setImageDrawable(
                ErrorLogger.getDrawable(
                    R.drawable.ic_offline_dowload,
                    itemView.context
                )
            )
            downloadButton.setOnClickListener {
                contentListener.onDocumentDownload(itemView.context, model)
            }
        }

    }

    /**
     * A tap on the row calls onTestSelected with false. A tap on the re-attempt text calls it with
     * true. Both then report onContentChanged for the item at the tapped position.
     */
    inner class TestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val testName: TextView = itemView.findViewById(R.id.tv_test_name)
        val lockIcon: ImageView = itemView.findViewById(R.id.iv_locked)
        val marksLayout: View = itemView.findViewById(R.id.ll_marks)
        val scoredMarks: TextView = itemView.findViewById(R.id.tv_scored_marks)
        val maxMarks: TextView = itemView.findViewById(R.id.tv_max_marks)
        val totalAttempts: TextView = itemView.findViewById(R.id.tv_total_attempts)
        val reAttempt: TextView = itemView.findViewById(R.id.tv_re_attempt)
        val attemptsRemaining: TextView = itemView.findViewById(R.id.tv_num_attempts_rem)
        val updateStatus: TextView = itemView.findViewById(R.id.tv_update_status)
        val studentLock: ImageView = itemView.findViewById(R.id.iv_student_locked)
        val itemIcon: ImageView = itemView.findViewById(R.id.ivItemIcon)

        init {
            itemView.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                contentList?.let {
                    contentListener.onTestSelected(
                        it[absoluteAdapterPosition],
                        false
                    )
                    contentListener.onContentChanged(it[absoluteAdapterPosition])
                }
            }

            reAttempt.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                contentList?.let {
                    contentListener.onTestSelected(
                        it[absoluteAdapterPosition],
                        true
                    )
                    contentListener.onContentChanged(it[absoluteAdapterPosition])
                }
            }
        }
    }

    /**
     * Holds only the views. Every click listener for this row type is attached in bindLiveVideo on
     * each bind.
     */
    inner class LiveVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val duration: TextView = itemView.findViewById(R.id.tv_duration)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val details1: TextView = itemView.findViewById(R.id.tv_details1)
        val details2: TextView = itemView.findViewById(R.id.tv_details2)
        val details1Layout: LinearLayout = itemView.findViewById(R.id.ll_details1)
        val details2Layout: LinearLayout = itemView.findViewById(R.id.ll_details2)
        val lockLayer: ImageView = itemView.findViewById(R.id.ivLockLayer)
        val details1Icon: ImageView = itemView.findViewById(R.id.iv_details1)
        val details2Icon: ImageView = itemView.findViewById(R.id.iv_details2)
        val labelLayout: LinearLayout = itemView.findViewById(R.id.llLabel)
        val labelText: TextView = itemView.findViewById(R.id.tv_label)
        val deleteIcon: ImageView = itemView.findViewById(R.id.iv_delete)
        val dot : ImageView = itemView.findViewById(R.id.iv_dot)
        val subDetails1: TextView = itemView.findViewById(R.id.tv_sub_details1)
        val downloadingLayout: LinearLayout = itemView.findViewById(R.id.ll_downloading)
        val downloadButton: ImageView = itemView.findViewById(R.id.iv_download)
        val downloadProgress: ProgressBar = itemView.findViewById(R.id.pb_downloading)
    }

    /**
     * Holds the course live video row's views. Its listeners are attached in bindCourseLiveVideo
     * on each bind.
     */
    inner class CourseLiveVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val duration: TextView = itemView.findViewById(R.id.tv_duration)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val menuOption: ImageView = itemView.findViewById(R.id.iv_menu_option)
        val facultyLayout: LinearLayout = itemView.findViewById(R.id.ll_faculty_name)
        val trialLabel: TextView = itemView.findViewById(R.id.tv_trial_label)
        val facultyName: TextView = itemView.findViewById(R.id.tv_faculty_name)
        val dateLive: TextView = itemView.findViewById(R.id.tv_date_live)
        val dot : ImageView = itemView.findViewById(R.id.iv_dot)
        val joinedLive: TextView = itemView.findViewById(R.id.tv_joined_live)
        val enrolled: TextView = itemView.findViewById(R.id.tv_enrolled)
        val downloadingLayout: LinearLayout = itemView.findViewById(R.id.ll_downloading)
        val downloadButton: ImageView = itemView.findViewById(R.id.iv_download)
        val downloadProgress: ProgressBar = itemView.findViewById(R.id.pb_downloading)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return contentList?.size ?: 0
    }

    /**
     * The view type is the layout resource id itself, so onCreateViewHolder can inflate it
     * directly. LIVE items are split by getCourseLiveVideos, and any unknown type returns -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (contentList?.get(position)?.getType()) {
            TestConstants.ContentType.FOLDER.value -> R.layout.item_video_course_content_folder

            TestConstants.ContentType.VIDEO.value -> R.layout.item_video_course_content_video

            TestConstants.ContentType.DOCUMENT.value -> R.layout.item_video_course_content_doc

            TestConstants.ContentType.TEST.value -> R.layout.item_video_course_content_test

            TestConstants.ContentType.LIVE.value -> {
                if (ViewUtils.isTrue(contentList!![position].getCourseLiveVideos()))
                    R.layout.item_course_video_live
                else
                R.layout.item_video_live

            }

            else -> -1
        }
    }

    /**
     * Must use the same type tests as getItemViewType, because each bind method casts the holder
     * to its own class. An unknown type binds nothing, which leaves the inflated folder row empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val content = contentList!![position]
        when (content.getType()) {
            TestConstants.ContentType.FOLDER.value -> bindFolder(holder, content)

            TestConstants.ContentType.VIDEO.value -> bindVideo(holder, content)

            TestConstants.ContentType.DOCUMENT.value -> bindDocument(holder, content)

            TestConstants.ContentType.TEST.value -> bindTest(holder, content)

            TestConstants.ContentType.LIVE.value -> {

                if (ViewUtils.isTrue(content.getCourseLiveVideos())) {
                    bindCourseLiveVideo(holder, content)
                } else {
                    bindLiveVideo(holder, content)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An unknown content type (view type -1) gets the folder row, like the holder fallback below.
        val view = LayoutInflater.from(parent.context).inflate(if (viewType == -1) R.layout.item_video_course_content_folder else viewType, parent, false)
        // Refreshed on every holder creation so the bind methods have a context for formatting
        // durations.
        this.context = parent.context
        // Maps each layout id back to its holder class, the reverse of getItemViewType.
        return when (viewType) {
            R.layout.item_video_course_content_folder -> FolderViewHolder(view)

            R.layout.item_video_course_content_video -> VideoViewHolder(view)

            R.layout.item_video_course_content_doc -> DocumentViewHolder(view)

            R.layout.item_video_course_content_test -> TestViewHolder(view)

            R.layout.item_video_live -> LiveVideoViewHolder(view)

            R.layout.item_course_video_live -> CourseLiveVideoViewHolder(view)

            else -> FolderViewHolder(view)
        }

    }

    /**
     * Appends after the existing items and rebinds the whole list. When contentList is null,
     * nothing is added.
     */
    fun addContent(content: ArrayList<ContentBaseModel>) {
        contentList?.addAll(content)
        notifyDataSetChanged()
    }

    /**
     * Every user action from the rows is reported through this interface. onContentDownloaded has
     * an empty default body, so implementers may leave it out.
     */
    interface ContentListener {
        fun onContentChanged(model: ContentBaseModel)
        fun onDocumentDownload(context: Context, model: ContentBaseModel)
        fun onItemOpen(model: ContentBaseModel)
        /**
         * reAttempt is false for a tap on the row and true for a tap on the re-attempt text.
         */
        fun onTestSelected(
            model: ContentBaseModel,
            reAttempt: Boolean
        )

        fun onFolderOpen(model: ContentBaseModel)
        fun onVideoSelected(model: ContentBaseModel)
        fun onStatusChanged(model: ContentBaseModel, id: Int, status: String)
        fun onDocumentOpen(model: ContentBaseModel)
        /**
         * delete is true for a spinner tap and for a button tap while the status is 4, and false
         * otherwise.
         */
        fun onDownloadClick(model: ContentBaseModel, delete: Boolean)
        fun onLiveDelete(model: ContentBaseModel, delete: Boolean)
        fun onCourseLiveDelete(model: ContentBaseModel)
        fun onContentDownloaded(model: ContentBaseModel, viewMode: Int, downloadFilePath: String) {}
    }
}
