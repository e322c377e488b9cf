/*
 * Opens one profile section and lets the user edit its fields, each row drawn by InfoItemAdapter
 * and InfoItemViewHolder. The rows write committed values straight into the section's own field
 * objects, and document rows call pickDocument or removeDocument here. Save first forces the
 * focused box to commit, then blocks on the first empty mandatory field, otherwise posts the
 * section. On success the edited section and its list position go back as the result. If the
 * intent carries no section, the screen closes before setting anything up.
 */
package co.classplus.app.ui.common.edituserprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.net.Uri
import android.webkit.URLUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.utils.FileUtils
import app.common.utils.TestConstants
import app.ui.binding.EditUserProfileBinding
import co.classplus.app.data.model.studentprofile.info.InfoAdapterModel
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import profileinfo.InfoItemAdapter
import profileinfo.InfoItemListener
import java.io.File

/**
 * Edits one profile section (the model under infoModelKey, in a bundle under the same key) of a
 * user (userIdKey): one row per editable field (InfoItemAdapter); Save checks the mandatory ones,
 * sends them and returns the section, with its list position (positionKey), to the caller.
 */
class EditUserProfile : BaseActivity(), InfoItemListener {

    private lateinit var binding: EditUserProfileBinding
    private lateinit var fields: ArrayList<InfoItemModel>
    private lateinit var adapter: InfoItemAdapter
    /**
     * The row waiting on the document picker, used when its result arrives; -1 means none.
     */
    private var documentPosition = -1
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the section the screen finishes at once, and fields and adapter are never set.
        val section = intent.getBundleExtra(infoModelKey)?.getParcelable<InfoAdapterModel>(infoModelKey) ?: return finish()
        // Only the list is copied; the field objects are shared with section.subSections. Rows
        // whose editable flag is null are still shown.
        fields = ArrayList(section.subSections.orEmpty().filter { it.isValueEditable != TestConstants.YesNo.NO.value })
        binding.toolbarTitle.text = section.sectionNameToShow
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = InfoItemAdapter(fields, this, this)
        binding.recyclerView.adapter = adapter
        binding.toolbar.menu.add(R.string.save).setOnMenuItemClickListener {
            // The box being typed in commits its text when it loses focus.
            binding.recyclerView.findFocus()?.clearFocus()
            // Runs after the focus is cleared, so a value typed just before Save counts. A value
            // of only spaces counts as missing, and only the first missing field is named.
            val missing = fields.firstOrNull { it.isMandatory == TestConstants.YesNo.YES.value && it.value.isNullOrBlank() }
            if (missing != null) showToast(getString(R.string.field_is_required, missing.subSectionName)) else save(section)
            true
        }
    }

    /** The rows' model already holds the committed value; Save sends the whole section. */
    override fun onValueChanged(position: Int, model: InfoItemModel, hasFocus: Boolean) {}

    override fun onDocumentClicked(model: InfoItemModel) {
        val value = model.value ?: return
        // A value that passes as a URL is opened as a Uri; anything else is treated as a path to a
        // local file.
        FileUtils.openFile(this, if (URLUtil.isValidUrl(value)) Uri.parse(value) else Uri.fromFile(File(value)))
    }

    /** A document row's file: picked on the device; its address becomes the field's value. */
    fun pickDocument(position: Int) {
        documentPosition = position
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_DOCUMENT)
    }

    fun removeDocument(position: Int) {
        // Guards against positions such as RecyclerView.NO_POSITION (-1).
        if (position !in fields.indices) return
        fields[position].value = null
        adapter.notifyItemChanged(position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The stored row must still be in range. A missing result Uri clears the value.
        if (requestCode == REQUEST_DOCUMENT && resultCode == Activity.RESULT_OK && documentPosition in fields.indices) {
            fields[documentPosition].value = data?.data?.toString()
            adapter.notifyItemChanged(documentPosition)
        }
    }

    private fun save(section: InfoAdapterModel) {
        // Every subsection is sent, not only the editable ones shown, each under its key. A field
        // with a null key is left out. The edited values are present because fields shares these
        // objects.
        val values = JsonObject().apply { section.subSections.orEmpty().forEach { f -> f.key?.let { addProperty(it, f.value) } } }
        val body = JsonObject().apply { addProperty("sectionId", section.sectionId); add("fields", values) }
        showLoading()
        disposables.add(dataManager.saveUserInfo(dataManager.accessToken, intent.getIntExtra(userIdKey, -1), body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                // The section goes back with its edited values. The position is the one the caller
                // passed in, or -1 if there was none.
                setResult(Activity.RESULT_OK, Intent().putExtra(infoModelKey, Bundle().apply { putParcelable(infoModelKey, section) })
                    .putExtra(positionKey, intent.getIntExtra(positionKey, -1)))
                finish()
            }, {
                hideLoading()
                // Falls back to a generic message when the error has none.
                showToast(RetrofitException.from(it).errorMessage ?: getString(R.string.error_loading))
            }))
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        const val infoModelKey = "PARAM_INFO_MODEL"
        const val userIdKey = "PARAM_USER_ID"
        const val positionKey = "PARAM_POSITION"
        private const val REQUEST_DOCUMENT = 1301
    }
}
