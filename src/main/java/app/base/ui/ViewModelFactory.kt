package app.base.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.classplus.app.ClassplusApplication
import javax.inject.Inject
import javax.inject.Singleton

/** Creates the real view models, each through its @Inject constructor from the app's graph. */
@Singleton
class ViewModelFactory @Inject constructor() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ClassplusApplication.getInstance().graph.get(modelClass)
}
