package contentpresenter

import models.Content
import models.ContentFile

/** The content library screen as its presenter sees it. */
interface ContentMvpView {
    fun showLoading()
    fun hideLoading()
    fun showContentFiles(files: ArrayList<ContentFile>)
    fun showSearchResults(results: ArrayList<Content>)
    fun showFolderContent(content: ArrayList<Content>, folderName: String?)
    fun showMessage(message: String)
    fun refreshContent()
}
