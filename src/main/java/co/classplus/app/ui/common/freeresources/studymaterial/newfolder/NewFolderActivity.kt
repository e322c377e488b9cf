/*
 * Builds a name field and a Save button in code. On Save it posts one JSON body to saveFolder,
 * with the kind derived from PARAM_TYPE and the ids read from the type's own extras. Success sets
 * RESULT_OK and closes the screen; failure shows a toast and keeps it open.
 */
package co.classplus.app.ui.common.freeresources.studymaterial.newfolder

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Creates or renames a folder; PARAM_TYPE says which: 1 new / 4 rename study material, 2 new / 5
 * rename free video resources, 3 new / 6 rename a batch's videos, 8 new or rename a free-test
 * folder. RESULT_OK once saved.
 */
class NewFolderActivity : BaseActivity() {
    /**
     * Holds the save request; disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without PARAM_TYPE the screen behaves as type 1.
        val type = intent.getIntExtra("PARAM_TYPE", 1)
        // Type 8 reads the test-folder key and every other type reads PARAM_ID. toString accepts
        // either an int or a string extra, so 12 becomes "12". A null id means create mode, which
        // decides the title here and sends a JSON null "id".
        val id = intent.extras?.get(if (type == 8) "PARAM_TEST_FOLDER_ID" else "PARAM_ID")?.toString()
        title = getString(if (id == null) R.string.create_folder else R.string.rename_folder)
        val name = EditText(this).apply { this.id = R.id.et_folder_name; setText(intent.getStringExtra("PARAM_NAME")) }
        val save = Button(this).apply { this.id = R.id.btn_save_folder; text = getString(R.string.save) }
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(name); addView(save) })
        save.setOnClickListener {
            // A blank name is ignored without any message.
            if (name.text.isBlank()) return@setOnClickListener
            val body = JsonObject().apply {
                // Types 2, 3, 5 and 6 map to videos and 8 to tests; 1, 4 and any unknown type map
                // to materials.
                addProperty("kind", when (type) { 8 -> "tests"; 2, 3, 5, 6 -> "videos"; else -> "materials" })
                addProperty("id", id)
                addProperty("name", name.text.toString().trim())
                // The parent key follows the same type 8 split as the id.
                addProperty("parentFolderId", intent.extras?.get(if (type == 8) "PARAM_TEST_PARENT_FOLDER_ID" else "PARAM_PARENT_FOLDER")?.toString())
                addProperty("batchCode", intent.getStringExtra("PARAM_BATCH_RESOURCE"))
                // -1 when no batch id was passed.
                addProperty("batchId", intent.getIntExtra("PARAM_BATCH_RESOURCE_ID", -1))
            }
            val dm = ClassplusApplication.getInstance().getDataManager()
            // The screen stays open on failure, so Save can be tapped again.
            disposables.add(dm.saveFolder(dm.accessToken, body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setResult(Activity.RESULT_OK); finish() }, { showToast(it.message) }))
        }
    }

    override fun onDestroy() { disposables.dispose(); super.onDestroy() }
}
