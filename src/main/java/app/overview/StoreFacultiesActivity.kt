/*
 * Shows a course's faculties from a new overview request and narrows them as the search text
 * changes. load fetches the overview on an IO thread and handles it on the main thread, storing
 * the full list in `faculties`; show derives `shown` from it, and the adapter reads only `shown`.
 * The signed-in tutor's own entry, matched by tutorId, backs the "view permissions" line. Adding a
 * faculty goes through the contact picker, and an OK result reloads the list. Every subscription
 * goes into `disposables`, which onDestroy clears.
 */
package app.overview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ImageUtils
import app.common.utils.TestConstants
import app.faculty.permission.FacultyPermissionActivity
import app.ui.binding.StoreFacultiesBinding
import co.classplus.app.data.model.videostore.overview.faculty.FacultiesInfoModel
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.common.pickcontact.PickContactActivity
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A course's faculties (the overview's "Add a faculty" row): the list from the course's overview,
 * narrowed by the search; a row shows that faculty's permissions, "your permissions" the signed-in
 * tutor's; a tutor adds faculties from the phone's contacts.
 */
class StoreFacultiesActivity : BaseActivity() {

    /**
     * Inflated in onCreate before anything reads it.
     */
    lateinit var binding: StoreFacultiesBinding
    /**
     * Holds each load's subscription; clearing it in onDestroy disposes them, so a late result is
     * not delivered to a finished screen.
     */
    private val disposables = CompositeDisposable()
    private var courseId = -1
    /**
     * The full list from the last successful load; the search never changes it.
     */
    private var faculties: List<FacultiesInfoModel> = emptyList()
    /**
     * Always rebuilt by show from `faculties` and the query; the adapter reads only this list.
     */
    private var shown: List<FacultiesInfoModel> = emptyList()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // A plain holder; the row's views are looked up again on each bind.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_overview_faculties, parent, false)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val faculty = shown[position]
            holder.itemView.findViewById<TextView>(R.id.tv_faculty_course).text = faculty.name
            // The placeholder is built from the faculty's name and shows where there is no image.
            ImageUtils.loadImage(holder.itemView.findViewById<ImageView>(R.id.iv_faculty_course), faculty.image, ImageUtils.getPlaceholder(faculty.name))
            // Set again on each bind, so a recycled row opens the faculty it now shows.
            holder.itemView.setOnClickListener { openPermissions(faculty) }
        }
        override fun getItemCount() = shown.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StoreFacultiesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide() // the screen's own toolbar stands in its place
        // -1 when the extra is missing; the course id is passed as is to the load and to the
        // contact picker.
        courseId = intent.getIntExtra(PARAM_COURSE_ID, -1)
        binding.toolbarStoreFaculties.setTitle(R.string.faculties)
        binding.toolbarStoreFaculties.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.toolbarStoreFaculties.setNavigationOnClickListener { finish() }
        binding.tvFacultiesCourse.text = intent.getStringExtra(PARAM_COURSE_NAME)
        binding.rvStoreFaculties.layoutManager = LinearLayoutManager(this)
        binding.rvStoreFaculties.adapter = adapter
        binding.commonSearchView.searchView1.queryHint = getString(R.string.search_faculties)
        binding.commonSearchView.searchView1.setIconifiedByDefault(false)
        binding.commonSearchView.searchView1.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the default handling; filtering already happens on
            // every change.
            override fun onQueryTextSubmit(query: String?) = false
            // Filters on every keystroke, and true marks the change as handled.
            override fun onQueryTextChange(newText: String?): Boolean { show(newText); return true }
        })
        // Only a tutor sees the add line.
        binding.tvAddFaculty.visibility = if (dataManager.userType == TestConstants.UserRole.TUTOR.value) View.VISIBLE else View.GONE
        binding.tvAddFaculty.setOnClickListener {
            // The picker gets the course id and "faculty" as what to add; its answer comes back to
            // onActivityResult under ADD_FACULTY.
            startActivityForResult(Intent(this, PickContactActivity::class.java)
                .putExtra(PickContactActivity.PARAM_ADD_AS, "faculty").putExtra(PickContactActivity.PARAM_COURSE_ID, courseId), ADD_FACULTY)
        }
        load()
    }

    /** The course's faculties, as its overview lists them. */
    private fun load() {
        // Each call is a new request; the result replaces the whole list.
        disposables.add(dataManager.getCourseOverview(dataManager.accessToken, dataManager.organizationId, dataManager.userType, courseId, true, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                faculties = it.overviewModel?.faculties ?: emptyList()
                // Applies the current query again, so a reload after adding a faculty keeps the
                // search.
                show(binding.commonSearchView.searchView1.query?.toString())
                // Null when the signed-in user's tutorId is not among the faculties; the line then
                // hides.
                val mine = faculties.firstOrNull { faculty -> faculty.id == dataManager.tutorId }
                binding.tvViewFacultyPermission.visibility = if (mine == null) View.GONE else View.VISIBLE
                // The listener is set again on every load, so it always opens the latest match.
                binding.tvViewFacultyPermission.setOnClickListener { mine?.let { faculty -> openPermissions(faculty) } }
            }, { showToast(getString(R.string.something_went_wrong)) }))
    }

    private fun show(query: String?) {
        // The query is trimmed and matched without case: " ra " keeps "Rahul" and "Kiran". A blank
        // or null query keeps everyone, and a faculty with no name never matches a real query.
        shown = faculties.filter { query.isNullOrBlank() || it.name?.contains(query.trim(), ignoreCase = true) == true }
        adapter.notifyDataSetChanged()
    }

    private fun openPermissions(faculty: FacultiesInfoModel) = startActivity(FacultyPermissionActivity.intent(this, faculty))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK answer to this request reloads; a cancelled pick leaves the list as it is.
        if (requestCode == ADD_FACULTY && resultCode == Activity.RESULT_OK) load()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so no subscription outlives the screen.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_COURSE_NAME = "PARAM_COURSE_NAME"
        /**
         * Tells the picker's answer apart in onActivityResult.
         */
        private const val ADD_FACULTY = 1411

        /**
         * Puts in both extras that onCreate reads; a null name leaves the header text empty.
         */
        fun intent(context: Context, courseId: Int, courseName: String?): Intent =
            Intent(context, StoreFacultiesActivity::class.java).putExtra(PARAM_COURSE_ID, courseId).putExtra(PARAM_COURSE_NAME, courseName)
    }
}
