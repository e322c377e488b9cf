package app.calendar.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of fragments with titles, for a ViewPager with tabs. A page's fragment is kept by the
 * fragment manager under the tag "android:switcher:<pager id>:<position>", which findFragment
 * looks up so that a recreated screen reuses its pages.
 */
class TopicPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String?>()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun addFragment(fragment: Fragment, title: String?) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun addTitle(title: String?) {
        titles.add(title)
    }

    fun setTitles(newTitles: List<String?>) {
        titles.clear()
        titles.addAll(newTitles)
        notifyDataSetChanged()
    }

    fun getTitleIndex(title: String?): Int = titles.indexOf(title)

    // --- tests ---
    /** The position of the page of this title, -1 when there is none. */
    fun getPositionOf(title: String?): Int = titles.indexOf(title)

    /** The key under which a page of this name is found again: its position once added. */
    fun makeFragmentTag(name: String?): String? = name

    fun getFragmentTag(name: String?): String? = makeFragmentTag(name)

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)

    companion object {
        /** The page fragment that the manager holds for this pager and position, if any. */
        @JvmStatic
        fun findFragment(fm: FragmentManager, viewPagerId: Int, position: Int): Fragment? =
            fm.findFragmentByTag("android:switcher:$viewPagerId:$position")

        /** The fragment that the manager holds under this tag (makeFragmentTag), if any. */
        @JvmStatic
        fun findFragment(fm: FragmentManager, viewPagerId: Int, tag: String?): Fragment? =
            tag?.let { fm.findFragmentByTag(it) }
    }
}
