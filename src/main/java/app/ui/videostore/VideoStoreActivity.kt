/*
 * Opens the video store with a fragment built for the deeplink's tab, or a plain one without it,
 * and flags it to make its api calls.
 */
package app.ui.videostore

import android.os.Bundle
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/** Host of the video store's tabs (a deeplink's first param picks the tab). */
class VideoStoreActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tests_host)
        val tab = intent.getStringExtra("PARAM_ONE")
        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fl_tests_container,
            (if (tab != null) VideoStoreFragment.newInstance(tab) else VideoStoreFragment()).apply {
                arguments = (arguments ?: Bundle()).apply { putBoolean("TO_PERFORM_API_WORK", true) }
            }).commitNow()
    }
}
