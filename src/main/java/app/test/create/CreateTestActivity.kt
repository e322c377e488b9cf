/*
 * Holds one test model and every pick made so far while single-screen steps replace each other in
 * one container. Each step reports back through a listener method. The activity stores the value,
 * and it passes the stored picks into the next fragment's newInstance so that going back shows
 * earlier choices. The chapter and topic picks only queue the next step in `next`, which runs when
 * the fragment reports the updated test through onTestUpdated. save, or saveMarks for offline
 * tests, builds a JSON body from the test plus extra fields and posts it. Success returns
 * RESULT_OK and closes the screen.
 */
package app.test.create

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.utils.TestConstants
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.tests.chapter.TestChapterFragment
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.tests.Topic
import co.classplus.app.ui.base.Selectable
import testtiming.TestTimingFragment
import topics.TopicSelectionFragment
import co.classplus.app.data.model.tests.TestSections
import ui.testsection.ClassTestSectionFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Adds a test to a batch in steps: type, name, batch and students (CreateTestFragment), the chapter
 * (TestChapterFragment), for online tests the topic (TopicSelectionFragment), then date and time
 * (TestTimingFragment), for offline tests last the max marks and sections (ClassTestSectionFragment).
 * The server saves it at the end.
 */
class CreateTestActivity : BaseActivity(), CreateTestFragment.TestCreateListener, TestTimingFragment.TestTimingListener,
    TestChapterFragment.ChapterListener, TopicSelectionFragment.TopicSelectionListener, ClassTestSectionFragment.SaveMarksListener {

    /**
     * Disposed in onDestroy, so a create call still running when the screen goes away delivers
     * nothing.
     */
    private val disposables = CompositeDisposable()
    /**
     * onTestSubmit and onTestUpdated replace this object with the fragment's copy, and the timing
     * setters write straight into it.
     */
    var test = TestBaseModel()
    /**
     * Comes from the intent and may be null, in which case batches starts empty and the test's
     * batch fields stay unset.
     */
    private var batch: BatchBaseModel? = null
    private var batches = ArrayList<BatchBaseModel>()
    /**
     * Offline tests start at date with time's hour and minute, while online tests use startTime
     * (see saveTest).
     */
    private var date: Calendar? = null
    private var time: Calendar? = null
    private var startTime: Calendar? = null
    private var endTime: Calendar? = null
    private var resultTime: Calendar? = null
    private var smsEnabled = false
    private var chapters = ArrayList<NameId>()
    private var chapter: Selectable? = null
    private var topic: Selectable? = null
    /** The chosen chapter's topics: null until the topic step has fetched them (it fetches only then). */
    private var tutorTopics: ArrayList<Topic>? = null
    private var allTopics: ArrayList<Topic>? = null
    private var topicTag: String? = null
    /** The step shown once a pick has updated the test (the chapter or topic pick sets it). */
    private var next: (() -> Unit)? = null
    /** An offline test's max marks and (when on) sections, from its last step. */
    private var maxMarks: String? = null
    private var sections: ArrayList<TestSections>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tests_host)
        batch = intent.getParcelableExtra(PARAM_BATCH)
        batch?.let {
            batches.add(it)
            test.batchId = it.batchId
            test.batchCode = it.batchCode
            test.batchName = it.name
        }
        // Adding the first step only on a fresh start keeps it from being added twice after
        // recreation. It is not put on the back stack, so back from it leaves the activity.
        if (savedInstanceState == null) show(CreateTestFragment.newInstance(test, batches, batch, false, -1), false)
    }

    private fun show(fragment: Fragment, back: Boolean = true) {
        val t = supportFragmentManager.beginTransaction().replace(R.id.fl_tests_container, fragment)
        // With back stacked, the back button returns to the previous step, which is rebuilt from
        // the stored picks.
        if (back) t.addToBackStack(null)
        t.commit()
    }

    private fun isOffline() = test.testType == TestConstants.TestType.Offline.value

    /**
     * The stored calendars go back in, so reopening the timing step shows what was picked before.
     */
    private fun showTiming() = show(TestTimingFragment.newInstance(batch, test, date, time, startTime, endTime, resultTime, false))

    // --- step 1: type, name, batch, students
    override fun onTestTypeChanged(type: Int) {}
    override fun onBatchSelected(batch: BatchBaseModel) { this.batch = batch }
    override fun onBatchesUpdated(arrayList: ArrayList<BatchBaseModel>) { batches = arrayList }
    override fun onTestSubmit(test: TestBaseModel) {
        this.test = test
        // Passes the cached chapter list and the earlier pick, so the chapter step can show them
        // again.
        show(TestChapterFragment.newInstance(test, chapters, chapter))
    }

    // --- step 2: chapter, then (online) topic
    override fun onChaptersChanged(chapterList: ArrayList<NameId>) { chapters = chapterList }
    override fun onChapterSelected(chapter: Selectable) {
        // Picking a different chapter id drops the cached topics and the topic pick, so the topic
        // step fetches again. Picking the same chapter keeps them.
        if (chapter.itemId != this.chapter?.itemId) { tutorTopics = null; allTopics = null; topic = null }
        this.chapter = chapter
        // Offline tests skip the topic step. The lambda reads test and the topic fields when it
        // runs, not now, so it sees the test set by onTestUpdated.
        next = if (isOffline()) ::showTiming else { { show(TopicSelectionFragment.newInstance(test, tutorTopics, allTopics, topic, topicTag)) } }
    }
    override fun onTopicSelected(selectable: Selectable) {
        topic = selectable
        next = ::showTiming
    }
    override fun setAllTopics(allTopics: ArrayList<Topic>) { this.allTopics = allTopics }
    override fun setTutorTopics(tutorTopics: ArrayList<Topic>) { this.tutorTopics = tutorTopics }
    override fun onSelectionTagChanged(userSelectedTopicTag: String) { topicTag = userSelectedTopicTag }
    override fun onTestUpdated(test: TestBaseModel) {
        this.test = test
        // The queued step runs once and is then cleared, so a later onTestUpdated without a new
        // pick does not navigate again.
        next?.invoke()
        next = null
    }

    // --- timing
    override fun setSmsEnabled(smsEnabled: Boolean) { this.smsEnabled = smsEnabled }
    /**
     * The test carries the flag as 1 or 0, not as a Boolean.
     */
    override fun setResultSms(resultSms: Boolean) { test.resultSMS = if (resultSms) 1 else 0 }
    override fun setStartTime(startTime: Calendar?) { this.startTime = startTime }
    override fun setEndTime(endTime: Calendar?) { this.endTime = endTime }
    override fun setResultTime(resultTime: Calendar?) { this.resultTime = resultTime }
    override fun setDate(date: Calendar?) { this.date = date }
    override fun setTime(time: Calendar?) { this.time = time }
    override fun setAttempts(attempts: Long) { test.numberOfAttempts = attempts }
    override fun setResultCheck(value: Int) { test.resultCheck = value }
    override fun save() {
        // Online tests post at once, while offline tests first go through the marks and sections
        // step.
        if (isOffline()) show(ClassTestSectionFragment.newInstance()) else saveTest()
    }

    // --- offline: max marks and sections
    /** The last step's checks (max marks empty or 0) tell their message. */
    override fun onProgressAction(taskId: Int) = showToast(getString(taskId))

    override fun saveMarks(sections: ArrayList<TestSections>?, marks: String, isPublished: Boolean) {
        maxMarks = marks
        // Sections are kept only when isPublished is true; otherwise testSections is left out of
        // the body.
        this.sections = if (isPublished) sections else null
        saveTest()
    }

    /** The start is the picked day and time (offline), or the picked start (online); times go as GMT ISO. */
    fun saveTest() {
        // The date is cloned so the stored pick is not changed, and only hour and minute come from
        // time. For example, a date at 00:00 with a time of 10:30 gives 10:30 on that day. If time
        // is null, the date's own time stays; if date is null, start is null.
        val start = if (isOffline()) date?.let { d -> (d.clone() as Calendar).apply {
            this@CreateTestActivity.time?.let { t -> set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY)); set(Calendar.MINUTE, t.get(Calendar.MINUTE)) }
        } } else startTime
        // iso returns null for a null calendar, so an unpicked time is sent as null.
        test.startTime = iso(start)
        test.endTime = iso(endTime)
        test.resultTime = iso(resultTime)
        // sendSms goes as 1 or 0. maxMarks is parsed from its text as a number, and maxMarks and
        // testSections are added only when the offline step has set them.
        val body = Gson().toJsonTree(test).asJsonObject.apply { addProperty("sendSms", if (smsEnabled) 1 else 0)
            maxMarks?.let { addProperty("maxMarks", it.toDouble()) }
            sections?.let { add("testSections", Gson().toJsonTree(it)) }
        }
        showLoading()
        // On failure the screen stays open with the test as built, so save can be tried again.
        disposables.add(dataManager.createBatchTest(dataManager.accessToken, body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                showToast(getString(R.string.test_created))
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                hideLoading()
                showToast(co.classplus.app.data.network.retrofit.RetrofitException.from(it).errorMessage)
            }))
    }

    private fun iso(c: Calendar?): String? = c?.let {
        // The calendar's instant is printed in GMT with a literal Z, using a fresh formatter on
        // each call. For example, 10:30 in a GMT+5:30 zone is sent as 05:00:00.000Z.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(it.time)
    }

    override fun onDestroy() {
        // Disposing first stops pending callbacks from touching a destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        const val PARAM_BATCH = "PARAM_BATCH"
    }
}
