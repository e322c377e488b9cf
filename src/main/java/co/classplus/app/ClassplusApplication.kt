package co.classplus.app

import android.app.Application
import android.content.Context

/** The app's Application: holds the app-wide context and the flags that screens read. */
class ClassplusApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
    }

    companion object {
        @get:JvmName("instanceValue")
        lateinit var instance: ClassplusApplication
            private set

        @get:JvmName("contextValue")
        lateinit var context: Context
            private set

        /** Callers use both the property and the getter form. */
        @JvmStatic
        fun getInstance(): ClassplusApplication = instance

        @JvmStatic
        fun getContext(): Context = context

        @JvmStatic
        val appContext: Context
            get() = context

        /** Short name that some callers use for the app context. */
        @JvmStatic
        val W: Context
            get() = context

        @JvmStatic
        fun getClassplusApplicationContext(): Context = context

        @JvmStatic
        var restrictedModeFlag: Int? = null

        @JvmStatic
        var isConfigPreloaded: Boolean = false

        @JvmStatic
        var isOrgSettingsFetched: Boolean = false

        @JvmStatic
        var hideUserName: Int? = null

        @JvmStatic
        var isFeatureEnabled: Int? = null
    }
}
