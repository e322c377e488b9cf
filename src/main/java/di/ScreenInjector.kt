package di

import android.app.Activity
import android.content.Context
import co.classplus.app.AppGraph
import javax.inject.Inject
import modules.ActivityModule

/**
 * A screen's injector: inject(target) fills each @Inject field of the target (and its base
 * classes) from the app's graph; the screen's own activity answers for Activity and Context.
 */
class ScreenInjector(private val graph: AppGraph, private val activityModule: ActivityModule?) {

    /** The HMS people panel's name for inject. */
    fun attachFragment(target: Any) = inject(target)

    fun inject(target: Any) {
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (!field.isAnnotationPresent(Inject::class.java)) continue
                field.isAccessible = true
                val activity = activityModule?.activity
                field.set(target, when {
                    activity != null && field.type.isAssignableFrom(Activity::class.java) -> activity
                    activity != null && field.type == Context::class.java -> activity
                    else -> graph.get(field.type)
                })
            }
            type = type.superclass
        }
    }
}
