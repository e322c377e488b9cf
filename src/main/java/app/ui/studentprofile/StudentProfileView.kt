package app.ui.studentprofile

import co.classplus.app.data.model.studentprofile.TabsResponseModel

/** The student profile: header and tabs, and the photo's changes. */
interface StudentProfileView {
    fun setupTabs(tabsResponse: TabsResponseModel.TabsResponse?)
    fun onImageRemoved()
    fun onImageUpdated(url: String)
    fun onEmptyResult()
    fun onTabsError(errorResId: Int)
}
