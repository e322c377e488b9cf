/*
 * A bottom sheet that builds its rows in code as a vertical list of text views. It adds one row
 * per child read from the serialized list argument, then a last row that adds a student. Taps go
 * to the two callbacks passed to setCallbacks.
 */
package app.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import co.classplus.app.data.model.base.StudentBaseModel
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A parent's child picker (from the drawer header): one row per child in the "param_list"
 * argument, then "Add student". A row reports its child; the last row asks to link another.
 */
class TestListAdapter : BottomSheetDialogFragment() {

    /**
     * These are plain fields and are not saved with the fragment. Until setCallbacks runs, and
     * after the sheet is re-created, taps do nothing.
     */
    private var onChildSelected: ((StudentBaseModel) -> Unit)? = null
    private var onAddStudent: (() -> Unit)? = null

    fun setCallbacks(onChildSelected: (StudentBaseModel) -> Unit, onAddStudent: () -> Unit) {
        this.onChildSelected = onChildSelected
        this.onAddStudent = onAddStudent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val children = arguments?.getSerializable("param_list") as? ArrayList<StudentBaseModel> ?: arrayListOf()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Each row gets the same 16dp padding and runs its own click action.
            fun row(text: String?, onClick: () -> Unit) = addView(TextView(context).apply {
                this.text = text
                setPadding(padding, padding, padding, padding)
                setOnClickListener { onClick() }
            })
            children.forEach { child -> row(child.name) { onChildSelected?.invoke(child) } }
            row(getString(R.string.add_student)) { onAddStudent?.invoke() }
        }
    }

    companion object {
        @JvmStatic fun getFragmentTag(): String = TestListAdapter::class.java.simpleName
    }
}
