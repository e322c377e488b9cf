/*
 * Shows the EMI schemes in a list. onCreate inflates the layout, wires the adapter and starts one
 * fetch on an IO thread, with the result delivered on the main thread. Success fills the adapter
 * and failure shows a generic toast; both hide the loading indicator first.
 */
package emi

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ZenteLixSchemesBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The EMI schemes (screen EMI_SCHEMES): one row each, the first open; a tap opens another. */
class EmiSchemesActivity : BaseActivity() {

    /**
     * Holds the fetch's subscription so onDestroy can dispose it, and no callback then reaches a
     * destroyed screen.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide() // the screen's own toolbar stands in its place
        val binding = ZenteLixSchemesBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        binding.toolbar.setTitle(R.string.emi_schemes)
        binding.ivCloseHint.setOnClickListener { binding.llHint.visibility = View.GONE }
        val adapter = EmiSchemeAdapter()
        binding.rvSchemes.layoutManager = LinearLayoutManager(this)
        binding.rvSchemes.adapter = adapter
        val dataManager = ClassplusApplication.getInstance().getDataManager()
        showLoading()
        // A response with null data becomes an empty list, so the adapter never receives null.
        disposables.add(dataManager.getEmiSchemes(dataManager.accessToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hideLoading(); adapter.setSchemes(it.data ?: arrayListOf()) },
                { hideLoading(); showToast(getString(R.string.something_went_wrong)) }))
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
