/*
 * Builds a vertical form in code: four text fields prefilled from the intent and a save button. On
 * save it sends all four values as a JSON body to create or update a timetable event. The
 * PARAM_IS_UPDATING flag picks the call: update with PARAM_EVENT_ID, otherwise create. The request
 * is kept in a CompositeDisposable that onDestroy disposes, so a reply arriving after the screen
 * is gone is dropped.
 */
package co.classplus.app.ui.tutor.home.timetable.create

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A teacher's timetable event, new or edited (PARAM_IS_UPDATING with PARAM_EVENT_ID, PARAM_EVENT_NAME,
 * PARAM_EVENT_DATE, PARAM_EVENT_TIME, PARAM_EVENT_END_TIME): name, date and times; saving returns RESULT_OK.
 */
class CreateEventActivity : BaseActivity() {
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val updating = intent.getBooleanExtra("PARAM_IS_UPDATING", false)
        // Each field takes its hint from a string resource and its starting text from an extra; a
        // missing extra gives null, which leaves the field empty.
        fun field(hint: Int, text: String?) = EditText(this).apply { setHint(hint); setText(text) }
        val name = field(R.string.label_event_name, intent.getStringExtra("PARAM_EVENT_NAME"))
        val date = field(R.string.label_date_yyyy_mm_dd, intent.getStringExtra("PARAM_EVENT_DATE"))
        val start = field(R.string.label_start_time, intent.getStringExtra("PARAM_EVENT_TIME"))
        val end = field(R.string.label_end_time, intent.getStringExtra("PARAM_EVENT_END_TIME"))
        val save = Button(this).apply { setText(R.string.save) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOf(name, date, start, end, save).forEach { addView(it) }
        })
        save.setOnClickListener {
            // Values are sent exactly as typed, with no check here; an empty field goes as an
            // empty string.
            val body = JsonObject()
            body.addProperty("name", name.text.toString())
            body.addProperty("date", date.text.toString())
            body.addProperty("startTime", start.text.toString())
            body.addProperty("endTime", end.text.toString())
            // When PARAM_EVENT_ID is absent, the id sent defaults to 0.
            val call = if (updating) dataManager.updateTimetableEvent(dataManager.accessToken, intent.getIntExtra("PARAM_EVENT_ID", 0), body)
                else dataManager.createTimetableEvent(dataManager.accessToken, body)
            // Success sets RESULT_OK and closes; failure shows the server's message and keeps the
            // form for another try.
            disposables.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                setResult(Activity.RESULT_OK)
                finish()
            }, { showToast(co.classplus.app.data.network.retrofit.RetrofitException.from(it).errorMessage) }))
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
