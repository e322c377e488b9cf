package co.classplus.app.ui.common.edituserprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.TestConstants
import app.ui.binding.EditUserProfileBinding
import co.classplus.app.data.model.studentprofile.info.InfoAdapterModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Edits one profile section (the model under infoModelKey, in a bundle under the same key) of a
 * user (userIdKey): one box per editable field; Save sends them and returns the section, with its
 * list position (positionKey), to the caller.
 */
class EditUserProfile : BaseActivity() {

    private lateinit var binding: EditUserProfileBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val section = intent.getBundleExtra(infoModelKey)?.getParcelable<InfoAdapterModel>(infoModelKey) ?: return finish()
        val fields = section.subSections.orEmpty().filter { it.isValueEditable != TestConstants.YesNo.NO.value }
        binding.toolbarTitle.text = section.sectionNameToShow
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = fields.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(EditText(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                inputType = InputType.TYPE_CLASS_TEXT
            }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val box = holder.itemView as EditText
                box.hint = fields[position].subSectionName
                box.setText(fields[position].value)
                box.tag = position
            }
        }
        binding.toolbar.menu.add(R.string.save).setOnMenuItemClickListener {
            for (i in 0 until binding.recyclerView.childCount) (binding.recyclerView.getChildAt(i) as EditText).let { fields[it.tag as Int].value = it.text.toString() }
            save(section)
            true
        }
    }

    private fun save(section: InfoAdapterModel) {
        val values = JsonObject().apply { section.subSections.orEmpty().forEach { f -> f.key?.let { addProperty(it, f.value) } } }
        val body = JsonObject().apply { addProperty("sectionId", section.sectionId); add("fields", values) }
        showLoading()
        disposables.add(dataManager.saveUserInfo(dataManager.accessToken, intent.getIntExtra(userIdKey, -1), body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                setResult(Activity.RESULT_OK, Intent().putExtra(infoModelKey, Bundle().apply { putParcelable(infoModelKey, section) })
                    .putExtra(positionKey, intent.getIntExtra(positionKey, -1)))
                finish()
            }, {
                hideLoading()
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
    }
}
