package app.course.adapter

import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import co.classplus.app.data.model.videostore.storetabs.TabModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Host of a store tab's course list (deeplink STORE_COURSES, paramOne the tab's category): the
 * server's store tab carries the sort, filter and category options that its course list answers to.
 */
class CourseListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.courses_container }
        // a search box above the list: a typed query narrows the tab's courses (the list debounces it)
        val search = EditText(this).apply {
            id = R.id.et_course_search
            setHint(R.string.search)
            setSingleLine()
            doAfterTextChanged { text ->
                (supportFragmentManager.findFragmentById(R.id.courses_container) as? CourseListFragment)?.publishSearchQuery(text.toString().trim())
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(search, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        title = getString(R.string.courses)
        if (savedInstanceState == null || supportFragmentManager.findFragmentById(R.id.courses_container) == null) loadTab(intent.getStringExtra("PARAM_ONE"), intent.getStringExtra("PARAM_TWO"))
    }

    /** The server's store tab of the category (its sort, filter and category options) hosts the list; a tab it doesn't know lists with none. */
    private fun loadTab(category: String?, name: String?) {
        val fallback = TabModel().apply { tabCategory = category; tabName = name }
        disposable.add(dataManager.getVideoStoreTabs(dataManager.accessToken)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer -> showTab(answer.data?.tabs?.firstOrNull { it.tabCategory == category } ?: fallback) },
                { onError(getString(R.string.error_loading)); showTab(fallback) }))
    }

    private fun showTab(tab: TabModel) {
        if (isFinishing || isDestroyed) return
        supportFragmentManager.beginTransaction().replace(R.id.courses_container, CourseListFragment.create(tab)).commitNowAllowingStateLoss()
    }

    private val disposable = CompositeDisposable()

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }
}
