/*
 * This screen loads a batch's tab order from the server when it is created and shows the tabs in a
 * list whose rows can be dragged. Save posts the list's current order back. Both requests are
 * RxJava calls that run on an IO thread and deliver their results on the main thread. Both are
 * held in one CompositeDisposable, which onDestroy clears so that no result reaches a destroyed
 * activity. The batch code is read from the intent on every use.
 */
package app.batch.tabs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivitySoldaNixSettingsBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.stan.xxnzg.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A batch's tab order: drag the tabs into the order they should show and switch them on or off;
 * Save sends the order to the server.
 */
class BatchTabsSettingsActivity : AppCompatActivity() {

    /**
     * Set in onCreate before anything else reads it.
     */
    lateinit var binding: ActivitySoldaNixSettingsBinding
    /**
     * Stays null until the first load succeeds, so save() does nothing before then.
     */
    var adapter: BatchTabsAdapter? = null
    private val disposables = CompositeDisposable()
    /**
     * The manager is looked up through the application on every access; nothing is cached here.
     */
    private val dataManager get() = ClassplusApplication.instance.getDataManager()
    // Opened by start() or by the deeplink BATCH_TABS_SETTINGS (paramOne: the batch code).
    private val batchCode: String? get() = intent.getStringExtra(PARAM_BATCH_CODE) ?: intent.getStringExtra("PARAM_ONE")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySoldaNixSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.batch_tabs_order)
        // Returning true marks the menu click as handled.
        binding.toolbar.menu.add(R.string.save).setOnMenuItemClickListener { save(); true }
        binding.rvTabsOrder.layoutManager = LinearLayoutManager(this)
        disposables.add(
            dataManager.getTabsOrderSettings(dataManager.accessToken, batchCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showTabs(it) }, { Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show() })
        )
    }

    private fun showTabs(settings: BatchTabsOrderSettings) {
        // A response without data or tabs shows an empty list, and Save then sends that empty
        // list.
        val tabs = settings.data?.tabs ?: arrayListOf()
        val tabsAdapter = BatchTabsAdapter(this, tabs)
        adapter = tabsAdapter
        binding.rvTabsOrder.adapter = tabsAdapter
        // The callback keeps row 0 fixed, so the first tab always stays first.
        ItemTouchHelper(ItemMoveCallback(tabsAdapter)).attachToRecyclerView(binding.rvTabsOrder)
    }

    /** Sends the tabs in their order now, each with its on/off state. */
    fun save() {
        val tabs = adapter?.getBatchTabs() ?: return
        // The body is {"tabs": [...]}, with each tab in the shape that Gson gives its fields.
        val body = JsonObject().apply { add("tabs", Gson().toJsonTree(tabs)) }
        disposables.add(
            dataManager.saveTabsOrderSettings(dataManager.accessToken, batchCode, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(this, R.string.tabs_order_saved, Toast.LENGTH_SHORT).show()
                    // The screen closes only after a successful save; on an error it stays open so
                    // Save can be pressed again.
                    finish()
                }, { Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show() })
        )
    }

    override fun onDestroy() {
        // Disposing here stops a load or save that is still running from calling back into this
        // activity.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"

        @JvmStatic
        fun start(context: Context, batchCode: String?) {
            // A null batchCode leaves this extra null, and the batchCode getter then falls back to
            // the "PARAM_ONE" extra.
            context.startActivity(Intent(context, BatchTabsSettingsActivity::class.java).putExtra(PARAM_BATCH_CODE, batchCode))
        }
    }
}
