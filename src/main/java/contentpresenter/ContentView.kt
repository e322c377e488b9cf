/*
 * Declares what the content library screen calls on its presenter, generic over the view type.
 * attachView comes before any load and detachView on destroy, as ContentLibraryActivity does.
 */
package contentpresenter

import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.common.offline.manager.OfflineManager

/** The content library presenter's contract. */
interface ContentView<V : ContentMvpView> {
    fun attachView(view: V)
    fun detachView()
    fun loadContentList()
    fun loadSearchResults(query: String?)
    fun onNetworkError(e1: RetrofitException?)
    fun onContentSelected(id: String, query: String?)
    fun onFolderSelected(i1: Int)
    fun loadFolderContent(folderId: Int, folderName: String?)
    fun loadOfflineContent(manager: OfflineManager?, offline: Boolean)
    fun saveAndSync(recordingText: String?, contentId: String?, i1: Int)
}
