package app.profile.info

import app.base.ui.BaseFragment
import co.classplus.app.data.model.studentprofile.info.InfoAdapterModel
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.data.model.studentprofile.info.InfoResponseModel

/**
 * The profile's Info tab as its presenter and its section/field lists see it. The lists call
 * their own names for the screen's actions (onContactClick = contactApp, ...).
 */
interface FeedbackInputViewHolder : BaseFragment.LoadOnShow {
    fun onInfoLoaded(infoResponseModel: InfoResponseModel)
    fun onEmptyStateShown()
    fun onErrorDismissed()
    /** loadDefault: the full-screen loader, else the pull-to-refresh spinner. */
    fun onLoadingStarted(loadDefault: Boolean)
    fun onLoadingFinished(loadDefault: Boolean)
    fun refreshInfo()
    fun refreshAfterSave()

    fun contactApp(type: String, value: String?)
    fun chat(infoItemModel: InfoItemModel)
    fun onItemMenuClicked(infoItemModel: InfoItemModel)
    fun openUserProfile(id: Int)
    fun openAddParent()
    fun downloadItem(position: Int, model: InfoItemModel)
    fun expandSection(sectionPos: Int)
    fun onSectionClicked(item: InfoAdapterModel, i1: Int)

    fun onContactClick(type: String, value: String?) = contactApp(type, value)
    fun onItemDelete(item: InfoItemModel) = chat(item)
    fun onItemChange(item: InfoItemModel) = onItemMenuClicked(item)
    fun onEditItem(id: Int) = openUserProfile(id)
    fun onAddParent() = openAddParent()
    fun onDocumentUpload(sectionId: Int, item: InfoItemModel) = downloadItem(sectionId, item)
    fun onHeaderToggle(position: Int) = expandSection(position)
    fun onSectionSelected(item: InfoAdapterModel, position: Int) = onSectionClicked(item, position)

    override fun loadWhenShown() = refreshInfo()
}
