/*
 * Lets a parent search students with a typed query and link one of them. A search runs only on
 * submit or on a tap of the search label, never while typing; the server's data array replaces
 * results, and the no-results view shows when the list is empty. Tapping a row links that student,
 * writes the children returned by the server into the stored login data, saves it and closes the
 * screen. Each request is held in disposables, which are disposed in onDestroy.
 */
package co.classplus.app.ui.parent.linkstudent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActivitySearchStudentBinding
import app.ui.binding.ItemLinkStudentBinding
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Where a parent finds a child (by mobile number or name, among the org's students) and links it;
 * the linked children are saved with the sign-in, so the drawer's child switcher lists them.
 */
class SearchStudentActivity : BaseActivity() {

    private lateinit var binding: ActivitySearchStudentBinding
    private val disposables = CompositeDisposable()
    private val results = ArrayList<UserBaseModel>()
    /**
     * The generic list type for Gson, built once and used both for search results and for the
     * returned children.
     */
    private val usersType = object : TypeToken<ArrayList<UserBaseModel>>() {}.type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.link_student)
        binding = ActivitySearchStudentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvSearchResults.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResults.adapter = ResultsAdapter()
        binding.svSearch.queryHint = getString(R.string.search_student_hint)
        binding.svSearch.setIconifiedByDefault(false)
        binding.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean { search(query); return true }
            // Returning false leaves text changes to the view itself, so no request is made per
            // keystroke.
            override fun onQueryTextChange(newText: String?): Boolean = false
        })
        binding.tvSearch.setOnClickListener { search(binding.svSearch.query?.toString()) }
    }

    private fun search(query: String?) {
        // A null or blank query makes no request, and the query is trimmed before it is sent.
        if (query.isNullOrBlank()) return
        disposables.add(dataManager.searchStudentsToLink(dataManager.accessToken, query.trim())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                results.clear()
                // A missing or JSON-null data field makes Gson return null, which is read as an
                // empty list.
                results.addAll(Gson().fromJson<ArrayList<UserBaseModel>>(res.get("data"), usersType) ?: arrayListOf())
                binding.rvSearchResults.adapter?.notifyDataSetChanged()
                binding.llNoResults.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
            }, { showToast(getString(R.string.error_loading)) }))
    }

    /** Links the student; the parent's children as the server now holds them replace the saved ones. */
    private fun link(student: UserBaseModel) {
        val body = JsonObject().apply { addProperty("studentUserId", student.id) }
        disposables.add(dataManager.linkStudent(dataManager.accessToken, body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                val login = (dataManager as? co.classplus.app.data.AppDataManager)?.getLoginData()
                // If the data manager is not an AppDataManager or holds no login, nothing is
                // saved, yet the success toast still shows and the screen still closes.
                if (login != null) {
                    // Replaces, not merges: whatever the response's data holds becomes the stored
                    // list of children.
                    login.children = Gson().fromJson(res.get("data"), usersType)
                    login.organizationDetails = null // the org (with its drawer options) stays as the drawer fetched it
                    dataManager.saveLogin(login)
                }
                showToast(getString(R.string.student_linked, student.name))
                finish()
            }, { showToast(getString(R.string.error_loading)) }))
    }

    private inner class ResultsAdapter : RecyclerView.Adapter<ResultsAdapter.Holder>() {
        inner class Holder(val binding: ItemLinkStudentBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemLinkStudentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val student = results[position]
            /**
             * The name view is found by id inside the row's container at each bind.
             */
            holder.binding.llLinkStudent.findViewById<TextView>(R.id.tv_link_student_name).text = student.name
            holder.binding.llLinkStudent.setOnClickListener { link(student) }
        }

        override fun getItemCount() = results.size
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
