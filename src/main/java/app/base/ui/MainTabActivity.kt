package app.base.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHome)
        setBinding(binding.llCommonDrawer)
        setupLayout(binding.drawerLayout, binding.toolbarHome)
        attachHomeBody()
    }

    /**
     * THE spot where the home body goes: the home-feed part sets its pager adapter (tabs or the
     * card feed of app.wellenia, by role) on binding.viewPagerHome here.
     */
    private fun attachHomeBody() {
    }

    companion object {
        @JvmStatic fun createIntent(context: Context): Intent = Intent(context, MainTabActivity::class.java)
    }
}
