package courseupdates

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider

/**
 * Host of a course's updates feed (CourseUpdatesFragment). Deeplink COURSE_UPDATES: paramOne the course
 * id, paramTwo its name. Each item opened from the feed is logged as played for the course.
 */
class CourseUpdatesActivity : BaseActivity(), CourseUpdatesFragment.FragmentListener {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = supportFragmentManager.fragments.filterIsInstance<CourseUpdatesFragment>().firstOrNull()?.id ?: View.generateViewId() }
        setContentView(container)
        val courseId = intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: -1
        title = intent.getStringExtra("PARAM_TWO") ?: getString(R.string.course_updates)
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().add(container.id, CourseUpdatesFragment.newInstance(courseId, title.toString())).commitNow()
    }

    /** The feed opens items where their own last position says; it keeps none of its own. */
    override fun getSavedPosition(): Long = 0L

    override fun onContentProgress(contentId: Int, savedTime: Long, courseId: Int, name: String) {
        val log = JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("contentId", contentId)
            addProperty("name", name)
            addProperty("seekTime", savedTime)
        }
        val schedulers = SchedulerProvider()
        disposables.add(dataManager.postContentPlayLog(dataManager.accessToken, log)
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe({}, {}))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
