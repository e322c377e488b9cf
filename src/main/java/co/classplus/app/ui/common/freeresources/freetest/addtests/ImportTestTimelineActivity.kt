/*
 * Edits a free test passed in the intent: its name, number of attempts and schedule. Attempts text
 * and start and end times are held in fields. The bottom sheets receive the current texts and
 * report changes through the FreeTestBottomSheetCallback methods, which refresh the labels via
 * showValues. Save checks the attempts, sends everything, and closes only after
 * TestSaveBottomSheet finishes.
 */
package co.classplus.app.ui.common.freeresources.freetest.addtests

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import app.common.utils.DateTimeUtils
import app.lock.FreeTestBottomSheet
import app.lock.FreeTestBottomSheetCallback
import app.lock.TestSaveBottomSheet
import app.lock.TestScheduleBottomSheet
import app.ui.binding.FreeTestTimelineBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.freeresources.TestFolderListItem
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Edits a free test (param_test_folder_list_item): its name, its number of attempts (FreeTestBottomSheet)
 * and its start and end (TestScheduleBottomSheet); once saved, TestSaveBottomSheet says so and the
 * screen closes with RESULT_OK.
 */
class ImportTestTimelineActivity : BaseActivity(), FreeTestBottomSheetCallback {
    private val disposables = CompositeDisposable()
    private lateinit var binding: FreeTestTimelineBinding
    private lateinit var item: TestFolderListItem
    /**
     * The display text: a number or the "unlimited" string. save turns it back into a count.
     */
    private var attemptsText = ""
    private var startText: String? = null
    private var endText: String? = null
    /**
     * -1 means no start or end is set. That value is also what gets sent.
     */
    private var startMillis = -1L
    private var endMillis = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the test item the screen finishes before anything is set up.
        item = intent.getSerializableExtra("param_test_folder_list_item") as? TestFolderListItem ?: return finish()
        binding = FreeTestTimelineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.edit_test)
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener { finish() }
        findViewById<EditText>(R.id.et_test_name).setText(item.name)
        // A missing, zero or negative count shows as unlimited.
        attemptsText = item.noOfAttempts?.takeIf { it > 0 }?.toString() ?: getString(R.string.unlimited)
        item.epochStartTime?.let { startMillis = it; startText = DateTimeUtils.formatMillisWithSeparator(it)?.uppercase() }
        item.epochEndTime?.let { endMillis = it; endText = DateTimeUtils.formatMillisWithSeparator(it)?.uppercase() }
        showValues()
        // Each sheet starts from the current text and reports back through the callback methods
        // below.
        binding.tvChange1.setOnClickListener { FreeTestBottomSheet(this, attemptsText).show(supportFragmentManager, "FreeTestBottomSheet") }
        binding.tvChange2.setOnClickListener { TestScheduleBottomSheet(this, startText, endText).show(supportFragmentManager, "TestScheduleBottomSheet") }
        binding.btnSaveTestDetails.setOnClickListener { save() }
    }

    private fun showValues() {
        binding.tvTestAns2.text = attemptsText
        binding.tvTestTime1.text = startText ?: getString(R.string.anytime)
        binding.tvTestTime2.text = endText ?: getString(R.string.no_end_time)
    }

    override fun onAttemptsSaved(attempts: String) {
        attemptsText = attempts.trim()
        showValues()
    }

    override fun onStartSelected(dateText: String, millis: Long) {
        startMillis = millis
        // A millis of -1 clears the time. The null text then shows "anytime", or "no end time" for
        // the end.
        startText = dateText.takeIf { millis != -1L }
        showValues()
    }

    override fun onEndSelected(dateText: String, millis: Long) {
        endMillis = millis
        endText = dateText.takeIf { millis != -1L }
        showValues()
    }

    private fun save() {
        // The unlimited text, matched without regard to case, becomes -1. Otherwise only a
        // positive whole number passes: "3" gives 3, while "0" or "abc" shows a toast and sends
        // nothing.
        val unlimited = attemptsText.equals(getString(R.string.unlimited), true)
        val attempts = if (unlimited) -1 else attemptsText.toIntOrNull()?.takeIf { it > 0 }
            ?: return showToast(getString(R.string.enter_valid_attempts))
        val body = JsonObject().apply {
            addProperty("name", findViewById<EditText>(R.id.et_test_name).text.toString().trim())
            addProperty("noOfAttempts", attempts)
            addProperty("epochStartTime", startMillis)
            addProperty("epochEndTime", endMillis)
        }
        val dm = ClassplusApplication.getInstance().getDataManager()
        disposables.add(dm.updateFreeTest(dm.accessToken, item.id, body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The screen closes, with RESULT_OK, only once the user finishes the confirmation
                // sheet.
                TestSaveBottomSheet(object : TestSaveBottomSheet.Callback {
                    override fun onFinished() { setResult(Activity.RESULT_OK); finish() }
                }, true).show(supportFragmentManager, "TestSaveBottomSheet")
            }, { showToast(RetrofitException.from(it).errorMessage) }))
    }

    override fun onDestroy() { disposables.dispose(); super.onDestroy() }
}
