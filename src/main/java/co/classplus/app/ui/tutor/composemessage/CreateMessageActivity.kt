package co.classplus.app.ui.tutor.composemessage

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import events.RefreshEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Writes an announcement to a batch (PARAM_BATCH_ID) or, for param_message_type
 * "type_online_course_announcement", to a course (PARAM_COURSE_ID). On success the lists reload
 * (RefreshEvent) and the screen closes with RESULT_OK.
 */
class CreateMessageActivity : BaseActivity() {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_message)
        val message = findViewById<EditText>(R.id.et_message)
        findViewById<android.view.View>(R.id.btn_send).setOnClickListener {
            val text = message.text.toString().trim()
            if (text.isEmpty()) return@setOnClickListener showToast(getString(R.string.enter_message))
            send(text)
        }
    }

    private fun send(text: String) {
        val body = JsonObject().apply {
            if (intent.getStringExtra("param_message_type") == "type_online_course_announcement") addProperty("courseId", intent.getIntExtra("PARAM_COURSE_ID", -1))
            else addProperty("batchId", intent.getIntExtra("PARAM_BATCH_ID", -1))
            addProperty("description", text)
        }
        showLoading()
        disposables.add(dataManager.createAnnouncement(dataManager.accessToken, body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                ClassplusApplication.getInstance().getRxBus().post(RefreshEvent())
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                hideLoading()
                showToast(co.classplus.app.data.network.retrofit.RetrofitException.from(it).errorMessage)
            }))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
