package co.classplus.app.ui.common.freeresources.freetest.addtests

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.freeresources.TestFolderListItem
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Edits a free test's name and number of attempts (param_test_folder_list_item); RESULT_OK once saved. */
class ImportTestTimelineActivity : BaseActivity() {
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item = intent.getSerializableExtra("param_test_folder_list_item") as? TestFolderListItem ?: return finish()
        title = getString(R.string.edit_test)
        val name = EditText(this).apply { id = R.id.et_test_name; setText(item.name) }
        val attempts = EditText(this).apply { id = R.id.et_test_attempts; setText(item.noOfAttempts?.toString().orEmpty()) }
        val save = Button(this).apply { id = R.id.btn_save_test; text = getString(R.string.save) }
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(name); addView(attempts); addView(save) })
        save.setOnClickListener {
            val dm = ClassplusApplication.getInstance().getDataManager()
            disposables.add(dm.updateFreeTest(dm.accessToken, item.id, name.text.toString().trim(), attempts.text.toString().toIntOrNull())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setResult(Activity.RESULT_OK); finish() }, { showToast(it.message) }))
        }
    }

    override fun onDestroy() { disposables.dispose(); super.onDestroy() }
}
