package co.classplus.app.ui.common.offline.manager

import android.content.Context

/**
 * The app's offline downloads (videos kept for playing without a network). Screens pass it to the
 * parts that list or sync downloads.
 */
class OfflineManager(val context: Context)
