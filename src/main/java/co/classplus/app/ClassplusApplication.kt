package co.classplus.app

import android.app.Application
import android.content.Context
import app.config.AppSessionInfo
import co.classplus.app.data.AppDataManager
import co.classplus.app.data.DataManager
import co.classplus.app.data.network.ApiClient
import co.classplus.app.data.network.retrofit.RetrofitException
import java.util.UUID

/** The app's Application: holds the app-wide context and the flags that screens read. */
class ClassplusApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        graph = AppGraph(this) { ApiClient.create(apiBaseUrl()) }
        // An expired session (401) signs the user out.
        RetrofitException.unauthorizedHandler = Runnable { graph.dataManager.clearSession() }
        // The live chat's EmojiEditText and EmojiPopup need an emoji set installed first.
        com.vanniktech.emoji.EmojiManager.install(com.vanniktech.emoji.google.GoogleEmojiProvider())
    }

    /** The object graph, wired by hand (no Dagger). */
    lateinit var graph: AppGraph
        private set

    fun getDataManager(): DataManager = graph.dataManager

    /** True while a roadblock (full-screen campaign) is on screen. */
    var showingRoadBlock: Boolean = false
    // --- tests: the app-wide event bus (batch changes) that lists observe
    private val appEvents = events.EventBus()
    fun getRxBus(): events.EventBus = appEvents

    /** The offline downloads, made on first use. */
    private val offlineDownloads by lazy { co.classplus.app.ui.common.offline.manager.OfflineManager(this) }

    fun getOfflineManager(): co.classplus.app.ui.common.offline.manager.OfflineManager = offlineDownloads

    /** The graph that screens' injectors (di.ActivityComponent) build on. */
    fun getAppComponent(): AppGraph = graph

    /** The session store; clear() signs the user out on this device. */
    fun getSessionStore(): AppDataManager = graph.dataManager

    /** The base URL of the app's server, from the network config. */
    fun apiBaseUrl(): String = AppSessionInfo.getApiBaseUrl()

    // --- courses ---
    private val appEventBus = events.EventBus()
    private var securedDownloadsFlag = -1
    private var downloadModeValue = 0

    /** The app-wide bus: download progress and other changes are posted on it, screens observe it. */
    fun eventBus(): events.EventBus = appEventBus
    val eventBus: events.EventBus get() = appEventBus

    /** The video player's renderers (the same for online and offline playback). */
    fun renderersFactory(offline: Boolean): androidx.media3.exoplayer.RenderersFactory = androidx.media3.exoplayer.DefaultRenderersFactory(this)

    /** Whether the next downloads are kept encrypted (the course's securedDownloads flag). */
    fun setSecuredDownloads(flag: Int) { securedDownloadsFlag = flag }
    fun getSecuredDownloads(): Int = securedDownloadsFlag

    /** How the next download is made (2: a course video). */
    fun setDownloadMode(mode: Int) { downloadModeValue = mode }
    fun getDownloadMode(): Int = downloadModeValue

    /** Where the video player reads streams from: plain HTTP(S). */
    fun getHttpDataSourceFactory(): androidx.media3.datasource.DataSource.Factory = androidx.media3.datasource.DefaultHttpDataSource.Factory()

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

        /** A random id of this installation, made once and kept. */
        @JvmStatic
        fun getFingerprintId(): String {
            val prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)
            return prefs.getString("fingerprint_id", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("fingerprint_id", it).apply() }
        }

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
