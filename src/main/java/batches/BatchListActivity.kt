package batches

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.ResourceStatus
import app.base.ui.ViewModelFactory
import app.batch.info.BatchInfoActivity
import co.classplus.app.data.model.batchV2.BatchesListingModel
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.stan.xxnzg.R

/**
 * The tutor's batches, a page of 30 at a time (the next page loads at the end of the list), each
 * with its students and join requests; a tap opens the batch's details, the menu creates a batch.
 */
class BatchListActivity : BaseActivity(), BatchListAdapter.BatchClickListener {

    private lateinit var viewModel: BatchListViewModel
    private val adapter by lazy { BatchListAdapter(this, arrayListOf()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this).apply { id = View.generateViewId() }
        setContentView(FrameLayout(this).apply { addView(list) })
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setBatchClickListener(this)
        viewModel = ViewModelProvider(this, ViewModelFactory())[BatchListViewModel::class.java]
        viewModel.getBatchListLiveData().observe(this) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) {
                resource.data?.first?.batchList?.let { adapter.updateBatches(it, resource.data.second == true) }
            }
        }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1) && viewModel.hasMore && !viewModel.isLoading) fetch(false)
            }
        })
        fetch(true)
    }

    /** Back on the list (after a batch's details or its edit), the list shows the batches as they now are. */
    override fun onRestart() {
        super.onRestart()
        fetch(true)
    }

    /** Create batch: the app's batch form, empty. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.menu_create_batch, Menu.NONE, R.string.create_batch).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_create_batch) return super.onOptionsItemSelected(item)
        startActivity(Intent(this, BatchInfoActivity::class.java))
        return true
    }

    private fun fetch(refresh: Boolean) {
        if (viewModel.canFetchBatches()) viewModel.fetchBatches(refresh, null, null, 30)
    }

    override fun onJoinClick(batch: BatchesListingModel.BatchNew, join: Boolean) = open(batch)

    override fun onBatchAction(batch: BatchesListingModel.BatchNew, action: Boolean) = open(batch)

    private fun open(batch: BatchesListingModel.BatchNew) {
        startActivity(Intent(this, BatchDetailsActivity::class.java).putExtra(BatchDetailsActivity.PARAM_BATCH_CODE, batch.batchCode)
            .putExtra(BatchDetailsActivity.PARAM_CREATED_DATE, batch.createdDate))
    }
}
