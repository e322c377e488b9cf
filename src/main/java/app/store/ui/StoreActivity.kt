package app.store.ui

import android.os.Bundle
import android.widget.FrameLayout
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/** The org's store (deeplink SCREEN_STORE): hosts StoreTabsFragment, whose tabs are card feeds. */
class StoreActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.store)
        setContentView(FrameLayout(this).apply { id = R.id.store_container })
        if (savedInstanceState == null) {
            // paramOne of the deeplink picks the tab to open (its category id).
            val fragment = intent.getStringExtra("PARAM_ONE")?.let { StoreTabsFragment.newInstanceWithTab(STORE_QUERY, it, true) }
                ?: StoreTabsFragment.newInstance(STORE_QUERY, true)
            supportFragmentManager.beginTransaction().replace(R.id.store_container, fragment).commit()
        }
    }

    companion object {
        /** The query of the org's store tabs. */
        const val STORE_QUERY = "store"
    }
}
