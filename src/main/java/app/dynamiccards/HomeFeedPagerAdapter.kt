package app.dynamiccards

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.store.ui.StoreTabsFragment

/**
 * Home's body: the org's store tabs, each a card feed of its own (the same for every role; the
 * server picks each tab's cards).
 */
class HomeFeedPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = 1
    // Not "to refresh": the page loads once it shows (a refresh too would set its tabs up twice).
    override fun getItem(position: Int): Fragment = StoreTabsFragment.newInstance(HOME_QUERY, false)

    companion object {
        /** The query of the home's tabs. */
        const val HOME_QUERY = "home"
    }
}
