package announcement.preview

/** The announcement preview screen, as its presenter drives it. */
interface AnnouncementPreviewView {
    fun showProgress()
    fun hideProgress()
    fun showError(resId: Int)
    fun onAnnouncementDeleted()
    fun onAnnouncementEdited(description: String?)
    fun getAnnouncementTitle(): String
}
