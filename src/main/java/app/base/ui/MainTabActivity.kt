package app.base.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.HomeBinding
import app.viewmodel.DrawerViewModel
import co.classplus.app.ClassplusApplication

/**
 * The home screen every role lands on after sign-in: the toolbar, the drawer (signed-in user,
 * role, the org's options) and the home body in [HomeBinding.viewPagerHome].
 */
class MainTabActivity : BaseHomeActivity() {

    lateinit var binding: HomeBinding
        private set

    override val viewModel: DrawerViewModel by lazy {
        ViewModelProvider(this, ClassplusApplication.getInstance().graph.get(ViewModelFactory::class.java))[DrawerViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)
        makeDrawerPanel()
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHome)
        setBinding(binding.llCommonDrawer)
        setupLayout(binding.drawerLayout, binding.toolbarHome)
        attachHomeBody()
    }

    /** The drawer header (profile, options) slides in from the start edge, beside the home page. */
    private fun makeDrawerPanel() {
        val panel = binding.llCommonDrawer.root
        (panel.parent as? ViewGroup)?.removeView(panel)
        panel.setBackgroundColor(Color.WHITE)
        binding.drawerLayout.addView(panel, DrawerLayout.LayoutParams(
            (300 * resources.displayMetrics.density).toInt(), ViewGroup.LayoutParams.MATCH_PARENT, GravityCompat.START))
    }

    /**
     * THE spot where the home body goes: the home-feed part sets its pager adapter (tabs or the
     * card feed of app.dynamiccards, by role) on binding.viewPagerHome here.
     */
    private fun attachHomeBody() {
        binding.viewPagerHome.adapter = app.dynamiccards.HomeFeedPagerAdapter(supportFragmentManager)
    }

    companion object {
        @JvmStatic fun createIntent(context: Context): Intent = Intent(context, MainTabActivity::class.java)
    }

    /** Told of the home tab selected and the search text (the tutor dashboard listens). */
    fun interface SearchListener {
        fun onSearch(selectedTab: String, searchQuery: String)
    }

    private var searchListener: SearchListener? = null

    fun setSearchListener(listener: SearchListener) {
        searchListener = listener
    }
}
