/*
 * Shows a fully expanded bottom sheet that cannot be dragged, where the user picks categories laid
 * out in a flexbox grid and then submits them. The view model comes from the supplied factory; it
 * loads categories for the deeplink model and later submits the selection. Two observers map its
 * loading, error and success states onto the loading indicator and adapter updates. A successful
 * submit that returns data closes the sheet and notifies the callback.
 */
package subjectcategories

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.base.ui.BaseDialogFragment
import app.base.ui.ResourceStatus
import app.base.ui.ViewModelFactory
import app.dynamiccards.CategoryCallback
import app.dynamiccards.adapters.CategorySelectionAdapter
import app.ui.binding.CategoriesSheetBinding

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.stan.xxnzg.R

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * model may be null, and it is passed unchanged to both the fetch and the submit.
 */
class SubjectCategoriesDialog(
    private val model: DeeplinkModel? = null,
    private var vmFactory: ViewModelFactory = ClassplusApplication.getInstance().graph.get(ViewModelFactory::class.java),
    private val categoryCallback: CategoryCallback? = null
) : BaseDialogFragment() {

    private lateinit var binding: CategoriesSheetBinding
    private lateinit var viewModel: SubjectCategoriesViewModel
    /**
     * Stays null until setupViews runs, and every use goes through ?. so calls made before then
     * are skipped.
     */
    private var adapter: CategorySelectionAdapter? = null
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again from saved state, the sheet has neither its deeplink nor its callback: it
        // closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // With dragging off and the state set to expanded, the user cannot drag the sheet down
            // to a collapsed or hidden state.
            behavior.apply {
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CategoriesSheetBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, vmFactory)[SubjectCategoriesViewModel::class.java]
        // Observers are attached before setupViews starts the fetch. Both use the fragment itself
        // as lifecycle owner, so updates arrive only while it is started.
        observeViewModels()
        setupViews()
        return binding.root
    }

    fun observeViewModels() {
        viewModel.getCategories().observe(this, Observer { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.ERROR -> hideLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    val items = resource.data
                    if (items != null) {
                        // The new items carry the user's choice (isSelected); labels show whole
                        // (-1). A success with null data only hides the loading indicator.
                        adapter?.updateItems(items, -1)
                    }
                }
            }
        })

        viewModel.getSubmitResult().observe(this, Observer { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.ERROR -> hideLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    val data = resource.data
                    // A success without data leaves the sheet open. dismiss is requested before
                    // the callback runs.
                    if (data != null) {
                        dismiss()
                        categoryCallback?.onCategoriesSubmitted()
                    }
                }
            }
        })

    }

    fun setupViews() {
        viewModel.fetchCategories(model)
        binding.apply {
            // Title and Sub-Category
            tvTitle.text = getString(R.string.choose_your_subject)
            tvSubCategory.isVisible = true
            // RV Categories
            val gapSize = context?.resources?.getDimensionPixelSize(R.dimen._12sdp)
            // All four sides get the 12sdp padding, and padding is skipped when the fragment has
            // no context.
            gapSize?.let {
                rvCategories.setPadding(it, it, it, it)
            }
            val layoutManager = FlexboxLayoutManager(requireContext())
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.flexWrap = FlexWrap.WRAP
            layoutManager.justifyContent = JustifyContent.FLEX_START
            rvCategories.layoutManager = layoutManager
            // Starts empty, and the categories observer fills it once loading succeeds.
            adapter = CategorySelectionAdapter(ArrayList())
            rvCategories.adapter = adapter

            // Listeners
            btnSave.setOnClickListener(::onSubmitClicked)
            closeButton.setOnClickListener(::onCancelClicked)
        }
    }

    private fun onSubmitClicked(view: View) {
        // The middle argument is always null here, and the selection is null if the adapter has
        // not been created.
        viewModel.submitCategories(model,null,adapter?.getSelectedItems())
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }
}
