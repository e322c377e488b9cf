/*
 * Adds a free test from a name and a link typed in three views built in code. Saving posts them
 * through the DataManager, and on success the screen closes with RESULT_OK.
 */
package co.classplus.app.ui.common.freeresources.freetest.addtests

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Adds a free test (by name and test link) to the top level of the free tests; RESULT_OK once saved. */
class ImportFreeTestActivity : BaseActivity() {
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.add_test)
        val name = EditText(this).apply { id = R.id.et_test_name; hint = getString(R.string.test_name) }
        val url = EditText(this).apply { id = R.id.et_test_url; hint = getString(R.string.test_link) }
        val save = Button(this).apply { id = R.id.btn_save_test; text = getString(R.string.save) }
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(name); addView(url); addView(save) })
        save.setOnClickListener {
            // A blank name is ignored. The link may be empty and is sent as is.
            if (name.text.isBlank()) return@setOnClickListener
            val dm = ClassplusApplication.getInstance().getDataManager()
            disposables.add(dm.addFreeTest(dm.accessToken, name.text.toString().trim(), url.text.toString().trim())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setResult(Activity.RESULT_OK); finish() }, { showToast(it.message) }))
        }
    }

    override fun onDestroy() { disposables.dispose(); super.onDestroy() }
}
