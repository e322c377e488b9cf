package app.course.adapter

import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.videostore.storetabs.TabModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * Host of a store tab's course list (deeplink STORE_COURSES, paramOne the tab's category): the tab
 * carries the sort, filter and category options that the store's server answers to.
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
        if (savedInstanceState == null) {
            val tab = TabModel().apply {
                tabCategory = intent.getStringExtra("PARAM_ONE")
                tabName = intent.getStringExtra("PARAM_TWO")
                sortData = arrayListOf(NameId(getString(R.string.newest_first), 1), NameId(getString(R.string.price_low_to_high), 2), NameId(getString(R.string.price_high_to_low), 3))
                filters = arrayListOf(NameId(getString(R.string.free), 1), NameId(getString(R.string.paid), 2))
                categories = arrayListOf(NameId(getString(R.string.maths), 1), NameId(getString(R.string.chemistry), 2))
            }
            supportFragmentManager.beginTransaction().replace(R.id.courses_container, CourseListFragment.create(tab)).commitNow()
        }
    }
}
