/*
 * Fetches the batch's settings through the presenter and, on every reply, rebuilds the whole
 * screen in code: title, owner, a switch per co-owner permission, a remove button per co-owner,
 * and archive and delete buttons. Each action goes to the presenter. A successful archive, removal
 * or permission change fetches the settings again, so the screen is redrawn from the server's
 * state. A failed permission change flips its switch back and redraws from the last settings.
 * Archive, delete and co-owner removal set RESULT_OK; delete also closes the screen.
 */
package co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import app.batch.presenter.BatchPresenter
import app.batch.presenter.BatchView
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.settings.BatchSettingsModel
import co.classplus.app.data.model.batchV2.ArchiveBatchesResponse
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * A batch's co-owners and settings (param_batch_details), for its owner: what co-owners may do,
 * removing a co-owner, archiving or unarchiving and deleting the batch, through [BatchPresenter].
 * Changes that the batch details screen shows end with RESULT_OK.
 */
class CownerDetailsActivity : BaseActivity(), BatchView {

    private lateinit var presenter: BatchPresenter<BatchView>
    private lateinit var batch: BatchList
    private lateinit var content: LinearLayout
    /**
     * The last settings fetched, kept so a failed permission update can redraw from them.
     */
    private var settings: BatchSettingsModel.BatchSettings? = null
    /**
     * Lets a failed update find the switch of its permission.
     */
    private val switches = HashMap<BatchCoownerSettings.PERMISSIONS, Switch>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A deeplink gives the batch code as its first parameter.
        batch = intent.getParcelableExtra("param_batch_details") ?: BatchList().apply { batchCode = intent.getStringExtra("PARAM_ONE") }
        content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(content)
        @Suppress("UNCHECKED_CAST")
        presenter = ClassplusApplication.getInstance().graph.get(BatchPresenter::class.java) as BatchPresenter<BatchView>
        presenter.attachView(this)
        // The reply arrives in onBatchSettingsFetched, which builds every view below the empty
        // layout.
        presenter.fetchBatchSettings(batch.batchCode)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * -1 leaves the view's id unset.
     */
    private fun text(value: String?, id: Int = -1) = TextView(this).apply { text = value; if (id != -1) this.id = id }

    private fun button(label: Int, id: Int, action: () -> Unit) = Button(this).apply { this.id = id; setText(label); setOnClickListener { action() } }

    override fun onBatchSettingsFetched(settings: BatchSettingsModel.BatchSettings) {
        this.settings = settings
        // Each fetch redraws from scratch, and the old switches are dropped from the map with
        // their views.
        content.removeAllViews()
        switches.clear()
        content.addView(text(settings.name, R.id.tv_settings_title))
        content.addView(text(getString(R.string.owner_x, settings.owner?.name ?: "")))
        val permissions = settings.coownerSettings
        // Each permission is paired with its label and the server's value.
        listOf(BatchCoownerSettings.PERMISSIONS.ATTENDANCE to (R.string.co_owner_attendance_permission to permissions?.attendancePermission),
            BatchCoownerSettings.PERMISSIONS.STUDENT_MANAGEMENT to (R.string.co_owner_student_permission to permissions?.studentManagementPermission),
            BatchCoownerSettings.PERMISSIONS.BATCH_EDIT to (R.string.co_owner_edit_permission to permissions?.batchEditPermission)
        ).forEach { (permission, labelAndValue) ->
            val switch = Switch(this).apply {
                setText(labelAndValue.first)
                // Only a value of exactly 1 is checked, so 0 or a null setting shows unchecked.
                isChecked = labelAndValue.second == 1
                tag = permission.value
                // The listener is set after isChecked, so showing the server's value doesn't send
                // an update.
                setOnCheckedChangeListener { _, checked -> presenter.updatePermission(settings.batchCode, permission, checked) }
            }
            switches[permission] = switch
            content.addView(switch)
        }
        settings.coowners?.forEach { coowner ->
            content.addView(text(coowner.name))
            content.addView(Button(this).apply {
                setText(R.string.remove)
                // Tagged by co-owner id: id 42 gives "remove_42".
                tag = "remove_" + coowner.id
                setOnClickListener { presenter.deleteCoowner(settings.batchId, coowner.id) }
            })
        }
        // isArchive 1 shows Unarchive and sends 0; any other value shows Archive and sends 1.
        val archived = settings.isArchive == 1
        content.addView(button(if (archived) R.string.unarchive_batch else R.string.archive_batch, R.id.btn_archive_batch) {
            presenter.archiveBatch(settings.batchCode, if (archived) 0 else 1, 1)
        })
        content.addView(button(R.string.delete_batch, R.id.btn_delete_batch) { presenter.deleteBatch(settings.batchCode) })
    }

    override fun showToast(messageId: Int) = showToast(getString(messageId))

    override fun showApiError(error: BaseResponseModel?) = showToast(error?.message)

    override fun onBatchArchived(data: ArchiveBatchesResponse.ArchiveData?, isForce: Int) {
        // The settings are fetched again so the button's label follows the new archive state.
        setResult(Activity.RESULT_OK)
        presenter.fetchBatchSettings(batch.batchCode)
    }

    override fun onBatchDeleted() {
        setResult(Activity.RESULT_OK)
        // The batch is gone, so the screen closes.
        finish()
    }

    override fun onCoownerDeleted(message: String?) {
        showToast(message)
        setResult(Activity.RESULT_OK)
        // Fetching again removes the deleted co-owner's row.
        presenter.fetchBatchSettings(batch.batchCode)
    }

    override fun onPermissionUpdated(permission: BatchCoownerSettings.PERMISSIONS) {
        // The screen is redrawn from what the server now holds.
        presenter.fetchBatchSettings(batch.batchCode)
    }

    /** The switch goes back to what the server still holds. */
    override fun onPermissionUpdateFailed(permission: BatchCoownerSettings.PERMISSIONS) {
        // The listener is removed before the switch is flipped back, so the revert doesn't send
        // another update.
        switches[permission]?.let { it.setOnCheckedChangeListener(null); it.isChecked = !it.isChecked }
        // The redraw uses the stored settings, which still hold the old value, and puts back fresh
        // switches with listeners.
        settings?.let { onBatchSettingsFetched(it) }
    }
}
