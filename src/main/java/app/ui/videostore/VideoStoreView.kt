package app.ui.videostore

import co.classplus.app.data.model.videostore.storetabs.TabModel

/** The video store's tabs screen. */
interface VideoStoreView {
    fun showError(message: String)
    fun showTabs(tabs: ArrayList<TabModel>?)
}
