/*
 * Shows a course faculty's name in the toolbar and lists that faculty's permissions. The faculty
 * travels as a Gson JSON string under PARAM_FACULTY: intent() writes it and onCreate reads it
 * back, so both sides must use the same model class.
 */
package app.faculty.permission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FacultyPermissionBinding
import co.classplus.app.data.model.videostore.overview.faculty.FacultiesInfoModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import com.google.gson.Gson

/**
 * A faculty's permissions in a course, each allowed or denied (FacultyPermissionAdapter), opened
 * from the faculty's row of the course overview.
 */
class FacultyPermissionActivity : BaseActivity() {

    lateinit var binding: FacultyPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FacultyPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide() // the screen's own toolbar stands in its place
        val faculty = Gson().fromJson(intent.getStringExtra(PARAM_FACULTY), FacultiesInfoModel::class.java)
        binding.toolbar.title = faculty.name
        // The navigation icon is appcompat's back arrow, and tapping it finishes the screen.
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvPermissionText.text = getString(R.string.faculty_permissions_in_course, faculty.name)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // A null permissions list is shown as an empty list.
        binding.recyclerView.adapter = FacultyPermissionAdapter(this, faculty.permissions ?: ArrayList())
    }

    companion object {
        const val PARAM_FACULTY = "PARAM_FACULTY"

        /**
         * Serialising to JSON here is what lets onCreate rebuild the model with fromJson.
         */
        fun intent(context: Context, faculty: FacultiesInfoModel): Intent =
            Intent(context, FacultyPermissionActivity::class.java).putExtra(PARAM_FACULTY, Gson().toJson(faculty))
    }
}
