/*
 * Lists a batch's class timings page by page from the view model. The observer appends each page
 * to the local list, clearing the list when the page is marked first, and scrolling to the end
 * asks for the next page. Swipe-to-refresh, the first load and a successful delete all fetch from
 * the start again, and deletion goes through a confirm dialog.
 */
package classtimings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.ViewModelFactory
import app.ui.binding.BatchTimingsBinding
import app.ui.binding.DayTimingItemBinding
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.ui.base.BaseActivity
import app.base.ui.ResourceStatus
import co.stan.xxnzg.R
import java.text.DateFormatSymbols

/**
 * A batch's class timings (screen name CLASS_TIMINGS, paramOne: the batch id), 50 a page; a
 * class is deleted from its row. Opened from "View all" of the batch details' timings.
 */
class ClassTimingsActivity : BaseActivity() {

    lateinit var binding: BatchTimingsBinding
    lateinit var viewModel: ClassTimingsViewModel
    /**
     * Holds all loaded pages; both the adapter and the scroll check read it.
     */
    private val timings = ArrayList<Timing>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BatchTimingsBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        title = getString(R.string.class_timings)
        viewModel = ViewModelProvider(this, ViewModelFactory())[ClassTimingsViewModel::class.java]
        // A numeric PARAM_ONE wins, e.g. "12" gives 12; a missing or non-numeric one falls back to
        // the PARAM_BATCH_ID int extra, and to -1 when that is absent too.
        viewModel.batchId = intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: intent.getIntExtra(PARAM_BATCH_ID, -1)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = TimingsAdapter()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val loading = viewModel.timingsStatusLiveData.value?.status == ResourceStatus.LOADING
                // The next page is asked for only when more exist, none is loading and the last
                // row is visible, so repeated scroll events don't queue duplicate fetches.
                if (viewModel.hasMore && !loading && last >= timings.size - 1) viewModel.fetchTimings(false)
            }
        })
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchTimings(true) }

        viewModel.timingsStatusLiveData.observe(this) { status ->
            binding.swipeRefresh.isRefreshing = status.status == ResourceStatus.LOADING
            // A status without data still drives the spinner but leaves the list as it is.
            val page = status.data ?: return@observe
            if (page.first) timings.clear()
            page.second?.let { timings.addAll(it) }
            binding.emptyLayout.root.visibility = if (timings.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        viewModel.deleteStatusLiveData.observe(this) { status ->
            if (status.status == ResourceStatus.SUCCESS) {
                showToast(getString(R.string.class_deleted))
                // Reloads from the first page so the removed class drops out of the list.
                viewModel.fetchTimings(true)
            }
        }
        viewModel.fetchTimings(true)
    }

    private fun confirmDelete(timing: Timing) {
        AlertDialog.Builder(this).setMessage(R.string.delete_this_class)
            .setPositiveButton(R.string.delete) { _, _ ->
                viewModel.selectedTiming = timing
                viewModel.deleteClass()
            }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    inner class TimingsAdapter : RecyclerView.Adapter<TimingsAdapter.Holder>() {
        inner class Holder(val row: DayTimingItemBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DayTimingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = timings.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val timing = timings[position]
            // DateFormatSymbols weekdays run from index 1 for Sunday to 7 for Saturday, so day 1
            // maps to index 2, Monday, and day 7 maps to index 1, Sunday; other values leave the
            // day blank.
            val day = if (timing.day in 1..7) DateFormatSymbols.getInstance().weekdays[timing.day % 7 + 1] else ""
            holder.row.dayFromText.text = getString(R.string.class_starts, day)
            holder.row.dayFromTimeText.text = timing.start
            holder.row.dayToText.text = getString(R.string.class_ends)
            holder.row.dayToTimeText.text = timing.end
            holder.row.cancelIcon.setOnClickListener { confirmDelete(timing) }
        }
    }

    companion object {
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
    }
}
