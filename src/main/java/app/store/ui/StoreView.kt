package app.store.ui

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.base.ui.BasePermissionFragment
import app.calendar.ui.TopicPagerAdapter
import co.classplus.app.data.model.dynamicStore.DynamicStoreTabsModel

/** The store screen as its presenter sees it: the tabs, or the error screen (with the error's kind). */
interface StoreView {
    fun setupTabs(tabList: ArrayList<DynamicStoreTabsModel>?)
    fun onCustomEvent(errorBundle: Bundle?, errorMessage: String?, serviceType: String?)
}

/** Loads a tab's feed when the user moves to it, once. */
class TabPageChangeListener(private val adapter: TopicPagerAdapter, private val view: StoreView) :
    ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val page = adapter.getItem(position) as? BasePermissionFragment ?: return
        if (!page.isPermissionRequested) page.onPauseAction()
    }
}
