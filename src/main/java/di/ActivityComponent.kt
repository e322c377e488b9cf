/*
 * Collects an app graph and an activity module, then build hands both to a new ScreenInjector.
 * When no graph was set, build falls back to the application instance's graph at the moment build
 * is called.
 */
package di

import co.classplus.app.AppGraph
import co.classplus.app.ClassplusApplication
import modules.ActivityModule

/** Builds a screen's injector over the app's graph (wired by hand, no Dagger). */
class ActivityComponent private constructor() {

    class Builder {
        private var graph: AppGraph? = null
        private var activityModule: ActivityModule? = null

        fun applicationComponent(graph: AppGraph?) = apply { this.graph = graph }
        fun activityModule(module: ActivityModule?) = apply { activityModule = module }
        fun build(): ScreenInjector = ScreenInjector(graph ?: ClassplusApplication.getInstance().graph, activityModule)
    }

    companion object {
        @JvmStatic fun builder(): Builder = Builder()
    }
}
