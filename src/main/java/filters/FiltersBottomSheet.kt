/*
 * Edits a private list of filters in a bottom sheet and passes that list to a listener when the
 * user applies it. setFilters stores a clone of each given filter in a new list, so the sheet's
 * changes reach the caller's models only through onApply. Tapping a row opens AllFiltersActivity
 * with that row's current selections and position; onActivityResult merges the returned selections
 * back into that row and refreshes it. The clear action resets ranges and selections of every
 * filter. onResume pushes the current list to the adapter, so setFilters has to be called before
 * the sheet resumes.
 */
package filters

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.base.NameId
import co.classplus.app.ui.common.videostore.filters.allfilters.AllFiltersActivity
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.common.ui.RecyclerViewUtils

class FiltersBottomSheet : BottomSheetDialogFragment() {

    private var filters = arrayListOf<FilterModel>()
    private var adapter: FiltersAdapter? = null

    private var clearButton: TextView? = null
    private var closeButton: ImageView? = null
    private var applyButton: Button? = null
    private var recyclerView: RecyclerView? = null

    private var listener: OnFiltersAppliedListener? = null

    // Orders values so that the ones selected for this filter come first.
    private fun compareSelection(position: Int, a: NameId?, b: NameId?): Int {
        val aScore = if (a != null && filters[position].selectedIds.containsKey(a.id)) 1 else 0
        val bScore = if (b != null && filters[position].selectedIds.containsKey(b.id)) 1 else 0
        // If a is selected and b is not, this gives 0 - 1 = -1 and a sorts first; equal scores
        // give 0 and leave the pair's order to the sort.
        return bScore - aScore
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // This is the container id that Material's BottomSheetDialog uses for its sheet.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

        // If the dialog has no such container, the sheet keeps its default state.
        val behaviour = bottomSheet?.let { BottomSheetBehavior.from(it) } ?: return
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onApplyClicked(view: View) {
        listener?.onApply(filters)
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onClearClicked(view: View) {
        for (filter in filters) {
            // The type check ignores case; range filters get both bounds set to 0, and every
            // filter, range or not, loses its selected ids.
            if (filter.type.equals("range", true)) {
                filter.setRangeMin(0)
                filter.setRangeMax(0)
            }
            filter.selectedIds.clear()
        }
        // Any row may have changed, so the whole list is redrawn.
        adapter?.notifyDataSetChanged()
    }

    fun setFilters(data: ArrayList<FilterModel>) {
        // A fresh list is created, so the list from an earlier call is not appended to.
        this.filters = arrayListOf()
        for (filter in data) this.filters.add(filter.clone())
    }

    fun setListener(listener: OnFiltersAppliedListener?) {
        this.listener = listener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Only results from the request started in onItemClicked, which uses the same code, are
        // handled.
        if (requestCode != 1234) return
        if (resultCode != Activity.RESULT_OK || intent == null) return

        val position = intent.getIntExtra("POSITION", -1)
        // A missing position falls back to -1, which is outside the indices and is rejected
        // together with stale positions.
        if (position !in filters.indices) return

        if (intent.getSerializableExtra("SELECTED_IDS") != null
            && intent.getSerializableExtra("SELECTED_IDS") is HashMap<*, *>
        ) {
            // selectedIds is replaced by the returned map, while selectedValues becomes the union
            // of its old values and the returned ones. With old values {A, B} and a returned {2 to
            // C}, selectedIds ends as {2 to C} and selectedValues holds A, B and C, with
            // duplicates removed by the hash set.
            filters[position].selectedIds.clear()

            @Suppress("UNCHECKED_CAST")
            val selectedIds = intent.getSerializableExtra("SELECTED_IDS") as HashMap<Int, NameId>

            val selected = hashSetOf<NameId>()
            selected.addAll(filters[position].selectedValues ?: hashSetOf())

            for ((key, value) in selectedIds) {
                selected.add(value)
                filters[position].selectedIds[key] = value
            }

            // When selectedValues is null these calls are skipped and only selectedIds is updated.
            filters[position].selectedValues?.clear()
            filters[position].selectedValues?.addAll(selected)

            // Only "check" filters, compared without case, are reordered, so values that are in
            // selectedIds come first.
            if (filters[position].type.equals("check", true)) {
                filters[position].selectedValues?.sortWith { a, b ->
                    compareSelection(position, a, b)
                }
            }
        }

        // The row is refreshed even when the result carried no usable map.
        adapter?.notifyItemChanged(position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_generic_filters_bottom_sheet, container, false)

    override fun onResume() {
        super.onResume()
        // This also runs after returning from AllFiltersActivity, handing the adapter the list
        // that onActivityResult has just changed.
        adapter?.updateFilters(filters)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        clearButton = view.findViewById(R.id.clear_filters)
        closeButton = view.findViewById(R.id.close)
        applyButton = view.findViewById(R.id.btn_apply_filter)
        recyclerView = view.findViewById(R.id.rvSyvoTia)

        recyclerView?.let { RecyclerViewUtils.setNestedScrollingEnabled(it, false) }
        adapter = FiltersAdapter(object : FiltersAdapter.Listener {
            override fun onItemClicked(position: Int, model: FilterModel) {
                val intent = Intent(requireContext(), AllFiltersActivity::class.java).apply {
                    putExtra("EXTRA_TYPE_ID", model.typeId)
                    putExtra("EXTRA_TITLE", model.title)
                    putExtra("EXTRA_TYPE", model.type)
                    putExtra("SELECTED_IDS", model.selectedIds)
                    putExtra("POSITION", position)
                }
                startActivityForResult(intent, 1234)
            }

            override fun onAddClicked() {

            }
        })

        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.adapter = adapter

        // The sheet is expanded each time the dialog is shown, not left at its default height.
        dialog?.setOnShowListener { dialog -> expandBottomSheet(dialog) }

        applyButton?.setOnClickListener { view -> onApplyClicked(view) }
        closeButton?.setOnClickListener { view -> onCloseClicked(view) }
        clearButton?.setOnClickListener { view -> onClearClicked(view) }
    }

    /**
     * onApply receives the sheet's own list of clones, including any clears and merged selections.
     */
    interface OnFiltersAppliedListener {
        fun onApply(filters: ArrayList<FilterModel>)
    }

}
