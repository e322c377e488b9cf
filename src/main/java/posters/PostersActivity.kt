/*
 * Lists the org's poster images twenty at a time. fetchPosters asks the data manager for one page
 * at the view model's offset and hands the result, or null on failure, to PostersCallback. The
 * LiveData observer clears the list when the page asks for it, appends its posters and redraws.
 * Scrolling to the last row fetches the next page, and a swipe refresh restarts from offset zero.
 */
package posters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.ResourceStatus
import app.common.utils.ImageUtils
import app.ui.binding.PosterItemBinding
import app.ui.binding.PostersFragmentBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.grow.posters.PostersModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import io.reactivex.disposables.CompositeDisposable

/**
 * The org's posters (screen name POSTERS), 20 a page: the next page loads when the list is
 * scrolled to its end, a swipe reloads from the first.
 */
class PostersActivity : BaseActivity() {

    lateinit var binding: PostersFragmentBinding
    lateinit var viewModel: PostersViewModel
    /**
     * The adapter reads this list directly. It is changed only in the LiveData observer, which
     * then notifies the adapter.
     */
    private val posters = ArrayList<PostersModel.Poster>()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PostersFragmentBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        title = getString(R.string.posters)
        viewModel = ViewModelProvider(this)[PostersViewModel::class.java]

        binding.rvPosters.layoutManager = LinearLayoutManager(this)
        binding.rvPosters.adapter = PostersAdapter()
        binding.rvPosters.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Runs on every scroll step, so the loading flag is what keeps a page from being
                // requested twice. With 20 posters loaded, showing row 19 asks for the next page.
                if (viewModel.hasMore && !viewModel.loading && last >= posters.size - 1) fetchPosters(false)
            }
        })
        binding.swipeRefresh.setOnRefreshListener { fetchPosters(true) }

        viewModel.postersLiveData.observe(this) { page ->
            binding.swipeRefresh.isRefreshing = false
            // Every result stops the refresh spinner first. Any non-success status then shows the
            // error's message, or a generic one, and leaves the list as it was.
            if (page.status != ResourceStatus.SUCCESS) return@observe showToast(page.error?.message ?: getString(R.string.error_occured))
            val model = page.data ?: return@observe
            // A first-page answer replaces the list; later pages append to it.
            if (model.isToClear()) posters.clear()
            model.getData()?.let { posters.addAll(it) }
            binding.tvEmpty.visibility = if (posters.isEmpty()) View.VISIBLE else View.GONE
            binding.rvPosters.adapter?.notifyDataSetChanged()
        }
        fetchPosters(true)
    }

    /** One page from the view model's offset (the first page when toClear); PostersCallback takes the answer. */
    private fun fetchPosters(toClear: Boolean) {
        // Returns while a fetch is in flight, so a scroll load and a swipe refresh never run at
        // once. A refresh rewinds to offset zero before the request is built.
        if (viewModel.loading) return
        viewModel.loading = true
        if (toClear) viewModel.offset = 0
        val callback = PostersCallback(toClear, viewModel)
        val graph = ClassplusApplication.getInstance().graph
        val dataManager = graph.dataManager
        // Failures reach the callback as null, so one callback handles both outcomes.
        disposables.add(dataManager.getPosters(dataManager.accessToken, 20, viewModel.offset)
            .subscribeOn(graph.schedulerProvider.io()).observeOn(graph.schedulerProvider.ui())
            .subscribe({ callback(it) }, { callback(null) }))
    }

    override fun onDestroy() {
        // Disposes the pending fetch, so no result is delivered after the screen is gone.
        disposables.clear()
        super.onDestroy()
    }

    inner class PostersAdapter : RecyclerView.Adapter<PostersAdapter.Holder>() {
        inner class Holder(val item: PosterItemBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(PosterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = posters.size

        /**
         * Each row loads its poster's image url, passing a placeholder drawable to the image
         * loader.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) =
            ImageUtils.loadImage(holder.item.posterImage, posters[position].imageUrl,
                ContextCompat.getDrawable(this@PostersActivity, R.drawable.poster_placeholder))
    }
}
